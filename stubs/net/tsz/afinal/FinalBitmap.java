// Stand-in for afinal's FinalBitmap (net.tsz.afinal): loads an image (http(s) URL, file:// URL or file path)
// on background threads into an ImageView, with a memory cache shared by all instances (read back by
// getBitmapFromCache) and a disk cache folder.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.bitmap.core.DisplayCallBack;

public class FinalBitmap {

	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ExecutorService executor;
	private int threadSize = 3;
	private String diskCachePath;
	private long diskCacheSize;
	private int loadingImage;
	private int loadfailImage;
	private int maxWidth;
	private int maxHeight;

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public FinalBitmap configBitmapLoadThreadSize(int size) {
		if (size > 0) {
			threadSize = size;
		}
		return this;
	}

	public FinalBitmap configDiskCachePath(String path) {
		diskCachePath = path;
		return this;
	}

	public FinalBitmap configDiskCacheSize(long size) {
		diskCacheSize = size;
		return this;
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadfailImage = resId;
		return this;
	}

	public FinalBitmap configBitmapMaxWidth(int width) {
		maxWidth = width;
		return this;
	}

	public FinalBitmap configBitmapMaxHeight(int height) {
		maxHeight = height;
		return this;
	}

	/** The bitmap last loaded for url by any FinalBitmap, or null. */
	public Bitmap getBitmapFromCache(String url) {
		return url == null ? null : MEMORY.get(url);
	}

	public void display(ImageView imageView, String url) {
		display(imageView, url, null);
	}

	public void display(final ImageView imageView, final String url, final DisplayCallBack callBack) {
		if (imageView == null) {
			return;
		}
		if (url == null || url.length() == 0) {
			synchronized (PENDING) {
				PENDING.remove(imageView);
			}
			if (loadfailImage != 0) {
				imageView.setImageResource(loadfailImage);
			}
			return;
		}
		final boolean remote = url.startsWith("http://") || url.startsWith("https://");
		// A local file may have been rewritten under the same path, so only remote images come from memory.
		Bitmap cached = remote ? MEMORY.get(url) : null;
		if (cached != null) {
			synchronized (PENDING) {
				PENDING.remove(imageView);
			}
			imageView.setImageBitmap(cached);
			if (callBack != null) {
				callBack.onLoadLoacalBitmap();
			}
			return;
		}
		// The last url asked for each view is kept, so a recycled view ignores older loads.
		synchronized (PENDING) {
			PENDING.put(imageView, url);
		}
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		final File cacheFile = remote ? diskFile(url) : null;
		final boolean local = !remote || (cacheFile != null && cacheFile.exists());
		if (!local && callBack != null) {
			callBack.onStartDownLoad();
		}
		executor().execute(() -> {
			Bitmap bitmap = load(url, remote, cacheFile);
			if (bitmap != null) {
				MEMORY.put(url, bitmap);
			}
			mainHandler.post(() -> {
				synchronized (PENDING) {
					if (!url.equals(PENDING.get(imageView))) {
						return;
					}
					PENDING.remove(imageView);
				}
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				} else if (loadfailImage != 0) {
					imageView.setImageResource(loadfailImage);
				}
				if (callBack != null && bitmap != null) {
					if (local) {
						callBack.onLoadLoacalBitmap();
					} else {
						callBack.onBitmapCompate();
					}
				}
			});
		});
	}

	private synchronized ExecutorService executor() {
		if (executor == null) {
			// Idle threads end, so instances that are dropped leave no threads behind.
			ThreadPoolExecutor pool = new ThreadPoolExecutor(threadSize, threadSize, 10, TimeUnit.SECONDS,
					new LinkedBlockingQueue<>());
			pool.allowCoreThreadTimeOut(true);
			executor = pool;
		}
		return executor;
	}

	private File diskFile(String url) {
		if (diskCachePath == null) {
			return null;
		}
		return new File(diskCachePath, Integer.toHexString(url.hashCode()) + "_" + url.length());
	}

	private Bitmap load(String url, boolean remote, File cacheFile) {
		try {
			if (!remote) {
				String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
				return decode(path);
			}
			if (cacheFile != null && cacheFile.exists()) {
				Bitmap bitmap = decode(cacheFile.getPath());
				if (bitmap != null) {
					return bitmap;
				}
			}
			File target = cacheFile != null ? cacheFile
					: File.createTempFile("finalbitmap", null, context.getCacheDir());
			if (!download(url, target)) {
				return null;
			}
			Bitmap bitmap = decode(target.getPath());
			if (cacheFile == null) {
				target.delete();
			} else {
				trimDiskCache();
			}
			return bitmap;
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static boolean download(String url, File target) throws IOException {
		File parent = target.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() / 100 != 2) {
				return false;
			}
			File temp = new File(target.getPath() + ".tmp");
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			}
			return temp.renameTo(target);
		} finally {
			conn.disconnect();
		}
	}

	/** Decodes a file, sampled down so it fits the configured maximum size (or the screen). */
	private Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int w = maxWidth > 0 ? maxWidth : context.getResources().getDisplayMetrics().widthPixels;
		int h = maxHeight > 0 ? maxHeight : context.getResources().getDisplayMetrics().heightPixels;
		int sample = 1;
		while (w > 0 && h > 0 && (options.outWidth / (sample * 2) >= w || options.outHeight / (sample * 2) >= h)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Deletes the oldest files of the disk cache while it holds more than the configured size. */
	private void trimDiskCache() {
		File[] files = diskCachePath == null || diskCacheSize <= 0 ? null : new File(diskCachePath).listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
		for (int i = 0; i < files.length && total > diskCacheSize; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}
}
