/*
 * Holds player activity type codes and a check that a play URL looks usable before playback.
 */
package com.midebex.cjdg.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class LivePlayerUtils {
    public static final int ACTIVITY_TYPE_LIVE_PLAY = 2;    //  直播播放
    public static final int ACTIVITY_TYPE_VOD_PLAY = 3;     //  点播播放
    public static final int ACTIVITY_TYPE_LINK_MIC = 4;     // 连麦播放
    public static final int ACTIVITY_TYPE_REALTIME_PLAY = 5;
    public static boolean checkPlayUrl(String playUrl,Context context) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Toast.makeText(context,"播放地址不合法，直播目前仅支持rtmp,flv播放方式!",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
