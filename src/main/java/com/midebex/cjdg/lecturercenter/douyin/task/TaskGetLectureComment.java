/*
 * Loads one page of comments for a content item, or one page of replies under a comment, and feeds
 * it back to FragmentComments. The first two constructors set commId to "", and those results go
 * to onListBack. The third takes a commId and a list position, and its results go to onsubListBack
 * for that row. needClear travels with the request and comes back unchanged.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.LectureCommentResponseBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.util.TextUtil;

public class TaskGetLectureComment extends BaseAsycTask<Void, Void, LectureCommentResponseBean> {
	FragmentComments fra;
	int page, rows, position;
	/**
	 * replyCommId is set only by the second constructor; in the others it stays null and is sent
	 * as null.
	 */
	String contId, commId, replyCommId;
	boolean needClear;

	public TaskGetLectureComment(FragmentComments fra, String contId, int page, int rows, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.contId = contId;
		// The empty commId is what sends this constructor's result down the top-level onListBack
		// path.
		this.commId = "";
		this.fra = fra;
		this.needClear = needClear;
	}

	public TaskGetLectureComment(FragmentComments fra, String contId, int page, int rows, String replyCommId,
			boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.contId = contId;
		this.replyCommId = replyCommId;
		this.commId = "";
		this.fra = fra;
		this.needClear = needClear;
	}

	public TaskGetLectureComment(FragmentComments fra, String contId, String commId, int page, int rows, int position,
			boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.contId = contId;
		this.commId = commId;
		// position matters only on the reply path; it lets the fragment find the comment row to
		// expand.
		this.position = position;
		this.fra = fra;
		this.needClear = needClear;
	}

	@Override
	protected LectureCommentResponseBean doInBackground(Void... params) {
		LectureRequestEntity entity = new LectureRequestEntity();
		entity.setContId(contId);
		entity.setPage(page);
		entity.setRows(rows);
		entity.setCommId(commId);
		// All five fields are copied every time, so unused ones arrive at the server as "" or
		// null.
		entity.setReplyCommId(replyCommId);

		return HttpDouyin.getLectureCommentNew(entity);
	}

	@Override
	protected void onPostExecute(LectureCommentResponseBean result) {
		super.onPostExecute(result);
		// The callback is chosen by commId, not by constructor. A third-constructor call with an
		// empty commId takes the top-level branch.
		if (TextUtil.isEmpty(commId)) {
			fra.onListBack(result, needClear);
		} else {
			fra.onsubListBack(result, needClear, position);
		}
	}
}
