/*
 * Fetches the preview list through HttpActivity.getPreview; getResult takes no parameters.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseTask;

/**
 * 调用接口获取数据列表
 */
public class TaskGetPreviewList extends BaseTask {// 后台获取数据

    public TaskGetPreviewList() {

    }

    @Override
    public Object getResult() {
        return HttpActivity.getPreview();
    }
}
