package com.midebex.cjdg.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.label.LabelModel;
import com.midebex.cjdg.label.LabelUtil;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tag layer over a display photo: a tag is placed where the user tapped, as the booth screen adds it (LabelUtil.addLabel). */
public class PictureTagLayoutTest extends ScreenTest {

    @Test
    public void placesATagAtTheTappedPointInsideThePhoto() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PictureTagLayout photo = new PictureTagLayout(screen);
        screen.setContentView(photo, new ViewGroup.LayoutParams(300, 200));
        shadowOf(Looper.getMainLooper()).idle();
        LabelModel tap = new LabelModel();
        tap.setPictureTagLayout(photo);
        tap.setStartX(240);
        tap.setStartY(190);
        tap.setDrawableRes(R.drawable.bg_label_tag);
        tap.setDescribeInfor("Shelf too low");
        LabelUtil.getInstance().addLabel(tap);

        PictureTagView tag = (PictureTagView) photo.getChildAt(0);
        assertEquals("Shelf too low", tag.getDescribeInfor());
        assertEquals(0.8f, tag.getScalX(), 0.001f);
        assertEquals(0.95f, tag.getScalY(), 0.001f);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) tag.getLayoutParams();
        assertEquals(240 - PictureTagView.getViewWidth(), at.leftMargin);    // right half: the tag ends at the point
        assertEquals(200 - PictureTagView.getViewHeight(), at.topMargin);    // kept inside the photo
    }
}
