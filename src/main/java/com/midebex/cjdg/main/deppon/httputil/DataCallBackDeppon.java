/*
 * Receives a finished request's outcome, wrapped in a BaseDepponInfo.
 */
package com.midebex.cjdg.main.deppon.httputil;

public interface DataCallBackDeppon<T> {
	public void onNetBack(BaseDepponInfo<T> info);
}
