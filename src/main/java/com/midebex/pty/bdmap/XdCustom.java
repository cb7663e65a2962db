/*
 * Holds a fixed point and icon for Baidu's marker clustering utility, which reads both through the
 * ClusterItem getters; they are set once in the constructor and returned as given.
 */
package com.midebex.pty.bdmap;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public class XdCustom implements ClusterItem {

    LatLng point;
    BitmapDescriptor bitmp;

    public XdCustom(LatLng point, BitmapDescriptor bitmp) {
        this.point = point;
        this.bitmp = bitmp;
    }

    @Override
    public LatLng getPosition() {
        return point;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return bitmp;
    }
}
