package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.MyMainCountData;

/**
 * Loads the counts of the "my" page (HttpMain.getMyCount).
 */
public class TaskMyCount extends BaseAppTask<Void, Void, MyMainCountData> {
	@Override
	public MyMainCountData getResult() {
		return HttpMain.getMyCount();
	}
}
