/*
 * Runs BitmapManager.getAllUser on a background thread; it returns nothing and has no completion
 * step.
 */
package com.midebex.cjdg.msg;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BitmapManager;

public class TaskAddAllUser extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... voids) {
        BitmapManager.getAllUser();
        return null;
    }
}
