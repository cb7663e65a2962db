/*
 * Holds a lesson's name and image string through plain getters and setters; it is Serializable, so
 * it can be written whole with Java serialization.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * A Deppon lesson (study and recommended lists).
 */
public class InfoDepponLesson implements Serializable {
	private String lessonName;
	private String lessonImg;

	public String getLessonName() {
		return lessonName;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public String getLessonImg() {
		return lessonImg;
	}

	public void setLessonImg(String lessonImg) {
		this.lessonImg = lessonImg;
	}
}
