/*
 * Fetches the remaining check-in count and gold figures through HttpMain.getRemainCheckNum and
 * returns them to the sign-in screen.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 * 签到 登陆
 */
public class TaskGETtadayRemainCheckNumAndGold extends
		BaseAsycTask<Void, Void, CheckNumAndGoldInfo> {

	/** 当前上下文对象 */
	private BaseActivity ba;

	public TaskGETtadayRemainCheckNumAndGold(BaseActivity ba) {
		this.ba = ba;
	}

	@Override
	protected CheckNumAndGoldInfo doInBackground(Void... params) {
		return HttpMain.getRemainCheckNum();
	}

	@Override
	protected void onPostExecute(CheckNumAndGoldInfo result) {
		// The stored activity is cast to ActivitySignin, so this task must be created from that
		// screen.
		super.onPostExecute(result);
		((ActivitySignin) ba).returnCheckGoldAndNum(result);
	}
}
