package com.midebex.cjdg.main;

import com.midebex.cjdg.info.RedPointInfo;

/**
 * The home page chosen by the home page setting 1: the home page of FragmentHomePage, which also
 * takes the red points when no main screen is there to take them.
 */
public class FragmentMainJmw extends FragmentHomePage {

	public void onRedPointback(RedPointInfo redPointInfo) {
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).onRedPointback(redPointInfo);
		}
	}
}
