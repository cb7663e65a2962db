/*
 * Builds a tab strip of columns and a ViewPager whose pages are Ope_the_story_avtivity instances,
 * one per column, run inside this activity by a LocalActivityManager. onCreate starts
 * Task_getColumn, and getColumn then fills titleList, builds one RadioButton per column, attaches
 * the page listener and creates the pages, in that order. Checking a radio moves the indicator
 * image, scrolls the strip and selects the page. Selecting a page recolors the tab texts and
 * clicks the matching radio, so the tabs and pages stay in step. The lifecycle overrides forward
 * each stage to the embedded activities.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.midebex.cjdg.R;
import com.midebex.cjdg.common.View_Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启示故事
 */
public class View_Pager extends Activity implements View.OnClickListener {
	private ViewPager mViewPager;// 页卡内容
	private ImageView mImageView;// 动画图片
	/**
	 * Left edge of the last checked radio, where the next indicator slide starts.
	 */
	private float mCurrentCheckedRadioLeft;// 当前被选中的RadioButton距离左侧的距离

	private ArrayList<View> mViews;// Tab页面列表
	private RadioGroup myRadioGroup;
	LocalActivityManager manager = null;
	private LinearLayout layout;
	private HorizontalScrollView mHorizontalScrollView;// 上面的水平滚动View
	private ImageView im_op_fanhui;
	private LinearLayout titleLayout;
	private View_Loading loading_op_market;
	private LinearLayout no_content_1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.viewpager_main);
		loading_op_market = (View_Loading) findViewById(R.id.loading_op_market);
		loading_op_market.load();
		no_content_1 = (LinearLayout) findViewById(R.id.no_content_1);
		im_op_fanhui = (ImageView) findViewById(R.id.im_op_fanhui);
		im_op_fanhui.setOnClickListener(this);
		mImageView = (ImageView) findViewById(R.id.img1);
		// dispatchCreate has to run before getView starts any embedded activity; the lifecycle
		// overrides below keep forwarding each later stage to them.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		Task_static();
	}

	private List<Column> list = new ArrayList<Column>();
	private List<RadioButton> relist = new ArrayList<RadioButton>();

	/**
	 * Appends one map per column, holding the column's id and name, in list order; iniVariable
	 * relies on titleList and list having the same length and order.
	 */
	private void getTitleInfo() {
		Map<String, Object> map = null;
		map = new HashMap<String, Object>();
		for (int i = 0; i < list.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("id", list.get(i).id);
			map.put("title", list.get(i).name);
			titleList.add(map);
		}
	}

	/**
	 * Base for radio view ids, where radio i gets id 1000 + i. The check listener subtracts 1000
	 * and onPageSelected adds _id to convert between ids and page positions, so the two values
	 * must stay equal.
	 */
	private int _id = 1000;

	// 加载RadioGroup
	private void initGroup() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;

		titleLayout = (LinearLayout) findViewById(R.id.title_lay);
		layout = (LinearLayout) findViewById(R.id.lay);
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		mViewPager = (ViewPager) findViewById(R.id.pager);

		myRadioGroup = new RadioGroup(this);
		myRadioGroup.setBackgroundResource(R.color.common_text_color_button);
		myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(myRadioGroup);
		int lizhiwei = 0;
		// 判断标签栏数量 设置标签的大小
		if (titleList.size() > 5) {
			lizhiwei = screenWidth / 5;
		} else {
			lizhiwei = screenWidth / titleList.size();
		}

		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(lizhiwei, LinearLayout.LayoutParams.MATCH_PARENT, 17);

		// The indicator image takes the tab width and a height of 2 px, so it spans exactly one
		// tab.
		LinearLayout.LayoutParams layouImage = new LinearLayout.LayoutParams(lizhiwei, 2, 17);

		mImageView.setLayoutParams(layouImage);

		for (int i = 0; i < titleList.size(); i++) {

			final Map<String, Object> map = titleList.get(i);
			RadioButton radio = new RadioButton(this);
			if (i == 0) {
				radio.setChecked(true);
			}
			radio.setBackgroundResource(R.drawable.radiobtn_selector);
			radio.setButtonDrawable(android.R.color.transparent);
			radio.setLayoutParams(l);
			radio.setGravity(Gravity.CENTER);
			radio.setPadding(0, 15, 0, 15);
			radio.setBottom(R.drawable.tabhost_check);
			radio.setId(_id + i);
			// Titles longer than four characters are cut to three plus an ellipsis. A
			// five-character title keeps its first three characters, while a four-character title
			// is shown whole.
			if (map.get("title").toString().length() > 4) {
				String name = ("" + map.get("title")).substring(0, 3);
				radio.setText(name + "...");
			} else {
				radio.setText("" + map.get("title"));
			}
			radio.setTextColor(getResources().getColor(R.color.common_text_color_black));
			radio.setBackgroundResource(R.color.common_text_color_button);
			// The column map is kept as the tag, and relist holds the buttons in index order for
			// recoloring.
			radio.setTag(map);
			relist.add(radio);
			myRadioGroup.addView(radio);

		}
		myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Slides the indicator from the previously checked left edge to this radio's left,
				// where fill-after keeps it. It then shows the page with the same index and
				// scrolls the strip so the tab sits the rdo2 dimension from its left edge.
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = ((RadioButton) findViewById(radioButtonId));
				Map<String, Object> map = (Map<String, Object>) rb.getTag();
				AnimationSet _AnimationSet = new AnimationSet(true);
				TranslateAnimation _TranslateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, rb.getLeft(),
						0f, 0f);
				_AnimationSet.addAnimation(_TranslateAnimation);
				_AnimationSet.setFillBefore(true);
				_AnimationSet.setFillAfter(true);
				_AnimationSet.setDuration(300);
				mImageView.startAnimation(_AnimationSet);
				mViewPager.setCurrentItem(radioButtonId - 1000);
				mCurrentCheckedRadioLeft = rb.getLeft();
				mHorizontalScrollView.smoothScrollTo(
						(int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.rdo2), 0);
			}
		});

	}

	/**
	 * Starts the embedded activity under key id and returns its window's decor view for use as a
	 * page.
	 */
	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}
	private List<Map<String, Object>> titleList = new ArrayList<Map<String, Object>>();

	private void iniVariable() {
		mViews = new ArrayList<View>();
		for (int i = 0; i < titleList.size(); i++) {
			// Each page activity gets the column's id and name as extras: the id it fetches
			// articles with and the title it forwards on row taps.
			Intent intent1 = new Intent(View_Pager.this, Ope_the_story_avtivity.class);
			intent1.putExtra("id", list.get(i).id);
			intent1.putExtra("title", list.get(i).name);
			mViews.add(getView("View" + i, intent1));
		}
		mViewPager.setAdapter(new MyPagerAdapter());
	}

	public void Task_static() {
		Task_getColumn column = new Task_getColumn();
		column.execute(this);
	}

	public void getColumn(List<Column> res) {
		System.out.println("res = " + (res != null ? res.size() : 0));
		// A null or empty result only stops the spinner and shows no_content_1, leaving the strip
		// and pager unbuilt. Otherwise the order matters: initGroup needs titleList from
		// getTitleInfo and finds mViewPager, which iniListener and iniVariable then use.
		if (res != null && res.size() > 0) {
			this.list = res;
			getTitleInfo();
			initGroup();
			iniListener();
			iniVariable();
			mImageView.setVisibility(View.VISIBLE);
			mViewPager.setCurrentItem(0);
			// initGroup already checked the first tab; this gives it the highlight text color, as
			// onPageSelected does for later pages.
			relist.get(0).setTextColor(getResources().getColor(R.color.act_main_bg));
			no_content_1.setVisibility(View.GONE);
			loading_op_market.stop();
		} else {
			no_content_1.setVisibility(View.VISIBLE);
			loading_op_market.stop();
		}
	}

	private void iniListener() {
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	@Override
	public void onClick(View v) {
		if (v == im_op_fanhui) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		manager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		manager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.dispatchDestroy(isFinishing());
	}

	private class MyPagerOnPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int postion) {
			// Gives the selected page's tab the highlight color and the other tabs black. Clicking
			// the selected page's radio checks it, which runs the check listener to move the
			// indicator and scroll the strip.
			RadioButton radioButton = ((RadioButton) findViewById(_id + postion));
			for (int i = 0; i < titleList.size(); i++) {
				if (i == postion) {
					relist.get(i).setTextColor(getResources().getColor(R.color.act_main_bg));
					radioButton.performClick();
				} else {
					relist.get(i).setTextColor(getResources().getColor(R.color.common_text_color_black));
					radioButton.performClick();
				}
			}
		}
	}

	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * Pages are the prebuilt decor views in mViews. instantiateItem adds the view and returns
		 * it as its own key, isViewFromObject compares by identity, and destroyItem removes the
		 * view again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));// 删除页卡
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));// 添加页卡

			return mViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so restoreState has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
