/*
 * Reports screenshots by watching the internal and external picture collections of the MediaStore.
 * startListen registers one observer per collection, and each change runs handleChange on the main
 * thread. handleChange reads the newest row and passes its path to the listener when isScreenShot
 * accepts it and it differs from the last reported path. stopListen unregisters both observers,
 * after which startListen can register again.
 */
package com.midebex.cjdg.applacation;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the phone's picture store while started and reports each new picture whose path looks
 * like a screenshot (taken within the last few seconds).
 */
public class ScreenShotListenManager {

	public interface OnScreenShotListener {
		void onShot(String imagePath);
	}

	private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
			"screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
			"screen-cap", "screen cap", "截屏"};
	/**
	 * A picture counts only if its added time is within 10 seconds of now, on either side.
	 */
	private static final long RECENT_MS = 10 * 1000;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnScreenShotListener listener;
	private ContentObserver internalObserver, externalObserver;
	private String lastPath;

	private ScreenShotListenManager(Context context) {
		// The application context is kept where there is one, so a caller's activity is not held.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static ScreenShotListenManager newInstance(Context context) {
		return new ScreenShotListenManager(context);
	}

	public void setListener(OnScreenShotListener listener) {
		this.listener = listener;
	}

	public void startListen() {
		// A second start while listening does nothing; the external observer's presence stands for
		// both.
		if (externalObserver != null) {
			return;
		}
		internalObserver = new Observer(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		externalObserver = new Observer(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true,
				internalObserver);
		context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
				externalObserver);
	}

	public void stopListen() {
		if (internalObserver != null) {
			context.getContentResolver().unregisterContentObserver(internalObserver);
			internalObserver = null;
		}
		if (externalObserver != null) {
			context.getContentResolver().unregisterContentObserver(externalObserver);
			externalObserver = null;
		}
	}

	/** Looks at the newest picture of uri and reports it when it is a fresh screenshot. */
	void handleChange(Uri uri) {
		try (Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED}, null,
				null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			String path = cursor.getString(0);
			// DATE_ADDED is in seconds, so multiplying by 1000 gives milliseconds to compare with
			// the clock.
			long added = cursor.getLong(1) * 1000;
			// Repeated changes that still show the same newest picture report it only once,
			// because its path matches lastPath.
			if (path != null && isScreenShot(path, added) && !path.equals(lastPath)) {
				lastPath = path;
				if (listener != null) {
					listener.onShot(path);
				}
			}
		} catch (SecurityException e) {
			// no permission to read pictures: nothing to report
		}
	}

	static boolean isScreenShot(String path, long addedMillis) {
		if (Math.abs(System.currentTimeMillis() - addedMillis) > RECENT_MS) {
			return false;
		}
		// Matching ignores case, so a folder named "Screenshots" matches "screenshot".
		String lower = path.toLowerCase(Locale.getDefault());
		for (String keyword : KEYWORDS) {
			if (lower.contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	private class Observer extends ContentObserver {
		private final Uri uri;

		Observer(Uri uri) {
			// Giving the observer the main-thread handler makes onChange, and so the query, run on
			// the main thread.
			super(handler);
			this.uri = uri;
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			handleChange(uri);
		}
	}
}
