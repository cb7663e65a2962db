/*
 * Holds one lecturer entry as eight String fields with plain accessors; nothing is validated or
 * derived, and every field stays null until its setter runs. Unlike LectureCenterDetailBean, it
 * does not implement Serializable.
 */
package com.midebex.cjdg.info;

public class LectureCenterLectureBean {
	private String honorDes;
	private String cjdgNickName;
	/**
	 * headPic is stored as the given text; no URL checking happens here.
	 */
	private String headPic;
	private String lecturerName;
	private String lecturerId;
	private String lecturerDes;
	private String belongOrgId;
    /**
     * lecturerUserId is separate from lecturerId; setting one never changes the other, so code
     * that needs both must set each.
     */
    private String lecturerUserId;
	public String getHonorDes() {
		return honorDes;
	}

	public void setHonorDes(String honorDes) {
		this.honorDes = honorDes;
	}

	public String getCjdgNickName() {
		return cjdgNickName;
	}

	public void setCjdgNickName(String cjdgNickName) {
		this.cjdgNickName = cjdgNickName;
	}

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

	public String getLecturerId() {
		return lecturerId;
	}

	public void setLecturerId(String lecturerId) {
		this.lecturerId = lecturerId;
	}

	public String getLecturerDes() {
		return lecturerDes;
	}

	public void setLecturerDes(String lecturerDes) {
		this.lecturerDes = lecturerDes;
	}

	public String getBelongOrgId() {
		return belongOrgId;
	}

	public void setBelongOrgId(String belongOrgId) {
		this.belongOrgId = belongOrgId;
	}

	public String getLecturerUserId() {
		return lecturerUserId;
	}

	public void setLecturerUserId(String lecturerUserId) {
		this.lecturerUserId = lecturerUserId;
	}
}
