/*
 * Draws a ring split into two arcs sized by a ratio, and on touch release tells a listener which
 * arc's angular range the finger was in. draw() computes geometry from the measured size and
 * stores the center and arc angles in fields; onClick() reads those same fields, so hit results
 * follow the latest draw. show() stores the ratio and invalidates to redraw.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyCircleResult extends ImageView {


    Paint paint = new Paint();

    float cx, cy;

    public static final int VALUE = 2;

    public MyCircleResult(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleResult(Context context) {
        this(context, null);
    }

    float start = -45;

    float p1s;// 第一部分起始角度
    float p1sweep;// 第一部分扫过的角度

    float p2s;// 第二部分起始角度
    float p2sweep;// 第二部分扫过的角度

    float process=0.5f;
    /**
     * 设定比例，重新绘制
     *
     * @param process
     */
    public void show(float process) {
        this.process = process;
        this.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        int saveId = canvas.save();
        float width = this.getMeasuredWidth();
        float height = this.getMeasuredHeight();
        // Leaves a 20 px margin; e.g. 200x200 gives outRadius 80, stroke 48, inRadius 56, so the
        // stroke, centered on inRadius, spans radii 32 to 80.
        float outRadius = Math.min(width, height)/2 - 20;// 外半径
        float strokeWidth = outRadius * 3/5;// 线宽
        float inRadius = outRadius - (strokeWidth / 2);// 内半径
        cx = width / 2;// 中心点x
        cy = height / 2;// 中心点y

        RectF arcrf = new RectF();
        arcrf.left = cx - inRadius; // 指定弧的左边位置
        arcrf.right = cx + inRadius; // 指定弧的右边位置
        arcrf.top = cy - inRadius; // 指定弧的上方位置
        arcrf.bottom = cy + inRadius; // 指定弧的下方位置

        // Angles run clockwise from the +x axis; part 1 is centered at 225° and part 2 at 45°,
        // each start moved 2° in and sweep cut 4° to leave gaps. With process 0.5: p1s 137,
        // p1sweep 176, p2s reset(-43)=317, p2sweep 176.
        float part1angle =  process*360;//第一部分角度
        float part2angle = 360 - part1angle;//第二部分角度
        p1s = reset(225 - part1angle/2 + 2);
        p1sweep = part1angle - 4;
        p2s = reset(45 - part2angle/2 + 2);
        p2sweep = part2angle - 4;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth); 		// 设置画笔粗细
        paint.setAntiAlias(true); 				// 指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        paint.setColor(Color.parseColor("#b2c16b"));
        canvas.drawArc(arcrf, p1s, p1sweep, false, paint); // 绘制圆弧

        paint.setColor(Color.parseColor("#b2c16b"));
        canvas.drawArc(arcrf, p2s, p2sweep, false, paint); // 绘制圆弧


        canvas.restoreToCount(saveId);
    }

    public MyCircleResult(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface MyCircleResultClickListener {
        public void onClick(boolean pass);
    }

    MyCircleResultClickListener listener;

    public void addClickListener(MyCircleResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release triggers a hit test; returning true for every event keeps the gesture
        // coming so ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onClick(event);
        }
        return true;
    }

    private void onClick(MotionEvent event) {
        if (listener != null) {
            float x = event.getX();
            float y = event.getY();
            float p2x = (x - cx);
            float p2y = (y - cy);
            // atan2 gives -180..180 in the same clockwise screen convention as drawArc; reset maps
            // it into 0..360 to compare with p1s and p2s.
            float angle = (float) Math.toDegrees(Math.atan2(p2y, p2x));
            angle = reset(angle);
            // true means part 1. With the 0.5 example, 225 is above 137 and not above 317, giving
            // true; 45 is neither above 137 nor below -47, giving false.
            if (angle > p1s) {
                if (p2s < 45) {
                    if (angle > p2s) {
                        listener.onClick(true);
                    } else {
                        listener.onClick(false);
                    }
                } else {
                    if (angle > p2s) {
                        listener.onClick(false);
                    } else {
                        listener.onClick(true);
                    }
                }
            } else if (angle < p1s + p1sweep - 360) {
                listener.onClick(true);
            } else {
                listener.onClick(false);
            }
        }
    }

    /**
     * Shifts by one turn only, enough for atan2 output and the start angles computed in draw.
     */
    private float reset(float a) {
        if (a < 0) {
            return a + 360;
        } else if (a > 360) {
            return a - 360;
        }
        return a;
    }

}
