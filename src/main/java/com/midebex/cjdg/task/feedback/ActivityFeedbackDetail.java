/*
 * Shows one feedback record, passed in as a Serializable extra, and lets the user replace its
 * photo. initView fills the shop, user, area and task-name labels and loads amendMents into a web
 * view. Tapping the photo opens a one-image viewer. Tapping change_img makes a target file in
 * img_crop and opens ShowPhotoDialog. onActivityResult then takes either the camera file or the
 * last picked photo, displays it, returns its path through OnPicChange and closes the screen.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.function.guide.FeedbackDetail;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFeedbackDetail extends MyActivity {
	@ViewInject(id = R.id.shop_tv)
	TextView shop_tv;
	@ViewInject(id = R.id.user_tv)
	TextView user_tv;
	@ViewInject(id = R.id.area_tv)
	TextView area_tv;
	@ViewInject(id = R.id.taskname_tv)
	TextView taskname_tv;
	@ViewInject(id = R.id.opinition_text)
	BaseWebview opinition_text;
	@ViewInject(click = "onClick", id = R.id.show_img)
	ImageView show_img;
	@ViewInject(click = "onClick", id = R.id.change_img)
	TextView change_img;
	FeedbackDetail feedback;
	ShowPhotoDialog dialog;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_feedback_detail);
		title = "打回详情";
	}

	@Override
	public void initView() {
		feedback = (FeedbackDetail) getIntent().getSerializableExtra(
				"FeedbackDetail");
		if (feedback != null) {
			// Java string concatenation would print a null userName as "null", so it is blanked
			// first.
			if (feedback.userName == null) {
				feedback.userName = "";
			}
			BitmapManager.getFinalBitmap(this).display(show_img, FileManager.getPublicURL(feedback.picUrl, FileManager.Type.img_w500));
			shop_tv.setText(getResources().getString(
					R.string.guide_feedback_guide_shop)
					+ "  " + feedback.orgName);
			user_tv.setText(getResources().getString(
					R.string.guide_feedback_guide_user)
					+ "  " + feedback.userName);
			// The feedback date is appended in parentheses only when one exists.
			if (feedback.feedbackDate != null) {
				user_tv.append("  (" + feedback.feedbackDate.stime + ")");
			}
			area_tv.setText(getResources().getString(
					R.string.guide_feedback_guide_area)
					+ "  " + feedback.paramName);
			taskname_tv.setText(getResources().getString(
					R.string.guide_feedback_task_name)
					+ "  " + feedback.taskName);
			opinition_text.loadText(feedback.amendMents);
		} else {
			// Without the extra there is nothing to show, so the screen closes after the toast.
			ToastUtil.toast(mcontext, "获取反馈信息失败");
			finish();
		}

	}

	/**
	 * Holds the photo file that is to be returned. It is set to a new file when change_img is
	 * tapped and replaced by a picked photo's path in onActivityResult.
	 */
	File img_crop;

	@Override
	public void onClick(View v) {
		// The tapped view is compared by reference against the injected views.
		if (v == change_img) {
			img_crop = ToastUtil.getPicFile();
			ShowPhotoDialog dialog = new ShowPhotoDialog(R.style.dialog,
					img_crop, this, 1);
			dialog.show();
		} else if (v == show_img) {

			// The viewer takes an array, so the single picture URL is wrapped at position 0.
			String[] arr = new String[1];
			arr[0] = feedback.picUrl;
			Intent intent = new Intent(mcontext, ActivityShowImgList.class);
			intent.putExtra("position", 0);
			intent.putExtra("fileUrl", arr);
			startActivity(intent);
		}
		// super.onClick runs after either branch and for any other view.
		super.onClick(v);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Request TAKE_PHOTO counts only when the file in img_crop is non-empty. Otherwise the
		// screen stays open and nothing is returned.
		if (requestCode == ShowPhotoDialog.TAKE_PHOTO) {
			if (ToastUtil.getFileSizes(img_crop) > 0) {

				BitmapManager.getFinalBitmap(mcontext).display(show_img,
						img_crop.getAbsolutePath());
				OnPicChange();
				finish();

			}

		} else if (requestCode == ShowPhotoDialog.CHOOSE_PHOTO
				&& data != null) {
			// The cast is unchecked; the extra is expected to hold the PhotoModel list under the
			// key "photos".
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");

			// Request CHOOSE_PHOTO carries a list of picked photos, and the loop keeps only the
			// last one's path. With a null or empty list, img_crop keeps the file set when the
			// dialog opened.
			if (photos != null && !photos.isEmpty()) {
				for (int i = 0; i < photos.size(); i++) {
					img_crop = new File(photos.get(i).getOriginalPath());
				}
			}
			BitmapManager.getFinalBitmap(mcontext).display(show_img,
					img_crop.getAbsolutePath());
			OnPicChange();
			finish();
		}
	}

	/**
	 * Sets result code 10 with the file's absolute path under picUrl. When img_crop is null no
	 * result is set, so the caller gets the default.
	 */
	void OnPicChange() {
		if (img_crop != null) {
			Intent intent = new Intent();
			intent.putExtra("picUrl", img_crop.getAbsolutePath());
			setResult(10, intent);
		}
	}

	boolean picHasChanged = false;
}
