/*
 * Plays one course video in a full-screen screen built on a Player object. setContent makes the
 * window draw behind the status bar and sets the layout; initView reads the intent extras,
 * resolves the video source and builds the Player. Play and pause requests from the buttons and
 * from a double tap on the Player go through play() and pause(). On teardown, the watch time is
 * checked against a percentage rule from the user's limit map, which can clear
 * ActivityCourseDetails.hasWatch. A view log is then posted on a background task.
 */
package com.midebex.cjdg.college;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityVideoPlay extends BaseActivity implements View.OnClickListener {

    Player player;

    @ViewInject(id = R.id.play_surface)
    SurfaceView play_surface;
    @ViewInject(id = R.id.play_seek)
    SeekBar play_seek;
    @ViewInject(click = "onClick", id = R.id.play_bt)
    Button play_bt;
    @ViewInject(id = R.id.progress)
    ProgressBar progress;
    @ViewInject(click = "onClick", id = R.id.play_tv)
    TextView play_tv;// 视频显示暂停按钮，使视频开始播放
    @ViewInject(id = R.id.video_loading)
    TextView video_loading;
    @ViewInject(id = R.id.video_long)
    TextView video_long;

    @ViewInject(id = R.id.play_view)
    LinearLayout play_view;

    @ViewInject(id = R.id.water_mark)
    TextView water_mark;

    @ViewInject(id = R.id.rl_playvideo)
    RelativeLayout rl_playvideo;

    /**
     * Sent to the log server as videoType.
     */
    int tag;// 视频类型，用于统计
    String course_id;
    /**
     * Final resolved source handed to the Player; set only in initView.
     */
    String murl;
    /**
     * Comes from the intent, but the config check in initView can still hide the watermark when
     * this is true.
     */
    private boolean isShowWater;

    @Override
    public void setContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public void initView() {
        tag = getIntent().getIntExtra("tag", 0);
        course_id = getIntent().getStringExtra("course_id");
        isShowWater = getIntent().getBooleanExtra("isShowWater", false);
        // This local shadows the field of the same name; the field receives the resolved source
        // below.
        String murl = getIntent().getStringExtra("video_url");

        toolbar.setBackgroundResource(R.color.transparent_half);
        if (isShowWater) {
            water_mark.setVisibility(View.VISIBLE);
        } else {
            water_mark.setVisibility(View.GONE);
        }
        // When config item 14 does not allow the watermark, it is hidden even if isShowWater asked
        // for it.
        if (UserManager.getConfig().isWhether(14, "addWaterMarkYesSee")) {
            water_mark.setText("@" + UserManager.getUser().getLoginName() + " " + UserManager.getUser().getAppId());
        } else {
            water_mark.setVisibility(View.GONE);
        }
        setTitle(" ");

        if (murl != null) {

            // Takes the text after the last '/'; with no '/' lastIndexOf gives -1, so the whole
            // string is kept.
            String videoName = murl.substring(murl.lastIndexOf("/") + 1, murl.length());

            // Cached copies are named with a ".text" suffix, so "a.mp4" plays from the cache
            // folder as "a.mp4.text", and a name already ending in "text" is used unchanged.
            if (DownloadManagers.isLocalVideoExists(videoName, this)) {
                if (videoName.endsWith("text")) {
                    this.murl = CjdgApplacation.getVideoCache() + "/" + videoName;
                } else {
                    this.murl = CjdgApplacation.getVideoCache() + "/" + videoName + ".text";
                }
                ToastUtil.toast(mcontext, getContent(R.string.play_local_video));
            } else if (murl.contains("storage") || murl.contains("http")) {
                this.murl = murl;
            } else {
                this.murl = MyConst.VIDEO_PATH + videoName;
            }
            player = new Player(play_surface, play_seek, this.murl, progress, this, video_loading, video_long, play_view, rl_playvideo);
            player.setDoubleLisener(new Player.DoubleLisener() {
                @Override
                public void onDoubleClick() {
                    pause();
                }
            });
            // Only with a navigation bar present does the control bar get a right margin equal to
            // the back button height; any failure here is ignored and the default layout is kept.
            if (ViewUtile.checkDeviceHasNavigationBar2(this) && ViewUtile.hasNavigationBar(this)) {
                try {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) play_view.getLayoutParams();
                    rp.rightMargin = ViewUtile.getBackButtonHight(this);
                } catch (Exception e) {
                }
            }
        } else {
            // A missing video_url closes the screen with an error toast, and player stays null.
            finish();
            ToastUtil.toast(mcontext, getContent(R.string.video_info_error));
        }

    }

    /**
     * Needs a built player; the play_tv path calls this without checking hasplay.
     */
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
            long long1 = player.getVideo_time_long();
            float limit1 = 0;
            Map<String, InfoLimitMain> limit_map = UserManager.getUser().getLimit_map();
            if (limit_map != null && limit_map.get("6001") != null) {
                InfoLimitMain info = limit_map.get("6001");
                try {
                    limit1 = Float.parseFloat(info.getParamValue());
                } catch (Exception e) {
                }
            }
            // limit1 is a percentage of the video length. With a limit of 80 and a length of 100,
            // the stay time must exceed 80, otherwise hasWatch is cleared. A limit of 0 (absent or
            // unparsable) never clears it, and a length of 0 with a nonzero limit always does.
            if (limit1 == 0 || (long1 != 0 && (getStay_time()) > ((limit1 * long1) / 100))) {
            } else {
                ActivityCourseDetails.hasWatch = false;
            }
            // The length is read above before the player is stopped.
            player.stop();
        }
        // The log is posted even when no player was created.
        new LogUpload().execute();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_bt:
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

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Width and Hight are swapped in landscape so the video is sized to the rotated
            // screen.
            player.setUpVideoDimensions(Width, Hight);
        } else {
            player.setUpVideoDimensions(Hight, Width);
        }
    }

    @Override
    public void executeActivityBack() {
        if (player != null) {
            // Marks the Player as finishing before the activity closes.
            player.isFinish = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.isFinish = true;
        }
        super.onBackPressed();
    }

    /**
     * Posts stayTime, the course id, a click count of 1, the video type and the access token; the
     * server result is not read.
     */
    class LogUpload extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            List<NameValuePair> listPair = new ArrayList<>();
            listPair.add(new NameValuePair("stayTime", "" + (getRelStayTime())));
            listPair.add(new NameValuePair("targetId", course_id));
            listPair.add(new NameValuePair("clicksNum", "1"));
            listPair.add(new NameValuePair("videoType", "" + tag));
            listPair.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            HttpPostUtile.GetResult(MyConst.URI.Log.ADDLOGVIDEO, listPair);
            return null;
        }

    }

}
