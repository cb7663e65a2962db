/*
 * Describes one row of the growth record built by HttpShopercenter.getGrowUpList, one per job
 * grade in the server's order. Each row carries the grade's id, name, rank, description and two
 * course counts.
 */
package com.midebex.cjdg.shopercenter;

public class InfoGrowing {
	private int allcount;
	private String gradeRank;
	private int jobGradeId;
	private String jobGradeName;
	private int userCourseCount;
	private String jobGradeInstr;
	/** The user's own grade index (AdapterGrowing marks the row at this index). */
	private int myLeve;

	public int getMyLeve() {
		return myLeve;
	}

	/**
	 * getGrowUpList never calls this, so the value stays 0 until some caller sets it.
	 */
	public void setMyLeve(int myLeve) {
		this.myLeve = myLeve;
	}

	public int getUserCourseCount() {
		return userCourseCount;
	}

	public void setUserCourseCount(int userCourseCount) {
		this.userCourseCount = userCourseCount;
	}

	public String getJobGradeInstr() {
		return jobGradeInstr;
	}

	public void setJobGradeInstr(String jobGradeInstr) {
		this.jobGradeInstr = jobGradeInstr;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public String getGradeRank() {
		return gradeRank;
	}

	public void setGradeRank(String gradeRank) {
		this.gradeRank = gradeRank;
	}

	public int getJobGradeId() {
		return jobGradeId;
	}

	public void setJobGradeId(int jobGradeId) {
		this.jobGradeId = jobGradeId;
	}

	public String getJobGradeName() {
		return jobGradeName;
	}

	public void setJobGradeName(String jobGradeName) {
		this.jobGradeName = jobGradeName;
	}
}
