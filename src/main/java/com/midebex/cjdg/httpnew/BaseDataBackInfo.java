package com.midebex.cjdg.httpnew;

/**
 * What a BaseHttpUtiles request hands back: whether it succeeded, the decoded result, and the
 * parameters the task was started with.
 */
public class BaseDataBackInfo<T> {

	private boolean success;
	private T result;
	private BaseParameters parameter;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public BaseParameters getParameter() {
		return parameter;
	}

	public void setParameter(BaseParameters parameter) {
		this.parameter = parameter;
	}
}
