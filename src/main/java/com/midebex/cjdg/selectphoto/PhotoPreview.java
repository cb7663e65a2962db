/*
 * Shows one picture scaled to fit inside a frame that fills its parent. loadImage hands the
 * picture's original path to BitmapManager, and click listeners are passed on to the inner image.
 */
package com.midebex.cjdg.selectphoto;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

/**
 * One page of the photo preview: the picture fitted into the screen.
 */
public class PhotoPreview extends FrameLayout {

    private final ImageView imageView;

    public PhotoPreview(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(PhotoModel photo) {
        BitmapManager.loadListPic(getContext(), photo.getOriginalPath(), imageView);
    }

    /**
     * A listener set on the preview is attached to the full-size ImageView instead of the frame,
     * so taps on the picture reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        imageView.setOnClickListener(l);
    }
}
