/*
 * ImageView that clips its image to a rounded rectangle and can stroke a rounded border around it.
 * onSizeChanged works out the radii and rectangles from the size, corner radius and border width.
 * onDraw shrinks the image inside an off-screen layer, masks it with the rounded path, then draws
 * the border on top. The corner and border setters take effect only at the next size change,
 * because the radii and rectangles are computed there.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.midebex.cjdg.R;

public class RoundCornerImageView extends AppCompatImageView {
	private int cornerRadius = 5;
	private boolean isBorder;
	private int borderWidth = 1;
	private Path path = new Path();
	private Paint paint = new Paint();
	/**
	 * Path.addRoundRect takes an x and a y radius for each of the four corners, hence eight
	 * values.
	 */
	private float[] borderRadii = new float[8];
	private float[] srcRadii = new float[8];
	private RectF borderRectF = new RectF();
	private RectF srcRectF = new RectF();
	private int borderColor = getResources().getColor(R.color.line_active_div);
	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private int width;
	private int height;

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public RoundCornerImageView(Context context) {
		this(context, null);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		calculateRadius();
		initBorderRectF();
		initSrcRectF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
		// Shrinks the image about its centre so it fits inside the border. For example, width 100
		// with borderWidth 2 scales by 96/100.
		canvas.scale(
				1f * (width - borderWidth * 2) / width,
				1f * (height - borderWidth * 2) / height,
				width / 2f,
				height / 2f);
		super.onDraw(canvas);
		paint.reset();
		path.reset();
		path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// DST_IN keeps layer pixels only where the filled rounded path covers them, so the image's
		// corners are cut away when the layer is restored.
		paint.setXfermode(xfermode);
		canvas.drawPath(path, paint);
		paint.setXfermode(null);
		canvas.restore();
		if (isBorder) {
			drawBorders(canvas);
		}
	}

	public void setCornerRadius(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	public void setBorder(int cornerRadius, int borderWidth, int borderColor) {
		this.isBorder = true;
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
		this.cornerRadius = cornerRadius;
	}

	private void drawBorders(Canvas canvas) {
		drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
	}

	private void drawRectFBorder(Canvas canvas, int strokeWidth, int color, RectF rectF, float radius[]) {
		initBorderPaint(strokeWidth, color);
		path.addRoundRect(rectF, radius, Path.Direction.CCW);
		canvas.drawPath(path, paint);
	}

	private void initBorderPaint(int strokeWidth, int color) {
		// The shared path still holds the mask shape from onDraw, so it is cleared before the
		// border outline is added.
		path.reset();
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
	}

	private void calculateRadius() {
		for (int i = 0; i < borderRadii.length; i++) {
			borderRadii[i] = cornerRadius;
			srcRadii[i] = cornerRadius - borderWidth / 2f;
		}
	}

	/**
	 * The stroke is centred on this rectangle, so insetting by half its width keeps the whole
	 * border inside the view.
	 */
	private void initBorderRectF() {
		borderRectF.set(
				borderWidth / 2f,
				borderWidth / 2f,
				width - borderWidth / 2f,
				height - borderWidth / 2f);
	}

	private void initSrcRectF() {
		srcRectF.set(
				0,
				0,
				width,
				height);
	}
}
