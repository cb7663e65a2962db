/*
 * Lets the page inside ActivityWebShow drive native features through @JavascriptInterface methods:
 * pickers, camera, audio recording, sharing, calendar entries, downloads, native screens, menu and
 * title changes, and per-user key/value storage. Most bridge calls first store the page's
 * JavaScript function name in act.methodCallback, and sometimes also in method_key or
 * methodStopLoad. They then either start an activity for result or post a numbered Message to
 * MyHandler. MyHandler updates the activity's views and answers the page by loading a
 * "javascript:name(arg)" string. methodCallback is a single slot on the activity, so each new call
 * replaces the function that an earlier pending call would have answered through.
 */
package com.midebex.cjdg.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.callback.PermissionCallback;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.college.ActivityCourseDetailNew1;
import com.midebex.cjdg.college.ActivityExam;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopQUEDetail;
import com.midebex.cjdg.cruiseshop.MessageSingleInfo;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.exam.ActivityExamDetail;
import com.midebex.cjdg.forum.ActivityCommodityScan;
import com.midebex.cjdg.forum.ActivityForumDetail;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.DownLoadInfo;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.deppon.ActivityDepponTask;
import com.midebex.cjdg.pkactivity.ActivityShow1V1;
import com.midebex.cjdg.pkactivity.ActivityShowRanking;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.showphoto.ActivityShowImgList;
import com.midebex.cjdg.task.TaskAddGameTaskVideo;
import com.midebex.cjdg.util.CalendarUtile;
import com.midebex.cjdg.util.FileDownUtil;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.util.utilmanager.SingleMediaScanner;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.google.gson.Gson;
import com.mazaiting.sp.SpUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;
import java.lang.ref.WeakReference;

