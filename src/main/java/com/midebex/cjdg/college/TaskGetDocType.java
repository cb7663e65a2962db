/*
 * Asks the server for a document's type and returns the DocTypeBean through getDocTypeReturn to
 * one of two course detail activities.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;

public class TaskGetDocType extends BaseAsycTask<Void, Void, DocTypeBean> {

	private BaseActivity ba;
	private String documentId;


	public TaskGetDocType(BaseActivity ba, String documentId) {
		this.ba = ba;
		this.documentId = documentId;
	}

	@Override
	protected DocTypeBean doInBackground(Void... params) {
		return HttpCollege.getDocType(documentId);
	}

	@Override
	protected void onPostExecute(DocTypeBean result) {
		super.onPostExecute(result);
		// If the activity is null or of another type, the result is not delivered anywhere.
		if (ba != null) {

			if (ba instanceof ActivityCourseDetailNew1) {
				((ActivityCourseDetailNew1) ba).getDocTypeReturn(result);
			}else if (ba instanceof ActivityTaskCourseDetails) {
				((ActivityTaskCourseDetails) ba).getDocTypeReturn(result);
			}
		}

	}
}
