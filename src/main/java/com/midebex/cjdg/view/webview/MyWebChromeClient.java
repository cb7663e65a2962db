/*
 * Handles file uploads and fullscreen video for a BaseWebview. onShowFileChooser keeps the page's
 * callback, then opens the camera directly or offers a camera-or-file dialog. The host activity's
 * result must reach onActivityResult through BaseWebview. That method resolves the callback with
 * the chosen URI or an empty array. userCancleDialog decides whether closing the dialog counts as
 * a cancel. onShowCustomView and onHideCustomView add and remove a black fullscreen container on
 * the activity's decor view and toggle the system bars.
 */
package com.midebex.cjdg.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.dialog.BottomDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/*
 * 用于在webchomeClient处理 进度,弹框
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * The page's pending upload callback. clearCallBack answers it with an empty array and nulls
	 * it, and the success paths deliver a result without nulling it.
	 */
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	private static final int FILE_SELECT_CODE = 108;
	private static final int PHOTO_CODE = 109;// 拍照返回
	private FrameLayout fullscreenContainer;
	private IX5WebChromeClient.CustomViewCallback customViewCallback;
	private View customView;
	private ProgressBar progress;
	private Activity act;
	BaseWebview webview;

	public  MyWebChromeClient(Activity act, BaseWebview webview) {
		this.act = act;
		this.webview = webview;
	}

	/**
	 * Stays true until a dialog button is chosen, so the cancel listener clears the callback only
	 * when the dialog is dismissed without a choice. It is set back to true after each result.
	 */
	boolean userCancleDialog = true;
	public int Permission_code = 1236;
	
	@Override
	public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		mUploadCallbackAboveL = filePathCallback;

		// A first accept type of "camare", spelled as in the code, skips the dialog and starts the
		// camera at once.
		if (fileChooserParams.getAcceptTypes() != null && "camare".equals(fileChooserParams.getAcceptTypes()[0])) {
			takePhoto();
		} else {
			new BottomDialog(act, "拍照", "选择文件", false, new DialogClickImp() {
				@Override
				public void onBtClick(int btPos) {
					if (btPos == BottomDialog.POS_BT1) {
						userCancleDialog = false;
						takePhoto();
					} else if (btPos == BottomDialog.POS_BT2) {
						userCancleDialog = false;
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.setType("*/*");
						act.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_SELECT_CODE);
					}
				}
			}).setOnCancelListener(dialog -> {
				if (userCancleDialog)
					clearCallBack();
			});
		}
		// Returning true tells the WebView that this client will answer the callback.
		return true;
	}

	// 加载进度显示
	@Override
	public View getVideoLoadingProgressView() {
		// An empty full-size frame, so no progress indicator is drawn while video loads.
		FrameLayout frameLayout = new FrameLayout(act);
		frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return frameLayout;
	}

	final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	@Override
	public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
		// A second fullscreen request while one is showing is refused by telling its callback the
		// view is already hidden.
		if (customView != null) {
			customViewCallback.onCustomViewHidden();
			return;
		}
		Log.e("onShowCustomView", "onShowCustomView");
		FrameLayout decorView = (FrameLayout) act.getWindow().getDecorView();
		decorView = (FrameLayout) act.getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(act);
		fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		// The container is added to the decor view so the video covers the whole window, including
		// the area above the activity's content.
		decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
		customView = view;
		setStatusBarVisibility(false);
		this.customViewCallback = customViewCallback;
		hideBottomUIMenu(false);
	}

	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		Log.e("onHideCustomView", "onHideCustomView");
		setStatusBarVisibility(true);
		// 获取decor视图，其实质就是activity的顶层view
		FrameLayout decorView = (FrameLayout) act.getWindow().getDecorView();
		// 移除要全屏的视图
		fullscreenContainer.removeView(customView);
		// decorView移除全屏的视图
		decorView.removeView(fullscreenContainer);
		// 置null
		fullscreenContainer = null;
		customView = null;
		// Tells the WebView the custom view is gone, but only after it has been removed from the
		// window.
		customViewCallback.onCustomViewHidden();
		hideBottomUIMenu(true);
		webview.invalidate();
	}

	private void setStatusBarVisibility(boolean visible) {
		// FLAG_FULLSCREEN is the mask, so passing 0 clears only that flag and passing the flag
		// sets it.
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		act.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 全屏容器界面
	 */
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}
	}

	/* 当你点击图片上传时调用 */

	private void takePhoto() {

		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// Keeps the target file so onActivityResult can check whether the camera actually wrote to
		// it.
		choose_pic = UtileUse.getPicFile();
		Uri uri = UtileUse.getUri(act, choose_pic);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		act.startActivityForResult(intent, PHOTO_CODE);
	}

	protected void hideBottomUIMenu(boolean show) {
		View v = act.getWindow().getDecorView();
			if (show) {
				v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			} else {
				// With the sticky immersive flag, a swipe shows the bars only briefly, and they
				// hide again on their own.
				v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
	}

	public void clearCallBack() {
		// Answering with an empty array rather than leaving the callback pending lets the page's
		// file input be used again.
		userCancleDialog = true;
		if (mUploadCallbackAboveL != null) {
			mUploadCallbackAboveL.onReceiveValue(new Uri[] {});
			mUploadCallbackAboveL = null;
		}
	}

	/*
	 * ********************************处理接收数据*********************************************
	 */
	File choose_pic;

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// File results need a non-null intent. A result without data is treated as a cancel.
		if (requestCode == FILE_SELECT_CODE && intent != null) {// file browser
			Uri result = intent.getData();
			if (result == null) {
				clearCallBack();
				return;
			}
			Uri[] uris = new Uri[] { result };
			mUploadCallbackAboveL.onReceiveValue(uris);
			userCancleDialog = true;
			return;

		} else if (requestCode == PHOTO_CODE) {// take Photo
			// The photo result is judged by the file, not by the result code. A missing or empty
			// file means no picture was taken, so the request is cancelled.
			if (choose_pic != null && ToastUtil.getFileSizes(choose_pic) > 0) {// 考虑用户不拿照片
				Uri uri = UtileUse.getUri(act, choose_pic);
				if (mUploadCallbackAboveL == null) {
					return;
				}
				mUploadCallbackAboveL.onReceiveValue(new Uri[] { uri });
				userCancleDialog = true;
				return;
			}
			clearCallBack();
			return;
		}
		// Only a file-select result with a null intent gets here, because photo results return
		// above. Other request codes are ignored.
		if ((intent == null) && (requestCode == FILE_SELECT_CODE || requestCode == PHOTO_CODE)) {
			clearCallBack();
			return;
		}
	}

}
