/*
 * Deletes the bank card with the given number off the main thread, then passes the success flag
 * back to the card edit screen.
 */
package com.midebex.cjdg.myinfo;

import android.os.AsyncTask;

public class TaskDelUserBankInfo extends AsyncTask<Void, Void, Boolean> {
	ActivityCardEdit act;
	String bankCard;

	public TaskDelUserBankInfo(ActivityCardEdit act, String bankCard) {
		this.act = act;
		this.bankCard = bankCard;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpMyInfo.delUserBankInfo(bankCard);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onDelBack(result);
	}
}
