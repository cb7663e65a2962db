/*
 * Posts a lecture comment or a reply in the background, then tells the owning FragmentComments
 * whether it succeeded. The constructor chosen sets the comment type: the four-argument one leaves
 * the reply fields null, and the seven-argument one fills them and sets the level. doInBackground
 * copies every field into a fresh LectureRequestEntity and calls HttpDouyin.addLectureComment.
 * onPostExecute then reduces the returned bean to a boolean for the fragment.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskAddLectureComment extends BaseAsycTask<Void, Void, LectureCommentBean> {
	FragmentComments fra;
	String lecturerId, lecturerDes, atUserIds;
	/**
	 * In a top-level comment these four stay null, so they reach the request entity as null.
	 */
	private String commLevel, commTargetUser, mainCommentId, commTarget;

	public TaskAddLectureComment(FragmentComments fra, String lecturerId, String lecturerDes, String atUserIds) {
		super();
		this.fra = fra;
		this.lecturerId = lecturerId;
		this.lecturerDes = lecturerDes;
		this.atUserIds = atUserIds;
	}

	public TaskAddLectureComment(FragmentComments fra, String lecturerId, String lecturerDes, String atUserIds,
			String commTargetUser, String mainCommentId, String commTarget) {
		super();
		this.fra = fra;
		this.lecturerId = lecturerId;
		this.lecturerDes = lecturerDes;
		this.atUserIds = atUserIds;
		this.commTargetUser = commTargetUser;
		this.mainCommentId = mainCommentId;
		this.commTarget = commTarget;
		// The level is set only in this reply constructor; the other constructor leaves it null.
		this.commLevel = "2";
	}

	@Override
	protected LectureCommentBean doInBackground(Void... params) {
		LectureRequestEntity entity = new LectureRequestEntity();
		entity.setLecturerId(lecturerId);
		entity.setLecturerDes(lecturerDes);
		entity.setAtUserIds(atUserIds);

		// The reply fields are copied even when null, so one entity shape serves both
		// constructors.
		entity.setCommTargetUser(commTargetUser);
		entity.setMainCommentId(mainCommentId);
		entity.setCommTarget(commTarget);
		entity.setCommLevel(commLevel);

		return HttpDouyin.addLectureComment(entity);
	}

	@Override
	protected void onPostExecute(LectureCommentBean result) {
		super.onPostExecute(result);
		// Only success or failure reaches the fragment: a non-null bean counts as success, and the
		// bean's contents are discarded.
		fra.addCommonResult(result != null);
	}

}
