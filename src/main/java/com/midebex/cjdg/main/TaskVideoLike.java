package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.NewVideoListRequestEntity;

/**
 * Likes a home video (HttpMain.videoLike); the result tells whether the server took it.
 */
public class TaskVideoLike extends BaseAppTask<Void, Void, Boolean> {
	private NewVideoListRequestEntity entity;

	public void setEntity(NewVideoListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Boolean getResult() {
		return HttpMain.videoLike(entity);
	}
}
