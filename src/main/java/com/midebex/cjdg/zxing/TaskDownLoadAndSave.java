/*
 * Downloads one image on a background thread, copies it into the app's album file, asks the media
 * scanner to index it, and resolves a content URI for it. The URI is then handed, with the
 * caller's length and pos, to ShareUtile.saveImgBack on the main thread. Any failure leaves the
 * URI null, and saveImgBack is still called with that null. getImageContentUri first looks the
 * path up in MediaStore and adds a row only when none is found.
 */
package com.midebex.cjdg.zxing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.UtileUse;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TaskDownLoadAndSave extends BaseAsycTask<Void, Void, Uri> {
	ShareUtile share;
	String img;
	MyActivity act;
	int length;
	int pos;
	SaveAndShareCallBack callBack;

	public TaskDownLoadAndSave(ShareUtile share, MyActivity act, String img, int length, int pos, SaveAndShareCallBack callBack) {
		this.share = share;
		this.img = img;
		this.act = act;
		this.length = length;
		this.callBack = callBack;
		this.pos = pos;
	}

	@Override
	protected Uri doInBackground(Void... params) {
		Uri uri = null;
		try {
			// Glide's download future blocks in get(), which works here only because
			// doInBackground runs off the main thread. The two size arguments are fixed values.
			File downloadFile = Glide.with(act).load(img)
					.downloadOnly(-1717986944, -1717986944)
					.get();
			
			File file = UtileUse.getPicFileAlbum();
			// The media scan and URI lookup run only after a successful copy. A failed copy
			// returns null.
			if (copyFile(downloadFile.getAbsolutePath(), file.getAbsolutePath())) {
				insertImageToSystem(act, file.getAbsolutePath());
				uri = getImageContentUri(act, file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;

	}

	@Override
	protected void onPostExecute(Uri result) {
		super.onPostExecute(result);
		// Runs on the main thread even when result is null, so saveImgBack receives every outcome.
		share.saveImgBack(act, length, result, pos, callBack);

	}

	// ==============================
	// 复制
	// ==============================

	public boolean copyFile(String oldPath, String newPath) {

		FileInputStream inStream = null;
		FileOutputStream fs = null;
		try {

			inStream = new FileInputStream(oldPath); // 读入原文件

			fs = new FileOutputStream(newPath);

			// The copy moves at most 1024 bytes per read. A 2500-byte file takes reads of 1024,
			// 1024 and 452 bytes, then read returns -1.
			byte[] buffer = new byte[1024];

			int byteread;

			while ((byteread = inStream.read(buffer)) != -1) {

				fs.write(buffer, 0, byteread);

			}

			inStream.close();

			fs.flush();
			fs.close();
			return true;

		} catch (Exception e) {

			e.printStackTrace();
			// Any I/O error gives false, and the finally block still closes whichever streams were
			// opened.
			return false;
		} finally {
			try {
				if (inStream != null) inStream.close();
			} catch (Exception e) {
			}
			try {
				if (fs != null) fs.close();
			} catch (Exception e) {
			}
		}
	}

	private static void insertImageToSystem(Context context, String imagePath) {
		// The scan is asynchronous and has no callback, so the lookup that follows may not see the
		// row yet. In that case getImageContentUri adds the row itself.
		MediaScannerConnection.scanFile(context, new String[] { imagePath }, null, null);
	}

	public static Uri getImageContentUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		// Finds the media row whose DATA column equals the file's absolute path and asks only for
		// its _ID.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filePath }, null);
		Uri uri = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
				// The media id only marks that a row exists, because the found case below replaces
				// this URI.
				uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
			}
			cursor.close();
		}
		if (uri == null) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filePath);
			// With no row found, a new media row is added for the path and its URI is returned.
			// That URI can be null if the insert fails.
			return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			// A found row returns a FileProvider URI under the package name plus ".fileprovider"
			// in place of the media URI.
			uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", new File(filePath));
		}
		return uri;
	}
}
