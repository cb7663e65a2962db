/*
 * Holds one result code, fixed at construction and readable through its getter.
 */
package com.midebex.cjdg.msg.huanxin;

public class ShareResultDialogExtral {
	private int resultCode;

	public ShareResultDialogExtral(int resultCode) {
		super();
		this.resultCode = resultCode;
	}

	public int getResultCode() {
		return resultCode;
	}

}
