/*
 * Plain holder for a question stem and two strings for the true and false choices, with getters
 * and setters only.
 */
package com.midebex.cjdg.exam;

public class TrueoFalse {
	private String timu;//题目
	private String trues;//选择正确
	private String falues;//选择错误
	
	public String getTimu() {
		return timu;
	}
	public void setTimu(String timu) {
		this.timu = timu;
	}
	public String getTrues() {
		return trues;
	}
	public void setTrues(String trues) {
		this.trues = trues;
	}
	public String getFalues() {
		return falues;
	}
	public void setFalues(String falues) {
		this.falues = falues;
	}
	
}
