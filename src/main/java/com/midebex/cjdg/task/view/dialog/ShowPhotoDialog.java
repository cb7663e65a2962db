/*
 * Builds a bottom-anchored dialog of three text rows in code. On a tap it starts the camera or the
 * photo selector for a result through the given Activity, then closes.
 */
package com.midebex.cjdg.task.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.UtileUse;

import java.io.File;

/**
 * Asks where a picture comes from: the camera writes it into the given file (result 10002), the
 * album opens the photo selector for up to maxNum pictures (result 10003, "photos" list).
 */
public class ShowPhotoDialog extends Dialog implements View.OnClickListener {

	public static final int TAKE_PHOTO = 10002;
	public static final int CHOOSE_PHOTO = 10003;

	private final File file;
	private final Activity act;
	private final int maxNum;
	private final TextView camera, album, cancel;

	public ShowPhotoDialog(int theme, File file, Activity act, int maxNum) {
		super(act, theme);
		this.file = file;
		this.act = act;
		this.maxNum = maxNum;
		LinearLayout root = new LinearLayout(act);
		root.setOrientation(LinearLayout.VERTICAL);
		camera = addItem(root, "拍照");
		album = addItem(root, "从相册选择");
		cancel = addItem(root, "取消");
		setContentView(root);
		// getWindow() can return null, so gravity is set only when a window exists.
		if (getWindow() != null) {
			getWindow().setGravity(Gravity.BOTTOM);
		}
	}

	private TextView addItem(LinearLayout root, String text) {
		TextView item = new TextView(getContext());
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		// 14 dp is turned into pixels so the rows keep the same touch size across screen
		// densities.
		int pad = UtileUse.dip2px(getContext(), 14);
		item.setPadding(pad, pad, pad, pad);
		item.setOnClickListener(this);
		root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return item;
	}

	@Override
	public void onClick(View v) {
		if (v == camera) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With no file the camera gets no output URI, so no picture is written into a file of
			// this dialog's choosing.
			if (file != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(act, file));
				// Lets the camera app write to the content URI it was handed.
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			// The result arrives in the Activity's onActivityResult, not in this dialog.
			act.startActivityForResult(intent, TAKE_PHOTO);
		} else if (v == album) {
			Intent intent = new Intent(act, PhotoSelectorActivity.class);
			intent.putExtra(PhotoSelectorActivity.KEY_MAX, maxNum);
			act.startActivityForResult(intent, CHOOSE_PHOTO);
		}
		// Every tap closes the dialog, which is all the cancel row does.
		dismiss();
	}
}
