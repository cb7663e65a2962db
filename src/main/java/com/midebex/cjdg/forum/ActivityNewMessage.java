/*
 * Shows a paged list of new forum or Q&A messages: pull-to-refresh reloads page one and the list
 * footer loads the next page. initView reads the launching intent to pick a type code and starts
 * the first load. loadData gives the page, type and currentTime to a TaskGetMessageList that has
 * this activity as its list callback, and each result arrives in onListDataCallback. A refresh
 * result replaces list_comment, while a footer result is appended to it; the adapter shows that
 * same list. Stopping the screen posts a NewMessageNotice event.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ForumMessageBean;
import com.midebex.cjdg.main.NewMessageNotice;
import com.midebex.cjdg.main.deppon.qa.FragmentQaListDeppon;
import com.midebex.cjdg.qa.FragmentQaList;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * 新消息 列表
 */
public class ActivityNewMessage extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IListCallback, OnFootViewRefresh {
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.new_message_recycview)
    WrapRecyclerView new_message_recycview;
    private WrapAdapter mWrapAdapter;

    private String type;
    private long currentTime;

    private List<ForumMessageBean> list_comment = new ArrayList<>();
    private int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_new_message);
    }

    @Override
    public void initView() {
        setTitle(R.string.new_message);

        new_message_recycview.setLayoutManager(new LinearLayoutManager(this));
        AdapterNewMessage adapterForumList2 = new AdapterNewMessage(this, list_comment);
        new_message_recycview.setAdapter(adapterForumList2);
        mWrapAdapter = new_message_recycview.getAdapter();

        View footView = new_message_recycview.getFootView(this);
        new_message_recycview.setLoadMoreListener(footView, this);
        swip_view.setOnRefreshListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Without a "currentTime" extra the value sent with every request is 0.
            currentTime = intent.getLongExtra("currentTime", 0);
            String clsName = intent.getStringExtra("classname");
            String modulesId = intent.getStringExtra("modulesId");
            adapterForumList2.setClassName(clsName);
            // The caller's class name picks the type: the forum list gives "0", either Q&A list
            // gives "5", and any other caller gives its modulesId.
            if (ActivityForumList.class.getName().equals(clsName)) {
                type = "0";
            } else if (FragmentQaList.class.getName().equals(clsName) || FragmentQaListDeppon.class.getName().equals(clsName)) {
                type = "5";
            } else {
                // For other callers the module id is both the request type and a setting on the
                // adapter.
                type = modulesId;
                adapterForumList2.setModuleId(modulesId);
            }
            // Without an intent nothing is loaded and the list stays empty.
            loadData(true);
        }

    }

    /**
     * The parameter is the refresh flag and hides the field of the same name, so the request type
     * is read through this.type.
     */
    private void loadData(boolean type) {
        loading_views.load(true);
        TaskGetMessageList task = new TaskGetMessageList();
        task.setPage(page);
        task.setiListCallback(this);
        task.setRefresh(type);
        task.setType(this.type);
        task.setCurrentTime(currentTime);
        task.execute();
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1, so later footer loads ask for page 2 onward.
        page = 1;
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        // The page is raised before the request, so the first footer load asks for page 2.
        page++;
        loadData(false);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onListDataCallback(int op, boolean refresh, Object object) {
        loading_views.stop();
        // A null result stops the loading view and the refresh spinner and leaves the list unchanged.
        if (object == null) {
            swip_view.setRefreshing(false);
            return;
        }
        List<ForumMessageBean> list = (List<ForumMessageBean>) object;
        // Gets the page size 10 with the loading and empty views, alongside the new page.
        new_message_recycview.initRecyclerView(refresh, list, 10, loading_views, no_content_view);
        if (refresh) {
            swip_view.setRefreshing(false);
            // Clearing before addAll makes a refresh replace the list instead of extending it.
            list_comment.clear();
        }
        list_comment.addAll(list);
        // The wrapping adapter is notified, not the inner one, so header and footer positions stay
        // in step.
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted every time the screen stops, not only when it closes.
        EventBus.getDefault().post(new NewMessageNotice("0"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
