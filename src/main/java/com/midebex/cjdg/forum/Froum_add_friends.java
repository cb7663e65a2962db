/*
 * Sets up a verification-message screen for adding a friend: it fills in the title, the send label
 * and the prompt text, and stores the starting text of lizhi_tianxie in yanzheng. Only the back
 * button has a click listener, and it closes the screen.
 */
package com.midebex.cjdg.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

public class Froum_add_friends extends MyActivity implements View.OnClickListener {

	ImageView im_forum_back;
	TextView tv_forum_title_name;
	TextView title_other_text;
	TextView lizhi_tianxie;
	TextView tianxie;

	String yanzheng;// 验证

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiye_cause);
	}

	@Override
	public void initView() {
		im_forum_back = (ImageView) findViewById(R.id.im_forum_back);
		im_forum_back.setOnClickListener(this);
		tv_forum_title_name = (TextView) findViewById(R.id.tv_forum_title_name);
		tv_forum_title_name.setText("验证信息");
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		title_other_text.setText("发送");
		tianxie = (TextView) findViewById(R.id.tianxie);
		tianxie.setText("对方需要你填写验证信息");

		lizhi_tianxie = (TextView) findViewById(R.id.lizhi_tianxie);
		// Read once during initView, so yanzheng holds the text present at layout time, not later
		// edits.
		yanzheng = lizhi_tianxie.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; im_forum_back is the only view registered with this listener.
		switch (v.getId()) {
		case R.id.im_forum_back:
			finish();
			break;

		default:
			break;
		}
	}

}
