/*
 * Plays a recorded short video and uploads it through the Qiniu short-video uploader, returning
 * the uploaded file key to the caller. initView reads the intent extras, wires this activity as
 * the uploader's progress and result listener and builds a Player over the injected views. The
 * upload button toggles between starting and cancelling, with mIsUpload as the shared flag. The
 * success and failure callbacks reset that flag or finish the activity. With the watermark extra
 * set, a token is fetched first and kept in markInfo so it can be returned with the result.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.Player;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.RoundView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackActivity extends BaseActivity implements PLUploadResultListener, PLUploadProgressListener {
    public static String VIDEOTAG = "VIDEO_PATH";
    /**
     * Used both as the request code in startForResult and as the result code passed to setResult
     * on a successful upload.
     */
    public static int VIDEO_CODE = 1001;
    private static final String MP4_PATH = "MP4_PATH";
    private String mVideoPath;
    /**
     * True from the moment an upload is requested until it is cancelled or fails; the upload
     * button's label follows it.
     */
    private boolean mIsUpload = false;
    /**
     * Read once from the "addWatermark" extra; it picks the token-fetching upload path and decides
     * whether markInfo goes into the result.
     */
    private boolean warterMark=false;
    private PLShortVideoUploader mVideoUploadManager;

    @ViewInject(id = R.id.video_long)
    TextView video_long;
    @ViewInject(id = R.id.video_loading)
    TextView video_loading;
    @ViewInject(click = "onClick", id = R.id.play_bt)
    Button play_bt;
    @ViewInject(click = "onClick", id = R.id.play_tv)
    TextView play_tv;
    @ViewInject(click = "onClick", id = R.id.upload_btn)
    private TextView mUploadBtn;

    @ViewInject(click = "onClick", id = R.id.back_press)
    TextView back_press;
    @ViewInject(id = R.id.play_view)
    LinearLayout play_view;
    @ViewInject(id = R.id.rl_playvideo)
    RelativeLayout rl_playvideo;
    @ViewInject(id = R.id.play_seek)
    SeekBar play_seek;
    @ViewInject(id = R.id.play_surface)
    SurfaceView play_surface;
    @ViewInject(id = R.id.progress_rel)
    RelativeLayout progress_rel;
    @ViewInject(id = R.id.progress)
    ProgressBar progress;
    Player player;
    @ViewInject(id = R.id.round_progressbar)
    RoundView round_progressbar;

    /**
     * Set only on the watermark path, from the token callback; it supplies the upload token and is
     * attached to the result intent.
     */
    InfoWarterMark markInfo;
    public static void start(Activity mcontext, String val,boolean addWarterMark) {
        Intent intent = new Intent(mcontext, PlaybackActivity.class);
        intent.putExtra(MP4_PATH, val);
        intent.putExtra("addWatermark",addWarterMark);
        mcontext.startActivity(intent);
    }

    /**
     * The caller receives the uploaded key under VIDEOTAG in onActivityResult, with VIDEO_CODE as
     * both request and result code.
     */
    public static void startForResult(Activity mcontext, String val,boolean addWarterMark) {
        Intent intent = new Intent(mcontext, PlaybackActivity.class);
        intent.putExtra(MP4_PATH, val);
        intent.putExtra("addWatermark",addWarterMark);
        mcontext.startActivityForResult(intent,VIDEO_CODE);
    }
    @Override
    public void setContent() {
        // On Lollipop and later the layout extends behind a transparent status bar, while the
        // navigation bar is painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_playback);
    }

    @Override
    public void initView() {
        warterMark = getIntent().getBooleanExtra("addWatermark",false);
        // The uploader must exist with both listeners attached before the upload button can call
        // startUpload.
        PLUploadSetting setting=new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(this, setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        mUploadBtn.setText(R.string.upload);
        mVideoPath=getIntent().getStringExtra(MP4_PATH);
        player = new Player(play_surface, play_seek, mVideoPath, progress
                , this, video_loading, video_long,play_view,rl_playvideo);
        // A double tap on the video pauses it and shows the play_tv overlay.
        player.setDoubleLisener(new Player.DoubleLisener() {
            @Override
            public void onDoubleClick() {
                PlaybackActivity.this.pause();
            }
        });

    }

    void play() {
        player.mediaPlayer.start();
        play_bt.setBackgroundResource(R.drawable.pause_icon);
        play_tv.setVisibility(View.GONE);
    }

    void pause() {
        play_tv.setVisibility(View.VISIBLE);
        player.mediaPlayer.pause();
        play_bt.setBackgroundResource(R.drawable.play_icon);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stop();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        if (player != null) {
            player.isFinish=true;
        }
        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        if (player != null) {
            player.isFinish=true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_press:
                super.onBackPressed();
                break;
            case R.id.play_bt:
                // The toggle is ignored until the player reports hasplay, so taps before playback
                // begins do nothing.
                if (player.mediaPlayer != null && player.hasplay) {
                    if (player.mediaPlayer.isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                }
                break;
            case R.id.play_tv:
                play();
                break;
            case R.id.upload_btn:
                startUpload(mVideoPath);
                break;
        }
    }

    private void startUpload(final String path) {
        // A second press while mIsUpload is true cancels the upload instead of starting another.
        if (!mIsUpload) {
            if(!warterMark){
                QiNiuUpload.getInstance().uploadVideo(mVideoUploadManager,path);
            }else{
                // The token arrives asynchronously; mIsUpload is set below before it comes back,
                // so a false flag in the callback means the user has already cancelled.
                QiNiuUpload.getInstance().getWaterMarkVideoQiNiuToken(new QiNiuUpload.WaterMarkTokenCallBack() {
                    @Override
                    public void onTokenBack(InfoWarterMark infoWaterMark) {
                        if (!mIsUpload) {
                            return;
                        }
                        markInfo=infoWaterMark;
                        if (markInfo==null){
                            // Status -2 routes the token failure through the normal failure
                            // handler, which resets the UI but skips the error toast.
                            onUploadVideoFailed(-2,"获取上传令牌失败");
                            return;
                        }
                        // The object name is the user id, then "-0", then the current millisecond
                        // time and ".mp4", for example "42-01700000000000.mp4".
                        mVideoUploadManager.startUpload(path, UserManager.getUser().getSysUserId()+"-0" + System.currentTimeMillis() + ".mp4", markInfo.getToken());
                    }
                });
            }
            progress_rel.setVisibility(View.VISIBLE);
            mUploadBtn.setText(R.string.cancel_upload);
            mIsUpload=true;
        }else {
            mVideoUploadManager.cancelUpload();
            progress_rel.setVisibility(View.GONE);
            mUploadBtn.setText(R.string.upload);
            mIsUpload=false;
        }
    }

    @Override
    public void onUploadProgress(String s, double v) {
        // The fraction is turned into degrees for the round bar; for example 0.25 gives an angle
        // of 90.
        round_progressbar.setAngle((int) (360*v),false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width and Hight are inherited from BaseActivity; in landscape they are passed swapped so
        // the video fits the rotated screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            player.setUpVideoDimensions(Width, Hight);
        } else {
            player.setUpVideoDimensions(Hight, Width);
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            ToastUtil.toast(this,"文件上传成功");
            mUploadBtn.setVisibility(View.INVISIBLE);
            Intent intent =new Intent(this,ActivityQiniuRecords.class);
            // markInfo is attached only on the watermark path, where the token callback has filled
            // it.
            if (warterMark) {
                intent.putExtra("markInfo", markInfo);
            }
            // If the response has no "key", getString throws and the catch leaves the activity
            // open, after the toast and the hidden button have already taken effect.
            intent.putExtra(VIDEOTAG, jsonObject.getString("key"));
            setResult(VIDEO_CODE, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(final int statusCode, final String error) {
        // Posting through play_view runs the view and flag resets on the UI thread, whichever
        // thread reports the failure.
        play_view.post(new Runnable() {
            @Override
            public void run() {
                progress_rel.setVisibility(View.GONE);
                mUploadBtn.setText(R.string.upload);
                mIsUpload = false;
                // -2 is the code startUpload uses for a missing watermark token; that case is only
                // logged.
                if (statusCode != -2) {
                    ToastUtil.toast(mcontext, "上传失败，error=" + error);
                }
                LogUtile.LogE("upload", "Upload failed, statusCode = " + statusCode + " error = " + error);
            }
        });
    }

    @Override
    public boolean isSettingBottomBar() {
        return false;
    }

}
