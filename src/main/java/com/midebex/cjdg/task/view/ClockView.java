/*
 * Draws a dial with two concentric arcs, sixteen labels "1k".."16k", tick marks, a centre bitmap
 * and a pointer bitmap that the user drags around. init derives the radii from the pointer bitmap
 * and the tick spacing from count_totle, and onDraw and onTouchEvent share item_angle,
 * padding_angle and point_angle. While the finger moves, point_angle follows it. On release it
 * snaps to a tick and checked_position is recomputed. Every touch event reports checked_position
 * through the callback and triggers a redraw. onMeasure asks for the outer diameter plus 20 px
 * unless an exact size is given.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.shopercenter.IntefacePointChangeCallback;

public class ClockView extends View {

	Paint paint_in;
	Paint paint_out;
	float width_in = 12;
	float width_out = 8;
	float radius_in = 200;
	float radius_out = 280;

	RectF oval_in;
	RectF oval_out;

	Paint pint_text;
	float textSize = 30;
	/**
	 * Number of ticks and labels. The spacing in init divides by count_totle - 1, so it must be at
	 * least 2.
	 */
	int count_totle = 16;
	float radius_text = 245;
	/**
	 * Label angle in half-degrees: onDraw multiplies it by PI/360, so -70 means 35 degrees.
	 */
	float text_angle = -70;

	Paint paint_small;
	float width_small = 20;

	Paint gray_Paint;
	Bitmap icon_centure;
	Bitmap icon_pointer;

	Paint gray_cicle;
	int item_angle = 0;
	float more_angle = 0;

	/**
	 * Pointer rotation in degrees from straight down, clockwise on screen. It starts at
	 * padding_angle, which lines it up with the first tick.
	 */
	float point_angle = 45;
	float padding_angle = 35;
	int checked_position = 0;// 选择的位置；

	public ClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint_in = new Paint();
		paint_in.setColor(getResources().getColor(R.color.earning_green_dark));
		paint_in.setStrokeWidth(width_in);
		paint_in.setAntiAlias(true);
		paint_in.setStyle(Style.STROKE);

		paint_out = new Paint();
		paint_out.setColor(getResources().getColor(R.color.earning_green_light));
		paint_out.setStrokeWidth(width_out);
		paint_out.setAntiAlias(true);
		paint_out.setStyle(Style.STROKE);

		icon_centure = BitmapFactory.decodeResource(getResources(), R.drawable.centure_icon_clock);
		icon_pointer = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_icon);
		// The field initializer values for the three radii are replaced here, so the inner arc
		// sits just outside the pointer's length.
		radius_in = icon_pointer.getHeight() + width_in;
		radius_out = radius_in + 80;
		radius_text = radius_in + 45;

		oval_in = new RectF(-radius_in, -radius_in, radius_in, radius_in);
		oval_out = new RectF(-radius_out, -radius_out, radius_out, radius_out);

		pint_text = new Paint();
		pint_text.setTextSize(textSize);
		pint_text.setStrokeWidth(1);
		pint_text.setColor(Color.BLACK);

		paint_small = new Paint();
		paint_small.setColor(getResources().getColor(R.color.earning_green_light));
		paint_small.setStrokeWidth(4);
		paint_small.setAntiAlias(true);

		gray_Paint = new Paint();
		gray_Paint.setColor(getResources().getColor(R.color.earning_gray));
		gray_Paint.setStrokeWidth(15);
		gray_Paint.setAntiAlias(true);

		gray_cicle = new Paint();
		gray_cicle.setColor(getResources().getColor(R.color.earning_gray));
		gray_cicle.setStrokeWidth(2);
		gray_cicle.setStyle(Style.STROKE);
		gray_cicle.setAntiAlias(true);

		// Splits the 290-degree sweep into 15 equal whole-degree gaps: 290 % 15 = 5 is dropped,
		// and item_angle = (290 - 5) / 15 = 19, so the ticks span 285 degrees.
		more_angle = 290 % (count_totle - 1);
		item_angle = (int) ((290 - more_angle) / (count_totle - 1));

		// Half of the dropped 5 degrees goes to each side, which makes padding_angle 37.5.
		padding_angle += more_angle / 2;
		point_angle = padding_angle;

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// All later drawing uses coordinates centred on the view, which is why the ovals and radii
		// in init are centred on 0,0.
		canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
		canvas.drawCircle(0, 0, radius_out + 4, gray_cicle);
		// The arc starts at 127.5 degrees and sweeps 285 degrees, to 52.5. This leaves the
		// 75-degree gap centred at the bottom.
		canvas.drawArc(oval_in, 125 + more_angle / 2, 290 - more_angle//
				, false, paint_in);
		canvas.drawArc(oval_out, 125 + more_angle / 2, 290 - more_angle//
				, false, paint_out);
		float text_width;
		float text_hight;
		for (int i = 0; i < count_totle; i++) {
			text_width = pint_text.measureText((i + 1) + "k", 0, ((i + 1) + "k").length());
			text_hight = pint_text.measureText("k", 0, "k".length());
			// Places each label with x = r * sin and y = r * cos of the half-degree angle. The
			// first label sits 35 degrees to the left of straight down, and each next one is 19
			// degrees further clockwise. The width of "k" serves as an approximate text height for
			// vertical centring.
			canvas.drawText((i + 1) + "k"//
					, (float) (radius_text * Math.sin(text_angle * (Math.PI / 360))) - text_width / 2
					, (float) (radius_text * Math.cos(text_angle * (Math.PI / 360))) + text_hight / 2//
					, pint_text);
			text_angle -= 2 * item_angle;
		}
		// text_angle is a field that the loop changed, so it is reset here or the next draw would
		// start where this one ended.
		text_angle = -70;
		// After the first 37.5-degree turn, sixteen ticks are drawn, each followed by a 19-degree
		// turn, which leaves the canvas turned 37.5 + 16 * 19 = 341.5 degrees.
		canvas.rotate(padding_angle, 0, 0);
		for (int i = 0; i < count_totle; i++) {
			canvas.drawLine(0, radius_in, 0, radius_in + width_small, paint_small);
			canvas.rotate(item_angle, 0, 0);
		}
		// Adding 37.5 - 19 = 18.5 degrees completes a full 360, so the centre bitmap and pointer
		// start from the unrotated orientation.
		canvas.rotate(padding_angle - item_angle, 0, 0);
		canvas.drawCircle(0, 0, icon_centure.getWidth() / 2, gray_Paint);
		canvas.drawBitmap(icon_centure, -icon_centure.getWidth() / 2//
				, -icon_centure.getHeight() / 2, paint_small);
		// The pointer is drawn below the centre and turned by point_angle. The rotation is then
		// undone so that later drawing is not affected.
		canvas.rotate(point_angle, 0, 0);
		canvas.drawBitmap(icon_pointer, -icon_pointer.getWidth() / 2//
				, icon_pointer.getWidth() / 2, paint_small);
		canvas.rotate(-point_angle, 0, 0);
		super.onDraw(canvas);
	}

	IntefacePointChangeCallback callback;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x;
		float y;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			// atan2 gives the touch direction from the +x axis. Subtracting 90 measures it from
			// straight down, in the same sense as canvas.rotate, so the pointer follows the
			// finger. The result lies in (-270, 90]: the lower-left quarter gives 0..90, the
			// lower-right gives -90..0, and the top half gives values from -270 to -90.
			point_angle = (float) (Math.atan2(y - getHeight() / 2, x - getWidth() / 2) * 180 / Math.PI) - 90;
			break;
		case MotionEvent.ACTION_MOVE:
			x = event.getX();
			y = event.getY();
			point_angle = (float) (Math.atan2(y - getHeight() / 2, x - getWidth() / 2) * 180 / Math.PI) - 90;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// snap the pointer to the nearest tick and work out the selected position
			if (point_angle >= 0) {
				point_angle += Math.round((point_angle - padding_angle) % item_angle / item_angle) * item_angle - (point_angle - padding_angle) % item_angle;
				if (Math.round((point_angle - padding_angle) % item_angle / item_angle) == 0) {
					checked_position = (int) ((point_angle - padding_angle) / item_angle) + 1;
				} else {
					checked_position = (int) ((point_angle - padding_angle) / item_angle) + 2;
				}

			} else {
				// Negative angles are measured the other way, from the last tick. For -60: (60 -
				// 37.5) % 19 = 3.5, which rounds down, so point_angle becomes -56.5. The
				// recomputed remainder is 0, so the else branch gives 16 - 1 = 15.
				point_angle += (-point_angle - padding_angle) % item_angle - Math.round((-point_angle - padding_angle)% item_angle / item_angle) * item_angle;
				if (Math.round((-point_angle - padding_angle) % item_angle / item_angle) == 1) {
					checked_position = count_totle - (int) ((-point_angle - padding_angle) / item_angle) + 1;
				} else {
					checked_position = count_totle - (int) ((-point_angle - padding_angle) / item_angle);
				}
			}
			break;
		}
		// Angles inside the bottom gap, between -37.5 and 37.5, are pushed out to the nearer end
		// tick. For example, 10 becomes 37.5.
		if (point_angle >= 0 && point_angle < padding_angle) {
			point_angle = padding_angle;
		}
		if (point_angle < 0 && point_angle > -padding_angle) {
			point_angle = -padding_angle;
		}
		// Down and move events also report, but checked_position only changes on up or cancel, so
		// they repeat the last selection.
		if (callback != null)
			callback.onPointChangeLiserner(checked_position);
		invalidate();
		// Consuming ACTION_DOWN is what makes the view receive the move and up events that follow.
		return true;
	}

	public void setOnPointChangeLiserner(IntefacePointChangeCallback callback2) {
		this.callback = callback2;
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
		// Under UNSPECIFIED and AT_MOST the dial's own size is used, and only EXACTLY takes
		// specSize.
		result = (int) (radius_out * 2 + 20);
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) (radius_out * 2 + 20);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		result = (int) (radius_out * 2 + 20);
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) (radius_out * 2 + 20);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}
}
