/*
 * Loads voice feedback data for a game task id off the main thread and passes it to
 * FeedbackVoiceActivity.updateView; params are the activity, then the id string.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class TaskGetVoiceGameTask extends AsyncTask<Object, Void, VoiceFeedbackInfo> {

	FeedbackVoiceActivity act;

	@Override
	protected VoiceFeedbackInfo doInBackground(Object... params) {
		act = (FeedbackVoiceActivity) params[0];
		String gameTaskId = (String) params[1];
		return TaskHttp.getVoiceGameTask(act, gameTaskId);
	}

	@Override
	protected void onPostExecute(VoiceFeedbackInfo result) {
		super.onPostExecute(result);
		act.updateView(result);
	}

}
