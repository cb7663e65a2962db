/*
 * Runs a subclass's getResult off the main thread and hands the result to whichever of three
 * optional listeners are set, in this order: response callback, plain response, then list
 * callback. serviceCode and the refresh flag are passed through unchanged, so they must be set
 * before the task starts.
 */
package com.midebex.cjdg;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.callback.IResponseCallback;

public abstract class BaseAppTask<Params, Progress, T> extends AsyncTask<Params, Progress, T> {
    private IResponseCallback<T> iResponseCallback;
    private IResponse<T> iResponse;
    private int serviceCode;
    private IListCallback<T> iListCallback;
    private boolean isRefresh;

    @Override
    protected T doInBackground(Params... params) {
        return getResult();
    }

    public abstract T getResult();

    @Override
    protected void onPostExecute(T res) {
        // A listener that is a Fragment is skipped once it is no longer attached to an activity,
        // so a result that arrives after the screen closes is dropped for that listener only.
        if (iResponseCallback != null) {
            if (!(iResponseCallback instanceof Fragment)
                    || ((Fragment) iResponseCallback).getActivity() != null) {
                iResponseCallback.responseCallback(serviceCode, res);
            }
        }
        if (iResponse != null) {
            if (!(iResponse instanceof Fragment)
                    || ((Fragment) iResponse).getActivity() != null) {
                iResponse.callResPonse(res);
            }
        }
        if (iListCallback != null) {
            if (iListCallback instanceof Fragment) {
                if (((Fragment) iListCallback).getActivity() == null) {
                    // This return comes after the other two listeners have already been called, so
                    // it skips only the list callback.
                    return;
                }
            }
            iListCallback.onListDataCallback(serviceCode, isRefresh, res);
        }
    }

    public void setiListCallback(IListCallback<T> iListCallback) {
        this.iListCallback = iListCallback;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setiResponse(IResponse<T> iResponse) {
        this.iResponse = iResponse;
    }

    public void setiResponseCallback(IResponseCallback<T> iResponseCallback) {
        this.iResponseCallback = iResponseCallback;
    }

    public void startTaskPool() {
        // Uses the shared thread pool, so several tasks may run at once rather than one after
        // another.
        this.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
