/*
 * Base background task that delivers its BaseDataBackInfo result to a callback in onPostExecute,
 * after attaching the request parameters; subclasses do the background work.
 */
package com.midebex.cjdg.httpnew;

import com.midebex.cjdg.BaseAsycTask;

public abstract class BaseAsycTaskNew<T> extends BaseAsycTask<Void, Void, BaseDataBackInfo<T>> {

	private DataCallBackInterface callBack;
	private BaseParameters parameters;

	public BaseAsycTaskNew(DataCallBackInterface dcbi) {
		this(dcbi, null);
	}

	public BaseAsycTaskNew(DataCallBackInterface dcbi, BaseParameters parameters) {
		super();
		this.callBack = dcbi;
		this.parameters = parameters;
	}

	@Override
	protected void onPostExecute(BaseDataBackInfo<T> result) {
		super.onPostExecute(result);
		if (callBack != null) {
			// A null result becomes an empty info object, so the callback never receives null.
			if (result == null) {
				result = new BaseDataBackInfo<T>();
			}
			result.setParameter(parameters);
			callBack.onNetBack(result);
		}
	}

}
