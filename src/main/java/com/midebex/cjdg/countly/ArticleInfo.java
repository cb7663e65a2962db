/*
 * Key names used in event segmentation maps; the adapter reads EVENTTIME and EVENTTYPE through
 * them. The fields are public static and not final, so any code can reassign them.
 */
package com.midebex.cjdg.countly;

public class ArticleInfo {
    //cjdg、bwx、cjhb 、zsy(油道）
    public static String APPID = "appId";
    public static String BUSINESSID = "businessId";
    //article  文章 course   课程 activity hotvideo（批量文章）
    public static String BUSINESSTYPE = "businessType";
    public static String DEVICEID = "deviceId";
    //ios android web
    public static String DEVICETYPE = "deviceType";
    public static String ELEMENTID = "elementId";
    ///进入时间
    public static String ENTERTIME = "enterTime";
    public static String EVENT = "event";
    public static String EVENTID = "eventId";
    /**
     * The value stored under this key is parsed by the adapter with Long.parseLong as a
     * millisecond timestamp.
     */
    public static String EVENTTIME = "eventTime";
    public static String EVENTTYPE = "eventType";
    public static String MODULETYPE = "moduleType";
    public static String PAGEURL = "pageUrl";
    //用户SYSUSERID
    public static String SYSUSERID = "sysUserId";
    public static String VERSION = "version";
}
