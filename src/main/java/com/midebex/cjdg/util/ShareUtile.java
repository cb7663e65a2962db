package com.midebex.cjdg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.callback.SaveAndShareCallBack;
import com.midebex.cjdg.zxing.TaskDownLoadAndSave;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares links, text and pictures through the apps of the phone (the system share sheet; the
 * chosen platform names the target), and saves pictures to the album before they are shared.
 */
public class ShareUtile {

	/** The result of a share: 1 when it was handed to the share sheet. */
	public interface ShareResult {
		void shareSuccess(int resultCode);
	}

	public static final int SHARE_OK = 1;

	private static ShareUtile instance;

	public static synchronized ShareUtile getInstence() {
		if (instance == null) {
			instance = new ShareUtile();
		}
		return instance;
	}

	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String p : parts) {
			if (p != null && p.length() > 0) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(p);
			}
		}
		return sb.toString();
	}

	private static void send(Context context, String subject, String text, String target) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(intent, target);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}

	/** Shares a link (title, text, picture, address) to platform. */
	public void share(Activity activity, String title, String content, String pic, String url, SHARE_MEDIA platform,
			ShareResult result) {
		send(activity, title, join(title, content, url), platform.name());
		if (result != null) {
			result.shareSuccess(SHARE_OK);
		}
	}

	/** Shares a link, the platform chosen on the share sheet. */
	public void share(Activity activity, String title, String content, String pic, String url) {
		send(activity, title, join(title, content, url), title);
	}

	public void shareText(Activity activity, String content, SHARE_MEDIA platform, ShareResult result) {
		send(activity, "", content, platform.name());
		if (result != null) {
			result.shareSuccess(SHARE_OK);
		}
	}

	public void shareQQ(Activity activity, String title, String content, String imgUrl, String url) {
		share(activity, title, content, imgUrl, url, SHARE_MEDIA.QQ, null);
	}

	public void shareWX(Activity activity, String title, String content, String imgUrl, String url) {
		share(activity, title, content, imgUrl, url, SHARE_MEDIA.WEIXIN, null);
	}

	public void shareCICLE(Activity activity, String title, String content, String imgUrl, String url) {
		share(activity, title, content, imgUrl, url, SHARE_MEDIA.WEIXIN_CIRCLE, null);
	}

	/** Shares a picture file with its name and title (type tells what it shows). */
	public void shareToForm(Context context, String url, String name, String filePath, int type, String title) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, join(title, name, url));
		intent.putExtra(Intent.EXTRA_STREAM, UtileUse.getUri(context, new File(filePath)));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(intent, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}

	private final ArrayList<Uri> saved = new ArrayList<>();
	private int done;

	/**
	 * Saves each picture to the album (callBack hears start, progress, and the end), then shares
	 * the saved ones together.
	 */
	public void saveAndShareImgs(MyActivity act, String[] urls, SaveAndShareCallBack callBack) {
		saved.clear();
		done = 0;
		callBack.onStart();
		for (int i = 0; i < urls.length; i++) {
			new TaskDownLoadAndSave(this, act, urls[i], urls.length, i, callBack).execute();
		}
	}

	/** One picture of saveAndShareImgs is saved (uri) or failed (null). */
	public void saveImgBack(MyActivity act, int length, Uri uri, int pos, SaveAndShareCallBack callBack) {
		done++;
		if (uri == null) {
			callBack.onDownFailed(pos);
		} else {
			saved.add(uri);
		}
		callBack.onLoad(done, length);
		if (done < length) {
			return;
		}
		if (saved.isEmpty()) {
			return;
		}
		callBack.onDownSuccess();
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/*");
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(saved));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		act.startActivity(Intent.createChooser(intent, ""));
	}
}
