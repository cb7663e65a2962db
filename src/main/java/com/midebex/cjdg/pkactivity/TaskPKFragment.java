/*
 * Loads a page of PK activities, filtered by keyword, through HttpPkRequest1.queryPkActivity and
 * delivers it with needClear to the owner that built the task. The fragment constructor also sets
 * role. The activity constructor leaves role at its default of 0, and that 0 is still sent with
 * the query.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

/**
 *
 * 此类描述的是：获取Pk 列表
 */
public class TaskPKFragment extends BaseAsycTask<Void, Void, List<PkBaseData>> {

	private PkFragment pkFragment;
	private BaseActivity bc;
	private String keyWord, page, row;
	private boolean needClear;
	private int role;

	public TaskPKFragment(PkFragment pkFragment,String keyWord ,String page , String row ,int role,boolean needClear){
		this.pkFragment = pkFragment;
		this.keyWord = keyWord;
		this.page = page;
		this.row = row;
		this.role = role;
		this.needClear = needClear;
	}

	public TaskPKFragment(BaseActivity bc,String keyWord ,String page , String row ,boolean needClear){
		this.bc = bc;
		this.keyWord = keyWord;
		this.page = page;
		this.row = row;
		this.needClear = needClear;
	}

	@Override
	protected List<PkBaseData> doInBackground(Void... params) {
		return HttpPkRequest1.queryPkActivity(keyWord , page , row ,role);
	}

	@Override
	protected void onPostExecute(List<PkBaseData> result) {
		super.onPostExecute(result);
		// Each constructor fills only one owner, so at most one branch runs; on the activity side
		// only an ActivityPKHistory gets the list.
		if (pkFragment != null) {
			pkFragment.onresultback(result,needClear);
		} else if (bc != null) {
			if (bc instanceof ActivityPKHistory) {
				((ActivityPKHistory)bc).onresultback(result,needClear);
			}
		}


	}
}
