package com.midebex.cjdg.lecturercenter.douyin.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The controller of the short-video feed: it has no controls of its own; each item's TikTokView is
 * added to it as the control component of the playing item.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
