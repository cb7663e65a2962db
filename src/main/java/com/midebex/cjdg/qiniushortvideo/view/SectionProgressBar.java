/*
 * Draws recording progress as a fill scaled to totalTime, with a white mark at each section end
 * and a green mark at firstPointTime until the saved length reaches it. Section ends are offsets
 * in milliseconds from the start, kept in the order added, and the last one is taken as the length
 * saved so far. While the state is START the fill grows by the time since setCurrentState and the
 * view redraws each animation frame; PAUSE stops this. Nothing is drawn while totalTime is 0 or
 * less.
 */
package com.midebex.cjdg.qiniushortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * The recording bar of the short-video recorder: the recorded sections up to totalTime, a mark
 * between sections, the minimum length (firstPointTime) and, while recording, the growing part.
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final Paint progressPaint = new Paint();
    private final Paint breakPaint = new Paint();
    private final Paint firstPointPaint = new Paint();
    /**
     * Each entry is an offset from the start, not a section length; removeLastBreakPoint drops the
     * newest one.
     */
    private final LinkedList<Long> breakPointTimes = new LinkedList<>();
    private long firstPointTime;
    private long totalTime;
    private State currentState = State.PAUSE;
    /**
     * Uptime at the last state change; under START it is the base of the growing part.
     */
    private long startedAt;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#FFC107"));
        breakPaint.setColor(Color.WHITE);
        firstPointPaint.setColor(Color.parseColor("#4CAF50"));
    }

    public void setFirstPointTime(long millis) {
        firstPointTime = millis;
        invalidate();
    }

    public void setTotalTime(Context context, long millis) {
        totalTime = millis;
        invalidate();
    }

    public void setCurrentState(State state) {
        currentState = state;
        // The clock is reset on every state change, PAUSE included, but only START reads it.
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void addBreakPointTime(long millis) {
        breakPointTimes.add(millis);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPointTimes.isEmpty()) {
            breakPointTimes.removeLast();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalTime <= 0) {
            return;
        }
        // Pixels per millisecond: a 600 px wide bar with totalTime 15000 gives 0.04, so 5000 ms
        // fills 200 px.
        float perMs = (float) getWidth() / totalTime;
        int h = getHeight();
        // The last offset is taken as the furthest one; with no offsets the saved length is 0.
        long recorded = breakPointTimes.isEmpty() ? 0 : breakPointTimes.getLast();
        long shown = recorded;
        if (currentState == State.START) {
            // e.g. 5000 saved plus 3000 ms since START gives 8000, capped at totalTime so the fill
            // never passes the right edge.
            shown = Math.min(totalTime, recorded + SystemClock.uptimeMillis() - startedAt);
            // Asks for another frame while recording so the fill keeps moving; under PAUSE no
            // redraw is scheduled here.
            postInvalidateOnAnimation();
        }
        canvas.drawRect(0, 0, shown * perMs, h, progressPaint);
        for (long t : breakPointTimes) {
            float x = t * perMs;
            // Each mark is 2 px wide and ends at its offset, so it sits just left of the section
            // end.
            canvas.drawRect(x - 2, 0, x, h, breakPaint);
        }
        // The minimum-length mark shows only until the saved sections reach it; the live growing
        // part does not count toward it.
        if (firstPointTime > 0 && recorded < firstPointTime) {
            float x = firstPointTime * perMs;
            canvas.drawRect(x - 2, 0, x, h, firstPointPaint);
        }
    }
}
