/*
 * Resolves a user's head picture URL and hands it to a callback. The current user's URL comes from
 * the stored profile and others come from the userPhoto cache. On a cache miss a background task
 * fetches the URL, caches it and then calls back.
 */
package com.midebex.cjdg.message;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;

/**
 * 获取头像
 */
public class MessageHeadManager {

	/**
	 * 获取头像
	 */
	public static void getHeadPic(ImageView img, String uid,
			HeadPicCallback call) {
		// For the current user the stored picture is used and the cache or network lookup below is
		// skipped.
		if (UserManager.getUser().getSysUserId().equals(uid)) {
			call.todo(img, UserManager.getUser().getHeadPic());
			return;
		}
		// A null uid, or a fetch that returns null, means the callback is never called.
		if (uid != null) {
			String head = MessageQuene.userPhoto.get(uid);
			if (head != null) {
				call.todo(img, head);
			} else {
				new PhotoTask().execute(call, uid, img);
			}
		}
	}

	/**
	 * Expects params in the order callback, uid, image view. doInBackground runs off the UI
	 * thread, and onPostExecute runs on it, so the callback can touch the view.
	 */
	static class PhotoTask extends AsyncTask<Object, Void, String> {
		HeadPicCallback call;
		String uid;
		ImageView img;

		@Override
		protected String doInBackground(Object... params) {
			call = (HeadPicCallback) params[0];
			uid = (String) params[1];
			img = (ImageView) params[2];
			return HTTP_Login.getUserHead(null, uid);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				MessageQuene.userPhoto.put(uid, result);
				call.todo(img, result);
			}
		}
	}

	public interface HeadPicCallback {
		void todo(ImageView img, String url);
	}
}
