/*
 * Holds one search result: a plain and a styled title and intro, an object id, a picture, content,
 * a content type and a bracketed list string. getExisField parses that string again on every call.
 * getCourseInfo copies five of the plain fields into a fresh CourseInfo. The SpannableString
 * fields are only stored and returned.
 */
package com.midebex.cjdg.info;

import android.text.SpannableString;

import java.util.Arrays;
import java.util.List;

public class InfoGlobleSerach {
	private SpannableString spTitle;
	private SpannableString spIntro;
	private String objId;// 课件 Id
	private String title; // 课件 名称
	private String intro;// 课件 介绍
	private String pic; // 课件 对应图片
	private String content;
	private String contentType;
	private String exisField;
	
	/**
	 * Returns null unless the string contains "[" somewhere. Otherwise it drops the first and last
	 * characters and splits on commas without trimming, so "[a, b]" gives "a" and " b", and "[]"
	 * gives one empty string. The list comes from Arrays.asList, so it is fixed-size.
	 */
	public List<String> getExisField() {
		
		if (exisField != null && exisField.contains("[")) {
			return Arrays.asList(exisField.substring(1, exisField.length() - 1).split(","));
		}
		return null;
	}
	
	public void setExisField(String exisField) {
		this.exisField = exisField;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SpannableString getSpTitle() {
		return spTitle;
	}

	public void setSpTitle(SpannableString spTitle) {
		this.spTitle = spTitle;
	}

	public void setSpIntro(SpannableString spIntro) {
		this.spIntro = spIntro;
	}

	public SpannableString getSpIntro() {
		return spIntro;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Builds a new CourseInfo on every call from pic, intro, title, objId and contentType.
	 * Content, exisField and the styled fields are not carried over, and later changes to this
	 * object do not reach an earlier result.
	 */
	public CourseInfo getCourseInfo() {
		CourseInfo courseInfo = new CourseInfo();
		courseInfo.setCourseImg(getPic());
		courseInfo.setCourseDescription(getIntro());
		courseInfo.setCourseName(getTitle());
		courseInfo.setCourseId(getObjId());
		courseInfo.setContentType(getContentType());
		return courseInfo;
	}

}
