/*
 * Fetches every module for a given flag through HttpMain.getALLMoveModules. setFlag has to be
 * called before getResult runs, or the request is made with a null flag.
 */
package com.midebex.cjdg.main.search;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

/**
 * 获取模块内容
 *
 */
class TaskGetModelData extends BaseAppTask<Void, Void, List<ModuleInfo>> {

	private String flag;
	public void setFlag(String flag) {
		this.flag = flag;
	}
	@Override
	public List<ModuleInfo> getResult() {
		return HttpMain.getALLMoveModules(flag);
	}
	
}
