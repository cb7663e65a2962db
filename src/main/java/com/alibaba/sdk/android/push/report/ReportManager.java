/*
 * Sends push SDK usage and error events through one AlicloudTracker obtained for the "push" SDK.
 * The single instance is built by the first getInstance(Context) call. If that context has no
 * Application behind it, tracker and trackerManager stay null and every report method only logs an
 * error. Each report method checks the reportEnabled switch first, then whether a tracker exists,
 * then its own required fields, and sends one custom hit with a string property map. Arrival and
 * app-transfer reports also use a start time to judge whether the report falls within three
 * seconds of startup.
 */
package com.alibaba.sdk.android.push.report;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.notification.f;
import com.alibaba.sdk.android.utils.AlicloudTracker;
import com.alibaba.sdk.android.utils.AlicloudTrackerManager;
import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报管理器<br/>
 * 用于管理sdk的使用数据上报（包括异常上报）
 */
public class ReportManager {

    private static AmsLogger logger = AmsLogger.getLogger("MPS:ReportManager");

    /**
     * Volatile lets the double-checked locking in getInstance(Context) see a fully constructed
     * instance without taking the lock.
     */
    private static volatile ReportManager instance = null;
    private Context context;

    /**
     * 阿里云上报对象
     */
    private AlicloudTracker tracker = null;

    /**
     * 阿里云上报管理对象
     */
    private AlicloudTrackerManager trackerManager = null;

    /**
     * 上报中使用的开始时间
     */
    private long startTime = 0;

    /**
     * 上报开关
     */
    private boolean reportEnabled = true;


    /**
     * When context is null or its application context is not an Application, all fields keep their
     * defaults, so that instance can never report. Otherwise startTime is recorded here, so the
     * three-second window counts from construction.
     */
    private ReportManager(Context context) {
        if (context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }

        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        this.context = context;
        this.trackerManager = AlicloudTrackerManager.getInstance((Application) context.getApplicationContext());
        if (trackerManager != null) {
            // The tracker is keyed by SDK name and version string, and registerCrashDefend passes
            // the same pair.
            tracker = trackerManager.getTracker("push", "3.1.3");
        }
    }

    /**
     * 获取ReportManager实例，尚未初始化时为null
     */
    public static ReportManager getInstance() {
        // Returns null until getInstance(Context) has run once, so callers must check for null.
        return instance;
    }

    /**
     * 获取上报对象实例
     *
     * @param context 上下文，ReportManager的初始化，依赖于context
     */
    public static ReportManager getInstance(Context context) {
        // The context matters only on the first call. Later calls return the existing instance
        // even if it was built from an invalid context and has no tracker.
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上报开始后的{@link #startTime}是否已经超过3秒
     *
     * @return true表示已超过3秒；开始时间尚未设置时，先记录开始时间并返回false
     */
    private boolean isStartTimeElapsed() {
        // If the constructor returned early, startTime is still 0, so the first call starts the
        // window now and reports it as not elapsed.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return false;
        }

        long now = System.currentTimeMillis();

        // The comparison is strict: with startTime 1000, a now of 4000 gives 3000 and false, while
        // 4001 gives true.
        return now - startTime > 3000L;
    }

    /**
     * 设置本次启动的AppKey
     *
     * @param appKey 应用的AppKey
     */
    public final void setAppKey(String appKey) {

        // A null or empty appKey is dropped without any log, unlike a missing tracker.
        if (tracker != null) {
            if (!TextUtils.isEmpty(appKey)) {
                // AppKey做为全局属性保存
                tracker.setGlobalProperty("appKey", appKey);
            }
        } else {
            logger.e("set appkey failed due to tracker is null");
        }
    }

    /**
     * 记录到达的消息
     *
     * @param deviceId 设备id
     * @param msgId    消息的id
     * @param type     消息类型，仅支持1或2
     */
    public final void reportPushArrive(String deviceId, String msgId, int type) {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            // 仅上报类型为1或2的消息
            if ((type == 2 || type == 1)
                && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(msgId)) {

                // The value defaults to alive, and only the f.a check can lower it to 0. That
                // check runs only inside the first three seconds and only with a context.
                // isStartTimeElapsed is evaluated first in the condition, so it may set startTime
                // even when context is null.
                int isAlive = 1;

                // 启动后尚未超过3秒时，根据通知检查结果决定是否存活
                if (!isStartTimeElapsed() && context != null) {
                    isAlive = f.a(context) ? 1 : 0;
                }

                Map<String, String> properties = new HashMap<>();
                properties.put("deviceId", deviceId);
                properties.put("msgId", msgId);
                // Every property is sent as a string, e.g. type 2 becomes "2".
                properties.put("type", String.valueOf(type));
                properties.put("isAlive", String.valueOf(isAlive));

                tracker.sendCustomHit("biz_push_arrive", properties);

                return;
            }

            logger.e("report push arrive failed due to invalid params");

        } else {
            logger.e("report push arrive failed due to tracker is null");
        }
    }

