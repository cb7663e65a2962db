/*
 * Fetches a single unread-message item as an InfoDiscuss in the background through
 * HttpMain.getSingleUnReadMessage, using page, row, type and the target and parent ids. On the UI
 * thread, it passes the item to getHeadData of an ActivityCommonDetails owner.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.main.HttpMain;

public class taskGetSingleUnReadMessage extends
		AsyncTask<Void, Void, InfoDiscuss> {

	int page;
	int row;

	String type;

	String targetId;

	String targetParentId;

	BaseActivity bct;

	public taskGetSingleUnReadMessage(BaseActivity b, int page, int row,
			String type, String targetId, String targetParentId) {
		super();
		this.page = page;
		this.row = row;
		this.type = type;
		this.targetId = targetId;
		this.targetParentId = targetParentId;
		this.bct = b;
	}

	@Override
	protected InfoDiscuss doInBackground(Void... params) {
		return HttpMain.getSingleUnReadMessage(page, row, type, targetId,
				targetParentId);
	}

	@Override
	protected void onPostExecute(InfoDiscuss result) {
		super.onPostExecute(result);
		// Owners of any other activity type get no callback, and the result is dropped.
		if (bct instanceof ActivityCommonDetails) {
			((ActivityCommonDetails) bct).getHeadData(result);
		}
	}
}
