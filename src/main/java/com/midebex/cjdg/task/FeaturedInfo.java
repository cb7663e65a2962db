/*
 * Holds one featured task's values as strings, each public field also reachable through a getter
 * and setter that read or write it directly. gameTaskId and completePrice have no accessors and
 * can be reached only as public fields. No value is parsed or checked.
 */
package com.midebex.cjdg.task;

public class FeaturedInfo {
	/**
	 * Has no accessor; read and write it as a field.
	 */
	public String gameTaskId;
	public String mainDate;
	public String mainProduct;
	public String mainProductColor;

	public String getMainDate() {
		return mainDate;
	}

	public void setMainDate(String mainDate) {
		this.mainDate = mainDate;
	}

	public String getMainProduct() {
		return mainProduct;
	}

	public void setMainProduct(String mainProduct) {
		this.mainProduct = mainProduct;
	}

	public String getMainProductColor() {
		return mainProductColor;
	}

	public void setMainProductColor(String mainProductColor) {
		this.mainProductColor = mainProductColor;
	}

	public String getOnePrice() {
		return onePrice;
	}

	public void setOnePrice(String onePrice) {
		this.onePrice = onePrice;
	}

	public String getIndexNumber() {
		return indexNumber;
	}

	public void setIndexNumber(String indexNumber) {
		this.indexNumber = indexNumber;
	}

	public String getCompleteNumber() {
		return completeNumber;
	}

	public void setCompleteNumber(String completeNumber) {
		this.completeNumber = completeNumber;
	}

	public String getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(String successRate) {
		this.successRate = successRate;
	}

	public String getMainTaskId() {
		return mainTaskId;
	}

	public void setMainTaskId(String mainTaskId) {
		this.mainTaskId = mainTaskId;
	}

	public String getCauseAnalysis() {
		return causeAnalysis;
	}

	public void setCauseAnalysis(String causeAnalysis) {
		this.causeAnalysis = causeAnalysis;
	}

	public String getCompleteMethod() {
		return completeMethod;
	}

	public void setCompleteMethod(String completeMethod) {
		this.completeMethod = completeMethod;
	}

	/**
	 * These fields come after the accessors above but are ordinary instance fields, null until
	 * set; completePrice has no getter or setter.
	 */
	public String onePrice;
	public String indexNumber;
	public String completePrice;
	public String completeNumber;
	public String successRate;
	public String mainTaskId;
	public String causeAnalysis;
	public String completeMethod;

}
