/*
 * Image view that hands its pinch, drag and double-tap gestures to a PhotoViewAttacher made in the
 * constructor. It refits the picture whenever its drawable or size changes. A tap with no click
 * listener closes the activity passed to setActivity.
 */
package com.midebex.cjdg.activities.photoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A zoomable picture (see PhotoViewAttacher). A tap clicks it; without a click listener the tap
 * closes the activity given by setActivity.
 */
public class PhotoView extends AppCompatImageView {

	private final PhotoViewAttacher attacher;
	private Activity activity;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoViewAttacher(this, context);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean performClick() {
		if (!hasOnClickListeners() && activity != null) {
			activity.finish();
			return true;
		}
		return super.performClick();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The superclass constructor can set a drawable from attributes before the attacher field
		// is assigned, so the field may still be null here.
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		attacher.update();
	}
}
