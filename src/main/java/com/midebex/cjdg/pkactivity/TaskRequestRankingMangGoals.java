/*
 * Loads the goal types of a ranking PK by id and returns the list to the fragment or activity that
 * started the task.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskRequestRankingMangGoals extends
		BaseAsycTask<Void, Void, List<RankingMangGoalsTitle>> {
	private BaseFragment bf;
	private BaseActivity ba;
	private String id;

	public TaskRequestRankingMangGoals(BaseFragment bf, String id) {
		super();
		this.bf = bf;
		this.id = id;
	}

	/**
	 * Activity path: bf stays null, so only the activity block below can run.
	 */
	public TaskRequestRankingMangGoals(BaseActivity ba, String id) {
		super();
		this.ba = ba;
		this.id = id;
	}

	@Override
	protected List<RankingMangGoalsTitle> doInBackground(Void... params) {
		return HttpPkRequest1.requestRankingManyGoals(id);
	}

	protected void onPostExecute(List<RankingMangGoalsTitle> result) {
		super.onPostExecute(result);
		// The two fragment checks are separate ifs, so a fragment of both types would get both
		// calls. The activity checks are an else-if chain where the first match wins.
		if (null != bf) {
			if (bf instanceof PkShowFragment) {
				((PkShowFragment) bf).returnManyGoalsType(result);
			}
			if (bf instanceof PkShowFragmentWatch) {
				((PkShowFragmentWatch) bf).returnManyGoalsType(result);
			}
		}
		if (null != ba) {
			if (ba instanceof ActivityPKOwnShopPerformance) {
				((ActivityPKOwnShopPerformance) ba).returnManyGoalsType(result);
			}else if(ba instanceof ActivityMyTerm1v1Details){
				((ActivityMyTerm1v1Details) ba).returnManyGoalsType(result);
			}else if(ba instanceof ActivityMyTermRankingDetails){
				((ActivityMyTermRankingDetails) ba).returnManyGoalsType(result);
			}else if(ba instanceof ActivityPkChallengeRanking){
				((ActivityPkChallengeRanking) ba).returnManyGoalsType(result);
			}
		}

	}
}
