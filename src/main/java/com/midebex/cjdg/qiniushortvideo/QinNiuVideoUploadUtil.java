/*
 * Transcodes a local video with the Qiniu short-video SDK and uploads the result, showing a
 * transcoding progress dialog and then a circular upload-progress dialog. doTranscode is the entry
 * point. It skips transcoding when the path equals a fixed output path or when an earlier
 * transcode in this instance succeeded; otherwise it transcodes at the source width and height
 * with a preset bitrate and uploads the new file. Upload callbacks arrive on this object, which
 * dismisses the dialog, clears mIsUpload and, on success, passes the server key and the original
 * local path to the listener. The context must be an Activity, because transcode results are cast
 * to one and posted to its UI thread.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.qiniushortvideo.utile.Config;
import com.midebex.cjdg.qiniushortvideo.utile.RecordSettings;
import com.midebex.cjdg.qiniushortvideo.view.CustomProgressDialog;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.RoundView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QinNiuVideoUploadUtil implements PLUploadResultListener, PLUploadProgressListener {
    private Context context;
    /**
     * True while an upload is in progress; startUpload uses it to switch between starting and
     * cancelling.
     */
    private boolean mIsUpload = false;
    private PLShortVideoUploader mVideoUploadManager;
    private String mVideoPath;
    private CustomProgressDialog mProcessingDialog;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Together with translateUrl, this remembers the transcoded file so that a repeated
     * doTranscode call uploads it again instead of transcoding twice.
     */
    private boolean hasTranslate = false;
    private String translateUrl;
    /**
     * startUpload only starts an upload when this is not 1.
     */
    private int uploadTag;

    private OnVideoUploadListener onVideoUploadListener;
    RoundView round_progressbar;
    Dialog alert_progress;

    public QinNiuVideoUploadUtil(Context context, String path, OnVideoUploadListener onVideoUploadListener) {
        this.context = context;
        mVideoPath = path;
        this.onVideoUploadListener = onVideoUploadListener;
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(context, setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        // The transcoder reads from the original path and writes to Config.TRANSCODE_FILE_PATH.
        mShortVideoTranscoder = new PLShortVideoTranscoder(context, mVideoPath, Config.TRANSCODE_FILE_PATH);
        mProcessingDialog = new CustomProgressDialog(context);
        // Cancelling the transcoding dialog also cancels the running transcode.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });
        initLoadDialog();
    }

    private void initLoadDialog() {
        // The upload dialog content is fixed at 150 dp square.
        RelativeLayout.LayoutParams relativelayout_up = new RelativeLayout.LayoutParams(ViewUtile.dp2px(150f, context), ViewUtile.dp2px(150f, context));
        final View view = LayoutInflater.from(context).inflate(R.layout.progress_load_dialog, null);

        alert_progress = new Dialog(context);
        alert_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        alert_progress.addContentView(view, relativelayout_up); // 设置布局
        // Not cancelable, so the progress view closes only through the upload callbacks or a
        // second startUpload call.
        alert_progress.setCancelable(false);
        Window window = alert_progress.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.9f;
        wl.gravity = Gravity.CENTER;//设置重力
        window.setAttributes(wl);

        round_progressbar = view.findViewById(R.id.round_progressbar);
    }



    @Override
    public void onUploadProgress(String key, double v) {
        // Turns the progress value into a sweep angle; for example, 0.5 becomes 180 degrees and
        // 1.0 a full 360.
        round_progressbar.setAngle((int) (v*360),false);
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        alert_progress.dismiss();
        mIsUpload = false;
        try {
            ToastUtil.toast(context, "文件上传成功");
            // Reads the uploaded object's key from the response; if it is absent, getString throws
            // and the listener is not called.
            String key = jsonObject.getString("key");
            if (onVideoUploadListener != null) {
                onVideoUploadListener.onVideoUploadReturn(key, mVideoPath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        alert_progress.dismiss();
        mIsUpload = false;
        // Code -2, which startUploadWithToken reports when it gets no token holder, shows no
        // toast.
        if (i != -2) {
            ToastUtil.toast(context, "上传失败，error=" + s);
        }
    }


    public void doTranscode() {
        //已经待提交的视频
        if (mVideoPath.equals("/storage/emulated/0/SuperShoper/cache/videotranscoded.mp4")) {
            startUpload(mVideoPath);
            return;
        }
        // Uploads the result of an earlier successful transcode instead of redoing it.
        if (hasTranslate && UtileUse.notEmpty(translateUrl)) {
            startUpload(translateUrl);
            return;
        }
        mProcessingDialog.show();
        // Reads the source dimensions and releases the media file at once, so the output keeps the
        // source resolution.
        PLMediaFile plMediaFile = new PLMediaFile(mVideoPath);
        int width = plMediaFile.getVideoWidth();
        int height = plMediaFile.getVideoHeight();
        plMediaFile.release();

        // The target bitrate is the ninth entry of the preset bitrate table.
        int dstBitrate = RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[8];
        mShortVideoTranscoder.transcode(width, height, dstBitrate, false, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String videoPath) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasTranslate = true;
                        translateUrl = videoPath;
                        mProcessingDialog.dismiss();
                        startUpload(videoPath);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                mProcessingDialog.dismiss();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Codes 13, 14 and 15 get specific messages; any other code shows a
                        // generic message that includes the code.
                        switch (errorCode) {
                            case 13:
                                ToastUtil.toast(context, "该文件没有视频信息！");
                                break;
                            case 14:
                                ToastUtil.toast(context, "源文件路径和目标路径不能相同！");
                                break;
                            case 15:
                                ToastUtil.toast(context, "手机内存不足，无法对该视频进行时光倒流！");
                                break;
                            default:
                                ToastUtil.toast(context, "视频转码失败，错误码: " + errorCode);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                mProcessingDialog.dismiss();
            }

            @Override
            public void onProgressUpdate(float v) {
                // Scales the progress fraction to a percentage; for example, 0.42 becomes 42.
                mProcessingDialog.setProgress((int) (100 * v));
            }
        });
    }

    /**
     * Works as a toggle: a call while idle starts the upload and shows progress, and a call while
     * uploading cancels it and hides the dialog.
     */
    private void startUpload(String videoPath) {
        if (!mIsUpload) {
            if (uploadTag != 1) {
                // The upload runs through QiNiuUpload with this manager, so the progress and
                // result callbacks come back to this object.
                QiNiuUpload.getInstance().uploadVideo(mVideoUploadManager, videoPath);
                alert_progress.show();
                mIsUpload = true;
            }
        } else {
            mVideoUploadManager.cancelUpload();
            alert_progress.dismiss();
            mIsUpload = false;
        }
    }


    /**
     * A null token holder is reported as failure -2 instead of starting an upload. Otherwise the
     * object name is the user id, "-0", the current milliseconds and ".mp4".
     */
    private void startUploadWithToken(String videoPath, InfoWarterMark upload) {
        if (upload == null) {
            onUploadVideoFailed(-2, "获取上传令牌失败");
            return;
        }
        mVideoUploadManager.startUpload(videoPath, UserManager.getUser().getSysUserId() + "-0" + System.currentTimeMillis() + ".mp4", upload.getToken());
    }

    public interface OnVideoUploadListener {
        void onVideoUploadReturn(String videoKey, String localVideo);
    }

}
