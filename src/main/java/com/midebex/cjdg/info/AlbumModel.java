package com.midebex.cjdg.info;

import java.io.Serializable;

public class AlbumModel implements Serializable {
    private boolean check;
    private String name;
    private boolean video;

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isVideo() {
        return video;
    }
}
