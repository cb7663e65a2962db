/*
 * Receives a finished task's BaseDataBackInfo, called from BaseAsycTaskNew.onPostExecute.
 */
package com.midebex.cjdg.httpnew;

public interface DataCallBackInterface<T> {
	public void onNetBack(BaseDataBackInfo<T> info);

}
