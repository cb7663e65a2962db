package com.midebex.cjdg.qiniushortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Uploading a recorded clip, opened by the recorder (ActivityQiniuRecords: ActivityUploadVideo.startForResult, "MP4_PATH"): the clip is re-encoded first, and the encoder is a device (the Qiniu transcoder stand-in reports it unavailable). */
public class ActivityUploadVideoTest extends ScreenTest {

    @Test
    public void uploadChecksTheSizeThenAsksTheTranscoderWhichIsUnavailable() throws Exception {
        File clip = data.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        Intent intent = new Intent(app, ActivityUploadVideo.class).putExtra("MP4_PATH", clip.getPath()).putExtra("addWatermark", false);
        ActivityUploadVideo screen = Robolectric.buildActivity(ActivityUploadVideo.class, intent).setup().get();

        screen.findViewById(R.id.upload_btn).performClick();

        assertTrue(waitFor(10, () -> "视频转码失败，错误码: -1".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, sent("/game/getUploadToken"));
    }
}
