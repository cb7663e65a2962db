/*
 * Shows a paged list of questions fetched by TaskGetUserOutQA, ten per page, with pull-to-refresh
 * and load-more, all feeding one shared list. onListBack clears the list when isFirst is true
 * (first load or refresh) and otherwise adds the new page to its end. Tapping a row starts the
 * answer-list activity for a result with request code 102. When that activity returns a QId, the
 * matching question's status is set to "2" and the list is redrawn.
 */
package com.midebex.cjdg.qa;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentMyAsk extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	List<InfoQustion> list = new ArrayList<>();
	WrapAdapter adapter;
	/**
	 * Page number of the last request; load-more raises it and refresh sets it back to 1.
	 */
	int page = 1;
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_ask, null);
	}



	@Override
	protected void initView(View mRootView) {
		swip_view.setOnRefreshListener(this);
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		DisplayMetrics dm = getResources().getDisplayMetrics();
		AdapterMyAsk adapterMyAsk = new AdapterMyAsk(list, getActivity(), dm.widthPixels);
		recyclerview.setAdapter(adapterMyAsk);
		// The adapter the view reports is a WrapAdapter, and it is the one notified on every data
		// change.
		adapter = recyclerview.getAdapter();
		adapterMyAsk.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				Intent intent = new Intent(getActivity(), Deppon.getAnserListClass());
				intent.putExtra("InfoQustion", list.get(position));
				// Request code 102 is the value onActivityResult checks before it reads the
				// returned QId.
				startActivityForResult(intent,102);
			}
		});

		recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// Raised before the call, so page 2 is the first page loaded by scrolling.
				page ++;
				new TaskGetUserOutQA(page+"","10",FragmentMyAsk.this,false).execute();
			}
		});
		// The first fetch passes true, so its rows replace anything already in the list.
		loading_views.load(false);
		new TaskGetUserOutQA("1","10",this,true).execute();
	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//requestCode为102时代表从列表项进入问答详情列表返回，这里处理在问答详情列表中回答问题后本页面的状态
		if(data != null){
			if(requestCode == 102){
				//获取传回来的问题的QId
				String QAid = data.getStringExtra("QId");
				if(QAid != null){
					for(InfoQustion info :list){
						if(QAid.equals(info.getQId())){
							// Each question with a matching QId is updated, with one notify call
							// per match.
							info.setQStatus("2");
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}

	public void onListBack(List<InfoQustion> mlist, boolean isFirst) {
		swip_view.setRefreshing(false);
		// Called before mlist is checked for null, so the recycler view still gets this response.
		recyclerview.initRecyclerView(isFirst,mlist,10,loading_views,no_content_view);

		// When mlist is null, the current rows stay as they are.
		if (mlist!=null) {
			if (isFirst) {
				list.clear();
			}
			list.addAll(mlist);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		// The literal "1" matches the page value set just above.
		new TaskGetUserOutQA("1","10",this,true).execute();
	}
}
