/*
 * Segmentation key names for CountlyUtils.sendLoginEvent; the page and video senders also use
 * VERSION. All fields are public, static and not final.
 */
package com.midebex.cjdg.countly;

public class LoginInfo {
    public static String SYSUSERID = "sysUserId";
    public static String EVENTTYPE = "eventType";
    public static String DEVICEID = "deviceId";
    public static String VERSION = "version";
    public static String APPVERSION = "appVersion";
    public static String DEVICETYPE = "deviceType";
    public static String EVENTTIME = "eventTime";
    public static String APPID = "appId";
    public static String APPTYPE = "appType";
}
