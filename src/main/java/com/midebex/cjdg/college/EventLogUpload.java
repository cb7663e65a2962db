/*
 * Event entity that adds a screen state; on, pause and off are the values provided for
 * screenState.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseEventEntity;

public class EventLogUpload extends BaseEventEntity{
	public static String on ="on";//启动
	public static String pause ="pause";
	public static String off ="off";//关闭
	
	private String screenState;

	public String getScreenState() {
		return screenState;
	}

	public void setScreenState(String screenState) {
		this.screenState = screenState;
	}
}
