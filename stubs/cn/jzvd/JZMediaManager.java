// Stand-in for the JiaoZi video player as the app's fork of it (cn.jzvd): decoding is a device, not
// rebuilt; the served cn.jzvd:jiaozivideoplayer lacks the fork's members, so the whole called surface
// is written here.
// The one media engine all players share; with no decoder there is nothing to free.
package cn.jzvd;

public class JZMediaManager {
    private static JZMediaManager sInstance;

    public static synchronized JZMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JZMediaManager();
        }
        return sInstance;
    }

    public void releaseMediaPlayer() {
    }
}
