/*
 * Loads a page of comments for a forum entry via HttpForum.getChildBbsForumList2 and returns them,
 * together with needClear, to ActivityForumDetail.onCommenBack.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.CommentItem;

import java.util.List;

public class TaskGetChildBbsForumList extends
		BaseAsycTask<Void, Void, List<CommentItem>> {

	String activiyid;
	ActivityForumDetail act;
	int page;
	boolean needClear;

	public TaskGetChildBbsForumList(ActivityForumDetail act, String activiyid,
			int page,boolean needClear) {
		this.activiyid = activiyid;
		this.act = act;
		this.page = page;
		this.needClear=needClear;
	}

	@Override
	protected List<CommentItem> doInBackground(Void... params) {
		// The page number is sent as a string and the page size is fixed at 20; for page 3 the
		// request carries "3" and "20".
		List<CommentItem> result = HttpForum.getChildBbsForumList2(activiyid,
				"" + page, "20");
		return result;
	}

	@Override
	protected void onPostExecute(List<CommentItem> result) {
		super.onPostExecute(result);
		act.onCommenBack(result, needClear);
	}

}
