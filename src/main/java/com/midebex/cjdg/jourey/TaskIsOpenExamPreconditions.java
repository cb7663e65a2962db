/*
 * Asks whether exam preconditions are open for a checkpoint and passes the Boolean to
 * FragmentJouneyExam.checkIsOpenExamPreconditions.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskIsOpenExamPreconditions extends
		BaseAsycTask<Void, Void,  Boolean> {

	private BaseFragment bf;

	String checkpointId;


	public TaskIsOpenExamPreconditions(BaseFragment bf, String checkpointId) {
		super();
		this.bf = bf;
		this.checkpointId = checkpointId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpJourey.start_check_is_open_preconditions(checkpointId);
	}

	@Override
	protected void onPostExecute( Boolean result) {
		super.onPostExecute(result);
		// The field is typed as BaseFragment, so only a FragmentJouneyExam receives the answer;
		// for any other fragment the result is dropped.
		if (bf instanceof FragmentJouneyExam) {
			((FragmentJouneyExam) bf).checkIsOpenExamPreconditions(result);
		}
	}
}
