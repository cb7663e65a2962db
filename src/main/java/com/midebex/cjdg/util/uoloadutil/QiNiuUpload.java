/*
 * Uploads a file, or an image shrunk to fit 800 by 800 pixels and JPEG-encoded, to Qiniu storage.
 * upLoadFile queues a task on a one-thread pool; the task prepares the bytes, fetches a token and
 * a timestamped key, starts the put and forwards the result to the caller's handler. A failed
 * upload shuts the pool down and clears its field, so the next call builds a new pool.
 */
package com.midebex.cjdg.util.uoloadutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.midebex.cjdg.util.utilmanager.UserManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class QiNiuUpload {
	private static final int POOL_NUM = 1;
	private static ExecutorService fixedThreadPool;
	private static UploadManager uploadManager;
	/**
	 * Used when set; otherwise each upload fetches a new token over the network.
	 */
	private static String QINIU_TOKEN;

	private static String getQiNiuToken() {
		if (QINIU_TOKEN == null) {
			return Http_Qiniu.getQIniuToken();
		} else {
			return QINIU_TOKEN;
		}
	}

	private static UploadManager getManager() {
		if (uploadManager == null) {
			new UploadManager();
			return new UploadManager();
		}
		return uploadManager;
	}

	private static ExecutorService getRun() {
		if (fixedThreadPool == null) {
			fixedThreadPool = Executors.newFixedThreadPool(POOL_NUM);
		}
		return fixedThreadPool;
	}

	public static void upLoadFile(final Context context, final String path,
			final boolean ispic, final UpCompletionHandler handler) {

		getRun().execute(new Runnable() {

			@Override
			public void run() {
				if (ispic) {
					byte[] pic = compressBmpToFile(path, context);
					getManager().put(pic, getUploadKey(), getQiNiuToken(),
							new UpCompletionHandler() {
								@Override
								public void complete(String key,
										ResponseInfo info, JSONObject response) {
									// shutdown still lets tasks already queued run, and later
									// calls get a new pool.
									if (!info.isOK()) {
										getRun().shutdown();
										fixedThreadPool = null;
									}
									handler.complete(key, info, response);
									return;
								}
							}, null);
				} else {
					getManager().put(path, getUploadKey(), getQiNiuToken(),
							new UpCompletionHandler() {
								@Override
								public void complete(String key,
										ResponseInfo info, JSONObject response) {
									if (!info.isOK()) {
										getRun().shutdown();
										fixedThreadPool = null;
									}
									handler.complete(key, info, response);
								}
							}, null);
				}

			}
		});
	}

	/**
	 * Example: a 2400 x 1200 photo gives sw 800, sh 400 and inSampleSize 3; the decoder rounds
	 * that down to a power of two, 2, decodes 1200 x 600, and the result is then scaled to 800 x
	 * 400.
	 */
	private static byte[] compressBmpToFile(String path, Context context) {

		int hh = 800;// 这里设置高度为800f
		int ww = 800;// 这里设置宽度为800f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;// 该属性设置为true,只加载图片不加载图片的像素
		Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);// 此时返回的bitmap为null
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		// Images under 800 on both sides are sent at full size and quality 100, without the 400 KB
		// loop.
		if (w < ww && h < hh) {
			newOpts.inJustDecodeBounds = false;
			newOpts.inSampleSize = 1;
			Bitmap bitmap2 = BitmapFactory.decodeFile(path, newOpts);
			if (bitmap2 == null)
				return null;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			return baos.toByteArray();
		}

		int sw;
		int sh;
		int inSampleSize;
		// Cross-multiplying compares aspect ratios; the longer side is set to 800 and the other
		// keeps the ratio.
		if ((w * hh) > (ww * h)) {
			sw = ww;
			sh = (int) (((double) (h * 800) / w));
			inSampleSize = (int) ((double) w / ww);
		} else {
			sh = hh;
			sw = (int) (((double) (w * 800) / h));
			inSampleSize = (int) ((double) h / hh);
		}

		newOpts.inJustDecodeBounds = false;
		newOpts.inSampleSize = inSampleSize;

		bitmap = BitmapFactory.decodeFile(path, newOpts);

		if (bitmap == null)
			return null;
		// 压缩好比例大小后再进行质量压缩
		if (bitmap.getWidth() > ww || bitmap.getHeight() > hh) {
			Bitmap new_bitmap = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
			bitmap.recycle();
			bitmap = new_bitmap;
		}

		// Each pass re-encodes the same bitmap, so quality steps 100, 85, 70 down to 10, then 5 on
		// every later pass.
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1024 > 400) { // 循环判断如果压缩后图片是否大于400kb,大于继续压缩

			baos.reset();// 重置baos即清空baos
			options -= 15;// 每次都减少15
			if (options <= 0)
				options = 5;// 如果图片质量降到0及以下，则将图片的质量固定为5
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}
		return baos.toByteArray();
	}

	/**
	 * User's system id, then xxy, then the current milliseconds, so one user's uploads differ when
	 * started in different milliseconds.
	 */
	private static String getUploadKey() {
		return UserManager.getUser().getSysUserId() + "xxy"
				+ System.currentTimeMillis();
	}

}
