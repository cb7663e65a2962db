/*
 * Builds a ViewPager in code and gives it an adapter that creates one guide fragment per position,
 * passing the index in the "pos" argument so each page knows which of the three it is. The screen
 * answers false to isRightScrollBack.
 */
package com.midebex.cjdg.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.MyActivity;

/**
 * The guide shown on the first start: three FragmentGuidePage pages ("pos" 0, 1, 2); the last
 * page's enter button opens the login screen.
 */
public class ActivityPageGuide extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		// FragmentPagerAdapter adds its fragments to the container by the container's id, so a
		// pager made in code needs a generated id before the adapter is set.
		pager.setId(android.view.View.generateViewId());
		setContentView(pager);
		// With this behavior only the page on screen is resumed; the neighbouring pages the pager
		// keeps loaded stay merely started.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public Fragment getItem(int position) {
				// getItem runs only when the fragment manager has no fragment for a position yet;
				// the index goes into the arguments bundle so it survives the fragment being
				// recreated.
				FragmentGuidePage page = new FragmentGuidePage();
				Bundle args = new Bundle();
				args.putInt("pos", position);
				page.setArguments(args);
				return page;
			}

			@Override
			public int getCount() {
				return 3;
			}
		});
	}

	@Override
	public boolean isRightScrollBack() {
		return false;
	}
}
