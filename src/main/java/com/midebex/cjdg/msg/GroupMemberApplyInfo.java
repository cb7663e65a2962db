/*
 * Holds one request to join a chat group: the applicant's int id, name and head picture, an appId,
 * an int cguaId, a command string and a status string. All of them are read and written through
 * plain getters and setters. The class is Serializable, so it can be passed whole with Java
 * serialization.
 */
package com.midebex.cjdg.msg;

import java.io.Serializable;

/**
 * A request to join a chat group, as the group owner sees it.
 */
public class GroupMemberApplyInfo implements Serializable {
	private String appId;
	private int applyUserId;
	private String applyUserName;
	private int cguaId;
	private String command;
	private String headPic;
	/**
	 * Any string is accepted as the status; nothing here checks its value.
	 */
	private String status;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public int getApplyUserId() {
		return applyUserId;
	}

	public void setApplyUserId(int applyUserId) {
		this.applyUserId = applyUserId;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public int getCguaId() {
		return cguaId;
	}

	public void setCguaId(int cguaId) {
		this.cguaId = cguaId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
