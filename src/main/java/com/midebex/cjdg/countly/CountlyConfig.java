/*
 * A process-wide singleton that holds the state used when building analytics events. It keeps a
 * server-to-device time offset, the enter time, module type, business id and type, event type, and
 * event ids keyed by string. setCountlyModuleType translates incoming codes through map, and codes
 * with no entry pass through unchanged. getCurrentTime applies the stored offset to the device
 * clock.
 */
package com.midebex.cjdg.countly;

import java.util.HashMap;
import java.util.Map;

public class CountlyConfig {
    static CountlyConfig countlyConfig;
    //进入时间
    private long enterTime;
    //时间差
    private long timeGap;
    /**
     * The initial value of type, which stays in effect until setType is called.
     */
    public static int MODYLETYPEINIT = -100;
    //初始进入模块类型
    private int moduleType;
    //设备类型
    private String deviceType = "android";
    private String eventType = "page";
    private String businessId;
    private String businessType;
    /**
     * Code-to-module-type table used by setCountlyModuleType; several codes share a result (8 and
     * 24 both give 12). It is public and mutable, and getMap hands out this same instance.
     */
    public Map<Integer, Integer> map = new HashMap<Integer, Integer>() {
        {
            put(2, 7);
            put(1, 8);
            put(3, 9);
            put(5, 11);
            put(8, 12);
            put(24, 12);
            put(11, 13);
            put(20, 14);
            put(6, 15);
            put(34, 15);
            put(99, 15);
            put(30, 16);
            put(10, 17);
            put(31, 18);
            put(32, 18);
            put(33, 18);
            put(35, 19);
            put(40, 20);
            put(50, 21);
            put(100, 22);
            put(28, 23);
            put(4, 23);
            put(102, 24);
            put(105, 25);
            put(104, 26);
            put(51, 27);
            put(52, 28);
            put(103, 29);
            put(106, 30);
            put(107, 31);
            put(108, 32);
            put(109, 33);
            put(36, 34);
            put(13, 37);
            put(22, 37);
            put(29, 37);
            put(110, 42);
            put(111, 43);
            put(112, 44);
            put(113, 45);
            put(114, 46);


            put(200, 4);
            put(201, 5);
            put(202, 50);
            put(203, 51);
            put(115, 52);
            put(1016, 60);
            put(1017, 61);
            put(1018, 62);
            put(1019, 63);
            put(1020, 64);
            put(1021, 65);

        }
    };
    Map<String, String> moduleTypeMap = new HashMap<>();
    /**
     * Backs getEventId and setEventId; a later put for the same key replaces the earlier value.
     */
    Map<String, String> eventIdMap = new HashMap<>();
    private int type = MODYLETYPEINIT;

    /**
     * 获取类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * A null argument leaves businessType unchanged, while OHHER sets it to an empty string.
     */
    public void setBusinessType(BussinessType type) {
        if (type == null) {
            return;
        }

        switch (type) {
            case ARTICLE:
                businessType = "article";
                break;
            case COURSE:
                businessType = "course";
                break;
            case ACTIVITY:
                businessType = "activity";
                break;
            case HOTVIDEO:
                businessType = "hotvideo";
                break;
            case OHHER:
            default:
                businessType = "";
                break;
        }

    }

    public long getTimeGap() {
        return timeGap;
    }

    public void setTimeGap(long timeGap) {
        this.timeGap = timeGap;
    }

    /**
     * Device clock plus the stored offset: a device time of 1000 with a timeGap of 250 gives 1250,
     * and a negative gap corrects a clock that runs ahead.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() + timeGap;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * A missing key yields "" rather than null.
     */
    public String getEventId(String key) {
        String result = "";
        if (eventIdMap.containsKey(key))
            result = eventIdMap.get(key);
        return result;
    }

    public void setEventId(String key, String value) {
        eventIdMap.put(key, value);
    }

    /**
     * Turns four display names into the short codes listed next to ArticleInfo.APPID; any other
     * input, including null, is returned unchanged.
     */
    public String getAppType(String appType) {
        if ("超级导购".equals(appType)) {
            appType = "cjdg";
        } else if ("邦帮帮".equals(appType)) {
            appType = "bwx";
        } else if ("超级伙伴".equals(appType)) {
            appType = "cjhb";
        } else if ("油道".equals(appType)) {
            appType = "zsy";
        }
        return appType;
    }

    public void setAppType(String appType) {
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Created lazily on first call, so every caller shares the same fields.
     */
    public static CountlyConfig newInstance() {
        if (countlyConfig == null) {
            countlyConfig = new CountlyConfig();
        }
        return countlyConfig;
    }

    public Map<Integer, Integer> getMap() {
        return map;
    }

    /**
     * For example, 24 is a key and sets moduleType to 12, while 7 is not a key and sets moduleType
     * to 7.
     */
    public void setCountlyModuleType(int type) {
        if (map.containsKey(type)) {
            setModuleType(map.get(type));
        } else {
            setModuleType(type);
        }
    }
}
