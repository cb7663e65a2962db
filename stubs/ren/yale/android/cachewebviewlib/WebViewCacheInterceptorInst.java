// Stand-in for the WebView cache library's singleton (ren.yale.android.cachewebviewlib): keeps the Builder's
// cache folder; clearCache empties that folder.
package ren.yale.android.cachewebviewlib;

import java.io.File;

public class WebViewCacheInterceptorInst {

	private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

	private File cachePath;

	public static WebViewCacheInterceptorInst getInstance() {
		return INSTANCE;
	}

	public void init(WebViewCacheInterceptor.Builder builder) {
		cachePath = builder.cachePath;
	}

	public void clearCache() {
		delete(cachePath, false);
	}

	private static void delete(File file, boolean self) {
		if (file == null) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
