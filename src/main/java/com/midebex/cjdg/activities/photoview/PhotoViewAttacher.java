/*
 * Drives an image view's matrix from touch. update() fits the drawable centered and resets scale
 * to 1; pinch and double tap multiply both the matrix and scale by the same factor; drags move the
 * picture only while zoomed. Every change reaches the view through apply(). While zoomed, the
 * parent is asked not to intercept touches, so a pager cannot take the drag. After cleanup() the
 * view reference is null and touches are no longer handled.
 */
package com.midebex.cjdg.activities.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an image view zoomable: pinch to zoom (1x to 3x), drag to move a zoomed picture, double
 * tap to zoom in or back; a single tap clicks the view. cleanup() lets the view go.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	private static final float MAX_SCALE = 3f;

	private ImageView imageView;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	/**
	 * Zoom relative to the fitted size, where 1 means fitted; the pinch clamp and the double-tap
	 * rule keep it between 1 and MAX_SCALE.
	 */
	private float scale = 1f;

	public PhotoViewAttacher(ImageView imageView, Context context) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor is clamped so that scale times factor stays between 1 and 3: at scale
				// 2.5 a pinch factor of 1.5 becomes 3 / 2.5 = 1.2.
				float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
				scale *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				apply();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (scale > 1f) {
					matrix.postTranslate(-dx, -dy);
					apply();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// When zoomed, the factor undoes the zoom exactly (2.5 gives 0.4, back to 1); at
				// fitted size it doubles the zoom about the tap.
				float factor = scale > 1f ? 1f / scale : 2f;
				scale *= factor;
				matrix.postScale(factor, factor, e.getX(), e.getY());
				apply();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return PhotoViewAttacher.this.imageView != null && PhotoViewAttacher.this.imageView.performClick();
			}
		});
	}

	/** Fits the picture into the view; zoom starts again from there. */
	public void update() {
		Drawable d = imageView == null ? null : imageView.getDrawable();
		if (d == null || imageView.getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float fit = Math.min((float) imageView.getWidth() / d.getIntrinsicWidth(), (float) imageView.getHeight() / d.getIntrinsicHeight());
		matrix.reset();
		matrix.postScale(fit, fit);
		matrix.postTranslate((imageView.getWidth() - d.getIntrinsicWidth() * fit) / 2f, (imageView.getHeight() - d.getIntrinsicHeight() * fit) / 2f);
		scale = 1f;
		apply();
	}

	private void apply() {
		if (imageView != null) {
			imageView.setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A new touch at scale 1 refits first, which also clears any offset left from zooming back
		// out about a tap point.
		if (scale == 1f && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			update();
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(scale > 1f);
		}
		return true;
	}

	/** The view is let go: no more touch handling. */
	public void cleanup() {
		if (imageView != null) {
			imageView.setOnTouchListener(null);
			imageView = null;
		}
	}
}
