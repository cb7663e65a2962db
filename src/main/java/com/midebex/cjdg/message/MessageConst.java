/*
 * Constants shared by the message package: the history cap, the database name, attachment
 * prefixes, the output switch and the chat host.
 */
package com.midebex.cjdg.message;

public class MessageConst {
	public static final boolean OUT_SWITCH = true;
	/**
	 * Reads of room or people history return at most this many of the newest ids, in their
	 * original order.
	 */
	public static final int MESSAGE_MAXCOUNT_FOR_ROOM = 500;
	public static final String MESSAGE_DB = "message.db";
	public static final String TYPE_IMG = "img";
	public static final String TYPE_AUDIO = "audio";
	public static final String TYPE_FILE = "file";
	public static String OPENFIRE_HOST = "203.0.113.10";
}
