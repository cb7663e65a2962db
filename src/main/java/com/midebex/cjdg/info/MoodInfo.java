/*
 * Describes one mood entry with an id, picture name, description and type, all kept as Strings.
 * Unlike its neighbors it is not Serializable.
 */
package com.midebex.cjdg.info;

public class MoodInfo {
	String moodId;// 心情表情编号唯一标识
	String moodPic;// 表情名称
	String moodDesc;// 表情描述
	String moodType;// 表情类型

	public String getMoodId() {
		return moodId;
	}

	public void setMoodId(String moodId) {
		this.moodId = moodId;
	}

	public String getMoodPic() {
		return moodPic;
	}

	public void setMoodPic(String moodPic) {
		this.moodPic = moodPic;
	}

	public String getMoodDesc() {
		return moodDesc;
	}

	public void setMoodDesc(String moodDesc) {
		this.moodDesc = moodDesc;
	}

	public String getMoodType() {
		return moodType;
	}

	public void setMoodType(String moodType) {
		this.moodType = moodType;
	}

	/**
	 * This getter and the five after it ignore the fields and return fixed strings, so every
	 * instance gives the same values, e.g. getCry() always returns "cry".
	 */
	public String getHappy() {
		return "happy";
	}

	public String getCry() {
		return "cry";
	}

	public String getAngle() {
		return "angle";
	}

	public String getExcute() {
		return "excute";
	}

	public String getChuckle() {
		return "chuckle";
	}
	
	public String getFlag() {
		return "flag";
	}
}
