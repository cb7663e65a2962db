/*
 * Lets the image view draw its picture first, then strokes a light grey rectangle on top of it.
 * The rectangle is inset by half the stroke width so the whole line stays inside the view.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with a thin light-grey frame around its picture.
 */
public class BorderImageview extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderImageview(Context context) {
        this(context, null);
    }

    public BorderImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#E5E5E5"));
        // The stroke width equals the display density, which is one dp, for example 3 px on a
        // 3.0-density screen.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so it is inset by half its width: with a 3 px stroke
        // the rectangle runs from 1.5 to width − 1.5.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }
}
