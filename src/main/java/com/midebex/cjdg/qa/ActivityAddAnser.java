/*
 * Builds the answer form in code (title bar, multi-line text box, submit label), checks the text
 * and hands it to TaskAddBbsAnswer together with this activity; onAddAnserBack takes the task's
 * result. The submit label stays disabled from the click until that reply, so one answer is in
 * flight at a time.
 */
package com.midebex.cjdg.qa;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Answers the question given as "qId": the text is sent through TaskAddBbsAnswer; when it was taken,
 * the question lists reload (EventQaRefreshList) and the screen closes.
 */
public class ActivityAddAnser extends BaseActivity {

	private EditText content;
	private TextView send;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		// initView attaches the click listener to send, so these views must be built here before
		// initView runs.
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
		send.setText("提交");
		send.setPadding(30, 20, 30, 20);
		root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	public void initView() {
		setTitle("回答");
		send.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == send) {
			// Trimming makes input of only spaces count as empty; it is refused with a toast and
			// nothing is sent.
			String text = content.getText().toString().trim();
			if (text.length() == 0) {
				ToastUtil.toast(this, "请输入内容");
				return;
			}
			// Disabled until onAddAnserBack enables it again, so repeated taps cannot start a
			// second task for the same text.
			send.setEnabled(false);
			// A missing qId extra reaches the task as null.
			new TaskAddBbsAnswer(getIntent().getStringExtra("qId"), text, "", this).execute();
		}
	}

	public void onAddAnserBack(BbsAnswerInfo result) {
		send.setEnabled(true);
		// A null result and one whose isReturnResult is false both count as failure; the screen
		// stays open with the text kept for another try.
		if (result != null && result.isReturnResult()) {
			ToastUtil.toast(this, "回答成功");
			// Sent before finish, with this class's name as the sender.
			EventUtil.sendMessage(new EventQaRefreshList(), getClass().getName());
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, "回答失败");
		}
	}
}
