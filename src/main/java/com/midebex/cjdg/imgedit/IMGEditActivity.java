/*
 * Image editor screen that responds to toolbar events by switching the edit view's mode, undoing
 * strokes, and clipping or rotating the image. On done, the rendered bitmap is passed to
 * TaskImgPic on the thread pool, and the path it reports is uploaded with QiNiuUpload. On a
 * successful upload the activity returns the resulting URL as a result extra, then stores copies
 * of the doodle paths and text stickers in LocalCanvasData under pathKey.
 */
package com.midebex.cjdg.imgedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.imgedit.core.IMGMode;
import com.midebex.cjdg.imgedit.core.IMGPath;
import com.midebex.cjdg.imgedit.core.IMGText;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图片编辑Activity
 */
public class IMGEditActivity extends IMGEditBaseActivity {

	public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
	public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

	/**
	 * Extra key under which the uploaded image URL is returned to the caller.
	 */
	public static String editFilePath = "editFilePath";

	private static final int MAX_WIDTH = 1024;
	private static final int MAX_HEIGHT = 1024;

	@Override
	public void onText(IMGText text) {
		// 贴图
		text.setSaveTime(System.currentTimeMillis());
		// The text goes into mListIMGText as well as onto the view as a sticker, because savePath
		// later copies that list.
		mImgView.mListIMGText.add(text);
		mImgView.addStickerText(text);
	}

	@Override
	public void onModeClick(IMGMode mode) {
		// Clicking the mode that is already active switches it off to NONE. Choosing CLIP calls
		// setOpDisplay(1), and after a clip is done or cancelled the display goes back to 0 unless
		// the view is still in CLIP.
		if (mImgView.getMode() == mode)
			mode = IMGMode.NONE;

		mImgView.setMode(mode);
		updateModeUI();
		if (mode == IMGMode.CLIP)
			setOpDisplay(1);
	}

	@Override
	public void onUndoClick() {
		// Undo acts only in DOODLE or MOSAIC mode; in any other mode the click does nothing.
		IMGMode mode = mImgView.getMode();
		// 涂鸦
		if (mode == IMGMode.DOODLE) {
			mImgView.undoDoodle();
		}
		// 马赛克
		else if (mode == IMGMode.MOSAIC) {
			mImgView.undoMosaic();
		}
	}

	@Override
	public void onCancelClick() {
		finish();
	}

	@Override
	public void onDoneClick() {
		Bitmap bitmap = mImgView.saveBitmap();
		// If saveBitmap returns null, the activity stays open and nothing is saved.
		if (bitmap != null) {
			saveImg(bitmap);
		}
	}

	private void saveImg(Bitmap bitmap) {
		loading_views.load(true);
		TaskImgPic task = new TaskImgPic(bitmap);
		task.setiResponseCallback(new IResponseCallback<String>() {
			@Override
			public void responseCallback(int stateCode, String content) {
				// A null content from the task ends the editor with RESULT_CANCELED. Otherwise the
				// content is treated as a local file path and uploaded.
				if (content != null)
					uploadQiniu(content.toString());
				else {
					loading_views.stop();
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			}
		});
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void uploadQiniu(String filePath) {
		QiNiuUpload.getInstance().upLoadFile(this, filePath, true, new UpCompletionHandler() {
			public void complete(String key, ResponseInfo info, JSONObject response) {
				// The loading view stops on both outcomes. On failure the editor stays open, and
				// the toast is posted through runOnUiThread.
				loading_views.stop();
				if (info.isOK()) {
					// The returned URL is the constant domain followed directly by the upload key.
					String pathurl = MyConst.QINIUREN_DOMIN + key;
					Intent intent = new Intent();
					intent.putExtra(editFilePath, pathurl);
					setResult(Activity.RESULT_OK, intent);
					finish();
					savePath();
				} else {
					IMGEditActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.toast(IMGEditActivity.this, R.string.photo_upload_failed);
						}
					});
				}
			}
		});
	}

	private void savePath() {

		List<IMGPath> pathList = new ArrayList<IMGPath>();
		List<IMGText> textList = new ArrayList<IMGText>();
		IMGPath imgPath;
		// Each doodle path and text sticker is copied field by field into a new IMGPath or
		// IMGText, so the stored lists do not hold the view's own objects.
		for (int i = 0; i < mImgView.mImage.mDoodles.size(); i++) {
			IMGPath p = mImgView.mImage.mDoodles.get(i);
			imgPath = new IMGPath();
			imgPath.setScY(p.getScY());
			imgPath.setScX(p.getScX());
			imgPath.setColor(p.getColor());
			imgPath.setMode(p.getMode());
			imgPath.setPath(p.getPath());
			imgPath.setWidth(p.getWidth());
			pathList.add(imgPath);
		}
		IMGText newText;
		for (int i = 0; i < mImgView.mListIMGText.size(); i++) {
			IMGText t = mImgView.mListIMGText.get(i);
			newText = new IMGText(t.getText(), t.getColor());
			newText.setSaveTime(t.saveTime);
			newText.setBottom(t.bottom);
			newText.setLeft(t.left);
			newText.setRight(t.right);
			newText.setTop(t.top);
			textList.add(newText);
		}

		LocalCanvasData.pathListMap.put(pathKey, pathList);
		LocalCanvasData.textListMap.put(pathKey, textList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pathKey = "";
	}

	@Override
	public void onCancelClipClick() {
		mImgView.cancelClip();
		setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
	}

	@Override
	public void onDoneClipClick() {
		mImgView.doClip();
		setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
	}

	@Override
	public void onResetClipClick() {
		mImgView.resetClip();
	}

	@Override
	public void onRotateClipClick() {
		mImgView.doRotate();
	}

	@Override
	public void onColorChanged(int checkedColor) {
		mImgView.setPenColor(checkedColor);
	}

	@Override
	public Bitmap getImgUrl() {
		return null;
	}

	@Override
	public void onCreated() {
	}

}
