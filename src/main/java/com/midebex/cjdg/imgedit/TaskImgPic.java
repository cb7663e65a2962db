/*
 * Writes the bitmap as a JPEG at quality 90 to the file that UtileUse.getPicFile returns, working
 * on AsyncTask's background thread. Back on the main thread it passes 0 and the file's absolute
 * path to the callback, or null in place of the path if compression or writing failed.
 */
package com.midebex.cjdg.imgedit;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the edited picture as a JPEG file off the main thread and hands the file's path to the
 * callback (null when it could not be written).
 */
public class TaskImgPic extends AsyncTask<Void, Void, String> {

    private final Bitmap bitmap;
    private IResponseCallback<String> iResponseCallback;

    public TaskImgPic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setiResponseCallback(IResponseCallback<String> iResponseCallback) {
        this.iResponseCallback = iResponseCallback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        File file = UtileUse.getPicFile();
        // getParentFile is null for a bare file name. Otherwise any missing folders are created
        // first, and if that fails, opening the stream throws and the task returns null.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream on every path, including the early return after a
        // failed compress.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // The callback is optional and is read only here, so it must be set before the task
        // finishes; with none set, the path is dropped.
        if (iResponseCallback != null) {
            iResponseCallback.responseCallback(0, path);
        }
    }
}
