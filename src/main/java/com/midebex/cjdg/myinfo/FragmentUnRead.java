package com.midebex.cjdg.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Lists the video entries returned by DbUtil.findALLVideoEntity(false). Pull-to-refresh redraws
 * them.
 */
public class FragmentUnRead extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.recyclerview)
	RecyclerView recyclerview;
	@ViewInject(id = R.id.no_content_view)
	LinearLayout no_content_view;
	private List<VideoEntity> list;
	private AdapterVideoLoad adapter;

	@Override
	protected View setView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_myvideoload, null);

		return view;
	}

	@Override
	protected void initView(View view) {
		DbUtil.initDBEvent(getActivity(),
				"APP_DB_1");
		swip_view.setRefreshing(true);
		// A null or empty result shows no_content_view and leaves adapter null.
		list = DbUtil.findALLVideoEntity(false);
		if (list != null && list.size() > 0) {
			adapter = new AdapterVideoLoad(getActivity(),
					list);
			recyclerview.setAdapter(adapter);
			no_content_view.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	public void onRefresh() {
		// The adapter only exists when there were entries to show
		if (adapter != null) {
			// Refreshing only redraws the list already loaded. It does not query the database
			// again.
			adapter.notifyDataSetChanged();
		}
	}

}
