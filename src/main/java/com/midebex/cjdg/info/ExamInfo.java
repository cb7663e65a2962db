package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one exam: its Selects questions, timing and answer-display settings, id and number, title,
 * scores, type, and the experience, energy and gold amounts. Most fields have both a getter and a
 * setter. examType, exp, energy and gold can only be set.
 */
public class ExamInfo implements Serializable {
    /**
     * The getter returns this list object itself, so edits through it change the exam, and it is
     * null until setQuestions is called.
     */
    private List<Selects> questions;
    /**
     * A long while the other numeric settings are ints.
     */
    private long showAnswer;
    /**
     * An int that defaults to 0; no unit is fixed in this class.
     */
    private int examTime;
    private int isAnswer;
    /**
     * closed and hasExam are Strings while isAnswer is an int, so each of these checks has to
     * match its own field type.
     */
    private String closed;
    private int examId;
    /**
     * Held separately from examId; the two are set and read independently.
     */
    private int exam_Num;
    private String hasExam;
    private String showtype;
    private int allScore;
    private String examTitle;
    /**
     * examType, exp, energy and gold are ints with setters and no getters in this class, and they
     * default to 0.
     */
    private int examType;
    private int exp;
    private int energy;
    private int gold;

    public List<Selects> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Selects> questions) {
        this.questions = questions;
    }

    public long getShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(long showAnswer) {
        this.showAnswer = showAnswer;
    }

    public int getExamTime() {
        return examTime;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getExam_Num() {
        return exam_Num;
    }

    public void setExam_Num(int exam_Num) {
        this.exam_Num = exam_Num;
    }

    public String getHasExam() {
        return hasExam;
    }

    public void setHasExam(String hasExam) {
        this.hasExam = hasExam;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public int getAllScore() {
        return allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
