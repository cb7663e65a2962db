/*
 * Lets download callbacks implement only failure and success; start and progress events get empty
 * defaults here.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.callback.DownloadCallBack;

import java.io.File;

public abstract class DownloadCallBackExal implements DownloadCallBack {

	@Override
	public abstract void onDownFailed();

	@Override
	public abstract void onDownSuccess(File file);

	@Override
	public void onLoad(int precent) {

	}

	@Override
	public void onStart() {

	}

}
