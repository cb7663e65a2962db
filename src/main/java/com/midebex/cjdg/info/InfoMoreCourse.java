/*
 * Groups required and elective CourseInfo lists with three int completion counts. The counts are
 * set separately and never derived from the lists here, so they can disagree if only one side is
 * updated.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class InfoMoreCourse {
    private int requiredPass;// 通过必修
    private int requiredFinish;// 完成必修
    private int electiveFinish;// 完成选修
    /**
     * Both lists are stored by reference and may be null until set.
     */
    private List<CourseInfo> electiveCourses;
    private List<CourseInfo> requiredCourses;

    public int getRequiredPass() {
        return requiredPass;
    }

    public void setRequiredPass(int requiredPass) {
        this.requiredPass = requiredPass;
    }

    public int getRequiredFinish() {
        return requiredFinish;
    }

    public void setRequiredFinish(int requiredFinish) {
        this.requiredFinish = requiredFinish;
    }

    public int getElectiveFinish() {
        return electiveFinish;
    }

    public void setElectiveFinish(int electiveFinish) {
        this.electiveFinish = electiveFinish;
    }

    public List<CourseInfo> getElectiveCourses() {
        return electiveCourses;
    }

    public void setElectiveCourses(List<CourseInfo> electiveCourses) {
        this.electiveCourses = electiveCourses;
    }

    public List<CourseInfo> getRequiredCourses() {
        return requiredCourses;
    }

    public void setRequiredCourses(List<CourseInfo> requiredCourses) {
        this.requiredCourses = requiredCourses;
    }
}
