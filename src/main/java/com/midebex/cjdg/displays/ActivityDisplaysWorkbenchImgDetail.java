/*
 * Full-screen editor where up to five label stickers are placed on a photo and the result is
 * saved. initView reads the img_url and pic_url extras, sizes the edit view to 0.7 of Hight by the
 * full Width and loads img_url through BitmapManager; once the bitmap is available, showView puts
 * it from the cache into the edit view's background. While pic_url is set, labels cannot be added
 * until a reset clears it. Finishing snapshots the edit view's drawing cache and hands it with the
 * rotation to TaskPicSave. On success callResPonse returns the saved path with result code 20 and
 * closes the screen.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.display.ActivityDisPlayDetail;
import com.midebex.cjdg.display.edit.PhotoSortrView;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.lang.ref.WeakReference;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.bitmap.core.DisplayCallBack;

public class ActivityDisplaysWorkbenchImgDetail extends BaseActivity implements IResponse {
	@ViewInject(id = R.id.img_edit_view)
	PhotoSortrView img_edit_view;

	@ViewInject(id = R.id.reset_label)
	TextView reset_label;

	@ViewInject(id = R.id.add_label)
	TextView add_label;
	@ViewInject(id = R.id.cancel)
	TextView cancel;

	@ViewInject(id = R.id.finsh)
	TextView finsh;
	@ViewInject(id = R.id.display_img)
	ImageView display_img;
	@ViewInject(id = R.id.img_progress)
	ProgressBar progressBar;

	/**
	 * An add attempt at five labels shows a toast instead of adding a sixth.
	 */
	private static final int LABEL_MAX = 5;
	private final int labelDrawable = R.drawable.bg_displays_label_edit;
	/**
	 * Set by every add attempt while no saved image is shown, and cleared when a reset finds no
	 * labels left.
	 */
	private boolean hasEdit = false;
	private String img_url;
	/**
	 * Comes from the pic_url extra; while non-null it blocks addLabel, and the first reset sets it
	 * to null.
	 */
	private String save_img;

	/**
	 * Passed to TaskPicSave with the snapshot; in this class it is only ever set to 0.
	 */
	private float roatation = 0;

	@Override
	public void setContent() {
		ViewUtile.fullscreen(this);
		setContentView(R.layout.activity_displays_workbenchimg_detail);
	}

	@Override
	public void initView() {
		img_url = getIntent().getStringExtra("img_url");
		save_img = getIntent().getStringExtra("pic_url");

		reset_label.setOnClickListener(this);
		add_label.setOnClickListener(this);
		cancel.setOnClickListener(this);
		finsh.setOnClickListener(this);
		// The edit view is sized before the image load starts.
		img_edit_view.getLayoutParams().height = (int) (Hight * 0.7);
		img_edit_view.getLayoutParams().width = Width;
		if (img_url != null) {
			loadBitmap(img_url);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == reset_label) {
			resetImg();
		} else if (v == add_label) {
			addLabel();
		} else if (v == finsh) {
			saveImg();
		} else if (v == cancel) {
			finish();
		}
	}

	private void addLabel() {
		if (save_img == null) {
			hasEdit = true;
			// If useRemove(true) returns true, the call ends before any label is added, with
			// hasEdit already set.
			if (img_edit_view.useRemove(true)) {
				return;
			}
			if (img_edit_view.getLabelCount() < LABEL_MAX) {
				img_edit_view.addNewPic(labelDrawable, true);
			} else {
				ToastUtil.toast(this, getContent(R.string.must_add_5));
			}
		} else
			ToastUtil.toast(mcontext, getContent(R.string.please_reset_image));
	}

	/**
	 * A reset works in two stages: while a saved image is shown, it restores img_url's bitmap and
	 * clears save_img; after that, each call goes to removeLabel, and once getLabelCount reports 0
	 * the scale and rotation are reset.
	 */
	private void resetImg() {
		if (save_img != null) {
			showView(img_url);
			save_img = null;
		} else {
			if (hasEdit) {
				img_edit_view.removeLabel();
			}
			if (img_edit_view.getLabelCount() == 0) {
				hasEdit = false;
				resetImgEditView();

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Dropping the drawing cache on resume makes the next getDrawingCache in getScreenShot
		// build a new snapshot.
		img_edit_view.destroyDrawingCache();
	}

	private void resetImgEditView() {
		img_edit_view.setVisibility(View.GONE);
		img_edit_view.setVisibility(View.VISIBLE);
		img_edit_view.setScaleX(1);
		img_edit_view.setScaleY(1);
		roatation = 0;
		img_edit_view.setRotation(roatation);
	}

	public void showView(String picUrl2) {
		progressBar.setVisibility(View.GONE);
		img_edit_view.setVisibility(View.VISIBLE);
		img_edit_view.setScaleX(1);
		img_edit_view.setScaleY(1);
		// The bitmap is read from the cache by URL, not downloaded, so this relies on loadBitmap
		// having put it there first.
		WeakReference<Bitmap> weakReference = new WeakReference<Bitmap>(BitmapManager.getZoomFinalBitmap(mcontext)
				.getBitmapFromCache(picUrl2));
		img_edit_view.setBackgroundDrawable(new BitmapDrawable(weakReference.get()));
	}

	private void loadBitmap(String url) {
		// The progress bar shows when a download starts; both the local-cache path and the
		// finished download go to showView, which hides it.
		BitmapManager.getZoomFinalBitmap(mcontext).display(display_img, img_url, new DisplayCallBack() {
			@Override
			public void onStartDownLoad() {
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadLoacalBitmap() {
				showView(img_url);
			}

			@Override
			public void onBitmapCompate() {
				showView(img_url);
			}
		});
	}

	/**
	 * Invalidating before enabling the drawing cache makes the snapshot include the current labels
	 * and background.
	 */
	private WeakReference<Bitmap> getScreenShot() {
		img_edit_view.invalidate();
		img_edit_view.setDrawingCacheEnabled(true);
		return new WeakReference<Bitmap>(img_edit_view.getDrawingCache());
	}

	private void saveImg() {
		loading_views.load(true);
		// The loading view started here is not stopped in callResPonse; on success the screen
		// finishes.
		TaskPicSave taskCut = new TaskPicSave(getScreenShot(), roatation);
		taskCut.setiResponse(this);
		taskCut.execute();
	}

	@Override
	public void callResPonse(Object result) {
		// On success the result's string form goes back as pic_url with needRplaceImg set to true;
		// a null result only shows the failure toast, and the screen stays open.
		if (result != null) {
			ToastUtil.toast(mcontext, getContent(R.string.photo_save_success));
			Intent intent = new Intent(this, ActivityDisPlayDetail.class);
			intent.putExtra("needRplaceImg", true);
			intent.putExtra("pic_url", result.toString());
			setResult(20, intent);
			finish();
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.photo_save_failed));
		}
	}
}
