/*
 * Shows a bottom-anchored dialog with three media actions (video, take pictures, pick pictures)
 * and a cancel row; tapping an action calls the matching OnMediaResAddCallback method, if one is
 * set, and then dismisses. The views are inflated in onCreate, so the hide and rename helpers do
 * nothing before the first show because their fields are still null. The hideView constructor
 * applies a hide while the views are being built.
 */
package com.midebex.cjdg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;

public class MediaResAddDialog extends Dialog {

	private View add_video;
	private View take_pictures;
	private TextView add_pictures;
	private View line1, line2;
	private Context context;
	private OnMediaResAddCallback onMediaResAddCallback;
	public void setOnMediaResAddCallback(
			OnMediaResAddCallback onMediaResAddCallback) {
		this.onMediaResAddCallback = onMediaResAddCallback;
	}

	public static interface OnMediaResAddCallback {

		void addVideoListener();

		void takePicturesListener();

		void addPicturesListener();

	}

	// 1: hide video, 2: hide take pictures, 3: hide picture list
	int hideView;

	public MediaResAddDialog(Context context) {
		this(context, R.style.MyDialogStyle);
		this.context=context;
	}

	public MediaResAddDialog(int hideView, Context context) {
		this(context, R.style.MyDialogStyle);
		this.context = context;
		this.hideView = hideView;
	}
	
	public MediaResAddDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * The context must be an Activity, since it is cast to one to read the screen width; for
	 * example, a 1080 px wide screen gives a 1026 px wide dialog. With bottom gravity, y lifts the
	 * dialog 10 dp above the bottom edge.
	 */
	private void initDialogSize(Context context) {
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.95); // 宽度可调整
		lp.gravity = Gravity.BOTTOM; // 可设置dialog的位置
		lp.y=ViewUtile.dp2px(10, context);
		window.setAttributes(lp);
	}

	private View initView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.media_res_add_dialog, null);
		add_video = view.findViewById(R.id.add_video);
		take_pictures = view.findViewById(R.id.take_pictures);
		add_pictures = (TextView) view.findViewById(R.id.add_pictures);
		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		View cancelView = view.findViewById(R.id.cancel);
		// Hiding the video row also hides line1, and hiding the picture list also hides line2, so
		// no divider is left beside a hidden row; hiding take pictures removes no divider.
		if (hideView ==1) {
			hideVideo();
		}else if (hideView ==2) {
			hidePicture();
		}else if (hideView ==3) {
			hidePicList();
		}
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		add_video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onMediaResAddCallback != null) {
					onMediaResAddCallback.addVideoListener();
				}
				MediaResAddDialog.this.dismiss();
			}
		});
		take_pictures.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onMediaResAddCallback != null) {
					onMediaResAddCallback.takePicturesListener();
				}
				MediaResAddDialog.this.dismiss();
			}
		});
		add_pictures.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onMediaResAddCallback != null) {
					onMediaResAddCallback.addPicturesListener();
				}
				MediaResAddDialog.this.dismiss();
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel dismisses first and then notifies only a callback that also implements
				// CanclCallBack; back-key and outside-touch cancels, enabled above, never reach
				// onCancledClick.
				MediaResAddDialog.this.dismiss();
				if (onMediaResAddCallback != null
						&& onMediaResAddCallback instanceof CanclCallBack) {
					((CanclCallBack)onMediaResAddCallback).onCancledClick();
				}
			}
		});
		return view;
	}

	/**
	 * Implement this instead of OnMediaResAddCallback to also hear taps on the cancel row.
	 */
	public static interface CanclCallBack extends OnMediaResAddCallback {

		public void onCancledClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initView(context));
		initDialogSize(context);
	}

	public void hidePicture() {
		if (take_pictures != null) {
			take_pictures.setVisibility(View.GONE);
		}
	}
	
	public void hidePicList () {
		if (add_pictures != null) {
			add_pictures.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Replaces the picture-list label with fixed text; like the hide helpers, it has no effect
	 * before the view exists.
	 */
	public void setPicListName() {
		if (add_pictures != null) {
			add_pictures.setText("文件管理器");
		}
	}
	
	public void hideAllDivider() {
		if (line1 != null) {
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		}
	}
	
	public void hideVideo() {
		if (add_video != null) {
			add_video.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		}
	}
}
