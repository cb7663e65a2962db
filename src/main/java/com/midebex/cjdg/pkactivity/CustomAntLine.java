/*
 * Draws a single dashed line through the middle of the view, horizontally or vertically, colored
 * by a three-stop gradient that runs from the start color through the center color to the end
 * color. initData reads the dash and gap lengths, stroke width, a solid color, the gradient colors
 * and the orientation from the DividerView styleable once at construction, and sets up one
 * reusable Paint. onDraw computes the end points from the current size and attaches a new gradient
 * on every draw.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

public class CustomAntLine extends View {

    /**
     * Only this value selects horizontal; any other orientation attribute value draws the line
     * vertically.
     */
    private int ORIENTATION_HORIZONTAL = 0;
    private Paint mPaint;
    int startColor = 0;
    int centerColor = 0;
    int endColor = 0;
    private int width;
    private int height;
    private int orientation;

    public CustomAntLine(Context context) {
        this(context, null);
    }

    public CustomAntLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAntLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initData(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private void initData(Context context, AttributeSet attrs, int defStyleAttr) {

        int realWidth;
        int realHeight;
        int lineWidth;
        int color;

        TypedArray ta;
        // Values are read by index within the DividerView styleable array, so each index stands
        // for whichever attribute sits at that position in the array.
        ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, 0);
        try {
            // dash length and gap
            realWidth = ta.getDimensionPixelSize(1, ViewUtile.dp2px(3.0F, context));
            // Defaults are a 3dp dash converted to pixels by ViewUtile.dp2px, a 5px gap, a 3px
            // stroke, and black for every color.
            realHeight = ta.getDimensionPixelSize(2, 5);
            lineWidth = ta.getDimensionPixelSize(3, 3);
            color = ta.getColor(4, Color.BLACK);

            startColor = ta.getColor(7, Color.BLACK);
            endColor = ta.getColor(6, Color.BLACK);
            centerColor = ta.getColor(0, Color.BLACK);

            orientation = ta.getInt(5, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle();
        }

        mPaint = new Paint();

        mPaint.setAntiAlias(true);//设置画笔抗锯齿
        // startColor can only be 0, which is fully transparent, when the attribute sets it so,
        // because its default is black; only in that case is the solid color applied to the paint.
        if (startColor == 0) {

            mPaint.setColor(color);
        }
        mPaint.setStyle(Paint.Style.STROKE);//设置空心


        mPaint.setStrokeWidth(lineWidth);//设置画笔宽度

        // The interval array alternates on and off lengths, so the paint draws realWidth pixels,
        // skips realHeight pixels and repeats, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{realWidth, realHeight}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float startX;
        float startY;
        float stopX;
        float stopY;

        // For a 200x10 view, horizontal runs from (0,5) to (200,5), and vertical runs from (100,0)
        // to (100,10).
        if (orientation == ORIENTATION_HORIZONTAL) { //水平
            startX = 0;
            startY = getHeight() * 0.5F;
            stopX = getWidth();
            stopY = startY;
        } else {
            startX = getWidth() * 0.5F;
            startY = 0;
            stopX = startX;
            stopY = getHeight();

        }

        // Null positions spread the three colors evenly at 0, 0.5 and 1 along the line, and CLAMP
        // holds the end colors beyond it; the gradient depends on the current size, so it is
        // rebuilt on each draw.
        LinearGradient linearGradient = new LinearGradient(startX, startY, stopX, stopY, new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        canvas.drawLine(startX, startY, stopX, stopY, mPaint);
    }


}
