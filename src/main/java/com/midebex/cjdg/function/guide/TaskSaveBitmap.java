/*
 * Saves a bitmap to a file off the UI thread and reports the file's path back to the photo
 * activity. doInBackground builds a file name from the user's app id and the current time, then
 * calls UtileUse.saveMyBitmap with the photos directory and the rotation. onPostExecute then hands
 * the absolute path, or null, to act.onSaveBitmapBack on the UI thread.
 */
package com.midebex.cjdg.function.guide;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.UtileUse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class TaskSaveBitmap extends AsyncTask<Void, Void, String> {

    WeakReference<Bitmap> bitmap;
    ActivityPhotoSortr act;
    float roatation;

    public TaskSaveBitmap(WeakReference<Bitmap> bitmap, ActivityPhotoSortr act, float roatation) {
        this.bitmap = bitmap;
        this.roatation = roatation;
        this.act = act;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The app id and the millisecond time are joined as text, so app id 7 at time 1000 gives
        // "71000".
        String fileName = UserManager.getUser().getAppId() + "" + System.currentTimeMillis();
        File file = null;
        try {
            file = UtileUse.saveMyBitmap(fileName, bitmap.get(), CjdgApplacation.getPhotos(), roatation);
        } catch (IOException e) {

        }
        // A thrown IOException leaves file null, so a failed save and a null return from
        // saveMyBitmap both give a null result.
        if (file == null)
            return null;
        else
            return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        act.onSaveBitmapBack(result);
    }

}
