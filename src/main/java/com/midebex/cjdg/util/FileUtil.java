package com.midebex.cjdg.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.PhotoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Camera photos, saved pictures, screenshots and videos of the app. */
public class FileUtil {

	/** The request code of takePhoto; the result's picture is at getPhofile(). */
	public static final int REQUEST_TAKE_PHOTO = 10002;

	private static String phofile;
	private static String filename;

	/** Where the last photo taken with takePhoto is. */
	public static String getPhofile() {
		return phofile;
	}

	/** The file the last savePic wrote. */
	public static String getFilename() {
		return filename;
	}

	/** A new file for a camera picture in the photo folder. */
	public static File getPicFile() {
		File dir = new File(CjdgApplacation.getPhotos());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	/** Opens the camera for a picture into a new file (request code 10002). */
	public static void takePhoto(Context context) {
		File file = getPicFile();
		phofile = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(context, file));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		((Activity) context).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/** The screen as a picture. */
	public static Bitmap takeScreenShot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Saves bitmap as a JPEG in the photo folder; getFilename() then names it. */
	public static boolean savePic(Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		File file = getPicFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			filename = file.getAbsolutePath();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Adds a downloaded video to the phone's gallery. */
	public static void saveVideoLocal(Context context, File file) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}

	public static void saveVideoLocal(Context context, String path) {
		saveVideoLocal(context, new File(path));
	}

	/** The phone's videos, newest first. */
	public static List<PhotoModel> getVideos(Context context) {
		List<PhotoModel> list = new ArrayList<>();
		try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
			while (c != null && c.moveToNext()) {
				list.add(new PhotoModel(c.getString(0)));
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return list;
	}
}
