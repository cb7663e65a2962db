/*
 * Requests an InfoReadNum for a target id and type in the background through
 * HttpDynamic.findBrowsRecordAndSave, passing a find flag along. On the UI thread it routes the
 * result to onReadNumBack of whichever of six detail activities started the task. Three
 * constructors set either an activity or a fragment as the owner.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.college.ActivityCourseDetailNew1;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.college.ActivityCourseDetailsGroup;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.task.ActivityTaskArticle;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;

public class TaskFindBrowsRecordAndSave extends
		BaseAsycTask<Void, Void, InfoReadNum> {

	String targetId;
	String type;
	MyActivity act;
	/**
	 * Forwarded unchanged as the third request argument.
	 */
	String findFlag;
	/**
	 * Set only by the fragment constructor and not read in onPostExecute, so a task started from a
	 * fragment delivers no callback.
	 */
	BaseFragment baseFragment;
	
	public TaskFindBrowsRecordAndSave(String targetId, String type,
			String findFlag,MyActivity act) {
		super();
		this.targetId = targetId;
		this.type = type;
		this.act = act;
		this.findFlag = findFlag;
	}
	
	public TaskFindBrowsRecordAndSave(String targetId, String type,
			String findFlag,BaseFragment baseFragment) {
		super();
		this.targetId = targetId;
		this.type = type;
		this.baseFragment = baseFragment;
		this.findFlag = findFlag;
	}

	public TaskFindBrowsRecordAndSave(String targetId, String type,
			MyActivity act) {
		super();
		this.targetId = targetId;
		this.type = type;
		this.act = act;
		// Default flag when none is given, so this constructor behaves like the first one called
		// with "1".
		this.findFlag = "1";
	}

	@Override
	protected InfoReadNum doInBackground(Void... params) {
		return HttpDynamic.findBrowsRecordAndSave(targetId, type, findFlag);
	}

	@Override
	protected void onPostExecute(InfoReadNum result) {
		super.onPostExecute(result);
		// act is null when the fragment constructor was used, so that path skips every callback.
		if (act != null) {
			// The checks run in order and the first matching type wins; an activity of none of
			// these types receives nothing.
			if (act instanceof ActivityCourseDetails) {
				((ActivityCourseDetails) act).onReadNumBack(result);
			} else if (act instanceof ActivityTaskCourseDetails) {
				((ActivityTaskCourseDetails) act).onReadNumBack(result);
			} else if (act instanceof ActivityTaskArticle) {
				((ActivityTaskArticle) act).onReadNumBack(result);
			} else if (act instanceof ActivityDynamicArticleBack) {
				((ActivityDynamicArticleBack) act).onReadNumBack(result);
			} else if (act instanceof ActivityCourseDetailsGroup) {
				((ActivityCourseDetailsGroup) act).onReadNumBack(result);
			} else if (act instanceof ActivityCourseDetailNew1) {
				((ActivityCourseDetailNew1) act).onReadNumBack(result);
			}
		}
	}
}
