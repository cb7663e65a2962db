/*
 * Shows the home page head items as an endlessly looping image carousel with a row of page dots,
 * and opens the matching screen when an item is tapped. Call init with the fragment first;
 * refeshHead then copies the items into list_head, builds a new adapter and redraws the dots.
 * Every page position is reduced modulo the item count. A Handler message with what 1 advances one
 * page every time_long ms, and View_Main_Top_ViewPager turns a near-still touch into a click on
 * the page recorded by setPrimaryItem.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.opensthestory.Article;
import com.midebex.cjdg.opensthestory.PromotionsSpecialist_activity;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class View_Main_Top_Video extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	public static final String TAG = View_Main_Top_Video.class.getSimpleName();

	private List<HeadJson> list_head = new ArrayList<HeadJson>();

	@ViewInject(id = R.id.topass)
	TextView topass;

	Article article;

	public View_Main_Top_Video(Context context) {
		super(context);
	}

	public View_Main_Top_Video(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	View_Main_Top_ViewPager viewPager;
	LinearLayout points;
	View vp;
	Fragment_main fragment;
	View_Loading loading_view;

	/**
	 * Must run before refeshHead and onClick, which both use fragment; the inflated layout
	 * supplies the pager, the dot row and the loading view.
	 */
	public void init(Fragment_main fragment) {
		this.fragment = fragment;
		vp = fragment.getActivity().getLayoutInflater().inflate(R.layout.view_top_video, null);
		addView(vp);
		viewPager = (View_Main_Top_ViewPager) vp.findViewById(R.id.viewpage);
		points = (LinearLayout) vp.findViewById(R.id.points);
		loading_view = (View_Loading) vp.findViewById(R.id.loading_view_sssss);

		viewPager.setOnPageChangeListener(this);
	}

	MyPagerAdapter adapter;

	/**
	 * A null list or a detached fragment leaves the current pages untouched. One item or none
	 * stops scrolling, but nothing here restarts it; that is left to startAutoScroll or a touch.
	 */
	public void refeshHead(List<HeadJson> lists) {
		if (lists == null || fragment == null || fragment.getActivity() == null) {
			return;
		}
		if (lists.size() <= 1) {
			stopAutoScroll();
		}
		list_head.clear();
		list_head.addAll(lists);
		adapter = null;
		adapter = new MyPagerAdapter();
		viewPager.setAdapter(adapter);

		initRedPoint();
	}

	/**
	 * Adds one 20 by 20 pixel square per item with 7 pixel side margins. The first is translucent
	 * red to match page 0 and the rest translucent grey; onPageSelected recolours them later.
	 */
	void initRedPoint() {
		points.removeAllViews();
		for (int i = 0; i < list_head.size(); i++) {
			ImageView img = new ImageView(fragment.getActivity());
			if (i == 0) {
				img.setBackgroundColor(Color.argb(0x7a, 0xff, 0x0, 0x0));
			} else {
				img.setBackgroundColor(Color.argb(0x7a, 0x7a, 0x7a, 0x7a));
			}
			points.addView(img, 20, 20);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
			params.leftMargin = 7;
			params.rightMargin = 7;
		}
	}

	/**
	 * Delay between automatic page turns, in milliseconds.
	 */
	long time_long = 5000;

	public void startAutoScroll() {
		sendScrollMessage(time_long);
	}

	public void stopAutoScroll() {
		if (handler != null) {
			handler.removeMessages(1);
		}
	}

	/**
	 * Created with no Looper, so it runs on the thread that builds the view. Each what 1 message
	 * moves one page on and queues the next, forming the auto scroll loop.
	 */
	Handler handler = new Handler() {
		@Override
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
		};
	};

	/**
	 * Removing pending messages first keeps a single loop alive, so repeated calls only push the
	 * next turn back.
	 */
	private void sendScrollMessage(long delayTimeInMills) {
		if (handler != null) {
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, delayTimeInMills);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public void setCurentPage(int pos) {
		viewPager.setCurrentItem(pos, true);
	}

	/**
	 * Only the dot for position modulo the item count turns red; with 3 items, position 7 lights
	 * dot 1.
	 */
	@Override
	public void onPageSelected(int position) {

		int pos = 0;
		if (list_head.size() > 0) {
			pos = position % list_head.size();
		}

		for (int i = 0; i < list_head.size(); i++) {
			View v = points.getChildAt(i);
			if (v != null) {
				if (pos == i) {
					v.setBackgroundColor(Color.argb(0x7a, 0xff, 0x0, 0x0));
				} else {
					v.setBackgroundColor(Color.argb(0x7a, 0x7a, 0x7a, 0x7a));
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int bIndex, float positionOffset, int mScrollX) {
	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		// 近似无限的页数，用于循环滚动
		@Override
		public int getCount() {
			return list_head.size() > 0 ? Integer.MAX_VALUE : 0;
		}

		/**
		 * Passes the reduced index on and records the shown page so the pager can click it on a
		 * tap.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			int pos = 0;
			if (list_head.size() > 0) {
				pos = position % list_head.size();
			}
			super.setPrimaryItem(container, pos, object);
			viewPager.mCurrentView = (View) object;

		}

		/**
		 * Builds a fresh image for every position; with 3 items, position 5 shows item 2. The
		 * HeadJson is stored as the tag, which onClick reads back.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int pos = 0;
			if (list_head.size() > 0) {
				pos = position % list_head.size();
			}
			HeadJson m = list_head.get(pos);
			ImageView img = new MyImageView(fragment.getActivity());
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String url = FileManager.getPublicURL(m.getMainImg(), FileManager.Type.img_w500);
			BitmapManager.getFinalBitmap(fragment.getActivity()).display(img, url);

			container.addView(img);
			img.setTag(m);
			img.setOnClickListener(View_Main_Top_Video.this);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	class MyImageView extends ImageView {
		public MyImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public MyImageView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		public MyImageView(Context context) {
			super(context);
		}

		/**
		 * Any touch on a page restarts the auto scroll delay and keeps parents from intercepting.
		 * Returning false leaves the gesture to the pager.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			startAutoScroll();
			getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		}
	}

	/**
	 * Does nothing unless UtileUse.hasActivate passes. Otherwise it stops scrolling, logs the tap,
	 * then opens an article, activity or web page by mainType, with mainVideo as the link URL for
	 * type 4. Any other type loads course data asynchronously with this view passed along.
	 */
	@Override
	public void onClick(View v) {
		
		if(!UtileUse.hasActivate(fragment.getActivity())){
			return;
		}
		
		stopAutoScroll();
		HeadJson m = (HeadJson) v.getTag();
		new TaskAddOperationLog(fragment.getActivity(), "0", "首页主推", "22").execute();
		// 主推类型 2:文章,3:活动,4:链接,其他:课程
		if (m.getMainType() == 2) {
			Intent intent = new Intent(fragment.getActivity(), PromotionsSpecialist_activity.class);
			intent.putExtra("article_id", new StringBuilder(String.valueOf(m.getRelId())).toString());
			intent.putExtra("title", "文章");
			fragment.startActivity(intent);
		} else if (m.getMainType() == 3) {
			Intent intent = new Intent(fragment.getActivity(), ActivityActivitiesDetails.class);
			intent.putExtra("actId", new StringBuilder(String.valueOf(m.getRelId())).toString());
			fragment.startActivity(intent);
		} else if (m.getMainType() == 4) {
			Intent intent = new Intent(fragment.getActivity(), ActivityWebShow.class);
			intent.putExtra("name", m.getMainTitle());
			intent.putExtra("url", m.getMainVideo());
			fragment.startActivity(intent);
		} else {
			loading_view.load();
			
			new TaskGetCourse(fragment, m.getRelId(), this, m.getContentType()).execute();
		}
	}

	/**
	 * Receives the course result and stops the loading view started in onClick. Content type "1"
	 * opens the article screen and anything else the video screen; a null result shows a failure
	 * toast.
	 */
	public void getCourseInfo(CourseInfo result, String type) {
		loading_view.stop();
		if (result != null) {
			if("1".equals(type)){
				Intent intent = new Intent(fragment.getActivity(), ActivityCourseArticle.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", result);
				intent.putExtras(bundle);
				fragment.getActivity().startActivity(intent);
			}else{
				Intent intent = new Intent(fragment.getActivity(), VideoTaskActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", result);
				intent.putExtras(bundle);
				fragment.getActivity().startActivity(intent);
			}
			
		} else {
			ToastUtil.toast(fragment.getActivity(), "获取文章课程失败");
		}
	}
}
