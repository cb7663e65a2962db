package com.midebex.cjdg.qa;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Q&A screen: the question list (FragmentQaList) under a title bar, as the page of a pager (the
 * list starts loading when the pager shows it: FragmentQaList.lazyLoad waits for the visible hint). Each refresh of the list
 * fetches the number of unread Q&A messages and posts it as an EventMessageRefresh.
 */
public class ActivityQaList extends BaseActivity implements IResponseCallback<Object> {

	/** Message type of the Q&A messages for TaskMessageCount. */
	private static final int QA_MESSAGE_TYPE = 5;

	/** The question tags, when a tag list was fetched for this screen. */
	public final List<InfoTags> tags = new ArrayList<>();

	private int containerId;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ViewPager container = new ViewPager(this);
		containerId = android.view.View.generateViewId();
		container.setId(containerId);
		root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name != null ? name : getContent(R.string.app_name));
		ViewPager pager = findViewById(containerId);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// FragmentQaList reads tagId, filterType and homeType from its arguments (absent ones stay null)
				Fragment fragment = new FragmentQaList();
				fragment.setArguments(getIntent().getExtras() != null ? new android.os.Bundle(getIntent().getExtras()) : new android.os.Bundle());
				return fragment;
			}

			@Override
			public int getCount() {
				return 1;
			}
		});
	}

	@Override
	public void onClick(android.view.View v) {
	}

	/** Fetches the unread message count; responseCallback posts it. */
	public void getMessageCount() {
		TaskMessageCount task = new TaskMessageCount();
		task.setServiceCode(2);
		task.setType(QA_MESSAGE_TYPE);
		task.setiResponseCallback(this);
		task.startTaskPool();
	}

	@Override
	public void responseCallback(int id, Object data) {
		EventMessageRefresh event = new EventMessageRefresh();
		event.setMessageCount(data instanceof Integer ? (Integer) data : 0);
		EventUtil.sendMessage(event, getClass().getName());
	}

	public void onTagsBack(List<InfoTags> result) {
		tags.clear();
		if (result != null) {
			tags.addAll(result);
		}
	}
}
