/*
 * Callback contract for a dialog: it reports confirm and cancel, and lets the implementer set both
 * titles and both button labels on the views it is given.
 */
package com.midebex.cjdg.main;

import android.widget.Button;
import android.widget.TextView;

public interface DialogEvent {

    /**
     * 确定事件
     */
    void isSure();
    /**
     *
     * 取消事件
     */
    void isCancle();
    /**
     *
     * 动态设置一级标题
     */
    void setOneTitle(TextView tv_title);

    /**
     * 动态设置二级标题名
     */
    void setTwoTitle(TextView tv_title);

    /**
     * 动态设置确定按钮 名称
     */
    void setSureName(Button btn);

    /**
     * 动态设置取消按钮 名称
     */
    void setCancleName(Button btn);



}
