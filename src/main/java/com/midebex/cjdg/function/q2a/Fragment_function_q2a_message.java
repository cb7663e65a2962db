package com.midebex.cjdg.function.q2a;

import android.content.Intent;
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

/**
 * The user's own question list, with unread counts. Paging works like the answer list, 10 per
 * page.
 */
public class Fragment_function_q2a_message extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
	ListView listview;
	Fragment_function_q2a_message_adapter adapter;
	List<Question> list = new ArrayList<Question>();
	View_Loading loading_view;
	public PullToRefreshView mPullToRefreshView;
	int page = 1;
	LinearLayout no_content;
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
		adapter = new Fragment_function_q2a_message_adapter(getActivity(), list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.pulltorefresh);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setEnablePullTorefresh(true);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		if (list.size() > 0)
			no_content.setVisibility(View.GONE);
	}

	protected void lazyLoad() {
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			// The flag is set here rather than in onHeaderRefresh, so a manual pull is never
			// blocked and only auto-loads are deduplicated.
			hasComplete = false;
			mPullToRefreshView.headerRefreshing();
		}
	};

	/**
	 * Clears the list and resets page to 1 only when needClear is true. Both spinners always stop.
	 */
	public void updataView(List<Question> result, boolean needClear) {
		hasComplete = true;
		if (needClear) {
			list.clear();
			page = 1;
		}
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// a full page (10 items) means more may follow
			if (list.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {
			// An empty first load shows the placeholder. An empty later page toasts and disables
			// load-more.
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(getActivity(), getContent(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mPullToRefreshView.onFooterRefreshComplete();
		Intent intent = new Intent();
		intent.putExtra("id", list.get(position).id);
		intent.setClass(getActivity(), Activity_function_q2a_question_detail.class);
		startActivity(intent);
		// The unread count is zeroed locally after opening. onResume then refreshes the adapter so
		// the badge is gone on return.
		list.get(position).isOrReadNum = 0;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		page++;
		// The task receives this fragment first, then the page as a String, then needClear.
		new TaskGetCurPerQuestList().execute(this, page + "", false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new TaskGetCurPerQuestList().execute(this, "1", true);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

}
