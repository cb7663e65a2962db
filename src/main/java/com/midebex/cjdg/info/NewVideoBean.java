/*
 * Holds a video's screenshot, URL, cover and duration, all read-only Strings.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class NewVideoBean implements Serializable {
    private String screenShot;
    private String videoUrl;
    private String videoCover;
    /**
     * duration is text, so any numeric use needs parsing by the caller.
     */
    private String duration;

    public String getScreenShot() {
        return screenShot;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getDuration() {
        return duration;
    }
}
