/*
 * Fetches exam info for a path and checkpoint and passes it to FragmentJouneyExam.onInfoBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyEaxm;

public class TaskCkExamInfoFind extends
		BaseAsycTask<Void, Void, InfoJouneyEaxm> {

	FragmentJouneyExam fra;

	String pathId;

	String checkpointId;

	public TaskCkExamInfoFind(FragmentJouneyExam fra, String pathId,
			String checkpointId) {
		super();
		this.fra = fra;
		this.pathId = pathId;
		this.checkpointId = checkpointId;
	}

	@Override
	protected InfoJouneyEaxm doInBackground(Void... params) {

		return HttpJourey.ck_exam_info_find(pathId, checkpointId);
	}

	@Override
	protected void onPostExecute(InfoJouneyEaxm result) {
		super.onPostExecute(result);

		// The result object goes to the fragment exactly as returned, with no null check on either
		// the result or the fragment.
		fra.onInfoBack(result);
	}
}
