/*
 * Holds a user's summary counts for logins, tasks, learning time, favorites, replies and gold.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MyMainCountData  implements Serializable {


	/**
	 * All six values are Strings and are stored and returned as given. A missing value stays null
	 * rather than 0, so callers must parse the values and check them for null before doing any
	 * arithmetic.
	 */
	private String loginNum;
	private String taskNum;
	private String learnTime;
	private String favNum;
	private String replyNum;
	private String gold;
	public String getLoginNum() {
		return loginNum;
	}

	public void setLoginNum(String loginNum) {
		this.loginNum = loginNum;
	}

	public String getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(String taskNum) {
		this.taskNum = taskNum;
	}

	public String getLearnTime() {
		return learnTime;
	}

	public void setLearnTime(String learnTime) {
		this.learnTime = learnTime;
	}

	public String getFavNum() {
		return favNum;
	}

	public void setFavNum(String favNum) {
		this.favNum = favNum;
	}

	public String getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(String replyNum) {
		this.replyNum = replyNum;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

}
