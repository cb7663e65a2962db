package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.MainTaskNumAndActivityNumData;

public class TaskGetUserTask extends BaseAppTask<Void, Void, MainTaskNumAndActivityNumData>{
	@Override
	public MainTaskNumAndActivityNumData getResult() {
		return HttpMain.getUserTask();
	}
}
