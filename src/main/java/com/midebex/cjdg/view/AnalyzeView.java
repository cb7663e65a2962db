/*
 * Draws a ring-shaped progress indicator: a full stroked circle, an overlaid arc whose sweep comes
 * from initUnFinishAngle, and a thin inner circle. init turns dip sizes into pixels and builds the
 * three stroke paints once. onDraw reads the shared radius, paints and angle on each redraw.
 * onMeasure sizes the view from the same radius and stroke width.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.util.UtileUse;

public class AnalyzeView extends View {

	Paint paint_finish, paint_unfinish;
	private Paint paint_gray;
	float strokeWidth;
	/**
	 * Outer ring radius and inner circle radius, both in pixels after init.
	 */
	private float radius, radius_inside;

	private RectF oval_finish;

	/**
	 * Sweep of the overlaid arc in degrees, measured from the top; zero until initUnFinishAngle is
	 * called, so only the full ring shows.
	 */
	private int angle_unfinish;

	Context context;

	public AnalyzeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		strokeWidth = UtileUse.dip2px(12);
		radius = UtileUse.dip2px(70);
		radius_inside = UtileUse.dip2px(58);

		paint_finish = new Paint();
		paint_finish.setAntiAlias(true);
		paint_finish.setColor(Color.parseColor("#5BB3EC"));
		paint_finish.setStrokeWidth(strokeWidth);
		paint_finish.setStyle(Paint.Style.STROKE);
		paint_unfinish = new Paint();
		paint_unfinish.setAntiAlias(true);
		paint_unfinish.setColor(Color.parseColor("#EB2F61"));
		paint_unfinish.setStrokeWidth(strokeWidth);
		paint_unfinish.setStyle(Paint.Style.STROKE);

		paint_gray = new Paint();
		paint_gray.setAntiAlias(true);
		paint_gray.setColor(Color.parseColor("#c9c9c9"));
		paint_gray.setStrokeWidth(UtileUse.dip2px(1));
		paint_gray.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Moves the origin to the view centre so the arcs and circle can be placed with
		// coordinates around zero.
		canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);

		// The bounding box is rebuilt on every draw and shifted by the left and top padding, which
		// keeps it centred with the inner circle drawn below.
		oval_finish = new RectF(-radius + getPaddingLeft(), -radius + getPaddingTop(), radius + getPaddingLeft(),
				radius + getPaddingTop());
		canvas.drawArc(oval_finish, -90, 360, false, paint_finish);

		// Drawn after the full ring so this arc paints over it.
		canvas.drawArc(oval_finish, -90, angle_unfinish, false, paint_unfinish);

		canvas.drawCircle(getPaddingLeft(), getPaddingTop(), radius_inside, paint_gray);

	}

	public void initUnFinishAngle(int angle) {
		this.angle_unfinish = angle;
		// invalidate schedules onDraw so the new sweep appears.
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = measureHeight(heightMeasureSpec);
		int width = measureWidth(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	// Uses the exact size when given, otherwise the ring's diameter plus padding
	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// With radius 140 px and stroke 24 px this gives 328 px plus padding; any mode other than
		// EXACTLY, including UNSPECIFIED, keeps this value.
		int result = (int) ((radius + strokeWidth) * 2 + getPaddingBottom() + getPaddingTop());
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) ((radius + strokeWidth) * 2 + getPaddingBottom() + getPaddingTop());
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}

		return result;
	}

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = (int) ((radius + strokeWidth) * 2 + getPaddingLeft() + getPaddingRight());
		if (specMode == MeasureSpec.AT_MOST) {
			result = (int) ((radius + strokeWidth) * 2 + getPaddingLeft() + getPaddingRight());
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

}
