/*
 * Describes one display area: its name, a list of image strings, a video URL and an adjusted
 * marker kept as a String.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysAreaBean implements Serializable {
    private String areaName;
    /**
     * Stays null until setImg_list is called, and the getter returns this same list object, so a
     * caller that changes it changes the bean.
     */
    private List<String> img_list;
    private String videoUrl;
    private String isAdjusted;

    public String getAreaName() {
        return areaName;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getIsAdjusted() {
        return isAdjusted;
    }
}
