/*
 * Hosts two pages in a ViewPager, TaskMsgeFragment at index 0 and CourseMsgFragment at index 1,
 * with a RadioGroup acting as tabs. The page listener and onCheckedChanged keep the pager and the
 * radio buttons in step in both directions. Both fragments use loading_view and viewpager
 * directly, and each compares getCurrentItem against its own index before calling finish.
 */
package com.midebex.cjdg.task.feedback;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseFragmentActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.LogUtile;

import java.util.ArrayList;
import java.util.List;

public class PagerMsgActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
	public View_Loading loading_view;
	public RadioGroup radio_button;
	public RadioButton task_rd, course_rd;
	ViewPager viewpager;
	List<Fragment> fragmentsList = new ArrayList<Fragment>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These findViewById calls rely on setContent having already made activity_pager_msg the
		// content view.
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		
		radio_button = (RadioGroup) findViewById(R.id.radio_button);
		task_rd = (RadioButton) findViewById(R.id.task_rd);
		course_rd = (RadioButton) findViewById(R.id.course_rd);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		radio_button.setVisibility(View.VISIBLE);
		taskFragment = new TaskMsgeFragment();
		courseFragment = new CourseMsgFragment();
		// The order of insertion fixes the page indexes that onPageSelected, onCheckedChanged and
		// both fragments depend on.
		fragmentsList.add(taskFragment);
		fragmentsList.add(courseFragment);
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager());
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
		radio_button.setOnCheckedChangeListener(this);
	}
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_pager_msg);
		title = "领取奖励";
	}


	TaskMsgeFragment taskFragment;
	CourseMsgFragment courseFragment;
	

	/**
	 * getItem returns the instances built in onCreate and never creates new ones.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragmentsList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentsList.get(position);
		}
	}

	/**
	 * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
	 * 
	 * 
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			LogUtile.LogE("arg0-------------", "" + position);
			// Checking a button that is already checked fires no change event, so this listener
			// and onCheckedChanged do not call each other in a loop.
			if (position == 0) {
				task_rd.setChecked(true);
			} else if (position == 1) {
				course_rd.setChecked(true);
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.task_rd:
			// Passing true animates the scroll, and onPageSelected then checks the button that is
			// already checked, which changes nothing.
			viewpager.setCurrentItem(0,true);
			break;
		case R.id.course_rd:
			viewpager.setCurrentItem(1,true);
			break;
		default:
			break;
		}
	}
	
}
