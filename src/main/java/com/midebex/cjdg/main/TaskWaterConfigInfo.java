/*
 * A thin BaseAppTask whose getResult passes HttpMain.getWaterConfigInfo's value straight through,
 * with no checking or caching of its own.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.WaterConfigBean;

/**
 * Loads the watermark settings (HttpMain.getWaterConfigInfo).
 */
public class TaskWaterConfigInfo extends BaseAppTask<Void, Void, WaterConfigBean> {
	@Override
	public WaterConfigBean getResult() {
		return HttpMain.getWaterConfigInfo();
	}
}
