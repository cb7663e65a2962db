package com.midebex.cjdg.zxing.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager that tells its current size, so tag positions can be scaled to it.
 */
public class CustomerViewPager extends ViewPager {

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewpagerHeight() {
        return getHeight();
    }

    public int getViewpagerWidth() {
        return getWidth();
    }
}
