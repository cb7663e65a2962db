/*
 * Shields an activity by id through HTTP_Froum.addActivityShield and sends the result back to the
 * screen that asked. execute takes a type, the screen and a Long id. Type 1 means the screen is a
 * Forum_activity, and any other value means a Froum_detail_activity.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

public class Task_pingbi extends AsyncTask<Object, Void, Integer>{
	
	int type;
	Froum_detail_activity acty;
	Forum_activity act;
	long id;
	
	@Override
	protected Integer doInBackground(Object... params) {
		// Stored so onPostExecute calls Pingbi on the same screen type that was cast here.
		type = (Integer) params[0];
		if(type == 1){
			act = (Forum_activity) params[1];
			// The id must be passed boxed as a Long; an Integer argument throws ClassCastException
			// here.
			id = (Long) params[2];
			return HTTP_Froum.addActivityShield(act, id);
		}else{
			acty = (Froum_detail_activity) params[1];
			id = (Long) (params[2]);
			return HTTP_Froum.addActivityShield(acty, id);
		}
		
	}
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if(type == 1){
			act.Pingbi(result);
		}else{
			acty.Pingbi(result);
			
		}
	}

}
