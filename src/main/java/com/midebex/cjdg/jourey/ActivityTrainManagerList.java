/*
 * Shows the trainee teaching rows in a swipe-to-refresh list backed by one shared
 * List<TeachingInfo>. The same list object is handed to AdapterTrainManager, so onListBack only
 * has to clear or append it and then notify. page starts at 1, grows by one on each footer
 * load-more and goes back to 1 on swipe refresh. A static flag lets ActivityTrainTeaching ask for
 * a reload the next time this screen resumes.
 */
package com.midebex.cjdg.jourey;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.TeachingInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityTrainManagerList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	int page = 1;
	
	@ViewInject(id=R.id.recyclerview)
	WrapRecyclerView recyclerview;
	WrapAdapter mWrapAdapter;
	@ViewInject(id=R.id.refresh_view)
	SwipeRefreshLayout refresh_view;
	
	/**
	 * Owned here and read by the adapter through the same reference; assigning a new list instead
	 * of mutating this one would leave the adapter showing the old rows.
	 */
	List<TeachingInfo> list = new ArrayList<>();
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_train_manager);

	}

	@Override
	public void initView() {
		setTitle("培训管理");
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		AdapterTrainManager tAdapter = new AdapterTrainManager(this, list);
		recyclerview.setAdapter(tAdapter);
		tAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				if(!"null".equals(list.get(pos).getOrder())){
				}
			}
		});
		// notifyDataSetChanged in onListBack goes through the adapter that the recycler view
		// returns here, not through tAdapter.
		mWrapAdapter = recyclerview.getAdapter();
		recyclerview.setLoadMoreListener(recyclerview.getFootView(this),
				new OnFootViewRefresh() {
					@Override
					public void onFootViewRefresh() {
						page++;
					}
				});
		
		refresh_view.setOnRefreshListener(this);
		loading_views.load(false);
	}


	@Override
	public void onClick(View v) {
	}
	
	/**
	 * ActivityTrainTeaching sets this after a successful commit; onResume resets it before
	 * loading, so one commit causes one reload.
	 */
	public static boolean needListREfresh = false;
	@Override
	protected void onResume() {
		super.onResume();
		if(needListREfresh ){
			needListREfresh = false;
			loading_views.load(true);
		}
	}

	
	@Override
	public void onRefresh() {
		page = 1;
	}

	public void onListBack(List<TeachingInfo> teachings,boolean needClear) {
		refresh_view.setRefreshing(false);
		// Gets needClear and the new rows before the local list changes.
		recyclerview.initRecyclerView(needClear, teachings, 10,loading_views,no_content_view);
		// With needClear the old rows go first, so a refresh replaces them and a null result
		// leaves the list empty; without needClear a null result changes nothing.
		if(needClear){
			list.clear();
		}
		if(teachings != null){
			list.addAll(teachings);
		}
		mWrapAdapter.notifyDataSetChanged();
	}

}
