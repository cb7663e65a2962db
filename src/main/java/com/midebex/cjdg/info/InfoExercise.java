/*
 * Carries the response to assigning exercises: an exercise type, a list of InfoExerciseList
 * entries, counts of essays and finished exercises, credit, a free-type code and whether more
 * exercises may be added. The class only stores these values, and no count is checked against the
 * list's size.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 布置作业返回的资料
 */
public class InfoExercise implements Serializable {

	// 后台的EXERCISE的内容
	private String exerciseType; // 作业类型
	/**
	 * The list reference is stored and returned without copying.
	 */
	private List<InfoExerciseList> exerciseList;

	// 后台的ExerciseBean
	private int exerciseNumber; // 作文个数
	private int credit;
	private int finishExercise;
	/**
	 * Defaults to false until setCanAddExercise runs.
	 */
	private boolean canAddExercise;
	  public boolean isCanAddExercise() {
			return canAddExercise;
		}

		public void setCanAddExercise(boolean canAddExercise) {
			this.canAddExercise = canAddExercise;
		}
	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	/**
	 * A String code; only "0" and "1" are documented, so it is compared as text.
	 */
	private String typeFree; // 0、随笔免费 1、作业免费
	
	public String getTypeFree() {
		return typeFree;
	}

	public void setTypeFree(String typeFree) {
		this.typeFree = typeFree;
	}

	public int getExerciseNumber() {
		return exerciseNumber;
	}

	public void setExerciseNumber(int exerciseNumber) {
		this.exerciseNumber = exerciseNumber;
	}

	public int getFinishExercise() {
		return finishExercise;
	}

	public void setFinishExercise(int finishExercise) {
		this.finishExercise = finishExercise;
	}

	public String getExerciseType() {
		return exerciseType;
	}

	public void setExerciseType(String exerciseType) {
		this.exerciseType = exerciseType;
	}

	public List<InfoExerciseList> getExerciseList() {
		return exerciseList;
	}

	public void setExerciseList(List<InfoExerciseList> exerciseList) {
		this.exerciseList = exerciseList;
	}

}
