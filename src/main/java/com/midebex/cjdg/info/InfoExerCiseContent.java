/*
 * Holds one piece of submitted exercise content with its context and feedback: IDs that link it to
 * an exercise and a student, text, images, creation time as a string, course name, title, a list
 * of InfoExerciseComments, an assessed flag, a content type and whether it may be submitted.
 * Fields and accessors are mixed together in the source, but each accessor reads or writes only
 * its own field, so their order has no effect.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 成长作业里的资料集合
 */
public class InfoExerCiseContent implements Serializable {

	private String exerciseContentId; // 成长作业内容id
	private String exerciseId; // 成长作业id
	private String userId; // 学生id
	private String content; // 内容
	/**
	 * A single String, so several images, if there are any, share one value in whatever format the
	 * setter's caller used.
	 */
	private String images; // 图片
	/**
	 * Held as a String here, while InfoExerciseList keeps its createTime as a long, so the two are
	 * not directly comparable.
	 */
	private String createTime; // 创建时间
	private String courseName; // 课程名称
	private String title; // 标题
	/**
	 * getComments returns this list reference as is; it stays null until setComments runs.
	 */
	private List<InfoExerciseComments> comments;
	/**
	 * Only 0 and 1 are documented; a new object reads 0, not assessed.
	 */
	private int assessFlag;//是否评分过，1：评分过，0：未评分
	public int getContent_type() {
		return content_type;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}
	private int content_type; //内容类别

	public boolean isCansubmit() {
		return cansubmit;
	}

	public void setCansubmit(boolean cansubmit) {
		this.cansubmit = cansubmit;
	}

	/**
	 * Defaults to false, so a new object reads as not submittable until setCansubmit(true) is
	 * called.
	 */
	private boolean cansubmit;// 可不可以提交
	public int getAssessFlag() {
		return assessFlag;
	}

	public void setAssessFlag(int assessFlag) {
		this.assessFlag = assessFlag;
	}

	public List<InfoExerciseComments> getComments() {
		return comments;
	}

	public void setComments(List<InfoExerciseComments> comments) {
		this.comments = comments;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(String exerciseId) {
		this.exerciseId = exerciseId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getExerciseContentId() {
		return exerciseContentId;
	}

	public void setExerciseContentId(String exerciseContentId) {
		this.exerciseContentId = exerciseContentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
