package com.midebex.cjdg.function.guide;

/** One asked picture of a guide feedback task in the statistics: how many gave it (paramNum), how many passed and failed review. */
public class FeedbackTaskItem {

	private int paramId;
	private String paramName;
	private int paramNum;
	private int paramUsFlag;
	private int paramNoUsFlag;

	public void setParamId(int paramId) {
		this.paramId = paramId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public int getParamNum() {
		return paramNum;
	}

	public void setParamNum(int paramNum) {
		this.paramNum = paramNum;
	}

	public int getParamUsFlag() {
		return paramUsFlag;
	}

	public void setParamUsFlag(int paramUsFlag) {
		this.paramUsFlag = paramUsFlag;
	}

	public void setParamNoUsFlag(int paramNoUsFlag) {
		this.paramNoUsFlag = paramNoUsFlag;
	}
}
