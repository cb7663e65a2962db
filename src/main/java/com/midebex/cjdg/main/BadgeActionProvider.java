/*
 * Builds the menu's message action view in code: a square icon with a red count badge at its
 * top-right, hidden at first. setIcon1, setText and dismissTv act only on views that
 * onCreateActionView has made. Calls made before that do nothing and are not stored.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * The message button of the main screen's menu (app:actionProviderClass of main_msg): an icon
 * with an unread count badge.
 */
public class BadgeActionProvider extends ActionProvider {

	private ImageView icon;
	private TextView badge;
	private View.OnClickListener listener;
	/**
	 * This value is put as the view's tag just before the listener runs, so one shared listener
	 * can tell callers apart.
	 */
	private int what;

	public BadgeActionProvider(Context context) {
		super(context);
	}

	@Override
	public View onCreateActionView() {
		Context context = getContext();
		// 48 dp converted to pixels; at density 2.0 this gives 96 px for both sides.
		int size = (int) (context.getResources().getDisplayMetrics().density * 48);
		FrameLayout layout = new FrameLayout(context);
		layout.setLayoutParams(new FrameLayout.LayoutParams(size, size));
		icon = new ImageView(context);
		icon.setScaleType(ImageView.ScaleType.CENTER);
		layout.addView(icon, new FrameLayout.LayoutParams(size, size));
		badge = new TextView(context);
		badge.setTextSize(10);
		badge.setTextColor(Color.WHITE);
		badge.setBackgroundColor(Color.RED);
		badge.setGravity(Gravity.CENTER);
		// The badge stays hidden until dismissTv(false).
		badge.setVisibility(View.GONE);
		layout.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		layout.setOnClickListener(v -> {
			if (listener != null) {
				// The tag is set only when a listener exists, so a tap before setOnClickListener
				// does nothing.
				v.setTag(what);
				listener.onClick(v);
			}
		});
		return layout;
	}

	public void setOnClickListener(int what, View.OnClickListener listener) {
		this.what = what;
		this.listener = listener;
	}

	public void setIcon1(int resId) {
		if (icon != null) {
			icon.setImageResource(resId);
		}
	}

	public void setText(String text) {
		if (badge != null) {
			badge.setText(text);
		}
	}

	/** Hides the badge when dismiss is true, else shows it. */
	public void dismissTv(boolean dismiss) {
		if (badge != null) {
			badge.setVisibility(dismiss ? View.GONE : View.VISIBLE);
		}
	}
}
