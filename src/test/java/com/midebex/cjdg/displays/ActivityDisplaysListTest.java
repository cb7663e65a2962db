package com.midebex.cjdg.displays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The display task list, opened from a home module of type 5 (ViewUtile.getModleView). */
public class ActivityDisplaysListTest extends ScreenTest {

    @Test
    public void listsTheDisplayTasksToFeedBack() throws Exception {
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"d1\","
                + "\"basicTaskId\":\"bt1\",\"taskName\":\"Summer window\",\"startDate\":\"2026-06-01\",\"endDate\":\"2026-06-30\"}]}");
        Intent intent = new Intent(app, ActivityDisplaysList.class).putExtra("name", "Displays");
        ActivityDisplaysList screen = Robolectric.buildActivity(ActivityDisplaysList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Summer window")));
        StubServer.Request r = sent("/feedback/getFeedbackTaskList");
        assertEquals("1", r.fields.get("p"));
        assertEquals("1", r.fields.get("useshop"));
    }
}
