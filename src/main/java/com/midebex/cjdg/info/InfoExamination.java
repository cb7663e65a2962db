/*
 * Describes one exam question: its type, title, description and picture, the answer options as
 * AnserInfo objects, the answer pictures, a chosen position and a right flag. Getters and setters
 * pass values and lists through unchanged.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class InfoExamination implements Serializable {
    private List<AnserInfo> answers;
    private int questionType;
    /**
     * Starts at -1 rather than 0, so before setPostion is called it matches no index of 0 or above
     * in answers. The setter accepts any int.
     */
    private int postion = -1;
    private String questionPic;
    /**
     * Starts false and changes only through setRight; nothing here compares postion with answers
     * to compute it.
     */
    private boolean right;
    private String title;
    private List<String> answerPic;
    private String questionDescription;

    /**
     * Returns the stored list itself, so changes made through it change this question's answers.
     * It is null until setAnswers runs.
     */
    public List<AnserInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnserInfo> answers) {
        this.answers = answers;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public void setQuestionPic(String questionPic) {
        this.questionPic = questionPic;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getAnswerPic() {
        return answerPic;
    }

    public void setAnswerPic(List<String> answerPic) {
        this.answerPic = answerPic;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }
}
