/*
 * Loads one page of achievement entries for a user and passes it, with the needRefresh flag, to
 * ActivityMyInfoJouney.onList2Back.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyAchievement;

import java.util.List;

public class TaskCheckpontUserAchiDetail extends
		BaseAsycTask<Void, Void, List<InfoJouneyAchievement>> {


	ActivityMyInfoJouney act;

	String userId;

	int page;

	int rows;
	
	boolean needRefresh;

	public TaskCheckpontUserAchiDetail(ActivityMyInfoJouney act,
			String userId, int page, int rows, boolean needRefresh) {
		super();
		this.act = act;
		this.userId = userId;
		this.page = page;
		this.rows = rows;
		this.needRefresh = needRefresh;
		
	}

	@Override
	protected List<InfoJouneyAchievement> doInBackground(Void... params) {
		// page and rows are sent as decimal strings built by concatenation, so page 2 with rows 10
		// goes out as "2" and "10".
		return HttpJourey.checkpont_user_achi_detail(userId, page + "", rows
				+ "");

	}

	@Override
	protected void onPostExecute(List<InfoJouneyAchievement> result) {
		super.onPostExecute(result);
		act.onList2Back(result,needRefresh);
	}

}
