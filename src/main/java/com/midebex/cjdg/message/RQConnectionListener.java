/*
 * Relays the XMPP connection's lifecycle events to MessageService and logs each under the openfire
 * tag. XmppTool registers one shared instance on the connection; reconnectingIn only logs.
 */
package com.midebex.cjdg.message;

import android.util.Log;

import org.jivesoftware.smack.ConnectionListener;

class RQConnectionListener implements ConnectionListener {
	
	public static String TAG = RQConnectionListener.class.getSimpleName();

	@Override
	public void connectionClosed() {
		MessageService.connectionClosed();
		log("连接关闭");
	}

	@Override
	public void connectionClosedOnError(Exception ex) {
		MessageService.connectionClosedOnError();
		log("连接关闭在出错的时候");
		ex.printStackTrace();
	}

	private void log(String string) {
		Log.d("openfire", string);
	}
	
	@Override
	public void reconnectingIn(int delay) {
		log("尝试连接");
	}

	@Override
	public void reconnectionFailed(Exception ex) {
		log("重新连接失败");
		ex.printStackTrace();
		MessageService.reconnectionFailed();
	}

	@Override
	public void reconnectionSuccessful() {
		log("重新连接成功!");
		MessageService.reconnectionSuccessful();
	}
}
