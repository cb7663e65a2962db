/*
 * Holds one exam result: name, id, pass value, error count, score and total number. Only pass is
 * numeric. The other counts and the score are strings that callers must parse before doing any
 * arithmetic with them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExamResultInfo implements Serializable {

	private String exam_name;
	private String exam_id;
	/**
	 * An int that defaults to 0 until setPass is called.
	 */
	private int pass;
	private String error_num;
	private String score;
	private String totleNum;
	
	
	
	public String getExam_name() {
		return exam_name;
	}

	public void setExam_name(String exam_name) {
		this.exam_name = exam_name;
	}

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}

	public int getPass() {
		return pass;
	}

	

	public void setPass(int pass) {
		this.pass = pass;
	}

	public String getError_num() {
		return error_num;
	}

	public void setError_num(String error_num) {
		this.error_num = error_num;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTotleNum() {
		return totleNum;
	}

	public void setTotleNum(String totleNum) {
		this.totleNum = totleNum;
	}
}
