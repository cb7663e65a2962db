/*
 * greenDAO entity holding a stored video watch duration for a course and user, keyed by localKEY.
 */
package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/*** 本地课程学习时间*/
@Entity
public class LocalCourseTimeBean {

	/**
	 * DbAccountUtil.insertOrReplace refuses to store a bean whose user id fails UtileUse.notEmpty.
	 */
	private String sysUserid;
	private String courseId;

	/**
	 * Primary key; DbAccountUtil.queryDescTime compares it with the current user id, and
	 * insertOrReplace overwrites any row with an equal key.
	 */
	@Id
	private String localKEY;
	@Property(nameInDb = "VIDEO_STAY_TIME")
	private long videoStayTime;

	public String getLocalKEY() {
		return localKEY;
	}

	public void setLocalKEY(String localKEY) {
		this.localKEY = localKEY;
	}

	/**
	 * The argument order differs from the field order: user id, stay time, course id, then key.
	 */
	public LocalCourseTimeBean(String sysUserid, long videoStayTime, String courseId, String localKEY) {
		super();
		this.sysUserid = sysUserid;
		this.videoStayTime = videoStayTime;
		this.courseId = courseId;
		this.localKEY=localKEY;
	}

	public LocalCourseTimeBean() {
	}

	public String getSysUserid() {
		return sysUserid;
	}

	public void setSysUserid(String sysUserid) {
		this.sysUserid = sysUserid;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public long getVideoStayTime() {
		return videoStayTime;
	}

	public void setVideoStayTime(long videoStayTime) {
		this.videoStayTime = videoStayTime;
	}

}
