package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Carries the parameters of a display search request: p, a shop id, usFlag, task id, useshop,
 * usearea, usetask, r and a keyword. Every field except r has both a getter and a setter.
 */
public class DisplaysSearchListRequestEntity implements Serializable {
    /**
     * An int that defaults to 0, while r below is a String, which differs from
     * DisplaysRequestEntity where r is an int.
     */
    private int p;
    private String shopId;
    private int usFlag;
    private String taskId;
    private String useshop;
    private String usearea;
    private String usetask;
    /**
     * Has a getter but no setter, so it stays null unless it is filled from outside this class's
     * methods.
     */
    private String r;
    private String keyword;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getUsFlag() {
        return usFlag;
    }

    public void setUsFlag(int usFlag) {
        this.usFlag = usFlag;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public String getUsetask() {
        return usetask;
    }

    public void setUsetask(String usetask) {
        this.usetask = usetask;
    }

    public String getR() {
        return r;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
