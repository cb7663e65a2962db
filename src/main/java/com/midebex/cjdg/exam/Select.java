/*
 * Serializable model of one exam question, filled by Http_Exam from the server's JSON and carried
 * inside ExamInfo. It holds the id, type, stem, description, picture names, rights string and its
 * answer options as Selected objects. check_pos is not set by Http_Exam and stays 0 until
 * setCheck_pos is called.
 */
package com.midebex.cjdg.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 题目
 * */
public class Select implements Serializable {
	private String type;// 题目类型
	private String timuid;// 题目id
	private String timu;// 题目题干
	private String rights;// 是否正确
	private int check_pos;// 记录的答案选择
	/**
	 * Starts as an empty list, so getSeects returns null only after setSeects(null). Serializing a
	 * Select that has answers works only if Selected is serializable too.
	 */
	public List<Selected> seects=new ArrayList<Selected>();
	private boolean isched;// 是否显示

	private String questionDescription;// 图文题 描叙
	/**
	 * Null until set_forum_imag is called; Http_Exam always sets it from the split picture list.
	 */
	private String[] _forum_imag;// 资格认证提问图片

	public String getQuestionDescription() {
		return questionDescription;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public String[] get_forum_imag() {
		return _forum_imag;
	}

	public void set_forum_imag(String[] _forum_imag) {
		this._forum_imag = _forum_imag;
	}

	/**
	 * @return the isched
	 */
	public boolean isIsched() {
		return isched;
	}

	/**
	 * @param isched
	 *            the isched to set
	 */
	public void setIsched(boolean isched) {
		this.isched = isched;
	}

	/**
	 * @return the rights
	 */
	public String getRights() {
		return rights;
	}

	/**
	 * @param rights
	 *            the rights to set
	 */
	public void setRights(String rights) {
		this.rights = rights;
	}

	public int getCheck_pos() {
		return check_pos;
	}

	public void setCheck_pos(int check_pos) {
		this.check_pos = check_pos;
	}

	public String getTimuid() {
		return timuid;
	}

	public void setTimuid(String timuid) {
		this.timuid = timuid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTimu() {
		return timu;
	}

	public void setTimu(String timu) {
		this.timu = timu;
	}

	public List<Selected> getSeects() {
		return seects;
	}

	public void setSeects(List<Selected> seects) {
		this.seects = seects;
	}

}
