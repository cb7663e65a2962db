package com.midebex.cjdg.main.message;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.msg.ActivityMessageList;

/**
 * The system messages: the message centre's "system" list (ActivityMessageList), opened in its
 * place.
 */
public class Activity_Sys_Message extends BaseActivity {

	@Override
	public void setContent() {
	}

	@Override
	public void initView() {
		Intent intent = new Intent(this, ActivityMessageList.class);
		intent.putExtra("sortType", "system");
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
	}
}
