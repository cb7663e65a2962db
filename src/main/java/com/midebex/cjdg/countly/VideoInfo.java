/*
 * Segmentation key names for video events built by CountlyUtils.sendVideoStartEvent. The class is
 * package-private, and its fields are static but not final.
 */
package com.midebex.cjdg.countly;

class VideoInfo {
    public static String VEDIOURL = "videoUrl";
    public static String PAGEURL = "pageUrl";
    public static String BUSINESSID = "businessId";
    public static String EVENTID="eventId";
    public static String EVENTTYPE = "eventType";
    public static String EVENTTIME = "eventTime";
    public static String VERSION = "version";
    public static String APPID = "appId";
    public static String DEVICETYPE = "deviceType";
    public static String DEVICEID = "deviceId";
    public static String SYSUSERID = "sysUserId";
    public static String ENTERTIME="enterTime";
    public static String MODULETYPE = "moduleType";
    public static String EVENT = "event";
}
