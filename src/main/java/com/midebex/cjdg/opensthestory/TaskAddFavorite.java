/*
 * Adds a favorite in the background through HTTP_Dgs.addFavorite and passes the returned string to
 * PromotionsSpecialist_activity.onresultBact.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskAddFavorite extends AsyncTask<Void, Void, String> {
	Activity act;
	String targetId, targetType, targetIntro, favoritePic, favoriteTitle;
	public TaskAddFavorite(Activity act,String targetId, String targetType, String targetIntro, String favoritePic, String favoriteTitle){
		this.act=act;
		this.targetId = targetId;
		this.targetType = targetType;
		this.targetIntro = targetIntro;
		this.favoritePic = favoritePic;
		this.favoriteTitle = favoriteTitle;
		
		
	}
	@Override
	protected String doInBackground(Void... params) {
		
		return HTTP_Dgs.addFavorite(act, targetId, targetType, targetIntro, favoritePic, favoriteTitle);
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The result is delivered only when the caller is a PromotionsSpecialist_activity; for any
		// other activity it is dropped.
		if (act instanceof PromotionsSpecialist_activity) {
			((PromotionsSpecialist_activity)act).onresultBact(result);
		}
	}
}
