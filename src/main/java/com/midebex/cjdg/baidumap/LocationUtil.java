/*
 * Wraps a LocationService so callers receive Baidu location fixes through a small listener
 * interface and, when a map is supplied, have the map follow each fix. openLocation registers this
 * object with the service and then starts it; closeLocation stops the service and then unregisters
 * it, so fixes arrive only between the two calls. Each fix reaches onReceiveLocation, which
 * reports it to the listener as either an error or a response and, when a map was given, moves the
 * location marker and camera to it.
 */
package com.midebex.cjdg.baidumap;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位到当前坐标
 */
public class LocationUtil implements BDLocationListener {
    /**
     * Null with the context-only constructor; in that case fixes only reach the listener.
     */
    private BaiduMap mBaiduMap;
    /***
     * 定位客户端
     */
    private LocationService locationService;

    public LocationUtil(Context conetxt) {
        locationService = new LocationService(conetxt);
    }

    public LocationUtil(BaiduMap mapView, Context conetxt) {
        locationService = new LocationService(conetxt);
        this.mBaiduMap = mapView;
        // Turns on the map's my-location layer so the data set in updateMapLocation is drawn.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        BaiduMapOptions options = new BaiduMapOptions();
        options.scaleControlEnabled(false);
        options.zoomControlsEnabled(false);
    }

    /**
     * Optional; when none is set, fixes are still handled and the map still updates, but no caller
     * is told.
     */
    private LocationListener locationListener;

    public interface LocationListener {
        void onLocationResponse(BDLocation location);

        void onLocationError();
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    // ===========接口回调==============
    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a TypeServerError fix counts as an error; every other location type is
        // passed on as a response.
        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
            if (locationListener != null)
                locationListener.onLocationError();
            return;
        }

        if (location != null && location.getLocType() != BDLocation.TypeServerError) {
            if (locationListener != null)
                locationListener.onLocationResponse(location);
            if (mBaiduMap != null) {
                // 更新本地地图位置
                updateMapLocation(location);
            }
        }
    }

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    private void updateMapLocation(BDLocation location) {
        // Uses the fix radius as the accuracy and a fixed direction of 100, then animates the
        // camera to centre on the same point at zoom level 18.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(location.getRadius()).direction(100)
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(data);
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void registerLocation() {
        locationService.registerListener(this);
    }

    private void unregisterLocation() {
        locationService.unregisterListener(this);
    }


    public void openLocation() {
        // Registers before starting, so the listener is in place when the first fix arrives.
        registerLocation();
        locationService.start();
    }

    public void closeLocation() {
        // Stops the service first, then removes this listener.
        locationService.stop();
        unregisterLocation();
    }

    public void restartLocation() {
        // Restarts the service without touching registration, so fixes only reach this object
        // after openLocation has registered it.
        locationService.restart();
    }

}
