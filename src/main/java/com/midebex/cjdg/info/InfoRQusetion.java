/*
 * Holds one survey-style question with its id, style code, title, answer text, an int chosen
 * position and a list of Selected options.
 */
package com.midebex.cjdg.info;

import java.util.ArrayList;
import java.util.List;

public class InfoRQusetion {

    public InfoRQusetion() {
    }

    /**
     * Starts as an empty ArrayList, so getRAnswerList returns a usable list without setup.
     * setRAnswerList replaces it with the caller's reference, which may be null, and the field is
     * public, so code can also reach it directly.
     */
    public List<Selected> RAnswerList = new ArrayList<Selected>();
    private String questionId;    //问题id
    private String questionStyle;  //    问题类型 N单选题、S简答题、M多选题'
    private String questionTitle;//    问题标题
    private String text;  //答案
    private int chePos;  //多选中 获 单选中的选中的


    public int getChePos() {
        return chePos;
    }

    public void setChePos(int chePos) {
        this.chePos = chePos;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionStyle() {
        return questionStyle;
    }

    public void setQuestionStyle(String questionStyle) {
        this.questionStyle = questionStyle;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public List<Selected> getRAnswerList() {
        return RAnswerList;
    }

    public void setRAnswerList(List<Selected> rAnswerList) {
        RAnswerList = rAnswerList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
