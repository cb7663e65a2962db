package com.midebex.cjdg.qiniushortvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.midebex.cjdg.R;
import com.midebex.cjdg.imgedit.IMGEditActivityTest;

import java.io.File;
import java.nio.file.Files;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Uploading a local clip, opened by the recorder (ActivityQiniuRecords: ActivityUploadVideo.startForResult, "MP4_PATH"): the clip is re-encoded first (the Qiniu transcoder stand-in hands it back unchanged), then goes up to the storage (the stand-in server). */
public class ActivityUploadVideoTest extends ScreenTest {

    @Test
    public void uploadSendsTheClipToTheStorageAndHandsBackItsKey() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + IMGEditActivityTest.UPLOAD_TOKEN + "\"}");
        File clip = data.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        Intent intent = new Intent(app, ActivityUploadVideo.class).putExtra("MP4_PATH", clip.getPath()).putExtra("addWatermark", false);
        ActivityUploadVideo screen = Robolectric.buildActivity(ActivityUploadVideo.class, intent).setup().get();

        screen.findViewById(R.id.upload_btn).performClick();

        assertTrue(waitFor(30, screen::isFinishing));
        String key = shadowOf(screen).getResultIntent().getStringExtra(ActivityUploadVideo.VIDEOTAG);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(data.getRoot(), "uploads/" + key).toPath()));
    }

    @Test
    public void aClipThatFailsAgainWhenPreparedAgainIsReportedAndTheScreenCloses() throws Exception {
        File clip = data.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        // the player knows the clip; preparing it never ends
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(60000, -1));
        Intent intent = new Intent(app, ActivityUploadVideo.class).putExtra("MP4_PATH", clip.getPath());
        ActivityUploadVideo screen = Robolectric.buildActivity(ActivityUploadVideo.class, intent).setup().get();
        ((SeekBar) screen.findViewById(R.id.play_seek)).setProgress(30); // it had played a while

        // the stream fails, is prepared again, and fails again
        shadowOf(screen.player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(screen.player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

        assertTrue(waitFor(5, screen::isFinishing));
    }
}
