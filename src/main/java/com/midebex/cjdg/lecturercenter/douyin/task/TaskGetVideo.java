/*
 * Loads one page of video items in the background and delivers it to whichever screen started the
 * task. Four constructors record either an Activity or a BaseFragment by weak reference, plus
 * paging, order, search text, tag ids and an optional lecturer id. doInBackground passes all of
 * these to HttpDouyin.getvideos, unset ones as null or 0. onPostExecute checks the activity
 * reference first, then the fragment, and calls onListBack on the first listed type that matches.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import android.app.Activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinSearchContent;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmenDouYinMyWorks;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinFocus;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinMain;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentPlayDouyin;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew1;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetVideo extends BaseAsycTask<Void, Void, List<InfoDouyinVideo>> {
	private WeakReference<Activity> weakAct;
	private WeakReference<BaseFragment> weakFra;
	private int page, rows, order;
	private boolean needClear;
	/**
	 * Whichever of these a constructor does not set stays null, and order stays 0 in the two
	 * lecturer-by-activity form.
	 */
	private String lecrid, keyStore, tagids;

	public TaskGetVideo(Activity act, String lecrid, int page, int rows, boolean needClear) {
		super();
		this.needClear = needClear;
		this.page = page;
		this.rows = rows;
		this.weakAct = new WeakReference<Activity>(act);
		this.lecrid = lecrid;
	}

	public TaskGetVideo(BaseFragment fra, String keyStore, String tagids, int page, int rows, int order,
			boolean needClear) {
		super();
		this.needClear = needClear;
		this.keyStore = keyStore;
		this.page = page;
		this.rows = rows;
		this.weakFra = new WeakReference<BaseFragment>(fra);
		this.order = order;
		// Tag ids are kept only when order is 4. For example, order 2 with tagids "a,b" sends ""
		// instead.
		if (order == 4)
			this.tagids = tagids;
		else
			this.tagids = "";
	}

	public TaskGetVideo(BaseFragment fra, String lecrid, String keyStore, String tagids, int page, int rows, int order,
			boolean needClear) {
		super();
		this.needClear = needClear;
		this.keyStore = keyStore;
		this.page = page;
		this.rows = rows;
		this.weakFra = new WeakReference<BaseFragment>(fra);
		this.order = order;
		this.lecrid = lecrid;
		if (order == 4)
			this.tagids = tagids;
		else
			this.tagids = "";
	}

	/**
	 * This activity form keeps tagids whatever the order, unlike the fragment forms.
	 */
	public TaskGetVideo(Activity act, String keyStore, String tagids, int page, int rows, int order,
			boolean needClear) {
		super();
		this.needClear = needClear;
		this.keyStore = keyStore;
		this.page = page;
		this.rows = rows;
		this.weakAct = new WeakReference<Activity>(act);
		this.order = order;
		this.tagids = tagids;
	}

	@Override
	protected List<InfoDouyinVideo> doInBackground(Void... params) {
		return HttpDouyin.getvideos(page, rows, order, keyStore, tagids, lecrid);
	}

	@Override
	protected void onPostExecute(List<InfoDouyinVideo> result) {
		super.onPostExecute(result);
		// When an activity reference exists but its activity has been collected, control falls to
		// the fragment branch. That branch does nothing, because those constructors never set
		// weakFra.
		if (weakAct != null && weakAct.get() != null) {
			// Of activities, only ActivityDouyinSearchContent receives the list; others silently
			// drop it.
			if (weakAct.get() instanceof ActivityDouyinSearchContent) {
				((ActivityDouyinSearchContent) weakAct.get()).onListBack(result, needClear);
			}
		} else if (weakFra != null && weakFra.get() != null) {
			// The first matching type wins, and a fragment of any unlisted type gets no callback.
			if (weakFra.get() instanceof FragmentDouyinMain) {
				((FragmentDouyinMain) weakFra.get()).onListBack(result, needClear);
			} else if (weakFra.get() instanceof FragmentDouyinFocus) {
				((FragmentDouyinFocus) weakFra.get()).onListBack(result, needClear);
			} else if (weakFra.get() instanceof FragmentPlayDouyin) {
				((FragmentPlayDouyin) weakFra.get()).onListBack(result, needClear);
			} else if (weakFra.get() instanceof FragmenDouYinMyWorks) {
				((FragmenDouYinMyWorks) weakFra.get()).onListBack(result, needClear);
			} else if (weakFra.get() instanceof FragmentDepponCircleNew1) {
				((FragmentDepponCircleNew1) weakFra.get()).onListBack(result, needClear);
			}
		}
	}

}
