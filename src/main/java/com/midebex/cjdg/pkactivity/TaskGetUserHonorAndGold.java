/*
 * Loads the user's honour and gold data for a PK in the background through
 * HttpPkRequest1.getUserHonorAndGold. The same two honour-wall activities that receive
 * TaskGetTermHonor results get this data through a separate callback.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 *
 * 此类描述的是：Pk-获取用户荣誉墙
 */
public class TaskGetUserHonorAndGold extends BaseAsycTask<Void, Void, PKHonorAndGoldInfo> {

	private BaseActivity ba;
	private String pkId;
	private boolean needClear;

	public TaskGetUserHonorAndGold(BaseActivity ba, String pkId,boolean needClear) {
		this.ba = ba;
		this.pkId = pkId;
		this.needClear = needClear;
	}

	@Override
	protected PKHonorAndGoldInfo doInBackground(Void... params) {
		return HttpPkRequest1.getUserHonorAndGold(pkId);
	}

	@Override
	protected void onPostExecute(PKHonorAndGoldInfo result) {
		super.onPostExecute(result);
		if (ba != null) {
			// The first matching type wins; instanceof is false for null, so a null owner never
			// reaches either cast.
			if (ba instanceof Activity1v1HonorWall) {
				((Activity1v1HonorWall) ba).userHonorAndGoldReturn(result);
			}else if (ba instanceof ActivityRankingHonorWall) {
				((ActivityRankingHonorWall) ba).userHonorAndGoldReturn(result);
			}
		}
	}
}
