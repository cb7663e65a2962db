/*
 * Fragment that shows VideoEntity rows through AdapterVideoLoad in a RecyclerView, with a
 * no-content view for an empty list. initView first sets up the database through DbUtil under the
 * name "APP_DB_1". It then builds the list and either attaches the adapter and hides the
 * no-content view, or shows that view.
 */
package com.midebex.cjdg.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentHasRead extends BaseFragment {
	@ViewInject(id = R.id.recyclerview)
	RecyclerView recyclerview;
	@ViewInject(id = R.id.no_content_view)
	LinearLayout no_content_view;
	private List<VideoEntity> list;
	private AdapterVideoLoad adapter;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_myvideoload, null);

		return view;
	}

	@Override
	protected void initView(View view) {
		// The database is set up before the list is built, from the host activity the fragment is
		// attached to.
		DbUtil.initDBEvent(getActivity(),
				"APP_DB_1");
		// The list holds a single empty placeholder entity
		list = new ArrayList<VideoEntity>();
		VideoEntity videoEntity = new VideoEntity();
		list.add(videoEntity);
		if (list != null && list.size() > 0) {
			adapter = new AdapterVideoLoad(getActivity(), list);
			recyclerview.setAdapter(adapter);
			no_content_view.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
