/*
 * Fetches a URL through a lazily built Retrofit service and streams the body to a file. download
 * reports onStart at once. The request's callback then either fails with the HTTP code or the
 * network message, or hands the body to a new thread. On that thread write copies the body in
 * 4096-byte chunks, reports each new whole percent, then calls onFinish with the path or onFail
 * with the exception's message.
 */
package com.midebex.cjdg.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads a file through FileLoadService; listener hears start, progress in percent, the saved
 * path or the error, on the download's own thread.
 */
public class FileLoadUtil {

	private static FileLoadService service;

	/**
	 * Synchronized so that concurrent first calls build a single service; Retrofit will not build
	 * without a base URL, so one is always set here.
	 */
	private static synchronized FileLoadService service() {
		if (service == null) {
			service = new Retrofit.Builder().baseUrl("http://localhost/").client(new OkHttpClient()).build()
					.create(FileLoadService.class);
		}
		return service;
	}

	public static void download(String url, final String path, final DownloadListener listener) {
		listener.onStart();
		service().download(url).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				if (!response.isSuccessful() || response.body() == null) {
					listener.onFail("HTTP " + response.code());
					return;
				}
				// The copy runs on a thread of its own so that reading the stream does not block
				// the callback's thread; try-with-resources in write closes the stream.
				new Thread(() -> write(response.body(), path, listener)).start();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				listener.onFail(String.valueOf(t.getMessage()));
			}
		});
	}

	private static void write(ResponseBody body, String path, DownloadListener listener) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		long total = body.contentLength();
		try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[4096];
			long received = 0;
			int n, last = -1;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				received += n;
				// contentLength is -1 when the size is unknown, and progress then stays 0.
				// Example: with total 10000, after 4096 bytes 409600/10000 gives 40; after 8192
				// bytes it gives 81.
				int progress = total > 0 ? (int) (received * 100 / total) : 0;
				// last starts at -1, so the first chunk always reports; later chunks report only
				// when the whole percent changes.
				if (progress != last) {
					last = progress;
					listener.onProgress(progress);
				}
			}
			out.flush();
			listener.onFinish(path);
		} catch (Exception e) {
			listener.onFail(String.valueOf(e.getMessage()));
		}
	}
}
