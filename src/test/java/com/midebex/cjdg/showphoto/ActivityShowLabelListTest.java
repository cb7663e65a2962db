/*
 * Drives the tagged-photo pager with one served picture carrying one tag. It checks the counter,
 * that the tag is drawn over the loaded picture, and that tapping the tag opens
 * ActivityCustomLabel with the tag's id. The picture comes from the image pager test's helper, so
 * it is a real PNG on the local stub server.
 */
package com.midebex.cjdg.showphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.labeldetails.ActivityCustomLabel;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.view.PictureTagView;
import com.midebex.cjdg.view.largimg.LargeImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tagged photo pager, opened as TurnUtile.showPhotoLabelList opens it. */
public class ActivityShowLabelListTest extends ScreenTest {

    @Test
    public void showsThePictureWithItsTagsAndATagOpensItsLabel() throws Exception {
        LablesImgInfo shot = new LablesImgInfo();
        // The picture is 50 by 40 and is served from the test's own data folder through the shared
        // helper.
        shot.setUrl(ActivityShowImgListTest.picture(data.getRoot(), server.port(), "shelf.png", 50, 40));
        SingleLabelTagEntity tag = new SingleLabelTagEntity();
        tag.setTagName("Denim jacket");
        tag.setTagId("88");
        // Tag coordinates are passed as strings, the way the entity stores them.
        tag.setCoordX("0.2");
        tag.setCoordY("0.3");
        ArrayList<SingleLabelTagEntity> tags = new ArrayList<>();
        tags.add(tag);
        shot.setTags(tags);
        ArrayList<LablesImgInfo> lables = new ArrayList<>();
        lables.add(shot);
        // The list of LablesImgInfo goes in under the "lables" key with position 0, matching how
        // the caller opens this screen.
        Intent intent = new Intent(app, ActivityShowLabelList.class).putExtra("lables", lables).putExtra("position", 0);
        ActivityShowLabelList screen = Robolectric.buildActivity(ActivityShowLabelList.class, intent).setup().get();

        // The pager adds its page after setup, so the test waits for exactly one child before
        // reading the counter.
        assertTrue(waitFor(5, () -> screen.mViewPager.getChildCount() == 1));
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.pos_text)).getText().toString());
        View page = screen.mViewPager.getChildAt(0);
        // The test reads the tag layer only after the large view reports the picture loaded.
        assertTrue(waitFor(10, ((LargeImageView) page.findViewById(R.id.large_imageview))::hasLoad));
        ViewGroup layer = page.findViewById(R.id.img_parent);
        // The tag view is the last child of the img_parent layer, drawn above the picture and any
        // earlier children.
        PictureTagView tagView = (PictureTagView) layer.getChildAt(layer.getChildCount() - 1);
        // The tag's name becomes the describe text of its view.
        assertEquals("Denim jacket", tagView.getDescribeInfor());
        tagView.performClick();
        // Robolectric records the started intent instead of launching it, so the label screen can
        // be inspected without opening it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCustomLabel.class.getName(), next.getComponent().getClassName());
        // The "model" extra is a LabelTagModel whose id is the tag's id "88", so the tag id is
        // what carries over to the label screen.
        assertEquals("88", ((LabelTagModel) next.getSerializableExtra("model")).getId());
    }
}
