package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.HomeThemeBean;

import java.util.List;

public class TaskGetUnify extends BaseAppTask<Void, Void, List<HomeThemeBean>> {
	private int page;
	private int rows;

	public TaskGetUnify(int page, int rows) {
		this.page = page;
		this.rows = rows;

	}

	@Override
	public List<HomeThemeBean> getResult() {
		return HttpMain.getThemeList(page, rows);
	}

}
