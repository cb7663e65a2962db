/*
 * Draws a round dark badge with a ring and a label, and runs a countdown on the main thread's
 * handler. start resets the elapsed time and posts the tick runnable. Each tick adds updateTime to
 * elapsed and redraws, then either posts itself again or, once elapsed reaches totalTime, clears
 * running and calls the finish action. onDraw turns the fraction of time left into the ring's
 * sweep, measured clockwise from twelve o'clock. stop, and detaching from the window, cancel any
 * pending tick.
 */
package com.midebex.cjdg.view.count;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The launch screen's "skip" button: a ring around the word that runs down over the total time
 * (ms), redrawn every update time (ms). When the time is up the finish action runs once.
 */
public class CountdownView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int totalTime = 3000;
    private int updateTime = 50;
    private int elapsed;
    private boolean running;
    private Action onFinishAction;

    /**
     * Checking running first makes a tick that is still queued after stop do nothing. With the
     * defaults of 3000 ms and 50 ms, the action fires on the sixtieth tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsed += updateTime;
            invalidate();
            if (elapsed >= totalTime) {
                running = false;
                if (onFinishAction != null) {
                    onFinishAction.onAction();
                }
            } else {
                handler.postDelayed(this, updateTime);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#80000000"));
        ringPaint.setColor(Color.parseColor("#FF9800"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUpdateTime(int updateTime) {
        // Clamped to at least 1 ms so each tick moves elapsed forward; with 0, elapsed would never
        // reach totalTime.
        this.updateTime = Math.max(1, updateTime);
    }

    public void setOnFinishAction(Action onFinishAction) {
        this.onFinishAction = onFinishAction;
    }

    public void start() {
        // Removing any pending tick first keeps a second start from running two tick chains at
        // once, which would count down twice as fast.
        handler.removeCallbacks(tick);
        elapsed = 0;
        running = true;
        invalidate();
        handler.postDelayed(tick, updateTime);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40 dp square; resolveSize lets an exact or smaller size from the parent win.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the ring's rectangle by half the stroke width keeps the whole stroke inside
        // the view, so it isn't clipped at the edge.
        float half = ringPaint.getStrokeWidth() / 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, bgPaint);
        ringRect.set(getWidth() / 2f - radius + half, getHeight() / 2f - radius + half,
                getWidth() / 2f + radius - half, getHeight() / 2f + radius - half);
        // This is the fraction of time left, clamped to 0..1. For example, 750 ms elapsed of 3000
        // leaves 0.75, which is a 270 degree arc. A total of zero or less draws no arc.
        float left = totalTime <= 0 ? 0 : 1f - Math.min(1f, elapsed / (float) totalTime);
        canvas.drawArc(ringRect, -90, 360 * left, false, ringPaint);
        // Moving the baseline by half of descent plus ascent centres the glyphs vertically, rather
        // than sitting the baseline on the middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("跳过", getWidth() / 2f, y, textPaint);
    }
}
