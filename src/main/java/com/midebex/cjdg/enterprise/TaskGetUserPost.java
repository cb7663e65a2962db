/*
 * Loads the user's post list through HTTP_Enterprise.getUserPost off the UI thread and passes it
 * to the given Activity_position's onPostBack, which must accept null when the request fails.
 */
package com.midebex.cjdg.enterprise;

import com.midebex.cjdg.info.PostInfo;
import android.os.AsyncTask;

import java.util.List;

public class TaskGetUserPost extends AsyncTask<Void, Void, List<PostInfo>>{
	Activity_position act;
	
	public TaskGetUserPost(Activity_position activity_position) {
		super();
		act=activity_position;
	}
	@Override
	protected List<PostInfo> doInBackground(Void... params) {
		return HTTP_Enterprise.getUserPost(act);
	}
	@Override
	protected void onPostExecute(List<PostInfo> result) {
		super.onPostExecute(result);
		act.onPostBack(result);
	}

}
