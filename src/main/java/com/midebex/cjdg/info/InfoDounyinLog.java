/*
 * Pairs a video id with an int count; the count starts at 0 and both fields are set through plain
 * setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoDounyinLog implements Serializable {
    private String video_id;
    private int count;

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
