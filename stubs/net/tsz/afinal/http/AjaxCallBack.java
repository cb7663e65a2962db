// Stand-in for afinal's request callback (net.tsz.afinal.http): FinalHttp calls these on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	/** count: total bytes (-1 when unknown); current: bytes received so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo: the HTTP status, or 0 when no response came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
