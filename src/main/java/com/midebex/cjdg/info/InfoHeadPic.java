package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoHeadPic implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
