package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** An organisation (area, branch or shop) that can be picked, with its picked state. */
public class OrgainType implements Serializable {

	private boolean check;
	private String name;
	private String orgId;

	public String getName() {
		return name;
	}

	public String getOrgId() {
		return orgId;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
