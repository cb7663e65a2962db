/*
 * Process-wide Handler singleton that reacts to session messages. Remote and relogoin report a
 * non-fatal exception to CrashReport and then check the access token with the server; they log out
 * to the login screen when the server returns the matching error code or the request fails.
 * HXINError logs out directly, MSG_REFRESH updates a message count, and Fail_Code shows msg.obj as
 * a toast. init must run first: it creates the instance and stores the application context used
 * for intents and toasts. The static isCheckToken flag lets only one token check start at a time;
 * it stays set after a logout.
 */
package com.midebex.cjdg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.network.TokenInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class BaseHandler extends Handler {
    /**
     * Values for Message.what; any other value is ignored by handleMessage.
     */
    public static final int MSG_REFRESH = 106;
    public static final int relogoin = 100;
    public static final int Remote = 101;
    public static final int HXINError = 110;
    /**
     * A Fail_Code message carries the toast text as a String in msg.obj.
     */
    public static final int Fail_Code = 4;
    /**
     * Replaced by each init call; getHander returns whichever instance was created last.
     */
    private volatile static BaseHandler handler;
    private static Context context;
    /**
     * True while a token check is running or after a logout; Remote and relogoin start no check
     * while it is set.
     */
    public static boolean isCheckToken=false;

    /**
     * Clears the flag so the next Remote or relogoin message can start a check again.
     */
    public static void initCheckToken() {
        isCheckToken=false;
    }

    public static void init(Context context) {
        // The application context outlives any activity, so the handler never keeps one alive.
        BaseHandler.context = context.getApplicationContext();
        // The no-argument Handler constructor binds to the calling thread's Looper, so init must
        // run on a thread that has one.
        handler = new BaseHandler();
    }

    /**
     * Null until init has been called.
     */
    public static BaseHandler getHander() {
        return handler;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case Remote:
                // Nothing happens unless Deppon.actNotNull() is true and init has stored a
                // context.
                if (Deppon.actNotNull() && context != null) {

                    // The report is best-effort: any exception is swallowed so the token check
                    // below still runs. The message is "classname=<activity>&error=1003&" followed
                    // by a text tag.
                    try {
                        if (context instanceof CjdgApplacation) {
                            Activity act = ((CjdgApplacation) context).getMactivity();
                            if (act != null) {
                                String actStr = act.getClass().getCanonicalName();
                                StringBuffer sb = new StringBuffer();
                                sb.append("classname=").append(actStr).append("&")
                                        .append("error=").append("1003").append("&")
                                        .append("账号被挤");
                                CrashReport.postCatchedException(new Exception(sb.toString()));

                            }
                        }
                    } catch (Exception e) {
                    }

                    // Only a message that finds the flag clear starts a request; later Remote or
                    // relogoin messages are dropped until the flag is cleared.
                    if (!isCheckToken) {

                        isCheckToken = true;
                        Map<String, String> map = new HashMap<String, String>();
                        // Sends the stored access token of the current user.
                        map.put("accessToken", UserManager.getUser().getAccessToken());
                        // Code 1003 logs out with action "loginAgain"; a null result keeps the flag
                        // set; any other code clears it. A failed request logs out too.
                        ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN, map, context, TokenInfo.class, new IResponseCall<TokenInfo>() {

                            @Override
                            public void onSuccess(TokenInfo info) {
                                if (info != null) {
                                    if (1003 == info.getCode()) {

                                        // FLAG_ACTIVITY_NEW_TASK is required because the intent is
                                        // started from the application context, not an activity.
                                        Intent login = new Intent(context, ActivityLogin.class);
                                        login.putExtra("action", "loginAgain");
                                        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(login);
                                        // The local user is cleared and the live room is left only
                                        // after the login screen has been started.
                                        UserManager.quit();
                                        TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(context), null);
                                    } else if (1003 != info.getCode()) {
                                        isCheckToken = false;
                                    }
                                }
                            }

                            @Override
                            public void onFail() {

                                Intent login = new Intent(context, ActivityLogin.class);
                                login.putExtra("action", "loginAgain");
                                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(login);
                                UserManager.quit();
                                TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(context), null);
                            }
                        });
                    }
                }
                break;

            case relogoin:
                if (Deppon.actNotNull() && context != null) {

                    try {
                        if (context instanceof CjdgApplacation) {
                            Activity act = ((CjdgApplacation) context).getMactivity();
                            if (act != null) {
                                String actStr = act.getClass().getCanonicalName();
                                StringBuffer sb = new StringBuffer();
                                sb.append("classname=").append(actStr).append("&")
                                        .append("error=").append("1001").append("&")
                                        .append("接口超时");
                                // Same best-effort report as Remote, tagged error=1001.
                                CrashReport.postCatchedException(new Exception(sb.toString()));

                            }
                        }
                    } catch (Exception e) {
                    }

                    if (!isCheckToken) {

                        isCheckToken = true;
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("accessToken", UserManager.getUser().getAccessToken());
                        // Same flow as Remote, but code 1001 logs out, with action "timeout".
                        ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN, map, context, TokenInfo.class, new IResponseCall<TokenInfo>() {

                            @Override
                            public void onSuccess(TokenInfo info) {
                                if (info != null) {
                                    if (1001 == info.getCode()) {

                                        Intent login = new Intent(context, ActivityLogin.class);
                                        login.putExtra("action", "timeout");
                                        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(login);
                                        UserManager.quit();
                                        TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(context), null);
                                    } else if (1001 != info.getCode()) {
                                        // Same effect as setting isCheckToken to false directly.
                                        initCheckToken();
                                    }
                                }
                            }

                            @Override
                            public void onFail() {

                                Intent login = new Intent(context, ActivityLogin.class);
                                login.putExtra("action", "timeout");
                                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(login);
                                UserManager.quit();
                                TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(context), null);
                            }
                        });
                    }
                }
                break;
            case HXINError:
                // Skips the server check and the Deppon gate. Setting the flag stops queued Remote
                // or relogoin messages from starting a check after this logout. It needs init to
                // have run, since context is used here without a check.
                isCheckToken = true;
                Intent login = new Intent(context, ActivityLogin.class);
                login.putExtra("action", "loginAgain");
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(login);
                UserManager.quit();
                TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(context), null);
                break;
            case MSG_REFRESH:
                // Delegates the message count refresh; it does not depend on context or the token
                // flag.
                Deppon.showHuanxinMessageNum();
                break;
            case Fail_Code:
                // Ignored when obj is null or init has not run; a non-String obj would throw
                // ClassCastException at the cast.
                if (msg.obj != null && context != null) {
                    ToastUtil.toast(context, (String) msg.obj);
                }
                break;
        }

    }

}
