/*
 * Lists teaching tasks in pages of ten, with pull-to-refresh, load-more and a keyword filter, and
 * opens a screen chosen by task status when an item is tapped. Every query goes through
 * TaskTaskQuery with the current page and keyword. Swipe, resume with needRefresh, and setKey
 * request page 1 with clear true, lazy load requests the current page with clear true, and
 * load-more advances page and requests with clear false. Results return through onListBack, which
 * replaces or extends the list the adapter shows.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentManagerJourey extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recyleView)
	WrapRecyclerView recyleView;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * Same instance the adapter displays, so it is changed in place and never reassigned.
	 */
	List<TeachingTaskInfo> list = new ArrayList<>();
	WrapAdapter adapter;
	/**
	 * One-based page of the most recent request.
	 */
	int page = 1;
	boolean hasComplete = true;
	/**
	 * Empty by default; setKey replaces it, and every later query sends it.
	 */
	String keyword = "";

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_recycle_list_fragment, null);
	}

	@Override
	protected void initView(View rootView) {
		swip_view.setOnRefreshListener(this);
		recyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyleView.setLoadMoreListener(recyleView.getFootView(getActivity()), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// page is advanced before the request, so the first load-more after a refresh asks
				// for page 2.
				page++;
				new TaskTaskQuery(FragmentManagerJourey.this, null, page, 10, "0", keyword, false).start();
			}
		});
		AdapterManagerJourey adapterManagerJourey = new AdapterManagerJourey(getActivity(), list, 0);
		recyleView.setAdapter(adapterManagerJourey);
		// getAdapter returns the wrapping WrapAdapter, so notifications go through the wrapper
		// rather than the inner adapter.
		adapter = recyleView.getAdapter();
		adapterManagerJourey.setItemClickListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int position) {
				// position indexes the shared list, so it refers to the data as of the last
				// onListBack.
				TeachingTaskInfo info = list.get(position);
				// Status codes are compared as strings; a status other than 2, 3, 5, 6 or 7 does
				// nothing on tap.
				if ("3".equals(info.getTaskStatus())) {
					Intent intent = new Intent(getActivity(), ActivityChooseTeacher.class);
					intent.putExtra("TeachingTaskInfo", info);
					startActivity(intent);
				} else if ("2".equals(info.getTaskStatus())) { // 评价
					Intent intent = new Intent(getActivity(), ActivityEvaluation.class);
					intent.putExtra("TeachingTaskInfo", info);
					startActivity(intent);
				} else if ("5".equals(info.getTaskStatus())) { // 点评
					Intent intent = new Intent(getActivity(), ActivityPraphrasedEdit.class);
					// The target gets a new InfoLevel that carries only the checkpoint, path and
					// level ids copied from the task.
					InfoLevel level = new InfoLevel();
					level.setCheckpointId(info.getCheckpointId());
					level.setPathId(info.getPathId());
					level.setGrowupLevelId(info.getLevelId());
					intent.putExtra("InfoLevel", level);
					intent.putExtra("userId", info.getUserId());
					intent.putExtra("taskDetailId", info.getTaskDetailId());
					intent.putExtra("type", 0);
					startActivity(intent);
				} else if ("6".equals(info.getTaskStatus())) { // 互评
					Intent intent = new Intent(getActivity(), ActivityPraphrasedList.class);
					intent.putExtra("InfoLevel", info.getLevelInfo());
					intent.putExtra("ExerciseId", info.getObjId());
					intent.putExtra("type", 2);
					startActivity(intent);
				} else if ("7".equals(info.getTaskStatus())) { // 阶段计划
					Intent intent = new Intent(getActivity(), ActivityStudyPlan.class);
					intent.putExtra("TeachingTaskInfo", info);
					startActivity(intent);
				}
			}
		});
	
		loading_views.load(false);
	}

	@Override
	protected void lazyLoad() {
		// Fetches only the first time the fragment is prepared and visible with an empty list.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			new TaskTaskQuery(this, null, page, 10, "0", keyword, true).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			// Resetting page makes a later load-more continue from page 2.
			page = 1;
			new TaskTaskQuery(this, null, 1, 10, "0", keyword, true).execute();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		new TaskTaskQuery(this, null, page, 10, "0", keyword, true).start();
	}

	public static boolean needRefresh;

	/**
	 * The incoming page and clear flag reach initRecyclerView before the merge; clear true empties
	 * the list first, and a null page leaves the list as it was.
	 */
	public void onListBack(List<TeachingTaskInfo> list, boolean clear) {
		swip_view.setRefreshing(false);
		recyleView.initRecyclerView(clear, list, 10, loading_views, no_content_view);
		if (clear) {
			this.list.clear();
		}
		if (list != null) {
			this.list.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * With refresh false the keyword is only stored and takes effect on the next query; with
	 * refresh true it shows the loading view and reloads from page 1.
	 */
	public void setKey(String key, boolean refresh) {
		this.keyword = key;
		if (refresh) {
			loading_views.load(true);
			onRefresh();
		}
	}
}
