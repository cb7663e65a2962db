package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A new ranking, opened from the PK list's create menu (ActivityPKInterface: no extras). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityRankingSaveTest extends ScreenTest {

    @Test
    public void aRankingWithOnlyATitleIsRefusedWithAMessage() throws Exception {
        ActivityRanking screen = Robolectric.buildActivity(ActivityRanking.class, new Intent(app, ActivityRanking.class)).setup().get();

        ((EditText) screen.findViewById(R.id.pk_ed_title)).setText("Spring sales");
        tap(screen, screen.findViewById(R.id.pk_bt_save));

        assertEquals(screen.getString(R.string.please_chose) + screen.getString(R.string.PK_parameter), ShadowToast.getTextOfLatestToast());
    }
}
