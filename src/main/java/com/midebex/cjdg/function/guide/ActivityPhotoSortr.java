/*
 * Lets the user mark up a picture. It shows the image from the img_url extra, downloaded through
 * the FinalBitmap cache, or from the save_img extra. On a PhotoSortrView it adds up to nine check
 * and nine cross markers and rotates in 90-degree steps. Saving snapshots the view and hands it
 * with the rotation to TaskSaveBitmap; onSaveBitmapBack returns the saved path with result code
 * 20. hasEdit and isSave decide whether leaving asks to save, and a shown save_img blocks marking
 * until reset.
 */
package com.midebex.cjdg.function.guide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.function.guide.view.PhotoSortrView;
import com.midebex.cjdg.task.ToastUtil;

import java.lang.ref.WeakReference;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.bitmap.core.DisplayCallBack;

public class ActivityPhotoSortr extends MyActivity implements View.OnClickListener {

	@ViewInject(id = R.id.bg_view)
	PhotoSortrView photoSorter;

	@ViewInject(id = R.id.display_img)
	ImageView display_img;

	@ViewInject(id = R.id.img_progress)
	ProgressBar img_progress;

	@ViewInject(id = R.id.add_img_linear)
	LinearLayout add_img_linear;
	@ViewInject(id = R.id.catch_rel)
	RelativeLayout catch_rel;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.wrong_tv, click = "onClick")
	TextView wrong_tv;

	@ViewInject(id = R.id.right_tv, click = "onClick")
	TextView right_tv;
	
	@ViewInject(id = R.id.reset_tv, click = "onClick")
	TextView reset_tv;
	
	@ViewInject(id = R.id.rotat_tv, click = "onClick")
	TextView rotat_tv;

	String img_url;
	String save_img;

	/**
	 * Markers are used in array order: right_pos picks the next entry, and nine entries cap how
	 * many can be added.
	 */
	int[] right_img = new int[] { R.drawable.right1, R.drawable.right2,
			R.drawable.right3, R.drawable.right4, R.drawable.right5,
			R.drawable.right6, R.drawable.right7, R.drawable.right8,
			R.drawable.right9 };
	
	int[] wrong_img = new int[] { R.drawable.wrong1, R.drawable.wrong2,
			R.drawable.wrong3, R.drawable.wrong4, R.drawable.wrong5,
			R.drawable.wrong6, R.drawable.wrong7, R.drawable.wrong8,
			R.drawable.wrong9 };

	/**
	 * -1 means no marker yet; the counter is incremented before use, so the first add takes index
	 * 0.
	 */
	int right_pos = -1;
	int wrong_pos = -1;

	boolean hasEdit = false;
	boolean isSave = false;

	double nLenStart = 0;
	/**
	 * Grows by 90 on each rotate tap and is never wrapped; four taps give 360. It is passed to
	 * TaskSaveBitmap.
	 */
	float roatation = 0;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_sortview);
		title = "图片编辑";
	}

	@Override
	public void initView() {
		img_url = getIntent().getStringExtra("img_url");
		save_img = getIntent().getStringExtra("save_img");

		showRight();

		// Nothing is shown without img_url. A present save_img is shown directly with no download.
		if (img_url != null) {
			if (save_img == null) {
				// Both the local and the finished-download callbacks call showView, which reads
				// the bitmap back from this same cache under img_url.
				BitmapManager.getFinalBitmap(mcontext).display(display_img,
						img_url, new DisplayCallBack() {
							@Override
							public void onStartDownLoad() {
								img_progress.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadLoacalBitmap() {
								showView(img_url);
								
								ToastUtil.toast(mcontext, "上拉添加的标识图可以删除");
							}

							@Override
							public void onBitmapCompate() {
								showView(img_url);
								ToastUtil.toast(mcontext, "上拉添加的标识图可以删除");
							}
						});
			} else {
				showView(save_img);
			}
		}
	}

	public void showView(String url) {
		img_progress.setVisibility(View.GONE);
		photoSorter.setVisibility(View.VISIBLE);
		add_img_linear.setVisibility(View.VISIBLE);

		photoSorter.setScaleX(1);
		photoSorter.setScaleY(1);
		// The bitmap comes from the cache under url, so it must already be cached by an earlier
		// display() call.
		WeakReference<Bitmap> bitmap = new WeakReference<Bitmap>(BitmapManager
				.getFinalBitmap(mcontext).getBitmapFromCache(url));
		photoSorter.setBackgroundDrawable(new BitmapDrawable(bitmap.get()));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_other:
			saveImg();
			break;
		case R.id.reset_tv:
			// 重置按钮
			if (save_img != null) {
				showView(img_url);
				save_img = null;
				break;
			}
			// Markers are cleared and both counters go back to -1 only after an edit.
			if (hasEdit) {
				photoSorter.clear();
				right_pos = -1;
				wrong_pos = -1;
				hasEdit = false;
			}
			
			// 隐藏再显示，刷新视图
			photoSorter.setVisibility(View.GONE);
			photoSorter.setVisibility(View.VISIBLE);

			// reset缩放比例
			photoSorter.setScaleX(1);
			photoSorter.setScaleY(1);
			// reset旋转角度
			roatation = 0;
			photoSorter.setRotation(roatation);
			break;
		case R.id.rotat_tv:
			roatation += 90;
			photoSorter.setRotation(roatation);
			break;
		case R.id.right_tv:
			// 右标记按钮
			if (save_img == null) {
				hasEdit = true;
				// A new marker is added only when useRemove returns false.
				if (!photoSorter.useRemove(true)) {
					// The counter rises even past the limit: after nine adds it is 8, and the next
					// tap makes it 9 and shows the limit toast.
					right_pos++;
					if (right_pos < right_img.length) {
						photoSorter.addNewPic(right_img[right_pos], true);
					} else {
						Toast.makeText(getApplicationContext(), "最多添加9个",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			else{
                ToastUtil.toast(mcontext, "请先重置图片");
			}
			break;
		case R.id.wrong_tv:
			// 叉标记按钮
			if (save_img == null) {
				hasEdit = true;
	

				if (!photoSorter.useRemove(false)) {
					wrong_pos++;
					if (wrong_pos < wrong_img.length) {
						photoSorter.addNewPic(wrong_img[wrong_pos], false);
					} else {
						Toast.makeText(getApplicationContext(), "最多添加9个",
								Toast.LENGTH_SHORT).show();
					}
				}
		
			}
			else{
                ToastUtil.toast(mcontext, "请先重置图片");
			}

			
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Asks only when markers were added and no save has started.
		if (hasEdit && !isSave) {
			showdialog("是否保存编辑内容");
		} else {
			super.onBackPressed();
		}
	}

	public void showdialog(String content) {
		View view = LayoutInflater.from(mcontext).inflate(
				R.layout.dialog_view_common, null);
		final Dialog dialog = new Dialog(mcontext, R.style.MyDialog);

		TextView con = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		dialog.setCanceledOnTouchOutside(false);
		con.setText(content);
		texttile.setText(title);
		// 设置dialog的xml 布局
		dialog.setContentView(view);

		// bt_s_ok is labeled save and starts saveImg; bt_s_no is labeled don't save and just
		// finishes.
		TextView btn_no = (TextView) dialog.findViewById(R.id.bt_s_ok);
		btn_no.setText("保存");
		btn_no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				saveImg();
			}
		});

		TextView btn_ok = (TextView) dialog.findViewById(R.id.bt_s_no);
		btn_ok.setText("不保存");
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				finish();
			}
		});

		dialog.show();
	}

	private void saveImg() {
		loading_view.load();
		// isSave is set before the async save starts, so back no longer prompts while it runs or
		// after it fails.
		isSave = true;
		new TaskSaveBitmap(getCatche(), this, roatation).execute();
	}

	public void onSaveBitmapBack(String result) {
		loading_view.stop();
		// A non-null result is the saved picture path, returned to the caller with the
		// needRplaceImg flag. On null the screen stays open so the user can save again.
		if (result != null) {
			ToastUtil.toast(mcontext, "图片保存成功");
			Intent intent = new Intent(this, Activity_guide_feedback_guide.class);
			intent.putExtra("needRplaceImg", true);
			intent.putExtra("pic_url", result);
			setResult(20, intent);
			finish();
		} else {
			ToastUtil.toast(mcontext, "图片保存失败");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drops the old snapshot so the next getCatche builds it from the current view.
		photoSorter.destroyDrawingCache();// 销毁绘图缓存
	}

	public  WeakReference<Bitmap> getCatche() {
		// Invalidating first and then enabling the cache lets getDrawingCache return the view as
		// drawn now, with markers and background.
		photoSorter.invalidate();
		photoSorter.setDrawingCacheEnabled(true);
		WeakReference<Bitmap> bitmap = new WeakReference<Bitmap>(
				photoSorter.getDrawingCache());
		return bitmap;
	}

}
