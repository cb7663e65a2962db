// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// A change of the map's status; BaiduMap applies it to the current one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus mStatus;
    private final LatLng mTarget;
    private final Float mZoom;
    private final float mZoomBy;

    MapStatusUpdate(MapStatus status, LatLng target, Float zoom, float zoomBy) {
        mStatus = status;
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        if (mStatus != null) {
            return mStatus;
        }
        LatLng target = mTarget != null ? mTarget : current.target;
        float zoom = mZoom != null ? mZoom : current.zoom + mZoomBy;
        return new MapStatus(target, Math.max(3f, Math.min(21f, zoom)));
    }
}
