/*
 * Holds a content type with a material URL and a video URL, all read-only, with no setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainSignRuleBean implements Serializable {
    private String contentType;
    private String materialUrl;
    private String videoUrl;

    public String getContentType() {
        return contentType;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
