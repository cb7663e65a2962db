/*
 * Image tab of the label detail screen. It shows the tag's images in a three-column grid through
 * AdapterLabImg and loads them with TaskGetBbsActivityImgByTagId 15 at a time. Paging, refresh and
 * merging follow the same first-load, refresh and load-more pattern as the forum tab. Tapping an
 * image opens the photo viewer over the whole list at that position.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 图片
 */
public class FragmentLableImg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

	
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	WrapAdapter adapter;
	
	List<String> list = new ArrayList<>();
	LabelTagModel model;
	int page = 1;
	boolean hasComplete = true;
	
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lable_img, null);
	}

	@Override
	protected void initView(View v) {
		
		model = (LabelTagModel) getArguments().getSerializable("model");
		// Three columns match AdapterLabImg, which sizes each cell as a third of the width.
		recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		
		AdapterLabImg madapter = new AdapterLabImg(getActivity(), list,Width);
		TextUtil.setPadding(getActivity(), recyclerview, ViewUtile.dp2px(5, getActivity()), 0,ViewUtile.dp2px(2.5f, getActivity()), ViewUtile.dp2px(2.5f, getActivity()));
		recyclerview.setAdapter(madapter);
		adapter = recyclerview.getAdapter();
		madapter.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				// The viewer takes an array, so the list is copied into one sized to the list's
				// length, and the tapped position is passed as the start index.
				String imgArr[] = new String[list.size()]; 
				imgArr = list.toArray(imgArr);
				TurnUtile.showPhotoList(getActivity(), position,imgArr);
			}
		});
		
		recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// page goes up before the request, so the first footer pull asks for page 2 with
				// 15 rows and appends.
				page++;
				new TaskGetBbsActivityImgByTagId(FragmentLableImg.this, model.getId(), page+"", "15",false).execute();
			}
		});
		
		
		swip_view.setOnRefreshListener(this);
		loading_views.load(false);
	}
	
	

	@Override
	protected void lazyLoad() {
		
		// Page 1 is loaded only when the fragment is prepared, visible and still empty.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			new TaskGetBbsActivityImgByTagId(this, model.getId(), "1", "15",true).execute();
		}
	}
	
	@Override
	public void onRefresh() {
		// Resetting page keeps the next load-more request at page 2.
		page = 1;
		new TaskGetBbsActivityImgByTagId(this, model.getId(), "1", "15",true).execute();
	}
	
	
	public void onImageListBack(List<String> list,boolean needClear) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// Here the old rows are cleared before initRecyclerView runs, and only a non-empty result
		// is appended. The adapter is notified in every case, so a refresh that returns nothing
		// shows an empty grid.
		if(needClear){
			this.list.clear();
		}
		recyclerview.initRecyclerView(needClear, list, 15, loading_views, no_content_view);
		if(list != null && list.size() > 0){
			this.list.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}
	
}
