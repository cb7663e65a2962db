/*
 * Drives a camera screen that records a short video in sections with PLShortVideoRecorder, or lets
 * the user pick a stored video instead, then hands the resulting file to ActivityUploadVideo.
 * initView reads the intent extras, builds the camera, encoding, beauty and record settings and
 * prepares the recorder. The recorder then reports back through the PLRecordStateListener and
 * PLVideoSaveListener callbacks, which move the section progress bar and switch button visibility.
 * The record button opens and closes sections, delete drops the last one, and concat joins them
 * into one file whose path is kept in localVideo. When the upload screen answers, onActivityResult
 * either opens ActivityLectureAdd or returns a SelectVieoBackBean to the caller with result code
 * 104. The fields isRecoding, hasRecord, isMax, video_count and video_totalTime hold the recording
 * state shared by the click handler and the callbacks.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.lecturercenter.ActivityLectureAdd;
import com.midebex.cjdg.lecturercenter.ActivityLectureCenterHomePage;
import com.midebex.cjdg.qiniushortvideo.utile.Config;
import com.midebex.cjdg.qiniushortvideo.utile.GetPathFromUri;
import com.midebex.cjdg.qiniushortvideo.utile.RecordSettings;
import com.midebex.cjdg.qiniushortvideo.view.CustomProgressDialog;
import com.midebex.cjdg.qiniushortvideo.view.SectionProgressBar;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

public class ActivityQiniuRecords extends BaseActivity
        implements PLRecordStateListener, PLVideoSaveListener {
    /**
     * Extra key under which the SelectVieoBackBean is put into the result intent for the caller.
     */
    public static final String VIDEOBACKBEAN = "SelectVieoBackBean";
    /**
     * Request code for the video picker started by choosLoacl; onActivityResult matches on it to
     * read the picked file. It is public static but not final.
     */
    public static int CHOOSE_VIDEO_CODE = 1002;

    @ViewInject(id = R.id.record_progressbar)
    private SectionProgressBar mSectionProgressBar;

    /**
     * Created and prepared in initView; every other method that touches it assumes initView has
     * already run.
     */
    private PLShortVideoRecorder mShortVideoRecorder;

    /**
     * Holds the toast text for the last camera or microphone error reported to onError.
     */
    private String mRecordErrorMsg;
    private CustomProgressDialog mProcessingDialog;
    /**
     * Camera preview surface passed to the recorder in prepare; tapping it also closes the filter
     * strip in onClick.
     */
    @ViewInject(id = R.id.preview, click = "onClick")
    GLSurfaceView preview;

    @Override
    public boolean isSettingBottomBar() {
        return false;
    }

    @Override
    public void setContent() {
        // From API 21 on, the layout is drawn under the status bar, which is made transparent,
        // while the navigation bar is painted black.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.qiniu_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path of the picked or concatenated video so it survives recreation while
        // another screen is on top.
        if (savedInstanceState != null) {
            localVideo = savedInstanceState.getString("filePath");
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // localVideo is the only state saved; section and recording flags start fresh after
        // recreation.
        outState.putString("filePath", localVideo);
    }

    private String tagetClassName;//根据跳转页面,上传之后特殊处理

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            tagetClassName = intent.getStringExtra("className");
        }
        // canSelectVideo is a static flag on PhotoSelectorActivity; when it is set, the local
        // video button stays hidden throughout this screen.
        if (PhotoSelectorActivity.canSelectVideo) {
            local_video.setVisibility(View.GONE);
        }
        // selectTag picks the mode: "REAL" allows only camera recording, "STORED" only a stored
        // video, any other value allows both.
        selectTag = intent.getStringExtra("selectTag");
        addWatermark = getIntent().getBooleanExtra("addWatermark", false);
        int faceBeauty = getIntent().getIntExtra("faceBeauty", 0);
        int facingBack = getIntent().getIntExtra("faceing_back", 0);
        // minTime is in seconds; 0 means the 3000 ms default minimum is used by concat.
        minTime = getIntent().getIntExtra("minTime", 0);

        // maxTime is in seconds; 0 falls back to 180 seconds below.
        int maxTime = getIntent().getIntExtra("maxTime", 0);
        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog aborts a running concatenation; onSaveVideoCanceled then
        // dismisses the dialog.
        mProcessingDialog.setOnCancelListener(dialog -> mShortVideoRecorder.cancelConcat());

        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);

        PLCameraSetting cameraSetting = new PLCameraSetting();
        // This first camera choice is replaced just below: the faceing_back extra sets the final
        // camera id, back for 0 and front for any other value.
        cameraSetting.setCameraId(chooseCameraFacingId());
        cameraSetting.setCameraPreviewSizeRatio(getPreviewSizeRatio());
        cameraSetting.setCameraPreviewSizeLevel(getPreviewSizeLevel());

        if (facingBack == 0) {
            cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        } else {
            cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        }

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();


        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(getEncodingSizeLevel());
        videoEncodeSetting.setEncodingBitrate(getEncodingBitrateLevel());

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();

        PLRecordSetting recordSetting = new PLRecordSetting();
        // The recorder takes milliseconds: maxTime 0 gives 180 * 1000 = 180000 ms, maxTime 60
        // gives 60000 ms.
        if (maxTime == 0) {
            recordSetting.setMaxRecordDuration(180 * 1000);
        } else {
            recordSetting.setMaxRecordDuration(maxTime * 1000);
        }
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);
        PLFaceBeautySetting faceBeautySetting = null;
        // faceBeauty 0 starts with all beauty levels at zero; any other value uses 1.0, 0.5, 0.5.
        // skinCare mirrors this so the toggle in onClick starts from the right state.
        if (faceBeauty == 0) {
            skinCare = false;
            faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.0f, 0.0f);
            skin_care_text.setText("美颜关");
        } else {
            skinCare = true;
            faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
            skin_care_text.setText("美颜开");
        }
        // After prepare the recorder reports onReady or onError through this activity; recording
        // can only begin after onReady enables the record button.
        mShortVideoRecorder.prepare(preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting,
                faceBeautySetting, recordSetting);

        // The progress bar marks 3000 ms, the same default minimum that concat demands, and its
        // total is the max duration set above.
        mSectionProgressBar.setFirstPointTime(3000);
        mSectionProgressBar.setTotalTime(this, recordSetting.getMaxRecordDuration());

        image_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The filter strip is fed from the recorder's built-in filters and given the recorder
        // itself so a tapped item can apply its filter.
        AdapterFilterList adapter = new AdapterFilterList(this, mShortVideoRecorder.getBuiltinFilterList(), mShortVideoRecorder);
        image_recycle.setAdapter(adapter);

        recyc_view.setLayoutManager(new GridLayoutManager(this, 5));
        AdapterSpeed adapterSpeed = new AdapterSpeed(this);
        recyc_view.setAdapter(adapterSpeed);
        // Each tile in the five-column speed grid maps by position into RECORD_SPEED_ARRAY, so the
        // grid must not have more items than that array.
        adapterSpeed.setItemClick(mPosition -> mShortVideoRecorder.setRecordSpeed(RecordSettings.RECORD_SPEED_ARRAY[mPosition]));

        // Looks up the newest stored video in the background to show as the local video button
        // image.
        new TaskGetVideoImg(this).start();
        if ("REAL".equals(selectTag)) {
            local_video.setVisibility(View.GONE);
            ToastUtil.toast(this, "只能拍摄视频");
        } else if ("STORED".equals(selectTag)) {
//            本地
            choosLoacl();
            bottom_linear.setVisibility(View.GONE);
            ToastUtil.toast(this, "只能选择本地视频");
        }
        // Starts the buttons in the no-section state: delete and concat are hidden and the local
        // button shows unless canSelectVideo is set or only camera recording is allowed.
        onSectionCountChanged(0, 0);
    }


    /**
     * Switches the controls between the recording and idle layouts. While recording, only the
     * record button remains, showing the stop image. When idle, delete and concat show only once a
     * section exists (hasRecord), otherwise the local button shows unless canSelectVideo or "REAL"
     * mode forbids it.
     */
    private void updateRecordingBtns(boolean isRecording) {
        if (isRecording) {
            recyc_view.setVisibility(View.GONE);
            switch_camera.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            concat.setVisibility(View.GONE);
            record.setBackgroundResource(R.drawable.qiniu_end_record);
        } else {
            record.setBackgroundResource(R.drawable.qiniu_start_record);
            recyc_view.setVisibility(View.VISIBLE);

            switch_camera.setVisibility(View.VISIBLE);
            if (hasRecord) {
                delete.setVisibility(View.VISIBLE);
                concat.setVisibility(View.VISIBLE);
                local_video.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.GONE);
                concat.setVisibility(View.GONE);
                if (PhotoSelectorActivity.canSelectVideo || "REAL".equals(selectTag)) {
                    local_video.setVisibility(View.GONE);
                } else {
                    local_video.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record button stays disabled until the recorder calls onReady after resume.
        record.setEnabled(false);
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the recorder ends any running section, so the buttons and isRecoding are reset
        // to the idle state to match.
        updateRecordingBtns(false);
        mShortVideoRecorder.pause();
        isRecoding = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShortVideoRecorder.destroy();
        // Clears the shared static flag so later screens start with local selection allowed again.
        PhotoSelectorActivity.canSelectVideo = false;
    }

    /**
     * Key of the uploaded video returned by ActivityUploadVideo.
     */
    String videoKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on the result code only, so any request answered with
        // ActivityUploadVideo.VIDEO_CODE and data lands here.
        if (resultCode == ActivityUploadVideo.VIDEO_CODE && data != null) {
            videoKey = data.getStringExtra(ActivityUploadVideo.VIDEOTAG);
            // A totalTime from the upload screen wins; 0 or less falls back to video_totalTime,
            // the recorded length in milliseconds.
            long totalTime = data.getLongExtra("totalTime", 0);
            LogUtile.LogE("path--------", MyConst.VIDEO_PATH + videoKey);
            InfoWarterMark infoWarterMark = (InfoWarterMark) data.getSerializableExtra("markInfo");
            // When the screen was opened from the lecture center home page, the video goes
            // straight to ActivityLectureAdd and this screen closes instead of returning a result.
            if (!TextUtils.isEmpty(tagetClassName) && ActivityLectureCenterHomePage.class.getName().equals(tagetClassName)) {
                Intent intent1 = new Intent(this, ActivityLectureAdd.class);
                intent1.putExtra("videoKey", videoKey);
                intent1.putExtra("filePath", localVideo);
                intent1.putExtra("titleName", "添加视频");
                intent1.putExtra("totalTime", totalTime > 0 ? totalTime : video_totalTime);
                // The watermarked path is passed only when a watermark was requested and the
                // upload screen sent its info.
                if (addWatermark && infoWarterMark != null) {
                    intent1.putExtra("markVideoPath", infoWarterMark.getVideoPath());
                }
                startActivity(intent1);
                finish();
            } else {
                Intent intent = new Intent();
                // Other callers get the key, URL, local path, cover picture address and optional
                // watermark path both as single extras and bundled in a SelectVieoBackBean.
                SelectVieoBackBean backBean =new SelectVieoBackBean();
                backBean.setAddWatermark(addWatermark);
                backBean.setVideoKey(videoKey);
                backBean.setVideoUrl(MyConst.VIDEO_PATH + videoKey);
                intent.putExtra("videoKey", videoKey);
                backBean.setLocalVideo(localVideo);
                backBean.setPicPath(FileManager.getPublicURL("http://media-store.example/" + videoKey, FileManager.Type.img_video_offset0));
                intent.putExtra("filePath", localVideo);
                if (totalTime > 0) {
                    intent.putExtra("totalTime", totalTime);
                } else {
                    intent.putExtra("totalTime", video_totalTime);
                }
                if (addWatermark && infoWarterMark != null) {
                    intent.putExtra("markVideoPath", infoWarterMark.getVideoPath());
                    backBean.setMarkVideoPath(infoWarterMark.getVideoPath());
                }

                backBean.setLocalVideo(localVideo);
                intent.putExtra(VIDEOBACKBEAN,backBean);
                // Result code 104 is what callers check to read the extras set above.
                setResult(104, intent);
                finish();
            }

        } else if (requestCode == CHOOSE_VIDEO_CODE && data != null) {
            // The picked content Uri is turned into a file path before the size check.
            String filepath = GetPathFromUri.getPath(this, data.getData());
            File file = new File(filepath);
            // Files over 500 * 1024 * 1024 = 524288000 bytes are rejected; a file that does not
            // exist skips the check and is passed on.
            if (file.exists() && file.length() > 500 * 1024 * 1024) {
                ToastUtil.toast(this, "视频大小不能超过500MB");
                return;
            }
            Log.e("totalTime", "" + video_totalTime);
            // The picked file replaces any earlier path, so the later result branch reports this
            // file as filePath.
            localVideo = filepath;
            ActivityUploadVideo.startForResult(this, filepath, addWatermark);
        } else if ("STORED".equals(selectTag)) {
//            点了本地按钮取消选择
            onBackPressed();
        }
    }

    /**
     * Puts the given text on the system clipboard under the label VideoFilePath.
     */
    public void copyToClipboard(String s) {
        ClipData clip = ClipData.newPlainText("VideoFilePath", s);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    // ----------------------------------------------------------------------//
    // Implements of record state listener.

    @Override
    public void onReady() {
        // Record is enabled on the UI thread because the view may only be changed there.
        runOnUiThread(() -> record.setEnabled(true));
    }

    @Override
    public void onError(int code) {
        // 4: camera setup failed, 5: microphone setup failed
        if (code == 4) {
            // Other codes leave mRecordErrorMsg as it was before the toast.
            mRecordErrorMsg = "摄像头配置错误,请查看相机权限";
        } else if (code == 5) {
            mRecordErrorMsg = "麦克风配置错误,请查看麦克风权限";
        }

        runOnUiThread(() -> ToastUtil.toast(ActivityQiniuRecords.this, mRecordErrorMsg));
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(() -> ToastUtil.toast(ActivityQiniuRecords.this, "该视频段太短了"));
    }

    @Override
    public void onRecordStarted() {
        // The progress bar starts growing while a section records and stops at the matching PAUSE
        // state.
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
    }

    @Override
    public void onRecordStopped() {
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Called after a section ends: totalDuration becomes the new break point on the progress
        // bar, for example sections of 2000 and 1500 ms give marks at 2000 and 3500.
        onSectionCountChanged(sectionCount, totalDuration);
        mSectionProgressBar.addBreakPointTime(totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // Called after deleteLastSection succeeds; the last mark is removed and the counters fall
        // back to the remaining total.
        onSectionCountChanged(sectionCount, totalDuration);
        mSectionProgressBar.removeLastBreakPoint();
    }

    @Override
    public void onRecordCompleted() {
        // Reaching the max duration ends the section by itself, so isMax blocks the record button
        // until delete clears it.
        runOnUiThread(() -> {
            ToastUtil.toast(ActivityQiniuRecords.this, "已达到拍摄总时长");
            isMax = true;
            isRecoding = false;
            updateRecordingBtns(false);
        });
    }

    /**
     * Stores the count and total time at once so onClick sees them, then fixes the buttons on the
     * UI thread. Only a count of 0 changes the buttons: delete and concat hide, the local button
     * shows unless canSelectVideo or "REAL" mode forbids it, and hasRecord goes false.
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        video_totalTime = totalTime;
        video_count = count;
        runOnUiThread(() -> {
            if (video_count == 0) {
                delete.setVisibility(View.GONE);
                concat.setVisibility(View.GONE);
                local_video.setVisibility(View.VISIBLE);
                if (PhotoSelectorActivity.canSelectVideo || "REAL".equals(selectTag)) {
                    local_video.setVisibility(View.GONE);
                }
                hasRecord = false;
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        // The recorder reports a fraction from 0 to 1; 0.42 becomes 42 on the dialog.
        mProcessingDialog.setProgress((int) (100 * percentage));
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            ToastUtil.toast(ActivityQiniuRecords.this, "拼接视频段失败: " + errorCode);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            // The joined file becomes localVideo before upload so the result branches can report
            // it.
            localVideo = filePath;
            ToastUtil.toast(mcontext, "保存成功");
            ActivityUploadVideo.startForResult(this, filePath, addWatermark);
        });
    }

    // ------------------------------//

    private PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO getPreviewSizeRatio() {
        // The preview and encoding settings below are fixed entries of the RecordSettings arrays,
        // picked by index.
        return RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[1];
    }

    private PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL getPreviewSizeLevel() {
        return RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[2];
    }

    private PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL getEncodingSizeLevel() {
        return RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[14];
    }

    private int getEncodingBitrateLevel() {
        return RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[3];
    }


    /**
     * Prefers a third camera, then the front one, then the back one, using the first that the
     * device has.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    @ViewInject(id = R.id.bottom_linear)
    LinearLayout bottom_linear;
    @ViewInject(id = R.id.skin_care_text)
    TextView skin_care_text;
    @ViewInject(id = R.id.skin_care_linear, click = "onClick")
    LinearLayout skin_care_linear;
    @ViewInject(id = R.id.filter_linear, click = "onClick")
    LinearLayout filter_linear;
    @ViewInject(id = R.id.image_recycle)
    RecyclerView image_recycle;
    @ViewInject(id = R.id.recyc_view)
    RecyclerView recyc_view;
    @ViewInject(id = R.id.back_press, click = "onClick")
    TextView back_press;
    @ViewInject(id = R.id.switch_camera, click = "onClick")
    TextView switch_camera;
    @ViewInject(id = R.id.local_video, click = "onClick")
    ImageView local_video;
    private String localVideo;
    @ViewInject(id = R.id.record, click = "onClick")
    TextView record;
    @ViewInject(id = R.id.rel_bt)
    RelativeLayout rel_bt;
    @ViewInject(id = R.id.delete, click = "onClick")
    TextView delete;
    @ViewInject(id = R.id.concat, click = "onClick")
    TextView concat;

    /**
     * True between a successful beginSection and the next endSection, pause or completion.
     */
    boolean isRecoding = false;
    /**
     * Current beauty toggle state; set in initView from the faceBeauty extra and flipped on each
     * tap.
     */
    boolean skinCare = true;
    /**
     * Set when the max duration is reached; cleared by delete.
     */
    boolean isMax = false;
    /**
     * Default true, but initView always overwrites it with the addWatermark extra, which defaults
     * to false.
     */
    boolean addWatermark = true;

    /**
     * Total recorded length in milliseconds and section count, last reported by the recorder
     * through onSectionCountChanged.
     */
    long video_totalTime = 0;
    int video_count = 0;
    /**
     * True once any section has started; back to false only when the section count drops to 0.
     */
    boolean hasRecord = false;
    private String selectTag;
    public int minTime;

    @Override
    public void onClick(View v) {
        // Every clickable view bound with click = "onClick" is routed through this one handler and
        // told apart by reference.
        if (v == switch_camera) {
            mShortVideoRecorder.switchCamera();
        } else if (v == back_press) {
            super.onBackPressed();
        } else if (v == skin_care_linear) {
            // Beauty off sets all levels to zero; on restores 1.0, 0.5, 0.5, the same values
            // initView uses.
            if (skinCare) {
                skinCare = false;
                PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.0f, 0.0f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                skin_care_text.setText("美颜关");
            } else {
                skinCare = true;
                PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                skin_care_text.setText("美颜开");
            }
        } else if (v == filter_linear) {
            // The filter strip and the record controls take turns: showing one hides the others.
            if (image_recycle.getVisibility() == View.VISIBLE) {
                image_recycle.setVisibility(View.GONE);
                rel_bt.setVisibility(View.VISIBLE);
                bottom_linear.setVisibility(View.VISIBLE);
            } else {
                image_recycle.setVisibility(View.VISIBLE);
                rel_bt.setVisibility(View.GONE);
                bottom_linear.setVisibility(View.GONE);
            }
        } else if (v == preview) {
            if (image_recycle.getVisibility() == View.VISIBLE) {
                image_recycle.setVisibility(View.GONE);
                rel_bt.setVisibility(View.VISIBLE);
                bottom_linear.setVisibility(View.VISIBLE);
            }
        } else if (v == record) {
            // Once isMax is set the record button does nothing until delete resets it.
            if (!isMax) {
                if (isRecoding) {
                    isRecoding = false;
                    mShortVideoRecorder.endSection();
                    updateRecordingBtns(false);
                } else {
                    // beginSection may refuse, for example before the recorder is ready; the
                    // buttons change only when it succeeds.
                    boolean res = mShortVideoRecorder.beginSection();
                    if (!res) {
                        ToastUtil.toast(ActivityQiniuRecords.this, "无法开始视频段录制");
                    } else {
                        local_video.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        concat.setVisibility(View.VISIBLE);
                        isRecoding = true;
                        updateRecordingBtns(true);
                        hasRecord = true;
                    }

                }
            }
        } else if (v == delete) {
            // Clearing isMax first lets recording resume after a section is dropped from a full
            // video.
            isMax = false;
            if (video_count == 0) {
                return;
            }
            // On success the recorder calls onSectionDecreased, which updates the counters and
            // progress bar.
            boolean res = mShortVideoRecorder.deleteLastSection();
            if (!res) {
                ToastUtil.toast(ActivityQiniuRecords.this, "回删视频段失败");
            }
        } else if (v == concat) {
            // The minimum length is 3000 ms when minTime is 0, otherwise minTime * 1000; with
            // minTime 5 a total of 4200 ms is refused because it is under 5000.
            if (minTime == 0) {
                if (video_totalTime < 3000) {
                    ToastUtil.toast(mcontext, "视频过短");
                } else {
                    mProcessingDialog.show();
                    // The result comes back through onProgressUpdate and one of the onSaveVideo
                    // callbacks, which close the dialog.
                    mShortVideoRecorder.concatSections(ActivityQiniuRecords.this);
                }
            } else {
                if (video_totalTime < minTime * 1000) {
                    ToastUtil.toast(mcontext, "最少录制" + minTime + "秒");
                } else {
                    mProcessingDialog.show();
                    mShortVideoRecorder.concatSections(ActivityQiniuRecords.this);
                }
            }

        } else if (v == local_video) {
            choosLoacl();
        }
    }

    //打开本地视频
    public void choosLoacl() {
        Intent openAlbumIntent;
        // Huawei devices pick from the video store, Xiaomi devices from the image store filtered
        // to video types, and all others use the document picker for video types.
        if (Build.BRAND.equals("Huawei")) {
            openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } else if (Build.BRAND.equals("Xiaomi")) {
            openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        } else {//其它手机
            openAlbumIntent = new Intent();
            openAlbumIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openAlbumIntent.setType("video/*");
        }
        // The picked file returns to onActivityResult under CHOOSE_VIDEO_CODE.
        startActivityForResult(Intent.createChooser(openAlbumIntent, "选择要拼接的视频"), CHOOSE_VIDEO_CODE);
    }

    /**
     * Shows the given bitmap on the local button, applying the same hide rules as onPostExecute:
     * no bitmap, "REAL" mode or canSelectVideo hides it.
     */
    public void onBitmapBack(final Bitmap bitmap) {
        if (bitmap == null || "REAL".equals(selectTag)) {
            local_video.setVisibility(View.GONE);
        } else {
            local_video.setImageBitmap(bitmap);
            local_video.setVisibility(View.VISIBLE);
            if (PhotoSelectorActivity.canSelectVideo) {
                local_video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the first video returned by FileUtil.getVideos off the main thread and shows it as the
     * image of the local video button. A weak reference to the activity is kept for the background
     * lookup.
     */
    public class TaskGetVideoImg extends BaseAsycTask<Void, Void, String> {
        WeakReference<ActivityQiniuRecords> weakReference;

        TaskGetVideoImg(ActivityQiniuRecords act) {
            this.weakReference = new WeakReference<>(act);
        }

        @Override
        protected String doInBackground(Void... params) {

            List<PhotoModel> modelList = FileUtil.getVideos(weakReference.get());
            // An empty list gives an empty string, which onPostExecute treats as no video.
            if (modelList.size() > 0) {
                return modelList.get(0).getOriginalPath();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String bitmap) {
            super.onPostExecute(bitmap);
            // No video or "REAL" mode hides the button; otherwise the path is loaded as its image,
            // still hidden if canSelectVideo is set.
            if (TextUtils.isEmpty(bitmap) || "REAL".equals(selectTag)) {
                local_video.setVisibility(View.GONE);
            } else {
                BitmapManager.loadListPic(ActivityQiniuRecords.this, bitmap, local_video);
                local_video.setVisibility(View.VISIBLE);
                if (PhotoSelectorActivity.canSelectVideo) {
                    local_video.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Returns a thumbnail scaled to witdh by height for the first row of the external video store
     * only, or null when the context is null, the store has no rows or the query throws.
     */
    public static Bitmap queryAllVideo(Context context, int witdh, int height) {
        if (context == null) return null;
        Bitmap bitmap = null;
        ContentResolver contentResolver = context.getContentResolver();
        try (Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)), MediaStore.Video.Thumbnails.MICRO_KIND); // 調用ThumbnailUtils類的靜態方法createVideoThumbnail獲取視頻的截圖；
                    return ThumbnailUtils.extractThumbnail(bitmap, witdh, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);// 調用ThumbnailUtils類的靜態方法extractThumbnail將原圖片（即上方截取的幀圖片）生成縮略圖
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
