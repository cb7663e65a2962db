package com.midebex.cjdg.main.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.message.MessageManager;
import com.midebex.cjdg.message.MutilRoom;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 消息列表
 */
public class Activity_Message_List extends MyActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		AdapterView.OnItemClickListener {

	@ViewInject(id = R.id.message_list)
	ListView message_list;
	PullToRefreshView mPullToRefreshView;
	Adapter_Message_List adapter;
	List<MutilRoom> list = new ArrayList<MutilRoom>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_message_list);
		title = "消息";
	}

	@Override
	public void initView() {
		// Rebuilt from scratch each time so rows are not duplicated.
		list.clear();
		// first row is the system message entry
		list.add(new MutilRoom());
		Collection<MutilRoom> rooms = MessageManager.getRooms();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Both pull gestures are switched off; the refresh callbacks only complete a pull.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(false);
		// When getRooms returns null, no adapter or click listener is set, so not even the system
		// row shows.
		if (rooms != null) {
			for (MutilRoom mutilRoom : rooms) {
				list.add(mutilRoom);
			}
			adapter = new Adapter_Message_List(mcontext, list);
			message_list.setAdapter(adapter);
			message_list.setOnItemClickListener(this);
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the placeholder MutilRoom added in initView, so it opens system messages
		// instead of a room.
		if(position==0){
			Intent intent=new Intent(mcontext,Activity_Sys_Message.class);
			startActivity(intent);
		}
		else{
			Intent intent=new Intent(mcontext,Activity_Chat_List.class);
			// The chat screen returns early without a non-empty roomName.
			intent.putExtra("roomName", list.get(position).roomName);
			startActivity(intent);
		}
	}

}
