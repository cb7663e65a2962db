/*
 * Read-only holder of one share id, with no setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShareDataBean implements Serializable {
    private String shareId;

    public String getShareId() {
        return shareId;
    }
}
