/*
 * Builds image and video-frame URLs by trimming a base URL and appending a fixed query suffix
 * chosen by a Type value.
 */
package com.midebex.cjdg.util.utilmanager;

public class FileManager {
    public static final String THUMBNAIL_HEAD = "?imageMogr/v2/thumbnail/100x100";// 头像
    public static final String THUMBNAIL_W320_H320 = "?imageMogr/v2/thumbnail/320x320";
    public static final String THUMBNAIL_W_640 = "?imageMogr/v2/thumbnail/640x640";
    public static final String THUMBNAIL_W_1280 = "?imageMogr/v2/thumbnail/1280x1280";
    public static final String THUMBNAIL_VIDEO = "?vframe/png/offset/2/w/240/h/180";// 视频截图
    public static final String THUMBNAIL_VIDEO_OFFSET0 = "?vframe/png/offset/0";// 视频截图 offset0
    public static final String THUMBNAIL_VIDEO_16_9 = "?vframe/png/offset/2";// 视频截图16/9

    /**
     * A null type throws a RuntimeException before the URL is checked, a null URL returns "", and
     * img_other and default_type reach the default branch and get no suffix. For example " a.jpg "
     * with img_w640 becomes "a.jpg?imageMogr/v2/thumbnail/640x640".
     */
    public static String getPublicURL(String url, Type type) {
        String newURL;
        if (type == null)
            throw new RuntimeException("没有指定请求格式");
        if (url == null)
            return "";
        switch (type) {
            case img_head:
                newURL = url.trim() + THUMBNAIL_HEAD;
                break;
            case img_w300_h320:
                newURL = url.trim() + THUMBNAIL_W320_H320;
                break;
            case img_w640:
                newURL = url.trim() + THUMBNAIL_W_640;
                break;
            case img_w1280:
                newURL = url.trim() + THUMBNAIL_W_1280;
                break;
            case img_video:
                newURL = url.trim() + THUMBNAIL_VIDEO;//视频截图
                break;
            case img_video_16_9:
                newURL = url.trim() + THUMBNAIL_VIDEO_16_9;// 视频截图16/9
                break;
            case img_video_offset0:
                newURL = url.trim() + THUMBNAIL_VIDEO_OFFSET0;// 视频截图 offset0
                break;
            default:
                newURL = url.trim();
        }
        return newURL;
    }

    /**
     * Each constant except img_other and default_type selects one suffix in getPublicURL.
     */
    public enum Type {
        img_head, img_w300_h320, img_w640, img_w1280, img_other, img_video, img_video_16_9, img_video_offset0, default_type
    }
}
