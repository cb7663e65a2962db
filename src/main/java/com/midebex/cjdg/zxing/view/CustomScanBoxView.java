/*
 * Adds a ScanBoxView child to this RelativeLayout, using the same XML attributes, but only after
 * the shared CameraManager has been set up and returns an instance.
 */
package com.midebex.cjdg.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.midebex.cjdg.zxing.camera.CameraManager;

public class CustomScanBoxView extends RelativeLayout {
	protected ScanBoxView mScanBoxView;
	protected CameraManager mPreview;
	public CustomScanBoxView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomScanBoxView(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
        CameraManager.init(context);
        mPreview = CameraManager.get();
        // If the camera manager gives no instance, no scan box is added and mScanBoxView stays
        // null.
        if(mPreview == null){
        	return;
        }
		mScanBoxView = new ScanBoxView(getContext());
		mScanBoxView.initCustomAttrs(context,attrs);
		// The layout params are built from this view's own attributes, so its layout_* values also
		// place the child.
		LayoutParams params = new LayoutParams(context,attrs);	
		addView(mScanBoxView, params);
	}


	/**
	 * Redraws only this container.
	 */
	public void drawViewfinder() {
		invalidate();
	}
}
