package com.midebex.cjdg.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** The small animations of the main screen and of gold rewards. */
public class AnimationUtil {

	private final Animation animation;

	/** An animation loaded from an anim resource, set up with the chained calls below. */
	public AnimationUtil(Context context, int animRes) {
		animation = AnimationUtils.loadAnimation(context, animRes);
	}

	public AnimationUtil setInterpolator(Interpolator interpolator) {
		animation.setInterpolator(interpolator);
		return this;
	}

	public AnimationUtil setLinearInterpolator() {
		return setInterpolator(new LinearInterpolator());
	}

	public AnimationUtil setFillAfter(boolean fillAfter) {
		animation.setFillAfter(fillAfter);
		return this;
	}

	public void startAnimation(View view) {
		view.startAnimation(animation);
	}

	/** Turns the shortcut button by 45 degrees (open) or back (closed); it stays where it ends. */
	public static void Rotate(View view, boolean open) {
		RotateAnimation rotate = new RotateAnimation(open ? 0 : 45, open ? 45 : 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
	}

	/** The "+gold" text floats up and fades out, then hides. */
	public static void goldMove(Context context, final TextView textView) {
		textView.setVisibility(View.VISIBLE);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new TranslateAnimation(0, 0, 0, -UtileUse.dip2px(context, 60)));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(1200);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				textView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		textView.startAnimation(set);
	}

	/** Slides view down out of sight (from yFrom px) over duration ms. */
	public static void mainHide(View view, int yFrom, int duration, Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, yFrom,
				Animation.RELATIVE_TO_SELF, 1f));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(duration);
		if (listener != null) {
			set.setAnimationListener(listener);
		}
		view.startAnimation(set);
	}

	/** Slides view up into sight (back to yFrom px) over duration ms. */
	public static void mainShow(View view, int yFrom, int duration, Animation.AnimationListener listener) {
		view.setVisibility(View.VISIBLE);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1f,
				Animation.ABSOLUTE, yFrom));
		set.addAnimation(new AlphaAnimation(0f, 1f));
		set.setDuration(duration);
		if (listener != null) {
			set.setAnimationListener(listener);
		}
		view.startAnimation(set);
	}
}
