/*
 * Holds a latitude, longitude and shop name, all as Strings.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    /**
     * lat and lng are text, so a caller must parse them before any numeric use and handle null or
     * malformed values.
     */
    private String lat;
    private String lng;
    private String shopName;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
