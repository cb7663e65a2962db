package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.hyphenate.easeui.EaseConstant;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.msg.ChatDetailsInfo;

/**
 * A chat with a user or a group ("userId", "chatType" 1 single / 2 group, "NickName"; "share" with
 * "shareData" sends a share card first): the chat of ChatFragment.
 */
public class ChatActivity extends BaseActivity {

	ChatFragment chatFragment;
	String toChatUsername;
	/** The group's details (group chats only). */
	ChatDetailsInfo groupDetails;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_chat);
	}

	@Override
	public void initView() {
		toChatUsername = getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID);
		String nick = getIntent().getStringExtra("NickName");
		setTitle(nick != null ? nick : toChatUsername == null ? "" : toChatUsername);
		chatFragment = new ChatFragment();
		chatFragment.setArguments(getIntent().getExtras());
		FrameLayout container = (FrameLayout) findViewById(R.id.container);
		getSupportFragmentManager().beginTransaction().add(container.getId(), chatFragment).commit();
		if (getIntent().getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE) == EaseConstant.CHATTYPE_GROUP) {
			new TaskGetChatNumberNum(this, toChatUsername).execute();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Another chat replaces this one.
		String username = intent.getStringExtra(EaseConstant.EXTRA_USER_ID);
		if (username != null && !username.equals(toChatUsername)) {
			finish();
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
	}

	public void onChatGroupDetails(ChatDetailsInfo result) {
		groupDetails = result;
	}
}
