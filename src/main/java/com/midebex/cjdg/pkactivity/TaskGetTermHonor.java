/*
 * Loads a PK's term honour data in the background through HttpPkRequest1.getTermHonor. It passes
 * the data to termHonorReturn on either of the two honour-wall activities.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 *
 * 此类描述的是：Pk-获取小组荣誉墙
 */
public class TaskGetTermHonor extends BaseAsycTask<Void, Void, PKTermHonorInfo> {

	private BaseActivity ba;
	private String pkId;
	private boolean needClear;

	public TaskGetTermHonor(BaseActivity ba,String pkId,boolean needClear) {
		this.ba = ba;
		this.pkId = pkId;
		this.needClear = needClear;
	}

	@Override
	protected PKTermHonorInfo doInBackground(Void... params) {
		return HttpPkRequest1.getTermHonor(pkId);
	}

	@Override
	protected void onPostExecute(PKTermHonorInfo result) {
		super.onPostExecute(result);
		if (ba != null) {
			// Activity1v1HonorWall is checked first, both types get the same single-argument
			// callback, and other activities get none.
			if (ba instanceof Activity1v1HonorWall) {
				((Activity1v1HonorWall) ba).termHonorReturn(result);
			}else if (ba instanceof ActivityRankingHonorWall) {
				((ActivityRankingHonorWall) ba).termHonorReturn(result);
			}
		}
	}
}
