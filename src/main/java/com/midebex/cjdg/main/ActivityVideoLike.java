/*
 * Lists everyone who liked one video, ten per page, with pull-to-refresh and load-more. The video
 * key comes from the "hotid" extra. loadData sends a TaskGetLikeList request, and
 * onListDataCallback replaces or appends the rows and shows the empty view when there are none.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureCenterLikeBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.TaskGetLikeList;
import com.midebex.cjdg.lecturercenter.VideoDetailLikeAdapter;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityVideoLike extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,IListCallback,OnFootViewRefresh {
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.like_list_view)
    WrapRecyclerView like_list_view;

    /**
     * Current page: reset to 1 on refresh and incremented by each load-more.
     */
    private int page;
    private WrapAdapter wrapAdapter;
    private List<LectureCenterLikeBean> listData = new ArrayList<LectureCenterLikeBean>();
    private String hotId;
    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_center_like);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_like_list);
        swipe_view.setOnRefreshListener(this);
        like_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Reaching the footer calls onFootViewRefresh, which loads the next page.
        like_list_view.setLoadMoreListener(like_list_view.getFootView(this), this);
        VideoDetailLikeAdapter adapter = new VideoDetailLikeAdapter(this, listData);
        like_list_view.setAdapter(adapter);
        // The wrapping adapter that the list returns; notifications go through it.
        wrapAdapter = like_list_view.getAdapter();
        Intent intent = getIntent();
        // Without an intent no request is made and the list stays empty.
        if(intent!=null){
            hotId = intent.getStringExtra("hotid");
            loadData(true);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object object) {
        loading_views.stop();
        if (object == null) {
            swipe_view.setRefreshing(false);
            return;
        }
            List<LectureCenterLikeBean> list = (List<LectureCenterLikeBean>) object;
            // Gets the same page size of 10 that loadData requests.
            like_list_view.initRecyclerView(refresh, list, 10);
            // Old rows are cleared only once a refresh result arrives.
            if (refresh) {
                swipe_view.setRefreshing(false);
                listData.clear();
            }
            listData.addAll(list);
            wrapAdapter.notifyDataSetChanged();
            // The empty view shows only when no rows remain after the update.
            if(listData.size()>0){
                no_content_view.setVisibility(View.GONE);
            }else if(listData.size()==0){
                no_content_view.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Refresh asks for page 1; each load-more asks for the next page.
     */
    private void loadData(boolean refresh) {
        if (refresh)
            page = 1;
        else
            page++;
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setHotId(hotId);
        entity.setPage(page);
        entity.setRows(10);
        TaskGetLikeList task = new TaskGetLikeList();
        task.setiListCallback(this);
        task.setEntity(entity);
        task.setRefresh(refresh);
        task.startTaskPool();
    }

}
