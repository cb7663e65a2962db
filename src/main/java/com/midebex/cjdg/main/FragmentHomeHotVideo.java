/*
 * Shows a paged home video feed in a WrapRecyclerView and auto-plays the first visible video when
 * on Wi-Fi. Loading starts from onActivityCreated for the first tab, or from onVisible when the
 * list is empty. loadData sets the page and runs TaskGetHomeVideo, and onListDataCallback merges
 * each result into mList, which MainVideoListAdapter displays. A row scrolling away while its
 * video plays, or the fragment being hidden, releases playback. EventUtil registration made in
 * initView is dropped in onDestroy; a detail-refresh event copies counters into the item last
 * recorded by OnItemClickListener.
 */
package com.midebex.cjdg.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureCenterDetailBean;
import com.midebex.cjdg.info.NewVideoDataBean;
import com.midebex.cjdg.info.NewVideoListRequestEntity;
import com.midebex.cjdg.lecturercenter.EventVideoListRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeHotVideo extends BaseFragment implements OnFootViewRefresh, IListCallback<List<NewVideoDataBean>>, RecyclerViewItemClickListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    /**
     * The adapter that WrapRecyclerView returns after setAdapter; every notify call goes through
     * it rather than through adapter.
     */
    WrapAdapter mAdapter;

    /**
     * isFirstLoad keeps the first-tab load in onActivityCreated from running twice.
     */
    private boolean isFirstLoad, isInitData;
    private boolean isFirstTab;

    @ViewInject(id = R.id.no_video)
    View no_video;
    MainVideoListAdapter adapter;
    /**
     * Page number sent with each request; reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    private List<NewVideoDataBean> mList = new ArrayList<>();


    public void setFirstTab(boolean isFirstTab) {
        this.isFirstTab = isFirstTab;
    }

    /**
     * Auto-play in onGetPosition only happens while this is true.
     */
    private boolean appBarExpand;

    public void setAppBarExpand(boolean appBarExpand) {
        this.appBarExpand = appBarExpand;
        // When the bar collapses while the fragment is prepared and visible, the list jumps back
        // to the top.
        if (isPrepared && isVisible && !appBarExpand) {
            list_view.scrollToPosition(0);
        }
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        JZVideoPlayer.setIgnoreScreenSizeShowSpeed(true);
        return inflater.inflate(R.layout.fragment_home_hot_video, null);
    }

    /**
     * Index of the last clicked row, which the detail-refresh event updates; it starts at 0.
     */
    private int currentItem;

    @Override
    protected void initView(View view) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list_view.setLayoutManager(manager);
        adapter = new MainVideoListAdapter(mList, getContext());

        list_view.setAdapter(adapter);
        mAdapter = list_view.getAdapter();
        // Reaching the footer calls onFootViewRefresh, which requests the next page.
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);

        adapter.setItemClickListener(this);
        // Registered here so the @Subscribe handlers receive events until onDestroy unregisters.
        EventUtil.register(this);

        list_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, its video_lay container is checked for the current
                // player, and only a player that is playing is released; paused or finished
                // players are left alone.
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    View container = view.findViewById(R.id.video_lay);
                    if (null == container) return;
                    if (container != null && ((ViewGroup) container).indexOfChild(jzvd) !=
                            -1) {
                        // 正在播放的视频滑出列表时释放
                        if (jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }

                }
            }
        });

        // Called with the first visible position. Auto-play needs Wi-Fi, an expanded app bar and
        // no fullscreen player, and a video that is already playing is left running.
        list_view.setOnGetFirstVisibleListener(new WrapRecyclerView.OnGetFirstVisibleListener() {
            @Override
            public void onGetPosition(int firstVisibleItem) {
                View child = manager.findViewByPosition(firstVisibleItem);
                if (null != child) {
                    JZVideoPlayerStandard videoPlayerStandard = child.findViewById(R.id.video);
                    View video_pro = child.findViewById(R.id.video_pro);
                    // Off Wi-Fi the method returns before video_pro is hidden, so that view stays
                    // shown.
                    if (!CommonUtils.isWifi(getActivity())) {
                        return;
                    }
                    if (null != videoPlayerStandard && appBarExpand
                            && !JZVideoPlayerStandard.isFullscreen) {
                        // Exceptions from playVideo are swallowed so a failed start does not break
                        // scrolling.
                        try {
                            if (videoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                                return;
                            }
                            videoPlayerStandard.playVideo();
                        } catch (Exception e) {
                        }
                    }
                    // Hides video_pro and records that in the data item so rebinding keeps it
                    // hidden; firstVisibleItem is used directly as an mList index.
                    if (null != video_pro) {
                        video_pro.setVisibility(View.GONE);
                        mList.get(firstVisibleItem).setShowVideoPro(false);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstTab && !isFirstLoad) {
            loading_views.load(false);
            isFirstLoad = true;
            loadData(true);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Loads the first page when the tab becomes visible with nothing loaded yet.
        if (mList.size() == 0 && getView() != null) {
            loading_views.load(false);
            loadData(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hiding the fragment stops all playback and makes rows show their video icon again.
        JZVideoPlayer.releaseAllVideos();
        if (null != adapter) {
            adapter.setShowVideoIcon(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    public void loadInitData() {
    }

    /**
     * Does nothing unless prepared and visible, and in that case page is left unchanged. A refresh
     * resets page to 1; otherwise page is incremented first, so the second request sends 2.
     */
    public void loadData(boolean refresh) {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
        entity.setPage(page);
        TaskGetHomeVideo task = new TaskGetHomeVideo();
        task.setEntity(entity);
        task.setiListCallback(this);
        task.setRefresh(refresh);
        task.startTaskPool();
    }

    /**
     * Same paging as loadData but without the prepared and visible guard.
     */
    private void load(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
        entity.setPage(page);
        TaskGetHomeVideo task = new TaskGetHomeVideo();
        task.setEntity(entity);
        task.setiListCallback(this);
        task.setRefresh(refresh);
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, List<NewVideoDataBean> list) {
        loading_views.stop();
        // Called with the page size 10 even when list is null, before the null check below.
        list_view.initRecyclerView(refresh, list, 10);
        // A null list leaves mList and no_video untouched; an empty list on refresh clears mList
        // and shows no_video.
        if (null != list) {
            if (refresh) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                no_video.setVisibility(View.GONE);
            } else {
                no_video.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void OnItemClickListener(int pos) {
        currentItem = pos;
    }

    @Subscribe
    public void onEventMainThread(EventVideoListRefresh eventVideoListRefresh) {

        if (null != eventVideoListRefresh && null != eventVideoListRefresh.getDetailBean()) {
            LectureCenterDetailBean lectureCenterDetailBean = eventVideoListRefresh.getDetailBean();
            // Applies the detail screen's counters to the row at currentItem, so the event is
            // taken to concern the last clicked row.
            NewVideoDataBean dataBean = mList.get(currentItem);
            dataBean.setCommentNum(lectureCenterDetailBean.getCommentNum());
            dataBean.setLikeNum(lectureCenterDetailBean.getLikeNum());
            dataBean.setUserLike(lectureCenterDetailBean.getUserLike());
            dataBean.setClickNum(lectureCenterDetailBean.getClickNum());
            mAdapter.notifyDataSetChanged();
        }

    }

    public static boolean isNight;

    @Subscribe
    public void onEventMainThread(EventMainBarBackColor color) {
        // Only a redraw of the rows is needed for this event.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Resets rows to show the video icon and redraws; skipped if initView has not created the
     * adapter.
     */
    public void setVideoImg() {
        if (null != adapter) {
            adapter.setShowVideoIcon(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
