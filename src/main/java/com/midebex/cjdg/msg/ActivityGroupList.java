/*
 * Screen that lists chat groups and opens a group chat when one is tapped. initView wires the
 * adapter and pull-to-refresh, then starts TaskGetGroup. Both the first load and every refresh
 * deliver their result to onGroupListBack, which refills the shared list the adapter reads from.
 * Taps look up that same list by position, so rows and clicks index the same entries.
 */
package com.midebex.cjdg.msg;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.GroupInfo;
import com.midebex.cjdg.util.ToastUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityGroupList extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.group_list)
    ListView group_list;
    @ViewInject(id = R.id.refresh_view)
    SwipeRefreshLayout refresh_view;

    GroupAdapter adapter;
    /**
     * Backing list shared by the adapter and onItemClick; it is refilled in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    List<GroupInfo> list = new ArrayList<GroupInfo>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_group_list);
    }

    @Override
    public void initView() {
        setTitle("群组列表");
        adapter = new GroupAdapter();
        group_list.setAdapter(adapter);
        group_list.setOnItemClickListener(this);

        refresh_view.setOnRefreshListener(this);

        new TaskGetGroup(this).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        GroupInfo info = list.get(pos);
        // Without an IM instance the chat cannot open, so the user gets a toast instead.
        if (RongIM.getInstance() != null)
            RongIM.getInstance().startGroupChat(mcontext, info.getRoomId(), info.getRoomName());
        else
            ToastUtil.toast(mcontext, "未连接消息服务器");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        new TaskGetGroup(this).execute();
    }

    /**
     * Called by TaskGetGroup on the main thread. It stops the refresh spinner first; a null result
     * leaves the list empty instead of keeping old groups.
     */
    public void onGroupListBack(List<GroupInfo> result) {
        refresh_view.setRefreshing(false);
        list.clear();
        if (result != null)
            list.addAll(result);
        adapter.notifyDataSetChanged();
    }

    class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is given and inflates the row layout only when it
            // is null.
            if (view == null)
                view = LayoutInflater.from(mcontext).inflate(R.layout.adapter_group_list, null);
            TextView group_name = (TextView) view.findViewById(R.id.group_name);

            GroupInfo info = list.get(pos);
            group_name.setText(info.getRoomName());

            return view;
        }

    }

}
