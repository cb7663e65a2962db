/*
 * Serializable record of one teaching result: a teach name and id, a start time, two exercise
 * users (each a name and an id), a ckName, three score and total pairs, and an array of assessing
 * teachers. Callers fill it through setters and read it back through getters. The nested Assess
 * type pairs a user name with a user id. getAssess(String, String) builds a fresh Assess from its
 * two arguments and does not read or change this object.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TeachingResulteInfo implements Serializable {
    /**
     * A plain long passed through unchanged; this class applies no unit or conversion to it.
     */
    private long startTime;
    private String teachName;
    private String teachId;
    /**
     * The array is stored and returned as the same reference, so a caller who changes its elements
     * changes this object too; it is null until setAssessTeachers is called.
     */
    private Assess[] assessTeachers;
    private String exerciseUser1Name;
    private String exerciseUser2Name;
    private String ckName;
    /**
     * Each score and total pair is two independent doubles: examScore 45 and examTotal 50 are
     * stored as given, and nothing keeps a score within its total or computes a ratio, so any
     * division by a total of 0 is left to the caller.
     */
    private double examScore;
    private double examTotal;
    private double score;
    private double total;
    private double assessScore;
    private double assessTotal;
    private String exerciseUser1Id;
    private String exerciseUser2Id;
    /**
     * Written only through setUserId here, and kept apart from the userId held inside each Assess
     * element.
     */
    private String userId;
    /**
     * A plain String named assess; it is distinct from the Assess type and from the two-argument
     * getAssess, which ignores it.
     */
    private String assess;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTeachName() {
        return teachName;
    }

    public void setTeachName(String teachName) {
        this.teachName = teachName;
    }

    public String getTeachId() {
        return teachId;
    }

    public void setTeachId(String teachId) {
        this.teachId = teachId;
    }

    public Assess[] getAssessTeachers() {
        return assessTeachers;
    }

    public void setAssessTeachers(Assess[] assessTeachers) {
        this.assessTeachers = assessTeachers;
    }

    public String getExerciseUser1Name() {
        return exerciseUser1Name;
    }

    public void setExerciseUser1Name(String exerciseUser1Name) {
        this.exerciseUser1Name = exerciseUser1Name;
    }

    public String getExerciseUser2Name() {
        return exerciseUser2Name;
    }

    public void setExerciseUser2Name(String exerciseUser2Name) {
        this.exerciseUser2Name = exerciseUser2Name;
    }

    public String getCkName() {
        return ckName;
    }

    public void setCkName(String ckName) {
        this.ckName = ckName;
    }

    public double getExamScore() {
        return examScore;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public double getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(double examTotal) {
        this.examTotal = examTotal;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(double assessScore) {
        this.assessScore = assessScore;
    }

    public double getAssessTotal() {
        return assessTotal;
    }

    public void setAssessTotal(double assessTotal) {
        this.assessTotal = assessTotal;
    }

    public String getExerciseUser1Id() {
        return exerciseUser1Id;
    }

    public void setExerciseUser1Id(String exerciseUser1Id) {
        this.exerciseUser1Id = exerciseUser1Id;
    }

    public String getExerciseUser2Id() {
        return exerciseUser2Id;
    }

    public void setExerciseUser2Id(String exerciseUser2Id) {
        this.exerciseUser2Id = exerciseUser2Id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored String, not an Assess; the overload below takes two arguments and returns
     * a different type.
     */
    public String getAssess() {
        return assess;
    }

    /**
     * Acts as a factory, not an accessor: each call makes a new Assess. For example,
     * getAssess("A", "u7") returns an Assess whose userName is "A" and userId is "u7", and two
     * calls give two distinct objects.
     */
    public Assess getAssess(String userName, String userId) {
        Assess assess = new Assess();
        assess.setUserName(userName);
        assess.setUserId(userId);
        return assess;
    }

    /**
     * Static, so it can be created without a TeachingResulteInfo and serialized on its own as an
     * element of assessTeachers.
     */
    public static class Assess implements Serializable {
        private String userName;
        private String userId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
