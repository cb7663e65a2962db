/*
 * Asks the server for a map of named boolean flags for one checkpoint and one student, off the UI
 * thread, and gives the map to the owning FragmentAssessment when the request finishes.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

import java.util.Map;

public class TaskStudentAssessCheck extends
		BaseAsycTask<Void, Void, Map<String, Boolean>> {

	/**
	 * Receives the result in onPostExecute; the two-argument constructor leaves this field unset.
	 */
	FragmentAssessment fra;
	String checkpointId;
	String studentId;

	public TaskStudentAssessCheck(FragmentAssessment fra, String checkpointId,
			String studentId) {
		this.fra = fra;
		this.checkpointId = checkpointId;
		this.studentId = studentId;
	}

	public TaskStudentAssessCheck(String checkpointId, String studentId) {
		this.checkpointId = checkpointId;
		this.studentId = studentId;
	}

	@Override
	protected Map<String, Boolean> doInBackground(Void... params) {
		return HttpJourey.student_assess_check(checkpointId, studentId);
	}

	@Override
	protected void onPostExecute(Map<String, Boolean> result) {
		super.onPostExecute(result);
		fra.onCheckStudentBack(result);
	}

}
