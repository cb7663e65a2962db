/*
 * Shows one photo on a PhotoSortrView and lets the user stamp up to nine "right" and nine "wrong"
 * label images on it, then rotate, zoom and save the result. initView loads the image through
 * BitmapManager. Once the image is loaded, showView takes the bitmap from the same cache and sets
 * it as the view's background. onClick handles the reset, rotate and add-label buttons, and
 * hasEdit and isSave track progress. Submitting or leaving with unsaved edits opens a confirm
 * dialog. saveImg then hands a drawing-cache snapshot and the accumulated rotation to
 * TaskSaveBitmap, and onSaveBitmapBack passes a non-null saved path back to the caller.
 */
package com.midebex.cjdg.display.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.display.ActivityDisPlayDetail;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.lang.ref.WeakReference;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.bitmap.core.DisplayCallBack;

public class ActivityPhotoSortr extends BaseActivity {
	@ViewInject(id = R.id.add_img_linear)
	LinearLayout add_img_linear;
	@ViewInject(id = R.id.bg_view)
	PhotoSortrView photoSorter;
	@ViewInject(id = R.id.display_img)
	ImageView display_img;

	@ViewInject(click = "onClick", id = R.id.reset_tv)
	TextView reset_tv;
	@ViewInject(click = "onClick", id = R.id.rotat_tv)
	TextView rotat_tv;
	@ViewInject(click = "onClick", id = R.id.right_tv)
	TextView right_tv;
	@ViewInject(click = "onClick", id = R.id.wrong_tv)
	TextView wrong_tv;
	@ViewInject(id = R.id.catch_rel)
	RelativeLayout catch_rel;

	@ViewInject(id = R.id.img_progress)
	ProgressBar img_progress;

	/**
	 * Nine drawables of each kind, used in order; right_pos and wrong_pos hold the index of the
	 * last one added.
	 */
	int[] right_img = { R.drawable.right1, R.drawable.right2, R.drawable.right3,
			R.drawable.right4, R.drawable.right5, R.drawable.right6,
			R.drawable.right7, R.drawable.right8, R.drawable.right9 };
	int[] wrong_img = { R.drawable.wrong1, R.drawable.wrong2, R.drawable.wrong3,
			R.drawable.wrong4, R.drawable.wrong5, R.drawable.wrong6,
			R.drawable.wrong7, R.drawable.wrong8, R.drawable.wrong9 };

	/**
	 * -1 means none added yet. The index is incremented before use, so the first add takes index
	 * 0, and reset sets it back to -1.
	 */
	int right_pos = -1;
	int wrong_pos = -1;

	/**
	 * hasEdit becomes true when a label button is pressed, which makes back open the save dialog.
	 * isSave is set once saving starts, so a later back press just leaves.
	 */
	boolean hasEdit = false;
	boolean isSave = false;

