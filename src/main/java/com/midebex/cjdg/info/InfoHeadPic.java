package com.midebex.cjdg.info;

import java.io.Serializable;

/** A picture of a picture strip (view.ViewPicScroll); the home header's items (info.HeadJson) are ones too. */
public class InfoHeadPic extends com.midebex.cjdg.main.HeadJson implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
