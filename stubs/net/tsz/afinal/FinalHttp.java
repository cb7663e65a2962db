// Stand-in for afinal's FinalHttp (net.tsz.afinal): downloads a URL into a file with HttpURLConnection on a
// background thread; the AjaxCallBack is called on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

public class FinalHttp {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final long PROGRESS_INTERVAL_MS = 200;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Downloads url into the file target. With isResume, an existing partial file is continued with a
	 * Range request (the server may answer with the whole file, which then replaces it).
	 */
	public HttpHandler<File> download(final String url, final String target, final boolean isResume,
			final AjaxCallBack<File> callBack) {
		final HttpHandler<File> handler = new HttpHandler<>();
		mainHandler.post(callBack::onStart);
		EXECUTOR.execute(() -> run(url, new File(target), isResume, callBack, handler));
		return handler;
	}

	private void run(String url, File file, boolean isResume, AjaxCallBack<File> callBack, HttpHandler<File> handler) {
		HttpURLConnection conn = null;
		int status = 0;
		try {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			long have = isResume && file.exists() ? file.length() : 0;
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (have > 0) {
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			}
			status = conn.getResponseCode();
			// A 416 answer to a resumed download is treated as a finished file and reported as
			// success, whereas afinal reports it through onFailure.
			if (status == 416 && have > 0) {
				// the file is already complete
				final long total = have;
				mainHandler.post(() -> {
					callBack.onLoading(total, total);
					callBack.onSuccess(file);
				});
				return;
			}
			if (status / 100 != 2) {
				throw new IOException("HTTP " + status + " for " + url);
			}
			boolean append = status == 206;
			long done = append ? have : 0;
			long length = conn.getContentLengthLong();
			final long total = length < 0 ? -1 : length + done;
			long lastReport = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (handler.isStop()) {
						throw new IOException("download stopped");
					}
					out.write(buffer, 0, n);
					done += n;
					long now = SystemClock.uptimeMillis();
					if (now - lastReport >= PROGRESS_INTERVAL_MS) {
						lastReport = now;
						final long current = done;
						mainHandler.post(() -> callBack.onLoading(total, current));
					}
				}
			}
			final long current = done;
			mainHandler.post(() -> {
				callBack.onLoading(total < 0 ? current : total, current);
				callBack.onSuccess(file);
			});
		} catch (final IOException | RuntimeException e) {
			final int errorNo = status;
			mainHandler.post(() -> callBack.onFailure(e, errorNo, e.getMessage()));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
