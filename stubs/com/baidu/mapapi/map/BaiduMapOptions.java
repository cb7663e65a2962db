// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// Options of a new map view.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean scaleControlEnabled = true;
    boolean zoomControlsEnabled = true;

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }
}
