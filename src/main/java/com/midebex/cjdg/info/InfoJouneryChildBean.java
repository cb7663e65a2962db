/*
 * Holds one checkpoint entry and a link to an InfoJouneryParentBean. The entry has path,
 * checkpoint and level ids, names, a count string, an end time and a boolean state. The class only
 * stores and returns these values; setParentBean just assigns the reference and does nothing to
 * the parent.
 */
package com.midebex.cjdg.info;

public class InfoJouneryChildBean {
	/**
	 * Fixed int tag exposed as a constant; nothing in this class reads it.
	 */
	public static final int TYPE_CHILD = 16;
	private String pathId;
	private String checkpointId;
	private String levelId;
	private String chcekpointName;
	private String ckNum;
	/**
	 * Kept as a long, unlike the string ids beside it, and 0 until set.
	 */
	private long endTime;
	private InfoJouneryParentBean parentBean;
	private boolean state;
	private String name;

	public String getChcekpointName() {
		return chcekpointName;
	}

	public void setChcekpointName(String chcekpointName) {
		this.chcekpointName = chcekpointName;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getCkNum() {
		return ckNum;
	}

	public void setCkNum(String ckNum) {
		this.ckNum = ckNum;
	}

	public String getPathId() {
		return pathId;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public InfoJouneryParentBean getParentBean() {
		return parentBean;
	}

	public void setParentBean(InfoJouneryParentBean parentBean) {
		this.parentBean = parentBean;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
