/*
 * Sends the UserInfoEdit set in the constructor through Http_Personal.Edit_Profile off the UI
 * thread and returns the resulting string to Enterprise_Activity.getTaskret. Any arguments passed
 * to execute are ignored.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.personaldata.Http_Personal;

public class Task_Exterprise extends AsyncTask<Object, Void, String>{
	Enterprise_Activity act;
	UserInfoEdit info;
	
	
	public Task_Exterprise(Enterprise_Activity activity_person_attributes,
			UserInfoEdit user_info_edit) {
		super();
		this.act = activity_person_attributes;
		this.info = user_info_edit;
	}

	@Override
	protected String doInBackground(Object... params) {
		return Http_Personal.Edit_Profile(act, info);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.getTaskret(result);
	}

}
