/*
 * Shows the list returned by TaskGetQuestionResult in a swipe-to-refresh recycler view. lazyLoad
 * starts the first fetch when the page is prepared, visible and empty; swiping, or becoming
 * visible after ActivityQuestionnaire.isRefreshData was set, starts another. Each fetch ends in
 * onresult, which stops the spinners and replaces or extends the shared list. A row tap opens the
 * item's detail URL in a web view and stores its project id on the hosting MyActivity.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentQuestionInvolved extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.recyleView)
	WrapRecyclerView recyclerView;

	RecyclerView.Adapter wAdapter;

	/**
	 * Shared by reference with the adapter; onresult edits it in place.
	 */
	List<QuestionInvoidInfo> list = new ArrayList<>();

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_recycle_list_fragment, null);
	}

	/**
	 * Starts true and turns false once the first load is launched; nothing here sets it back, so
	 * lazyLoad launches at most one load and onVisible reloads only after that first load has
	 * begun.
	 */
	private boolean hasComplete = true;

	@Override
	protected void initView(View fatherView) {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		AdapterQuestionInvolved adapterQuestionInvolved = new AdapterQuestionInvolved(getActivity(), list);
		recyclerView.setAdapter(adapterQuestionInvolved);
		// Kept so onresult notifies whatever adapter the view reports holding.
		wAdapter = recyclerView.getAdapter();
		swip_view.setOnRefreshListener(this);
		TextUtil.setPadding(getActivity(), recyclerView, 15, 0, 15, 15);
		adapterQuestionInvolved.setLikeClick(new LikeClick() {

			@Override
			public void onClickListener(int position) {
				// position comes from the adapter, which indexes this same list.
				QuestionInvoidInfo questionInvoidInfo = list.get(position);
				TurnUtile.turnWebViewAct(getActivity(), questionInvoidInfo.getTitle(), questionInvoidInfo.getDetailUrl());
				((MyActivity) getActivity()).setBusinessId(questionInvoidInfo.getUserProjectId());
			}

		});

	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The cast requires this fragment to be hosted by ActivityQuestionnaire.
		if (((ActivityQuestionnaire) getActivity()).isRefreshData && !hasComplete) {

			swip_view.setRefreshing(true);
			new TaskGetQuestionResult(this, true).execute();
		}
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible || !hasComplete) {
			return;
		}
		// Skips the fetch when rows already exist, e.g. when returning to a populated page.
		if (list.size() <= 0) {
			hasComplete = false;
			loading_views.load(false);
			new TaskGetQuestionResult(this, true).execute();
		}
	}

	public void onresult(List<QuestionInvoidInfo> result, boolean needClear) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// Called before the null check, so it also receives null when a load fails.
		recyclerView.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		// A null result (a failed load) leaves the old rows in place, even when needClear is true.
		if (result != null) {
			if (needClear) {
				list.clear();
			}
			list.addAll(result);
			wAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// needClear is true, so a successful pull replaces the list rather than appending.
		new TaskGetQuestionResult(this, true).execute();
	}
}
