/*
 * Screen that plays one video whose address comes from the "video_url" intent extra. It shows the
 * cover image, registers play counting, and then starts playback without waiting for a tap.
 */
package com.midebex.cjdg.college

import android.view.View
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.util.utilmanager.FileManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

/**
 * 功能说明：视频播放页
 */
class ActivityVideoPlayNew : BaseActivity() {
    override fun setContent() {
        setContentView(R.layout.activity_video_play_new)
    }

    override fun initView() {
        val jz_video = findViewById<JZVideoPlayerStandard>(R.id.jz_video)!!
        val videoUrl: String? = intent.getStringExtra("video_url")
        //视频封面
        BitmapManager.loadPic(this, FileManager.getPublicURL(videoUrl, FileManager.Type.img_video), jz_video.thumbImageView)
        // The player must be set up before counting is attached and before playVideo is called.
        jz_video.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "")
        //计数
        initCountlyVideoListern(jz_video,videoUrl)
        jz_video.playVideo()
    }

    override fun onClick(v: View?) {
    }
}
