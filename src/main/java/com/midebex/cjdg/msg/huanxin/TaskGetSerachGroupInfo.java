/*
 * Async task that stores an activity and a search word, but its background step returns null
 * without using either, so nothing is delivered back.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetSerachGroupInfo extends BaseAsycTask<Void, Void, Void> {
	
	private BaseActivity baseActivity;
	private String inquireWord;
	
	public TaskGetSerachGroupInfo(BaseActivity baseActivity, String inquireWord){
		this.baseActivity = baseActivity;
		this.inquireWord = inquireWord;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
