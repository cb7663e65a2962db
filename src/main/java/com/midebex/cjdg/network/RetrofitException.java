/*
 * Maps a Throwable to a ResponseThrowable by checking its type in a fixed order, and keeps the
 * original as the cause. HTTP failures use their status code as the code, so a 404 gives code 404
 * with the status appended to the message. Other failures get one of the constants below, or -1.
 */
package com.midebex.cjdg.network;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/** Turns a failed request into a code and a message the user can read; -1 means say nothing. */
public class RetrofitException {

	public static final int UNKNOWN = -1;
	public static final int PARSE_ERROR = 1001;
	public static final int NETWORK_ERROR = 1002;
	public static final int TIMEOUT_ERROR = 1003;

	public static class ResponseThrowable extends Exception {
		public int code;
		public String message;

		public ResponseThrowable(Throwable cause, int code, String message) {
			super(message, cause);
			this.code = code;
			this.message = message;
		}
	}

	public static ResponseThrowable retrofitException(Throwable e) {
		if (e instanceof HttpException) {
			HttpException http = (HttpException) e;
			return new ResponseThrowable(e, http.code(), "网络错误(" + http.code() + ")");
		} else if (e instanceof JsonParseException || e instanceof JSONException) {
			return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
		} else if (e instanceof SocketTimeoutException) {
			return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时");
		} else if (e instanceof ConnectException || e instanceof UnknownHostException) {
			return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败");
		} else if (e instanceof IOException && "Canceled".equalsIgnoreCase(e.getMessage())) {
			return new ResponseThrowable(e, UNKNOWN, "");
		}
		// Any other error keeps its own message, or "null" when it has none.
		return new ResponseThrowable(e, UNKNOWN, String.valueOf(e.getMessage()));
	}
}
