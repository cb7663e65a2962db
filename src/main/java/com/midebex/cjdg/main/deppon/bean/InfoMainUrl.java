/*
 * Holds six menu link strings: hotline, gold rank, lesson, online, second page and third page. All
 * start null and are read and written one by one, with no checks.
 */
package com.midebex.cjdg.main.deppon.bean;

public class InfoMainUrl {
	private String hotline;
	private String goldsRank;
	private String lesson;
	private String online;

	public String getHotline() {
		return hotline;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public String getGoldsRank() {
		return goldsRank;
	}

	public void setGoldsRank(String goldsRank) {
		this.goldsRank = goldsRank;
	}

	public String getLesson() {
		return lesson;
	}

	public void setLesson(String lesson) {
		this.lesson = lesson;
	}

	public String getSecondPage() {
		return secondPage;
	}

	public void setSecondPage(String secondPage) {
		this.secondPage = secondPage;
	}

	public String getThreePage() {
		return threePage;
	}

	public void setThreePage(String threePage) {
		this.threePage = threePage;
	}

	/**
	 * Declared after their accessors; field order has no effect on how the getters and setters
	 * behave.
	 */
	private String secondPage;
	private String threePage;

}
