/*
 * Shows a paged, pull-to-refresh list of meetings, fetched by one of two tasks chosen by the
 * caller's className extra. A swipe refresh reloads page 1 and the footer's load-more fetches the
 * next page. Both paths go through loadData or loadCreateData, which share the page counter. Each
 * task reports back through onListDataCallback, which fills listData and switches between the list
 * and the empty view.
 */
package com.midebex.cjdg.meeting;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingListRequestEntity;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHistoryMeeting extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.meeting_list_view)
    WrapRecyclerView meeting_list_view;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    /**
     * Passed to AdapterHistoryMeeting when it is created; every change here is followed by
     * notifyDataSetChanged on the wrapping adapter.
     */
    private List<MeetingBean> listData = new ArrayList();
    /**
     * Last requested page, counted from 1: a refresh resets it to 1 and each load-more adds one
     * before the request is built.
     */
    private int page;

    WrapAdapter wrapAdapter;

    private String className;

    int type;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_history_meeting);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_history_meeting);
        swipe_view.setOnRefreshListener(this);
        // Defaults to 0 when the extra is absent; it is only forwarded to the adapter.
        type = getIntent().getIntExtra("type", 0);
        AdapterHistoryMeeting adapter = new AdapterHistoryMeeting(listData, this, type);

        // With no className extra nothing loads here; a later swipe refresh falls to
        // loadCreateData, because a null className matches no class name.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
            className = getIntent().getStringExtra("className");
            adapter.setClassName(className);
            loading_views.load(true);
            // A caller of ActivityMeetingManager selects TaskUserMeetingList; any other class name
            // selects TaskCreateMeetingList.
            if (ActivityMeetingManager.class.getName().equals(className)) {
                loadData(true);
            } else {
                loadCreateData(true);
            }

        }

        meeting_list_view.setLayoutManager(new LinearLayoutManager(this));
        meeting_list_view.setAdapter(adapter);
        meeting_list_view.setLoadMoreListener(meeting_list_view.getFootView(this), this);

        // Keeps the adapter the view returns rather than AdapterHistoryMeeting, because
        // onListDataCallback sends its change notifications through this one.
        wrapAdapter = meeting_list_view.getAdapter();
    }

    /**
     * Example: after a refresh the page is 1, and two load-mores send "2" and then "3"; the flag
     * is always "1".
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        MeetingListRequestEntity entity = new MeetingListRequestEntity();

        entity.setPage(page + "");
        entity.setFlag("1");

        TaskUserMeetingList task = new TaskUserMeetingList();
        task.setiListCallback(this);
        task.setEntity(entity);
        task.setRefresh(refresh);

        task.startTaskPool();
    }


    /**
     * Same paging as loadData, but the request goes to TaskCreateMeetingList.
     */
    private void loadCreateData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        MeetingListRequestEntity entity = new MeetingListRequestEntity();

        entity.setPage(page + "");
        entity.setFlag("1");

        TaskCreateMeetingList task = new TaskCreateMeetingList();
        task.setiListCallback(this);
        task.setEntity(entity);
        task.setRefresh(refresh);

        task.startTaskPool();
    }

    @Override
    public void onRefresh() {
        if (ActivityMeetingManager.class.getName().equals(className)) {
            loadData(true);
        } else {
            loadCreateData(true);
        }
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
        // A null result empties the list and shows the empty view, whether it answered a refresh
        // or a load-more.
        loading_views.stop();
        if (null == data) {
            swipe_view.setRefreshing(false);
            listData.clear();
            viewSetting();
            return;
        }
        List newList = (List) data;
        meeting_list_view.initRecyclerView(isRefresh, newList, 10);

        // Only a refresh replaces the list; a load-more appends, so page 3 lands after pages 1 and
        // 2.
        if (isRefresh) {
            swipe_view.setRefreshing(false);
            listData.clear();
        }
        listData.addAll(newList);
        wrapAdapter.notifyDataSetChanged();
        viewSetting();

    }

    private void viewSetting() {
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            meeting_list_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
            meeting_list_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        if (ActivityMeetingManager.class.getName().equals(className)) {
            loadData(false);
        } else {
            loadCreateData(false);
        }
    }
}
