package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.midebex.cjdg.BaseActivity;

/**
 * Picks a video for the chat from the phone's videos; the chosen one's path ("path") and duration in
 * milliseconds ("dur") go back to the caller.
 */
public class ImageGridActivity extends BaseActivity {
	private static final int REQUEST_VIDEO = 1;

	@Override
	public void setContent() {
	}

	@Override
	public void initView() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_VIDEO) {
			Cursor cursor = resultCode != RESULT_OK ? null : getContentResolver().query(data.getData(),
					new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					data.putExtra("path", cursor.getString(0)).putExtra("dur", cursor.getInt(1));
				}
				cursor.close();
			}
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
	}
}
