/*
 * Shows one cell of a photo picker grid that can be a thumbnail with a check box, or a camera
 * tile. Checking goes through onCheckedChanged, which refuses GIF paths, shows a mask over checked
 * cells and asks the owner's listener whether to keep the change before storing it in the
 * PhotoModel. A tap on the check area only toggles the check box. Other taps and long presses open
 * the video upload screen for video items or report the item position.
 */
package com.midebex.cjdg.selectphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.qiniushortvideo.ActivityUploadVideo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

public class PhotoItem extends LinearLayout implements CompoundButton.OnCheckedChangeListener, View.OnLongClickListener,
		View.OnClickListener {

	public interface onItemClickListener {
		public void onItemClick(int position);
	}

	public interface onPhotoItemCheckedListener {
		/**
		 * Returning true makes the cell undo the check change it just reported.
		 */
		public boolean onCheckedChanged(PhotoModel photo, CompoundButton checker, boolean isChecked, View checkBox);
	}

	private View parent;
	private ImageView ivPhoto;
	private CheckBox cbPhoto;
	private View mask;
	private onPhotoItemCheckedListener listener;
	private boolean isCheckAll;
	private PhotoModel photo;
	/**
	 * Set together with position by setOnClickListener(l, position); while null, plain taps do
	 * nothing.
	 */
	private onItemClickListener l;
	private int position;
	private ImageView iv_photo_cramar;
	Context context;
	RelativeLayout check_rel;
	private TextView play_logo;

	private PhotoItem(Context context) {
		super(context);
		this.context = context;
	}

	public PhotoItem(Context context, onPhotoItemCheckedListener listener) {
		this(context);
		// Inflated with attachToRoot true, so the layout's views become children of this cell and
		// findViewById below finds them.
		parent = LayoutInflater.from(context).inflate(R.layout.layout_photoitem, this, true);
		this.listener = listener;
		setOnLongClickListener(this);
		setOnClickListener(this);
		iv_photo_cramar = (ImageView) findViewById(R.id.iv_photo_cramar);
		ivPhoto = (ImageView) findViewById(R.id.iv_photo_lpsi);
		cbPhoto = (CheckBox) findViewById(R.id.cb_photo_lpsi);
		mask = findViewById(R.id.image_mask);
		check_rel = (RelativeLayout) findViewById(R.id.check_rel);
		cbPhoto.setOnCheckedChangeListener(this);
		// Taps on the camera image and the check area go to the same onClick as taps on the cell
		// itself.
		iv_photo_cramar.setOnClickListener(this);
		check_rel.setOnClickListener(this);
		play_logo = (TextView) findViewById(R.id.play_logo);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A path containing "gif" or "GIF" anywhere, for example ".../a.gif", is forced unchecked
		// in both the model and the box.
		if (photo != null && (photo.getOriginalPath().contains("gif") || photo.getOriginalPath().contains("GIF"))) {
			ToastUtil.toast(context, "暂不支持动态图");
			photo.setChecked(false);
			buttonView.setChecked(false);
			return;
		}
		if (isChecked) {
			mask.setVisibility(View.VISIBLE);
		} else if (!isChecked) {
			mask.setVisibility(View.GONE);
		}
		// Set only inside setSelected, so a check made in code skips the listener and cannot be
		// vetoed.
		if (!isCheckAll) {
			// 监听器返回true时撤销本次选中状态的改变
			if (listener.onCheckedChanged(photo, buttonView, isChecked, parent) == true) {
				// Restoring the old state fires this callback again with the reversed value, which
				// resets the mask.
				buttonView.setChecked(!isChecked);
				return;
			}
		}
		photo.setChecked(isChecked);
	}

	public void setImageDrawable(Context context, PhotoModel photo) {
		this.photo = photo;
		BitmapManager.loadListPic(this.context, photo.getOriginalPath(), ivPhoto);
	}

	@Override
	public void setSelected(boolean selected) {
		if (photo == null) {
			return;
		}
		// Raised around setChecked, which calls onCheckedChanged synchronously, then cleared for
		// user taps.
		isCheckAll = true;
		cbPhoto.setChecked(selected);
		isCheckAll = false;
	}

	/**
	 * True shows the thumbnail and check area; false shows only the camera image.
	 */
	public void setSelectViewVisbility(boolean isCramar) {
		if (check_rel != null) {
			if (isCramar) {
				iv_photo_cramar.setVisibility(View.GONE);
				ivPhoto.setVisibility(View.VISIBLE);
				check_rel.setVisibility(View.VISIBLE);
			} else {
				iv_photo_cramar.setVisibility(View.VISIBLE);
				ivPhoto.setVisibility(View.GONE);
				check_rel.setVisibility(View.GONE);
			}
		}
	}

	public void setVideo(boolean isShow) {
		if (isShow) {
			play_logo.setVisibility(View.VISIBLE);
		} else {
			play_logo.setVisibility(View.GONE);
		}
	}

	public void setOnClickListener(onItemClickListener l, int position) {
		this.l = l;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (photo != null && photo.isVideo()) {
			Intent intent = new Intent(context, ActivityUploadVideo.class);
			intent.putExtra("MP4_PATH", photo.getOriginalPath());
			((Activity) context).startActivityForResult(intent, ActivityUploadVideo.VIDEO_CODE);
			return true;
		}
		if (l != null) {
			l.onItemClick(position);
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == check_rel) {
			// Goes through onCheckedChanged, so the GIF rule and the listener veto still apply.
			cbPhoto.setChecked(!cbPhoto.isChecked());
			return;
		}
		if (l != null) {
			if (photo != null && photo.isVideo()) {
				Intent intent = new Intent(context, ActivityUploadVideo.class);
				intent.putExtra("MP4_PATH", photo.getOriginalPath());
				((Activity) context).startActivityForResult(intent, ActivityUploadVideo.VIDEO_CODE);
				return;
			}
			l.onItemClick(position);
		}
	}

}
