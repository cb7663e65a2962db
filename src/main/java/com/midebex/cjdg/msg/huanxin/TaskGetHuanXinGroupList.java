/*
 * Fetches the group list in the background and routes it, with the needClear flag, to the screen
 * that started the task. Each constructor sets only one owner, either a fragment or an activity. A
 * fragment owner takes precedence. Among activities, only ActivityMsgMainHuanXin,
 * ActivityHuanxinGroups and ActivityMessage receive the result, and any other activity type leaves
 * it unused.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.ActivityMessage;
import com.midebex.cjdg.msg.HttpMsg;

import java.util.List;

public class TaskGetHuanXinGroupList extends BaseAsycTask<Void, Void, List<EMGroupChild>> {

	private BaseActivity ba;
	private boolean needClear;
	private ListFragment fragment;

	public TaskGetHuanXinGroupList(BaseActivity ba, boolean needClear) {
		super();
		this.ba = ba;
		this.needClear = needClear;
	}

	public TaskGetHuanXinGroupList(ListFragment fragment, boolean needClear) {
		super();
		this.fragment = fragment;
		this.needClear = needClear;
	}

	@Override
	protected List<EMGroupChild> doInBackground(Void... params) {
		return HttpMsg.getHuanXinGroupList();
	}

	@Override
	protected void onPostExecute(List<EMGroupChild> result) {
		super.onPostExecute(result);
		if (fragment != null && fragment instanceof ListFragment) {
			fragment.onGroupDataReturn(result, needClear);
		} else if (ba != null && ba instanceof ActivityMsgMainHuanXin) {
			((ActivityMsgMainHuanXin) ba).onGroupDataReturn(result, needClear);
		} else if (ba != null && ba instanceof ActivityHuanxinGroups) {
			((ActivityHuanxinGroups) ba).onGroupDataReturn(result, needClear);
		} else if (ba != null && ba instanceof ActivityMessage) {
			((ActivityMessage) ba).onGroupDataReturn(result, needClear);
		}
	}

}
