/*
 * Serializable answer option whose id, content and int isRight can only be set, as the class has
 * no getters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class Answerids implements Serializable {
    private String answerId;
    private String content;
    private int isRight;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
