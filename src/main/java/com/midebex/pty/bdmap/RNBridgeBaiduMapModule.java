/*
 * Exposes a distance query and GPS helpers to React Native JavaScript under the name
 * "RNBridgeBaiduMapModule". getDistance measures from the last fix stored in
 * ReactMapViewManager.loc, so it only succeeds after that map view's location listener has
 * received a location. Results go back through the callback as a JSON string or a failure message.
 * The GPS methods delegate to UtileUse.
 */
package com.midebex.pty.bdmap;

import com.midebex.cjdg.util.UtileUse;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RNBridgeBaiduMapModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext mContext;

    public RNBridgeBaiduMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNBridgeBaiduMapModule";
    }

    @ReactMethod
    public void getDistance(String json, Callback callback) {
        LatLng ll1 = null;
        LatLng ll2 = null;
        try {
            JSONObject jsobj = new JSONObject(json);
            // loc is static state shared with the map view manager; until its listener fires it is
            // null and both points stay null.
            if (ReactMapViewManager.loc != null) {
                ll1 = new LatLng(ReactMapViewManager.loc.getLatitude(), ReactMapViewManager.loc.getLongitude());
                // "shu" is used as the target latitude and "heng" as its longitude; a missing key
                // throws JSONException, which is logged and ends in the failure branch.
                ll2 = new LatLng(jsobj.getDouble("shu"), jsobj.getDouble("heng"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ll1 != null && ll2 != null && ReactMapViewManager.loc != null) {
            double distance = DistanceUtil.getDistance(ll1, ll2);
            // Every value is stored as a string, e.g. distance "123.456"; Gson leaves out a null
            // address by default.
            Map map = new HashMap<>();
            map.put("distance", "" + distance);
            map.put("longitude", ReactMapViewManager.loc.getLongitude() + "");
            map.put("latitude", ReactMapViewManager.loc.getLatitude() + "");
            map.put("position", ReactMapViewManager.loc.getAddrStr());
            String jsonStr = new Gson().toJson(map);
            callback.invoke(jsonStr);
        } else {
            // On failure the callback gets this plain message rather than JSON, so the JS side
            // must tell the two apart.
            callback.invoke("获取定位信息失败");
        }
    }

    @ReactMethod
    public void remindGps(Callback callback) {
        // The callback receives true when GPS is on and false otherwise.
        if (!UtileUse.isGpsOPen(mContext)) {
            callback.invoke(false);
        } else {
            callback.invoke(true);
        }
    }

    @ReactMethod
    public void openLocationServices() {
        // Passes the current activity rather than the application context.
        UtileUse.openGPS(mContext.getCurrentActivity());
    }

}
