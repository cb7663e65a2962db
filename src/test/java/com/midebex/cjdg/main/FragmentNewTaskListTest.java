package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;

import stubserver.StubServer;

/** The task list of the main screen's task tab. */
public class FragmentNewTaskListTest extends ScreenTest {

    @Test
    public void theTaskTabListsTheUnfinishedTasks() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t9\","
                + "\"taskTitle\":\"Window display\",\"gold\":5,\"taskIntro\":\"Dress the window\",\"endTimeLong\":4102444800000}]}");
        MainActivity main = MainActivityTest.openMain();

        main.findViewById(R.id.main_re2).performClick();

        assertTrue(waitFor(15, () -> shows(main, "Window display")));
        StubServer.Request r = sent("/newTask/findShowNewTaskList");
        assertEquals("tok-1", r.authorization);
        assertEquals("1", r.fields.get("page"));
        assertEquals("10", r.fields.get("rows"));
    }
}
