package com.midebex.cjdg.util;

import android.content.Context;

import com.midebex.cjdg.applacation.CjdgApplacation;

import java.io.File;
import java.math.BigDecimal;

/** Sizes of the app's cache folders, and clearing them. */
public class FileSizeUtil {

	/** Bytes in the folder and all below it. */
	public static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += getFolderSize(f);
			}
		}
		return size;
	}

	/** Bytes in the app's storage folder (CjdgApplacation.rootPath) and its external cache. */
	public static long getTotalCacheSize(Context context) {
		long size = getFolderSize(new File(CjdgApplacation.rootPath));
		if (context.getExternalCacheDir() != null) {
			size += getFolderSize(context.getExternalCacheDir());
		}
		return size;
	}

	/** Deletes file, or everything in the folder, the folder included. */
	public static void deleteAllFiles(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteAllFiles(f);
			}
		}
		file.delete();
	}

	/** 500 gives "500.0Byte(s)", 1536 gives "1.50KB", then MB, GB, TB with two decimals. */
	public static String getFormatSize(double size) {
		String[] units = {"KB", "MB", "GB", "TB"};
		double value = size / 1024;
		if (value < 1) {
			return size + "Byte(s)";
		}
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}
}
