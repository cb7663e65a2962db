// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// What an overlay to add looks like; BaiduMap.addOverlay makes the Overlay from it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;
    int zIndex;

    abstract Overlay createOverlay();
}
