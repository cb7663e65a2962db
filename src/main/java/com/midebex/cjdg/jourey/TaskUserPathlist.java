/*
 * Loads one page of the user's paths, filtered by flag, in the background, then gives the list and
 * needClear to the fragment that started the request.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoJouney;

import java.util.List;

public class TaskUserPathlist extends BaseAsycTask<Void, Void, List<InfoJouney>> {

	BaseFragment fra;
	String flag;
	boolean needClear;
	/**
	 * Passed to user_path_list after flag, in the order page, then rows.
	 */
	int rows, page;

	public TaskUserPathlist(BaseFragment fra, String flag, int page, int rows, boolean needClear) {
		this.fra = fra;
		this.flag = flag;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoJouney> doInBackground(Void... params) {
		return HttpJourey.user_path_list(flag, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoJouney> result) {
		super.onPostExecute(result);
		// Only FragmentFinished and FragmentOngoing receive results; any other fragment gets no
		// callback.
		if (fra instanceof FragmentFinished)
			((FragmentFinished) fra).onListBack(result, needClear);
		else if (fra instanceof FragmentOngoing)
			((FragmentOngoing) fra).onListBack(result, needClear);
	}

}
