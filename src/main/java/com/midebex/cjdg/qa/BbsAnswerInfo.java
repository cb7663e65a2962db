/*
 * Plain holder for the outcome of answering a forum question: a result flag and a gold amount, set
 * and read through getters and setters.
 */
package com.midebex.cjdg.qa;

public class BbsAnswerInfo {

	private boolean isReturnResult;
	private int returnGoldNum;
	public boolean isReturnResult() {
		return isReturnResult;
	}
	public void setReturnResult(boolean isReturnResult) {
		this.isReturnResult = isReturnResult;
	}
	public int getReturnGoldNum() {
		return returnGoldNum;
	}
	public void setReturnGoldNum(int returnGoldNum) {
		this.returnGoldNum = returnGoldNum;
	}
	
	
}
