package com.midebex.cjdg.display;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.FeedbackDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The booth display of an unread feedback, opened from the unread list (FragmentUnread: key FeedbackDetail.class.toString()). */
public class ActivityBoothDisplayTest extends ScreenTest {

    @Test
    public void showsTheFeedbacksTaskGuideAndShop() throws Exception {
        FeedbackDetail f = new FeedbackDetail();
        f.setTaskName("Window May");
        f.setUserName("Han Meimei");
        f.setOrgName("Store 12");
        f.setImag("table.jpg");
        Intent intent = new Intent(app, ActivityBoothDisplay.class).putExtra(FeedbackDetail.class.toString(), f);
        ActivityBoothDisplay screen = Robolectric.buildActivity(ActivityBoothDisplay.class, intent).setup().get();

        assertTrue(waitFor(5, () -> shows(screen, "Window May")));
        assertTrue(shows(screen, "Han Meimei"));
        assertTrue(shows(screen, "Store 12"));
    }
}
