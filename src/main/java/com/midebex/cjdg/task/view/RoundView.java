/*
 * Draws a ring: a full circle in circle_color, an arc in color from the top that sweeps init_angle
 * degrees, and centred text. The constructor reads all settings from the roundView styled
 * attributes. setAngle either applies a target sweep at once or animates toward it. In the
 * animated case, a daemon Timer posts message 1 to mhandler, which raises init_angle by 10 degrees
 * per tick, shows it as a percentage, redraws, and cancels the timer once init_angle has passed
 * angle. onMeasure sizes the view from radius plus strokeWidth.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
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
	private RectF oval2;

	private float strokeWidth;
	private int color;
	private int circle_color;
	private int angle;
	private float radius;
	private String text = "";
	private int textColor;
	private int textSize;

	private int add;
	private long interval_time;

	/**
	 * The sweep currently drawn, while angle holds the target. They differ only while an animation
	 * runs.
	 */
	private int init_angle;

	private Paint paint3;

	public RoundView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.roundView);
		strokeWidth = array.getDimension(R.styleable.roundView_stroke_width, 10);
		color = array.getColor(R.styleable.roundView_color, Color.RED);
		circle_color = array.getColor(R.styleable.roundView_circle_color, Color.GRAY);
		angle = array.getInteger(R.styleable.roundView_angle, 0);
		radius = array.getDimension(R.styleable.roundView_radius, 100);
		text = array.getString(R.styleable.roundView_view_text);
		if (text == null)
			text = "";
		textColor = array.getInteger(R.styleable.roundView_text_color, Color.BLACK);
		textSize = array.getDimensionPixelSize(R.styleable.roundView_text_size, 16);
		add = array.getInteger(R.styleable.roundView_add_angle, 10);
		interval_time = array.getInteger(R.styleable.roundView_interval_time, 50);
		array.recycle();

		init_angle = angle;
		init();

	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
		canvas.drawCircle(0, 0, radius, paint1);
		// The oval is rebuilt on every draw from the current radius, so setRadius takes effect on
		// the next frame.
		oval2 = new RectF(-radius, -radius, radius, radius);
		// -90 degrees is the top of the circle, and a positive sweep runs clockwise.
		canvas.drawArc(oval2, -90, init_angle, false, paint2);

		// The width of "3" stands in for the text height. The baseline sits half of it plus 3 px
		// below the centre, and x 0 works because paint3 centres text.
		float text_hight = paint3.measureText("3");
		canvas.drawText(text, 0, text_hight / 2 + 3, paint3);
	}

	private void init() {
		paint1 = new Paint();
		paint1.setAntiAlias(true);
		paint1.setColor(circle_color);
		paint1.setStrokeWidth(strokeWidth);
		paint1.setStyle(Style.STROKE);

		paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setColor(color);
		paint2.setStrokeWidth(strokeWidth);
		paint2.setStyle(Style.STROKE);

		paint3 = new Paint();
		paint3.setColor(textColor);
		paint3.setTextSize(textSize);
		paint3.setTextAlign(Align.CENTER);
	}

	public void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		paint1.setStrokeWidth(strokeWidth);
		paint2.setStrokeWidth(strokeWidth);
		invalidate();
	}

	public void setAngle(int angle, boolean annimation) {
		this.angle = angle;
		if (annimation) {
			// An animated call always restarts from an empty ring. Any running timer is cancelled
			// so that two timers do not both post ticks.
			init_angle = 0;
			if (timer != null)
				timer.cancel();
			task = new TimerTask() {

				@Override
				public void run() {
					Message message = Message.obtain();
					message.what = 1;
					mhandler.sendMessage(message);
				}
			};
			timer = new Timer(true);
			// A TimerTask can be scheduled only once, which is why a fresh one is built above. The
			// first tick comes after 50 ms and the rest every interval_time ms, on the timer
			// thread. The task therefore posts to mhandler instead of touching the view.
			timer.schedule(task, 50, interval_time);
		} else {
			init_angle = angle;
			invalidate();
		}
	}

	TimerTask task = new TimerTask() {

		@Override
		public void run() {
			Message message = Message.obtain();
			message.what = 1;
			mhandler.sendMessage(message);
		}
	};
	private Timer timer;

	/**
	 * A no-argument Handler is bound to the looper of the thread that creates it, so handleMessage
	 * runs on the thread that built the view.
	 */
	Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// For a target of 95, the angle goes 0, 10, ..., 90, then 100, and the next tick
				// cancels, so the drawn sweep ends 5 degrees past the target. The text uses
				// integer division: 100 * 100 / 360 = 27, which shows "27%".
				if (init_angle <= angle) {
					init_angle += 10;

					setInit_angle(init_angle);
					// For a full 360, the step at 360 shows "100%". The step at 370 gives 102,
					// which is skipped, so the text never exceeds 100%.
					if (init_angle * 100 / 360 <= 100) {
						text = (init_angle * 100 / 360) + "%";
					}
				} else {
					// Messages already queued before the cancel still arrive and land here again,
					// and a repeated cancel has no further effect.
					timer.cancel();
				}
				break;

			default:
				break;
			}
		}

	};

	public void setColor(int color) {
		this.color = color;
		paint2.setColor(color);
		invalidate();
	}

	private void setInit_angle(int init_angle) {
		this.init_angle = init_angle;
		invalidate();
	}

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

	public void setAdd(int add) {
		this.add = add;
	}

	public long getInterval_time() {
		return interval_time;
	}

	public void setInterval_time(long interval_time) {
		// The animation reads interval_time only when it is scheduled, so a new value applies from
		// the next animated setAngle.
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

		int heightMeasureSpec2 = measureHeight(heightMeasureSpec);
		int widthMeasureSpec2 = measureWidth(widthMeasureSpec);
		setMeasuredDimension(widthMeasureSpec2, heightMeasureSpec2);

	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// The default size for UNSPECIFIED and AT_MOST is the diameter plus one stroke width on
		// each side. Only EXACTLY uses specSize.
		result = (int) ((radius + strokeWidth) * 2);
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) ((radius + strokeWidth) * 2);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		result = (int) ((radius + strokeWidth) * 2);
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) ((radius + strokeWidth) * 2);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

}
