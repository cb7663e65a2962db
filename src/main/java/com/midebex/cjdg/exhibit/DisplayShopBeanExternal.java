/*
 * Wraps one DisplayShopBean in a data field with a plain getter and setter.
 */
package com.midebex.cjdg.exhibit;

public class DisplayShopBeanExternal {

    private DisplayShopBean data;

    public DisplayShopBean getData() {
        return data;
    }

    public void setData(DisplayShopBean data) {
        this.data = data;
    }
}
