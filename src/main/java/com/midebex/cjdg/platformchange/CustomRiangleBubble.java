/*
 * Extends ViewGroup but only defers to the framework. onLayout is empty, so any child views get no
 * position. onMeasure and onDraw simply call the superclass. ViewGroup skips onDraw unless
 * setWillNotDraw(false) is called, and these constructors do not call it.
 */
package com.midebex.cjdg.platformchange;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CustomRiangleBubble extends ViewGroup {
    public CustomRiangleBubble(Context context) {
        super(context);
    }

    public CustomRiangleBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRiangleBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so any children added are never placed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement sizes only this view from the given specs and does not measure
        // any children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
