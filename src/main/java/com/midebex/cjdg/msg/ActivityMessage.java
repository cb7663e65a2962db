package com.midebex.cjdg.msg;

import android.view.View;
import android.view.ViewGroup;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.msg.huanxin.EMGroupChild;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: the message categories of FragmentMessage. Opened from the main screen's
 * message button, from reminders ("info") and, with a "shareMap" of chat users, from sharing.
 */
public class ActivityMessage extends BaseActivity {

	FragmentMessage fragmentMessage;
	/** The chat groups last loaded by TaskGetHuanXinGroupList. */
	public List<EMGroupChild> groups = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_message);
	}

	@Override
	public void initView() {
		setTitle("消息");
		ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		if (root.getId() == View.NO_ID) {
			root.setId(View.generateViewId());
		}
		fragmentMessage = new FragmentMessage();
		getSupportFragmentManager().beginTransaction().replace(root.getId(), fragmentMessage).commit();
	}

	@Override
	public void onClick(View v) {
	}

	public void onGroupDataReturn(List<EMGroupChild> result, boolean needClear) {
		if (needClear) {
			groups.clear();
		}
		if (result != null) {
			groups.addAll(result);
		}
	}
}
