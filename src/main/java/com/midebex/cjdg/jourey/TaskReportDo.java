/*
 * Fetches report lists for a path through HttpJourey.getReportList.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAppTask;

import java.util.List;

public class TaskReportDo extends BaseAppTask<Void, Void, List<JourScoreBeanList>> {

	private String pathId;
	
	/**
	 * Must be called before getResult runs; otherwise pathId is still null when the request is
	 * made.
	 */
	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	@Override
	public List<JourScoreBeanList> getResult() {
		return HttpJourey.getReportList(pathId);
	}

}
