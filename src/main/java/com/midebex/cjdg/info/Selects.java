/*
 * Holds the state of one question: id, text, description, type, a picture list, two int positions,
 * two booleans and a list of Selected, with plain accessors. The Selected list is the only field
 * given a starting value, an empty ArrayList, so items can be added right away; every other
 * reference field starts null, the ints at 0 and the booleans at false.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Selects implements Serializable {
	/**
	 * Public as well as reachable through getSeects and setSeects, so other code can change it
	 * directly; setSeects replaces the whole list, after which the old one is no longer held.
	 */
	public List<Selected> seects = new ArrayList<Selected>();
	private String timuid;
	private String questionDescription;
	private String type;
	private String timu;
	private int postion;
	private int check_pos;
	private String _forum_imag;
	private List<String> answerPic;
	/**
	 * Two booleans in one declaration, read through isIsched and isRight and false until set.
	 */
	private boolean isched, right;
	private String rights;
	
	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public List<String> getAnswerPic() {
		return answerPic;
	}

	public void setAnswerPic(List<String> answerPic) {
		this.answerPic = answerPic;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	public String get_forum_imag() {
		return _forum_imag;
	}

	public void set_forum_imag(String _forum_imag) {
		this._forum_imag = _forum_imag;
	}

	public boolean isIsched() {
		return isched;
	}

	public void setIsched(boolean isched) {
		this.isched = isched;
	}

	public String getRights() {
		return rights;
	}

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
