package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.HomeTouTiaoBean;

import java.util.List;

public class TaskGetTouTiao extends
		BaseAppTask<Void, Void, List<HomeTouTiaoBean>> {

	@Override
	public List<HomeTouTiaoBean> getResult() {
		return HttpMain.getTouTiaoList();
	}

}
