/*
 * Carries an assessment summary: a credit value, the list of per-student InfoAssesslist entries,
 * and totals for the average score, the number assessed, the number of students and the course
 * total score, all through plain getters and setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class InfoAssessment implements Serializable {

	private int credit;
	// 返回的所有学生会员信息
	private List<InfoAssesslist> assesslist;

	private double avgscore; // 平均得分(返回小数)
	private int assessCount; // 老师评论学生的总数(返回整数)
	private int assessTotal; // 学生总数
	/**
	 * The field starts at 0.0 in a new object and takes a value only through setTotalscore.
	 */
	private double totalscore; // 课程总分(返回小数,默认100)

	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes the list changes this
	 * object's contents; it is null until setAssesslist is called.
	 */
	public List<InfoAssesslist> getAssesslist() {
		return assesslist;
	}

	public void setAssesslist(List<InfoAssesslist> assesslist) {
		this.assesslist = assesslist;
	}

	public double getAvgscore() {
		return avgscore;
	}

	public void setAvgscore(double avgscore) {
		this.avgscore = avgscore;
	}

	public int getAssessCount() {
		return assessCount;
	}

	public void setAssessCount(int assessCount) {
		this.assessCount = assessCount;
	}

	public int getAssessTotal() {
		return assessTotal;
	}

	public void setAssessTotal(int assessTotal) {
		this.assessTotal = assessTotal;
	}

	public double getTotalscore() {
		return totalscore;
	}

	public void setTotalscore(double totalscore) {
		this.totalscore = totalscore;
	}

}
