/*
 * Shows a paged list of appreciation entries for one content item, whose id comes from the
 * "contId" intent extra. initView wires the list and starts the first load and the refresh and
 * load-more listeners only when that id is non-empty. Pull-to-refresh reloads page 1 and the
 * footer loads the next page. Each load goes through TaskGetRewardList, whose reply comes back in
 * onListDataCallback and is merged into listData, the list the adapter was built over.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureLikeDetail extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

	@ViewInject(id = R.id.lecture_like_list)
	WrapRecyclerView    lecture_like_list;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout  swipe_view;
	private List<LectureRewardBean>    listData  = new ArrayList<>();
	/**
	 * 1-based page number sent with each request; a refresh resets it to 1 and a footer load
	 * increments it before sending.
	 */
	private int         page;
	WrapAdapter         mAdapter;
	private String      contentId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_like_detail);
	}

	@Override
	public void initView() {
		setTitle(R.string.tv_text_appreciate_the_details);
		lecture_like_list.setLayoutManager(new LinearLayoutManager(this));
		AdapterLectureLikeDetail adapter = new AdapterLectureLikeDetail(this, listData);
		lecture_like_list.setAdapter(adapter);
		// mAdapter is the adapter the list actually holds, which may differ from the one passed
		// in; changes to listData are signalled through it.
		mAdapter = lecture_like_list.getAdapter();
		
		Intent intent = getIntent();
		if (intent != null){
			contentId = intent.getStringExtra("contId");
			if (!TextUtils.isEmpty(contentId)){
				loading_views.load(true);
				// With refresh true, page becomes 1, so the first request asks for page 1 with 10
				// rows.
				loadDaa(true);
				lecture_like_list.setLoadMoreListener(lecture_like_list.getFootView(this),
						this);
				swipe_view.setOnRefreshListener(this);
			}
		}
	}

	private void loadDaa(boolean refresh) {
		if (refresh) {
			page = 1;
		}else {
			page++;
		}
		TaskGetRewardList task = new TaskGetRewardList();
		LectureRequestEntity entity = new LectureRequestEntity();
		entity.setContId(contentId);
		entity.setPage(page);
		entity.setRows(10);
		task.setEntity(entity);
		task.setRefresh(refresh);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	@Override
	public void onRefresh() {
		loadDaa(true);
	}

	@Override
	public void onListDataCallback(int servicecode, boolean isLoadMore,
			Object objData) {
		loading_views.stop();
		swipe_view.setRefreshing(false);
		if (objData == null) {
			return;
		}
		if (objData instanceof List) {
			List<LectureRewardBean> list = (List<LectureRewardBean>) objData;
			// The 10 is the same page size that loadDaa sends as rows.
			lecture_like_list.initRecyclerView(isLoadMore, list, 10);
			// A true flag clears listData before appending, so the returned page replaces the
			// list; with false the page is appended to what is shown.
			if (isLoadMore == true) {
				listData.clear();
			}
			listData.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFootViewRefresh() {
		loadDaa(false);
	}

	@Override
	public void onClick(View v) {
	}

}
