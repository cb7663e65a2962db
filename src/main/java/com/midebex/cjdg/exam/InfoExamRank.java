/*
 * Data holder for one ranking row, with no logic. Scores are kept as text, while rank, gender and
 * the pass type are ints. The user and exam fields sit on the same row, so a list of these can
 * fill both the ranking and a history of attempts.
 */
package com.midebex.cjdg.exam;

/** One row of an exam ranking: who, score, rank and when. */
public class InfoExamRank {

	private String examId;
	private String examPassScore;
	private int examPassType;
	private String examTitle;
	private String loginName;
	private String name;
	/**
	 * Held as a long, with accessors named getsTimes and setsTimes.
	 */
	private long sTimes;
	/**
	 * Kept as a String, so any numeric comparison has to parse it first.
	 */
	private String score;
	private String sysUserId;
	private String headPic;
	private int gender;
	/**
	 * Stored as given. The class does not compute or check it against score.
	 */
	private int rank;
	private String belongOrgName;

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public void setExamPassScore(String examPassScore) {
		this.examPassScore = examPassScore;
	}

	public void setExamPassType(int examPassType) {
		this.examPassType = examPassType;
	}

	public void setExamTitle(String examTitle) {
		this.examTitle = examTitle;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getsTimes() {
		return sTimes;
	}

	public void setsTimes(long sTimes) {
		this.sTimes = sTimes;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getBelongOrgName() {
		return belongOrgName;
	}

	public void setBelongOrgName(String belongOrgName) {
		this.belongOrgName = belongOrgName;
	}
}
