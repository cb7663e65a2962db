/*
 * Adds two launch helpers: start runs tasks in parallel on the shared thread pool, while doExecute
 * keeps execute's default serial order.
 */
package com.midebex.cjdg;

import android.os.AsyncTask;

public abstract class BaseAsycTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public void start(Params... params) {
        this.executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    public void doExecute(Params... params) {
        this.execute(params);
    }


}
