package com.midebex.cjdg.common;

import com.midebex.cjdg.util.UtileUse;

/** Digests for the chat server login. */
public class DigestUtils {

	/** The lower-case hex MD5 of text. */
	public static String getMD5(String text) {
		return UtileUse.getMD5(text);
	}
}
