/*
 * Base for background tasks that, once done, tag their BaseDepponInfo result with the stored
 * parameter object and pass it to the callback.
 */
package com.midebex.cjdg.main.deppon.httputil;

import com.midebex.cjdg.BaseAsycTask;

public abstract class BaseDepponAsycTask<T> extends
		BaseAsycTask<Void, Void, BaseDepponInfo<T>> {

	private DataCallBackDeppon<T> callBack;
	private DepponParameter parameters;

	public BaseDepponAsycTask(DataCallBackDeppon<T> callBack,
							  DepponParameter parameters) {
		this.callBack = callBack;
		this.parameters = parameters;
	}

	public BaseDepponAsycTask(DataCallBackDeppon<T> callBack) {
		this(callBack, null);
	}

	@Override
	protected void onPostExecute(BaseDepponInfo<T> result) {
		super.onPostExecute(result);
		if(callBack!=null){
			// A null result becomes an empty info, so the parameter can still be attached and the
			// callback never receives null.
			result = result != null ? result : new BaseDepponInfo<T>();
			result.setParameter(parameters);
			callBack.onNetBack(result);
		}
	}

}
