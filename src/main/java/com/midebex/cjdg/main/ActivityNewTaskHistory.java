/*
 * Shows the unfinished and finished task lists as two fragments on tabs. The fragments are created
 * once in an array that the adapter hands out. A search stores its text here and sends it to the
 * fragments already added; any fragment can read it later through getSearchText.
 */
package com.midebex.cjdg.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

/**
 * The task history: the unfinished and the finished tasks of the last months, on two tabs, with
 * a search over both.
 */
public class ActivityNewTaskHistory extends BaseActivity {

	ViewPager viewpager;
	TabLayout tab_layout;
	EditText search_text;
	/**
	 * Index decides the tab: 0 is the unfinished list and 1 the finished one, matching titles.
	 */
	final BaseFragment[] fragments = { new FragmentNewUnFinish(), new FragmentNewFinish() };
	final String[] titles = { "未完成", "已完成" };
	private String searchText = "";

	@Override
	public void setContent() {
		setContentView(R.layout.activity_new_task_history);
	}

	@Override
	public void initView() {
		setTitle("历史任务");
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		tab_layout = (TabLayout) findViewById(R.id.tab_layout);
		search_text = (EditText) findViewById(R.id.search_text);
		// With no behavior flag this adapter uses setUserVisibleHint and resumes every page it
		// keeps loaded, not only the page on screen.
		viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
		// The tab labels come from getPageTitle, so titles and fragments must stay the same
		// length.
		tab_layout.setupWithViewPager(viewpager);
		search_text.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				searchText = search_text.getText().toString().trim();
				for (BaseFragment fragment : fragments) {
					// Only added fragments get onSearch, because a fragment not yet attached has
					// no context or views to load into.
					if (fragment.isAdded()) {
						fragment.onSearch(searchText);
					}
				}
				return true;
			}
			return false;
		});
	}

	@Override
	public void onClick(View v) {
	}

	public String getSearchText() {
		return searchText;
	}

	/** The finished tab loads when first shown. */
	public boolean isFinishNeedRefresh() {
		return true;
	}

	/** The unfinished tab loads when first shown. */
	public boolean isUnFinishNeedRefresh() {
		return true;
	}
}
