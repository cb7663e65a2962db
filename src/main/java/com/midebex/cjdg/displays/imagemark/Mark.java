package com.midebex.cjdg.displays.imagemark;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One shape drawn on a picture by the image marking screen: a rectangle or an arrow in one colour, from the
 * point where the finger went down to where it is now. While its draw flag is set, a drag on ImageMark draws it.
 */
public class Mark {

    public enum Shape {
        RECT, ARROW
    }

    private final Shape shape;
    private int color;
    private boolean draw;
    private float startX, startY, endX, endY;
    private boolean placed;

    public Mark(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    /** Whether the mark has been drawn on the picture (it has a start and an end). */
    public boolean isPlaced() {
        return placed && (startX != endX || startY != endY);
    }

    void start(float x, float y) {
        startX = endX = x;
        startY = endY = y;
        placed = true;
    }

    void end(float x, float y) {
        endX = x;
        endY = y;
    }

    void offset(float dx, float dy) {
        startX += dx;
        endX += dx;
        startY += dy;
        endY += dy;
    }

    boolean contains(float x, float y, float slop) {
        RectF r = new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
        r.inset(-slop, -slop);
        return r.contains(x, y);
    }

    void draw(Canvas canvas, Paint paint, boolean selected) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(selected ? 8 : 5);
        if (shape == Shape.RECT) {
            canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY), paint);
        } else {
            canvas.drawLine(startX, startY, endX, endY, paint);
            double angle = Math.atan2(endY - startY, endX - startX);
            float head = 30;
            Path path = new Path();
            path.moveTo(endX, endY);
            path.lineTo((float) (endX - head * Math.cos(angle - Math.PI / 6)), (float) (endY - head * Math.sin(angle - Math.PI / 6)));
            path.moveTo(endX, endY);
            path.lineTo((float) (endX - head * Math.cos(angle + Math.PI / 6)), (float) (endY - head * Math.sin(angle + Math.PI / 6)));
            canvas.drawPath(path, paint);
        }
    }
}
