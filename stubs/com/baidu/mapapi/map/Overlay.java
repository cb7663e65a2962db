// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// Something drawn over the map; remove() takes it off its map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap mMap;
    Bundle extraInfo;
    int zIndex;

    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
