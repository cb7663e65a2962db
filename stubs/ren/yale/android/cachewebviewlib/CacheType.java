// Stand-in for the WebView cache library's cache modes (ren.yale.android.cachewebviewlib).
package ren.yale.android.cachewebviewlib;

public enum CacheType {
	NORMAL,
	FORCE
}
