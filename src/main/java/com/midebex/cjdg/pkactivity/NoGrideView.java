/*
 * A GridView that expands to show every row at full height instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不可滑动的GridView
 */
public class NoGrideView extends GridView {

    public NoGrideView(Context context) {
        super(context);
    }

    public NoGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoGrideView(Context context, AttributeSet attrs, int defStyleAttr)   {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //强制设置MeasureSpec的模式为MeasureSpec.AT_MOST，值为int最大值的1/4
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // A very large AT_MOST height lets GridView measure all its rows; shifting right by 2
        // keeps the size within MeasureSpec's size bits.
        super.onMeasure(widthSpec, heightSpec);
    }
}
