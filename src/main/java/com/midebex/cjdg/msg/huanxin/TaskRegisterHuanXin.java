/*
 * Registers the current user through HttpMsg and then signs them into the Hyphenate chat client.
 * If registration succeeds, it reads the login name, password, avatar and nickname from
 * UserManager. With a non-empty login name, it logs out any earlier session and starts a login.
 * Success is handled in the callback, which loads groups and conversations and stores the nickname
 * and avatar in a UserProfileManager.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.midebex.cjdg.info.User;
import com.midebex.cjdg.msg.HttpMsg;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 *环信注册并登陆
 *
 */
public class TaskRegisterHuanXin extends AsyncTask<Void, Void, Void>{
	
	private Context context;
	private UserProfileManager userpm;
	
	public TaskRegisterHuanXin(Context context){
		this.context = context;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		if (HttpMsg.RegisterHuanXinUser()) {
			User user = UserManager.getUser();
			// The values read by the anonymous callback are final so the callback can capture
			// them.
			final String hxLoginName = user.getHxLoginName();
			String hxPwd = user.getHxPwd();
			final String pic = user.getHeadPic();
			final String nickName = user.getNickName();
			// An empty login name skips login entirely, and the task still returns null.
			if (UtileUse.notEmpty(hxLoginName)) {
				// Logging out first lets the new credentials replace a session kept from an
				// earlier login; the true argument asks the SDK to unbind the device token too.
				if (EMClient.getInstance().isLoggedInBefore()) {
					EMClient.getInstance().logout(true);
				}
				
				// login takes a callback instead of blocking, so doInBackground can return before
				// the login has finished.
				EMClient.getInstance().login(hxLoginName, hxPwd, new EMCallBack() {
					
					@Override
					public void onSuccess() {
						EMClient.getInstance().groupManager().loadAllGroups();
						EMClient.getInstance().chatManager().loadAllConversations();
						// The userpm field is set only inside this success callback, so it stays
						// null until a login succeeds.
						userpm = new UserProfileManager();
						userpm.setCurrentUserNick(nickName);
						userpm.setCurrentUserAvatar(pic);
					}
					
					@Override
					public void onProgress(int progress, String status) {
						
					}
					
					@Override
					public void onError(int code, String error) {
						// The failure is only logged; the task has no result to report it through.
						Log.e("TaskRegisterHuanXin", "login failed: " + code + " " + error);
						EMClient.getInstance().getCurrentUser();
					}
				});
			}
		}
		return null;
	}
}
