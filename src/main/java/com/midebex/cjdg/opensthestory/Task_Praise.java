/*
 * Sends a praise for an article and routes the Boolean result to whichever caller the first
 * parameter selects.
 */
package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

public class Task_Praise extends AsyncTask<Object, Void, Boolean> {
	int index;
	long articleId;
	Fragment_New_Dynamic frg;
	PromotionsSpecialist_activity actv;

	@Override
	protected Boolean doInBackground(Object... params) {
		// params must be (Integer index, Long articleId, caller). Index 1 expects a
		// Fragment_New_Dynamic and any other index expects a PromotionsSpecialist_activity; a
		// mismatch throws ClassCastException.
		index = (Integer) params[0];
		articleId = (Long) params[1];
		if (index ==1) {
			frg = (Fragment_New_Dynamic) params[2];
			return	HTTP_Dgs.addPraiseNum(articleId, frg.getActivity());
		}else{
			actv = (PromotionsSpecialist_activity) params[2];
			return	HTTP_Dgs.addPraiseNum(articleId, actv);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Reads fields that were set in doInBackground, which AsyncTask always runs before
		// onPostExecute.
		if (index == 1) {
			frg.Getpraise(result);
		}else
		actv.Getpraise(result);
	}

}
