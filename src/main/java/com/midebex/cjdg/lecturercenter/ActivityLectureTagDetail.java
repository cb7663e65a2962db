/*
 * Shows the content items that carry one tag, passed as the serializable "tagBean" extra, in a
 * paged list whose header displays the tag name. Without a tag the list is hidden and the empty
 * view shown. Loads go through TaskGetLectureContentList with the tag id and ten rows per page.
 * Results arrive in onListDataCallback, are merged into listData and decide whether the empty view
 * shows. Pull-to-refresh restarts at page 1 and the footer fetches the next page.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureTagDetail extends BaseActivity implements IListCallback, OnFootViewRefresh,SwipeRefreshLayout.OnRefreshListener{

	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;
	@ViewInject(id = R.id.tag_name)
	TextView tag_name;
	
	
	private LectureCenterTagBean tagBean;
	/**
	 * 1-based page number of the last request: set to 1 on refresh, incremented before each footer
	 * load.
	 */
	private int          page;
	private List<LectureCenterContentBean> listData = new ArrayList<>();
	private WrapAdapter                    mAdapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_tag_detail);
	}

	@Override
	public void initView() {
		setTitle(R.string.tag_details);
		Intent intent = getIntent();
		if (intent != null){
			tagBean = (LectureCenterTagBean) intent.getSerializableExtra("tagBean");
			if (tagBean != null){
				loading_views.load(true);
				loadData(true);
				swipe_view.setOnRefreshListener(this);
				list_view.setLayoutManager(new LinearLayoutManager(this));
				LectureTagDetailAdapter adapter = new LectureTagDetailAdapter(listData, this);
				list_view.setAdapter(adapter);
				mAdapter = list_view.getAdapter();
				list_view.setLoadMoreListener(list_view.getFootView(this), this);
				initListHead();
			}else {
				swipe_view.setVisibility(View.GONE);
				no_content_view.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void initListHead() {
		// The header layout holds tag_name; initInjectedView binds the activity's annotated fields
		// against this inflated view, so tag_name can be set only after that call.
		View view = LayoutInflater.from(this).inflate(R.layout.head_lecture_tag_detail, null);
		list_view.addHeaderView(view);
		FinalActivity.initInjectedView(this, view);
		// A tag named "sale" shows as "#sale#".
		tag_name.setText("#"+tagBean.getTagName()+"#");
	}
	
	private void loadData(boolean refresh){
		if (refresh) {
			page = 1;
		}else {
			page++;
		}
		TaskGetLectureContentList task = new TaskGetLectureContentList();
		task.setiListCallback(this);
		LectureCenterRequestEntity entity = new LectureCenterRequestEntity();
		entity.setTagids(tagBean.getTagId());
		entity.setPage(page);
		entity.setRows(10);
		task.setEntity(entity);
		task.startTaskPool();
		task.setRefresh(refresh);
	}

	@Override
	public void onListDataCallback(int servicecode, boolean isLoadMore, Object objData) {
		loading_views.stop();
		swipe_view.setRefreshing(false);
		if (objData == null) {
			return;
		}
		List<LectureCenterContentBean> temp = (List<LectureCenterContentBean>) objData;
		// The 10 is the same page size that loadData sends as rows.
		list_view.initRecyclerView(isLoadMore, temp, 10);
		// A true flag clears listData before appending, so the returned page replaces the list;
		// with false it is appended.
		if (isLoadMore == true) {
			listData.clear();
		}
		listData.addAll(temp);
		mAdapter.notifyDataSetChanged();
		viewSetting();
	}
	
	private void viewSetting(){
		// The empty view follows the merged list: an empty first page shows it and any page with
		// items hides it.
		if (listData.size() == 0){
			no_content_view.setVisibility(View.VISIBLE);
		}else {
			no_content_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void onFootViewRefresh() {
		loadData(false);
	}
	
}
