/*
 * Plain data holder for the fields of a task share report, all kept as strings. The fields are
 * public and can be set directly or through the accessors. mainTaskId and gameTaskId have no
 * getters or setters, so callers reach them only as fields.
 */
package com.midebex.cjdg.task;

public class ShareInfo {

	public String getShareDate() {
		return shareDate;
	}

	public void setShareDate(String shareDate) {
		this.shareDate = shareDate;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(String salesPrice) {
		this.salesPrice = salesPrice;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCustomersType() {
		return customersType;
	}

	public void setCustomersType(String customersType) {
		this.customersType = customersType;
	}

	public String getFigure() {
		return figure;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public String getMainProduct() {
		return mainProduct;
	}

	public void setMainProduct(String mainProduct) {
		this.mainProduct = mainProduct;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getCustomerResponses() {
		return customerResponses;
	}

	public void setCustomerResponses(String customerResponses) {
		this.customerResponses = customerResponses;
	}

	/**
	 * Every field is a String that stays null until set; numeric-looking values such as salesPrice
	 * and number are not parsed here.
	 */
	public String mainTaskId, gameTaskId, weather, temperature, shareDate,
			salesPrice, number, customersType, figure, mainProduct, cause,
			effect, customerResponses;

}
