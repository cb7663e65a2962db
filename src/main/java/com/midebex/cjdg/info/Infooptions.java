/*
 * Holds one option's content text and an int isRight value, both writable only through setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class Infooptions implements Serializable {
    private String content;
    private int isRight;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
