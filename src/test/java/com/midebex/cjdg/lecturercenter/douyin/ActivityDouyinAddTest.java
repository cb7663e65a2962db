package com.midebex.cjdg.lecturercenter.douyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A new short video: the confirm item uploads it with TaskAddLecture2, which answers responseCallback. */
public class ActivityDouyinAddTest extends ScreenTest {

    @Test
    public void aFailedUploadTakesTheLoadingAwayAndSaysSo() throws Exception {
        ActivityDouyinAdd screen = Robolectric.buildActivity(ActivityDouyinAdd.class, new Intent(app, ActivityDouyinAdd.class)).setup().get();
        screen.loading_views.load(true); // as the confirm item does before the upload

        screen.responseCallback(0, null); // what the upload task hands back when it fails
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.loading_views.getVisibility());
        assertEquals(app.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cuttingTheAtAndTheTextBeforeItWhileUsersAreSoughtClosesTheList() throws Exception {
        ActivityDouyinAdd screen = Robolectric.buildActivity(ActivityDouyinAdd.class, new Intent(app, ActivityDouyinAdd.class)).setup().get();
        screen.add_comment.append("Hi ");
        screen.add_comment.append("@"); // opens the user list and asks for users
        assertEquals(View.VISIBLE, screen.recycler_at_list.getVisibility());

        screen.add_comment.getText().delete(1, 4); // "i @" selected and cut before the users come

        assertEquals("H", screen.info_edit.getText().toString());
        assertEquals(View.GONE, screen.recycler_at_list.getVisibility());
    }
}
