package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Carries the parameters of a display-task list request: a task id, ints p and r, a status, a
 * name, useshop and usearea strings, and an int usFlag.
 */
public class DisplaysRequestEntity implements Serializable {
    private String taskid;
    /**
     * p and r are plain ints that default to 0 if their setters are not called.
     */
    private int p;
    private String status;
    private int r;
    private String name;
    private String useshop;
    private String usearea;
    /**
     * Has a setter but no getter in this class, unlike usFlag in DisplaysSearchListRequestEntity.
     */
    private int usFlag;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUseshop() {
        return useshop;
    }

    public void setUseshop(String useshop) {
        this.useshop = useshop;
    }

    public String getUsearea() {
        return usearea;
    }

    public void setUsearea(String usearea) {
        this.usearea = usearea;
    }

    public void setUsFlag(int usFlag) {
        this.usFlag = usFlag;
    }
}
