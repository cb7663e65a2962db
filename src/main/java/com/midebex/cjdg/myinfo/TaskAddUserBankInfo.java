/*
 * Sends a new bank card record to the server on a background thread and hands the success flag to
 * the bank remark screen.
 */
package com.midebex.cjdg.myinfo;

import android.os.AsyncTask;

import com.midebex.cjdg.info.BankCardInfo;

public class TaskAddUserBankInfo extends AsyncTask<Void, Void, Boolean> {
	ActivityBankRemark act;
	BankCardInfo bInfo;
	String bankCard;
	String bankCardFirstPic;
	String idCardName;
	String idCard;
	String idCardFirstPic;
	String desc;

	/**
	 * Each field is read from bInfo once, here, so the request sends the values bInfo held when
	 * the task was built.
	 */
	public TaskAddUserBankInfo(ActivityBankRemark act, BankCardInfo bInfo) {
		this.act = act;
		this.bInfo = bInfo;
		bankCard = bInfo.getBankCard();
		bankCardFirstPic = bInfo.getBankCardFirstPic();
		idCardName = bInfo.getIdCardName();
		idCard = bInfo.getIdCard();
		idCardFirstPic = bInfo.getIdCardFirstPic();
		desc = bInfo.getDesc();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpMyInfo.addUserBankInfo(bankCard, bankCardFirstPic,
				idCardName, idCard, idCardFirstPic, desc);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on the main thread, so the screen can update its views directly.
		act.onAddBack(result);
	}
}
