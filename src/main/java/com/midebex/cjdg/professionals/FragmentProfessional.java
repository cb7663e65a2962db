/*
 * Fragment that lists ProfessionalBean tasks in a WrapRecyclerView with pull-to-refresh and a
 * footer load-more. Refresh, load-more and a posted ProfessionalRefresh event all call loadData.
 * loadData runs a TaskProfessional for a page of 10 filtered by isComplete. Results come back in
 * onListDataCallback, which replaces or appends listData and notifies the wrapping adapter. The
 * fragment registers with EventUtil in initView and unregisters in onDestroy. setIsComplete has to
 * be called before initView for the first request to carry that filter.
 */
package com.midebex.cjdg.professionals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ProfessionalBean;
import com.midebex.cjdg.info.ProfessionalRequestEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentProfessional extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IListCallback,OnFootViewRefresh {

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;

    /**
     * Current 1-based page, set to 1 on refresh and increased before each load-more request.
     */
    private int page;

    /**
     * Shared by reference with AdapterProfessional, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<ProfessionalBean> listData = new ArrayList<>();

    private WrapAdapter mAdapter;
    /**
     * Sent as a string in every request; stays 0 unless setIsComplete is called.
     */
    private int isComplete;

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional, null);
        return view;
    }

    /**
     * Left empty; the first load starts in initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        swipe_view.setOnRefreshListener(this);
        AdapterProfessional qAdapter = new AdapterProfessional(listData, getActivity());
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer view from list_view is registered with this fragment as its
        // OnFootViewRefresh, which leads to loadData(false).
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()),this);
        list_view.setAdapter(qAdapter);
        // Keeps the adapter list_view returns as a WrapAdapter; onListDataCallback notifies
        // through it rather than through qAdapter.
        mAdapter = list_view.getAdapter();
        loading_views.load(true);
        EventUtil.register(this);
        loadData(true);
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
     * Refresh resets to page 1, and load-more advances page before the request returns; a null
     * load-more result steps it back.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        ProfessionalRequestEntity entity = new ProfessionalRequestEntity();
        entity.setPage(page);
        // The page size of 10 matches the 10 given to initRecyclerView below. For example, page 3
        // asks for items 21 to 30.
        entity.setRows(10);
        entity.setIsComplate(isComplete + "");
        TaskProfessional taskProfessional = new TaskProfessional();
        taskProfessional.setRefresh(isRefresh);
        taskProfessional.setEntity(entity);
        taskProfessional.setiListCallback(this);
        taskProfessional.execute();
    }

    @Override
    public void onListDataCallback(int i, boolean isRefresh, Object data) {
        loading_views.stop();
        // On a null result the refresh spinner stops, a load-more page is stepped back, and the list is left untouched.
        if (null == data) {
            swipe_view.setRefreshing(false);
            if (!isRefresh && page > 1) {
                page -= 1;
            }
        } else {

            List<ProfessionalBean> list = (List<ProfessionalBean>) data;

            list_view.initRecyclerView(isRefresh, list, 10);

            if (isRefresh) {
                swipe_view.setRefreshing(false);
                // Refresh clears before addAll, so the list is replaced; load-more skips the clear
                // and appends.
                listData.clear();
            }
            listData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The empty view depends on the whole accumulated list, for example after a refresh
            // that returns an empty list.
            if(listData.size()==0){
                no_content_view.setVisibility(View.VISIBLE);
            }else{
                no_content_view.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe
    public void onEventMainThread(ProfessionalRefresh professionalRefresh) {
        loadData(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
}
