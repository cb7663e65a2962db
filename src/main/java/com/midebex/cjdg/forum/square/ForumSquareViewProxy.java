/*
 * Drives the forum square screen: a pull-to-refresh, two-column staggered tag list whose header
 * holds a horizontal recommended-topic strip, a swap-topic button and a danmaku view of hot
 * topics. dataLoading asks PresenterSquare for all three data sets. Results come back through
 * onListDataCallback (paged tags, code 1) and responseCallback (recommended topics code 1, hot
 * topics code 2), which copy them into the lists shared with the adapters and then notify. Hot
 * topics are stored in mapHot under their "#name#" text, so a tapped danmaku can be mapped back to
 * its topic. The list footer requests the next tag page through onFootViewRefresh.
 */
package com.midebex.cjdg.forum.square;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumSquareHotTagImgBean;
import com.midebex.cjdg.info.ForumSquareRecommendTopicBean;
import com.midebex.cjdg.info.ForumSquareTopicBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.pkactivity.DanmuInfo;
import com.midebex.cjdg.pkactivity.DanmuViewPublishSetting;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

public class ForumSquareViewProxy implements IListCallback, IResponseCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, View.OnClickListener {

    private Context context;
    private View contentView;
    /**
     * Set later through setLoading_views and may stay null, so each callback checks it before
     * stopping it.
     */
    private ViewLoading loading_views;


    /**
     * Backing list handed to AdapterHotLabel; it is changed only in onListDataCallback, which then
     * notifies the wrapper adapter.
     */
    private List<ForumSquareHotTagImgBean> listHotTag = new ArrayList<>();

    private List<ForumSquareTopicBean> listHotTopic = new ArrayList<>();

    private SwipeRefreshLayout swipe_view;
    private WrapRecyclerView hot_label_listView;
    public DanmakuView hot_danmaku_view;
    private RelativeLayout exchange_topic;
    /**
     * Holds the wrapper returned by getAdapter, not the AdapterHotLabel itself, so notifications
     * use wrapper positions that include the header.
     */
    private WrapAdapter adapter;

    private PresenterSquare presenterSquare;
    private DanmuViewPublishSetting danmuViewPublishSetting;
    //数据
    private Map<String, ForumSquareTopicBean> mapHot = new HashMap<>();
    private List<DanmuInfo> danmuInfoList = new ArrayList<>();
    /**
     * 内容top
     */
    private List<ForumSquareRecommendTopicBean> mRecList = new ArrayList<>();
    /**
     * False until the first hot-topic response; later responses clear and release the danmaku view
     * before a new publish setting is built on it.
     */
    private boolean isLoadingHot;

    private RecyclerView recommend_pager;
    private AdapterRecommendTopic pagerAdapter;


    /**
     * Views are wired at once, so contentView must already contain swipe_view and
     * hot_label_listView; nothing is fetched until dataLoading is called.
     */
    public ForumSquareViewProxy(View contentView, Context context) {
        this.contentView = contentView;
        this.context = context;
        initView();
    }

    public void setLoading_views(ViewLoading loading_views) {
        this.loading_views = loading_views;
    }

