package util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of download.DownloadUtil.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** True when dirPath is a folder afterwards: it was one already, or it has just been made. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().length() == 0) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * True when file is a plain file afterwards: it was one already, or it has just been created
     * (with its folder).
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
