/*
 * Shows the list returned by TaskGetBeQuestionResult in a swipe-to-refresh recycler view. A row
 * tap opens the questionnaire's detail URL in a web view for a result; when that page finishes
 * with result code 33 and data, this fragment reloads and sets ActivityQuestionnaire.isRefreshData
 * so the other tab reloads when next shown. lazyLoad starts only the first fetch, at most once,
 * when the page is prepared, visible and empty; swipes reload. Each fetch ends in onresult, which
 * replaces or extends the list shared with the adapter.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.content.Intent;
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

public class FragmentQuestionNotInvolve extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.recyleView)
	WrapRecyclerView recyclerView;

	RecyclerView.Adapter wAdapter;

	/**
	 * The adapter holds this same list, so edits here show after notifyDataSetChanged.
	 */
	List<QuestionInvoidInfo> list = new ArrayList<>();

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_recycle_list_fragment, null);
	}

	/**
	 * Becomes false when the first load starts and is never reset here, so lazyLoad starts at most
	 * one load.
	 */
	private boolean hasComplete = true;

	@Override
	protected void initView(View fatherView) {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		AdapterQuestionNotInvolve adapterQuestionInvolved = new AdapterQuestionNotInvolve(getActivity(), list);
		recyclerView.setAdapter(adapterQuestionInvolved);
		wAdapter = recyclerView.getAdapter();
		swip_view.setOnRefreshListener(this);
		TextUtil.setPadding(getActivity(), recyclerView, 15, 0, 15, 15);
		adapterQuestionInvolved.setLikeClick(new LikeClick() {

			@Override
			public void onClickListener(int position) {
				// position is the adapter position and indexes this same list.
				QuestionInvoidInfo questionInvoidInfo = list.get(position);
				Intent intent = TurnUtile.getWebViewIntent(getActivity());
				intent.putExtra("name", questionInvoidInfo.getTitle());
				intent.putExtra("url", questionInvoidInfo.getDetailUrl());
				// Extras name, url and from are read by the web view activity; request code 22 is
				// matched again in onActivityResult.
				intent.putExtra("from", "questionnaire");
				startActivityForResult(intent, 22);
				((MyActivity) getActivity()).setBusinessId(questionInvoidInfo.getUserProjectId());
			}

		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 22 finishing with result code 33 triggers a reload; other results, or a
		// null Intent, change nothing.
		if (requestCode == 22 && resultCode == 33) {
			if (data != null) {
				swip_view.setRefreshing(true);
				// Reloads this list and flags the activity so FragmentQuestionInvolved reloads the
				// next time it becomes visible.
				new TaskGetBeQuestionResult(this, true).execute();
				((ActivityQuestionnaire) getActivity()).isRefreshData = true;
			}
		}
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible || !hasComplete) {
			return;
		}
		// Fetches only when no rows are loaded yet.
		if (list.size() <= 0) {
			hasComplete = false;
			loading_views.load(false);
			new TaskGetBeQuestionResult(this, true).execute();
		}
	}

	public void onresult(List<QuestionInvoidInfo> result, boolean needClear) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// Runs before the null check, so it is also told about failed loads.
		recyclerView.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		// A null result (a failed load) keeps the old rows, even when needClear is true.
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
		// needClear true makes a successful refresh replace the current rows.
		new TaskGetBeQuestionResult(this, true).execute();
	}
}
