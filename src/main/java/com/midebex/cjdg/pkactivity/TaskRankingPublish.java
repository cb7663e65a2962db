/*
 * Publishes ranking data and reports the Boolean outcome to the screen that asked: an
 * ActivityRanking, a PkFragment or an ActivityCreate1V1Pk.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

class TaskRankingPublish extends BaseAsycTask<Void, Void, Boolean> {
	private BaseActivity ac;
	private BaseFragment bf;
	private String data;
	private BaseActivity context;

	public TaskRankingPublish(BaseActivity ac, String data) {
		this.ac = ac;
		this.data = data;
		context = ac;
	}

	public TaskRankingPublish(BaseFragment bf, String data) {
		this.bf = bf;
		this.data = data;
		// The host is read once, when the task is built. An unattached fragment leaves context
		// null, and a host that is not a BaseActivity makes the cast throw.
		context = (BaseActivity) bf.getActivity();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.publishRanking(context, data);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Checked in order; ActivityCreate1V1Pk is tried only after the first two fail.
		if (ac != null && ac instanceof ActivityRanking) {
			((ActivityRanking) ac).onpublishBack(result);
		} else if(bf != null && bf instanceof PkFragment){
			((PkFragment) bf).onpublishBack(result);
		}else{
			if(ac!=null && (ac instanceof ActivityCreate1V1Pk)){
				((ActivityCreate1V1Pk) ac).onpublishBack(result);
			}
		}
	}
}
