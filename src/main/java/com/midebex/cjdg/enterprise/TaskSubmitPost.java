/*
 * Submits the given UserInfoEdit through Http_Personal.Edit_Profile in the background, then passes
 * the returned string to Activity_Select_Post.getTaskret on the UI thread. The instance is
 * configured through its constructor, and execute takes no arguments.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.main.Activity_Select_Post;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskSubmitPost extends AsyncTask<Void, Void, String>{

	Activity_Select_Post act;
	UserInfoEdit info;

	public TaskSubmitPost(Activity_Select_Post activity_Select_Post, UserInfoEdit user_info_edit) {
		super();
		this.act = activity_Select_Post;
		this.info = user_info_edit;
	}

	@Override
	protected String doInBackground(Void... params) {
		return Http_Personal.Edit_Profile(act, info);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.getTaskret(result);
	}

}
