/*
 * Compresses the image at the given path into bytes off the main thread. The bytes are then handed
 * to the callback wrapped as an upload library input stream.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Context;
import android.os.AsyncTask;

import com.midebex.cjdg.common.FileManager;
import com.qiniu.utils.InputStreamAt;

public class TaskCompressImage extends AsyncTask<Void, Void, byte[]> {

	String url;
	Context context;
	CompressImagInterface in;

	public TaskCompressImage(String url, CompressImagInterface in, Context context) {
		this.url = url;
		this.in = in;
		this.context = context;
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		return FileManager.compressBmpToFile(url, context);
	}

	@Override
	protected void onPostExecute(byte[] result) {
		super.onPostExecute(result);
		// A null or empty byte array counts as failure, so onFaild is called instead of onSuccess.
		if (result != null && result.length > 0) {
			in.onSuccess(new InputStreamAt(result));
		} else {
			in.onFaild();
		}
	}

}
