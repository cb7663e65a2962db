/*
 * Holds a tag name and tag id, both readable and writable with no validation.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureSearchTagBean implements Serializable {
    private String tagName;
    private String tagId;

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
}
