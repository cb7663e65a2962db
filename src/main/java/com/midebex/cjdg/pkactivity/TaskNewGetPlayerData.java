/*
 * Fetches the player list for a PK through HttpPkRequest1.getPlayerData in the background. It
 * hands the list to onNewPlayerDataReturn on either ActivityRanking or ActivityCreate1V1Pk.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

/**
 *
 * 此类描述的是：获取参赛人员的PK积分信息
 */
 class TaskNewGetPlayerData extends BaseAsycTask<Void, Void, List<DefaultPlayerInfo>> {

 	private BaseActivity bc;
 	private String pkId;
 	private boolean needClear;

 	public TaskNewGetPlayerData(BaseActivity bc, String pkId, boolean needClear){
 		this.bc = bc;
 		this.pkId = pkId;
 		this.needClear = needClear;
 	}

 	@Override
 	protected List<DefaultPlayerInfo> doInBackground(Void... params) {
 		return HttpPkRequest1.getPlayerData(pkId);
 	}

 	@Override
 	protected void onPostExecute(List<DefaultPlayerInfo> result) {
 		super.onPostExecute(result);
	    // instanceof is false for null, so a null owner gets no callback; needClear is not
	    // forwarded, and both callbacks take only the list.
	    if (bc instanceof ActivityRanking) {
		    ((ActivityRanking)bc).onNewPlayerDataReturn(result);
	    } else if (bc instanceof ActivityCreate1V1Pk) {
		    ((ActivityCreate1V1Pk)bc).onNewPlayerDataReturn(result);
	    }
 	}
 }
