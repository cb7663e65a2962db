package com.midebex.cjdg.exhibit;

/**
 * Outer wrapper of a display task list answer: its data field holds a DisplayTaskBean.
 */
public class DisplayTaskBeanExternal {

    private DisplayTaskBean data;

    public DisplayTaskBean getData() {
        return data;
    }

    public void setData(DisplayTaskBean data) {
        this.data = data;
    }
}
