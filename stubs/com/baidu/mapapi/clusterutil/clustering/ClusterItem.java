// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// An item that the marker-clustering helper groups by position.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
