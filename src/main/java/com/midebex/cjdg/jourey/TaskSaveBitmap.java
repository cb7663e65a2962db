/*
 * Takes a screenshot of the activity's window, minus the status bar, and saves it as a PNG file
 * off the UI thread. onPreExecute stores the capture in the shot field, and doInBackground then
 * reads that field, so the capture is always taken first, on the UI thread. The saved file, or
 * null if writing failed, is passed on only when the activity is an ActivityEvaluationResult.
 */
package com.midebex.cjdg.jourey;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TaskSaveBitmap extends AsyncTask<Void, Void, File> {

	BaseActivity act;
	Bitmap shot;

	public TaskSaveBitmap(BaseActivity act) {
		this.act = act;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before doInBackground, which is where the decor view's drawing
		// cache has to be read.
		shot = myShot();
	}

	@Override
	protected File doInBackground(Void... params) {
		File file = saveImage(shot);
		return file;
	}

	@Override
	protected void onPostExecute(File result) {
		super.onPostExecute(result);
		if (act instanceof ActivityEvaluationResult) {
			((ActivityEvaluationResult) act).onSaveBitmapBack(result);
		}

	}

	public Bitmap myShot() {
		// 获取windows中最顶层的view
		View view = act.getWindow().getDecorView();
		view.buildDrawingCache();

		// 获取状态栏高度
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// rect.top gives the status bar height; with Hight 1920 and a top of 72, the crop below
		// starts at y 72 and is 1848 pixels tall at the full Width.
		int statusBarHeights = rect.top;

		// 允许当前窗口保存缓存信息
		view.setDrawingCacheEnabled(true);

		// 去掉状态栏
		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
				statusBarHeights, act.Width, act.Hight - statusBarHeights);

		// 销毁缓存信息
		view.destroyDrawingCache();

		return bmp;
	}

	public static File saveImage(Bitmap bmp) {
		File appDir = UtileUse.getPicFile();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(appDir);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			return appDir;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// This is reached only when an exception was caught, so callers get null whenever the file
		// could not be written.
		return null;
	}

}
