/*
 * Models one question with its id, title, type code, picture, description, answer pictures and a
 * list of AnserInfo answers. It also keeps per-question state: a checked position, a position that
 * defaults to -1, begin and end times and a public anse string. The type is stored as text, and
 * getQuestionType converts it to an int on each call.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {
    private String question_id;
    private String question_title;
    private String question_type;
    private String question_pic;
    private List<String> answerPic;
    private List<AnserInfo> answer_list;
    private String question_des;
    private int checkPos;
    /**
     * Starts at -1 while checkPos starts at 0, so a new question reports a position of -1 until
     * setPostion runs.
     */
    private int postion = -1;
    private long begintime;
    private long endtime;
    /**
     * Public and set to an empty string at creation, so callers can read and write it directly
     * without a null check on a new object.
     */
    public String anse = "";

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_pic() {
        return question_pic;
    }

    public void setQuestion_pic(String question_pic) {
        this.question_pic = question_pic;
    }

    public List<String> getAnswerPic() {
        return answerPic;
    }

    public void setAnswerPic(List<String> answerPic) {
        this.answerPic = answerPic;
    }

    public List<AnserInfo> getAnswer_list() {
        return answer_list;
    }

    public void setAnswer_list(List<AnserInfo> answer_list) {
        this.answer_list = answer_list;
    }

    public String getQuestion_des() {
        return question_des;
    }

    public void setQuestion_des(String question_des) {
        this.question_des = question_des;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public int getQuestionType() {
        try {
            // Parsed on every call and not cached: "2" gives 2, while null, "" or "2a" throw
            // NumberFormatException and give -1.
            return Integer.parseInt(question_type);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public long getBegintime() {
        return begintime;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }
}
