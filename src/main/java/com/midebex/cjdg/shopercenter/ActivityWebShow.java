package com.midebex.cjdg.shopercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.base.UtileLogin;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class ActivityWebShow extends MyActivity implements FileManager.FileManagerCallback {

	@ViewInject(id = R.id.webview)
	WebView webview;

	@ViewInject(id = R.id.progress)
	ProgressBar progress;

	/**
	 * These are parallel arrays: key[i] found in a URL is replaced by values[i]. The values are
	 * read from the current user when the activity object is built.
	 */
	String[] key = { "$login_name", "$userId", "$access_token", "$userName" };
	String[] values = { UserManager.getUser().getLoginName(), UserManager.getUser().getSysUserId(),
			UserManager.getUser().getAccessToken(), UserManager.getUser().getName() };

	File pic_file;

	int pic_pos = 0;

	List<String> pic_list = new ArrayList<String>();

	String methodCallback;

	String methodLoad;

	String methodStopLoad;

	/**
	 * This holds the comma-joined addresses uploaded so far in the current batch; it is null
	 * before the first success.
	 */
	String up_url;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_web_show);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			// For example, a url ending in ?id=$userId gets the user's system id inserted as is;
			// only share() URL-encodes the values.
			for (int i = 0; i < key.length; i++) {
				if (url.contains(key[i])) {
					url = url.replace(key[i], values[i]);
				}
			}
			setTitle(name);
			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setAllowFileAccess(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setUseWideViewPort(false);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setAppCacheEnabled(true);
			webSettings.setSupportZoom(false);
			webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			webview.setVerticalScrollbarOverlay(false);
			webview.setVerticalScrollBarEnabled(false);
			webview.setHorizontalScrollBarEnabled(false);
			webview.setHorizontalScrollbarOverlay(false);
			webview.requestFocus();
			webViewClient web = new webViewClient();
			webview.setWebViewClient(web);
			webview.addJavascriptInterface(new JavaScript(this), "android");
			webview.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					progress.setProgress(newProgress);
					progress.postInvalidate();
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					if (title != null) {
						setTitle(title);
					}
				}

				@Override
				public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
					return super.onJsAlert(view, url, message, result);
				}

			});
			webview.loadUrl(url);
			// log the url template, not the one carrying the user's credentials
			LogUtile.LogI("----", getIntent().getStringExtra("url"));
		} else {
			// Without a url there is nothing to show, so the screen closes and a toast explains
			// why.
			finish();
			ToastUtil.toast(mcontext, "文章链接地址获取失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10002 handles the single picture in pic_file, which is queued only when its reported
		// size is above zero. 10003 reads a list of PhotoModel from the photos extra and queues
		// each original path.
		if (requestCode == 10002) {
			if (ToastUtil.getFileSizes(pic_file) > 0) {
				pic_list.add(pic_file.getAbsolutePath());
				FileManager.upLoad(this, this);
			}
		} else if (requestCode == 10003) {
			if (data != null) {
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null) {
					for (int i = 0; i < photos.size(); i++) {
						pic_list.add(photos.get(i).getOriginalPath());
					}
					FileManager.upLoad(this, this);
				}
			}
		}

	}

	public class JavaScript {
		private ActivityWebShow act;

		public JavaScript(ActivityWebShow c) {
			this.act = c;
		}

		String[] show_pic_list = new String[0];

		/**
		 * Stores the page's callback, load and stop function names for the upload chain; a count
		 * that does not parse stays 1. Bridge calls arrive off the UI thread, so the dialog is
		 * shown through runOnUiThread.
		 */
		@JavascriptInterface
		public void uploadPic(String method, String num, String load, String stop) {
			methodCallback = method;
			methodLoad = load;
			methodStopLoad = stop;
			int pic_num = 1;
			try {
				pic_num = Integer.parseInt(num);
			} catch (Exception e) {
			}
			pic_file = ToastUtil.getPicFile();
			final int num_max = pic_num;
			act.runOnUiThread(() -> new ShowPhotoDialog(R.style.dialog, act.pic_file, act, num_max).show());
		}

		@JavascriptInterface
		public void finish() {
			act.finish();
		}

		@JavascriptInterface
		public void reLogin(String code) {
			UtileLogin.reLogin(code);
		}

		/**
		 * Placeholders in the shared URL are replaced with URL-encoded user values, so a space
		 * becomes a plus sign. If encoding fails, the placeholder becomes an empty string.
		 */
		@JavascriptInterface
		public void share(String img, String title, String subTitle, String _url) {
			for (int i = 0; i < key.length; i++) {
				if (_url.contains(key[i])) {
					String strUTF8 = "";
					try {
						strUTF8 = URLEncoder.encode(values[i], "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					_url = _url.replace(key[i], strUTF8);
				}
			}
			final String share_url = _url;
			act.runOnUiThread(() -> ShareUtile.getInstence().sharedUrl(act, share_url, title, img, subTitle));
		}

		/**
		 * Opens the image viewer at pos over the list last sent by getList, or over an empty array
		 * if none was sent.
		 */
		@JavascriptInterface
		public void toshow(int pos) {
			Intent intent = new Intent(act, ActivityShowImgList.class);
			intent.putExtra("position", pos);
			intent.putExtra("fileUrl", show_pic_list);
			startActivity(intent);
		}

		@JavascriptInterface
		public void getList(String[] str) {
			this.show_pic_list = str;
		}

	}

	private class webViewClient extends WebViewClient {
		/**
		 * Always returns true, so the WebView never navigates on its own. Tel and sms links go to
		 * the dialer and messaging apps, http and https load in this view, and other schemes are
		 * dropped. The progress bar shown here is hidden again in onPageFinished.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			progress.setVisibility(View.VISIBLE);
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
			} else if (url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
				startActivity(intent);
			} else if (url.startsWith("http:") || url.startsWith("https:")) {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progress.setVisibility(View.GONE);
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through page history first; the repeat check stops a held key from going back
		// several pages.
		if (webview.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webview.loadUrl("");
	}

	/**
	 * Starts a batch: it resets the index, calls the page's load function and uploads the first
	 * queued file with the given token.
	 */
	@Override
	public void toDo(final String token, final PutExtra extra, Object... params) {
		pic_pos = 0;
		String call = "javascript:" + methodLoad + "()";
		webview.loadUrl(call);
		uploadFile(token, extra);
	}

	/**
	 * Uploads the file at pic_pos under a fresh key and, on success, calls itself for the next
	 * file, so uploads run one at a time. With three files, the third success sets pic_pos to 3,
	 * which reaches the list size, so the callback gets all three addresses joined by commas.
	 */
	public void uploadFile(final String token, final PutExtra extra) {
		final String key = FileManager.getKey();
		final File file = new File(pic_list.get(pic_pos));
		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			// A failure resets the whole batch, which drops files not yet uploaded, and the page's
			// callback is never called.
			@Override
			public void onFailure(Exception ex) {
				ToastUtil.toast(mcontext, "图片上传失败");
				initPic();
			}

			@Override
			public void onSuccess(JSONObject obj) {
				ToastUtil.toast(mcontext, "第" + (pic_pos + 1) + "张图片上传成功");
				if (up_url == null) {
					up_url = "http://uploads.example/" + key;
				} else {
					up_url += ",http://uploads.example/" + key;
				}
				pic_pos++;
				if (pic_list.size() <= pic_pos) {
					String call = "javascript:" + methodCallback + "('" + up_url + "')";
					webview.loadUrl(call);
					initPic();
				} else {
					uploadFile(token, extra);
				}
			}
		}, true, mcontext);
	}

	/**
	 * Clears the queue and the gathered addresses so the next batch starts empty, then calls the
	 * page's stop function.
	 */
	public void initPic() {
		pic_pos = 0;
		pic_list.clear();
		up_url = null;
		String call = "javascript:" + methodStopLoad + "()";
		webview.loadUrl(call);
	}

}
