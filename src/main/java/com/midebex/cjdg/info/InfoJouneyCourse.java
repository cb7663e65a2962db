/*
 * Carries a course summary: an int credit and score, completion counts held as strings, and a list
 * of CourseInfo. It implements Serializable, so Java serialization of an instance also writes the
 * courses list. That succeeds only if the list and its elements are serializable too.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class InfoJouneyCourse implements Serializable {
    private int credit;
    private int score;
    /**
     * The total and finished counts are strings, so any arithmetic on them needs parsing by the
     * caller; null means not set.
     */
    private String electiveTotal;
    private String finishElective;
    private String finishRequired;
    private String finishTab;
    private String requiredTotal;
    private List<CourseInfo> courses;

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<CourseInfo> getCourses() {
        return courses;
    }

    /**
     * Stores the given list reference as is, so changes the caller later makes to that list show
     * through getCourses.
     */
    public void setCourses(List<CourseInfo> courses) {
        this.courses = courses;
    }

    public String getFinishElective() {
        return finishElective;
    }

    public void setFinishElective(String finishElective) {
        this.finishElective = finishElective;
    }

    public String getElectiveTotal() {
        return electiveTotal;
    }

    public void setElectiveTotal(String electiveTotal) {
        this.electiveTotal = electiveTotal;
    }

    public String getFinishRequired() {
        return finishRequired;
    }

    public void setFinishRequired(String finishRequired) {
        this.finishRequired = finishRequired;
    }

    public String getFinishTab() {
        return finishTab;
    }

    public void setFinishTab(String finishTab) {
        this.finishTab = finishTab;
    }

    public String getRequiredTotal() {
        return requiredTotal;
    }

    public void setRequiredTotal(String requiredTotal) {
        this.requiredTotal = requiredTotal;
    }

}
