package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layer over a picture that holds its tags: addItem puts a tag with the given point mark and
 * text at a point of the layer, and keeps the point as fractions of the layer's size.
 */
public class PictureTagLayout extends RelativeLayout {

    public PictureTagLayout(Context context) {
        super(context);
    }

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureTagView addItem(int x, int y, int drawableRes, String describeInfor) {
        PictureTagView view = new PictureTagView(getContext(), PictureTagView.Direction.Left);
        view.setDescribeInfor(describeInfor);
        view.setLableLogo(drawableRes);
        view.setxPoint(x);
        view.setyPoint(y);
        if (getWidth() > 0 && getHeight() > 0) {
            view.setScalX(x * 1f / getWidth());
            view.setScalY(y * 1f / getHeight());
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Tags in the right half end at their point, so they stay inside the layer.
        params.leftMargin = x > getWidth() / 2 ? x - PictureTagView.getViewWidth() : x;
        params.topMargin = Math.max(0, Math.min(y, getHeight() - PictureTagView.getViewHeight()));
        addView(view, params);
        return view;
    }
}
