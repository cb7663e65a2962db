/*
 * Wraps one list of DisplayTaskInfo; getList returns null until setList assigns it.
 */
package com.midebex.cjdg.exhibit;

import java.util.List;

public class DisplayTaskBean {

    private List<DisplayTaskInfo> list;


    public List<DisplayTaskInfo> getList() {
        return list;
    }

    public void setList(List<DisplayTaskInfo> list) {
        this.list = list;
    }
}
