/*
 * Holds a name, a code and a taskCount, each as a String set through setters, with no getters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainTaskCountBean implements Serializable {
    private String name;
    private String code;
    private String taskCount;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }
}
