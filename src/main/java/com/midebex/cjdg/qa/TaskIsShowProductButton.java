/*
 * getResult passes HttpQa.isShowQaProductButton straight through as the task's Boolean result.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseAppTask;

// 获取是否显示问答产品
public class TaskIsShowProductButton extends BaseAppTask<Void, Void, Boolean> {

	@Override
	public Boolean getResult() {
		return HttpQa.isShowQaProductButton();
	}
}
