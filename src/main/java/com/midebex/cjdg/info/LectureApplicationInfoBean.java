/*
 * Serializable record of one lecturer application: lecturer id and name, organization name, head
 * picture, description, audit description, a status string, a read flag and a list of
 * LectureSkillBean skills. It has only getters and setters. userReadflag and its accessors sit
 * above the other fields, which Java allows because member order has no effect.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureApplicationInfoBean implements Serializable {

	/**
	 * Kept as a string; the code here defines no set of allowed values.
	 */
	private String userReadflag;

	public String getUserReadflag() {
		return userReadflag;
	}

	public void setUserReadflag(String userReadflag) {
		this.userReadflag = userReadflag;
	}

	private String lecturerId;
	private String auditingDes;
	private String belongOrgName;
	private String headPic;
	private String lecturerDes;
	// 认证状态
	private String status;
	/**
	 * Stored by reference as passed to setSkillList, and getSkillList returns that same list, so
	 * changes made through it show in this bean.
	 */
	private List<LectureSkillBean> skillList;
	private String lecturerName;

	
	public String getLecturerId() {
		return lecturerId;
	}

	public void setLecturerId(String lecturerId) {
		this.lecturerId = lecturerId;
	}

	public String getLecturerName() {
		return lecturerName;
	}

	public void setLecturerName(String lecturerName) {
		this.lecturerName = lecturerName;
	}

	public String getAuditingDes() {
		return auditingDes;
	}

	public void setAuditingDes(String auditingDes) {
		this.auditingDes = auditingDes;
	}

	public String getBelongOrgName() {
		return belongOrgName;
	}

	public void setBelongOrgName(String belongOrgName) {
		this.belongOrgName = belongOrgName;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getLecturerDes() {
		return lecturerDes;
	}

	public void setLecturerDes(String lecturerDes) {
		this.lecturerDes = lecturerDes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<LectureSkillBean> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<LectureSkillBean> skillList) {
		this.skillList = skillList;
	}

}
