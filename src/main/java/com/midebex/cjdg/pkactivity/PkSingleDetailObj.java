/*
 * Wraps a PkSingleDetailBean in a single data field, one nesting level of the archive reply.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/**
 * 小指标存档Obj
 */
public class PkSingleDetailObj implements Serializable{
    private PkSingleDetailBean data;

    public PkSingleDetailBean getData() {
        return data;
    }

    public void setData(PkSingleDetailBean data) {
        this.data = data;
    }
}
