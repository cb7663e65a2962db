/*
 * Uploads one video log entry for a course as an HTTP POST to the ADDLOGVIDEO endpoint, built from
 * the stay time and course id given at construction.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadVideoLog  extends BaseAsycTask<Void, Void, Void> {

	String courseId;
	long stayTime;

	public TaskUploadVideoLog(long stayTime, String courseId) {
		this.stayTime = stayTime;
		this.courseId = courseId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		List<NameValuePair> paramPair = new ArrayList<NameValuePair>();
		// Concatenation turns the long stay time into its decimal string, and clicksNum is fixed
		// at one per upload.
		paramPair.add(new NameValuePair("stayTime", stayTime +""));
		paramPair.add(new NameValuePair("targetId", courseId));
		paramPair.add(new NameValuePair("clicksNum", "1"));
		paramPair.add(new NameValuePair("videoType", "5"));
		// The current user's token is read on the background thread, so a logged-in user must
		// exist when the task runs.
		paramPair.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		paramPair.add(new NameValuePair("courseArticle","course"));

		// The response is not read, and the task returns null either way.
		HttpPostUtile.GetResult(MyConst.URI.Log.ADDLOGVIDEO, paramPair);

		return null;
	}

}
