/*
 * Checks the profile completion screen that the main screen opens when isTurnInfoFlag returns
 * turnFlag 1. The fieldlist reply sets QQ to 3 and email to 1. The test expects the QQ row to be
 * gone, and after a submit with the email left empty, the email row to be tinted with its label
 * still inside the row. It runs at the phone screen size so the layout checks measure real bounds.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.main.MainActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Profile completion, opened by the main screen when the server says the user's info is incomplete (turnFlag 1). */
public class ActivitySelectStoresAndPostsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aSwitchedOffFieldIsHiddenAndAnEmptyRequiredFieldIsMarkedInItsRow() throws Exception {
        // Both replies are queued before the main screen opens, because the flag check and the
        // field list are requested on the way to this screen.
        answer("shopguide/api/user/isTurnInfoFlag", "{\"code\":102,\"dataObject\":{\"turnFlag\":\"1\"}}");
        answer("shopguide/api/bms/control/modify/fieldlist", "{\"code\":102,\"dataObject\":{\"isQQRequired\":\"3\",\"isEmailRequired\":\"1\"}}");
        MainActivity main = MainActivityTest.openMain();
        // The intent the main screen starts is captured and then built into the screen under test,
        // so it carries whatever extras the main screen set.
        Intent next = started(15, main, ActivitySelectStoresAndPosts.class);
        assertNotNull(next);
        ActivitySelectStoresAndPosts screen = Robolectric.buildActivity(ActivitySelectStoresAndPosts.class, next).setup().get();
        // The hidden QQ row shows that the field list has been applied, and submitting before that
        // would test the default layout instead.
        assertTrue(waitFor(15, () -> screen.qq_lay.getVisibility() == View.GONE));

        shadowOf(screen).clickMenuItem(R.id.action_submit);
        // This waits for the email row's pending layout so its bounds are current for the
        // containment check below.
        waitFor(1, () -> !screen.email_lay.isLayoutRequested());

        assertFalse(screen.person_qq.isShown());
        // #FDF4F4 is the tint expected on a row whose required field was left empty at submit.
        assertEquals(Color.parseColor("#FDF4F4"), ((ColorDrawable) screen.email_lay.getBackground()).getColor());
        assertTrue(liesInside(screen.email_name, screen.email_lay));
    }
}
