package listener;

import java.io.File;

/**
 * Told by download.DownloadUtil, on its handler's thread, once a video file is completely saved.
 */
public interface OnVideoSaveListener {
    void runVideoSave(File mediaFile);
}
