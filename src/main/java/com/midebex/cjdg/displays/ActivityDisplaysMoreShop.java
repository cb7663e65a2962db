/*
 * Shows the shops under one display task, passed in as a serialized DisplaysTaskBean, with a
 * header of task progress, dates and name. initData reads the bean and the calling class name,
 * configures the adapter and starts the first load. Pages are fetched through TaskGetMoreShop and
 * arrive in onListDataCallback, which replaces or appends to shoplist. Pull-to-refresh reloads
 * page 1, and the footer requests the next page. The header appears only when the combined list
 * has entries.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @title 显示配置更多店铺列表
 */
public class ActivityDisplaysMoreShop extends BaseActivity implements IListCallback, OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.cancel)
    TextView cancel;
    @ViewInject(id = R.id.list_more_view)
    WrapRecyclerView list_more_view;

    @ViewInject(id = R.id.displays_task_num)
    TextView displays_task_num;

    @ViewInject(id = R.id.displays_time)
    TextView displays_time;

    @ViewInject(id = R.id.task_name)
    TextView task_name;
    @ViewInject(id = R.id.type_name)
    TextView type_name;

    private MoreDisplaysAdapter listAdatper;

    /**
     * Makes loadData show loading_views only once, on the first request; later refreshes and
     * footer loads skip it.
     */
    private boolean isfristLoad = true;

    /**
     * Passed to the adapter's constructor and only ever cleared and refilled in place, never
     * reassigned.
     */
    private List<DisplaysShopBean> shoplist = new ArrayList<>();

    /**
     * Page of the last request: set to 1 on refresh, incremented for a footer load, and
     * decremented again in onListDataCallback when a footer load returns null.
     */
    private int page;
    private String taskid = null;
    private String className = null;
    private DisplaysTaskBean taskBean;

    private WrapAdapter wrapAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_more_shop);
    }

    @Override
    public void initView() {
        setTitle(R.string.display_feedback);
        cancel.setOnClickListener(this);
        listAdatper = new MoreDisplaysAdapter(shoplist, this);
        list_more_view.setLayoutManager(new LinearLayoutManager(this));
        list_more_view.setLoadMoreListener(list_more_view.getFootView(this), this);
        swip_view.setOnRefreshListener(this);
        list_more_view.setAdapter(listAdatper);
        // The recycler view wraps listAdatper, so notifyDataSetChanged is called on this wrapper
        // rather than on listAdatper.
        wrapAdapter = list_more_view.getAdapter();
        initData();
    }

    @Override
    public void onClick(View view) {
        if (view == cancel)
            finish();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskBean = (DisplaysTaskBean) intent.getSerializableExtra("DisplaysTaskBean");
            // Without a task bean nothing is loaded and the list stays empty.
            if (taskBean != null) {
                taskid = taskBean.getBasicTaskId();
                listAdatper.setTaskid(taskid);
                className = intent.getStringExtra("classname");
                if (!TextUtils.isEmpty(className)) {
                    // The list type is 1 when the screen is opened from FragmentDisplayType and 0
                    // from any other caller. If no class name is passed, the adapter's type is not
                    // set here.
                    if (className.equals(FragmentDisplayType.class.getName())) {
                        listAdatper.setListDataType(1);
                    } else {
                        listAdatper.setListDataType(0);
                    }
                }

                loadData(true);
            }
        }


    }

    private void loadData(boolean refresh) {
        if (isfristLoad) {
            loading_views.load(false);
            isfristLoad = false;
        }
        TaskGetMoreShop taskgetmoreshop = new TaskGetMoreShop();
        DisplaysSearchListRequestEntity displayrequest = new DisplaysSearchListRequestEntity();
        // Example: after a refresh, page is 1; two footer loads send 2 and then 3; if the request
        // for 3 returns null, the callback puts page back to 2.
        if (refresh)
            page = 1;
        else
            page++;
        displayrequest.setP(page);
        displayrequest.setTaskId(taskid);
        displayrequest.setUsFlag(2);
        taskgetmoreshop.setDisplayrequest(displayrequest);
        taskgetmoreshop.setiListCallback(this);
        taskgetmoreshop.setRefresh(refresh);
        taskgetmoreshop.execute();
    }

    @Override
    public void onListDataCallback(int type, boolean refresh, Object data) {
        // Null data returns right after stopping the loading indicators, so the list and the header
        // keep their previous state and a failed load-more page is requested again next time.
        loading_views.stop();
        if (data == null) {
            swip_view.setRefreshing(false);
            if (!refresh)
                page--;
            return;
        }
        List<DisplaysShopBean> morelist = (List<DisplaysShopBean>) data;
        list_more_view.initRecyclerView(refresh, morelist, page);
        if (refresh) {
            // A refresh drops every earlier page before adding the new one; a footer load keeps
            // them and appends.
            shoplist.clear();
            swip_view.setRefreshing(false);
        }
        shoplist.addAll(morelist);
        wrapAdapter.notifyDataSetChanged();
        // The header and the empty view depend on the combined list. An empty footer page after
        // earlier pages therefore leaves the header visible.
        contentViewSetting(shoplist);

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }


    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    /**
     * Shows the header fields and hides the empty view when there is at least one shop, and does
     * the reverse when the list is empty. The texts are filled only when taskBean is set.
     */
    private void contentViewSetting(List<DisplaysShopBean> shoplist) {
        if (shoplist.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            displays_task_num.setVisibility(View.VISIBLE);
            displays_time.setVisibility(View.VISIBLE);
            task_name.setVisibility(View.VISIBLE);
            type_name.setVisibility(View.VISIBLE);
            if (taskBean != null) {
                //3/32
                displays_task_num.setText(taskBean.getFeedbackNumber() + "/" + taskBean.getFeedbackTotal());
                displays_time.setText(taskBean.getStartDate() + "-" + taskBean.getEndDate());
                task_name.setText(taskBean.getTaskName());
                // The adapter gets the task name here, so it is set only once a non-empty list has
                // arrived.
                listAdatper.setTaskName(taskBean.getTaskName());
            }

        } else {
            no_content_view.setVisibility(View.VISIBLE);
            displays_task_num.setVisibility(View.GONE);
            displays_time.setVisibility(View.GONE);
            task_name.setVisibility(View.GONE);
            type_name.setVisibility(View.GONE);
        }
    }

}
