/*
 * Removes a favorite by target id and type in the background through HTTP_Dgs.delFavoriteById,
 * then reports the Boolean outcome to PromotionsSpecialist_activity.ondelfavourBack.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskDelFavoriteById extends AsyncTask<Void, Void, Boolean> {
	Activity act;
	String targetId, targetType;
	public TaskDelFavoriteById(Activity act,String targetId, String targetType){
		this.act=act;
		this.targetId = targetId;
		this.targetType = targetType;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
	
		return HTTP_Dgs.delFavoriteById(act, targetId, targetType);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only that activity type receives the outcome.
		if (act instanceof PromotionsSpecialist_activity) {
			((PromotionsSpecialist_activity)act).ondelfavourBack(result);
		}
	}
}
