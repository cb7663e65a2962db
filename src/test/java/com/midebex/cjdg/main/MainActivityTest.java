/*
 * Robolectric tests of MainActivity's pager, bottom tabs and start-up reminder dialog. openMain is
 * the shared helper that the other main-screen tests also use to start the screen. The tab tests
 * tap a bottom button and read the ViewPager's current page. The reminder tests stub
 * getEnableRemindSetList and wait for the newest dialog to show the reminder's content.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the login opens it (Deppon.turnMain), and its bottom tabs. */
public class MainActivityTest extends ScreenTest {

    /**
     * Builds the same intent the login uses, with jpushType 0 and flags that clear the task.
     * setup() then drives the activity through creation and resume so its views exist.
     */
    public static MainActivity openMain() {
        Intent intent = new Intent().putExtra("jpushType", 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // As a static helper it has no test instance, so it takes the application from
        // RuntimeEnvironment.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void aTabShowsItsPage() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_head_linear).getVisibility());

        main.findViewById(R.id.main_re4).performClick();
        // A condition that is never true makes waitFor spend its whole limit of 1, giving the page
        // switch time to settle.
        waitFor(1, () -> false);

        // main_re4 selects page 2 and hides the header row shown on page 0.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.main_head_linear).getVisibility());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void thePagerFillsThePhoneScreenAndTheMyTabTappedShowsTheMyTab() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        tap(main, main.findViewById(R.id.main_re5));

        // main_re5 selects page 3, the my tab.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.fragment_my.getView().isShown());
        // between the title, the header row and the tab bar, the pager takes most of the 1280 px screen
        assertTrue(pager.getHeight() > 1280 / 2);
    }

    @Test
    public void aBirthdayReminderShowsItsDialog() throws Exception {
        // One enabled reminder that carries gold; its content text must appear in the newest
        // dialog.
        answer("shopguide/api/remind/getEnableRemindSetList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"content\":"
                + "\"Happy birthday, Li Lei\",\"goldFlag\":true,\"goldNum\":20,\"isDelete\":\"0\",\"name\":\"Birthday\","
                + "\"isForce\":\"0\",\"typeFlag\":\"1\",\"pushSet\":\"\",\"remindFlag\":true,\"setId\":3,\"type\":\"0\","
                + "\"showFlag\":\"2\",\"jumpModule\":\"\",\"showImg\":\"\",\"template\":\"0\"}]}");
        openMain();

        assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Happy birthday, Li Lei")));
    }

    /** A user flagged for golden eggs who has none: no gold dialog closes, yet the reminder shows. */
    @Test
    public void aGoldenEggUserWithNoEggsStillSeesTheReminder() throws Exception {
        answer("shopguide/api/remind/getEnableRemindSetList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"content\":"
                + "\"Happy birthday, Li Lei\",\"goldFlag\":true,\"goldNum\":20,\"isDelete\":\"0\",\"name\":\"Birthday\","
                + "\"isForce\":\"0\",\"typeFlag\":\"1\",\"pushSet\":\"\",\"remindFlag\":true,\"setId\":3,\"type\":\"0\","
                + "\"showFlag\":\"2\",\"jumpModule\":\"\",\"showImg\":\"\",\"template\":\"0\"}]}");
        // The change-record call answers with an empty list.
        answer("shopguide/api/user/findModifRecordByUserIdNew", "{\"code\":102,\"dataType\":102,\"dataObject\":[]}");
        // The flag is set on the UserManager user before the screen opens. The finally clears it
        // again even when the assertion fails, since this test does not rebuild that user.
        UserManager.getUser().setOrMashGoldEgg(true);
        try {
            openMain();

            assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() != null
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Happy birthday, Li Lei")));
        } finally {
            UserManager.getUser().setOrMashGoldEgg(false);
        }
    }
}
