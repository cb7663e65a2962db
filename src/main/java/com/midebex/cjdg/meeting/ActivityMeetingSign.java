/*
 * Scans a meeting QR code and signs the user in to that meeting. initView asks for camera
 * permission when it is missing, calls initAll and reads the meetingId and meetingCode extras.
 * handleDecode checks the scanned code against the expected meeting and hands it to
 * TaskMeetingSign, whose answer comes back in responseCallback. Success closes the screen and
 * posts EventSignRefresh, while every failure restarts scanning after four seconds.
 */
package com.midebex.cjdg.meeting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingSignResultBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.zxing.BaseScanActivity;
import com.google.zxing.Result;

/**
 * 会议扫描页面
 * 
 */
public class ActivityMeetingSign extends BaseScanActivity implements IResponseCallback {
	private String meetingId;
	private String currentMeetingCode;
	private String meetingCode;
	private String userMeetingCode;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_sign);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_meeting_scan);
		int hasCameraPermission = ContextCompat.checkSelfPermission(mcontext,
				Manifest.permission.CAMERA);
		if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.CAMERA }, Permission_code);
		}
		initAll();
		Intent intent = getIntent();
		if (null != intent) {
			meetingId = intent.getStringExtra("meetingId");
			currentMeetingCode = intent.getStringExtra("meetingCode");
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void handleDecode(Result result) {
		// expected format: MEETING-<meetingCode>_<suffix>
		super.handleDecode(result);
		if (TextUtils.isEmpty(result_String)) {
			ToastUtil.toast(this, R.string.text_meeting_scan_fail);
			resetCapture();
			return;
		}
		// Example: "MEETING-AB12_77" leaves "AB12_77" in both fields; meetingCode is then cut to
		// "AB12" for the comparison, while userMeetingCode keeps the full text for the request.
		meetingCode = result_String.replace("MEETING-", "");
		userMeetingCode = result_String.replace("MEETING-", "");
		if (meetingCode.contains("_")) {
			int indexOf = meetingCode.indexOf("_");
			meetingCode = meetingCode.replace(
					meetingCode.substring(indexOf, meetingCode.length()), "");
		}
		// When no expected code was passed in, any meeting code is accepted.
		if (!TextUtils.isEmpty(currentMeetingCode)) {
			if (!currentMeetingCode.equals(meetingCode)) {
				ToastUtil.toast(this, R.string.text_meeting_scan_current);
				resetCapture();
				return;
			}
		}
		loading_views.load(true);
		loadData();
	}

	private void loadData() {
		TaskMeetingSign mTask = new TaskMeetingSign();
		mTask.setMeetingId(meetingId);
		mTask.setMeetingCode(userMeetingCode);
		mTask.setiResponseCallback(this);
		mTask.startTaskPool();
	}

	/**
	 * Restarts preview and decoding 4000 ms later; the scan handler is checked for null when the
	 * delay ends, not when it is scheduled.
	 */
	private void resetCapture() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					handler.restartPreviewAndDecode();
				}
			}
		}, 4000);
	}

	@Override
	public void responseCallback(int tabCode, Object data) {
		loading_views.stop();
		if (null == data) {
			resetCapture();
			return;
		}
		MeetingSignResultBean bean = (MeetingSignResultBean) data;
		// Info code "1" closes the screen and tells listeners of EventSignRefresh to reload; any
		// other code shows the bean's info text and scans again.
		if ("1".equals(bean.getInfoCode())) {
			finish();
			EventUtil.sendMessage(new EventSignRefresh(), getClass().getName());
		} else {
			if (!"1".equals(bean.getInfoCode())) {
				ToastUtil.toast(mcontext, bean.getInfo());
				resetCapture();
			}
		}
	}
}
