package com.midebex.cjdg.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.midebex.cjdg.applacation.CjdgApplacation;

import java.io.File;

/**
 * Short messages on screen (one toast at a time: a new one replaces the one showing), and the
 * files that pictures are taken into.
 */
public class ToastUtil {

	private static Toast toast;

	public static void toast(Context context, String msg) {
		show(context, msg, Gravity.NO_GRAVITY);
	}

	public static void toast(Context context, int resId) {
		if (context != null) {
			toast(context, context.getString(resId));
		}
	}

	public static void toastCenter(Context context, String msg) {
		show(context, msg, Gravity.CENTER);
	}

	private static void show(Context context, String msg, int gravity) {
		if (context == null || msg == null) {
			return;
		}
		toastCancle();
		toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		if (gravity != Gravity.NO_GRAVITY) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.show();
	}

	/** Hides the toast that is showing, if any. */
	public static void toastCancle() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	/** The size of the file in bytes, 0 when it does not exist. */
	public static long getFileSizes(File file) {
		return file != null && file.exists() ? file.length() : 0;
	}

	/** A new file for a photo, in the app's photo folder. */
	public static File getPicFile() {
		File dir = new File(CjdgApplacation.getPhotos());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}
}
