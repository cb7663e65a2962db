/*
 * Checks the Q&A main screen against stubbed question and tag lists. Two tests wait for a stubbed
 * title or for the tag names, and one taps change and expects the tag views to be replaced. Two
 * more run leaveWhileTheNextPageLoads on the unanswered tab and the messages tab. It fills the
 * first page, holds the next-page request on a paused executor and destroys the screen. It then
 * lets the request finish and drains the main looper, so any callback that reaches the destroyed
 * screen runs inside the test.
 */
package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The Q&A function, opened from a home module of type 4 (Fragment_main: "name"); its messages tab lists my questions. */
public class Activity_function_q2a_mainTest extends ScreenTest {

    @Test
    public void theMessagesTabListsMyQuestions() throws Exception {
        answer("shopguide/api/bbs/getCurPerQuestList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"QId\":\"58\","
                + "\"QTitle\":\"How to wash linen\",\"QContext\":\"Cold or warm?[$]0[#] [#] \",\"sysUserId\":\"7\","
                + "\"uname\":\"Li Lei\",\"count\":2,\"goldSet\":5,\"isTrue\":0,\"QStatus\":\"1\"}]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();

        // msg_rel switches to the messages tab, which asks for my questions at page 1.
        screen.findViewById(R.id.msg_rel).performClick();

        assertTrue(waitFor(15, () -> shows(screen, "How to wash linen")));
        assertEquals("1", sent("/bbs/getCurPerQuestList").fields.get("page"));
    }

    @Test
    public void theMainTabShowsTheTags() throws Exception {
        StringBuilder tags = new StringBuilder(); // eight tags: the most the ring shows, each with its own colour
        // Builds the JSON items Tag1 to Tag8 with relTypeId 1 to 8, joined by commas.
        for (int i = 1; i <= 8; i++) tags.append(i > 1 ? "," : "").append("{\"relTypeId\":\"" + i + "\",\"typeName\":\"Tag" + i + "\"}");
        answer("shopguide/api/bbs/getTagList", "{\"code\":102,\"dataType\":102,\"dataObject\":[" + tags + "]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Tag1") && shows(screen, "Tag8")));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as it is drawn
    public void aTapOnChangeRedrawsTheTags() throws Exception {
        answer("shopguide/api/bbs/getTagList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"relTypeId\":\"1\",\"typeName\":\"Tag1\"}]}");
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A");
        Activity_function_q2a_main screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup().get();
        View_tags tags = screen.findViewById(R.id.view_tags);
        assertTrue(waitFor(15, () -> shows(screen, "Tag1")));
        // The one tag view now shown is kept, so that after change it can be compared by identity.
        View shown = tags.getChildAt(0);

        tap(screen, screen.findViewById(R.id.change));

        // the tags are drawn again from the list the screen holds: a new view for each
        assertTrue(waitFor(5, () -> tags.getChildCount() == 1 && tags.getChildAt(0) != shown));
    }

    @Test
    public void leavingWhileTheNextAnswerPageLoadsIsNoCrash() throws Exception {
        leaveWhileTheNextPageLoads(3, "shopguide/api/bbs/getNoAnswerQuestList");
    }

    @Test
    public void leavingWhileTheNextMessagePageLoadsIsNoCrash() throws Exception {
        leaveWhileTheNextPageLoads(1, "shopguide/api/bbs/getCurPerQuestList");
    }

    /** A full first page on tab index, then a pull for the next page, which comes back empty after the screen is gone. */
    private void leaveWhileTheNextPageLoads(int index, String path) throws Exception {
        StringBuilder questions = new StringBuilder();
        // Ten questions make a full page, so a pull up is taken as a request for page 2.
        for (int i = 1; i <= 10; i++) questions.append(i > 1 ? "," : "").append("{\"QId\":\"" + i + "\",\"QTitle\":\"Question " + i
                + "\",\"QContext\":\"Text\",\"sysUserId\":\"7\",\"uname\":\"Li Lei\",\"count\":0,\"goldSet\":5,\"isTrue\":0,\"QStatus\":\"1\"}");
        answer(path, "{\"code\":102,\"dataType\":102,\"dataObject\":[" + questions + "]}");
        // "index" picks the starting tab, 3 or 1 as the callers pass it, and the same index finds
        // that tab's fragment below.
        Intent intent = new Intent(app, Activity_function_q2a_main.class).putExtra("name", "Q&A").putExtra("index", index);
        ActivityController<Activity_function_q2a_main> screen = Robolectric.buildActivity(Activity_function_q2a_main.class, intent).setup();
        // This is the tab's fragment view, searched for the titles and for its pull-to-refresh
        // view.
        View tab = screen.get().pagerAdapter.getItem(index).getView();
        assertTrue(waitFor(15, () -> shows(tab, "Question 1")));

        // From here on, AsyncTask work queues on this executor instead of running, so the reply to
        // the pull arrives only at runAll.
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        // The next page is answered empty.
        answer(path, "{\"code\":102,\"dataType\":102,\"dataObject\":[]}");
        pullUp(tab.findViewById(R.id.pulltorefresh));
        // The screen is destroyed while the page-2 request is still queued.
        screen.pause().stop().destroy();
        // The request and its reply now run with the screen gone, and idle runs whatever they post
        // to the main thread.
        network.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // The queued pull did ask for page 2; the test passes only if nothing above threw.
        assertEquals("2", sent(path.substring(path.lastIndexOf('/'))).fields.get("page"));
    }
}
