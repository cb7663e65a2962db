/*
 * Downloads course videos and images in the background and keeps each running video download in a
 * static map keyed by its finished file name, so screens can look up its DownLoadInfo. A video is
 * written to "<cache>/<vedio_url>temp", renamed to its final name on success and deleted on
 * failure, and the map entry is dropped in both cases. TaskDownLoadFile runs downloadFile on a
 * background task and turns its numbered messages into DownloadCallBack calls, while
 * downloadMyVideo hands the transfer to FileLoadUtil and relays listener events through an
 * InnerHandler tied weakly to an Activity. The VideoEntity variants save the entity to the
 * database after success.
 */
package com.midebex.cjdg.util.utilmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.DownLoadInfo;
import com.midebex.cjdg.network.DownloadListener;
import com.midebex.cjdg.network.FileLoadUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManagers {
	/**
	 * Keyed by the final file name, e.g. vedio_url "abc" gives "abc.text" or "abc.mp4"; an entry
	 * is added after each download starts and removed by its success or failure callback.
	 */
	private static Map<String, DownLoadInfo> downloadMap = new HashMap<String, DownLoadInfo>();

	/**
	 * Walks the stored VideoEntity list and returns true at the first one whose cache path
	 * contains vedio_url and exists on disk; matching entries whose file is gone are deleted from
	 * the database along the way. The match is a substring test, so "ab" also matches a path
	 * ending in "abc.text". A null or empty vedio_url returns false without opening the database.
	 */
	public static boolean isLocalVideoExists(String vedio_url, Context context) {
		if (vedio_url == null || vedio_url.length() <= 0)
			return false;
		DbUtil.initDBEvent(context, "APP_DB_1");
		List<VideoEntity> list = DbUtil.findALLVideoEntity();
		if (list != null)
			for (int i = 0; i < list.size(); i++) {
				String savePath = list.get(i).getVedioCacehurl();
				File saveFile = new File(savePath);
				if (saveFile.exists() && savePath.contains(vedio_url)) {
					return true;
				}
				if (!saveFile.exists() && savePath.contains(vedio_url)) {
					DbUtil.deleteVideoforDir(savePath);
				}
			}
		return false;
	}

	/**
	 * Saves to "<vedio_url>.text" and records videoEntity after success; a null or empty url
	 * returns with no callback and no map entry, and info must carry a callback since every event
	 * is forwarded to it.
	 */
	public static void downloadVideo(String vedio_url, String url, DownLoadInfo info, VideoEntity videoEntity) {
		if (url == null || url.length() <= 0)
			return;
		final File file = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + "temp");
		final File file_video = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + ".text");
		final VideoEntity entity = videoEntity;
		final DownLoadInfo downloadInfo = info;
		TaskDownLoadFile task = new TaskDownLoadFile(url, new File(file.getAbsolutePath()), new DownloadCallBack() {
			@Override
			public void onStart() {
				downloadInfo.getCallback().onStart();
			}

			@Override
			public void onLoad(int progress) {
				downloadInfo.getCallback().onLoad(progress);
			}

			@Override
			public void onDownSuccess(File loadedFile) {
				// Renamed before the callback runs so listeners receive the final file rather than
				// the temp file passed in.
				file.renameTo(file_video);
				downloadInfo.getCallback().onDownSuccess(file_video);
				downloadMap.remove(file_video.getName());
				DbUtil.addVideoEntity(entity);
				DbUtil.releaseReadDB();
			}

			@Override
			public void onDownFailed() {
				downloadInfo.getCallback().onDownFailed();
				file.delete();
				downloadMap.remove(file_video.getName());
			}
		});
		task.start();
		downloadMap.put(file_video.getName(), downloadInfo);
	}

	/**
	 * The context is cast to Activity and the InnerHandler is created on the calling thread, so
	 * this must run on a thread with a Looper; events reach the callback on that thread and stop
	 * once the Activity is collected.
	 */
	public static void downloadMyVideo(String vedio_url, String url, DownLoadInfo info, VideoEntity videoEntity,
			Context context) {
		if (url == null || url.length() <= 0)
			return;
		final File file = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + "temp");
		final File file_video = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + ".text");
		final VideoEntity entity = videoEntity;
		final DownLoadInfo downloadInfo = info;
		final InnerHandler innerHandler = new InnerHandler(((Activity) context));
		innerHandler.setCallback(downloadInfo.getCallback());
		DownloadListener listener = new DownloadListener() {

			@Override
			public void onStart() {
				Message message = innerHandler.obtainMessage();
				message.what = InnerHandler.START;
				innerHandler.sendMessage(message);
			}

			@Override
			public void onProgress(int progress) {
				Message message = innerHandler.obtainMessage();
				message.what = InnerHandler.ONLOAD;
				message.arg1 = progress;
				innerHandler.sendMessage(message);
			}

			@Override
			public void onFinish(String path) {
				// File and entity are handed to the handler before SUCCESS is sent, because its
				// handleMessage reads both to save the entity and report the file.
				file.renameTo(file_video);
				downloadMap.remove(file_video.getName());
				innerHandler.setDownFile(file_video);
				innerHandler.setVideoEntity(entity);
				Message message = innerHandler.obtainMessage();
				message.what = InnerHandler.SUCCESS;
				innerHandler.sendMessage(message);
			}

			@Override
			public void onFail(String errorInfo) {
				file.delete();
				downloadMap.remove(file_video.getName());
				Message message = innerHandler.obtainMessage();
				message.what = InnerHandler.FAILECODE;
				innerHandler.sendMessage(message);
			}
		};
		FileLoadUtil.download(url, file.getAbsolutePath(), listener);
		downloadMap.put(file_video.getName(), downloadInfo);
	}

	/**
	 * Same flow as the VideoEntity variant but saves to "<vedio_url>.mp4" and writes nothing to
	 * the database.
	 */
	public static void downloadVideo(String vedio_url, String url, DownLoadInfo info) {
		if (url == null || url.length() <= 0)
			return;
		final File file = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + "temp");
		final File file_video = new File(CjdgApplacation.getVideoCache() + "/" + vedio_url + ".mp4");
		final DownLoadInfo downloadInfo = info;
		TaskDownLoadFile task = new TaskDownLoadFile(url, new File(file.getAbsolutePath()), new DownloadCallBack() {
			@Override
			public void onStart() {
				downloadInfo.getCallback().onStart();
			}

			@Override
			public void onLoad(int progress) {
				downloadInfo.getCallback().onLoad(progress);
			}

			@Override
			public void onDownSuccess(File loadedFile) {
				file.renameTo(file_video);
				downloadInfo.getCallback().onDownSuccess(file_video);
				downloadMap.remove(file_video.getName());
			}

			@Override
			public void onDownFailed() {
				downloadInfo.getCallback().onDownFailed();
				file.delete();
				downloadMap.remove(file_video.getName());
			}
		});
		task.start();
		downloadMap.put(file_video.getName(), downloadInfo);
	}

	/**
	 * Takes the final file name, such as "abc.mp4", and returns null when no download under that
	 * name is running.
	 */
	public static DownLoadInfo getDownloadCourse(String key) {
		return downloadMap.get(key);
	}

	/**
	 * Calls onStart synchronously before the task runs; a null or empty URL returns without any
	 * callback.
	 */
	public static void downloadImg(Context context, String downloadUrl, DownloadCallBack imgCallBack) {
		if (downloadUrl == null || downloadUrl.length() <= 0)
			return;
		imgCallBack.onStart();
		TaskWriteToSDcard task = new TaskWriteToSDcard(downloadUrl, context, imgCallBack);
		task.execute();
	}

	/**
	 * The Handler field is built when the task is constructed, so callbacks run on the
	 * constructing thread's Looper; codes here are 1 progress, 2 success and 3 failure.
	 */
	static class TaskDownLoadFile extends BaseAsycTask<Void, Void, Void> {
		File downFile;
		String downloadUrl;
		DownloadCallBack callback;

		public TaskDownLoadFile(String downloadUrl, File downFile, DownloadCallBack callback) {
			this.downloadUrl = downloadUrl;
			this.downFile = downFile;
			this.callback = callback;
		}

		@Override
		protected Void doInBackground(Void... params) {
			downloadFile(downloadUrl, downFile, handler);
			return null;
		}

		@SuppressLint("HandlerLeak")
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					callback.onLoad(msg.arg1);
				} else if (msg.what == 2) {
					callback.onDownSuccess(downFile);
				} else if (msg.what == 3) {
					callback.onDownFailed();
				}
			}
		};
	};

	/**
	 * Streams the response body into downFile and reports through handler; a non-200 status, any
	 * exception, or a failure while closing the streams sends code 3.
	 */
	private static void downloadFile(String downloadUrl, File downFile, Handler handler) {
		int byteRead;
		long byteSum = 0;
		long byteTotal = 0;
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(10000);
			// Identity encoding keeps the reported content length equal to the bytes actually
			// read, which the progress percentage relies on.
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.setRequestMethod("POST");
			byteTotal = connection.getContentLength();
			int code = connection.getResponseCode();
			if (code == 200) {
				inStream = connection.getInputStream();
				fs = new FileOutputStream(downFile);
				byte[] buffer = new byte[1024 * 4];
				int lastProgress = 0;
				while ((byteRead = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteRead);
					byteSum += byteRead;
					// Integer percent, sent only when it rises by at least one point: with
					// 2,000,000 bytes expected, the first message carries 1 after the read that
					// passes 20,000 bytes. An unknown length (-1) keeps progress at 0, so no
					// progress messages go out.
					int progress = byteTotal > 0 ? (int) (byteSum * 100 / byteTotal) : 0;
					if (progress - lastProgress >= 1) {
						lastProgress = progress;
						Message obtain = Message.obtain();
						obtain.arg1 = progress;
						obtain.what = 1;
						handler.sendMessage(obtain);
					}
				}
				fs.flush();
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(3);
			e.printStackTrace();
		} finally {
			try {
				if (inStream != null)
					inStream.close();
				if (fs != null)
					fs.close();
			} catch (Exception e) {
				handler.sendEmptyMessage(3);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the Activity only weakly so queued messages do not keep it alive; once it is collected
	 * every message, including the SUCCESS one that saves the entity, is dropped. Its codes (START
	 * 3, ONLOAD 2, SUCCESS 1, FAILECODE 0) differ from TaskDownLoadFile's numbering.
	 */
	private static class InnerHandler extends Handler {
		private final WeakReference<Activity> mActivity;

		public static final int START = 3;
		public static final int ONLOAD = 2;
		public static final int SUCCESS = 1;
		public static final int FAILECODE = 0;

		private File downFile;
		private VideoEntity videoEntity;

		public void setVideoEntity(VideoEntity videoEntity) {
			this.videoEntity = videoEntity;
		}

		public void setDownFile(File downFile) {
			this.downFile = downFile;
		}

		private DownloadCallBack callback;

		public void setCallback(DownloadCallBack callback) {
			this.callback = callback;
		}

		public InnerHandler(Activity activity) {
			mActivity = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Activity activity = mActivity.get();
			if (activity != null) {
				if (msg.what == ONLOAD) {
					callback.onLoad(msg.arg1);
				} else if (msg.what == SUCCESS) {
					DbUtil.addVideoEntity(videoEntity);
					DbUtil.releaseReadDB();
					callback.onDownSuccess(downFile);
				} else if (msg.what == FAILECODE) {
					callback.onDownFailed();
				} else if (msg.what == START) {
					callback.onStart();
				}
			}
		}
	}
}
