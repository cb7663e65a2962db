package com.midebex.cjdg.info;

import java.io.Serializable;

public class QaUserPriviRangeBean implements Serializable {
    private String des;

    public String getDes() {
        return des;
    }
}
