/*
 * Provides a press-to-speak overlay around the speech recognizer created as "asr". The host feeds
 * its button's touch events into onPressToSpeakBtnTouch: down shows the view and starts
 * recognition, sliding above the view cancels, and up stops. The recognizer reports back through
 * onEvent. Volume updates pick a microphone image via micImageHandler, while final results and
 * errors go to the RecordViewReturn passed with the latest touch event. A bright-screen wake lock
 * is held while recording, and release cancels the session and detaches the listener.
 */
package com.midebex.cjdg.main.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  语音录制界面
 *
 */
public class VoiceRecorderView extends RelativeLayout implements EventListener {
    private EventManager asr;
    protected ImageView micImage;
    /**
     * Seven volume images; index 0 is used for the lowest volume and index 6 for the highest.
     */
    protected Drawable[] micImages;
    protected TextView recordingHint;
    protected PowerManager.WakeLock wakeLock;
    private RecordViewReturn recordViewReturn;
    /**
     * Set when the finger slides out. The following ACTION_UP then skips recordStop and
     * stopRecord, because cancelling already stopped everything.
     */
    private boolean cancle = false;
    /**
     * Must be an Activity, since initPermission casts it to request permissions.
     */
    private Context context;
    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("InvalidWakeLockTag")
	private void init(Context context) {
        this.context = context;
        // Asks only for permissions not yet granted, and does not wait for the answer before the
        // recognizer is created.
        initPermission(context);
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(this); //  EventListener 中 onEvent方法
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        micImage = (ImageView) findViewById(R.id.mic_image);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        // 音量条图片
        micImages = new Drawable[] { 
				getResources().getDrawable(R.drawable.ease_voice_high1),
				getResources().getDrawable(R.drawable.ease_voice_high2),
				getResources().getDrawable(R.drawable.ease_voice_high3),
				getResources().getDrawable(R.drawable.ease_voice_high4),
				getResources().getDrawable(R.drawable.ease_voice_high5),
				getResources().getDrawable(R.drawable.ease_voice_high6),
				getResources().getDrawable(R.drawable.ease_voice_high7)};
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Before Android 4.2 only the bright-screen flag is used. Newer versions also wake the
        // screen on acquire and keep it lit briefly after release.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        	wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "demo");
        } else {
        	wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "android.os.action.DEVICE_IDLE_MODE_CHANGED");
        }
        
    }

    /**
     * 安卓6.0动态权限设置
     *
     * @param context
     */
    private void initPermission(Context context) {
        String permissions[] = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(perm);
            }
        }
        // The array is sized to the missing permissions so toArray fills it. Request code 123
        // reaches the activity's onRequestPermissionsResult.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, toApplyList.toArray(tmpList), 123);
        }
    }
    
    
    
    //设置提示文字
    public void setHintText(String s){
    	recordingHint.setText(s);
    }
    
    /**
     * 按住说话时的屏幕触发事件
     * @param v
     * @param event
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, RecordViewReturn recordViewReturn) {
    	// Replaced on every touch event, so callbacks from onEvent go to the listener supplied
    	// with the most recent event.
    	this.recordViewReturn = recordViewReturn;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startRecord();
            // Reset after each press, so one cancelled gesture does not affect the next.
            cancle = false;
            return true;
        case MotionEvent.ACTION_MOVE: {
            // getY is relative to this view, so a negative value means the finger has moved above
            // its top edge.
            if (event.getY() < 0) {
				setVisibility(View.INVISIBLE);
				if(this.recordViewReturn!=null)
					this.recordViewReturn.recordCancel();
				TextUtil.cancelRecording(asr);
				// Releasing a wake lock that is not held throws, which is why isHeld is checked
				// first.
				if(wakeLock.isHeld()){
					wakeLock.release();
				}
				cancle = true;
            }
            return true;
        }
        case MotionEvent.ACTION_UP:{
			if(!cancle){
				if(this.recordViewReturn!=null)
					this.recordViewReturn.recordStop();
				stopRecord();
			}
        	return true;
        }
        // Any other action, such as ACTION_CANCEL, stops recording and reports the event as not
        // handled.
        default:
			stopRecord();
        	return false;
        }
    }
    
    /**
     * 开始录制
     */
    private void startRecord(){
    	setVisibility(View.VISIBLE);
        try {
            wakeLock.acquire();
            // Cancelling first keeps a previous recognition session from overlapping the new one.
            asr.send("asr.cancel", "{}", null, 0,0); //先把上一个任务关闭了
        	TextUtil.startRecording(asr,context);
        } catch (Exception e) {
        	stopRecord();
        }
    }
    
    /**
     * 停止录制
     */
    private void stopRecord(){
    	setVisibility(View.INVISIBLE);
    	if(wakeLock.isHeld()){
    		wakeLock.release();
    	}
    	TextUtil.stopRecording(asr);
    }

    
    /**
     * 根据音量切换话筒图片
     *
     */
	@SuppressLint("HandlerLeak")
	protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only indexes 0 to micImages.length - 1 change the image; anything outside is
            // ignored.
            if(msg.what >= 0 &&msg.what <= micImages.length -1)
            micImage.setImageDrawable(micImages[msg.what]);
        }
    };

    /**
     * 识别结果返回处理
     * @param name
     * @param params
     * @param data
     * @param offset
     * @param length
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        //每次录音音量值的回调
        if(params!=null && params.contains("volume-percent")){
            try {
                JSONObject json = new JSONObject(params);
                int volume_percent = json.getInt("volume-percent");
                Message msg = new Message();
                // The percentage is scaled onto the image indexes: 50 gives 0.5 × 6 = 3.0, so
                // index 3, and 100 gives 6.
                msg.what = (int) ((float) volume_percent / 100.0 * (micImages.length - 1));
                micImageHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The whole params JSON is mapped into WholeRecordInfo with Gson, and only its best_result
        // is passed on.
        if(params!=null && params.contains("final_result")){//识别结果的回调
            WholeRecordInfo recordInfo = new Gson().fromJson(params,WholeRecordInfo.class);
            if(recordViewReturn!=null)
            	recordViewReturn.recordReturnResult(recordInfo.getBest_result());
        }else if(params!=null && params.contains("sub_error")){//识别出错的回调
        	// On an error the listener first gets recordStop, then a toast is chosen by sub_error
        	// code; codes not listed show no toast.
        	if(recordViewReturn!=null)
            	recordViewReturn.recordStop();
            try {
                JSONObject json = new JSONObject(params);
                int errorCode = json.getInt("sub_error");
                if(errorCode == 7001){
                    ToastUtil.toast(context, "暂无法识别的语音");
                }else if(errorCode>1000 && errorCode<2100){
                    ToastUtil.toast(context, "网络错误");
                }else if(errorCode==9001){
                    ToastUtil.toast(context, "请开启录音权限");
                }else if(errorCode==3102){
                    ToastUtil.toast(context, R.string.The_recording_time_is_too_short);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Cancels any running session and unregisters this view, after which onEvent gets no further
     * recognizer events; the wake lock is left as it is.
     */
    public void release() {
        if (asr!=null) {
			asr.send("asr.cancel", "{}", null, 0, 0);
			asr.unregisterListener(this);
        }
    }
    
    //返回结果
    public interface RecordViewReturn{
    	void recordReturnResult(String result);//返回识别结果
    	void recordStop(); //返回 手指离开屏幕
    	void recordCancel(); //返回 滑动出去取消
    }
}
