/*
 * Exercises the voice feedback screen, which loads its task by id, records takes while a button is
 * held and lists them below a header row. The first test feeds the recorder timed silence and
 * holds the button for about two seconds. It waits until no .wav file is left beside the take,
 * presses send, and checks that the upload used the token and that the feedback names the uploaded
 * key. The second test hands the screen a gallery picture through onActivityResult, then destroys
 * the screen and expects the user's file to survive.
 */
package com.midebex.cjdg.task.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.StubServer;

/** A voice feedback task: a held "talk" button records a take, send uploads it (Qiniu stand-in) and submits the feedback. */
public class FeedbackVoiceActivityTest extends ScreenTest {

    /**
     * Sends one touch at (5, 5) inside the view, with down time and event time both set to now. It
     * is called with down and then up, holding the button in between.
     */
    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void aRecordedTakeIsUploadedAndSubmitted() throws Exception {
        // the microphone: 8 kHz 16-bit stereo gives 32000 bytes a second (Robolectric's own source never waits)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Every read reports the full size it asked for, filled with whatever the buffer
            // already held.
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // size / 32 turns bytes into milliseconds at 32 bytes per ms, so a 3200-byte
                    // read sleeps 100 ms. Math.max stops reads under 32 bytes from returning at
                    // once.
                    Thread.sleep(Math.max(1, size / 32)); // real time: the sandbox's SystemClock.sleep only moves its clock
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the recording thread can still see it was
                    // asked to stop.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        answer("shopguide/api/newTask/getVoiceGameTask", "{\"code\":102,\"dataObject\":{\"applyToLevel\":1,\"publishTime\":{\"time\":0},"
                + "\"description\":\"Tell us how the promotion went\",\"taskId\":12,\"taskPic\":\"\",\"taskName\":\"Promotion voice note\"}}");
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"up-token\"}");
        answer("shopguide/api/newTask/addGameTaskFeedback", "{\"code\":102}");
        // taskId must be a long extra. energy 1 is passed here and left out in the second test.
        Intent intent = new Intent(app, FeedbackVoiceActivity.class).putExtra("taskId", 12L).putExtra("energy", 1);
        FeedbackVoiceActivity screen = Robolectric.buildActivity(FeedbackVoiceActivity.class, intent).setup().get();
        // The wait ends once the task reply has been put into show_des.
        assertTrue(waitFor(15, () -> "Tell us how the promotion went".equals(screen.show_des.getText().toString())));

        View talk = screen.findViewById(R.id.feedback_text);
        touch(talk, MotionEvent.ACTION_DOWN);
        // The button stays pressed for two seconds of real time between the two touches.
        waitFor(2, () -> false); // a take longer than the 900 ms minimum
        touch(talk, MotionEvent.ACTION_UP);
        ListView takes = screen.findViewById(R.id.feedback_list);
        FeedbackInfo voice = (FeedbackInfo) takes.getAdapter().getItem(1); // row 0: the task header
        // Type 2 marks the row as a voice take.
        assertEquals(2, voice.getType());
        File take = new File(voice.getFilePath()); // the recording thread wraps the raw take into it, then deletes the raw one
        // The wait watches the folder rather than the take itself, since the raw file stays there
        // until the wrapped take is done.
        assertTrue(waitFor(20, () -> take.getParentFile().list((d, n) -> n.endsWith(".wav")).length == 0));
        // title_other is the send action: it uploads the take, then submits.
        screen.findViewById(R.id.title_other).performClick();

        assertTrue(waitFor(20, screen::isFinishing));
        StubServer.Request upload = sent("/upload");
        // The upload must use the token returned by getUploadToken.
        assertEquals("up-token", upload.fields.get("token"));
        StubServer.Request r = sent("/addGameTaskFeedback");
        assertEquals("12", r.fields.get("newTaskId"));
        // The voice field is the files address followed by the key the upload sent, so the submit
        // names the file actually uploaded.
        assertEquals("http://files.example/" + upload.fields.get("key"), r.fields.get("voice"));
    }

    @Test
    public void aPictureFromTheGalleryIsKeptWhenTheScreenCloses() throws Exception {
        answer("shopguide/api/newTask/getVoiceGameTask", "{\"code\":102,\"dataObject\":{\"applyToLevel\":1,\"publishTime\":{\"time\":0},"
                + "\"description\":\"Show the new shelf\",\"taskId\":13,\"taskPic\":\"\",\"taskName\":\"Shelf\"}}");
        // data gives a temporary folder; three bytes make the picture a real, non-empty file.
        File picture = new File(data.newFolder("DCIM"), "IMG_0001.jpg"); // the user's own photo
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent(app, FeedbackVoiceActivity.class).putExtra("taskId", 13L);
        ActivityController<FeedbackVoiceActivity> controller = Robolectric.buildActivity(FeedbackVoiceActivity.class, intent).setup();
        FeedbackVoiceActivity screen = controller.get();
        assertTrue(waitFor(15, () -> "Show the new shelf".equals(screen.show_des.getText().toString())));

        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(new PhotoModel(picture.getAbsolutePath()));
        // onActivityResult is called directly with the result a picker would return, so no gallery
        // runs.
        screen.onActivityResult(10003, Activity.RESULT_OK, new Intent().putExtra("photos", photos)); // picked in the gallery
        // The screen is taken all the way through destroy, so any clean-up it does on close has
        // run before the check.
        controller.pause().stop().destroy();

        assertTrue(picture.exists());
    }
}
