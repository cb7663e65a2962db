package com.midebex.cjdg.coursemigrated;

/**
 * One score grade of a course evaluation (0 to 5 stars) and how many people gave it.
 */
public class Integra_infol {
    private int grade;
    private int number;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
