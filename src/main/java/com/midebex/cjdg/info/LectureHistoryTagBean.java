/*
 * Read-only tag name and id; both stay null without direct field assignment.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureHistoryTagBean implements Serializable {
    private String tagName;
    private String tagId;

    public String getTagName() {
        return tagName;
    }

    public String getTagId() {
        return tagId;
    }
}
