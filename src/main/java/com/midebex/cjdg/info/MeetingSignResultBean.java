/*
 * Holds an infoCode and an info text, both read-only.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingSignResultBean implements Serializable {
    private String infoCode;
    private String info;

    public String getInfoCode() {
        return infoCode;
    }

    public String getInfo() {
        return info;
    }
}
