/*
 * Runs the subclass's getResult on a background thread and hands the result, on the main thread,
 * to up to three optional listeners set before execution. serviceCode lets one listener tell
 * requests apart and goes to two of them; isRefresh goes only to the list listener. startTaskPool
 * runs the task on AsyncTask.THREAD_POOL_EXECUTOR, so several tasks can run in parallel.
 */
package com.midebex.cjdg;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.callback.IResponseCallback;

/**
 * 已废弃
 */
@Deprecated
public abstract class BaseTask extends AsyncTask {
	private IResponseCallback iResponseCallback;
	private IResponse iResponse;
	/**
	 * Passed to responseCallback and onListDataCallback, not to callResPonse.
	 */
	private int serviceCode;
	private IListCallback iListCallback;
	private boolean isRefresh;

	public void setiListCallback(IListCallback iListCallback) {
		this.iListCallback = iListCallback;
	}

    public boolean isRefresh() {
		return isRefresh;
	}

	public void setRefresh(boolean refresh) {
		isRefresh = refresh;
	}

	public int getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(int serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setiResponse(IResponse iresponse) {
		this.iResponse = iresponse;
	}

	public void setiResponseCallback(IResponseCallback iResponseCallback) {
		this.iResponseCallback = iResponseCallback;
	}

	/**
	 * Callbacks run in a fixed order. One that belongs to a Fragment no longer attached to an
	 * activity is skipped; the callbacks after it still run.
	 */
	@Override
	protected void onPostExecute(Object result) {

		if (iResponseCallback != null) {
			if (!(iResponseCallback instanceof Fragment)
					|| ((Fragment) iResponseCallback).getActivity() != null) {
				iResponseCallback.responseCallback(serviceCode, result);
			}
		}
		if (iResponse != null) {
			if (!(iResponse instanceof Fragment)
					|| ((Fragment) iResponse).getActivity() != null) {
				iResponse.callResPonse(result);
			}
		}
		// The list listener runs last, so the return only skips it.
		if (iListCallback != null) {
			if (iListCallback instanceof Fragment) {
				if (((Fragment) iListCallback).getActivity() == null) {
					return;
				}
			}
			iListCallback.onListDataCallback(serviceCode, isRefresh, result);
		}
	}

	public abstract Object getResult();

	@Override
	protected Object doInBackground(Object[] params) {
		return getResult();
	}

	public void startTaskPool() {
		// Call once per instance; AsyncTask throws IllegalStateException when a task is started a
		// second time.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
