package com.midebex.cjdg.forum;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Writes a forum post: its text (starting with the topic, when opened from one) and, when opened
 * with a recorded video, that video; sending posts it through TaskAddBbsForum.
 */
public class ActivitySendForum extends BaseActivity {

	/** Passed on as "classname" to the picture and video screens this one opens. */
	public static String classname = ActivitySendForum.class.getName();

	private EditText content;
	private TextView send;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		content = new EditText(this);
		content.setId(R.id.ed_content);
		content.setGravity(Gravity.TOP);
		content.setMinLines(5);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		send = new TextView(this);
		send.setId(R.id.send_bt);
		send.setText("发表");
		root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name != null ? name : "发帖");
		String topicName = getIntent().getStringExtra("topicName");
		if (!TextUtils.isEmpty(topicName)) {
			content.setText("#" + topicName + "# ");
			content.setSelection(content.getText().length());
		}
		send.setOnClickListener(this);
	}

	@Override
	public void onClick(android.view.View v) {
		if (v == send) {
			String text = content.getText().toString().trim();
			if (text.length() == 0) {
				ToastUtil.toast(this, "请输入内容");
				return;
			}
			send.setEnabled(false);
			new TaskAddBbsForum(this, text, "", "", "", "", 1, getIntent().getStringExtra("video_name")).execute();
		}
	}

	/** The answer to the post: "102" when it was published. */
	public void onResultback(String result) {
		send.setEnabled(true);
		if ("102".equals(result)) {
			ToastUtil.toast(this, "发表成功");
			ActivityForumList.needRefrash = true;
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, "发表失败");
		}
	}
}