    /**
     * 记录vip data域请求
     *
     * @param api 调用的接口
     * @param deviceId 设备id
     * @param timeSpan 请求接口耗时
     */
    public final void reportVipRequestTime(String api, String deviceId, long timeSpan) {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            // 上报的耗时最多为15s
            long timeCost = timeSpan > 15000L ? 15000L : timeSpan;

            // Validation uses the raw timeSpan. Zero or negative spans are rejected, while a 20000
            // ms span passes and is sent as the capped 15000.
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(api) && (timeSpan > 0)) {
                Map<String, String> properties = new HashMap<>();
                properties.put("deviceId", deviceId);
                properties.put("api", api);

                tracker.sendCustomHit("perf_vip_request", timeCost, properties);

                return;
            }

            logger.e("report vip request time cost failed due to invalid params");
        } else {
            logger.e("report vip request time cost failed due to tracker is null");
        }
    }

    /**
     * 上报第三方消息的跳转
     *
     * @param deviceId 设备id
     * @param msgId 消息id
     * @param sourceApp 入口应用包名
     */
    public final void reportAppTransfer(String deviceId, String msgId, String sourceApp) {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(sourceApp)) {
                // Here isAlive is 1 only once more than three seconds have passed since startTime,
                // and 0 inside that window. A first call with startTime unset also yields 0.
                int isAlive = isStartTimeElapsed() ? 1 : 0;

                Map<String, String> properties = new HashMap<>();
                properties.put("deviceId", deviceId);
                properties.put("msgId", msgId);
                properties.put("sourceApp", sourceApp);
                properties.put("isAlive", String.valueOf(isAlive));

                tracker.sendCustomHit("biz_app_transfer", properties);

                return;
            }

            logger.e("report app transfer failed due to invalid params");

        } else {
            logger.e("report app transfer failed due to tracker is null");
        }
    }

    /**
     * 上报域请求失败的原因
     *
     * @param errorCode 错误代码
     * @param errorMsg 错误信息
     * @param deviceId 设备id
     * @param api 调用的接口
     */
    public final void reportVipRequestError(String errorCode, String errorMsg, String deviceId, String api) {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            // errorCode is not checked, so a null code goes into the map as a null value.
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(errorMsg) && !TextUtils.isEmpty(api)) {
                Map<String, String> properties = new HashMap<>();
                properties.put("deviceId", deviceId);
                properties.put("errorCode", errorCode);
                properties.put("errorMsg", errorMsg);
                properties.put("api", api);

                tracker.sendCustomHit("err_vip_request", properties);

                return;
            }

            logger.e("report vip request error failed due to invalid params");
        } else {
            logger.e("report vip request error failed due to tracker is null");
        }
    }

    /**
     * 设置数据上报开关
     *
     * @param enabled <br><code>false</code> - 关闭上报 <br><code>true</code> - 打开上报
     */
    public final void setReportEnabled(boolean enabled) {
        // The switch is written under the class lock, the same monitor getInstance uses, while the
        // report methods read it without locking.
        synchronized (ReportManager.class) {
            reportEnabled = enabled;
        }
    }

    /**
     * 注册崩溃隔离回调函数
     *
     * @param callback 回调函数对象
     *
     * @return true 注册成功
     */
    public final boolean registerCrashDefend(SDKMessageCallback callback) {
        // Without a tracker manager, registration is skipped and false is returned. Otherwise the
        // manager's result is passed through, using the same SDK name and version as the tracker.
        if (trackerManager != null) {
            return trackerManager.registerCrashDefend("push",
                                                      "3.1.3",
                                                      10,
                                                      5,
                                                      callback);
        } else {
            return false;
        }
    }

    /**
     * 报送sdk启动上报
     */
    public final void reportSdkStart() {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            // The start event carries no properties, so null is passed instead of a map.
            tracker.sendCustomHit("biz_active", null);

        } else {
            logger.e("report sdk start failed due to tracker is null");
        }
    }

    /**
     * 上报初始化错误
     *
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param deviceId 设备id
     */
    public final void reportInitError(String errorCode, String errorMsg, String deviceId) {
        if (!reportEnabled) {
            logger.e("report switch turned off");
            return;
        }

        if (tracker != null) {
            if (!TextUtils.isEmpty(errorMsg)) {
                // Only errorMsg is required. A missing deviceId is sent as an empty string, and
                // errorCode may be null.
                deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;

                Map<String, String> properties = new HashMap<>();
                properties.put("deviceId", deviceId);
                properties.put("errorCode", errorCode);
                properties.put("errorMsg", errorMsg);

                tracker.sendCustomHit("err_init", properties);

                return;
            }

            logger.e("report init error failed due to invalid params");

        } else {
            logger.e("report init error failed due to tracker is null");
        }
    }
}
