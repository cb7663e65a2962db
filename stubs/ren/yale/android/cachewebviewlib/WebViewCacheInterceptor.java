// Stand-in for the WebView cache library's interceptor (ren.yale.android.cachewebviewlib): only its Builder,
// which keeps the settings; no request is intercepted, so WebViews load straight from the network.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

public class WebViewCacheInterceptor {

	public static class Builder {
		final Context context;
		File cachePath;
		long cacheSize;
		long connectTimeoutSecond;
		long readTimeoutSecond;
		CacheType cacheType = CacheType.NORMAL;
		ResourceInterceptor resourceInterceptor;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setCachePath(File cachePath) {
			this.cachePath = cachePath;
			return this;
		}

		public Builder setCacheSize(long cacheSize) {
			this.cacheSize = cacheSize;
			return this;
		}

		public Builder setConnectTimeoutSecond(long seconds) {
			connectTimeoutSecond = seconds;
			return this;
		}

		public Builder setReadTimeoutSecond(long seconds) {
			readTimeoutSecond = seconds;
			return this;
		}

		public Builder setCacheType(CacheType cacheType) {
			this.cacheType = cacheType;
			return this;
		}

		public Builder setResourceInterceptor(ResourceInterceptor interceptor) {
			resourceInterceptor = interceptor;
			return this;
		}
	}
}
