/*
 * Fetches the tag list for a type id through HttpQa.getTagList in doInBackground and hands it to
 * whichever screen started the task. Each constructor sets only one of the two weak references.
 * onPostExecute checks the activity reference first, then the fragment one, and calls onTagsBack
 * on the matching known screen type. If the screen is gone or is not one of those types, the
 * result is dropped.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew;
import com.midebex.cjdg.main.deppon.FragmentDepponQuestion;
import com.midebex.cjdg.main.deppon.qa.ActivityQaAskDeppon;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetTagList extends BaseAsycTask<Void, Void, List<InfoTags>> {

	/**
	 * Held weakly, so a destroyed screen can be collected; get() then returns null and neither
	 * branch runs.
	 */
	private WeakReference<BaseActivity> weakAct;
	private WeakReference<BaseFragment> weakFra;
	String typeId;

	public TaskGetTagList(BaseActivity ctx, String typeId) {
		super();
		this.weakAct = new WeakReference<BaseActivity>(ctx);
		this.typeId = typeId;
	}

	public TaskGetTagList(BaseFragment ctx, String typeId) {
		super();
		this.weakFra = new WeakReference<BaseFragment>(ctx);
		this.typeId = typeId;
	}

	@Override
	protected List<InfoTags> doInBackground(Void... params) {
		return HttpQa.getTagList(typeId);
	}

	@Override
	protected void onPostExecute(List<InfoTags> result) {
		super.onPostExecute(result);

		if (weakAct != null && weakAct.get() != null) {

			// Only ActivityAsk, ActivityQaList and ActivityQaAskDeppon receive tags; any other
			// activity gets nothing.
			if (weakAct.get() instanceof ActivityAsk) {
				((ActivityAsk) weakAct.get()).onTagsBack(result);
			} else if (weakAct.get() instanceof ActivityQaList) {
				((ActivityQaList) weakAct.get()).onTagsBack(result);
			} else if (weakAct.get() instanceof ActivityQaAskDeppon) {
				((ActivityQaAskDeppon) weakAct.get()).onTagsBack(result);
			}

		} else if (weakFra != null && weakFra.get() != null) {
			if (weakFra.get() instanceof FragmentDepponCircleNew) {
				((FragmentDepponCircleNew) weakFra.get()).onTagsBack(result);
			} else if (weakFra.get() instanceof FragmentDepponQuestion) {
				((FragmentDepponQuestion) weakFra.get()).onTagsBack(result);
			}

		}

	}

}
