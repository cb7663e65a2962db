/*
 * Uploads ranking data held in a key-value map through HttpPkRequest1.submitRankingData1, which
 * also receives the activity. It reports the Boolean outcome to the upload screen that started it.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

import java.util.Map;

/**
 *
 * 此类描述的是：上传铺货PK 的排名信息
 */
public class TaskPkDataUpload extends AsyncTask<Void, Void, Boolean> {

	private BaseActivity ba;
	private Map<String, Object> map;

	public TaskPkDataUpload(BaseActivity ba, Map<String, Object> map){
		this.ba = ba;
		this.map = map;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.submitRankingData1(ba , map);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (ba != null) {
			// Three upload activities share the uploadDataReturn(Boolean) callback; the checks run
			// in order, and any other activity gets nothing.
			if (ba instanceof ActivityUploadResult) {
				((ActivityUploadResult)ba).uploadDataReturn(result);
			} else if (ba instanceof ActivityUploadResultForChallenge) { //上传单项排名
				((ActivityUploadResultForChallenge)ba).uploadDataReturn(result);
			} else if (ba instanceof ActivityUploadResultStep) { //上传单项排名
				((ActivityUploadResultStep)ba).uploadDataReturn(result);
			}
		}
	}
}