import omrecorder.AudioSource;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class WebJavaScript {

    /**
     * Request codes handed to startActivityForResult or to the TurnUtile pickers. A result that
     * comes back to the activity carries the same code, which is how it is matched to the bridge
     * call that started it. The public ones are not final, so any class can read or reassign them.
     */
    static final int PHOTO_CODE = 109;
    static final int FILE_SELECT_CODE = 108;
    static final int QR_CODE = 111;
    static final int PHOTO_ONLY_CODE = 112;
    static final int RECORD_AUDIO = 110;
    public static int CHOOSE_VIDEO_CODE = 1002; // 拍摄视频记录
    public static int CHOOSE_VIDEO_CODE_TIME = 1013; // 拍摄视频记录限制时长
    public static int CHOOSE_VIDEO_CODE_DEPPON = 1003; // 拍摄视频记录
    public static int REFRESH_H5 = 130;
    public static int DEPPON_TAKPHOTO = 250;
    public static int DEPPON_UOLOADPIC = 252;
    public static int DEPPON_UOLOADVIDEO = 253;
    /**
     * businessId and businessType are only forwarded, unchanged, to the image viewer that toshow
     * opens.
     */
    private BussinessType businessType;
    private String businessId;
    /**
     * Holds the image URLs most recently sent by getList, and toshow opens the viewer over this
     * array. If the page calls toshow before getList, the viewer receives an empty array.
     */
    private String[] show_pic_list = {};
    /**
     * Used only by FoodNavTitle to parse the page's title JSON.
     */
    private Gson gson = new Gson();
    private static final String CYLOCALTAG = "CYLOCALTAG";
    /**
     * Holds the last URL loaded by redirectUrl(String). A second call with the same URL is treated
     * as a request to go back, and this field is then reset to null.
     */
    String redirectUrl;
    private ActivityWebShow act;
    private MyHandler handler;
    WebJavaScript(ActivityWebShow act, String businessId, BussinessType businessType) {
        this.act = act;
        this.businessId = businessId;
        this.businessType = businessType;
        // The Handler is built without an explicit Looper, so it binds to the Looper of the thread
        // that runs this constructor. Messages posted from the bridge's calling thread are handled
        // on that thread.
        handler = new MyHandler(act);
    }

    /**
     * Dispatches on msg.what. 1 opens the share dialog. 2, 16 and 17 open pickers. 3 and 8 show
     * toasts. 4 and 5 report calendar results. 6 to 8 drive the loading view. 9 to 11 handle the
     * menu and toolbar, and 15 sets the title. 12, 13, 14, 100 and 101 call back into the page
     * through act.methodCallback.
     */
    static class MyHandler extends Handler {

        /**
         * Held weakly so that a queued message does not keep a closed activity reachable. Each
         * branch reads get() again after the null check at the top.
         */
        private WeakReference<ActivityWebShow> weakAct;

        MyHandler(ActivityWebShow act) {
            weakAct = new WeakReference<>(act);
        }

        @SuppressLint("IntentReset")
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            if (weakAct.get() == null) return;
            if (msg.what == 1) {
                Bundle bd = msg.getData();
                ShareDialog dialog = new ShareDialog(weakAct.get());
                dialog.setCanShareForum(false);
                // A dialog result of 1 calls the page with 1, and any other result calls it with
                // 0. For example, with methodCallback "onShare" and result 1, the loaded string is
                // "javascript:onShare(1)".
                dialog.shareDataConfig(bd.getString("title"), bd.getString("subTitle"), bd.getString("img"), bd.getString("_url"), result -> {
                    if (weakAct.get() == null) return;
                    if (1 == result) {
                        String methodname = "javascript:" + weakAct.get().methodCallback + "(1)";
                        weakAct.get().callJsMethod(methodname);
                    } else {
                        String methodname = "javascript:" + weakAct.get().methodCallback + "(0)";
                        weakAct.get().callJsMethod(methodname);
                    }
                });
                dialog.show();
            } else if (msg.what == 2) {
                // arg1 carries the maximum number of pictures set by uploadPic.
                TurnUtile.selectPic(weakAct.get(), msg.arg1);
            } else if (msg.what == 3) {
                ToastUtil.toast(weakAct.get(), weakAct.get().getContent(R.string.save_picture) + "....");
            } else if (msg.what == 4) {

                // obj is the event id returned by CalendarUtile.addCalendar. When it is null the
                // page is not called. An id "42" becomes javascript:timeOk('42').
                if (msg.obj != null) {
                    String id = (String) msg.obj;
                    weakAct.get().webview.loadUrl("javascript:timeOk('" + id + "')");
                }
            } else if (msg.what == 5) {
                // Deletion results are reported through the same timeOk function as additions:
                // true sends timeOk('1') and false sends timeOk('0').
                boolean isSuccess = (boolean) msg.obj;
                int retu = isSuccess ? 1 : 0;
                weakAct.get().webview.loadUrl("javascript:timeOk('" + retu + "')");
            } else if (msg.what == 6) {
                if (weakAct.get().loading_views != null) {
                    weakAct.get().loading_views.load(true);
                }
            } else if (msg.what == 7) {
                if (weakAct.get().loading_views != null) {
                    weakAct.get().loading_views.stop();
                }
            } else if (msg.what == 8) {
                // Stops the loading view and names the failing image index in the toast, but only
                // when loading_views exists. With no loading view, no toast is shown either.
                if (weakAct.get().loading_views != null) {
                    weakAct.get().loading_views.stop();
                    int i = (int) msg.obj;
                    ToastUtil.toast(weakAct.get(), "第" + i + "张图片保存失败");
                }
            } else if (msg.what == 9) {// 刷新menu
                weakAct.get().invalidateOptionsMenu();
            } else if (msg.what == 10) {// 隐藏标题
                weakAct.get().toolbar.setVisibility(View.GONE);
            } else if (msg.what == 11) {// 显示标题
                weakAct.get().toolbar.setVisibility(View.VISIBLE);
            } else if (msg.what == 12) {
                // Wraps obj in single quotes, so an upload key "rec/a.wav" becomes
                // cb('rec/a.wav'). Code 13 sends cb('') to report a failed upload.
                String object = (String) msg.obj;
                String method = "javascript:" + weakAct.get().methodCallback + "('" + object + "')";
                weakAct.get().webview.loadUrl(method);
            } else if (msg.what == 13) {
                String method = "javascript:" + weakAct.get().methodCallback + "('')";
                weakAct.get().webview.loadUrl(method);
            } else if (msg.what == 14) {
                // arg1 is sent as a quoted string. Progress 57 becomes cb('57'), and
                // downLoadProgress sends 100 on success and -1 on failure.
                int object = msg.arg1;
                String method = "javascript:" + weakAct.get().methodCallback + "('" + object + "')";
                weakAct.get().webview.loadUrl(method);
            } else if (msg.what == 15) {
                // A null title leaves the current title unchanged.
                if (msg.obj != null) {
                    String title = (String) msg.obj;
                    weakAct.get().setTitle(title);
                }
            } else if (msg.what == 16) {
                TurnUtile.selectPic(weakAct.get(), msg.arg1, DEPPON_UOLOADPIC);
            } else if(msg.what == 17) {
                Intent intent = new Intent();
				intent.setType("video/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
                weakAct.get().startActivityForResult(intent,DEPPON_UOLOADVIDEO);
            } else if (msg.what == 100) {
                // obj is inserted without quoting, so the sender must pass a valid JavaScript
                // expression. getAppInfo passes JSON object text, giving cb({...}). redirectMethod
                // adds its own single quotes.
                String object = (String) msg.obj;
                String method = "javascript:" + weakAct.get().methodCallback + "(" + object + ")";
                weakAct.get().callJsMethod(method);
            } else if (msg.what == 101) {
                Object object = msg.obj;
                // A fresh Gson serializes obj, so a map holding a=1 becomes the literal argument
                // cb({"a":1}).
                String method = "javascript:" + weakAct.get().methodCallback + "(" + new Gson().toJson(object)+ ")";
                weakAct.get().callJsMethod(method);
            }

        }
    }

    /**
     * If maxNum does not parse as an int (for example "abc" or null), max stays 1. The picker
     * itself is opened by MyHandler through message 2.
     */
    @JavascriptInterface
    public void uploadPic(String methodCallback, String maxNum, String is_share, String methodCallback3) {
        act.methodCallback = methodCallback;
        act.methodStopLoad = methodCallback3;
        int max = 1;
        try {
            max = Integer.parseInt(maxNum);
        } catch (Exception e) {
        }
        Message msg = Message.obtain();
        msg.arg1 = max;
        msg.what = 2;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void uploadFileDeppon(String methodCallback, int maxNum, int type, String methodCallback2) {
        // methodCallback2 is stored in method_key. Type 1 picks up to maxNum images and type 2
        // picks a video. Any other type leaves what at 0, which matches no branch in MyHandler, so
        // nothing opens.
        act.method_key = methodCallback2;
        act.methodCallback = methodCallback;
        Message msg = Message.obtain();
        msg.arg1 = maxNum;
        if (type == 1) {
            msg.what = 16;
        } else if (type == 2) {
            msg.what = 17;

        }
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void uploadPic(String methodCallback, String methodCallback2, String maxNum, String is_share, String methodCallback3) {
        act.methodCallback = methodCallback;
        act.method_key = methodCallback2;
        act.methodStopLoad = methodCallback3;
        int max = 1;
        try {
            max = Integer.parseInt(maxNum);
        } catch (Exception e) {
        }
        Message msg = Message.obtain();
        msg.arg1 = max;
        msg.what = 2;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void takePhotoOnly(String methodCallback) {
        // Without camera permission, this asks for it with request code 1, shows a toast and
        // returns. The call is not remembered, so the page must call again once permission is
        // granted.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, 1);
            ToastUtil.toast(act, "选择允许后拍照");
            return;
        }
        Intent intent = new Intent();
        act.methodCallback = methodCallback;
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The new file is kept in act.choose_pic and passed as EXTRA_OUTPUT, so the camera writes
        // the full image there. The activity reads it back when PHOTO_ONLY_CODE returns.
        act.choose_pic = UtileUse.getPicFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(act, act.choose_pic));
        act.startActivityForResult(intent, PHOTO_ONLY_CODE);
    }

    @JavascriptInterface
    public void finish() {
        act.finish();
    }

    @JavascriptInterface
    public void questionnaireSubmit() {
        // Flags the task list for refresh through TextUtil before closing this screen.
        TextUtil.isNeedRefreshFragmentTask();
        finish();
    }

    @JavascriptInterface
    public void reLogin(String errorcode) {
        Message msg = Message.obtain();
        // "1001" maps to BaseHandler.relogoin and "1003" maps to BaseHandler.Remote, both sent to
        // the app-wide handler. Any other code still sends a message, with what left at 0.
        if ("1001".equals(errorcode)) {
            msg.what = BaseHandler.relogoin;
        } else if ("1003".equals(errorcode)) {
            msg.what = BaseHandler.Remote;
        }
        BaseHandler.getHander().sendMessage(msg);
    }

    @JavascriptInterface
    public void share(String img, String title, String desc, String url) {
        // The URL passes through WebUtils.getReplaceUrl before it is shared. This overload does
        // not set methodCallback, so the 1/0 dialog result goes to whichever function an earlier
        // bridge call stored.
        String url_str = WebUtils.getInstance().getReplaceUrl(url);
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bd = new Bundle();
        bd.putString("title", title);
        bd.putString("subTitle", desc);
        bd.putString("img", img);
        bd.putString("_url", url_str);
        msg.setData(bd);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void share(String img, String title, String desc, String url, String methodCallback) {
        // The callback is stored before the message is posted, so message 1 reports 1 or 0 to this
        // function.
        act.methodCallback = methodCallback;
        String url_str = WebUtils.getInstance().getReplaceUrl(url);
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bd = new Bundle();
        bd.putString("title", title);
        bd.putString("subTitle", desc);
        bd.putString("img", img);
        bd.putString("_url", url_str);
        msg.setData(bd);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void toshow(int index) {
        // index is a position in show_pic_list. The share flag is read from the activity at the
        // moment of the call.
        Intent intent = new Intent(act, ActivityShowImgList.class);
        intent.putExtra("position", index);
        intent.putExtra("fileUrl", show_pic_list);
        intent.putExtra("comFrom", "web");
        intent.putExtra("shareFlag", act.shareFlag);	//分享标识
        intent.putExtra("businessId", businessId);
        intent.putExtra("businessType", businessType);
        act.startActivity(intent);
    }

    @JavascriptInterface
    public void getList(String[] list) {
        // Replaces the whole array; it does not append.
        show_pic_list = list;
    }

    @JavascriptInterface
    public String getWifiMac() {
        // Returns the BSSID of the current access point while Wi-Fi is switched on, and "3g" while
        // it is off. Wi-Fi being on does not mean a network is connected.
        WifiManager wifiManager = (WifiManager) act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info.getBSSID();
        }
        return "3g";
    }

    @JavascriptInterface
    public String getPhoneMac() {
        // Returns the MAC reported by WifiInfo while Wi-Fi is on, and "0" otherwise.
        WifiManager wifiManager = (WifiManager) act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info.getMacAddress();
        }
        return "0";
    }

    @JavascriptInterface
    public String getWifiName() {
        // getSSID gives the network name as WifiInfo reports it, and "0" is returned while Wi-Fi
        // is off.
        WifiManager wifiManager = (WifiManager) act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info.getSSID();
        }
        return "0";
    }

    @JavascriptInterface
    public void clearCookies() {
        CookieSyncManager.createInstance(act);
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every cookie in the imported web SDK's cookie store, which affects all pages
        // using that store, not only this one.
        cookieManager.removeAllCookie();
    }

    @JavascriptInterface
    public void showSubmit(boolean isShow) {
        // 1 shows the submit item and 3 hides it. invalidateOptionsMenu makes the platform rebuild
        // the options menu, and this is called directly rather than through the handler.
        if (isShow) {
            act.submitType = 1;
            act.invalidateOptionsMenu();
        } else {
            act.submitType = 3;
            act.invalidateOptionsMenu();
        }

    }

    @JavascriptInterface
    public void scanCode(String methodCallback2) {
        // The scan screen's result returns under QR_CODE, and the activity reports it through the
        // stored callback.
        act.methodCallback = methodCallback2;
        Intent intent = new Intent(act, ActivityCommodityScan.class);
        act.startActivityForResult(intent, QR_CODE);
    }

    @JavascriptInterface
    public void submitTask() {
        // Does nothing when act.taskId is empty.
        if (UtileUse.notEmpty(act.taskId)) {
            new TaskAddGameTaskVideo(act, act.taskId).execute();
        }
    }

    @JavascriptInterface
    public void initMenu(String[] methodCallbacks, String[] menuNames) {
        // The arrays are paired by index: menuNames[i] is the label whose tap runs
        // methodCallbacks[i]. Message 9 then rebuilds the menu.
        act.menuName = menuNames;
        act.menuMethod = methodCallbacks;
        Message msg = Message.obtain();
        msg.what = 9;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void hideTitle() {
        Message msg = Message.obtain();
        msg.what = 10;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void showTitle() {
        Message msg = Message.obtain();
        msg.what = 11;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void shareMultipleImage(String[] urls) {
        // Download events become handler messages: start sends 6, success sends 7, and a failure
        // of image i sends 8 with i. Per-file progress is ignored.
        ShareUtile.getInstence().saveAndShareImgs(act, urls, new SaveAndShareCallBack() {
            @Override
            public void onStart() {
                Message msg = Message.obtain();
                msg.what = 6;
                handler.sendMessage(msg);
            }

            @Override
            public void onLoad(long sum, long current) {

            }

            @Override
            public void onDownSuccess() {
                Message msg = Message.obtain();
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownFailed(int i) {
                Message msg = Message.obtain();
                msg.what = 8;
                msg.obj = i;
                handler.sendMessage(msg);
            }
        });
    }

    @JavascriptInterface
    public void addCalendar(String id, String name, long time, int type) { // 添加日历事件
        // 9 -- 添加  10 -- 删除
        // time -- 课程时间
        if (type == 9) {
            String eventId = CalendarUtile.addCalendar(act, id, time);
            Message msg = Message.obtain();
            msg.obj = eventId;
            msg.what = 4;
            handler.sendMessage(msg);
        } else if (type == 10) {
            boolean isSuccess = CalendarUtile.deleteCalendarEvent(act, id);
            Message msg = Message.obtain();
            msg.obj = isSuccess;
            msg.what = 5;
            handler.sendMessage(msg);
        }

    }

    @JavascriptInterface
    public void downLoadProgress(final String url, String methodCallback) {
        act.methodCallback = methodCallback;
        // Progress reaches the page through message 14. Success also sends 100 and passes the file
        // to SingleMediaScanner, and failure sends -1.
        DownloadCallBack downCallBack = new DownloadCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoad(int line) {
                Message msg = Message.obtain();
                msg.what = 14;
                msg.arg1 = line;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownSuccess(File file) {
                Message msg = Message.obtain();
                msg.what = 14;
                msg.arg1 = 100;
                handler.sendMessage(msg);
                new SingleMediaScanner(act, file);
            }

            @Override
            public void onDownFailed() {
                Message msg = Message.obtain();
                msg.what = 14;
                msg.arg1 = -1;
                handler.sendMessage(msg);
            }
        };
        DownLoadInfo info = new DownLoadInfo();
        info.setCallback(downCallBack);
        // The saved file name is taken from a fresh UtileUse.getVideoFile() on each call.
        DownloadManagers.downloadVideo(UtileUse.getVideoFile().getName(), url, info);
    }

    @JavascriptInterface
    public void startRecode(String status, String callback, String key) {
        act.methodCallback = callback;
        try {
            // status must be JSON with int fields "rate" and "status". For example
            // {"status":1,"rate":16000} starts mono 16-bit PCM WAV recording at 16000 Hz. A
            // missing field throws JSONException, which is logged, and nothing starts or stops.
            JSONObject objs = new JSONObject(status);
            final int rate = objs.getInt("rate");
            int statu = objs.getInt("status");
            if (statu == 1) {
                // Recording starts only inside the permission callback. If permission is denied,
                // only a toast is shown.
                act.checkPermission(Manifest.permission.RECORD_AUDIO,
                        new PermissionCallback() {
                            @Override
                            public void onPersionSuccess() {
                                act.recordFile = UtileUse.getRecordFile();
                                // The recorder and its file are stored on the activity so that a
                                // later stop call, a separate bridge invocation, can find them.
                                act.recorder = OmRecorder.wav(
                                        new PullTransport.Default(new AudioSource.Smart(MediaRecorder.AudioSource.MIC,
                                                AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, rate)), act.recordFile);
                                act.recorder.startRecording();
                            }

                            @Override
                            public void onPersionFaild() {
                                ToastUtil.toast(act, "没有录音权限，无法进入");
                            }

                        });

            } else {

                // Any status other than 1 stops recording and uploads the file under the
                // page-supplied key.
                if (act.recorder != null) {
                    act.recorder.stopRecording();
                }
                if (act.recordFile != null) {
                    QiNiuUpload.getInstance().uploadRecord(key, act.recordFile.getAbsolutePath(),
                            new UpCompletionHandler() {

                                @Override
                                public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                    Message msg = Message.obtain();
                                    if (rinfo.isOK()) {
                                        msg.obj = key;
                                        msg.what = 12;
                                    } else {
                                        msg.what = 13;
                                    }
                                    handler.handleMessage(msg);
                                }
                            });
                    // Both fields are cleared once the upload starts, so a second stop without a
                    // new start finds no file and does nothing.
                    act.recordFile = null;
                    act.recorder = null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void turnTo(String type, String appModuleId, String moduleName, String url) {
        ModuleInfo moduleInfo = new ModuleInfo();
        try {
            // type and appModuleId must parse as ints. Non-numeric input throws
            // NumberFormatException, which is swallowed, and no screen opens.
            moduleInfo.setType(Integer.parseInt(type));
            moduleInfo.setAppModuleId(Integer.parseInt(appModuleId));
            moduleInfo.setModuleName(moduleName);
            moduleInfo.setUrl(url);
            ViewUtile.getModleView(act, moduleInfo);
        } catch (NumberFormatException e) {
        }
    }

    @JavascriptInterface
    public void turnUserInfo(String userCode) {
        TurnUtile.turnUserInfo(act, userCode);
    }

    @JavascriptInterface
    public void turnToArticle(String articleId, String articleName) {
        Log.i("devtag", "turnToArticle: 调用跳转文章");
        Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("name", articleName);
        act.startActivity(intent);
        // Closes this web screen only when it was opened for a MessageSingleInfo whose section
        // code is "ARTICLE". Back then returns past the web page.
        if (act != null && act.passData instanceof MessageSingleInfo && "ARTICLE".equals(((MessageSingleInfo) act.passData).getSectionCode())) {
            act.finish();
        }
    }

    /**
     * 添加金币
     */
    @JavascriptInterface
    public void addGold(int m) {
        UserManager.addGolde(m);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // A null title is ignored by MyHandler's message 15 branch.
        Message msg = Message.obtain();
        msg.obj = title;
        msg.what = 15;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void getShareData(String shareData) {
        try {
            // shareData must be JSON object text. A parse failure is only logged, and nothing is
            // reported.
            JSONObject shareObj = new JSONObject(shareData);
            act.reportShare(shareObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * web 返回键监听自定义
     *
     * @param methodCallback_Pre
     */
    @JavascriptInterface
    public void setBackPressCallBack(String methodCallback_Pre) {
        // The function name is only stored on the activity here; this method does not call it.
        act.backpressMethodCallback = methodCallback_Pre;
    }

    /**
     * 调用获取位置信息
     *
     * @param methodCallback
     */
    @JavascriptInterface
    public void getLocation(String methodCallback) {
        // The callback is stored before the permission check, so any answer the activity produces
        // after checkLocationPermission goes to this function.
        act.methodCallback = methodCallback;
        act.checkLocationPermission();
    }

    /**
     * 录音功能
     *
     * @param methodCallback
     * @param type
     */
    @JavascriptInterface
    public void recordVoice(String methodCallback, int type) {

        // Type 1 starts recording without touching methodCallback. Type 2 stores the callback and
        // then stops, because the result exists only after stopping. Other types are ignored.
        if (1 == type) {
            act.startBaiduRecord();
        } else if (2 == type) {
            act.methodCallback = methodCallback;
            act.stopBaiduRecord();
        }
    }

    /**
     * 得宝转入任务
     *
     * @param methodCallback
     */
    @JavascriptInterface
    public void turnDepponTask(String methodCallback) {
        act.methodCallback = methodCallback;
        Intent intent = new Intent(act, ActivityDepponTask.class);
        // Starts the task screen under REFRESH_H5; the page is answered through methodCallback
        // when that result returns.
        act.startActivityForResult(intent, REFRESH_H5);
    }

    /**
     * @param methodCallback
     */
    @JavascriptInterface
    public void takePhotoMethod(String typeOfPhoto, int maxPhotoNum, String methodCallback) {//maxPhotoNum指定最大图片数
        // Only the exact, case-sensitive string "Camera" takes the camera path, which matches
        // takePhotoOnly. Any other value, null included, opens the gallery picker limited to
        // maxPhotoNum. In the camera path the callback is stored only after the permission check
        // passes.
        if (TextUtils.equals("Camera", typeOfPhoto)) {
            if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, 1);
                ToastUtil.toast(act, "选择允许后拍照");
                return;
            }
            Intent intent = new Intent();
            act.methodCallback = methodCallback;
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            act.choose_pic = UtileUse.getPicFile();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(act, act.choose_pic));
            act.startActivityForResult(intent, PHOTO_ONLY_CODE);
        } else {
            act.methodCallback = methodCallback;
            TurnUtile.selectPic(act, maxPhotoNum, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }


    /**
     * 拍摄视频记录
     *
     * @param maxTime
     * @param callback
     */
    @JavascriptInterface
    public void takeVideoRecord(String typeOfVideo, int minTime, int maxTime, String callback) {
        act.methodCallback = callback;
        // Uses CHOOSE_VIDEO_CODE_TIME and forwards minTime and maxTime, while turnVideoRecord uses
        // CHOOSE_VIDEO_CODE with no limits.
        Log.e("takeVideoRecord", "selectTag=" + typeOfVideo + "minTime=" + minTime + "maxTime=" + maxTime);
        TurnUtile.turnVideoRecord(act, 0, 0, CHOOSE_VIDEO_CODE_TIME, false, typeOfVideo, minTime, maxTime);
    }

    /**
     * 拍摄视频记录 记录
     *
     * @param callback
     * @param selectTag
     */
    @JavascriptInterface
    public void turnVideoRecord(String callback, String selectTag) {
        act.methodCallback = callback;
        // Opens the same recorder without duration limits, under CHOOSE_VIDEO_CODE.
        TurnUtile.turnVideoRecord(act, 0, 0, CHOOSE_VIDEO_CODE, false, selectTag);
    }

    @JavascriptInterface
    public String getBasicPersionData() {
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", UserManager.getUser().getSessionId());
            json.put("casCookie", UserManager.getUser().getCasCookie());
            json.put("userId", UserManager.getUser().getUserCode().replace("@deppon", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getLocationFromBD() {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", TextUtils.isEmpty(UserManager.getUser().getAddress()) ? "-1" : "1");
            json.put("latitude", "" + UserManager.getUser().getgDlatitude());
            json.put("longitude", "" + UserManager.getUser().getgDlongitude());
            json.put("address", UserManager.getUser().getAddress());
            json.put("Address", UserManager.getUser().getAddress());
            json.put("city", UserManager.getUser().getCity());
            json.put("province", UserManager.getUser().getProvince());
            json.put("isLocation", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        act.checkLocationPermission();
        return json.toString();
    }

    @JavascriptInterface
    public void depponCourseTaskFinish(String info) {
        // Empty input is ignored. Otherwise the info string is handed to DbAccountUtil for
        // storage.
        if (UtileUse.notEmpty(info)) {
            DbAccountUtil.getInstance().insertOrAddDepponTask(act, info);
        }
    }

    /**
     * 拍照
     *
     * @param methodCallback
     */
    @JavascriptInterface
    public void takePhoto(String methodCallback) {
        // Unlike takePhotoOnly, this does not check camera permission first. The image goes to
        // act.choose_pic, and the result returns under DEPPON_TAKPHOTO.
        act.methodCallback = methodCallback;
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        act.choose_pic = UtileUse.getPicFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(act, act.choose_pic));
        act.startActivityForResult(intent, DEPPON_TAKPHOTO);
    }

    /**
     * 打开新的网页
     */
    @JavascriptInterface
    public void turnNewPage(String urls, String titles, String methods) {
        // Opens another web screen with titles as its title and urls as its address.
        TurnUtile.turnWebViewAct(act, titles, urls);
    }

    /**
     * 获取base64 的字符串
     *
     * @param methodName
     */
    @JavascriptInterface
    public void getImgBase64(String methodName, int maxPhotoNum) {
        // Clears the web cache, then chooses the picker's request code from UtileUse.isDeppon():
        // the base64 code when it is true, and the plain photo code otherwise.
        TextUtil.webViewClearCacher(act);
        act.methodCallback = methodName;
        if (UtileUse.isDeppon()) {
            TurnUtile.selectPic(act, maxPhotoNum, TurnUtile.CHOOSEPHOTO_CODE_BASE64);
        } else {
            TurnUtile.selectPic(act, maxPhotoNum, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }

    @JavascriptInterface
    public void getAppInfo(String methodCallback) {
        act.methodCallback = methodCallback;
        final JSONObject json = new JSONObject();
        Gson gson = new Gson();
        try {
            // split takes a regular expression, so each dot in "V.A." matches any character.
            // "CJV.A.3.2.1" splits into "CJ" and "3.2.1", giving appVersion "3.2.1". With no
            // match, appVersion is left out.
            String appVision = UtileUse.getVersionName(act);
            if (appVision != null) {
                String[] versions = appVision.split("V.A.");
                if (versions.length >= 2) {
                    json.put("appVersion", versions[1]);
                }
            }
            json.put("appType", "bwx");
            // Gson output is put as a string, so the page receives userInfo as JSON text nested
            // inside the outer object. The whole object goes out raw through message 100, giving
            // cb({...}).
            json.put("userInfo", gson.toJson(UserManager.getUser()));
            json.put("appSystem", "Android");
            Message msg = Message.obtain();
            msg.obj = json.toString();
            msg.what = 100;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void shareActivity() {
        // Falls back to the logo URL when there is no share picture. The link uses myShareUrl if
        // set, and share_url otherwise.
        if (TextUtils.isEmpty(act.sharePicUrl)) {
            act.sharePicUrl = act.getResources().getString(R.string.logo_url);
        }
        String url = TextUtil.isEmpty(act.myShareUrl) ? act.share_url : act.myShareUrl;
        act.runOnUiThread(() -> {
            ShareDialog dialog = new ShareDialog(act);
            dialog.shareDataConfig(act.myShareTitle, act.intro, act.sharePicUrl, url);
            // The seven labels here and the seven icons below are matched by position, and
            // setSize(7) fixes the count. Adding, removing or reordering a target needs the same
            // change in both arrays.
            dialog.setShow_name(new String[]{act.getContent(R.string.qq), act.getContent(R.string.qq_space), act.getContent(R.string.wechat),
                    act.getContent(R.string.wechat_circle), act.getContent(R.string.text_forum), ShareDialog.CDAOPEOPLE,
                    act.getContent(R.string.dingding)});
            dialog.setSize(7);
            dialog.setBtn_icon(new int[]{R.drawable.btn_qq_share, R.drawable.btn_qqzone_share, R.drawable.btn_weixin_share,
                    R.drawable.btn_weixinzone_share, R.drawable.btn_forum_share, R.drawable.cjdg_people, R.drawable.dingding_logo});
            dialog.setCanShareForum(false);//不显示"分享到论坛"选项。
            dialog.setCanShareMoreUser(true);//显示"分享给更多的人"选项。
            dialog.setDefault(false);
            dialog.show();
        });
    }

    @JavascriptInterface
    public void redirectMethod(String callback) {
        act.methodCallback = callback;
        // Gson turns passData into JSON, and null becomes the text "null". The single quotes are
        // added here because message 100 inserts obj raw, giving for example cb('{"id":"5"}') or
        // cb('null').
        String passDataResult = new Gson().toJson(act.passData);
        Message message = Message.obtain();
        message.obj = "'" + passDataResult + "'";
        message.what = 100;
        handler.sendMessage(message);
    }


    @JavascriptInterface
    public void turnPage(String type, String data) {
        try {
            // data must be JSON text. Each type reads the fields it needs, and a missing required
            // field throws; the exception is caught and logged, and no screen opens. An unknown
            // type opens nothing.
            JSONObject json = new JSONObject(data);
            if ("article".equals(type)) {
                String articleId = json.getString("id");
                String articleName = json.getString("title");
                Intent intent = new Intent(act, ActivityDynamicArticleBack.class);
                intent.putExtra("articleId", articleId);
                intent.putExtra("name", articleName);
                act.startActivity(intent);
            } else if ("pk".equals(type)) {
                String id = json.getString("id");
                String historyCom = json.getString("state");
                Intent intent = new Intent(act, ActivityShow1V1.class);
                intent.putExtra("id", id);
                intent.putExtra("topHistoryComStr", historyCom);
                act.startActivity(intent);
            } else if ("pkRank".equals(type)) {
                String id = json.getString("id");
                String historyCom = json.getString("state");
                Intent intent = new Intent(act, ActivityShowRanking.class);
                intent.putExtra("id", id);
                intent.putExtra("topHistoryComStr", historyCom);
                act.startActivity(intent);
            } else if ("exam".equals(type)) {
                String id = json.getString("id");
                String historyCom = json.getString("state");
                Intent intent = new Intent(act, ActivityExamDetail.class);
                intent.putExtra("examId", id);
                intent.putExtra("type", historyCom);
                act.startActivity(intent);
            } else if ("qa".equals(type)) {
                String id = json.getString("id");
                Intent intent = new Intent(act, Deppon.getAnserListClass());
                intent.putExtra("questionId", id);
                intent.putExtra("type", 1);
                act.startActivity(intent);

            } else if ("qaMain".equals(type)) {
                // "id" is optional here. Without it, the list opens without a tagId extra.
                String typeId = "";
                String title = json.getString("title");
                Intent intent = new Intent(act, ActivityQaList.class);
                if (json.has("id")) {
                    typeId = json.getString("id");
                    intent.putExtra("tagId", typeId);
                }
                intent.putExtra("name", title);
                act.startActivity(intent);
            } else if ("fourmMain".equals(type)) {
                String title = json.getString("title");
                Intent intent = new Intent(act, ActivityForumList.class);
                intent.putExtra("name", title);
                act.startActivity(intent);
            } else if ("fourm".equals(type)) {
                String id = json.getString("id");
                Intent intent = new Intent(act, ActivityForumDetail.class);
                intent.putExtra("activityId", id);
                act.startActivity(intent);
            } else if ("cruiseShop".equals(type)) {
                String id = json.getString("id");
                String historyCom = json.getString("state");
                Intent intent = new Intent(act, ActivityCruiseShopQUEDetail.class);
                intent.putExtra("taskId", id);
                intent.putExtra("recordsType", historyCom);
                act.startActivity(intent);
            } else if ("productDetail".equals(type)) {
                String id = json.getString("id");
                Intent intent = new Intent(act, ActivityProductDetail.class);
                intent.putExtra("fabId", id);
                act.startActivity(intent);
            } else if ("sendFourm".equals(type)) {
                Intent intent = new Intent(act, ActivitySendForum.class);
                // "title" is optional; it becomes the topicString extra only when present.
                if (json.has("title")) {
                    String title = json.getString("title");
                    intent.putExtra("topicString", title);
                }
                act.startActivity(intent);

            } else if ("sendQA".equals(type)) {
                Intent intent = Deppon.getAskIntent(act);
                // The ask intent comes from Deppon.getAskIntent. "id" is optional and, when
                // present, is added as tagId.
                if (json.has("id")) {
                    String typeId = json.getString("id");
                    intent.putExtra("tagId", typeId);
                }
                act.startActivity(intent);

            } else if ("topicDetail".equals(type)) {
                ForumTopicResponseBean responseBean = new ForumTopicResponseBean();
                String typeId = json.getString("id");
                String typeName = json.getString("title");
                responseBean.setTopicId(typeId);
                responseBean.setTopicName(typeName);
                Intent intent = new Intent(act, ActivityForumTopicDetailList.class);
                intent.putExtra("ForumTopicResponseBean", responseBean);
                act.startActivity(intent);
            } else if (TextUtils.equals("courseDetail", type)) {
                // All four fields are read before branching, so a missing exam_id fails even for
                // type 1. A type other than 1 or 2 opens nothing.
                String chapterId = json.getString("id");
                String name = json.getString("name");
                String examId = json.getString("exam_id");
                int typeCourse = json.getInt("type");
                if (typeCourse == 1) {
                    Intent intent = new Intent(act, ActivityCourseDetailNew1.class);
                    intent.putExtra("interface_type", "3");
                    intent.putExtra("chapter_id", chapterId);
                    intent.putExtra("title", name);
                    act.startActivity(intent);
                } else if (typeCourse == 2) {
                    Intent i = new Intent(act, ActivityExam.class);
                    i.putExtra("exam_id", examId);
                    i.putExtra("name", name);
                    act.startActivity(i);
                }
            } else if (TextUtils.equals("activity", type)) {
                String typeId = json.getString("id");
                // title is read but not passed on, yet a missing title still throws and blocks
                // navigation.
                String typeName = json.getString("title");
                Intent intent = new Intent(act, ActivityActivitiesDetails.class);
                intent.putExtra("actId", typeId);
                act.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setH5Value(String key, String value) {
        // Values are saved through SpUtil under a key that includes the current user; see
        // localTag.
        SpUtil.Companion.getInstance().put(act, localTag() + key, value);
    }

    private static String localTag() {
        // A user code "u1" with key "theme" gives "CYLOCALTAGu1theme", so different users on one
        // device keep separate values.
        return CYLOCALTAG + UserManager.getUser().getUserCode();
    }

    @JavascriptInterface
    public String getH5Value(String key) {
        // Returns "" when nothing is stored for this user and key.
        return SpUtil.Companion.getInstance().getString(act, localTag() + key, "");
    }

    @JavascriptInterface
    public void openOriginUrl(final String url) {
        // Null or empty URLs are ignored. Loading is posted to the UI thread.
        if (!TextUtils.isEmpty(url)) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    act.webview.loadUrl(url);
                }
            });
        }
    }

    @JavascriptInterface
    public void FoodNavTitle(final String json) {
        // The parsed object exposes title, type, text and funName. Type 1 installs one menu item
        // that runs funName, and any other type clears the menu. Either way, message 9 rebuilds
        // it. Parse errors are swallowed, and an empty string changes nothing.
        act.runOnUiThread(() -> {
            try {
                Log.e("FoodNavTitle", json.toString());
                if (!TextUtils.isEmpty(json)) {
                    FoodNavTitle pa = gson.fromJson(json, FoodNavTitle.class);
                    if (!TextUtil.isEmpty(pa.getTitle())) {
                        act.setTitle(pa.getTitle());
                    }
                    if (1 == pa.getType()) {
                        act.menuName = new String[]{pa.getText()};
                        act.menuMethod = new String[]{pa.getFunName()};
                        Message msg = Message.obtain();
                        msg.what = 9;
                        handler.sendMessage(msg);
                    } else {
                        act.menuMethod = new String[]{};
                        act.menuName = new String[]{};
                        Message msg = Message.obtain();
                        msg.what = 9;
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {

            }
        });

    }

    @JavascriptInterface
    public String redirectUrl(String url) {
        act.runOnUiThread(() -> {
            // The first call with a URL loads FileDownUtil.CYParent + url and remembers it. A
            // repeat call with the same URL goes back instead, but only if history allows, and
            // resets the remembered URL. For example, "a.html" loads on the first call and goes
            // back on the second.
            if (!TextUtils.equals(redirectUrl, url)) {
                redirectUrl = url;
                act.webview.loadUrl(FileDownUtil.CYParent + url);
            } else if (TextUtils.equals(redirectUrl, url)) {
                if (act.webview.canGoBack()) {
                    act.webview.goBack();
                    redirectUrl = null;
                }
            }
        });
        // Computed immediately, before the posted load or back step has run.
        return FileDownUtil.CYParent + url;
    }

    @JavascriptInterface
    public void backCalls() {
        // Only logs, on the UI thread.
        act.runOnUiThread(() -> Log.e("backCalls", "backCalls"));
    }

    @JavascriptInterface
    public void convertBase64ToImage(String url) {
        // Hands the page's string and a fixed "a" argument to TextUtil.imageDecode.
        TextUtil.imageDecode(act, url, "a");
    }

    @JavascriptInterface
    public void closeModal() {

    }

    /**
     * Holds one string through a getter and setter.
     */
    class sendData {
        String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

}
