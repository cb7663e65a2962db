/*
 * Loads one page of the user's bank cards in the background and passes the list to the card list
 * screen.
 */
package com.midebex.cjdg.myinfo;

import android.os.AsyncTask;

import com.midebex.cjdg.info.BankCardInfo;

import java.util.List;

public class TaskGetUserBankList extends AsyncTask<Void, Void, List<BankCardInfo>> {
	ActivityBankCardList act;
	String page;
	String rows;
	/**
	 * Not used in the request. It goes back unchanged with the result, so the screen can tell
	 * which kind of load this reply answers.
	 */
	boolean needRefresh;

	public TaskGetUserBankList(ActivityBankCardList act, String page, String rows, boolean needRefresh) {
		this.act = act;
		this.page = page;
		this.rows = rows;
		this.needRefresh = needRefresh;
	}

	@Override
	protected List<BankCardInfo> doInBackground(Void... params) {
		return HttpMyInfo.getUserBankList(page, rows);
	}

	@Override
	protected void onPostExecute(List<BankCardInfo> list) {
		super.onPostExecute(list);
		act.onCardListBack(list, needRefresh);
	}
}
