/*
 * Returns the shop list fetched for the path that setPath stored, so setPath must run before
 * getResult.
 */
package com.midebex.cjdg.display;

import com.midebex.cjdg.BaseTask;

public class TaskGetAuthShop extends BaseTask {

	private String path;

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public Object getResult() {
		return HttpDisplay.getShopList(path);
	}

}
