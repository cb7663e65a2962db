/*
 * Draws a two-colour ring over the image and turns a tap into a positive or passive callback. The
 * positive arc is centred on the upper left and the passive arc on the lower right, split by the
 * fraction passed to show. draw stores the centre and arc angles in fields that onClick reads
 * later, so hit testing follows the last drawn frame.
 */
package com.midebex.cjdg.function.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.midebex.cjdg.R;

public class MyCircleResult extends ImageView {

	/**
	 * Degrees trimmed from each end of both arcs, which leaves a 4-degree gap wherever the arcs
	 * meet.
	 */
	public static final int VALUE = 2;

	Paint paint = new Paint();

	float start = -45;
	float process = 0.5f;

	public MyCircleResult(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyCircleResult(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyCircleResult(Context context) {
		this(context, null);
	}

	/**
	 * process is the positive arc's share of the ring: 0.25 gives it 90 degrees.
	 */
	public void show(float process) {
		this.process = process;
		invalidate();
	}

	MyCircleResultClickListener listener;

	public void addClickListener(MyCircleResultClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		int index = canvas.save();

		float w = getMeasuredWidth();
		float h = getMeasuredHeight();
		// For a 200 by 200 view, r is 80 and the stroke width is 48. r then shrinks to 56, which
		// keeps the stroke's outer edge 20 pixels inside the view.
		float r = Math.min(w, h) / 2 - 20;

		float width = (r * 3 / 5);

		r = r - (width / 2);

		cx = w / 2;
		cy = h / 2;
		RectF rect = new RectF();
		rect.left = cx - r;
		rect.right = cx + r;
		rect.top = cy - r;
		rect.bottom = cy + r;

		// With process 0.5: p1 = 180, p1s = 137, p1sweep = 176, and p2s = reset(-43) = 317.
		float p1 = process * 360;
		float p2 = 360 - p1;

		// leave a small gap at both ends of each arc
		p1s = reset(225 - p1 / 2 + VALUE);
		p1sweep = p1 - VALUE * 2;
		p2s = reset(45 - p2 / 2 + VALUE);
		p2sweep = p2 - VALUE * 2;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width);
		paint.setAntiAlias(true);

		paint.setColor(getResources().getColor(R.color.guide_positive));
		canvas.drawArc(rect, p1s, p1sweep, false, paint);

		paint.setColor(getResources().getColor(R.color.guide_passive));
		canvas.drawArc(rect, p2s, p2sweep, false, paint);

		canvas.restoreToCount(index);
	}

	float p1s;
	float p1sweep;
	float p2s;
	float p2sweep;

	/**
	 * Wraps only once, which is enough for atan2 output and for the start angles that draw
	 * computes when process is between 0 and 1.
	 */
	private float reset(float f) {
		if (f < 0) {
			return f + 360;
		} else if (f > 360) {
			return f - 360;
		} else {
			return f;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			onClick(event);
			break;
		default:

			break;
		}
		// Consuming every event, ACTION_DOWN included, is what lets the view receive the later
		// ACTION_UP.
		return true;
	}

	float cx;
	float cy;

	private void onClick(MotionEvent event) {
		if (listener != null) {
			float x = event.getX();
			float y = event.getY();
			// atan2 of the offset from the drawn centre gives the tap angle in the same clockwise
			// canvas degrees as drawArc.
			float degress = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
			degress = reset(degress);
			// With the 0.5 angles, a tap at 180 degrees passes 137 and fails 317, so it counts as
			// positive. A tap at 0 fails 137 and is not below -47, so it counts as passive.
			if (degress > p1s) {
				if (p2s < 45) {
					if (degress > p2s) {
						listener.onClick(true); // positive
					} else {
						listener.onClick(false); // passive
					}
				} else {
					if (degress > p2s) {
						listener.onClick(false); // passive
					} else {
						listener.onClick(true); // positive
					}
				}
			} else if (degress < p1s + p1sweep - 360) {
				listener.onClick(true); // positive
			} else {
				listener.onClick(false); // passive
			}
		}

	}

	public interface MyCircleResultClickListener {
		void onClick(boolean positive);
	}

}
