/*
 * Everything is drawn in the coordinates of CameraManager's framing rect, which comes from the
 * screen's display metrics rather than from this view's size. The overlay therefore lines up with
 * that rect only when the view's origin is at the screen's origin. Each draw moves the sweeping
 * line and schedules the next redraw, so the animation runs for as long as the view keeps being
 * drawn.
 */
package com.midebex.cjdg.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.zxing.camera.CameraManager;

/**
 * The scanner's overlay: the screen darkened outside the scan frame, the frame's corners, and a
 * line sweeping down the frame.
 */
public class ScanBoxView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y position of the sweeping line; any value outside the frame sends it back to frame.top on
     * the next draw.
     */
    private int lineTop;

    public ScanBoxView(Context context) {
        super(context);
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint.setColor(Color.parseColor("#2FBD6C"));
        cornerPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Takes the colours from the layout, where it sets any (android:background stays the view's own). */
    public void initCustomAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // 0 is also the fallback when the attribute is absent, so a colour of 0 leaves the default
        // corner colour.
        int color = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "qrcv_cornerColor", 0);
        if (color != 0) {
            cornerPaint.setColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        // Without an initialised CameraManager nothing is drawn, not even the mask.
        Rect frame = manager != null ? manager.getFramingRect() : null;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Four mask bands leave the frame clear: full-width strips above and below it, and side
        // strips that span only the frame's height.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        // Each corner arm is an eighth of the frame width, e.g. 50 px for a 400 px frame; two arms
        // meet at each corner.
        int len = frame.width() / 8;
        canvas.drawLine(frame.left, frame.top, frame.left + len, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + len, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right - len, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - len, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right - len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - len, cornerPaint);
        // The line moves 6 px per draw and returns to the top once its previous position has
        // reached frame.bottom; with a top of 300 it is drawn at 300, 306, 312 and so on.
        lineTop = lineTop < frame.top || lineTop >= frame.bottom ? frame.top : lineTop + 6;
        canvas.drawLine(frame.left, lineTop, frame.right, lineTop, cornerPaint);
        // Only the frame area is redrawn every 20 ms, since the mask and the rest of the view do
        // not change.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
