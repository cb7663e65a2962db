/*
 * Shows finished PK matches, ten per page, through TaskPKFragment with the status "finished" and
 * the page index and size passed as strings. The initial load and swipe refresh use index 1 with
 * bl true, and footer load-more increments index and appends. Results arrive in onresultback,
 * which updates the list shared with AdapterPkHistorty. Tapping a ranking opens
 * ActivityShowRanking or ActivityShow1V1 depending on the match's player count type, passing the
 * title, the match data and "history" as the type.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPKHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;

	/**
	 * The adapter as reported by list_view after setAdapter, used for change notifications;
	 * adapter1 is the concrete adapter that takes the click hook.
	 */
	WrapAdapter adapter;
	private AdapterPkHistorty adapter1;
	private List<PkBaseData> list = new ArrayList<PkBaseData>();
	/**
	 * One-based page number sent as a string; refresh and the initial load set it to 1, and
	 * load-more adds 1 first.
	 */
	private int index = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.pk_history);
	}

	@Override
	public void initView() {
		setTitle(R.string.pk_history);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		adapter1 = new AdapterPkHistorty(this,list);
		list_view.setAdapter(adapter1);
		adapter = list_view.getAdapter();
		swip_view.setOnRefreshListener(this);
		TextUtil.setPadding(this, list_view);
		list_view.setLoadMoreListener(list_view.getFootView(this),
				new OnFootViewRefresh() {
					@Override
					public void onFootViewRefresh() {
						// Example: after the first page, the footer requests index 2 with bl
						// false, so those rows are appended after the first ten.
						index = index + 1;
						new TaskPKFragment(ActivityPKHistory.this,"finished", index + "", "10",
								false).execute();
					}
				});
		loading_views.load(false);// 菊花
		index = 1;
		new TaskPKFragment(ActivityPKHistory.this,"finished", index + "", "10", true)
				.execute();
		adapter1.onClickRanking(new LikeClick() {
			@Override
			public void onClickListener(int i) {
				PkBaseData data = list.get(i);
				// Only types 0 and 1 open a screen; any other value ignores the tap.
				if (data.getPlayerCountType() == 0){//type为0是以店铺为单位 pk
					Intent intent = new Intent(ActivityPKHistory.this, ActivityShowRanking.class);
					intent.putExtra("title", data.getTitle());
					intent.putExtra("data", data);
					intent.putExtra("type", "history");
					startActivity(intent);
				}else if (data.getPlayerCountType() ==1){//type为1是以人为单位 pk

					Intent intent = new Intent(ActivityPKHistory.this, ActivityShow1V1.class);
					intent.putExtra("title",data.getTitle());
					intent.putExtra("data", data);
					intent.putExtra("type", "history");
					startActivity(intent);
				}

			}
		});



	}

	public void onresultback(List<PkBaseData> list, boolean bl) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// The page size 10 passed here matches the "10" sent in each request.
		list_view.initRecyclerView(bl, list, 10, loading_views, no_content_view);
		// bl true clears the list before adding, so a refresh shows only page 1; a null page
		// leaves the list as it is, or empty after a refresh.
		if (bl) this.list.clear();
		if (list != null) this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		index = 1;
		new TaskPKFragment(ActivityPKHistory.this,"finished", index + "", "10", true)
				.execute();
	}

	@Override
	public void onClick(View v) {

	}
	/** AppCompatDelegate 换肤拦截 */
	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}
}
