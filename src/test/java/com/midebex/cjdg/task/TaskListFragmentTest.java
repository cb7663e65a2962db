package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The task list page, in the main screen that its code takes as host (no screen of the app adds it yet). */
public class TaskListFragmentTest extends ScreenTest {

    @Test
    public void leavingWhileTheNextPageLoadsIsNoCrash() throws Exception {
        CjdgApplacation.isTaskNeedRefesh = false;
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("jpushType", 0)).setup();
        TaskListFragment screen = new TaskListFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        answer("shopguide/api/newTask/getNewTaskList", "{\"code\":102,\"dataObject\":[]}");
        screen.onFooterRefresh(null); // a pull for the next page, which comes back empty after the screen is gone
        host.pause().stop().destroy();
        network.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", sent("/newTask/getNewTaskList").fields.get("page"));
    }
}
