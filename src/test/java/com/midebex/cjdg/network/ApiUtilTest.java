/*
 * Calls ApiUtil.postData and postDataNoCheck directly, with a bare Activity and a callback. The
 * callback stores either the parsed BaseAppMode or the string "fail" in one shared
 * AtomicReference. The tests cover three cases: success hands on the parsed body and sends the
 * fields and token header; a 101 answer goes to onFail and toasts the server's msg; a body that is
 * not JSON sent to the unchecked variant goes to onFail.
 */
package com.midebex.cjdg.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.ScreenTest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The retrofit request layer (ApiUtil.postData) as the screens call it: answer parsed to the caller, or onFail. */
public class ApiUtilTest extends ScreenTest {
    /**
     * Shared by both callbacks and read by the polling waits; null means no callback has run yet.
     */
    private final AtomicReference<Object> got = new AtomicReference<>();

    private void post(Activity screen) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "31");
        // MyConst.DOMAIN_API with "task/review" reaches the path answered as
        // shopguide/api/task/review.
        ApiUtil.postData(MyConst.DOMAIN_API, "task/review", map, screen, BaseAppMode.class, new IResponseCall<BaseAppMode>() {
            @Override public void onSuccess(BaseAppMode info) { got.set(info); }
            @Override public void onFail() { got.set("fail"); }
        });
    }

    @Test
    public void postsTheFieldsWithTheTokenHeaderAndHandsOnTheParsedAnswer() throws Exception {
        // code is a JSON string here rather than a number, and the answer still takes the success
        // path.
        answer("shopguide/api/task/review", "{\"code\":\"102\",\"msg\":\"saved\"}");
        post(Robolectric.buildActivity(Activity.class).setup().get());

        // The callback runs only after the request returns, so the test polls for it.
        assertTrue(waitFor(10, () -> got.get() != null));
        assertEquals("saved", ((BaseAppMode) got.get()).getMsg());
        assertEquals("31", sent("/task/review").fields.get("taskId"));
        // The token goes in the authorization header and is not also copied into the fields as
        // accessToken.
        assertEquals("tok-1", sent("/task/review").authorization);
        assertNull(sent("/task/review").fields.get("accessToken"));
    }

    @Test
    public void aRefusedAnswerGoesToOnFailAndToastsTheMessage() throws Exception {
        // With 101 the call goes to onFail, and the answer's msg is shown as a toast.
        answer("shopguide/api/task/review", "{\"code\":101,\"msg\":\"Task closed\"}");
        post(Robolectric.buildActivity(Activity.class).setup().get());

        // Waits on the toast; by then onFail has already set got, which is checked next.
        assertTrue(waitFor(10, () -> "Task closed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("fail", got.get());
    }

    @Test
    public void anUnreadableAnswerToAnUncheckedPostGoesToOnFail() throws Exception {
        // A plain-text body cannot be parsed as BaseAppMode.
        answer("shopguide/api/task/review", "Service busy");
        // Called with an empty field map; an unreadable answer still ends in onFail rather than in
        // no callback at all.
        ApiUtil.postDataNoCheck(MyConst.DOMAIN_API, "task/review", new HashMap<>(), Robolectric.buildActivity(Activity.class).setup().get(),
                BaseAppMode.class, new IResponseCall<BaseAppMode>() {
                    @Override public void onSuccess(BaseAppMode info) { got.set(info); }
                    @Override public void onFail() { got.set("fail"); }
                });

        assertTrue(waitFor(10, () -> got.get() != null));
        assertEquals("fail", got.get());
    }
}
