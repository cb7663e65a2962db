/*
 * Lists the people of one meeting, fetched once on creation by a TaskGetMeetingCount request for
 * the meetingId intent extra. responseCallback appends the returned rows to listData and notifies
 * the adapter the list view reports after setAdapter.
 */
package com.midebex.cjdg.meeting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMeetingPeople extends BaseActivity implements IResponseCallback {

	@ViewInject(id = R.id.meeting_people_listView)
	WrapRecyclerView meeting_people_listView;
	private List<MeetingSignBean> listData = new ArrayList<MeetingSignBean>();
	private WrapAdapter mAdapter;
	private String meetingId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_people);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_meeting_people);
		meetingId = getIntent().getStringExtra("meetingId");
		meeting_people_listView.setLayoutManager(new LinearLayoutManager(this));
		AdapterMeetingPeople2 adapter = new AdapterMeetingPeople2(listData, this);
		meeting_people_listView.setAdapter(adapter);

		mAdapter = meeting_people_listView.getAdapter();
		getPeople();
	}

	/**
	 * Sets no page or signed filter, only the meeting id and a response callback.
	 */
	private void getPeople() {
		TaskGetMeetingCount mTask = new TaskGetMeetingCount();
		mTask.setMeetingId(meetingId);
		mTask.setiResponseCallback(this);
		mTask.startTaskPool();
	}

	@Override
	public void responseCallback(int tabCode, Object data) {
		if (null == data) {
			return;
		}
		List list = (List) data;
		listData.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
}
