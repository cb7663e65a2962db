/*
 * A background task: doInBackground streams the HTTP body into temp and returns either the renamed
 * file or null. After each chunk, publishProgress passes total and received to onProgressUpdate,
 * which forwards them to the callback. onPostExecute then reports success with the file, or
 * failure.
 */
package com.midebex.cjdg.base;

import android.content.Context;

import com.midebex.cjdg.BaseAsycTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into temp, then renames it to file; callback hears the progress (total, received)
 * and the end on the main thread. A failed download leaves no file behind.
 */
public class TaskWriteToSDcard extends BaseAsycTask<Void, Long, File> {

	private final String url;
	private final File file;
	private final File temp;
	private final DownloadCallBack callback;

	public TaskWriteToSDcard(String url, File file, File temp, Context context, DownloadCallBack callback) {
		this.url = url;
		this.file = file;
		this.temp = temp;
		this.callback = callback;
	}

	@Override
	protected File doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			// Any status other than 200 ends the task before temp is opened.
			if (connection.getResponseCode() != 200) {
				return null;
			}
			// HttpURLConnection gives -1 when the server sends no length, so listeners can see
			// total as -1.
			long total = connection.getContentLength();
			temp.getParentFile().mkdirs();
			try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[4096];
				long received = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					received += n;
					// One update per read; a 10000-byte body read in full chunks gives (10000,
					// 4096), (10000, 8192), (10000, 10000).
					publishProgress(total, received);
				}
			}
			return temp.renameTo(file) ? file : null;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a timeout, removes the partly written temp before null is
			// returned.
			temp.delete();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		// values[0] is the total and values[1] the bytes received so far, in the order they were
		// published.
		callback.onLoad(values[0], values[1]);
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
