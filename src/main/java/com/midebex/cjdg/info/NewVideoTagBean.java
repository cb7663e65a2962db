/*
 * Holds a single read-only tag name.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class NewVideoTagBean implements Serializable {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
