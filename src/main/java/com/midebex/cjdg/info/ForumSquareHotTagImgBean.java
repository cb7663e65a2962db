package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * One picture with its url, its pixel height and width, and the ForumSquareHotTagBean tags laid on
 * it. Only the size can be set here; the url and tags are read-only.
 */
public class ForumSquareHotTagImgBean implements Serializable {
    private String imgUrl;
    /**
     * getTags hands back this list object itself and may return null, so changes a caller makes to
     * the list show up in this bean.
     */
    private List<ForumSquareHotTagBean> tags;
    private int imgHeight;
    private int imgWidth;

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ForumSquareHotTagBean> getTags() {
        return tags;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }
}
