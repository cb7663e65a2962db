/*
 * Holds a lock notice's unlock text and reason text. toString joins them with the SPLITCHAT
 * separator, and the one-argument getters split such a joined string back apart.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.util.TextUtil;

public class LockInfo {
	
	private String reasonInfo;
	private String unlockInfo;
	
	public String SPLITCHAT = "我是aaa";
	
	public String getReasonInfo() {
		return reasonInfo;
	}
	
	public String getReasonInfo(String info) {
		if(!TextUtil.isEmpty(info)){
			// For "a" + SPLITCHAT + "b" this returns "b"; with no separator there is only one
			// part, so "" is returned.
			String[] parts = info.split(SPLITCHAT);
			return parts.length > 1 ? parts[1] : "";
		}
		return "";
	}
	
	public void setReasonInfo(String reasonInfo) {
		this.reasonInfo = reasonInfo;
	}
	
	public String getUnlockInfo() {
		return unlockInfo;
	}
	
	public String getUnlockInfo(String info) {
		if(!TextUtil.isEmpty(info)){
			// Returns the text before the first separator, or the whole string when none is
			// present.
			return info.split(SPLITCHAT)[0];
		}
		return "";
	}
	
	public void setUnlockInfo(String unlockInfo) {
		this.unlockInfo = unlockInfo;
	}
	
	@Override
	public String toString() {
		return unlockInfo+SPLITCHAT+reasonInfo;
	}
	
}
