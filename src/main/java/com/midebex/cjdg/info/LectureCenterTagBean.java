/*
 * Holds a tag's name, id and type, with getters only for name and id.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterTagBean implements Serializable {
    private String tagName;
    private String tagId;
    private String tagType;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * tagType can be stored but is never read back through this class.
     */
    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
