/*
 * Requests favourites for the lecturer id set by setLectureid through
 * HttpLectureCenter.getFavouriteList; page stays 0 unless setPage is called.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetFavouriteList extends BaseTask {

	private String	lecturerId;
	private int		page;

	public void setLectureid(String lecturerId) {
		this.lecturerId = lecturerId;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getFavouriteList(lecturerId, page);
	}

}
