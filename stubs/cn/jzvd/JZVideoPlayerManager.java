// Stand-in for the JiaoZi video player as the app's fork of it (cn.jzvd): decoding is a device, not
// rebuilt; the served cn.jzvd:jiaozivideoplayer lacks the fork's members, so the whole called surface
// is written here.
// Which player plays: the first floor (in the page) and the second (its full-screen or tiny copy).
package cn.jzvd;

public class JZVideoPlayerManager {
    private static JZVideoPlayer sFirstFloor;
    private static JZVideoPlayer sSecondFloor;

    public static JZVideoPlayer getFirstFloor() {
        return sFirstFloor;
    }

    public static void setFirstFloor(JZVideoPlayer player) {
        sFirstFloor = player;
    }

    public static JZVideoPlayer getSecondFloor() {
        return sSecondFloor;
    }

    public static void setSecondFloor(JZVideoPlayer player) {
        sSecondFloor = player;
    }

    public static JZVideoPlayer getCurrentJzvd() {
        return sSecondFloor != null ? sSecondFloor : sFirstFloor;
    }

    public static void completeAll() {
        sSecondFloor = null;
        sFirstFloor = null;
    }
}
