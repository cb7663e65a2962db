/*
 * Searches questions by content with paging and an optional context, then delivers the list and
 * the needClear flag to the activity that started the task. onPostExecute dispatches by runtime
 * type to ActivitySearchResult, ActivityAsk or ActivityQaAskDeppon; any other activity gets
 * nothing.
 */
package com.midebex.cjdg.qa;

import android.app.Activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.main.deppon.qa.ActivityQaAskDeppon;

import java.util.List;

public class TaskSearchQuestion extends BaseAsycTask<Void, Void, List<InfoQustion>> {

	private Activity act;
	String content, page;
	private String rows;
	boolean needClear;
	// 问答上下文
    private String qContext;

    /**
     * Must be called before the task runs; otherwise searchQuestion receives qContext as null.
     */
    public void setqContext(String qContext) {
        this.qContext = qContext;
    }

	public TaskSearchQuestion(String content, String page, String rows, Activity act, boolean needClear) {
		super();
		this.content = content;
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoQustion> doInBackground(Void... params) {
		return HttpQa.searchQuestion(content, page, rows,qContext);
	}

	@Override
	protected void onPostExecute(List<InfoQustion> result) {
		super.onPostExecute(result);
		if (act instanceof ActivitySearchResult) {
			((ActivitySearchResult) act).onListBack(result, needClear);
		} else if (act instanceof ActivityAsk) {
			((ActivityAsk) act).onListBack(result, needClear);
		} else if (act instanceof ActivityQaAskDeppon) {
			((ActivityQaAskDeppon) act).onListBack(result, needClear);
		}
	}
}
