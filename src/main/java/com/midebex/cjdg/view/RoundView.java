/*
 * Draws a ring progress indicator: a full circle track, an arc sweeping clockwise from twelve
 * o'clock by init_angle degrees, and centred text. Attributes from the roundView styleable set the
 * sizes, colours, target angle, animation step and interval. setAngle either jumps straight to the
 * target or animates. When it animates, a daemon Timer ticks every interval_time ms and each tick
 * messages mhandler. mhandler then advances init_angle by add, updates the percentage text and
 * redraws, and cancels the timer once the sweep passes angle.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.R;

import java.util.Timer;
import java.util.TimerTask;

public class RoundView extends View {

    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private float radius;
    private float strokeWidth;
    private int color;
    private int circle_color;
    private int angle;
    private int init_angle;
    private int add;
    private long interval_time;
    private RectF oval2;
    private String text = "";
    boolean showText = true;
    private Timer timer;
    private int textSize;
    private int textColor;

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.roundView);
        // 获得属性
        strokeWidth = mTypedArray.getDimension(R.styleable.roundView_stroke_width, 10);
        color = mTypedArray.getColor(R.styleable.roundView_color, 0xffff0000);
        circle_color = mTypedArray.getColor(R.styleable.roundView_circle_color, 0xff888888);
        angle = mTypedArray.getInteger(R.styleable.roundView_angle, 0);
        radius = mTypedArray.getDimension(R.styleable.roundView_radius, 60);
        text = mTypedArray.getString(R.styleable.roundView_view_text);
        showText = mTypedArray.getBoolean(R.styleable.roundView_show_text, true);
        if (text == null) {
            text = "";
        }
        textColor = mTypedArray.getInteger(R.styleable.roundView_text_color, 0xff000000);
        textSize = mTypedArray.getDimensionPixelSize(R.styleable.roundView_text_size, 16);
        add = mTypedArray.getInteger(R.styleable.roundView_add_angle, 10);
        interval_time = mTypedArray.getInteger(R.styleable.roundView_interval_time, 50);

        mTypedArray.recycle();

        // Starting the sweep at the target makes the ring first draw fully filled, with no
        // animation.
        init_angle = angle;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawCircle(0, 0, radius, paint1);
        // After the translate the origin is the view's centre, so this square bounds the circle of
        // the given radius.
        oval2 = new RectF(-radius, -radius, radius, radius);
        // A start angle of -90 is the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval2, -90, init_angle, false, paint2);
        if (showText) {
            // The baseline is lowered by half the width of a "3" plus 3 px to roughly centre
            // digits vertically. Align.CENTER handles the horizontal centring.
            float textWidth = paint3.measureText("3");
            canvas.drawText(text, 0, textWidth / 2 + 3, paint3);
        }

    }

    private void init() {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(circle_color);
        paint1.setStrokeWidth(strokeWidth);
        paint1.setStyle(Paint.Style.STROKE);

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(color);
        paint2.setStrokeWidth(strokeWidth);
        paint2.setStyle(Paint.Style.STROKE);

        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(textColor);
        paint3.setTextSize(textSize);
        paint3.setTextAlign(Paint.Align.CENTER);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Updates both ring paints and redraws without requesting a new layout, so the measured size
     * stays as it was until the next layout pass.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint1.setStrokeWidth(strokeWidth);
        paint2.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setAngle(int angle, boolean boo) {
        this.angle = angle;
        if (boo) {
            init_angle = 0;
            // A cancelled Timer cannot schedule again, so any running animation is stopped and
            // replaced by a new daemon Timer.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer(true);
            // A new wrapper is scheduled on each call because a TimerTask can be scheduled only
            // once. The shared task field only runs through this wrapper. The first tick comes
            // after 50 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, 50, interval_time);
        } else {
            init_angle = angle;
            invalidate();
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint2.setColor(color);
        invalidate();
    }

    private void setInit_angle(int init_angle) {
        this.init_angle = init_angle;
        invalidate();
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // This runs on the timer thread, so the work is posted to mhandler instead of touching
            // the view here.
            Message message = Message.obtain();
            message.what = 1;
            mhandler.sendMessage(message);
        }
    };

    /**
     * Built without a Looper argument, this handler runs its messages on the thread that created
     * the view, which is where init_angle and text change.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (init_angle <= angle) {
                    // Steps add degrees and stops only once past angle, so the drawn sweep
                    // can end up to add over, e.g. step 10 and target 95 ends at 100.
                    init_angle += add;
                    setInit_angle(init_angle);
                    // Integer percent of a full turn, e.g. 180 degrees gives 50%. Past 363 degrees
                    // the result exceeds 100 (370 gives 102), so the text keeps its last value.
                    if (init_angle * 100 / 360 <= 100) {
                        text = init_angle * 100 / 360 + "%";
                    }

                } else {
                    timer.cancel();
                }

            }
        }
    };

    // getter setter 方法
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint3.setColor(textColor);
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint3.setTextSize(textSize);
        invalidate();
    }

    public int getAdd() {
        return add;
    }

    /**
     * add is read on every tick, so a new step applies to an animation that is already running.
     */
    public void setAdd(int add) {
        this.add = add;
    }

    public long getInterval_time() {
        return interval_time;
    }

    /**
     * interval_time is read only when setAngle schedules the timer, so a new period applies from
     * the next animated setAngle.
     */
    public void setInterval_time(long interval_time) {
        this.interval_time = interval_time;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getColor() {
        return color;
    }

    public int getAngle() {
        return angle;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Asks for a square of (radius + strokeWidth) * 2, e.g. radius 60 and stroke 10 give 140.
        // The ring's outer edge lies at radius + strokeWidth / 2, which leaves half a stroke spare
        // on each side. EXACTLY keeps the parent's size, while AT_MOST and UNSPECIFIED both take
        // this computed size.
        int with = (int) ((radius + strokeWidth) * 2);
        if (mode == MeasureSpec.AT_MOST) {
            size = with;
        } else if (mode == MeasureSpec.EXACTLY) {

        } else {
            size = with;
        }
        return size;
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int with = (int) ((radius + strokeWidth) * 2);
        if (mode == MeasureSpec.AT_MOST) {
            size = with;
        } else if (mode == MeasureSpec.EXACTLY) {

        } else {
            size = with;
        }
        return size;
    }


}