    private void initView() {


        swipe_view = contentView.findViewById(R.id.swipe_view);
        swipe_view.setOnRefreshListener(this);


        hot_label_listView = (WrapRecyclerView) contentView.findViewById(R.id.hot_label_listView);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        hot_label_listView.setLayoutManager(manager);

        // Inflated with no parent; this header hosts the recommended strip, the swap button and
        // the danmaku view.
        View viewTop = LayoutInflater.from(context).inflate(R.layout.head_view_forum_square, null);
        AdapterHotLabel adapter = new AdapterHotLabel(context, listHotTag);
        hot_label_listView.setHasFixedSize(true);
        hot_label_listView.setAdapter(adapter);

        SpacesItemDecoration decoration = new SpacesItemDecoration(context);
        hot_label_listView.addItemDecoration(decoration);


        // Read after setAdapter so it returns the wrapping adapter; the local AdapterHotLabel
        // above shadows this field.
        this.adapter = hot_label_listView.getAdapter();
        hot_label_listView.addHeaderView(viewTop);
        // The footer calls onFootViewRefresh on this object, which loads the next tag page.
        hot_label_listView.setLoadMoreListener(hot_label_listView.getFootView(context), this);

        /**顶部*/
        recommend_pager = viewTop.findViewById(R.id.recommend_pager);


        exchange_topic = viewTop.findViewById(R.id.exchange_topic);


        pagerAdapter = new AdapterRecommendTopic(context, mRecList);

        recommend_pager.setAdapter(pagerAdapter);


        hot_danmaku_view = viewTop.findViewById(R.id.hot_danmaku_view);
        hot_danmaku_view.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // Only the first danmaku of the hit set is used; its text is the "#name#" key
                // written in responseCallback, so it matches mapHot exactly.
                String key = danmakus.first().text.toString();
                if (mapHot.containsKey(key)) {

                    ForumSquareTopicBean bean = mapHot.get(key);
                    Intent intent = new Intent(ForumSquareViewProxy.this.context, ActivityForumTopicDetailList.class);
                    ForumTopicResponseBean responseBean = new ForumTopicResponseBean();
                    responseBean.setTopicId(bean.getTopicId());
                    responseBean.setTopicName(bean.getTopicName());
                    responseBean.setIntroduction(bean.getIntroduction());
                    intent.putExtra("ForumTopicResponseBean", responseBean);
                    ForumSquareViewProxy.this.context.startActivity(intent);
                }

                // Returns false, so the click is not reported as consumed.
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }
        });


        exchange_topic.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommend_pager.setLayoutManager(linearLayoutManager);

        // Created last; this object serves as both the list callback and the response callback.
        presenterSquare = new PresenterSquare(this, this);
    }

    /**
     * 数据加载
     */
    public void dataLoading() {
        // The three requests start one after another without waiting, so answers can arrive in any
        // order; each is told apart by its service code.
        presenterSquare.recommendTopicLoading();
        presenterSquare.hotTopicLoading();
        // true resets the presenter's page counter to 1, so the tag list restarts from the first
        // page.
        presenterSquare.labelLoading(true);
    }


    @Override
    public void onRefresh() {
        dataLoading();
    }


    @Override
    public void onListDataCallback(int servicecode, boolean isRefresh, Object responses) {
        if (loading_views != null) {
            // Stopped on every callback, even for null results or unknown codes.
            loading_views.stop();
        }
        if (responses == null) {
            // A null result from a failed request leaves the lists and the refresh spinner as they
            // are.
            return;
        }
        switch (servicecode) {
            /*标签分页*/
            case 1:
                List<ForumSquareHotTagImgBean> listTemp = (List) responses;
                // 10 matches the rows value that HttpSquare.getImgs requests per page.
                hot_label_listView.initRecyclerView(isRefresh, listTemp, 10);
                if (isRefresh) {
                    // Only refresh results end the pull-to-refresh spinner.
                    swipe_view.setRefreshing(false);
                    // Refresh replaces the list: with 10 shown tags and 10 new ones, the list
                    // holds 10, not 20.
                    listHotTag.clear();
                    listHotTag.addAll(listTemp);
                    adapter.notifyDataSetChanged();

                } else {
                    // Read before addAll so it is the index of the first appended item; the
                    // wrapper's positions come after its header.
                    int positionStart = listHotTag.size();
                    listHotTag.addAll(listTemp);
                    adapter.notifyItemRangeInserted(positionStart + adapter.getHeadersCount(), listTemp.size());

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void responseCallback(int servicecode, Object response) {
        if (loading_views != null) {
            loading_views.stop();
        }
        // Also returns before touching any list if the danmaku view was not found in the header.
        if (response == null || hot_danmaku_view == null) {
            return;
        }
        switch (servicecode) {
            /*推荐话题*/
            case 1:
                // Code 1 here comes from TaskRecommendTopic, whose result is a list of
                // ForumSquareRecommendTopicBean.
                List<ForumSquareRecommendTopicBean> listRecommendTopic = (List<ForumSquareRecommendTopicBean>) response;
                mRecList.clear();
                mRecList.addAll(listRecommendTopic);
                pagerAdapter.notifyDataSetChanged();
                break;
            /*热点话题*/
            case 2:
                listHotTopic.clear();
                danmuInfoList.clear();
                List<ForumSquareTopicBean> list = (List<ForumSquareTopicBean>) response;
                listHotTopic.addAll(list);
                if (isLoadingHot) {
                    // Skipped on the first load, when the view has not yet been given content.
                    hot_danmaku_view.clear();
                    hot_danmaku_view.release();
                }
                DanmuInfo info;
                for (int i = 0; i < list.size(); i++) {
                    ForumSquareTopicBean bean = list.get(i);
                    info = new DanmuInfo();
                    // The name is wrapped in #, e.g. topic "abc" becomes "#abc#", the same text
                    // that is shown and later matched on click.
                    String key = "#" + bean.getTopicName() + "#";
                    // Entries from earlier loads stay in the map; a later topic with the same name
                    // replaces the stored bean.
                    mapHot.put(key, bean);
                    info.setContent(key);
                    danmuInfoList.add(info);
                }
                // A new setting is built for each response and receives the rebuilt danmuInfoList.
                danmuViewPublishSetting = new DanmuViewPublishSetting(context, hot_danmaku_view, danmuInfoList);
                isLoadingHot = true;
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Only the swap-topic button is registered with this listener.
        if (v == exchange_topic) {
            Intent intent = new Intent(context, ActivityHotTopicList.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onFootViewRefresh() {
        // false makes the presenter advance its page counter before requesting.
        presenterSquare.labelLoading(false);
    }


    /**
     * 实现OnPageChangeListener接口,监听页面切换事件
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (recommend_pager != null) {
                // Redraws the recommended strip on each scroll step.
                recommend_pager.invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