	/**
	 * When save_img is present it is shown instead of img_url, and label buttons refuse to work
	 * until reset switches back to img_url.
	 */
	String img_url, save_img;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_display_sortview);
	}

	@Override
	public void initView() {
		setTitle(R.string.photo_editing);
		img_url = getIntent().getStringExtra("img_url");
		save_img = getIntent().getStringExtra("save_img");
		if (img_url != null) {
			if (save_img == null) {
				// Both completion callbacks, fresh download or local load, end in showView, which
				// reads the bitmap from the cache keyed by img_url.
				BitmapManager
						.getFinalBitmap(mcontext)
						.display(display_img, img_url, new DisplayCallBack() {

							@Override
							public void onStartDownLoad() {
								img_progress.setVisibility(View.VISIBLE);
							}

							@Override
							public void onBitmapCompate() {
								showView(img_url);
								ToastUtil.toast(mcontext,
										getContent(R.string.the_icon_pull_up_can_delete));
							}

							@Override
							public void onLoadLoacalBitmap() {
								showView(img_url);
								ToastUtil.toast(mcontext,
										getContent(R.string.the_icon_pull_up_can_delete));
							}
						});
			} else
				showView(save_img);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, getContent(R.string.submit)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 1 matches the single item added in onCreateOptionsMenu.
		if (1 == item.getItemId()) {
			submit();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The argument is the cache key. Setting the background also stores it in
	 * PhotoSortrView.bg_draw, which onMeasure uses to fit the view to the image's aspect ratio.
	 */
	public void showView(String img_url) {
		img_progress.setVisibility(View.GONE);
		photoSorter.setVisibility(View.VISIBLE);
		add_img_linear.setVisibility(View.VISIBLE);
		photoSorter.setScaleX(1f);
		photoSorter.setScaleY(1f);
		WeakReference<Bitmap> weakbitmap = new WeakReference<Bitmap>(
				BitmapManager.getFinalBitmap(mcontext).getBitmapFromCache(
						img_url));
		photoSorter.setBackgroundDrawable(new BitmapDrawable(weakbitmap.get()));
	}

	double nLenStart = 0;
	float roatation = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset_tv:
			// Resetting while a saved image is shown only swaps back to the original and breaks
			// out, so labels and rotation are left as they are.
			if (save_img != null) {
				showView(img_url);
				save_img = null;
				break;
			}
			// Labels and both counters are cleared only if something was added since the last
			// reset.
			if (hasEdit) {
				photoSorter.clear();
				right_pos = -1;
				wrong_pos = -1;
				hasEdit = false;
			}
			photoSorter.setVisibility(View.GONE);
			photoSorter.setVisibility(View.VISIBLE);
			photoSorter.setScaleX(1f);
			photoSorter.setScaleY(1f);
			roatation = 0f;
			photoSorter.setRotation(roatation);
			break;
		case R.id.rotat_tv:
			// The angle is not wrapped: four taps give 360 and a fifth gives 450. The value is
			// later passed to TaskSaveBitmap.
			roatation += 90f;
			photoSorter.setRotation(roatation);
			break;
		case R.id.right_tv:
			if (save_img != null) {
				ToastUtil.toast(mcontext, getContent(R.string.reset_photo_first));
				break;
			}
			hasEdit = true;
			// A label previously dragged off the top is reused first. A new drawable is consumed
			// only when none is waiting. After nine adds right_pos is 8, so a tenth tap makes it
			// 9, which fails the length check and shows a toast instead.
			if (!photoSorter.useRemove(true)) {
				right_pos++;
				if (right_pos < right_img.length)
					photoSorter.addNewPic(right_img[right_pos], true);
				else
					Toast.makeText(getApplicationContext(),
							getContent(R.string.add_up_to), Toast.LENGTH_SHORT)
							.show();
			}
			break;
		case R.id.wrong_tv:
			if (save_img != null) {
				ToastUtil.toast(mcontext, "请先重置图片");
				break;
			}
			hasEdit = true;
			if (!photoSorter.useRemove(false)) {
				wrong_pos++;
				if (wrong_pos < wrong_img.length)
					photoSorter.addNewPic(wrong_img[wrong_pos], false);
				else
					Toast.makeText(mcontext, "最多添加9个", Toast.LENGTH_SHORT)
							.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// With unsaved edits, back opens the confirm dialog rather than closing the screen.
		if (hasEdit && !isSave)
			submit();
		else
			super.onBackPressed();

	}

	/**
	 * 保存确认
	 */
	public void submit() {
		new ConfirmDialog(mcontext,
				getContent(R.string.is_save_editing_content), true,
				new DialogClickImp() {

					@Override
					public void onBtClick(int v) {
						// CANCLE_CLICK leaves without saving and BT_CLICK saves.
						if (v == ConfirmDialog.CANCLE_CLICK) {
							finish();
						} else if (v == ConfirmDialog.BT_CLICK) {
							saveImg();
						}
					}
				});

	}

	private void saveImg() {
		// isSave is set before the task starts, so a back press during or after saving skips the
		// dialog.
		loading_views.load(true);
		isSave = true;
		// The snapshot of the view and the rotation are passed separately to TaskSaveBitmap.
		new TaskSaveBitmap(getCatche(), ActivityPhotoSortr.this, roatation)
				.execute();
	}

	public void onSaveBitmapBack(String img_url) {
		loading_views.stop();
		if (img_url != null) {
			ToastUtil.toast(mcontext, getContent(R.string.photo_save_success));
			Intent intent = new Intent(this, ActivityDisPlayDetail.class);
			intent.putExtra("needRplaceImg", true);
			intent.putExtra("pic_url", img_url);
			// Result code 20 carries needRplaceImg and the new pic_url for the calling screen.
			setResult(20, intent);
			finish();
		} else
			ToastUtil.toast(mcontext, getContent(R.string.photo_save_failed));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drops any old snapshot so the next getCatche builds a fresh one from the current labels.
		photoSorter.destroyDrawingCache();
	}

	public WeakReference<Bitmap> getCatche() {
		// The view is invalidated and the cache enabled before getDrawingCache, so the bitmap
		// reflects the current background and labels.
		photoSorter.invalidate();
		photoSorter.setDrawingCacheEnabled(true);
		WeakReference<Bitmap> bitmap = new WeakReference<Bitmap>(
				photoSorter.getDrawingCache());
		return bitmap;
	}
}
