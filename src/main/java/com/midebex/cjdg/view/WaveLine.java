/*
 * Draws a single stroked line chart from a list of floats, scaled vertically into a band maxHeight
 * pixels tall, with corners rounded by a CornerPathEffect. setData stores the values and colour,
 * clears the path and asks for a redraw; onDraw then spreads the points across the view width and
 * adds them to the path.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.Collections;
import java.util.List;

public class WaveLine extends View {

    private Paint paint;
    private Path path;
    private Paint mTextPaint;
    /**
     * Null until setData, and onDraw draws nothing while it is null.
     */
    private List<Float> point;

    /**
     * x of the first point only; the other points sit at i * scale.
     */
    float xPoint = 10;
    int scale = 20;
    /**
     * Height in pixels of the drawing band: the smallest value is drawn at y = maxHeight and the
     * largest at y = 0.
     */
    float maxHeight = 70;


    public WaveLine(Context context) {
        super(context);
        init();
    }

    public WaveLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        path = new Path();
        mTextPaint = new Paint();
        mTextPaint.setTextSize(36);
        mTextPaint.setColor(getResources().getColor(R.color.black));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(getResources().getColor(R.color.bg_title_red));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtile.dp2px(3, getContext()));
        //创建pathEffect对象
        CornerPathEffect cornerPathEffect = new CornerPathEffect(50);
        //设置pathEffect属性
        paint.setPathEffect(cornerPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (point != null) {
            // Horizontal step between points. Example: width 300 with 4 points gives scale 100 and
            // x positions 10, 100, 200, 300. Math.max avoids dividing by zero for a single point.
            scale = getWidth() / Math.max(1, point.size() - 1);

            // Collections.min throws on an empty list, so setData needs at least one value.
            float min = Collections.min(point);
            float percent = Collections.max(point) - min;
            // Example with values 2, 5 and 8: min is 2, the range is 6 and bs is 70/6 ≈ 11.67, so
            // 5 is drawn at y = 70 − 35 = 35. Flat data gives bs 0, which puts every point at y =
            // maxHeight.
            float bs = percent == 0 ? 0 : maxHeight / percent;

            for (int i = 0; i < point.size(); i++) {
                if (i == 0) {
                    float data = bs * (point.get(0) - min);
                    float yPoint = maxHeight - data;
                    path.moveTo(xPoint, yPoint);
                } else if (i < point.size()-1) {
                    float data = bs * (point.get(i) - min);
                    float yPoint = maxHeight - data;
                    path.lineTo(i * scale, yPoint);
                } else if (i == point.size()-1){
                    float data = bs * (point.get(i) - min);
                    float yPoint = maxHeight - data;
                    path.lineTo(i * scale, yPoint);
                }
            }

            canvas.drawPath(path, paint);
        }
    }

    /**
     * The given colour replaces the default red. invalidate only schedules a draw, so the path
     * reset after it still happens before onDraw rebuilds the path.
     */
    public void setData(List<Float> data, int color) {
        this.point = data;
        paint.setColor(color);
        invalidate();
        path.reset();
    }
}
