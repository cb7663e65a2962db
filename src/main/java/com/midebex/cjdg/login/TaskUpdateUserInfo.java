/*
 * Submits the UserInfoEdit given via setInfo through HttpMyInfo.updateUserInfo; setInfo must be
 * called before getResult, or null is passed.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.myinfo.HttpMyInfo;

/**
 * 更新信息
 */
public class TaskUpdateUserInfo extends BaseTask {
	private UserInfoEdit info;

	public void setInfo(UserInfoEdit info) {
		this.info = info;
	}

	@Override
	public Object getResult() {
		return HttpMyInfo.updateUserInfo(info);
	}
}
