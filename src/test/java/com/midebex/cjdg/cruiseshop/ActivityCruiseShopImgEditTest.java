/*
 * Checks the picture editor opened from the photo picker with an imgList of PhotoModel paths. In
 * the first test, a tap on the first picture starts the marking screen and a marked path is posted
 * back as an EventImgEdit event. Confirming must then return the list with that one path replaced.
 * The second test shows that with eight pictures the add cell asks the picker for just one more.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.displays.ActivityDisplaysImgMark;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Editing the chosen pictures, opened from the photo picker (PhotoSelectorActivity: "imgList", request 10003). */
public class ActivityCruiseShopImgEditTest extends ScreenTest {

    @Test
    public void aMarkedPictureReplacesTheOriginalInTheResult() throws Exception {
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (String path : new String[] {"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            PhotoModel p = new PhotoModel();
            p.setOriginalPath(path);
            photos.add(p);
        }
        Intent intent = new Intent(app, ActivityCruiseShopImgEdit.class).putExtra("imgList", photos);
        ActivityCruiseShopImgEdit screen = Robolectric.buildActivity(ActivityCruiseShopImgEdit.class, intent).setup().get();
        // The condition never holds, so this just lets the screen's queued work run for the full
        // wait before the pager is read.
        waitFor(1, () -> false);

        ViewGroup pager = screen.findViewById(R.id.view_pager);
        pager.getChildAt(0).findViewById(R.id.img).performClick();
        Intent mark = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDisplaysImgMark.class.getName(), mark.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", mark.getStringExtra("img_url"));
        // Posts the marked picture as the marking screen would, tagged with that screen's class
        // name. The wait after it lets the event be handled before the edit is confirmed.
        EventImgEdit edited = new EventImgEdit();
        edited.setImg("/sdcard/a-marked.jpg");
        EventUtil.sendMessage(edited, ActivityDisplaysImgMark.class.getName());
        waitFor(1, () -> false);
        shadowOf(screen).clickMenuItem(R.id.active_sure);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Only the first photo's path changes: a.jpg becomes a-marked.jpg while b.jpg stays at
        // index 1, so the order is kept.
        List<PhotoModel> result = (List<PhotoModel>) shadowOf(screen).getResultIntent().getSerializableExtra("photos");
        assertEquals("/sdcard/a-marked.jpg", result.get(0).getOriginalPath());
        assertEquals("/sdcard/b.jpg", result.get(1).getOriginalPath());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withEightPicturesTheAddCellOpensThePickerForTheNinth() throws Exception {
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            PhotoModel p = new PhotoModel();
            p.setOriginalPath("/sdcard/" + i + ".jpg");
            photos.add(p);
        }
        Intent intent = new Intent(app, ActivityCruiseShopImgEdit.class).putExtra("imgList", photos);
        ActivityCruiseShopImgEdit screen = Robolectric.buildActivity(ActivityCruiseShopImgEdit.class, intent).setup().get();
        waitFor(1, () -> false);

        RecyclerView strip = screen.findViewById(R.id.id_recyclerview_horizontal);
        // With eight pictures, the first cell of the strip is the add cell. A key_max of 1 is the
        // room left to reach nine.
        strip.getChildAt(0).findViewById(R.id.id_index_gallery_item_image).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("key_max", 0));
    }
}
