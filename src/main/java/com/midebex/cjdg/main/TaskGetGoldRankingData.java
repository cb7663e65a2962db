/*
 * Fetches ranking data as a string from HttpMain.getGoldRankingData and returns it to
 * ActivitySignin through getRankingDataReturn.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/** 获取 排行榜数据 */
public class TaskGetGoldRankingData extends BaseAsycTask<Void, Void, String> {

	private BaseActivity ba;

	public TaskGetGoldRankingData(BaseActivity ba) {
		this.ba = ba;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMain.getGoldRankingData( );
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Any other activity type receives no callback.
		if(ba instanceof ActivitySignin) {
			((ActivitySignin) ba).getRankingDataReturn(result);
		}

	}
}
