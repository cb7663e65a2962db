package com.midebex.cjdg.base;

import java.io.Serializable;

import net.tsz.afinal.http.HttpHandler;

/**
 * A download of the older course screens: the screen listening to it (with total and received
 * sizes) and the transfer, so another screen can take over the listening.
 */
public class DownLoadInfo implements Serializable {
	private transient DownloadCallBack callback;
	private transient HttpHandler<?> handler;

	public DownloadCallBack getCallback() {
		return callback;
	}

	public void setCallback(DownloadCallBack callback) {
		this.callback = callback;
	}

	public HttpHandler<?> getHandler() {
		return handler;
	}

	public void setHandler(HttpHandler<?> handler) {
		this.handler = handler;
	}
}
