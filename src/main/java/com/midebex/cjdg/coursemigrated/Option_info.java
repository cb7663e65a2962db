/*
 * Holds one answer option of an exam question: its text, the correctness value taken from the
 * reply, and a display flag.
 */
package com.midebex.cjdg.coursemigrated;

/**
 * 选项信息
 */
public class Option_info {

	private String option_A;// 选项

	/**
	 * Copied as-is from the reply's "isRight" field as a long.
	 */
	private long correct;// 是否是正确答案

	private int id;

	private boolean ischege;// 判断是否更改颜色

	public boolean isIschege() {
		return ischege;
	}

	public void setIschege(boolean ischege) {
		this.ischege = ischege;
	}

	public String getOption_A() {
		return option_A;
	}

	public void setOption_A(String option_A) {
		this.option_A = option_A;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getCorrect() {
		return correct;
	}

	public void setCorrect(long correct) {
		this.correct = correct;
	}

}
