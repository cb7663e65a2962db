/*
 * Mutable serializable record of one album entry: its name, whether it is checked, whether it
 * holds video, an item count and a recent string. Every field has a plain getter and setter with
 * no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class AlbumModel implements Serializable {
    private boolean check;
    private String name;
    private boolean video;
    private int count;
    private String recent;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }
}
