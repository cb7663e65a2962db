package com.midebex.cjdg.task;

import android.app.Activity;

import java.io.File;

/** The picture source dialog under the name one caller imports: {@link com.midebex.cjdg.task.view.dialog.ShowPhotoDialog}. */
public class ShowPhotoDialog extends com.midebex.cjdg.task.view.dialog.ShowPhotoDialog {

	public ShowPhotoDialog(int theme, File file, Activity act, int maxNum) {
		super(theme, file, act, maxNum);
	}
}
