/*
 * Shows a paged, pull-to-refresh list of finished activities in pages of 10. Data flows from
 * TaskGetActivityListOverdue back into onActivityListBack, which fills the shared list and redraws
 * through the wrapping adapter. The footer view asks for the next page and a swipe reloads from
 * page 1. Tapping a row opens it either in a web view or on a details screen, depending on its
 * type.
 */
package com.midebex.cjdg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFinishActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycleview;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	View footView;
	/**
	 * Backing data for AdapterActivityFinish; only onActivityListBack adds rows and only a refresh
	 * result clears them.
	 */
	List<InfoActivities> list = new ArrayList<InfoActivities>();
	/**
	 * One-based page number, raised by the footer and reset to 1 by a refresh.
	 */
	int page = 1;
	int type;
	private WrapAdapter mWrapAdapter;


	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.over);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setBackgroundColor(Color.parseColor("#F5F5F5"));
		final AdapterActivityFinish adapter = new AdapterActivityFinish(this,
				list);
		recycleview.setAdapter(adapter);

		// Notifications go through the wrapper that the recycler view returns, since it is the
		// adapter that also holds the footer view.
		mWrapAdapter = recycleview.getAdapter();
		footView = recycleview.getFootView(this);
		recycleview.setLoadMoreListener(footView,
				new OnFootViewRefresh() {

					@Override
					public void onFootViewRefresh() {
						// The page is raised before the request, so after the first page the
						// footer asks for page 2; the false flag makes the result append rather
						// than replace.
						page++;
						new TaskGetActivityListOverdue(ActivityFinishActivity.this, false, "" + page,
								"10",
								type).execute();
					}
				});
		swip_view.setOnRefreshListener(this);
		adapter.setListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int i) {
				InfoActivities bean = list.get(i);
				// Rows with actType 1 open in a web view and also log a browse record; every other
				// type opens the details screen by actId.
				if (1 == (bean.getActType())) {

					getPreviewURL(bean.getActId(), bean.getActTitle(), bean.getActLogo(), bean.getIsShare(), bean);
					new TaskFindBrowsRecordAndSave(bean.getActId(), "3", "2", ActivityFinishActivity.this).execute();
				}else{
					Intent intent = new Intent(ActivityFinishActivity.this,
							ActivityActivitiesDetails.class);
					intent.putExtra("actId", list.get(i).getActId());
					startActivity(intent);
				}
				// The read count is raised only in memory and redrawn, with no reload from the
				// server.
				bean.setReadNum(bean.getReadNum() + 1);
				mWrapAdapter.notifyDataSetChanged();
			}
		});
		loading_views.load(false);
		new TaskGetActivityListOverdue(this, true, ""+page, "10", type).execute();
	}

	/**
	 * 打开活动页面
	 */
	private void getPreviewURL(String actId, String actTitle, String actLogo, int isShare, InfoActivities infoActivities) {
		// isShare 0 passes false as the last argument and any other value passes true.
		if (isShare == 0) {
			TurnUtile.turnWebViewActAndShareContent(this, actTitle, actId, infoActivities.getMaterialUrl(),infoActivities.getShareUrl(), actLogo, false);
		}else {
			TurnUtile.turnWebViewActAndShareContent(this, actTitle, actId, infoActivities.getMaterialUrl(),infoActivities.getShareUrl(), actLogo,  true);
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		new TaskGetActivityListOverdue(this, true, page + "", "10", type).execute();
	}

	/**
	 * isUp true replaces the list and false appends to it. A null result leaves the list unchanged
	 * but still stops the spinner and passes through initRecyclerView.
	 */
	public void onActivityListBack(List<InfoActivities> mList, boolean isUp) {
		swip_view.setRefreshing(false);
		recycleview.initRecyclerView(isUp,mList,10,loading_views,no_content_view);
		if (mList != null) {
			if(isUp){
				list.clear();
			}
			list.addAll(mList);
			mWrapAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {

	}

}
