/*
 * Asks HTTP_Dgs off the main thread whether the target id and type are already a favorite, then
 * gives the Boolean to PromotionsSpecialist_activity.onfavBack.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskCheckIsFavorite extends AsyncTask<Void, Void, Boolean>{

	Activity act;
	String targetId, targetType;
	public TaskCheckIsFavorite(Activity act,String targetId, String targetType){
		this.act=act;
		this.targetId = targetId;
		this.targetType = targetType;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
	
		return HTTP_Dgs.checkIsFavorite(act, targetId, targetType);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Other activity types get no callback.
		if (act instanceof PromotionsSpecialist_activity) {
			((PromotionsSpecialist_activity)act).onfavBack(result);
		}
	}
}
