/*
 * Shows the user's chat groups in a pull-to-refresh list and opens a group chat when one is
 * tapped. The list starts from the groups cached in RongConsts. A header pull runs TaskGetGroup,
 * whose result is expected back through onGroupListBack, which replaces the entries. GroupAdapter
 * reads the shared list field directly, so any change to that list must be followed by
 * notifyDataSetChanged.
 */
package com.midebex.cjdg.main.message;

import com.midebex.cjdg.info.GroupInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Group_List extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener, AdapterView.OnItemClickListener {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.refresh_view)
	PullToRefreshView refresh_view;

	@ViewInject(id = R.id.group_list)
	ListView group_list;

	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;

	GroupAdapter adapter;

	/**
	 * Backing data for GroupAdapter and onItemClick; a ListView position indexes straight into it.
	 */
	List<GroupInfo> list = new ArrayList<GroupInfo>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_group_list);
		title = "我的群组";
	}

	@Override
	public void initView() {

		// Seeds the list from the groups already cached in RongConsts, so the screen has content
		// before any refresh; with no cached groups the empty-state view is shown instead.
		if (RongConsts.getInstance().getGroupList().size() > 0) {
			list.addAll(RongConsts.getInstance().getGroupList());
			no_content.setVisibility(View.GONE);
		} else {
			no_content.setVisibility(View.VISIBLE);
		}

		adapter = new GroupAdapter();
		group_list.setAdapter(adapter);
		group_list.setOnItemClickListener(this);

		refresh_view.setOnHeaderRefreshListener(this);
		// Only pull-down refresh is turned on; there is no load-more paging on this list.
		refresh_view.setEnablePullLoadMoreDataStatus(false);
		refresh_view.setEnablePullTorefresh(true);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		GroupInfo info = list.get(position);

		// When RongIM.getInstance() returns null no chat is started and the user only gets a toast
		// saying the message server is not connected.
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startGroupChat(mcontext, info.getRoomId(),
					info.getRoomName());
		} else {
			ToastUtil.toast(mcontext, "未连接消息服务器");
		}

	}

	/**
	 * Refresh result. The list is cleared first so the result replaces the old entries instead of
	 * adding to them. A null or empty result leaves the list empty and shows the no-content view.
	 */
	public void onGroupListBack(List<GroupInfo> result) {
		refresh_view.onHeaderRefreshComplete();
		loading_view.stop();
		list.clear();
		if (result != null && !result.isEmpty()) {
			list.addAll(result);
			no_content.setVisibility(View.GONE);
		} else {
			no_content.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Each header pull creates a new task instance, since an AsyncTask instance can be
		// executed only once.
		new TaskGetGroup(Activity_Group_List.this).execute();
	}

	class GroupAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when the ListView has no recycled view to pass back; a
			// recycled row already holds the group_name TextView, so only its text is rewritten.
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(
						R.layout.adapter_group_list, null);
			}
			TextView group_name = (TextView) convertView
					.findViewById(R.id.group_name);
			GroupInfo info = list.get(position);
			group_name.setText(info.getRoomName());
			return convertView;
		}
	}

}
