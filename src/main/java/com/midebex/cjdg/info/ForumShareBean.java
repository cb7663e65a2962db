/*
 * Read-only serializable share record for a forum item, holding a share type, a related id, a
 * title, an image and an intro text. With no setters, each field stays null unless it is filled
 * from outside these methods.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ForumShareBean implements Serializable {
    private String shareType;
    private String relationId;
    private String title;
    private String img;
    private String intro;

    public String getShareType() {
        return shareType;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }
}
