/*
 * Runs speech recognition through the com.baidu.speech EventManager and reports results to a
 * VoiceRecorderView.RecordViewReturn callback. The constructor requires an Activity context and
 * requests any missing permissions. It then creates the recognizer with this object as its
 * listener and builds a screen-bright wake lock. startRecordVoice acquires the lock, cancels any
 * running session and starts a new one. stopRecordVoice, and the final-result or error events in
 * onEvent, release the lock, each checking isHeld first.
 */
package com.midebex.cjdg.main.deppon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.main.search.VoiceRecorderView;
import com.midebex.cjdg.main.search.WholeRecordInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecordUtil implements EventListener {
    private EventManager asr;
    private Context context;
    /**
     * Held from startRecordVoice until a stop, a final result or an error, keeping the screen on
     * while listening.
     */
    protected PowerManager.WakeLock wakeLock;
    private VoiceRecorderView.RecordViewReturn recordViewReturn;

    public VoiceRecordUtil(Context context, VoiceRecorderView.RecordViewReturn recordViewReturn) {
        this.context = context;
        this.recordViewReturn = recordViewReturn;
        init(context);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void init(Context context) {
        this.context = context;
        initPermission(context);
        // 初始化EventManager
        asr = EventManagerFactory.create(context, "asr");
        // 注册自己的输出事件类
        asr.registerListener(this);
        // Both branches build a screen-bright wake lock; API 17 and above add flags so that
        // acquiring it also turns the screen on.
        if (Build.VERSION.SDK_INT < 17) {
            wakeLock = ((PowerManager) context.getSystemService(
                    Context.POWER_SERVICE)).newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "demo");
        } else {
            wakeLock = ((PowerManager) context.getSystemService(
                    Context.POWER_SERVICE)).newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | 0x20000000,
                    "android.os.action.DEVICE_IDLE_MODE_CHANGED");// 保持屏幕长亮


        }
    }

    //先停下之前的语音，保证只有一个语音，再开始语音录制
    public void startRecordVoice() {
        // Checking isHeld first stops the lock being acquired twice when recording restarts, so
        // one release in a stop or event path frees it.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        asr.send("asr.cancel", "{}", null, 0, 0);
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("accept-audio-volume", true);
        String str = context.getResources().getString(R.string.baidu_voice_appid);
        // An empty appid resource is sent as the number 0 instead of a string.
        params.put("appid", TextUtil.isEmpty(str) ? 0 : str);
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
    }

    public void stopRecordVoice() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Events are told apart only by searching the params text. One containing final_result is
        // parsed with Gson and its best result handed to the callback; one containing sub_error
        // ends the session.
        if (params != null && params.contains("final_result")) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            WholeRecordInfo wholeRecordInfo = new Gson().fromJson(params, WholeRecordInfo.class);
            if (recordViewReturn != null) {
                recordViewReturn.recordReturnResult(wholeRecordInfo.getBest_result());
            }
        } else if (params != null && params.contains("sub_error")) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (recordViewReturn != null) {
                recordViewReturn.recordStop();
            }
            // The sub_error code picks a toast: for example, 1500 falls in the 1001 to 2099 range
            // and shows the network message, while codes matching no branch show nothing.
            try {
                JSONObject jsonObject = new JSONObject(params);
                int subErrorCode = jsonObject.getInt("sub_error");
                if (subErrorCode == 7001) {
                    ToastUtil.toast(context, "暂无法识别的语音");
                } else if (subErrorCode > 1000 && subErrorCode < 2100) {
                    ToastUtil.toast(context, "网络错误");
                } else if (subErrorCode == 9001) {
                    ToastUtil.toast(context, "请开启录音权限");
                } else if (subErrorCode == 3102) {
                    ToastUtil.toast(context, R.string.The_recording_time_is_too_short);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initPermission(Context context) {

        // Non-Activity contexts are rejected because requestPermissions below needs an Activity.
        if (!(context instanceof Activity || context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("传入的上下文需要是Activity\t" + context);
        }

        String permissions[] = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, perm)) {
                toApplyList.add(perm);
            }
        }
        // Only permissions not yet granted are requested, under request code 123; when all are
        // granted, no request is made.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, toApplyList.toArray(tmpList), 123);
        }

    }

}
