// Stand-in for the WebView cache library's URL filter (ren.yale.android.cachewebviewlib): says which URLs
// would be cached.
package ren.yale.android.cachewebviewlib;

public interface ResourceInterceptor {
	boolean interceptor(String url);
}
