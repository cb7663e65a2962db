/*
 * A React Native native module that gives JS access to toasts, the current user, phone calls,
 * closing the current activity, the bank card list, the share dialog and the configured domains.
 * Results go back by callback for user info, and by the device event "damains" for domains; the
 * other methods return nothing.
 */
package com.midebex.pty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.midebex.cjdg.myinfo.ActivityBankCardList;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;

public class RNBridgeCommonModule extends ReactContextBaseJavaModule {


    private ReactApplicationContext mContext;

    public RNBridgeCommonModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks the module up by this exact name.
        return "RNBridgeCommonModule";
    }

    @ReactMethod
    public void show(String msg, int duration) {
        // The duration is passed straight on as the Toast length value.
        Toast.makeText(getReactApplicationContext(), msg, duration).show();
    }

    @ReactMethod
    public void getUserInfo(Callback successCallback) {
        Gson gson = new Gson();
        // The callback gets a JSON string of the user clone, so JS has to parse it.
        String user = gson.toJson(UserManager.getUser().getUserClone());
        successCallback.invoke(user);
    }

    @ReactMethod
    public void makeCall(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Without CALL_PHONE permission this method shows a toast and returns without asking;
        // ACTION_CALL would otherwise dial at once.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.toast(mContext, "没有拨打电话的权限");
            return;
        }
        mContext.getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void jump(String type, String bundle) {
        //0代表finish
        if ("0".equals(type)) {
            // Only type "0" does anything, and it finishes the current activity; the bundle
            // argument is not used.
            mContext.getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void interfaceRouter(String type, Callback successCallback) {
        if ("BankCard".equals(type)) {
            Intent intentBackCard = new Intent(mContext, ActivityBankCardList.class);
            // NEW_TASK is needed because the activity is started from the application context and
            // not from an activity.
            intentBackCard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intentBackCard);
        }

    }

    /***************
     * share
     *************/
    @ReactMethod
    public void share(String title, String content, String image_url, String url) {
        ShareDialog shareDialog = new ShareDialog(mContext);
        // Sharing to the forum is turned off before the content is set and the dialog is shown.
        shareDialog.setCanShareForum(false);
        shareDialog.shareDataConfig(title, content, image_url, url);
        shareDialog.show();

    }


    /**
     * 获取域名
     */

    @ReactMethod
    public void  getDamain(){
        WritableMap params = Arguments.createMap();
        String domains = UserManager.getConfig().getDomainString();
        Gson gson = new Gson();
        // The event is emitted only when domains exist, so JS gets nothing if the value is null.
        // Listeners must be subscribed before this call.
        if (domains != null) {
            params.putString("domains", domains);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("damains", params);
        }

    }
}
