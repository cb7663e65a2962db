/*
 * Holds one label drawable placed on a PhotoSortrView. load picks a starting scale from the
 * drawable's intrinsic size and a start position with a small random offset. setPos clamps the
 * scale and turns a center point into an axis-aligned bounding box kept inside the view at the
 * left, right and bottom. containsPoint hit-tests against that box, and draw paints the drawable
 * into it, recording center, scale and angle in positionAndScale.
 */
package com.midebex.cjdg.display.edit;

import com.midebex.cjdg.function.guide.view.PositionAndScale;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class Img {

	private Drawable drawable;
	private PositionAndScale positionAndScale;
	
	private float maxScale;
	private float minScale;
	private int view_width;
	private int view_hight;
	
	/**
	 * Scale limits map the drawable's larger side to between 150 and 400 pixels.
	 */
	public static final int MIN_WIDHTANDHIGHT = 150;
	public static final int MAX_WIDHTANDHIGHT = 400;


	private float img_width;
	private float img_height;
	private float cx;
	private float cy;
	private float centerX;
	private float centerY;

	private float scaleX;
	private float scaleY;
	private float angle;
	private float scale;

	private boolean isRight;

	private Random random = new Random();

	public Img(Drawable drawable, PositionAndScale positionAndScale,
			int view_width, int view_hight, boolean isRight) {
		super();
		this.drawable = drawable;
		this.positionAndScale = positionAndScale;
		this.view_width = view_width;
		this.view_hight = view_hight;
		this.isRight = isRight;
	}

	public Img(Drawable drawable, int view_width, int view_hight,
			boolean isRight) {
		this(drawable, null, view_width, view_hight, isRight);
	}

	/**
	 * Passing true ignores any stored positionAndScale and computes fresh values. Example: a
	 * 200x100 drawable gets maxScale 2 and minScale 0.75; its height is under 150, so scale is
	 * 0.75. A 300x300 drawable fits neither branch, so it gets 1.7, which setPos clamps to
	 * maxScale 1.333.
	 */
	public void load(boolean flage) {
		img_width = drawable.getIntrinsicWidth();
		img_height = drawable.getIntrinsicHeight();
		if (positionAndScale == null || flage) {
			maxScale = img_width > img_height ? MAX_WIDHTANDHIGHT / img_width
					: MAX_WIDHTANDHIGHT / img_height;
			minScale = img_width > img_height ? MIN_WIDHTANDHIGHT / img_width
					: MIN_WIDHTANDHIGHT / img_height;
			if (img_width > MAX_WIDHTANDHIGHT
					|| img_height > MAX_WIDHTANDHIGHT) {
				scale = maxScale;
			} else if (img_width < MIN_WIDHTANDHIGHT
					|| img_height < MIN_WIDHTANDHIGHT) {
				scale = minScale;
			} else
				scale = 1.7f;
			// Example: view width 1000 and image width 200 give centerX 400 before the random
			// offset.
			centerX = (view_width - img_width) / 2;
			centerY = (view_hight - img_height) / 2;
			angle = 0;
			positionAndScale = new PositionAndScale();
		} else {
			centerX = positionAndScale.getXOff();
			centerY = positionAndScale.getYOff();
			scale = positionAndScale.getScale();
			angle = positionAndScale.getAngle();
		}
		// random offset so that newly added labels do not stack exactly
		int off = random.nextInt(70);
		setPos(centerX + off, centerY + off, scale, scale, angle);
	}

	public void unload() {
		drawable = null;
	}

	private float minX;
	private float minY;
	private float maxX;
	private float maxY;

	/**
	 * mUIMode is fixed to UI_MODE_ROTATE here, so both scale arguments come from the uniform
	 * getScale().
	 */
	public boolean setPos(PositionAndScale update) {
		return setPos(update.getXOff(),
				update.getYOff(),
				(mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0 ? update
						.getScaleX() : update.getScale(),
				(mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0 ? update
						.getScaleY() : update.getScale(), update.getAngle());
	}

	private int mUIMode = UI_MODE_ROTATE;

	private static final int UI_MODE_ROTATE = 1;
	private static final int UI_MODE_ANISOTROPIC_SCALE = 2;

	private boolean setPos(float centerX, float centerY, float scaleX,
			float scaleY, float angle) {
		if (scaleX > maxScale) {
			scaleX = maxScale;
		}
		if (scaleX < minScale) {
			scaleX = minScale;
		}
		// The box is cx wide and cy high, derived from scaleX alone. Example: a 200x100 image at
		// scale 0.75 gives cx 75 and cy 37.5, so center (450, 450) yields x 412.5 to 487.5 and y
		// 431.25 to 468.75.
		this.cx = img_width / 2 * scaleX;
		this.cy = img_height / 2 * scaleX;
		float ax, ay, bx, dy;
		ax = centerX - cx / 2;
		ay = centerY - cy / 2;
		bx = centerX + cx / 2;
		dy = centerY + cy / 2;

		// keep the bounds inside the view on the left, right and bottom
		if (ax < 0) {
			ax = 0;
			bx = this.cx;
		}
		if (bx > view_width) {
			bx = view_width;
			ax = view_width - this.cx;
		}
		if (dy > view_hight) {
			dy = view_hight;
			ay = view_hight - this.cy;
		}
		this.centerX = centerX;
		this.centerY = centerY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.angle = angle;
		minX = ax;
		minY = ay;
		maxX = bx;
		maxY = dy;
		// The result is always true, so setPositionAndScale always redraws.
		return true;
	}

	public boolean containsPoint(float touchX, float touchY) {
		// The test is inclusive and uses the unrotated box.
		return (touchX >= minX && touchX <= maxX && touchY >= minY && touchY <= maxY);
	}

	public void draw(Canvas canvas, boolean selected) {
		canvas.save();

		float cX = (maxX + minX) / 2;
		float cY = (maxY + minY) / 2;
		// After unload the drawable is null and nothing is painted.
		if (drawable != null) {
			drawable.setBounds((int) minX, (int) minY, (int) maxX, (int) maxY);
			// Stores the box center, load-time scale and angle so a later load(false) can restore
			// them.
			positionAndScale.set(cX, cY, scale, scale, scale, angle);
			canvas.translate(cX, cY);
			canvas.translate(-cX, -cY);
			drawable.draw(canvas);
			canvas.restore();
		}
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}

	/**
	 * PhotoSortrView.selectObject refreshes both sizes before a drag, so clamping uses the view's
	 * current size.
	 */
	public void setView_width(int view_width) {
		this.view_width = view_width;
	}

	public void setView_hight(int view_hight) {
		this.view_hight = view_hight;
	}

	public float getMinY() {
		return minY;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

}
