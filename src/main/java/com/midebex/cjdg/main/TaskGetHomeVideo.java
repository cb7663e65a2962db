/*
 * Supplies the video list that HttpMain.getVideoList returns for the request entity. setEntity
 * must be called before getResult runs; otherwise a null entity is passed.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.NewVideoDataBean;
import com.midebex.cjdg.info.NewVideoListRequestEntity;

import java.util.List;

public class TaskGetHomeVideo extends BaseAppTask<Void, Void, List<NewVideoDataBean>> {
	@Override
	public List<NewVideoDataBean> getResult() {
		return HttpMain.getVideoList(entity);
	}

	private NewVideoListRequestEntity entity;

	public void setEntity(NewVideoListRequestEntity entity) {
		this.entity = entity;
	}

}
