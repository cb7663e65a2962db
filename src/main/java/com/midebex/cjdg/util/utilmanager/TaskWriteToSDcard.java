/*
 * Downloads a file in the background: it checks for HTTP 200, streams the body into a ".temp"
 * file, publishes percentages when the length is known, then renames the file to ".jpg".
 * onPostExecute sends the file to onDownSuccess. A null result, which comes from a non-200 reply,
 * an exception or a failed rename, goes to onDownFailed.
 */
package com.midebex.cjdg.util.utilmanager;

import android.content.Context;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture into the picture cache (named after the end of its address); callback
 * hears the percentage and the saved file, or the failure, on the main thread.
 */
public class TaskWriteToSDcard extends BaseAsycTask<Void, Integer, File> {

	private final String url;
	private final DownloadCallBack callback;

	public TaskWriteToSDcard(String url, Context context, DownloadCallBack callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected File doInBackground(Void... params) {
		String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[:?&=]", "_");
		File file = new File(CjdgApplacation.getPicCache(), name + ".jpg");
		// Writing under a temporary name keeps a half-written download from appearing under the
		// final .jpg name.
		File temp = new File(CjdgApplacation.getPicCache(), name + ".temp");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			if (connection.getResponseCode() != 200) {
				connection.disconnect();
				return null;
			}
			// This is -1 when the server sends no length, and then no progress is published.
			long total = connection.getContentLength();
			temp.getParentFile().mkdirs();
			try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[4096];
				long received = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					received += n;
					if (total > 0) {
						// The multiplication is done in long arithmetic. Example: 2048 of 8192
						// bytes gives 2048*100/8192 = 25.
						publishProgress((int) (received * 100 / total));
					}
				}
			}
			return temp.renameTo(file) ? file : null;
		} catch (Exception e) {
			e.printStackTrace();
			// The partial temp file is removed so that a broken download does not stay in the
			// cache.
			temp.delete();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		callback.onLoad(values[0]);
	}

	@Override
	protected void onPostExecute(File result) {
		if (result != null) {
			callback.onDownSuccess(result);
		} else {
			callback.onDownFailed();
		}
	}
}
