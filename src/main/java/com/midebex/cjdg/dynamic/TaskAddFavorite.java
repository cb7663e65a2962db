/*
 * Runs HttpDynamic.addFavorite off the main thread with the five values given at construction.
 * This class does not pass the Boolean outcome on to any screen.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

public class TaskAddFavorite extends AsyncTask<Void, Void, Boolean> {
	String targetId, targetType, targetIntro, favoritePic, favoriteTitle;

	public TaskAddFavorite(String targetId, String targetType, String targetIntro, String favoritePic, String favoriteTitle) {
		super();
		this.favoritePic = favoritePic;
		this.favoriteTitle = favoriteTitle;
		this.targetId = targetId;
		this.targetIntro = targetIntro;
		this.targetType = targetType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDynamic.addFavorite(targetId, targetType, targetIntro, favoritePic, favoriteTitle);
	}

}
