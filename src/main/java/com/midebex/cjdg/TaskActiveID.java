package com.midebex.cjdg;

import com.midebex.cjdg.enterprise.HTTP_Enterprise;
import com.midebex.cjdg.main.Fragment_main;

/** Sends an enterprise activation code and hands the server's answer ("1": done) to the home page. */
public class TaskActiveID extends BaseAsycTask<Void, Void, String> {

	private final Fragment_main fragment;
	private final String code;

	public TaskActiveID(Fragment_main fragment, String code) {
		this.fragment = fragment;
		this.code = code;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HTTP_Enterprise.Enterprise(fragment.getActivity(), code);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (fragment.isAdded()) {
			fragment.onActiveBack(result);
		}
	}
}
