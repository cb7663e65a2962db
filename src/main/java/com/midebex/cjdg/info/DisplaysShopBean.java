package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one shop's display feedback: its name, its id, an int finish value and the list of its
 * DisplaysAreaBean areas. All are read-only.
 */
public class DisplaysShopBean implements Serializable {
    /**
     * The getter returns this list object itself, or null when nothing filled it.
     */
    private List<DisplaysAreaBean> feedbackareas;
    private String shopName;
    private String shopId;
    private int finish;

    public List<DisplaysAreaBean> getFeedbackareas() {
        return feedbackareas;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public int getFinish() {
        return finish;
    }
}
