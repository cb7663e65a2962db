/*
 * Holds one app module's ids, name, links, image, display order, unread count, view type and
 * flags, as a mutable bean. Callers set fields through setters and read them through getters; no
 * value is derived or checked.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ModuleInfo implements Serializable {
    /**
     * type is an int with no range check, so any value can be stored, not only the group and child
     * constants below.
     */
    private int type;
    private int appModuleId;
    private String moduleName;
    /**
     * isShowNew is an int, not a boolean, so callers must compare it against a specific value
     * rather than test it directly.
     */
    private int isShowNew;
    private String url;
    private String img;
    private String customPage;
    /**
     * dispOrder reads 0 when never set, so modules that never set it share the same order value.
     */
    private int dispOrder;
    /**
     * moduleCode and moduleDesc can be set but have no getters here.
     */
    private String moduleCode;
    private String moduleDesc;
    /**
     * unReadMessageNum is a plain int with no lower bound, so a negative value is stored as given.
     */
    private int unReadMessageNum;
    private int viewType;
    /**
     * turnOn has a getter but no setter, so it reads false unless the field is assigned directly.
     */
    private boolean turnOn;
    /**
     * group and child are public int constants, 0 and 1, of the same type as the type field; this
     * class does not link them to it.
     */
    public static final int group = 0;
    public static final int child = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAppModuleId() {
        return appModuleId;
    }

    public void setAppModuleId(int appModuleId) {
        this.appModuleId = appModuleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getIsShowNew() {
        return isShowNew;
    }

    public void setIsShowNew(int isShowNew) {
        this.isShowNew = isShowNew;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCustomPage() {
        return customPage;
    }

    public void setCustomPage(String customPage) {
        this.customPage = customPage;
    }

    public int getDispOrder() {
        return dispOrder;
    }

    public void setDispOrder(int dispOrder) {
        this.dispOrder = dispOrder;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isTurnOn() {
        return turnOn;
    }
}
