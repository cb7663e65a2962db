package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds a shop's id, name and address as read-only strings; no method in this class assigns them.
 */
public class CruiseShopHistoryBean implements Serializable {
    private String shop_id;
    private String shop_name;
    private String shop_address;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }
}
