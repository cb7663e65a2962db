/*
 * Saves a bitmap, rotated by the given angle, into the application's photos location through
 * UtileUse.saveMyBitmap, and returns the saved file's absolute path as its result, or null when
 * saving fails.
 */
package com.midebex.cjdg.displays;

import android.graphics.Bitmap;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class TaskPicSave extends BaseTask {
	
	private WeakReference<Bitmap> bitmap;
	private float roatation;
	
	public TaskPicSave(WeakReference<Bitmap> bitmap, float roatation) {
		this.bitmap = bitmap;
		this.roatation = roatation;
	}

	@Override
	public Object getResult() {
		// The int and long are added as numbers before the string joins them. For example, a draw
		// of 501 with a clock of 1000 gives "1501.taxt".
		String fileName = ((int)(Math.random() * 1000 + 1)) + System.currentTimeMillis() + ".taxt";
		File file = null;
		try {
			file = UtileUse.saveMyBitmap(fileName, bitmap.get(), CjdgApplacation.getPhotos(), roatation);
		} catch (IOException e) {
		}
		// An IOException leaves file null, so a failed save yields null instead of a path.
		if(file == null ) return null;
		return file.getAbsolutePath();
	}
	
}
