/*
 * Sets up Umeng push with this package's message and click handlers, registers the device, and
 * keeps the token from a successful registration in a static field.
 */
package com.midebex.cjdg.util.umpush;

import android.content.Context;

import com.midebex.cjdg.util.UtileUse;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class UmPushUtil {

    private static String device_token;

    public static String getDevice_token() {
        // Until onSuccess has stored a non-empty token, or after registration fails, callers get
        // "" instead of null.
        return UtileUse.notEmpty(device_token) ? device_token : "";
    }

    public static void initApplicationPush(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Integration-config checking is turned off before the handlers are set and registration
        // starts.
        mPushAgent.setPushCheck(false);//默认不检查集成配置文件
        mPushAgent.setNotificationPlaySound(1);

        mPushAgent.setMessageHandler(new UmMessageHandler(context));
        mPushAgent.setNotificationClickHandler(new UmMessageNotificationClik());
        mPushAgent.register(new IUmengRegisterCallback() {

            // The token is only written here, so its value depends on whether this asynchronous
            // callback has run yet.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                device_token = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

}
