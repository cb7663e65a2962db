/*
 * Wraps a single long time value behind a getter and a setter; the class fixes no unit for it.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CreateTime implements Serializable {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
