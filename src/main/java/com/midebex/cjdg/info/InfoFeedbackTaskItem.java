/*
 * Holds one parameter of a feedback task: an id, a name, a count and two int flags, each set
 * through its own setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoFeedbackTaskItem implements Serializable {
    private String paramId;
    private String paramName;
    /**
     * Both flags are ints that start at 0; nothing in this class ties their values together.
     */
    private int paramNoUsFlag;
    private int paramNum;
    private int paramUsFlag;

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamNoUsFlag(int paramNoUsFlag) {
        this.paramNoUsFlag = paramNoUsFlag;
    }

    public void setParamNum(int paramNum) {
        this.paramNum = paramNum;
    }

    public void setParamUsFlag(int paramUsFlag) {
        this.paramUsFlag = paramUsFlag;
    }
}
