/*
 * Sends one feedback update off the UI thread and reports the boolean outcome to the activity's
 * submitBack. Every field is set once in the constructor and forwarded to
 * HttpDisplay.updateFeedback in the same order. Because usFlag is already an int, no parsing
 * happens here.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

public class TaskUpdateFeedback extends AsyncTask<Void, Void, Boolean> {

	String sysDetailId;
	int usFlag;
	String amendMents;
	String guidePic;
	String targetUser;
	String isBack;
	String taskId;
	
	ActivityDisPlayDetail act;

	public TaskUpdateFeedback(String sysDetailId, int usFlag,
			String amendMents, String guidePic, String targetUser, String isBack,
			String taskId, ActivityDisPlayDetail act) {
		super();
		this.sysDetailId = sysDetailId;
		this.usFlag = usFlag;
		this.amendMents = amendMents;
		this.guidePic = guidePic;
		this.targetUser = targetUser;
		this.isBack = isBack;
		this.taskId = taskId;
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDisplay.updateFeedback(sysDetailId, usFlag, amendMents,
				guidePic, targetUser, isBack, taskId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.submitBack(result);
	}

}
