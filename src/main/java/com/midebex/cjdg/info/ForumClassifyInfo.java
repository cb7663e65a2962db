/*
 * Serializable pair of a name and an int type code, each with a getter and setter; type stays 0
 * until it is set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ForumClassifyInfo implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
