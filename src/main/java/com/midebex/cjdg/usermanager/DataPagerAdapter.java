/*
 * Serves a fixed list of prebuilt views as ViewPager pages. The page count comes from the list,
 * each page's key object is the view itself, and pages are attached to or detached from the pager
 * container when it asks.
 */
package com.midebex.cjdg.usermanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The pages of the user-management search pager: ready-made views (each a SwipeRefreshLayout holding a list). */
public class DataPagerAdapter extends PagerAdapter {

	private final List<? extends View> views;

	public DataPagerAdapter(List<? extends View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		// The view is added only when it has no parent, so a page that is still attached is not
		// added a second time, which would make addView throw.
		if (v.getParent() == null) {
			container.addView(v);
		}
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
