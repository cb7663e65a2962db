/*
 * Adds a tag named through setTagName, set before getResult, via HttpDouyin.addTags.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskAddTags2 extends BaseTask {
    private String tagName;
    public void setTagName(String tagName){
        this.tagName = tagName;
    }
    public Object getResult() {
        return HttpDouyin.addTags(tagName);
    }
}
