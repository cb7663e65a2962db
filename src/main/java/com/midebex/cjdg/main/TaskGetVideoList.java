package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.NewVideoListRequestEntity;

public class TaskGetVideoList extends BaseTask {
	private NewVideoListRequestEntity entity;
	
	public void setEntity(NewVideoListRequestEntity entity){
		this.entity=entity;
	}
	
	@Override
	public Object getResult() {
		return HttpMain.getVideoList(entity);
	}

}
