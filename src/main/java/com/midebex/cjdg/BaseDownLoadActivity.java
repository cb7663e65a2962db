/*
 * Drives a video download button for a screen. initVideo or a downloadVideo overload records the
 * item and takes its title and cover from whichever of InfoArticle, CourseInfo or TaskArticleInfo
 * it is, and DownloadManagers does the transfer. The mode field moves from start (1) to loading
 * (2) to complete (3), and the shared callBack updates a round progress view and a percentage
 * label as progress arrives. change_view picks the mode for an item already on disk or still
 * downloading. onDestroy swaps in a no-op callback so that an unfinished download stops updating
 * this screen.
 */
package com.midebex.cjdg;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.DownLoadInfo;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.TaskArticleInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.view.RoundView;

import java.io.File;

public class BaseDownLoadActivity extends BaseLikeActivity {
    public String videoName;
    public String videoIconUrl;
    String video_url_name;
    /**
     * Start means a click may begin a download, loading means one is running, and complete means
     * the file is on disk; clicks act only in start.
     */
    public final int STATE_START = 1;
    public final int STATE_LONGDING = 2;
    public final int STATE_COMPLATE = 3;
    public RelativeLayout progress_rel_right;
    RoundView progress_right;
    TextView progress_text_right;
    DownLoadInfo down_info;
    public int mode = STATE_START;

    @Override
    public void setContent() {
    }

    /**
     * Must run before a click or before the two-argument downloadVideo, since both rely on
     * down_info and video_url_name being set here; an item of any other type leaves videoName and
     * videoIconUrl unchanged.
     */
    public void initVideo(DownLoadInfo down_info, String video_url_name) {
        this.down_info = down_info;
        this.video_url_name = video_url_name;
        if (down_info instanceof InfoArticle) {
            videoName = ((InfoArticle) down_info).getTitle();
            videoIconUrl = ((InfoArticle) down_info).getPic();
        } else if (down_info instanceof CourseInfo) {
            videoName = ((CourseInfo) down_info).getCourseName();
            videoIconUrl = ((CourseInfo) down_info).getCourseImg();
        } else if (down_info instanceof TaskArticleInfo) {
            videoName = ((TaskArticleInfo) down_info).getTitle();
            videoIconUrl = ((TaskArticleInfo) down_info).getPic();
        }
        change_view(video_url_name);
    }

    private void change_view(String video_url_name) {
        // A file already saved takes priority over any running download entry. Otherwise the
        // in-progress entry found by name gets this screen's callBack again, which is how a
        // reopened screen resumes showing progress. When neither is found, the mode and views stay
        // as they were.
        boolean isLocalExists = DownloadManagers.isLocalVideoExists(video_url_name, this);
        if (isLocalExists) {
            mode = STATE_COMPLATE;
            progress_rel_right.setBackgroundResource(R.drawable.download_commplete_icon);
        } else {
            DownLoadInfo course = DownloadManagers.getDownloadCourse(video_url_name);
            if (course != null) {
                mode = STATE_LONGDING;
                progress_rel_right.setBackgroundColor(Color.TRANSPARENT);
                progress_right.setVisibility(View.VISIBLE);
                progress_text_right.setVisibility(View.VISIBLE);
                course.setCallback(callBack);
            }
        }
    }

    DownloadCallBack callBack = new DownloadCallBack() {

        @Override
        public void onStart() {
        }

        @Override
        public void onLoad(int load_precent) {
            // The percentage becomes an arc angle in degrees: 25% gives 90 and 100% gives 360.
            progress_right.setAngle((int) (load_precent * 3.6), false);
            progress_text_right.setText(load_precent + "%");
        }

        @Override
        public void onDownSuccess(File file) {
            mode = BaseDownLoadActivity.this.STATE_COMPLATE;

            ToastUtil.toast(mcontext, getContent(R.string.cache_success));
            progress_rel_right.setBackgroundResource(R.drawable.download_commplete_icon);
            progress_right.setVisibility(View.GONE);
            progress_text_right.setVisibility(View.GONE);
        }

        @Override
        public void onDownFailed() {
            // This mode is replaced at once by onStopDownload, which returns to start so the user
            // can click to retry.
            mode = STATE_LONGDING;
            onStopDownload();
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.progress_rel_right) {
            // A null or empty name only shows a no-video message, and a click while loading or
            // complete does nothing here.
            if (video_url_name != null && video_url_name.length() > 0) {
                if (mode == STATE_START) {
                    onStarDownload();
                    // The local target is the fixed video folder followed by the name, so the name
                    // abc gives MyConst.VIDEO_PATH followed by abc.
                    String local_url = MyConst.VIDEO_PATH + video_url_name;
                    downloadVideo(video_url_name, local_url);
                }
            } else {
                ToastUtil.toast(mcontext, getContent(R.string.no_video_infomation));
            }
        }
        // Always passed on, so the parent class still receives every click, including this
        // button's.
        super.onClick(v);
    }

    private void onStarDownload() {
        progress_right.setAngle(0, false);
        progress_text_right.setText("0%");
        mode = STATE_LONGDING;
        progress_rel_right.setBackgroundColor(Color.TRANSPARENT);
        progress_right.setVisibility(View.VISIBLE);
        progress_text_right.setVisibility(View.VISIBLE);
    }

