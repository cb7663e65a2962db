package com.midebex.cjdg.forum;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ForumClassifyInfo;
import com.midebex.cjdg.info.FourmInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum screen: the post list (FragmentForum) under a title bar, with the bar of post types
 * that the list hides while the keyboard is open. The bar (TaskGetUserInteractiontype) holds
 * "广场", which shows the square (FragmentForumSquare), and one entry a post type, which shows the
 * list of that type.
 */
public class ActivityForumList extends BaseActivity implements IResponseCallback<Object> {

	/** Set when a post was changed elsewhere: the list reloads when it shows again. */
	public static boolean needRefrash;
	/** "1": replies are addressed to the user's name, "0": to the nickname. */
	public static String nameType = "0";

	/** The post the user opened last, so its row can be updated on return. */
	public int click_pos = -1;
	/** The share channel of the post being shared, -1 when none is. */
	public int shareType = -1;
	/** The bar of post types. */
	public RelativeLayout data_type_select;
	/** The post types, when they were fetched for this screen. */
	public final List<ForumClassifyInfo> classifyList = new ArrayList<>();

	/** Unread forum messages, shown under the title. */
	public int messageCount;

	private int containerId;
	private FragmentForum fragmentForum;
	private FragmentForumSquare fragmentSquare;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		data_type_select = new RelativeLayout(this);
		data_type_select.setVisibility(View.GONE);
		root.addView(data_type_select, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		FrameLayout container = new FrameLayout(this);
		containerId = View.generateViewId();
		container.setId(containerId);
		root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name != null ? name : getContent(R.string.app_name));
		fragmentForum = new FragmentForum();
		fragmentForum.setOne(true);
		getSupportFragmentManager().beginTransaction().replace(containerId, fragmentForum).commit();
		getMessageCount();
		new TaskGetUserInteractiontype(this, 0).execute();
	}

	/** Shows the square (added the first time) in place of the post list. */
	private void showSquare() {
		if (fragmentSquare == null) {
			fragmentSquare = new FragmentForumSquare();
			fragmentSquare.setOne(true);
			getSupportFragmentManager().beginTransaction().add(containerId, fragmentSquare).hide(fragmentForum).commit();
		} else {
			getSupportFragmentManager().beginTransaction().show(fragmentSquare).hide(fragmentForum).commit();
		}
	}

	/** Shows the post list of one type (reloaded from its first page). */
	private void showType(int type) {
		if (fragmentSquare != null) {
			getSupportFragmentManager().beginTransaction().show(fragmentForum).hide(fragmentSquare).commit();
		}
		fragmentForum.setInteractionType(String.valueOf(type));
	}

	@Override
	public void onClick(android.view.View v) {
	}

	/** Fetches the number of unread forum messages (message type 0); responseCallback shows it. */
	public void getMessageCount() {
		TaskMessageCount task = new TaskMessageCount();
		task.setServiceCode(1);
		task.setType(0);
		task.setiResponseCallback(this);
		task.startTaskPool();
	}

	@Override
	public void responseCallback(int id, Object data) {
		messageCount = data instanceof Integer ? (Integer) data : 0;
		if (toolbar != null) {
			toolbar.setSubtitle(messageCount > 0 ? messageCount + "条新消息" : null);
		}
	}

	/** A page of posts loaded for this screen goes to its list. */
	public void onListBack(List<FourmInfo> list, boolean needClear) {
		if (fragmentForum != null) {
			fragmentForum.onListDataCallback(1, needClear, list);
		}
	}

	/** After a share: tells that it was shared. */
	public void showBackDialog() {
		new AlertDialog.Builder(this).setMessage("分享成功").setPositiveButton(android.R.string.ok, null).show();
	}

	public void onClassifyListBack(List<ForumClassifyInfo> result) {
		classifyList.clear();
		if (result != null) {
			classifyList.addAll(result);
		}
		LinearLayout bar = new LinearLayout(this);
		bar.addView(barEntry("广场", -1));
		for (ForumClassifyInfo info : classifyList) {
			bar.addView(barEntry(info.getName(), info.getType()));
		}
		HorizontalScrollView scroll = new HorizontalScrollView(this);
		scroll.addView(bar);
		data_type_select.removeAllViews();
		data_type_select.addView(scroll);
		data_type_select.setVisibility(classifyList.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private TextView barEntry(String name, final int type) {
		TextView entry = new TextView(this);
		entry.setText(name);
		entry.setPadding(30, 20, 30, 20);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type < 0) {
					showSquare();
				} else {
					showType(type);
				}
			}
		});
		return entry;
	}
}
