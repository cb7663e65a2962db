/*
 * Posts a favorite record built from the constructor's five values through HttpCollege.setcollect
 * and yields the Boolean it returns.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;

public class TaskSetcollect extends BaseAsycTask<Void, Void, Boolean> {
	String favoritePic;
	String targetId;
	String targetIntro;
	int targetType;
	String title;

	public TaskSetcollect(String favoritePic, String targetId, String targetIntro, int targetType, String title) {
		this.favoritePic = favoritePic;
		this.targetId = targetId;
		this.targetIntro = targetIntro;
		this.targetType = targetType;
		this.title = title;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The arguments go in a different order from the constructor: favoritePic moves from first
		// to last.
		return HttpCollege.setcollect(targetId, targetIntro, targetType, title, favoritePic);
	}
}
