/*
 * Selectable sex option that pairs a display name with an int code and a select flag.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class SexBean implements Serializable {
    private String sexName;
    private boolean select;
    private int sex;

    /**
     * Sets the name and code, and select starts false. The name cannot change afterwards because
     * it has no setter.
     */
    public SexBean(String sexName, int sex) {
        this.sexName = sexName;
        this.sex = sex;
    }

    public String getSexName() {
        return sexName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
