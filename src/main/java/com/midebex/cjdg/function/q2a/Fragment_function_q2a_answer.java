/*
 * Shows a paged, pull-to-refresh list of questions loaded from HTTP_Q2A.getQuestionToAnswer, and
 * opens a question's detail screen when a row is tapped. A header pull reloads page 1 and replaces
 * the list, while a footer pull moves to the next page and appends to it. Both pulls run
 * Task_question_toanswer_list, whose onPostExecute passes the result to updateData on the UI
 * thread. updateData ends the refresh indicators, fills the shared list that the adapter reads,
 * and decides whether loading more stays enabled.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_function_q2a_answer extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
	ListView listview;
	Adapter_search_question_list adapter;
	List<Question> list = new ArrayList<Question>();
	View_Loading loading_view;
	PullToRefreshView mPullToRefreshView;
	/**
	 * Number of the last page requested; it goes back to 1 when a header-refresh result arrives.
	 */
	int page = 1;
	LinearLayout no_content;
	/**
	 * False only from the moment onHeaderRefresh starts a load until updateData receives its
	 * result, so lazyLoad cannot start a second first load.
	 */
	boolean hasComplete = true;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_q2a_question_list, null);
	}

	@Override
	protected void initView(View v) {
		listview = (ListView) v.findViewById(R.id.listview);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		no_content = (LinearLayout) v.findViewById(R.id.no_content);
		adapter = new Adapter_search_question_list(getActivity(), list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.pulltorefresh);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullTorefresh(true);
		// Footer loading stays off until updateData holds at least 10 items.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setOnHeaderRefreshListener(this);

		if (list.size() > 0)
			no_content.setVisibility(View.GONE);
	}

	protected void lazyLoad() {
		// Starts the first load only when the fragment is prepared and visible, nothing has been
		// loaded yet, and no header load is pending.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			mPullToRefreshView.headerRefreshing();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mPullToRefreshView.onFooterRefreshComplete();
		Intent intent = new Intent();
		intent.putExtra("id", list.get(position).id);
		intent.setClass(getActivity(), Activity_function_q2a_question_detail.class);
		startActivity(intent);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page number goes up before the request is sent, and it stays raised even if that
		// page comes back empty.
		page++;
		new Task_question_toanswer_list().execute(page + "", false);
	}

	public void updateData(List<Question> result, boolean needClear) {
		hasComplete = true;
		if (needClear) {
			list.clear();
			page = 1;
		}
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		// A null result and an empty result take the same branch.
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// a full page (10 items) means more may follow
			if (list.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {
			// After a header refresh, no data means the empty view is shown; after a footer load,
			// it means the end has been reached, so a toast appears and loading more is switched
			// off.
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(getActivity(), getContent(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		hasComplete = false;
		new Task_question_toanswer_list().execute("1", true);
	}

	class Task_question_toanswer_list extends AsyncTask<Object, Void, List<Question>> {
		String page;
		boolean needClear;

		@Override
		protected List<Question> doInBackground(Object... params) {
			// Arguments are the page number as a String, then needClear as a Boolean, in that
			// order; they are kept in fields so onPostExecute can read needClear.
			page = (String) params[0];
			needClear = (Boolean) params[1];
			// The page size of 10 matches the full-page threshold checked in updateData.
			return HTTP_Q2A.getQuestionToAnswer(getActivity(), page, String.valueOf(10));
		}

		@Override
		protected void onPostExecute(List<Question> result) {
			super.onPostExecute(result);
			updateData(result, needClear);
		}
	}
}
