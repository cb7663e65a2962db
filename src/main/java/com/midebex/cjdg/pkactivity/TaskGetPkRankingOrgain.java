/*
 * Loads a page of organisation ranking members by passing page, rows, orgainType and name to
 * HttpPkRequest1.queryPKRangingOrg off the UI thread. It then routes the list to the owner that
 * built the task. Each constructor fills only one of baseFragment and baseActivity and leaves the
 * other null, and onPostExecute checks each in turn. Unlike most sibling tasks, it extends
 * AsyncTask directly.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGetPkRankingOrgain extends AsyncTask<Void, Void, List<MemberInfo>> {

	private BaseFragment baseFragment;
	/**
	 * All paging and filter values stay strings and are forwarded to the request exactly as the
	 * constructor received them.
	 */
	String page, rows , name, orgainType;
	boolean needClean;
	private BaseActivity baseActivity;

	public TaskGetPkRankingOrgain(BaseFragment baseFragment, String page, String rows, String orgainType, String name,
                                  boolean needClean) {
		this.baseFragment = baseFragment;
		this.page = page;
		this.rows = rows;
		this.name = name;
		this.orgainType = orgainType;
		this.needClean = needClean;
	}

	public TaskGetPkRankingOrgain(BaseActivity baseActivity, String page, String rows, String orgainType, String name,
                                  boolean needClean) {
		this.baseActivity = baseActivity;
		this.page = page;
		this.rows = rows;
		this.name = name;
		this.orgainType = orgainType;
		this.needClean = needClean;
	}

	@Override
	protected List<MemberInfo> doInBackground(Void... params) {
		return HttpPkRequest1.queryPKRangingOrg(page ,rows,  orgainType , name);
	}

	@Override
	protected void onPostExecute(List<MemberInfo> result) {
		super.onPostExecute(result);

		if (baseFragment != null) {
			// Both fragment types share the same getDataReturn(list, needClean) contract, and the
			// first match wins; a fragment of any other type gets no callback.
			if (baseFragment instanceof FragmentNoChoseOrgain) {
				((FragmentNoChoseOrgain)baseFragment).getDataReturn(result, needClean);
			}else if (baseFragment instanceof FragmentNoChoseDefaultOrgain) {
				((FragmentNoChoseDefaultOrgain)baseFragment).getDataReturn(result, needClean);
			}

		}

		if (baseActivity != null) {
			if (baseActivity instanceof ActivityRadioChoseOrgain) {
			}
		}
	}
}
