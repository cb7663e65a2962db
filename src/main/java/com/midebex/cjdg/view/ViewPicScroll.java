/*
 * Auto-scrolling image banner made of a ViewPager and a row of dot indicators. init must run
 * first: it inflates view_top_video and binds viewPager and points. refeshHead then supplies the
 * items and an adapter, rebuilds the dots and starts or stops scrolling. A handler message with
 * what 1 advances one page every time_long ms and reschedules itself, and window attach and detach
 * start and stop it. In infinite mode the adapter reports Integer.MAX_VALUE pages and maps each
 * page to an item by modulo. present holds the raw pager position, and each dot index is present %
 * list.size().
 */
package com.midebex.cjdg.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.ArrayList;
import java.util.List;

public class ViewPicScroll<T extends InfoHeadPic> extends RelativeLayout
		implements ViewPager.OnPageChangeListener {

	ViewPager viewPager;
	LinearLayout points;
	Activity act;
	/**
	 * Starts empty, so startAutoScroll and initRedPoint do nothing before refeshHead.
	 */
	List<InfoHeadPic> list = new ArrayList<InfoHeadPic>();

	HeadPicItemClickListener listener;
	int scanType;
	private boolean isImgSizeSetting = true; // 是否加载 w640 尺寸的图片
	private boolean isImgRound = false; // 是否修改图片为圆角

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (viewPager != null) {
					setCurentPage(viewPager.getCurrentItem() + 1);
					sendScrollMessage(time_long);
				}
				break;
			}
		}
	};
	/**
	 * Delay between automatic page turns, in milliseconds.
	 */
	long time_long = 5000;

	public ViewPicScroll(Context context) {
		super(context);
	}

	public ViewPicScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImgRound(boolean isImgRound) {
		this.isImgRound = isImgRound;
	}

	// true 加载 w640 尺寸的图片，false 加载原图
	public void setImgSizeSetting(boolean isImgSizeSetting) {
		this.isImgSizeSetting = isImgSizeSetting;
	}

	/**
	 * 设置滚动视图和指示点是否显示
	 */
	public void setViewShow(boolean show) {
		if (points != null && viewPager != null) {
			if (show) {
				points.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
			} else {
				points.setVisibility(View.GONE);
				viewPager.setVisibility(View.GONE);
			}
		}
	}

	public void init(Activity act, int scanType) {
		init(act, scanType, true, true);
	}

	/**
	 * audio gates auto-scroll: startAutoScroll only schedules when it is true.
	 */
	public void init(Activity act, int scanType, boolean infinite, boolean audio) {
		this.act = act;
		this.scanType = scanType;
		this.infinite = infinite;
		this.audio = audio;
		View view = act.getLayoutInflater().inflate(R.layout.view_top_video,
				null);
		addView(view);
		viewPager = (ViewPager) view.findViewById(R.id.viewpage);
		points = (LinearLayout) view.findViewById(R.id.points);
		if (UtileUse.isDeppon()) {
			LayoutParams paramsTag1 = (LayoutParams) points.getLayoutParams();
			// In isDeppon mode the dot row's bottom margin is dropped to 0.
			paramsTag1.bottomMargin = UtileUse.dip2px(0);
		}
		viewPager.addOnPageChangeListener(this);
	}

	public void init(Activity act) {
		init(act, 0);
	}

	public void refeshHead(List<T> list, PagerAdapter adapter) {
		if (list == null)
			return;
		// The raw cast stores the caller's list itself, so later changes to it are seen here.
		this.list = (List<InfoHeadPic>) (List) list;
		viewPager.setAdapter(adapter);
		present = 0;
		initRedPoint();
		// Zero or one item gives nothing to cycle through, so the timer is cancelled.
		if (list.size() <= 1) {
			stopAutoScroll();
		} else {
			startAutoScroll();
		}
	}

	public void refeshHead(List<T> list) {
		if (list == null)
			return;
		this.list = (List<InfoHeadPic>) (List) list;
		MyPagerAdapter adapter = new MyPagerAdapter(act, this.list);
		viewPager.setAdapter(adapter);
		present = 0;
		initRedPoint();
		if (list.size() <= 1) {
			stopAutoScroll();
		} else {
			startAutoScroll();
		}
	}

	public void isInfinite(boolean infinite) {
		this.infinite = infinite;
	}

	boolean infinite = true;

	public void isAudio(boolean audio) {
		this.audio = audio;
	}

	boolean audio = true;

	public void setItemClickListener(HeadPicItemClickListener listener) {
		this.listener = listener;
	}

	public HeadPicItemClickListener getItemClickListener() {
		return listener;
	}

	/**
	 * Builds one dot per item and highlights index present % list.size(). With an empty list the
	 * loop body never runs, so the modulo is never evaluated.
	 */
	void initRedPoint() {
		points.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			ImageView img = new ImageView(act);

			if (UtileUse.isDeppon()) {
				if (i == present % list.size())
					img.setBackgroundResource(R.drawable.deppon_shap_white_point);
				else
					img.setBackgroundResource(R.drawable.deppon_shap_half_white_point);
			} else {
				if (i == present % list.size())
					img.setBackgroundResource(R.drawable.deppon_shap_red_point);
				else
					img.setBackgroundResource(R.drawable.deppon_shap_white_point);
			}
			int dip2px = UtileUse.dip2px(7);
			if (UtileUse.isDeppon()) {
				dip2px = UtileUse.dip2px(5);
			}
			// Dots are 7dp square, or 5dp in isDeppon mode. The 7 side margins below are raw
			// pixels.
			points.addView(img, dip2px, dip2px);

			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
			layoutParams.leftMargin = 7;
			layoutParams.rightMargin = 7;
		}
	}

	class MyPagerAdapter<T extends InfoHeadPic> extends PagerAdapter {

		Context context;
		List<InfoHeadPic> pic_list;

		MyPagerAdapter(Context context, List<InfoHeadPic> list) {
			this.context = context;
			this.pic_list = list;

		}

		@Override
		public int getCount() {
			// With 3 items and infinite set, the pager sees Integer.MAX_VALUE pages, and page 7
			// maps to item 7 % 3 = 1.
			if (infinite) {
				if (pic_list.size() > 1)
					return Integer.MAX_VALUE;
				else if (pic_list.size() == 1) {
					return 1;
				} else {
					return 0;
				}
			} else {
				return pic_list.size();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container,
					pic_list.size() > 0 ? position % pic_list.size() : 0,
					object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position0) {

			// The page index is folded into the item range by modulo, so item views repeat around
			// the loop.
			int position = pic_list.size() > 0 ? position0 % pic_list.size() : 0;

			final InfoHeadPic pic = pic_list.get(position);

			final ImageView imageView = new ImageView(act);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			// scanType 0 crops to fill, -2 stretches to fill, and any other value fits inside.
			if (scanType == 0) {
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else if (scanType == -2) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			} else if (scanType == 3) {
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} else {
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}

			// isImgSizeSetting loads the img_w640 variant URL built by FileManager. isImgRound
			// switches to the shader loader with 10 as its extra argument.
			if (isImgSizeSetting) {
				if (isImgRound) {
					BitmapManager.loadroundBitmapByShader(act,
							FileManager.getPublicURL(pic.getPicPath(),
									FileManager.Type.img_w640), imageView, 10);
				} else {
					BitmapManager.loadPic(act,
							FileManager.getPublicURL(pic.getPicPath(),
									FileManager.Type.img_w640), imageView);
				}
			} else {
				if (isImgRound) {
					BitmapManager.loadroundBitmapByShader(act,
							pic.getPicPath(), imageView, 10);
				} else {
					BitmapManager.loadPic(act, pic.getPicPath(), imageView);
				}
			}

			container.addView(imageView);
			// The click listener gets the item index, not the pager page.
			imageView.setOnClickListener(new ViewListener(position));
			return imageView;

		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

	}

	public void startAutoScroll() {
		// Needs more than one item and audio set.
		if (list.size() > 1 && audio)
			sendScrollMessage(time_long);
	}

	public void stopAutoScroll() {
		if (handler != null)
			handler.removeMessages(1);
	}

	private void sendScrollMessage(long delayTimeInMills) {
		if (handler != null) {
			// Removing the pending message first keeps at most one tick queued, so repeated calls
			// restart the delay.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, delayTimeInMills);
		}
	}

	/**
	 * present is read back because the pager clamps the index. Without infinite, 3 items and page
	 * 2, asking for 3 leaves it at 2.
	 */
	public void setCurentPage(int present) {
		viewPager.setCurrentItem(present, true);
		this.present = viewPager.getCurrentItem();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	int present = 0;

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		int oldI = 0;
		int newI = 0;
		// The newly selected page goes into oldI and gets the highlighted drawable, while the
		// previous present goes into newI and gets the plain one. For example, present 4, position
		// 5 and 3 items give oldI 2 and newI 1.
		if (list.size() > 0) {
			oldI = position % list.size();
			newI = present % list.size();
		}
		present = position;

		// Returns early when dots have not been built for this index.
		if (points.getChildAt(oldI) == null)
			return;
		if (UtileUse.isDeppon()) {
			points.getChildAt(oldI).setBackgroundResource(
					R.drawable.deppon_shap_white_point);
			points.getChildAt(newI).setBackgroundResource(
					R.drawable.deppon_shap_half_white_point);
		} else {
			points.getChildAt(oldI).setBackgroundResource(
					R.drawable.deppon_shap_red_point);
			points.getChildAt(newI).setBackgroundResource(
					R.drawable.deppon_shap_white_point);
		}
	}

	/**
	 * Restarts the auto-scroll delay on each tap, then passes the stored index to the listener.
	 */
	private class ViewListener implements View.OnClickListener {

		private int position;

		ViewListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			startAutoScroll();
			if (listener != null) {
				listener.onHeadItemclick(position);
			}
		}
	}

	/**
	 * Applies the same scale and loading rules as the pager pages to an ImageView supplied by the
	 * caller, with click index i.
	 */
	public void bitmapLoad(ImageView pic_content, String picUrl, final int i) {
		// 显示图片的配置
		if (scanType == 0) {
			pic_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if (scanType == -2) {
			pic_content.setScaleType(ImageView.ScaleType.FIT_XY);
		} else if (scanType == 3) {
			pic_content.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else {
			pic_content.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		if (isImgSizeSetting) {
			if (isImgRound) {
				BitmapManager.loadroundBitmapByShader(act, FileManager
						.getPublicURL(picUrl, FileManager.Type.img_w640), pic_content, 10);
			} else {
				BitmapManager.loadPic(act, FileManager.getPublicURL(picUrl,
						FileManager.Type.img_w640), pic_content);
			}
		} else {
			if (isImgRound) {
				BitmapManager.loadroundBitmapByShader(act, picUrl, pic_content,
						10);
			} else {
				BitmapManager.loadPic(act, picUrl, pic_content);
			}
		}

		pic_content.setOnClickListener(new ViewListener(i));

	}
}
