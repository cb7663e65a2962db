/*
 * Fetches the header list off the main thread with HttpMain.mainInformation. On the main thread it
 * hands the list, which may be null, to initMainTop of either home fragment type.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.main.deppon.FragmentHomePageDeppon61;

import java.util.List;

/**
 * Loads the home page's header pictures (HttpMain.mainInformation) into the home fragment.
 */
public class TaskMainInformation extends BaseAsycTask<Void, Void, List<HeadJson>> {
	private final BaseFragment fragment;

	public TaskMainInformation(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List<HeadJson> doInBackground(Void... voids) {
		return HttpMain.mainInformation();
	}

	@Override
	protected void onPostExecute(List<HeadJson> result) {
		super.onPostExecute(result);
		// This skips the update once the fragment has left its activity, for example when the page
		// closed during the request.
		if (fragment.getActivity() == null) {
			return;
		}
		// Only FragmentHomePage and FragmentHomePageDeppon61 are handled; for any other fragment
		// the result is dropped.
		if (fragment instanceof FragmentHomePage) {
			((FragmentHomePage) fragment).initMainTop(result);
		} else if (fragment instanceof FragmentHomePageDeppon61) {
			((FragmentHomePageDeppon61) fragment).initMainTop(result);
		}
	}
}
