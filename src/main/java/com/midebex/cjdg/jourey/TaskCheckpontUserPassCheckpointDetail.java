/*
 * Loads the passed-checkpoint details for one user as a list of WrapperBean and gives them to
 * ActivityMyInfoJouney.onlist1Back. The achievement task reports to the same activity, but through
 * onList2Back instead.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.WrapperBean;

import java.util.List;

public class TaskCheckpontUserPassCheckpointDetail extends
		BaseAsycTask<Void, Void, List<WrapperBean>> {

	ActivityMyInfoJouney act;

	String userId;

	public TaskCheckpontUserPassCheckpointDetail(ActivityMyInfoJouney act,
			String userId) {
		super();
		this.act = act;
		this.userId = userId;
	}

	@Override
	protected List<WrapperBean> doInBackground(Void... params) {
		return HttpJourey.checkpont_user_pass_checkpoint_detail(userId);
	}

	@Override
	protected void onPostExecute(List<WrapperBean> result) {
		super.onPostExecute(result);
		act.onlist1Back(result);
	}

}