    private void onStopDownload() {
        mode = STATE_START;
        progress_rel_right.setBackgroundResource(R.drawable.download_icon);
        progress_right.setVisibility(View.GONE);
        progress_text_right.setVisibility(View.GONE);
    }


    public void downloadVideo(String url_name, String local_url) {
        // Uses the fields set by initVideo, so down_info must already be non-null here.
        down_info.setCallback(callBack);
        //&&&&&&&&&&&&&缓存路径&&&&&&&&&&&&
        String videoCacehurl = CjdgApplacation.getVideoCache() +"/"+ url_name + ".text";
        VideoEntity videoEntity=new VideoEntity();
        videoEntity.setContentText(videoName);
        videoEntity.setVedioCacehurl(videoCacehurl);
        videoEntity.setIconUrl(videoIconUrl);
        // The database is initialised before DownloadManagers is handed the VideoEntity holding
        // the title, icon and cache path.
        DbUtil.initDBEvent(this, "APP_DB_1");
        DownloadManagers.downloadVideo(url_name, local_url, down_info,videoEntity);
    }

    /**
     * Same as the two-argument form, but it records the item, title and icon first, so initVideo
     * is not needed.
     */
    public void downloadVideo(DownLoadInfo down_info, String url_name, String local_url) {
        this.down_info = down_info;
        this.video_url_name = url_name;
        if (down_info instanceof InfoArticle) {
            videoName = ((InfoArticle) down_info).getTitle();
            videoIconUrl = ((InfoArticle) down_info).getPic();
        } else if (down_info instanceof CourseInfo) {
            videoName = ((CourseInfo) down_info).getCourseName();
            videoIconUrl = ((CourseInfo) down_info).getCourseImg();
        } else if (down_info instanceof TaskArticleInfo) {
            videoName = ((TaskArticleInfo) down_info).getTitle();
            videoIconUrl = ((TaskArticleInfo) down_info).getPic();
        }
        down_info.setCallback(callBack);
        //&&&&&&&&&&&&&缓存路径&&&&&&&&&&&&
        String videoCacehurl = CjdgApplacation.getVideoCache() +"/"+ url_name + ".text";
        VideoEntity videoEntity=new VideoEntity();
        videoEntity.setContentText(videoName);
        videoEntity.setVedioCacehurl(videoCacehurl);
        videoEntity.setIconUrl(videoIconUrl);
        DbUtil.initDBEvent(this, "APP_DB_1");
        DownloadManagers.downloadVideo(url_name, local_url, down_info,videoEntity);
    }

    public void downloadVideo(DownLoadInfo down_info, String url_name, String local_url, DownloadCallBack videoCallback) {
        this.down_info = down_info;
        this.video_url_name = url_name;
        if (down_info instanceof InfoArticle) {
            videoName = ((InfoArticle) down_info).getTitle();
            videoIconUrl = ((InfoArticle) down_info).getPic();
        } else if (down_info instanceof CourseInfo) {
            videoName = ((CourseInfo) down_info).getCourseName();
            videoIconUrl = ((CourseInfo) down_info).getCourseImg();
        } else if (down_info instanceof TaskArticleInfo) {
            videoName = ((TaskArticleInfo) down_info).getTitle();
            videoIconUrl = ((TaskArticleInfo) down_info).getPic();
        }
        // The caller's callback replaces callBack, so this screen's progress views and mode are
        // not updated by this download.
        down_info.setCallback(videoCallback);
        //&&&&&&&&&&&&&缓存路径&&&&&&&&&&&&
        String videoCacehurl = CjdgApplacation.getVideoCache() +"/"+ url_name + ".text";
        VideoEntity videoEntity=new VideoEntity();
        videoEntity.setContentText(videoName);
        videoEntity.setVedioCacehurl(videoCacehurl);
        videoEntity.setIconUrl(videoIconUrl);
        DbUtil.initDBEvent(this, "APP_DB_1");
        DownloadManagers.downloadVideo(url_name, local_url, down_info,videoEntity);
    }


    @Override
    public void initView() {
        // setOnClickListener is called right after the lookup, so a layout without
        // progress_rel_right stops here with a null pointer.
        progress_rel_right = findViewById(R.id.progress_rel_right);
        progress_rel_right.setOnClickListener(this);
        progress_right = findViewById(R.id.progress_right);
        progress_text_right = findViewById(R.id.progress_text_right);
    }

    /**
     * Looks up the same views inside a given view, for layouts where they sit in an inflated view
     * rather than in the activity's content.
     */
    public void initView(View view) {
        progress_rel_right = view.findViewById(R.id.progress_rel_right);
        progress_rel_right.setOnClickListener(this);
        progress_right = view.findViewById(R.id.progress_right);
        progress_text_right = view.findViewById(R.id.progress_text_right);
    }

    /**
     * Does nothing; set on a download that outlives its screen, here and in BaseDownLoadActivity2.
     */
    public static final DownloadCallBack DETACHED_CALLBACK = new DownloadCallBack() {
        public void onStart() {}
        public void onDownSuccess(File path) {}
        public void onDownFailed() {}
        public void onLoad(int progress) {}
    };

    @Override
    protected void onDestroy() {
        // The download map outlives this screen, so its callback stops pointing at it.
        if (down_info != null) {
            // A later change_view call for the same name attaches a live callback again.
            down_info.setCallback(DETACHED_CALLBACK);
        }
        super.onDestroy();
    }
}
