/*
 * Opens the picture-share task screen with a task built from JSON and checks two things. First,
 * the count of people who shared, fetched by task id, must show. Second, the one-key save button
 * must open the save-picture dialog.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A picture-share task, opened from the task list (ViewUtile: share type 4, "info", "finish" 0). */
public class ActivityTaskMaterialShareTest extends ScreenTest {

    @Test
    public void showsWhoSharedAndOpensTheSaveDialog() throws Exception {
        // One listed user and totalRows 1 make the screen show a count of one.
        answer("shopguide/api/sharedTask/preview/userList", "{\"code\":102,\"dataObject\":{\"userList\":[{\"name\":\"Han Meimei\","
                + "\"headPic\":\"\",\"sysUserId\":\"8\"}],\"page\":{\"totalRows\":1}}}");
        // Gson fills shareType and the share address straight from JSON. The address uses the test
        // server's port, so the picture is fetched locally.
        InfoTask info = new Gson().fromJson("{\"taskId\":\"t1\",\"shareType\":4,\"gameTaskDesc\":\"Share the window\",\"shareUrl\":"
                + "\"http://127.0.0.1:" + server.port() + "/files/window.png\"}", InfoTask.class);
        ActivityTaskMaterialShare screen = Robolectric.buildActivity(ActivityTaskMaterialShare.class,
                new Intent(app, ActivityTaskMaterialShare.class).putExtra("info", info).putExtra("finish", 0)).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "1人已分享")));
        assertEquals("t1", sent("/sharedTask/preview/userList").fields.get("taskId"));

        screen.findViewById(R.id.tv_one_key_save).performClick();
        // The dialog can appear after an async step, so the wait checks that it exists, that it is
        // showing and that it holds the save text.
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片")));
    }
}
