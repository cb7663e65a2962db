/*
 * Writes a weakly held bitmap, rotated, into the application's photos directory in the background,
 * then gives the saved file's absolute path, or null, back to ActivityPhotoSortr.
 */
package com.midebex.cjdg.display.edit;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class TaskSaveBitmap extends AsyncTask<Void, Void, String> {

    WeakReference<Bitmap> bitmap;
    float roatation;
    ActivityPhotoSortr act;

    public TaskSaveBitmap(WeakReference<Bitmap> bitmap, ActivityPhotoSortr act, float roatation) {
        this.bitmap = bitmap;
        this.roatation = roatation;
        this.act = act;
    }

    @Override
    protected String doInBackground(Void... params) {
        int rand = (int) (Math.random() * 1000 + 1);
        // rand is an int and currentTimeMillis a long, so they are added as numbers before the
        // suffix is joined; e.g. rand 500 and time 1000000 give "1000500.taxt".
        String fileName = rand + System.currentTimeMillis() + ".taxt";
        File file = null;
        // An IOException leaves file null, so the method returns null.
        try {
            file = UtileUse.saveMyBitmap(fileName, bitmap.get(), CjdgApplacation.getPhotos(), roatation);
        } catch (IOException e) {
        }
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Always called, even when result is null, so onSaveBitmapBack has to handle a failed save.
        act.onSaveBitmapBack(result);
    }


}
