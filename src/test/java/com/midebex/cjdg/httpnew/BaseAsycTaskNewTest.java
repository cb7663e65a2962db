/*
 * Runs two real tasks of the request layer against canned server answers and checks what each
 * hands to its callback. load starts the fans-list task with a page parameter and waits for the
 * callback to fill got. It then checks that the result carries back the same parameter object. The
 * tests cover three cases: a code 102 answer parsed into beans, a code 101 answer that comes back
 * unsuccessful with no result, and a code 102 answer whose object cannot be read into its bean.
 */
package com.midebex.cjdg.httpnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DataRequestParameter;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetFenList;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRedpointSummary;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The httpnew layer (BaseAsycTaskNew + BaseHttpUtiles) as the fans list runs it: a request, the parsed list to the caller. */
public class BaseAsycTaskNewTest extends ScreenTest {
    /**
     * The task's callback may run off the test thread, so the result goes into an AtomicReference
     * that waitFor's polling can see once it is set.
     */
    private final AtomicReference<BaseDataBackInfo<List<DouYinFenBean>>> got = new AtomicReference<>();
    private final DataRequestParameter page = new DataRequestParameter();

    /**
     * Sets page 2 with size 10, starts the task, and waits up to 10 for a result. It then checks
     * that the result holds the very parameter instance passed in, not a copy.
     */
    private void load() throws Exception {
        page.setPage(2);
        page.setPageSize(10);
        new TaskGetFenList(got::set, page).start();
        assertTrue(waitFor(10, () -> got.get() != null));
        assertSame(page, got.get().getParameter());
    }

    @Test
    public void sendsThePageAndHandsTheParsedListBack() throws Exception {
        answer("dollyin/api/redpoint/fans", "{\"code\":102,\"dataObject\":[{\"userId\":\"u5\",\"userName\":\"Han Mei\",\"focusFlag\":1}]}");
        load();

        assertTrue(got.get().isSuccess());
        assertEquals("Han Mei", got.get().getResult().get(0).getUserName());
        assertEquals(1, got.get().getResult().get(0).getFocusFlag());
        // The page values set in load reach the server as string form fields: page 2 becomes
        // nowPage "2" and size 10 becomes pageSize "10".
        assertEquals("2", sent("/redpoint/fans").fields.get("nowPage"));
        assertEquals("10", sent("/redpoint/fans").fields.get("pageSize"));
    }

    @Test
    public void aFailedAnswerComesBackUnsuccessful() throws Exception {
        answer("dollyin/api/redpoint/fans", "{\"code\":101,\"dataObject\":\"busy\"}");
        load();

        assertFalse(got.get().isSuccess());
        // With code 101 the string dataObject is not parsed, so the result is null as well as
        // unsuccessful.
        assertNull(got.get().getResult());
    }

    @Test
    public void anObjectThatDoesNotFitItsClassComesBackUnsuccessful() throws Exception {
        // The code is 102, but summaryNum is given as the text "many", which the summary bean
        // cannot take. Parsing fails, so the callback gets an unsuccessful result instead of
        // nothing.
        answer("dollyin/api/redpoint/summary", "{\"code\":102,\"dataObject\":{\"summaryNum\":\"many\"}}");
        AtomicReference<BaseDataBackInfo<RedMsgBean>> summary = new AtomicReference<>();
        new TaskRedpointSummary(summary::set).start();
        assertTrue(waitFor(10, () -> summary.get() != null));

        assertFalse(summary.get().isSuccess());
    }
}
