/*
 * Checks the short-video messages page and the fans screen it leads to. The tests cover the topic
 * tag list and a topic opening a new video with that tag, leaving the page before its network work
 * finishes, the fans entry among the message heads, and retrying a fans page that failed to load.
 * Started activities are read from the Robolectric shadow, skipping intents that have no
 * component. fansAsked counts fans requests across a test, so the paging test can tell a retried
 * request from one that was never sent.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturerc.ActivityDouYinFen;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd;

import com.midebex.cjdg.ScreenTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The short-video messages page (FragmentDouyinMsg): message heads, topic tags, recommended authors. */
public class ActivityDouyinMessageTest extends ScreenTest {

    /**
     * One topic must fill the tag list, and a tap must open the add screen carrying the topic's
     * name and id.
     */
    @Test
    public void theTopicsAreListedAndATopicOpensANewVideoWithIt() throws Exception {
        // tagId is a JSON number here, while the intent extra checked below is the string "5".
        answer("dollyin/api/topictag/list", "{\"code\":102,\"dataObject\":[{\"tagId\":5,\"tagName\":\"Spring looks\"}]}");
        ActivityDouyinMessage screen = Robolectric.buildActivity(ActivityDouyinMessage.class, new Intent(app, ActivityDouyinMessage.class)).setup().get();
        RecyclerView tags = screen.findViewById(R.id.tags_recycle);

        // Exactly one child: the list must hold the single topic and nothing else.
        assertTrue(waitFor(10, () -> tags.getChildCount() == 1));
        // The topic list request must send expired as "1", and the page must also have asked for
        // the red-point summary.
        assertEquals("1", sent("/topictag/list").fields.get("expired"));
        assertTrue(sent("/redpoint/summary") != null);

        // performClick is used rather than tap, so only the row's click handling is exercised, not
        // its position on screen.
        tags.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDouyinAdd.class.getName(), next.getComponent().getClassName());
        assertEquals("Spring looks", next.getStringExtra("tagName"));
        // The numeric 5 from the answer must come through as the string extra "5".
        assertEquals("5", next.getStringExtra("tagId"));
    }

    /**
     * Passes if no exception is thrown: network work that finishes after the page is destroyed
     * must not touch the dead page.
     */
    @Test
    public void leavingBeforeTheListsArriveIsNoCrash() throws Exception {
        // AsyncTask work goes to a paused executor, so none of it runs until runAll; the page is
        // therefore torn down before any answer arrives.
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        // The whole lifecycle, from setup to destroy, runs before any queued task.
        Robolectric.buildActivity(ActivityDouyinMessage.class, new Intent(app, ActivityDouyinMessage.class)).setup().pause().stop().destroy();

        // First the held network tasks run, then the main looper is idled so any results posted
        // back to the UI thread are delivered to the destroyed page.
        network.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first message head must open the fans screen, and that screen must list both fans from
     * the answer with visible rows.
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theFansEntryOpensTheFansScreenWithItsFans() throws Exception {
        answer("dollyin/api/redpoint/fans", "{\"code\":102,\"dataObject\":[{\"userId\":\"u1\",\"userName\":\"Zhao Min\"},"
                + "{\"userId\":\"u2\",\"userName\":\"Qian Li\"}]}");
        ActivityDouyinMessage screen = Robolectric.buildActivity(ActivityDouyinMessage.class, new Intent(app, ActivityDouyinMessage.class)).setup().get();
        RecyclerView heads = screen.findViewById(R.id.msg_head_recycler);
        // Five heads are waited for whatever the fans answer holds; the fans answer is only used
        // by the fans screen.
        assertTrue(waitFor(10, () -> heads.getChildCount() == 5));

        // Head 0 is taken to be the fans entry.
        tap(screen, heads.getChildAt(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        // The intent that was started is used to build the fans screen, so any extras the head put
        // on it reach that screen unchanged.
        ActivityDouYinFen fans = Robolectric.buildActivity(ActivityDouYinFen.class, next).setup().get();
        RecyclerView list = fans.findViewById(R.id.fin_list);
        // Both fans by name, and exactly two rows.
        assertTrue(waitFor(10, () -> list.getChildCount() == 2 && shows(fans, "Zhao Min") && shows(fans, "Qian Li")));
        // A row of zero height would count as a child but would not be seen.
        assertTrue(list.getChildAt(0).getHeight() > 0 && list.getChildAt(1).getHeight() > 0);
    }

    /**
     * Ten fans fill one page, so the more button appears; a tap whose request gets no answer must
     * leave the page number where it was, so that the next tap asks for the same page again.
     */
    @Test
    public void aFansPageThatFailedToLoadIsAskedForAgainByTheNextTap() throws Exception {
        StringBuilder fans = new StringBuilder();
        // Builds ten entries, u1 to u10, with a comma before all but the first, so the array is
        // valid JSON.
        for (int i = 1; i <= 10; i++) fans.append(i > 1 ? "," : "").append("{\"userId\":\"u").append(i).append("\",\"userName\":\"Fan ").append(i).append("\"}");
        String page = "{\"code\":102,\"dataObject\":[" + fans + "]}";
        answer("dollyin/api/redpoint/fans", page);
        ActivityDouYinFen screen = Robolectric.buildActivity(ActivityDouYinFen.class, new Intent(app, ActivityDouYinFen.class)).setup().get();
        View more = screen.findViewById(R.id.more_data);
        // The button is waited for, not read at once, because it only becomes visible after the
        // full first page has loaded.
        assertTrue(waitFor(10, () -> more.getVisibility() == View.VISIBLE));
        // First tap on more, made while the fans answer still exists.
        more.performClick();

        // Deletes the file under data's root for the fans path, so the request that follows gets
        // no answer.
        new File(data.getRoot(), "dollyin/api/redpoint/fans.json").delete();
        more.performClick();
        // Two fans requests in all and the loading view stopped means the request for the next
        // page has finished without an answer.
        assertTrue(waitFor(10, () -> fansAsked() == 2 && !screen.loading_views.isRun()));
        // Restores the same ten-fan answer before the retry.
        answer("dollyin/api/redpoint/fans", page);
        more.performClick();

        // A third request counted means the tap after the failure was not blocked by the earlier
        // load.
        assertTrue(waitFor(10, () -> fansAsked() == 3));
        // The page that sent reports for this path must be "2", so the failed request did not move
        // paging on.
        assertEquals("2", sent("/redpoint/fans").fields.get("nowPage"));
    }

    /**
     * Counts every recorded request whose path ends with the fans path, from the start of the
     * test.
     */
    private long fansAsked() {
        return server.requests().stream().filter(r -> r.path.endsWith("/redpoint/fans")).count();
    }
}
