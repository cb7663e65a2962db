package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds a name and a path as read-only strings with no setters.
 */
public class DisplaysUserAuthArea implements Serializable {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
