package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.imgedit.IMGEditActivityTest;
import com.midebex.cjdg.info.FeedbackDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The booth display of an unread feedback, opened from the unread list (FragmentUnread: key FeedbackDetail.class.toString()). */
public class ActivityBoothDisplayTest extends ScreenTest {

    @Test
    public void showsTheFeedbacksTaskGuideAndShop() throws Exception {
        ActivityBoothDisplay screen = open();

        assertTrue(waitFor(5, () -> shows(screen, "Window May")));
        assertTrue(shows(screen, "Han Meimei"));
        assertTrue(shows(screen, "Store 12"));
    }

    @Test
    public void aGoodRatingUploadsTheMarkedPicture() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + IMGEditActivityTest.UPLOAD_TOKEN + "\"}");
        ActivityBoothDisplay screen = open();
        screen.findViewById(R.id.ask_tell).performClick();
        ((PopupWindow) ReflectionHelpers.getField(screen, "evaluatePopWindow")).getContentView().findViewById(R.id.middle_good_bth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        // the screen with its marks goes up to the storage stand-in; the app's TaskFeedBack then reports its fixed answer
        assertTrue(waitFor(15, () -> sent("/") != null && ShadowToast.getTextOfLatestToast() != null));
        assertEquals(IMGEditActivityTest.UPLOAD_TOKEN, sent("/").fields.get("token"));
        assertEquals(app.getString(R.string.feedback_failure), ShadowToast.getTextOfLatestToast());
    }

    private ActivityBoothDisplay open() {
        FeedbackDetail f = new FeedbackDetail();
        f.setTaskName("Window May");
        f.setUserName("Han Meimei");
        f.setOrgName("Store 12");
        f.setImag("table.jpg");
        Intent intent = new Intent(app, ActivityBoothDisplay.class).putExtra(FeedbackDetail.class.toString(), f);
        return Robolectric.buildActivity(ActivityBoothDisplay.class, intent).setup().get();
    }
}
