/*
 * Sends edited bank card details in the background and reports success to the card edit screen.
 */
package com.midebex.cjdg.myinfo;

import android.os.AsyncTask;

public class TaskUpdateUserBankInfo extends AsyncTask<Void, Void, Boolean> {
	ActivityCardEdit act;
	String bankCard;
	String idCardName;
	String idCard;
	/**
	 * Passed last to updateUserBankInfo, after the card number and the card holder's details.
	 */
	String id;

	public TaskUpdateUserBankInfo(ActivityCardEdit act, String bankCard, String idCardName, String idCard, String id) {
		this.act = act;
		this.bankCard = bankCard;
		this.idCardName = idCardName;
		this.idCard = idCard;
		this.id = id;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpMyInfo.updateUserBankInfo(bankCard, idCardName, idCard, id);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on the main thread once the request returns.
		act.onUpdateBack(result);
	}
}
