// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// A photo view; a tap reports where on the photo it landed (0 to 1 across and down).
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class EasePhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private float mLastX;
    private float mLastY;

    public EasePhotoView(Context context) {
        super(context);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mPhotoTapListener != null) {
            float x = getWidth() > 0 ? mLastX / getWidth() : 0f;
            float y = getHeight() > 0 ? mLastY / getHeight() : 0f;
            mPhotoTapListener.onPhotoTap(this, x, y);
        }
        return super.onTouchEvent(event) || mPhotoTapListener != null;
    }
}
