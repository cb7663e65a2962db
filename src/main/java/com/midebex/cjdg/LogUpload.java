/*
 * Posts one video click record in the background. doInBackground builds form pairs of stay time,
 * target id, a click count of 1, the video type and the user's access token, and sends them to
 * ADDLOGVIDEO. Nothing is done with the reply.
 */
package com.midebex.cjdg;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传点击记录
 */
public class LogUpload extends BaseAsycTask<Object, Void, Void> {
	private String courseId;
	private int tag;//videoType
	private long stayTime;//stayTime(时间)

	public LogUpload(String id,int tag,long stayTime) {
		super();
		this.courseId = id;
		this.tag = tag;
		this.stayTime = stayTime;
	}
	
	@Override
	protected Void doInBackground(Object... params) {
		 List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		 pairs.add(new NameValuePair("stayTime", stayTime+""));
		 pairs.add(new NameValuePair("targetId", courseId));
		 // Each task reports exactly one click.
		 pairs.add(new NameValuePair("clicksNum", 1+""));
		 pairs.add(new NameValuePair("videoType", tag+""));
		 // The token is read when the task runs, not when it is constructed.
		 pairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		 HttpPostUtile.GetResult(MyConst.URI.Log.ADDLOGVIDEO, pairs);
		return null;
	}

}
