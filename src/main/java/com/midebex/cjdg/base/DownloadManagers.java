/*
 * Starts FinalHttp downloads into the app's video, audio and picture caches and reports whether a
 * cached copy exists. Video and voice files are written under a "temp" name and renamed on
 * success, so the existence checks see only finished files. Video downloads stay in downloadMap
 * until they end, and each event reads info.getCallback() afresh, so a screen can swap the
 * callback while a download runs. Images go through TaskWriteToSDcard instead.
 */
package com.midebex.cjdg.base;

import android.content.Context;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.task.LogUtile;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

public class DownloadManagers {

	/**
	 * In-flight video downloads, keyed by final file name (name + ".text"); an entry is removed
	 * when its download succeeds or fails.
	 */
	private static Map<String, DownLoadInfo> downloadMap = new HashMap<String, DownLoadInfo>();

	/**
	 * A video counts as present when <videoCache>/<name>.text exists; e.g. "abc" checks for
	 * "abc.text".
	 */
	public static boolean isVideoExists(String url) {
		if (url != null && url.length() > 0) {
			File file_voice = new File(CjdgApplacation.getVideoCache() + "/"
					+ url + ".text");
			if (file_voice.exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the path when the file is already cached; otherwise it starts the download and
	 * returns null. It does nothing for a null or empty url.
	 */
	public static String downloadVideo(String fileName, String url,
			final DownLoadInfo info) {
		if (url != null && url.length() > 0) {
			final File file = new File(CjdgApplacation.getVideoCache() + "/"
					+ fileName + "temp");
			final File file_video = new File(CjdgApplacation.getVideoCache()
					+ "/" + fileName + ".text");
			if (file_video.exists()) {
				return file_video.getAbsolutePath();
			} else {
				FinalHttp fh = new FinalHttp();

				AjaxCallBack<File> aj = new AjaxCallBack<File>() {
					@Override
					public void onLoading(long count, long current) {
						info.getCallback().onLoad(count, current);
					}

					@Override
					public void onSuccess(File t) {
						// Renames, then reports, then drops the map entry. On failure the entry is
						// dropped before the callback runs, and the partial file is deleted
						// afterwards.
						file.renameTo(file_video);
						info.getCallback().onDownSuccess(file_video);
						downloadMap.remove(file_video.getName());
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						downloadMap.remove(file_video.getName());
						info.getCallback().onDownFailed();
						file.delete();
					}

					@Override
					public void onStart() {
						info.getCallback().onStart();
						super.onStart();
					}
				};
				HttpHandler<?> handler = fh.download(url, file.getAbsolutePath() , true, aj);
				info.setHandler(handler);
				// The key is "<fileName>.text", the same key getDownloadCourse builds.
				downloadMap.put(file_video.getName(), info);
			}
		}
		return null;
	}

	public static DownLoadInfo getDownloadCourse(String fileName) {

		return downloadMap.get(fileName + ".text");
	}

	public static String downloadVoice(String url, final DownloadCallBack callback) {
		if (url != null && url.length() > 0) {
			// The cache name is the last path segment; e.g. "a/b/c.amr" becomes "c.amr". No map
			// entry is kept, so this caller's callback cannot be swapped later.
			String name = url.substring(url.lastIndexOf("/") + 1, url.length());
			final File file = new File(CjdgApplacation.getAudioCache() + "/"
					+ name + "temp");
			final File file_voice = new File(CjdgApplacation.getAudioCache()
					+ "/" + name);
			if (file_voice.exists()) {
				return file_voice.getAbsolutePath();
			} else {
				FinalHttp fh = new FinalHttp();
				AjaxCallBack<File> aj = new AjaxCallBack<File>() {
					@Override
					public void onLoading(long count, long current) {
						callback.onLoad(count, current);
					}

					@Override
					public void onSuccess(File t) {
						file.renameTo(file_voice);
						callback.onDownSuccess(file_voice);
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						callback.onDownFailed();
						file.delete();
					}

					@Override
					public void onStart() {
						callback.onStart();
						super.onStart();
					}
				};
				fh.download(url, file.getAbsolutePath(), false, aj);
			}
		}
		return null;
	}

	public static void downloadImg(final Context context, String url,
			final DownloadCallBack callback) {
		if (url != null && url.length() > 0) {
			// Every "/0" is removed before the last segment is taken, and ':' and '?' become '_';
			// e.g. "x/pic?id=2/0" gives "pic_id=2.jpg". isImgExists repeats these steps, so the
			// two must change together.
			String s = url.replaceAll("/0", "");
			String name = s.substring(s.lastIndexOf("/") + 1, s.length());
			LogUtile.LogE("-------", name);
			name = name.replaceAll(":", "_").replaceAll("[?]", "_");
			LogUtile.LogE("-------", name);
			final File file_img = new File(CjdgApplacation.getPicCache() + "/"
					+ name + ".jpg");
			final File file_temp = new File(CjdgApplacation.getPicCache() + "/"
					+ name + ".temp");
			// onStart is called here, before the task runs, rather than by the download itself.
			callback.onStart();
			new TaskWriteToSDcard(url, file_img, file_temp, context, callback)
					.execute();
		}
	}

	public static boolean isImgExists(String url) {
		if (url != null && url.length() > 0) {
			String s = url.replaceAll("/0", "");
			String name = s.substring(s.lastIndexOf("/") + 1, s.length())
					.replaceAll(":", "_").replaceAll("[?]", "_");
			File file_img = new File(CjdgApplacation.getPicCache() + "/"
					+ name + ".jpg");
			if (file_img.exists()) {
				return true;
			}
		}
		return false;
	}
}
