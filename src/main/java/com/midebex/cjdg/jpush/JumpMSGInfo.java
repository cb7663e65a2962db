/*
 * Carries what getJumpMsg parses from a push string: the jump key and its name-value parameters.
 */
package com.midebex.cjdg.jpush;

import java.util.List;

public class JumpMSGInfo {
	private List<JumpParam> params;
	private String jumpKey;
	public List<JumpParam> getParams() {
		return params;
	}
	public void setParams(List<JumpParam> params) {
		this.params = params;
	}
	public String getJumpKey() {
		return jumpKey;
	}
	public void setJumpKey(String jumpKey) {
		this.jumpKey = jumpKey;
	}
}
