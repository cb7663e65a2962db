/*
 * Builds a bottom popup with up to four buttons (cancel, album, video and photo) and shows only as
 * many as the caller passes labels for. The setters store one click listener per button and return
 * the instance for chaining. showPotoPopupWindow inflates the layout, labels and hides buttons
 * through deleteControls, and shows the popup. It then wires each button to run its listener, if
 * one is set, and then dismiss. Listeners are read when a button is clicked, so a setter called
 * after showing still applies.
 */
package com.midebex.cjdg.forum;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description PopupWindow工具类（自定义按钮样式，含取消按钮）
 * 使用的时候只需要写监听就ok了
 */
public class CustomPopupWindowUtils {
	private BaseActivity bc;

	public CustomPopupWindowUtils setOneListener(View.OnClickListener cancleListener) {
		this.cancleListener = cancleListener;
		return this;
	}

	private View.OnClickListener cancleListener;

	public CustomPopupWindowUtils setTwoistener(View.OnClickListener phtoAlbumistener) {
		this.phtoAlbumistener = phtoAlbumistener;
		return this;
	}

	public CustomPopupWindowUtils setThreeListener(View.OnClickListener videoListener) {
		this.videoListener = videoListener;
		return this;
	}

	public CustomPopupWindowUtils setFourListener(View.OnClickListener photoListener) {
		this.photoListener = photoListener;
		return this;
	}

	private List<String> showString;
	private View.OnClickListener photoListener;
	private View.OnClickListener phtoAlbumistener;
	private View.OnClickListener videoListener;

	public CustomPopupWindowUtils(BaseActivity batc) {
		this.bc = batc;
	}

	public PopupWindow showPotoPopupWindow(View rootView, List<String> showString) {
		View vPhotoSelect = LayoutInflater.from(bc).inflate(R.layout.message_chose_send_forum, null);
		TextView tv_take_photo = vPhotoSelect.findViewById(R.id.take_picture);
		TextView tv_take_video = vPhotoSelect.findViewById(R.id.take_video);
		TextView tv_chose_from_photo_album = vPhotoSelect.findViewById(R.id.chose_photo_album);
		Button btn_cancel = vPhotoSelect.findViewById(R.id.cancle);
		// Focusable popup spanning the full width; with outside touch enabled, a tap outside
		// closes it.
		final PopupWindow chosePopupWindow = new PopupWindow(vPhotoSelect, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		chosePopupWindow.setOutsideTouchable(true);
		// This order matches setters One to Four and the order of labels in showString: index 0 is
		// cancel, 1 album, 2 video and 3 photo.
		List<View> controlsList = new ArrayList<>();
		controlsList.add(btn_cancel);//默认 取消按钮样式
		controlsList.add(tv_chose_from_photo_album);
		controlsList.add(tv_take_video);
		controlsList.add(tv_take_photo);
		deleteControls(showString,controlsList);

		// 在底部显示
		chosePopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancleListener != null) {
					cancleListener.onClick(v);
				}
				chosePopupWindow.dismiss();
			}
		});
		tv_take_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (photoListener != null) {
					photoListener.onClick(v);
				}
				chosePopupWindow.dismiss();
			}
		});
		tv_chose_from_photo_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phtoAlbumistener != null) {
					phtoAlbumistener.onClick(v);
				}
				chosePopupWindow.dismiss();
			}
		});
		tv_take_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (videoListener != null) {
					videoListener.onClick(v);
				}
				chosePopupWindow.dismiss();
			}
		});
		return chosePopupWindow;
	}
	/**
	 * Labels the first showString.size() controls in order and hides the rest; for example, two
	 * labels keep cancel and album and hide video and photo. More than four labels would ask for a
	 * control index that does not exist, and an empty list hides every button, cancel included.
	 */
	private void deleteControls(List<String> showString,List<View> controlsList) {
		for (int i = 0; i < showString.size(); i++) {//存在的 显示出来
			View view1 = controlsList.get(i);
			if (view1 instanceof TextView) {
				((TextView) view1).setText(showString.get(i));
			} else if (view1 instanceof Button) {
				((Button) view1).setText(showString.get(i));
			}
		}
		for (int i = showString.size(); i < controlsList.size(); i++) {//超出 隐藏
			controlsList.get(i).setVisibility(View.GONE);
		}
	}
}
