/*
 * Screen for typing a verification note and sending a friend request to the account passed in the
 * "loginName" extra.
 */
package com.midebex.cjdg.main.message.content;

import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Verify extends MyActivity {
	String loginName;
	
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	
	@ViewInject(id = R.id.verify_info)
	EditText verify_info;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_verify);
		title = "验证信息";
	}

	@Override
	public void initView() {
		loginName=getIntent().getStringExtra("loginName");
		// The right-hand title action appears only when a login name was supplied. Otherwise the
		// user sees a failure toast and has nothing to send.
		if(loginName!=null&&loginName.length()>0){
			showRight();
		}else{
			ToastUtil.toast(mcontext, "获取信息失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The note is trimmed and may be empty, and the request is still sent.
		case R.id.title_other:
			loading_view.load();
			new TaskAddfriends().execute(this,loginName,verify_info.getText().toString().trim());
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * On success the screen closes. On failure it stays open so the user can try again.
	 */
	public void onResult(boolean result){
		loading_view.stop();
		if(result){
			ToastUtil.toast(mcontext, "验证消息已经发送");
			finish();
		}else{
			ToastUtil.toast(mcontext, "验证消息发送失败");
		}
	}
	
}
