/*
 * Shows a paged grid of feedback items, each with a thumbnail and a pass or fail badge, and opens
 * the detail screen on tap. Pulling down or calling refrshView loads page 1 through
 * Task_unread_feedback, and pulling up loads the next page. Every result comes back to initData,
 * which resets or appends dataList and updates the pull view and the empty state.
 */
package com.midebex.cjdg.function.guide;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_guide_read extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	GridView gridview;
	MyAdapter adapter;
	View no_content;
	public View_Loading loading_view;
	PullToRefreshView mPullToRefreshView;
	List<FeedbackDetail> dataList = new ArrayList<FeedbackDetail>();
	int page = 1;
	boolean hasComplete = true;
	/**
	 * Holds the latest page-1 task so init can avoid starting another while it runs; footer loads
	 * are not stored here.
	 */
	Task_unread_feedback task;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return View.inflate(getActivity(), R.layout.fragment_guide_read, null);
	}

	@Override
	protected void initView(View v) {
		page = 1;
		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Loading more stays off until initData has seen at least ten items.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		gridview = (GridView) v.findViewById(R.id.gridView);
		no_content = v.findViewById(R.id.no_content_shop);
		adapter = new MyAdapter();
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		if (dataList.size() > 0) {
			no_content.setVisibility(View.GONE);
		}
	}

	@Override
	protected void lazyLoad() {
		if (isPrepared && isVisible && dataList.size() <= 0 && hasComplete) {
			init();
		}
	}

	public void init() {
		// Asks the pull view to start a header refresh only when no page-1 task is running.
		if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
			hasComplete = true;
			mPullToRefreshView.headerRefreshing();
		}
	}

	public void initData(List<FeedbackDetail> dList, boolean isPullToRefresh) {
		hasComplete = true;
		// Both indicators are ended because this one callback serves header and footer loads
		// alike.
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (isPullToRefresh) {
			dataList.clear();
			page = 1;
		}
		if (dList != null && dList.size() > 0) {
			dataList.addAll(dList);
			no_content.setVisibility(View.GONE);
			// Ten is the page size used by Task_unread_feedback, so fewer than ten after the first
			// page means that page was not full and pull-up stays off.
			if (dataList.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (isPullToRefresh) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				// An empty later page ends paging: the user is told there is no more and pull-up
				// is turned off.
				ToastUtil.toast(getActivity(), getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item is handed to the detail screen as a Serializable extra under the key
		// FeedbackDetail.
		FeedbackDetail f = dataList.get(position);
		if (f != null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Activity_guide_feedback_guide_read.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("FeedbackDetail", f);
			intent.putExtras(bundle);
			startActivity(intent);

		}
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = View.inflate(getActivity(), R.layout.item_guide_feedback, null);
			ImageView pass = (ImageView) v.findViewById(R.id.pass);
			FeedbackDetail f = dataList.get(position);
			if (f != null) {
				ImageView feedback = (ImageView) v.findViewById(R.id.feedback);
				BitmapManager.getFinalBitmap(getActivity()).display(feedback,
						FileManager.getPublicURL(f.picUrl, FileManager.Type.img_w200_h200));
				// Pass badge for QUALIFIED, GOOD and EXCELLENT, fail badge for UNQUALIFIED, and no
				// badge for any other flag such as UNGUIDE.
				if (FeedbackDetail.QUALIFIED == f.usFlag || FeedbackDetail.GOOD == f.usFlag
						|| FeedbackDetail.EXCELLENT == f.usFlag) {
					pass.setVisibility(View.VISIBLE);
					pass.setImageResource(R.drawable.guide_pass);
				} else if (f.usFlag == FeedbackDetail.UNQUALIFIED) {
					pass.setVisibility(View.VISIBLE);
					pass.setImageResource(R.drawable.guide_unpass);
				} else {
					pass.setVisibility(View.GONE);
				}
			}
			return v;
		}

	}

	/**
	 * Loads one page in the background; execute must get a Boolean refresh flag and then an
	 * Integer page, in that order, and onPostExecute hands the result to initData on the UI
	 * thread.
	 */
	class Task_unread_feedback extends AsyncTask<Object, Void, List<FeedbackDetail>> {
		boolean isPullToRefresh;
		int pages;

		@Override
		protected List<FeedbackDetail> doInBackground(Object... params) {
			isPullToRefresh = (Boolean) params[0];
			pages = (Integer) params[1];
			// Asks for 10 items per page, with the first argument fixed at 3.
			return HTTP_feedback.getFeedbackUnreadList(getActivity(), "3", pages + "", 10 + "");
		}

		@Override
		protected void onPostExecute(List<FeedbackDetail> result) {
			super.onPostExecute(result);
			initData(result, isPullToRefresh);
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page counter moves forward before the request, and initData sets it back to 1 on a
		// refresh.
		page++;
		new Task_unread_feedback().execute(false, page);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		task = new Task_unread_feedback();
		task.execute(true, 1);
	}

	// 重新加载第一页
	public void refrshView() {
		// Shows the loading view, reloads page 1 and clears the application-wide
		// isFeedbackRefreshReed flag.
		loading_view.load();
		task = new Task_unread_feedback();
		task.execute(true, 1);
		CjdgApplacation.isFeedbackRefreshReed = false;
	}
}
