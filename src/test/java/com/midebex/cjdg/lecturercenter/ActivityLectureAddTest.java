/*
 * Drives ActivityLectureAdd end to end against the stubbed server: both of its calls are answered,
 * the screen opens with lecturer l1, the title and text fields are filled, and the confirm menu
 * item is clicked. The test then waits for the screen to finish and reads the JSON body it posted.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Adding a text/image content, opened from the lecture center's add button (ActivityLectureCenterHomePage: "titleName", "lecrId"). */
public class ActivityLectureAddTest extends ScreenTest {

    @Test
    public void theNewContentIsSentWithItsTitleAndText() throws Exception {
        answer("allstar/api/config/getConfig", "{\"code\":102,\"dataObject\":[]}");
        answer("allstar/api/lecture/addContent", "{\"code\":102}");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, ActivityLectureAdd.class).putExtra("titleName", app.getString(R.string.text_add_img)).putExtra("lecrId", "l1");
        ActivityLectureAdd screen = Robolectric.buildActivity(ActivityLectureAdd.class, intent).setup().get();
        // Waiting for the config request makes sure the startup call has gone out before anything
        // is typed.
        assertTrue(waitFor(10, () -> sent("/config/getConfig") != null));

        ((EditText) screen.findViewById(R.id.title_edit)).setText("Window displays");
        ((EditText) screen.findViewById(R.id.info_edit)).setText("Three rules for a window");
        shadowOf(screen).clickMenuItem(R.id.active_sure);

        // Waiting for the screen to finish gives the addContent request time to be sent, because
        // its body is read right after.
        assertTrue(waitFor(10, () -> screen.isFinishing()));
        String body = sent("/lecture/addContent").body;
        // The body is matched as substrings, so key order and other fields in the JSON do not
        // matter.
        assertTrue(body.contains("\"lecturerId\":\"l1\""));
        assertTrue(body.contains("\"contentTitle\":\"Window displays\""));
        assertTrue(body.contains("\"sourceDes\":\"Three rules for a window\""));
        assertTrue(body.contains("\"contentType\":\"text\""));
    }
}
