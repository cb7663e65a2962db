/*
 * Serializable summary of a lecturer with user id, name and head picture, kept as plain strings
 * with simple accessors.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureBean implements Serializable {

	private String lecturerUserId;
	private String headPic;
	private String lecturerName;

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getLecturerName() {
		return lecturerName;
	}

	public void setLecturerName(String lecturerName) {
		this.lecturerName = lecturerName;
	}

	public String getLecturerUserId() {
		return lecturerUserId;
	}

	public void setLecturerUserId(String lecturerUserId) {
		this.lecturerUserId = lecturerUserId;
	}

}
