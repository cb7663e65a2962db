/*
 * Receives start, progress, success and failure events of one download.
 */
package com.midebex.cjdg.base;

import java.io.File;

public interface DownloadCallBack {
	void onStart();

	void onLoad(long count, long current);

	void onDownSuccess(File t);

	void onDownFailed();
}
