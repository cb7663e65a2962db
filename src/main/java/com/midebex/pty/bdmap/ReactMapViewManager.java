/*
 * Provides the React Native map component "ReactMapView", whose props drive a Baidu MapView: init
 * starts location tracking and draws a range circle, destroy pauses or tears it down, isFollowGps
 * recenters, and the hot-point props place markers. One MapView and one LocationClient are kept on
 * the manager and reused across createViewInstance calls until destroy "3" clears them. The
 * location listener stores each fix in the static loc, which RNBridgeBaiduMapModule reads, and
 * centers the map once per session. Marker clicks and map drags reach JS as "hotPoint" and "drag"
 * device events, the drag end carrying a reverse-geocoded address.
 */
package com.midebex.pty.bdmap;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileBaiduMap;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactMapViewManager extends SimpleViewManager<MapView> {

    /**
     * Latest fix from the listener, static so other modules can read it; null until the first
     * callback and not reset by destroy.
     */
    public static BDLocation loc;
    LocationClient locationClient;
    /**
     * The single map currently owned; set on first init and cleared only by destroy "3".
     */
    private MapView myMapView;
    /**
     * 是否首次定位
     */
    private String isFollowGps = "0";
    /**
     * Overlays added by setHotPoint, kept so the next call can remove them before drawing the new
     * set.
     */
    List<Overlay> markList = new ArrayList<>();

    /**
     * Receives fixes from locationClient once it is registered and started in initMap.
     */
    private BDLocationListener myListener = new BDLocationListener() {

        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder().direction(location.getDirection())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            if (myMapView != null) {
                myMapView.getMap().setMyLocationData(locData);
            }
            // loc is assigned before the validity check, so it can also hold a fix whose
            // coordinates are both Double.MIN_VALUE.
            loc = location;
            // Both coordinates equal to Double.MIN_VALUE are treated as no usable fix: only a
            // toast is shown and the map is not moved.
            if (location.getLatitude() == Double.MIN_VALUE && location.getLongitude() == Double.MIN_VALUE) {
                if (location.getLatitude() == Double.MIN_VALUE && location.getLongitude() == Double.MIN_VALUE) {
                    ToastUtil.toast(reactContext, "正在获取位置，请打开gps...");
                }
            } else {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                // Centers only on the first valid fix while the flag is not "1", then sets it to
                // "1" so later fixes leave the camera alone; the isFollowGps prop can set it back.
                if (!"1".equals(isFollowGps)) {
                    isFollowGps = "1";
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    if (myMapView != null) {
                        myMapView.getMap().animateMapStatus(u);
                    }
                }
            }
        }

    };

    /**
     * Set in createViewInstance and used for toasts, inflating marker views and emitting events.
     */
    ThemedReactContext reactContext;

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        this.reactContext = reactContext;
        // Handing back the existing view keeps a single MapView for the whole manager.
        if (myMapView != null) {
            return myMapView;// 复用已存在的地图
        }
        MapView mapView = new MapView(reactContext);
        return mapView;
    }

    @ReactProp(name = "init")
    public void initMap(MapView mapView, @Nullable String postion) {
        LatLng ll = null;
        String snodeName = "";
        // 覆盖物颜色选择
        String isgjg = "";
        int range = 0;
        boolean isShowIcon = true;
        try {
            // A null prop parses as "{}", so the first getDouble throws and ll stays null. Keys
            // are read in order, so a missing "range" leaves ll set but range 0, isgjg "" and
            // isShowIcon true.
            JSONObject obj = new JSONObject(postion != null ? postion : "{}");
            ll = new LatLng(obj.getDouble("shu"), obj.getDouble("heng"));
            snodeName = obj.getString("snodeName");
            range = obj.getInt("range");
            isgjg = obj.getString("isgjg");
            isShowIcon = obj.getBoolean("isShowIcon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 已经存在了=>使用已存在的地图
        if (myMapView != null && myMapView == mapView) {
            mapView.onResume();
            UtileBaiduMap.start(locationClient);
            if (ll != null) {
                addOverlay(mapView.getMap(), ll, snodeName, range, isgjg, isShowIcon);
            }
        } else { // 不存在=>使用新进入的地图
            // First init: remember the view, enable the location layer, zoom in by 5 levels, then
            // create the client and register the listener before starting it so the first fix
            // reaches the listener.
            myMapView = mapView;
            BaiduMap mBaiduMap = myMapView.getMap();
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 缩放地图
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(5f));
            // 定位初始化
            locationClient = new LocationClient(reactContext);
            locationClient.registerLocationListener(myListener); // 注册监听函数
            UtileBaiduMap.initLocation(locationClient);
            UtileBaiduMap.start(locationClient); // 定位SDK连接服务
            if (ll != null) {
                addOverlay(mBaiduMap, ll, snodeName, range, isgjg, isShowIcon);
            }
            // The drag listener is attached only on first init; the anchor prop can attach it to
            // another map.
            mBaiduMap.setOnMapStatusChangeListener(listener);
            mapView.onResume();
        }
    }

    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        // Emits through RCTDeviceEventEmitter, where JS subscribes by event name.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * "3" tears the map down, "1" pauses it, and any other value does nothing.
     */
    @ReactProp(name = "destroy")
    public void destroyMap(MapView destoryMap, String isDestory) {
        // 销毁地图
        if ("3".equals(isDestory)) {
            if (destoryMap != null) {
                destoryMap.destroyDrawingCache();// 释放Bitmap的资源
                destoryMap.onDestroy();
                UtileBaiduMap.stop(locationClient);

                // Clearing this state sends the next init through the new-map branch and lets the
                // first fix recenter again.
                locationClient = null;
                myMapView = null;
                isFollowGps = "0";
            }
        } else if ("1".equals(isDestory)) {
            // Pausing keeps myMapView and locationClient, so a later init on the same view resumes
            // both.
            destoryMap.onPause();
            UtileBaiduMap.stop(locationClient);
        }
    }

    @ReactProp(name = "anchor")
    public void setAnchor(MapView anchorMap, String isAnchor) {
        if ("1".equals(isAnchor)) {
            anchorMap.getMap().setOnMapStatusChangeListener(listener);
        }
    }

    @ReactProp(name = "isFollowGps")
    public void isFollowGps(MapView gpsMap, String isFollow) {
        // A changed value recenters on the last fix if one exists, then is stored. Stored "1" and
        // prop "0" recenters now and, since the flag is no longer "1", again on the next fix.
        if (!isFollowGps.equals(isFollow)) {
            if (loc != null) {
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(new LatLng(loc.getLatitude(), loc.getLongitude()));
                gpsMap.getMap().animateMapStatus(u);
            }
        }
        isFollowGps = isFollow;
    }

    @ReactProp(name = "setHotPoint")
    public void setHotPoint(MapView hotPointMap, String locs) {
        // 自定义覆盖物
        BitmapDescriptor bm = BitmapDescriptorFactory.fromResource(R.drawable.hot_point_bg);
        // Every hot point uses the same drawable icon.
        BaiduMap map = hotPointMap.getMap();
        // 删除地图覆盖物重置地图
        if (markList != null && markList.size() > 0) {
            for (int i = 0; i < markList.size(); i++) {
                Marker marker = (Marker) markList.get(i);
                marker.remove();
            }
            markList.clear();
        }
        List<OverlayOptions> options = new ArrayList<>();
        try {
            // locs is a JSON array of objects with "shu" and "heng"; a parse error on any element
            // skips addOverlays, so none of that call's points are drawn.
            JSONArray jsonArray = new JSONArray(locs);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                LatLng point = new LatLng(obj.getDouble("shu"), obj.getDouble("heng"));
                Bundle bundle = new Bundle();
                options.add(new MarkerOptions().position(point).icon(bm).extraInfo(bundle));
            }
            markList.addAll(map.addOverlays(options));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ReactProp(name = "setClickableHotPoint")
    public void setClickableHotPoint(MapView mapView, String locs) {

        // 给自定义marker传入Bitmap
        View view = LayoutInflater.from(reactContext).inflate(R.layout.frag_near_marker, null);
        // 覆盖物上面显示的文本
        TextView name = (TextView) view.findViewById(R.id.frag_near_marker_tv_name);
        // 创建BitmapDescriptor
        BitmapDescriptorFactory.fromView(view);
        BaiduMap map = mapView.getMap();
        // clear removes every overlay, including the range circle and label drawn by init, not
        // only markers.
        map.clear();
        markList.clear();
        List<OverlayOptions> options = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(locs);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // idx is echoed back on click: {"idx":3,...} gives a marker labeled "3" whose
                // click emits hotPoint with index 3.
                int index = obj.getInt("idx");
                LatLng point = new LatLng(obj.getDouble("shu"), obj.getDouble("heng"));
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                name.setText(index + "");
                BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromView(view);
                options.add(new MarkerOptions().position(point).icon(descriptor2).extraInfo(bundle));
            }
            markList.addAll(map.addOverlays(options));
            // 为每一个覆盖物设置点击事件
            map.setOnMarkerClickListener(onMarkerClickListener);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {

        public boolean onMarkerClick(Marker marker) {

            Bundle extra = marker.getExtraInfo();
            if (extra == null) {
                // Markers without extra info, such as the init marker, emit no event.
                return false;
            }
            int index = extra.getInt("index");
            WritableMap jsresult = Arguments.createMap();
            jsresult.putInt("index", index);
            sendEvent(reactContext, "hotPoint", jsresult);
            // Returns false, so the click is not marked as consumed.
            return false;
        }
    };

    /**
     * Reports map moves to JS: drag_type "1" when a change starts and drag_type "3" with a
     * reverse-geocoded address when it ends.
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * 
         * @param status
         *            地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status) {
            WritableMap jsresult = Arguments.createMap();
            jsresult.putString("drag_type", "1");
            sendEvent(reactContext, "drag", jsresult);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        /**
         * 地图状态变化中
         * 
         * @param status
         *            当前地图状态
         */
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * 
         * @param status
         *            地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status) {
            // A new GeoCoder for each finished change; it is destroyed in its result callback, or
            // at once if the request fails to start.
            final GeoCoder geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // 地理编码
                }

                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // 反地理编码
                    if (result != null && result.getAddressDetail() != null && result.getLocation() != null) {
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        WritableMap jsresult = Arguments.createMap();
                        // Results lacking an address detail or location emit nothing, but the
                        // coder is still destroyed.
                        jsresult.putString("drag_type", "3");
                        jsresult.putString("address", result.getAddress());
                        jsresult.putString("city", addressDetail.city);
                        jsresult.putString("district", addressDetail.district);
                        jsresult.putString("province", addressDetail.province);
                        jsresult.putDouble("lat", result.getLocation().latitude);
                        jsresult.putDouble("lng", result.getLocation().longitude);
                        sendEvent(reactContext, "drag", jsresult);
                    }
                    geoCoder.destroy();
                }

            };
            geoCoder.setOnGetGeoCodeResultListener(listener);
            // 反Geo搜索
            if (!geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target))) {
                geoCoder.destroy();
            }
        };
    };

    @Override
    public String getName() {
        return "ReactMapView";
    }

    /**
     * 画范围地图并设置大小
     */
    private void addOverlay(BaiduMap map, LatLng ll, String snodeName, int range, String isgjg, boolean isShowIcon) {
        CircleOptions circleOptions = new CircleOptions().center(ll).radius(range)
                .stroke(new Stroke(5, 0xBB22AA11)).fillColor(0x5522AA11);
        // Zoom is picked from the circle radius before the circle is drawn.
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(getZoom(range)));
        map.addOverlay(circleOptions);
        // The marker icon depends on isgjg being "1", and snodeName is drawn as a label at the
        // same point.
        if (isShowIcon) {
            BitmapDescriptor bdPhone = null;
            if ("1".equals(isgjg)) {
                bdPhone = BitmapDescriptorFactory.fromResource(R.drawable.gjg_posion);
            } else {
                bdPhone = BitmapDescriptorFactory.fromResource(R.drawable.other_position);
            }
            OverlayOptions markOptions = new MarkerOptions().position(ll).icon(bdPhone);
            map.addOverlay(markOptions);
            OverlayOptions textOption = new TextOptions().bgColor(0X00000000).fontSize(40)
                    .fontColor(0XEE000000).typeface(Typeface.DEFAULT_BOLD).text(snodeName)
                    .align(8, 8).zIndex(10)
                    .rotate(0).position(ll);
            map.addOverlay(textOption);
        }
    }

    /**
     * Maps a radius to a zoom level: 0 gives 19, 1–10 gives 20, 11–20 keeps 19, 300 gives 15, and
     * anything above 100000 keeps 19; negative values fall into the <= 10 case and give 20.
     */
    public float getZoom(int range) {
        float zoom = 19;
        if (range != 0) {
            if (range <= 10) {
                zoom = 20;
            } else if (range > 20) {
                if (range <= 50) { // 18
                    zoom = 18;
                } else if (range <= 100) { // 17
                    zoom = 17;
                } else if (range <= 200) { // 16
                    zoom = 16;
                } else if (range <= 500) { // 15
                    zoom = 15;
                } else if (range <= 1000) { // 14
                    zoom = 14;
                } else if (range <= 2000) { // 13
                    zoom = 13;
                } else if (range <= 5000) { // 12
                    zoom = 12;
                } else if (range <= 10000) { // 11
                    zoom = 11;
                } else if (range <= 20000) { // 10
                    zoom = 10;
                } else if (range <= 25000) { // 9
                    zoom = 9;
                } else if (range <= 50000) { // 8
                    zoom = 8;
                } else if (range <= 100000) { // 7
                    zoom = 7;
                }
            }
        }
        return zoom;
    }

}
