/*
 * Builds analytics segmentation maps from the user, device and CountlyConfig state and records
 * them through the Countly shared instance as login, page and video events. Each sender returns
 * early, recording and logging nothing, when the SDK is not initialized. Page ENTER and EXIT calls
 * share a static map of enter timestamps keyed by the page string, and recordClass links the
 * business context to the page that set it so that page's EXIT clears it. Video calls share one
 * stored play time: PLAY sets it, ENTER and EXIT report it, and EXIT resets it. finishSubmit ends
 * the session by recording a final view when events are pending and then halting the SDK.
 */
package com.midebex.cjdg.countly;

import android.content.Context;
import android.util.Log;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class CountlyUtils {

    /**
     * Created lazily by newInstance; every other member is static, so the instance carries no
     * state.
     */
    private static CountlyUtils countlyutils;
    /**
     * Enter time in System.currentTimeMillis keyed by page string; a page entered twice before its
     * exit keeps only the latest time.
     */
    private static Map<String, Long> map = new HashMap<>();
    /**
     * Page whose ENTER happened while a business type was set; it starts empty, so no page matches
     * until such an ENTER.
     */
    private static String recordClass = "";
    /**
     * Time from CountlyConfig.getCurrentTime stored by PLAY, reported by ENTER and EXIT, and reset
     * to 0 by EXIT.
     */
    private static long playContinueddTIme;


    /**
     * The first call creates the object and later calls return that same object.
     */
    public static CountlyUtils newInstance() {
        if (countlyutils == null) {
            countlyutils = new CountlyUtils();
        }
        return countlyutils;
    }

    /**
     * 发送登陆时事件
     */
    public static void sendLoginEvent(Context context) {
        if (!Countly.sharedInstance().isInitialized()) {
            return;
        }
        HashMap<String, String> segmentation = new HashMap<>();
        // Put unconditionally, unlike the optional keys; HashMap accepts a null value here.
        segmentation.put(LoginInfo.SYSUSERID, UserManager.getUser().getSysUserId());
        segmentation.put(LoginInfo.EVENTTYPE, "login");
        if (!TextUtil.isEmpty(Countly.sharedInstance().getDeviceID())) {
            segmentation.put(LoginInfo.DEVICEID, Countly.sharedInstance().getDeviceID());
        }
        // Version values are fixed literals rather than read from the package.
        segmentation.put(LoginInfo.APPVERSION, "Shopguide.V.A.6.3.7");
        segmentation.put(LoginInfo.VERSION, "217");
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getDeviceType())) {
            segmentation.put(LoginInfo.DEVICETYPE, CountlyConfig.newInstance().getDeviceType());
        }
        segmentation.put(LoginInfo.EVENTTIME, CountlyConfig.newInstance().getCurrentTime() + "");
        if (!TextUtil.isEmpty(UserManager.getUser().getAppId())) {
            segmentation.put(LoginInfo.APPID, UserManager.getUser().getAppId());
        }
        // The app type is derived from the app_name string resource and is looked up twice, once
        // for the check and once for the value.
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getAppType(context.getResources().getString(R.string.app_name)))) {
            segmentation.put(LoginInfo.APPTYPE, CountlyConfig.newInstance().getAppType(context.getResources().getString(R.string.app_name)));
        }
        Countly.sharedInstance().recordLogin("login", segmentation, 1);
        Log.i("CountlyUtils", "sendLoginEvent: " + "login" + dataToString(segmentation));
    }

    /**
     * In sendArticleEvent, CLICK and EXIT have their own branches; every other value, null
     * included, is handled as ENTER.
     */
    public enum EVENTNAME {
        ENTER,
        EXIT,
        CLICK
    }

    /**
     * 发送****Activity的进入和退出事件
     */
    public static void sendArticleEvent(EVENTNAME eventname, String article) {
        if (!Countly.sharedInstance().isInitialized()) {
            return;
        }
        HashMap<String, String> segmentation = new HashMap<>();

        if (!TextUtil.isEmpty(article)) {
            segmentation.put(ArticleInfo.PAGEURL, article);
        }
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getBusinessId())) {
            segmentation.put(ArticleInfo.BUSINESSID, CountlyConfig.newInstance().getBusinessId());
        }
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getBusinessType())) {
            segmentation.put(ArticleInfo.BUSINESSTYPE, CountlyConfig.newInstance().getBusinessType());
        }
        if (!TextUtil.isEmpty(UserManager.getUser().getAppId())) {
            segmentation.put(ArticleInfo.APPID, UserManager.getUser().getAppId());
        }
        if (!TextUtil.isEmpty(Countly.sharedInstance().getDeviceID())) {
            segmentation.put(ArticleInfo.DEVICEID, Countly.sharedInstance().getDeviceID());
        }
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getEventId(article))) {
            segmentation.put(ArticleInfo.EVENTID, CountlyConfig.newInstance().getEventId(article));
        }
        // Device type is always put, even when empty, unlike device id above.
        segmentation.put(ArticleInfo.DEVICETYPE, CountlyConfig.newInstance().getDeviceType());
        segmentation.put(LoginInfo.VERSION, "217");
        segmentation.put(ArticleInfo.SYSUSERID, UserManager.getUser().getSysUserId());
        // Writes "page" into the shared CountlyConfig before reading it back, so later
        // getEventType callers also see "page".
        CountlyConfig.newInstance().setEventType("page");
        segmentation.put(ArticleInfo.EVENTTYPE, CountlyConfig.newInstance().getEventType());

        segmentation.put(ArticleInfo.EVENTTIME, CountlyConfig.newInstance().getCurrentTime() + "");

        String eventName = "";
        if (eventname == EVENTNAME.CLICK) {
            eventName = "click";
        } else if (eventname == EVENTNAME.EXIT) {
            // enterTime is added only when a matching ENTER was stored, for example an ENTER at
            // 1000 ms gives enterTime "1000" on exit, and the entry is removed so a second EXIT
            // carries none.
            if (map.containsKey(article)) {
                segmentation.put(ArticleInfo.ENTERTIME, "" + String.valueOf(map.get(article)));
                map.remove(article);
            }
            // The business id and type were already copied into segmentation above, so this exit
            // event still carries them; only later events see the cleared values.
            if (recordClass.equals(article))
                initData();
            eventName = "exit";

        } else {
            // Reached for ENTER and also for a null eventname.
            map.put(article, System.currentTimeMillis());
            if (!TextUtil.isEmpty(CountlyConfig.newInstance().getBusinessType())) {
                // Only remembered when a business type is active, so only that page's exit will
                // clear it.
                recordClass = article;
            }
            eventName = "enter";
        }


        segmentation.put(ArticleInfo.MODULETYPE, CountlyConfig.newInstance().getModuleType() + "");
        segmentation.put(ArticleInfo.EVENT, eventName);
        Countly.sharedInstance().recordEvent("page", segmentation, 1);
        Log.i("CountlyUtils", "sendArticleEvent: " + eventName + "::" + dataToString(segmentation));

    }


    /**
     * 清除数据
     */
    public static void initData() {
        // Resets the business context to an empty id and BussinessType.OHHER; the page and video
        // senders then omit businessId.
        CountlyConfig.newInstance().setBusinessId("");
        CountlyConfig.newInstance().setBusinessType(BussinessType.OHHER);
    }

    /**
     * 视频播放事件
     */
    public static void sendVideoStartEvent(EVENTVIDEONAME event, String url, String fromPage) {
        if (!Countly.sharedInstance().isInitialized()) {
            return;
        }
        HashMap<String, String> segmentation = new HashMap<>();
        if (!TextUtil.isEmpty(url)) {
            segmentation.put(VideoInfo.VEDIOURL, url);
        }
        if (!TextUtil.isEmpty(fromPage)) {
            segmentation.put(VideoInfo.PAGEURL, fromPage);
        }
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getBusinessId())) {
            segmentation.put(VideoInfo.BUSINESSID, CountlyConfig.newInstance().getBusinessId());
        }
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getBusinessType())) {
            segmentation.put(ArticleInfo.BUSINESSTYPE, CountlyConfig.newInstance().getBusinessType());
        }
        CountlyConfig.newInstance().setEventType("video");
        segmentation.put(VideoInfo.EVENTTYPE, CountlyConfig.newInstance().getEventType());
        segmentation.put(VideoInfo.EVENTTIME, CountlyConfig.newInstance().getCurrentTime() + "");

        segmentation.put(LoginInfo.VERSION, "217");

        if (!TextUtil.isEmpty(UserManager.getUser().getAppId())) {
            segmentation.put(VideoInfo.APPID, UserManager.getUser().getAppId());
        }
        segmentation.put(VideoInfo.DEVICETYPE, CountlyConfig.newInstance().getDeviceType());

        if (!TextUtil.isEmpty(Countly.sharedInstance().getDeviceID())) {
            segmentation.put(VideoInfo.DEVICEID, Countly.sharedInstance().getDeviceID());
        }
        if (!TextUtil.isEmpty(UserManager.getUser().getSysUserId())) {
            segmentation.put(VideoInfo.SYSUSERID, UserManager.getUser().getSysUserId());
        }
        // The event id is looked up by the page the video was opened from, not by the video url.
        if (!TextUtil.isEmpty(CountlyConfig.newInstance().getEventId(fromPage))) {
            segmentation.put(VideoInfo.EVENTID, CountlyConfig.newInstance().getEventId(fromPage));
        }
        String eventName = "";
        if (event == EVENTVIDEONAME.ENTER) {
            // ENTER reports the stored play time without changing it, which is 0 before any PLAY
            // or after an EXIT.
            segmentation.put(VideoInfo.ENTERTIME, playContinueddTIme + "");
            eventName = "enter";

        } else if (event == EVENTVIDEONAME.EXIT) {
            segmentation.put(VideoInfo.ENTERTIME, playContinueddTIme + "");
            eventName = "exit";
            // Reset after reporting, so a following ENTER or EXIT reports 0 until the next PLAY.
            playContinueddTIme = 0;
        } else if (event == EVENTVIDEONAME.PLAY) {
            eventName = "play";
            // PLAY only stores the time and adds no enterTime key.
            playContinueddTIme = CountlyConfig.newInstance().getCurrentTime();
        }
        segmentation.put(VideoInfo.MODULETYPE, CountlyConfig.newInstance().getModuleType() + "");
        // A null event leaves eventName empty, so nothing is recorded, yet the log line below is
        // still written.
        if (!TextUtil.isEmpty(eventName)) {
            segmentation.put(VideoInfo.EVENT, eventName);
            Countly.sharedInstance().recordEvent("video", segmentation, 1);
        }
        Log.i("CountlyUtils", "sendVideoStartEvent: " + eventName + "::" + dataToString(segmentation));

    }

    public enum EVENTVIDEONAME {
        ENTER,//进入视频播放界面
        EXIT,//退出视频播放界面
        PLAY//开始播放视频
    }

    /**
     * Joins each entry as "key:value" plus a newline in HashMap iteration order, which is
     * unspecified; an empty map gives "".
     */
    public static String dataToString(Map<String, String> segmentation) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (Map.Entry<String, String> entry : segmentation.entrySet()) {
            stringBuilder.append(entry.getKey()+":"+entry.getValue()+"\n");
        }
        return stringBuilder.toString();
    }

    public static void finishSubmit() {
        if (Countly.sharedInstance().isInitialized()) {
            // A fixed-name view is recorded only when the store still holds queued events, just
            // before halt.
            if (Countly.sharedInstance().getCountlyStore().events().length > 0) {
                Countly.sharedInstance().recordView("最后提交");
            }
            Countly.sharedInstance().halt();
        }
    }
}
