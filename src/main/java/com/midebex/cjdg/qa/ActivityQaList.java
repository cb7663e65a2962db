package com.midebex.cjdg.qa;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Q&A screen: the question list (FragmentQaList) under a title bar. Each refresh of the list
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
		FrameLayout container = new FrameLayout(this);
		containerId = android.view.View.generateViewId();
		container.setId(containerId);
		root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name != null ? name : getContent(R.string.app_name));
		getSupportFragmentManager().beginTransaction().replace(containerId, new FragmentQaList()).commit();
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
