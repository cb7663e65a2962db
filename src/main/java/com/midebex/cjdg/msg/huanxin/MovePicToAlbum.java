/*
 * Copies a picture file into the album on a background thread, then reports on the main thread.
 * doInBackground returns the new file, or null on failure. onPostExecute re-enables the button,
 * asks the media scanner to index the file and shows a toast.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a chat picture into the photo album and tells the user; the save button works again
 * afterwards.
 */
public class MovePicToAlbum extends AsyncTask<Void, Void, File> {
	private final ActivityShowHuanXinImageList activity;
	private final String filePath;
	private final View button;

	public MovePicToAlbum(ActivityShowHuanXinImageList activity, String filePath, View button) {
		this.activity = activity;
		this.filePath = filePath;
		this.button = button;
	}

	@Override
	protected File doInBackground(Void... voids) {
		File target = UtileUse.getPicFileAlbum();
		try (InputStream in = new FileInputStream(filePath); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the file, which ends the loop; each pass writes only
			// the n bytes just read into the 8 KB buffer.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return target;
		} catch (Exception e) {
			// Any failure removes the half-written copy and yields null, which onPostExecute
			// reports as a failure.
			target.delete();
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		super.onPostExecute(file);
		// Done for success and failure alike, so the button is usable again either way.
		button.setClickable(true);
		if (file != null) {
			activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			ToastUtil.toast(activity, "已保存到相册：" + file.getAbsolutePath());
		} else {
			ToastUtil.toast(activity, "保存失败");
		}
	}
}
