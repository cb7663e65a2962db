/*
 * Draws five stars in equal cells across the width, each grey first and then gold clipped to the
 * part the mark covers, so 3.5 shows three full stars and half of the fourth. Touches are handled
 * only after setCanChangeMark(true). The touch x is turned into a mark and passed through
 * setStarMark, which clamps it, optionally rounds it up, redraws and informs the listener.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5. When marks may be changed, a touch sets the
 * mark from the touch point (whole stars only with setIntegerMark(true)) and tells the listener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Always between 0 and 5 once setStarMark has run.
     */
    private float starMark;
    private boolean canChangeMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public void setCanChangeMark(boolean canChangeMark) {
        this.canChangeMark = canChangeMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Clamped to 0..5, then rounded up when whole stars are wanted, so 2.3 becomes 3. The
        // listener is called on every set, including calls from code and not only touches.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size the bar asks for 24 dp per star: 120 x 24 dp, which is 240 x 48 px
        // at density 2.
        int defaultStar = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultStar * STAR_COUNT, widthMeasureSpec);
        int height = resolveSize(defaultStar, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChangeMark) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star owns a fifth of the width: at 500 px, cell = 100 and a touch at x = 230
            // gives 2.3. Down, move and up all update the mark, so dragging changes it live.
            float cell = getWidth() / (float) STAR_COUNT;
            setStarMark(cell <= 0 ? 0 : event.getX() / cell);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // Stars are square, so the smaller of cell width and view height sets their size; the 0.9
        // factor leaves a small gap around each star.
        float size = Math.min(cell, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, size / 2 * 0.9f);
            canvas.drawPath(starPath, emptyPaint);
            // The share of star i that is gold: with starMark 2.3, stars 0 and 1 get 1, star 2
            // gets 0.3, and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip starts at the star's left edge and covers fill times its width, so a
                // partial star fills from left to right.
                canvas.clipRect(cx - size / 2, 0, cx - size / 2 + size * fill, getHeight());
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.45f;
        // Ten points alternate between outer tips and inner corners at 0.45 of the radius, 36
        // degrees apart, starting straight up; y is subtracted because screen y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
