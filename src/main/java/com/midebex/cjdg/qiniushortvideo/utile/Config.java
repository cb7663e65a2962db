package com.midebex.cjdg.qiniushortvideo.utile;

import android.os.Environment;

/**
 * Where the short-video recorder keeps its clips, and where a recording and a transcoded video
 * are written.
 */
public class Config {
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/ShortVideo/";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
}
