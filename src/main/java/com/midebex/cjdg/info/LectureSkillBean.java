/*
 * Holds a skill's name and id plus a selection flag.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureSkillBean implements Serializable {
    private String skillName;
    private String skillId;
    /**
     * Only select has a setter; skillName and skillId stay as first assigned.
     */
    private boolean select;

    public String getSkillName() {
        return skillName;
    }

    public String getSkillId() {
        return skillId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
