package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.NewVideoListRequestEntity;

/**
 * Counts a play of a home video (HttpMain.videoClike); the result tells whether the server took it.
 */
public class TaskVideoClick extends BaseAppTask<Void, Void, Boolean> {
	private NewVideoListRequestEntity entity;

	public void setEntity(NewVideoListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Boolean getResult() {
		return HttpMain.videoClike(entity);
	}
}
