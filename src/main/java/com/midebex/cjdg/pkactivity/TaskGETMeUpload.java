/*
 * Loads one page of uploads for a PK in the background and delivers them to the host that created
 * the task. Each constructor sets one host and leaves the other null. Only an ActivityMeUpload
 * receives the list, together with needClear. Page and rows travel as strings to
 * getMeUploadResult.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGETMeUpload extends BaseAsycTask<Void, Void, List<MyUploadDataInfo>> {

	private BaseActivity	bc;
	private BaseFragment	bf;
	private String			pkid;
	private String			page;
	private String			rows;
	/**
	 * Forwarded with the result; the task itself does not act on it.
	 */
	private boolean			needClear;
	/**
	 * Sent as the last argument of the upload request.
	 */
	private boolean			isOnlyShowMyself;

	public TaskGETMeUpload(BaseActivity bc, String pkid, String page, String rows, boolean isOnlyShowMyself,
			boolean needClear) {
		super();
		this.bc = bc;
		this.pkid = pkid;
		this.page = page;
		this.rows = rows;
		this.isOnlyShowMyself = isOnlyShowMyself;
		this.needClear = needClear;
	}

	public TaskGETMeUpload(BaseFragment bf, String pkid, String page, String rows, boolean isOnlyShowMyself,
			boolean needClear) {
		super();
		this.bf = bf;
		this.pkid = pkid;
		this.page = page;
		this.rows = rows;
		this.isOnlyShowMyself = isOnlyShowMyself;
		this.needClear = needClear;
	}

	@Override
	protected List<MyUploadDataInfo> doInBackground(Void... params) {
		return HttpPkRequest1.getMeUploadResult(pkid, page, rows, isOnlyShowMyself);
	}

	@Override
	protected void onPostExecute(List<MyUploadDataInfo> result) {
		super.onPostExecute(result);

		// The activity is tested first; since each constructor sets only one host, the fragment
		// branch is reached only for fragment-built tasks.
		if (bc != null) {
			if (bc instanceof ActivityMeUpload) {
				((ActivityMeUpload) bc).onResult(result, needClear);
			}
		} else if (bf != null) {
			if (bf instanceof FragmentAlreadyUploadAchieve) {

			} else if (bf instanceof FragmentAlreadyUploadNumber) {

			}
		}

	}
}
