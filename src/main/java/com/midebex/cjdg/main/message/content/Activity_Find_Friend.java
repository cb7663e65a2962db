/*
 * Screen for adding a friend by account. It sends the typed account to a background lookup, then
 * opens the message screen for that account if a user is found.
 */
package com.midebex.cjdg.main.message.content;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Find_Friend extends MyActivity {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	
	@ViewInject(id = R.id.find_ed)
	EditText find_ed;
	
	@ViewInject(id = R.id.button_sure, click = "onClick")
	Button button_sure;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_find_friend);
		title = "添加朋友";
	}

	@Override
	public void initView() {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_sure:
			// Trimmed empty input only shows a toast and sends no request.
			if(find_ed.getText().toString().trim().length()>0){
				loading_view.load();
				// Both values passed to execute come from the trimmed input field.
				new TaskGetUserInfoByAccounts().execute(mcontext,find_ed.getText().toString().trim());
			}else{
				ToastUtil.toast(mcontext, "输入不能为空");
			}
			break;
		default:
			break;
		}
		// The base handler runs for every click, after the case above.
		super.onClick(v);
	}
	
	/**
	 * Stops the spinner started in onClick. A null result means the account was not found.
	 */
	public void onResult(String result){
		loading_view.stop();
		if(result!=null){
			Intent it = new Intent(this, Froum_message_activity.class);
			// The message screen looks users up by account or id, so the found account is passed
			// as the userid extra.
			it.putExtra("userid", find_ed.getText().toString().trim());
			startActivity(it);
		}else{
			ToastUtil.toast(mcontext, "该账号不存在");
		}
		
	}
	
	
}
