/*
 * Takes a screenshot of the booth display, saves it to storage and hands the saved file to the
 * QiNiu upload helper. The screenshot is taken in onPreExecute and saved in doInBackground.
 * onPostExecute then either uploads the file named by FileUtil.getFilename, using the caller's
 * completion handler, or shows a failure toast.
 */
package com.midebex.cjdg.display;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.uoloadutil.QiNiuUpload;
import com.qiniu.android.storage.UpCompletionHandler;

public class TaskSavePic extends AsyncTask<String, Integer, String> {

	ActivityBoothDisplay activityBoothDisplay;
	private UpCompletionHandler upCompletionHandler;
	private Bitmap bitmap;
	/**
	 * Set by doInBackground and read in onPostExecute; false means the save failed, so nothing is
	 * uploaded and only the toast appears.
	 */
	private boolean isSave;

	public TaskSavePic(UpCompletionHandler upCompletionHandler,TaskFeedBack.FeedBackType type, ActivityBoothDisplay activityBoothDisplay) {
		this.upCompletionHandler=upCompletionHandler;
		this.activityBoothDisplay = activityBoothDisplay;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		bitmap = FileUtil.takeScreenShot(activityBoothDisplay);
	}

	@Override
	protected String doInBackground(String... params) {
		isSave = FileUtil.savePic(bitmap);
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (isSave) {
			activityBoothDisplay.loading_views.load(true);
			String filename = FileUtil.getFilename();
			QiNiuUpload.upLoadFile(activityBoothDisplay, filename, true, upCompletionHandler);
		} else {
			ToastUtil.toast(activityBoothDisplay, "截屏失败");
		}
	}
}
