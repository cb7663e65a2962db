package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.MainTaskNumAndActivityNumData;

public class TaskGetUserActiveInfo extends BaseAppTask<Void, Void, MainTaskNumAndActivityNumData>{
	@Override
	public MainTaskNumAndActivityNumData getResult() {
		return HttpMain.getUserActivityInfo();
	}
}
