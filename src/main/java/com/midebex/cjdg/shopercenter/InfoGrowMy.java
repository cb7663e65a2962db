/*
 * Carries the detail of one job grade as built by HttpShopercenter.getJobGrade: whether promotion
 * can be applied for, the grade's abilities, its game courses and the user's course beans with
 * their studied flag.
 */
package com.midebex.cjdg.shopercenter;

import com.midebex.cjdg.task.CourseInfo;

import java.util.List;

public class InfoGrowMy {
	/**
	 * getJobGrade sets all three lists, possibly empty, before returning; a freshly constructed
	 * InfoGrowMy has them null.
	 */
	private List<InfoAbility> abilities;
	private boolean applyPormotion;
	private List<CourseInfo> gameCourses;
	List<CourseInfo> beansCourses;

	public List<CourseInfo> getBeansCourses() {
		return beansCourses;
	}

	public void setBeansCourses(List<CourseInfo> beansCourses) {
		this.beansCourses = beansCourses;
	}

	public List<InfoAbility> getAbilities() {
		return abilities;
	}

	public void setAbilities(List<InfoAbility> abilities) {
		this.abilities = abilities;
	}

	public boolean isApplyPormotion() {
		return applyPormotion;
	}

	public void setApplyPormotion(boolean applyPormotion) {
		this.applyPormotion = applyPormotion;
	}

	public List<CourseInfo> getGameCourses() {
		return gameCourses;
	}

	public void setGameCourses(List<CourseInfo> gameCourses) {
		this.gameCourses = gameCourses;
	}
}
