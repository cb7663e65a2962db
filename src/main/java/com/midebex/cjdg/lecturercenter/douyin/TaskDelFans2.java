/*
 * Deletes the fan with the id from setId via HttpDouyin.delFans, passing null as the second
 * argument.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskDelFans2 extends BaseTask {
    private String id;
    public void setId(String id){
        this.id = id;
    }
    public Object getResult() {
        return  HttpDouyin.delFans(id, null);
    }
}
