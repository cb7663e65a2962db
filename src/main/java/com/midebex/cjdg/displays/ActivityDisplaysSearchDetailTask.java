/*
 * Lists the shops of one task reached from search. It uses the same TaskGetMoreShop paging and
 * MoreDisplaysAdapter as the more-shops screen, with the adapter in search mode, list type 0 and
 * the task's finish value. initView configures the list, then initData reads the serialized
 * DisplaysTaskBean, hands its name, id and finish value to the adapter and starts the first load.
 * Results arrive in onListDataCallback, which replaces or appends to shoplist and then toggles the
 * header and the empty view.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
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

public class ActivityDisplaysSearchDetailTask extends BaseActivity implements IListCallback, OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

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
    @ViewInject(id = R.id.data_type)
    TextView data_type;
    @ViewInject(id = R.id.line)
    View line;

    private MoreDisplaysAdapter listAdatper;

    private List<DisplaysShopBean> shoplist = new ArrayList<>();

    private int page;
    /**
     * Sent as the task id in every request; it stays null when the intent carries no task bean,
     * but a load still starts.
     */
    private String basictaskid = null;
    private DisplaysTaskBean taskBean;

    private WrapAdapter wrapAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_search_detailtask);
    }


    @Override
    public void initView() {
        // Leaves the toolbar title empty; the task name appears in task_name once shops arrive.
        setTitle("");
        listAdatper = new MoreDisplaysAdapter(shoplist, this);
        // The adapter is configured before setAdapter and before initData adds the task values.
        listAdatper.setSearchActive(true);
        listAdatper.setListDataType(0);
        list_more_view.setLayoutManager(new LinearLayoutManager(this));
        list_more_view.setLoadMoreListener(list_more_view.getFootView(this), this);
        swip_view.setOnRefreshListener(this);
        list_more_view.setAdapter(listAdatper);
        // The recycler view wraps listAdatper, so changes are notified through this wrapper.
        wrapAdapter = list_more_view.getAdapter();
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskBean = (DisplaysTaskBean) intent.getSerializableExtra("DisplaysTaskBean");
            if (taskBean != null) {
                listAdatper.setTaskName(taskBean.getTaskName());
                basictaskid = taskBean.getBasicTaskId();
                listAdatper.setFinish(taskBean.getFinish());
                listAdatper.setTaskid(basictaskid);
            }
        }
        // The loading view is shown once here, before the first load, and not inside loadData, so
        // refreshes and footer loads don't show it.
        loading_views.load(true);
        loadData(true);
    }


    private void loadData(boolean refresh) {
        TaskGetMoreShop taskgetmoreshop = new TaskGetMoreShop();
        DisplaysSearchListRequestEntity displayrequest = new DisplaysSearchListRequestEntity();
        // Example: a refresh sends page 1, and two footer loads then send 2 and 3.
        if (refresh)
            page = 1;
        else
            page++;
        displayrequest.setP(page);
        //显示对象任务id
        displayrequest.setTaskId(basictaskid);
        displayrequest.setUsFlag(1);
        taskgetmoreshop.setDisplayrequest(displayrequest);
        taskgetmoreshop.setiListCallback(this);
        taskgetmoreshop.setRefresh(refresh);
        taskgetmoreshop.execute();
    }

    /**
     * Works like the header logic on the more-shops screen, but also toggles data_type and the
     * divider line. The texts are filled only when taskBean is set.
     */
    private void contentViewSetting(List<DisplaysShopBean> shoplist) {
        if (shoplist.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            displays_task_num.setVisibility(View.VISIBLE);
            displays_time.setVisibility(View.VISIBLE);
            task_name.setVisibility(View.VISIBLE);
            type_name.setVisibility(View.VISIBLE);
            data_type.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if (taskBean != null) {
                //3/32
                displays_task_num.setText(taskBean.getFeedbackNumber() + "/" + taskBean.getFeedbackTotal());
                displays_time.setText(taskBean.getStartDate() + "-" + taskBean.getEndDate());
                task_name.setText(taskBean.getTaskName());
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
            displays_task_num.setVisibility(View.GONE);
            displays_time.setVisibility(View.GONE);
            task_name.setVisibility(View.GONE);
            type_name.setVisibility(View.GONE);
            data_type.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }


    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onListDataCallback(int type, boolean refresh, Object data) {
        loading_views.stop();
        // On null data only the indicators are stopped; the list, the header and the empty view
        // keep their previous state.
        if (data == null) {
            swip_view.setRefreshing(false);
            return;
        }
        List<DisplaysShopBean> morelist = (List<DisplaysShopBean>) data;
        list_more_view.initRecyclerView(refresh, morelist, page);
        // A refresh replaces every earlier page; a footer load appends to them.
        if (refresh) {
            shoplist.clear();
            swip_view.setRefreshing(false);
        }
        shoplist.addAll(morelist);
        wrapAdapter.notifyDataSetChanged();
        // Visibility is decided on the combined list, so an empty later page does not hide the
        // header.
        contentViewSetting(shoplist);

    }

    @Override
    public void onClick(View view) {

    }


}
