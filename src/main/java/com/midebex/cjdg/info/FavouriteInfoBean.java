package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds an icon, a nickname and a name as read-only strings with no setters.
 */
public class FavouriteInfoBean implements Serializable {
    private String icon;
    private String nickName;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }
}
