/*
 * Holds the single shared XMPP connection, opened lazily on port 5222 with TLS enabled, SASL and
 * automatic reconnection, plus one reusable connection listener.
 */
package com.midebex.cjdg.message;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

class XmppTool {

	private static XMPPConnection con = null;
	private static RQConnectionListener connectionListener;

	private static void openConnection() {
		try {
			ConnectionConfiguration config = new ConnectionConfiguration(MessageConst.OPENFIRE_HOST,
					5222);
			config.setReconnectionAllowed(true);
			config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
			config.setSendPresence(true);
			config.setSASLAuthenticationEnabled(true);
			con = new XMPPConnection(config);
			con.connect();
		} catch (XMPPException xe) {
			xe.printStackTrace();
		}
	}

	static XMPPConnection getConnection() {
		// A failed connect still leaves con set to an unconnected object, so callers may get a
		// connection that is not connected; each later call tries again.
		if (con == null || !con.isConnected()) {
			openConnection();
		}
		return con;
	}
	
	static void addConenctListener(){
		if(connectionListener == null){
			connectionListener = new RQConnectionListener();
		}
		getConnection().addConnectionListener(connectionListener);
	}

	static void closeConnection() {
		// con must be non-null here; clearing it makes the next getConnection open a new
		// connection.
		con.disconnect();
		con = null;
	}

	static void quit() {
		if (con != null && con.isConnected()) {
			con.disconnect();
		}
	}

}
