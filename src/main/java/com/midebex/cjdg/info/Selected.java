/*
 * Holds one selectable answer option: a checked flag, name, answer picture, content text, a
 * position, an index, an isRight int and an answer id. Every field has a getter and a setter, with
 * no checks on the values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class Selected implements Serializable {
    /**
     * False until setCheck is called.
     */
    private boolean check;
    private String name;
    private String answerPic;
    private String content;
    /**
     * postion and index are separate ints, both 0 by default, and nothing in this class keeps them
     * in step.
     */
    private int postion;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can be stored.
     */
    private int isRight;
    private int index;
    private String answerId;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswerPic() {
        return answerPic;
    }

    public void setAnswerPic(String answerPic) {
        this.answerPic = answerPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
