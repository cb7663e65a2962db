/*
 * Removes a favorite, identified by target id and type, through HttpCollege.delFavoriteById on a
 * background thread.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;

public class TaskDelFavoriteById extends BaseAsycTask<Void, Void, Boolean> {
	
	String targetId;
	String targetType;
	
	public TaskDelFavoriteById(String targetId, String targetType) {
		super();
		this.targetId = targetId;
		this.targetType = targetType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// The Boolean result is returned with no further handling here.
		return HttpCollege.delFavoriteById(targetId, targetType);
	}
}
