/*
 * Opens the recorder with faceBeauty 1 and faceing_back 0 and works two of its controls. Pressing
 * record must show the exact toast text the screen gives when a section can't start, and the
 * local-video button must end up hidden. Opening the filter panel must produce a first filter cell
 * that holds an image.
 */
package com.midebex.cjdg.qiniushortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import org.robolectric.shadows.ShadowToast;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Recording a short video (TurnUtile opens it with "faceBeauty", "faceing_back"): the camera is a device; the Qiniu short-video stand-in starts no section. */
public class ActivityQiniuRecordsTest extends ScreenTest {

    @Test
    public void recordAsksTheRecorderForASectionAndSaysItCannotStart() throws Exception {
        Intent intent = new Intent(app, ActivityQiniuRecords.class).putExtra("faceBeauty", 1).putExtra("faceing_back", 0);
        ActivityQiniuRecords screen = Robolectric.buildActivity(ActivityQiniuRecords.class, intent).setup().get();

        screen.findViewById(R.id.record).performClick();

        // The toast is compared by its exact text, so any change to the screen's wording breaks
        // this check.
        assertEquals("无法开始视频段录制", ShadowToast.getTextOfLatestToast());
        // no video is stored on the device, so the local-video button is hidden
        assertTrue(waitFor(5, () -> screen.findViewById(R.id.local_video).getVisibility() == View.GONE));
    }

    @Test
    public void theFilterListShowsTheNoFilterThumbnail() throws Exception {
        Intent intent = new Intent(app, ActivityQiniuRecords.class).putExtra("faceBeauty", 1).putExtra("faceing_back", 0);
        ActivityQiniuRecords screen = Robolectric.buildActivity(ActivityQiniuRecords.class, intent).setup().get();

        screen.findViewById(R.id.filter_linear).performClick();
        // Running the queued main-looper work lets the filter list bind its rows before child 0 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView filters = screen.findViewById(R.id.image_recycle);

        // Child 0 is the first filter cell; a non-null drawable means its thumbnail was set.
        assertNotNull(((ImageView) filters.getChildAt(0).findViewById(R.id.filter_img)).getDrawable());
    }
}
