package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Pairs a URL with a display name, both read-only strings with no setters.
 */
public class CruiseShopPlanUrl implements Serializable {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
