/*
 * Removes a favourite, identified by target id and type, in the background through
 * HttpDynamic.delFavoriteById; no caller is notified of the Boolean outcome.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

public class TaskDelFavoriteById extends AsyncTask<Void, Void, Boolean> {

	String targetId;
	String targetType;

	public TaskDelFavoriteById(String targetId, String targetType) {
		super();
		this.targetId = targetId;
		this.targetType = targetType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDynamic.delFavoriteById(targetId, targetType);
	}
}
