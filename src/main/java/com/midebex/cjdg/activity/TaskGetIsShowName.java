/*
 * Asks the server whether names should be shown for a section type, using the type and homePage
 * values set before the task runs.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseTask;

/**
 * 调用接口获取是否显示名称
 */
public class TaskGetIsShowName extends BaseTask {

    /**
     * Section codes that can be passed to setType.
     */
    public static String typeNd = "ND";
    public static String typeBBS = "BBS";
    public static String tpyeQA = "QA";

    public TaskGetIsShowName() {
    }

    private String type;
    /**
     * Sent as -1 unless setHomePage is called first.
     */
    private String homePage = "-1";

    public void setType(String type) {
        this.type = type;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    @Override
    public Object getResult() {
        return HttpActivity.getIsShowName(type, homePage);
    }
}
