/*
 * Shows a paged, refreshable list of lecture content inside ActivityLectureCenterHomePage, and
 * uses that activity's app bar, loading view, comment bar and input field. Pull-to-refresh, the
 * list footer, setType and EventLectureRefresh all go through loadData, which builds a request and
 * starts TaskGetLectureContentList. Results come back in onListDataCallback, which replaces or
 * extends listData and redraws through the wrapped adapter. Event bus handlers and the detail
 * screen's result patch single rows of listData, found by content id or by the remembered click
 * position. Video playback is released on refresh, on type change, on pause, when the fragment
 * turns invisible and when a playing row leaves the window.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.RecyclerViewScrollDetector;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentLectureCenterMainPage extends BaseFragment implements IListCallback, OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener, RecyclerViewItemClickListener {

    @ViewInject(id = R.id.main_content)
    View main_content;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    @ViewInject(id = R.id.content_list_view)
    WrapRecyclerView content_list_view;

    private WrapAdapter mAdapter;

    /**
     * Last requested page: loadData sets it to 1 on a refresh and adds one for each footer load,
     * so after a refresh and two footer loads it is 3.
     */
    private int page;

    /**
     * Content type sent with every request; it stays null until setType is called.
     */
    private String type;

    /**
     * Ordering value sent with every request; it starts as "0" and changes only through
     * setOderType, which does not reload by itself.
     */
    private String odertype = "0";

    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<LectureCenterContentBean> listData = new ArrayList<>();

    private boolean isDeleteProgress = true;

    /**
     * Finger y positions of the last down and up events seen by touchListener.
     */
    private float starY;

    private float stopY;

    /**
     * Row index of the item last opened by OnItemClickListener, used to find the row to update
     * when the detail screen returns.
     */
    int currentClickPosition;

    /**
     * Installed by setScroll(true); it returns true for every event, so the list's own touch
     * handling does not receive them.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    starY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    stopY = event.getY();
                    //移动距离超过5，进行折叠动作
                    if (starY - stopY > 5) {
                        ActivityLectureCenterHomePage activity = ((ActivityLectureCenterHomePage) getActivity());
                        activity.app_bar.setExpanded(false, true);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lecture_center_main, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

        // Paired with unregister in onDestroy, so the @Subscribe handlers below receive events
        // from view creation until the fragment is destroyed.
        EventUtil.register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        content_list_view.setLayoutManager(layoutManager);
        content_list_view.setNestedScrollingEnabled(false);
        swipe_view.setOnRefreshListener(this);
        // The adapter shares listData, so every handler below only changes that list and then
        // notifies.
        LectureCenterContentAdapterNight adapter = new LectureCenterContentAdapterNight(listData, getContext());
        adapter.setItemClickListener(this);
        ActivityLectureCenterHomePage lectureCenterHomePage = ((ActivityLectureCenterHomePage) getActivity());
        adapter.setEdit_bottom(lectureCenterHomePage.edit_bottom);
        // Redraws all rows after a comment is sent from a row; mAdapter is assigned a few lines
        // below, and the callback only reads it when it is invoked later.
        adapter.setOnCommentCallback(new LectureCenterContentAdapterNight.OnCommentCallback() {
            @Override
            public void commentCallback() {
                mAdapter.notifyDataSetChanged();
            }
        });
        content_list_view.setAdapter(adapter);
        // Keeps the WrapAdapter that the list view reports back, not the adapter just set; every
        // notifyDataSetChanged call in this class goes through it.
        mAdapter = content_list_view.getAdapter();
        // The footer reports reaching the end to onFootViewRefresh, which requests the next page.
        content_list_view.setLoadMoreListener(content_list_view.getFootView(getContext()), this);

        content_list_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When a detached row's view_lay container holds the current video player and that
            // player is playing, all videos are released, so playback does not go on for an
            // offscreen row.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer videoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    View view_lay = view.findViewById(R.id.view_lay);
                    if (view_lay != null && ((ViewGroup) view_lay).indexOfChild(videoPlayer) != -1) {
                        if (videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });

        // Ties the activity's shade, floating button and bottom comment bar to the soft keyboard:
        // showing the keyboard covers the list with the shade and focuses the input, and hiding it
        // clears the typed text.
        ViewUtile.controlKeyboardLayout(main_content, new IKeyboardStateChangedListener() {
            @Override
            public void onKeyboardShow() {
                lectureCenterHomePage.frame_shade.setVisibility(View.VISIBLE);
                lectureCenterHomePage.fab.setVisibility(View.GONE);
                lectureCenterHomePage.ed_content.requestFocus();
                lectureCenterHomePage.ed_content.setFocusable(true);
                lectureCenterHomePage.ed_content.setCursorVisible(true);
                lectureCenterHomePage.edit_bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHide() {
                lectureCenterHomePage.edit_bottom.setVisibility(View.GONE);
                lectureCenterHomePage.ed_content.setText("");
                lectureCenterHomePage.frame_shade.setVisibility(View.GONE);
                // The floating button comes back only when the activity's isStar flag is set.
                if (lectureCenterHomePage.isStar) {
                    lectureCenterHomePage.fab.setVisibility(View.VISIBLE);
                }
            }
        });

        // A scroll in either direction hides the comment bar and closes the keyboard.
        content_list_view.addOnScrollListener(new RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp() {
                lectureCenterHomePage.edit_bottom.setVisibility(View.GONE);
                CommonUtils.closeKeybord(lectureCenterHomePage.ed_content, getContext());
            }

            @Override
            public void onScrollDown() {
                lectureCenterHomePage.edit_bottom.setVisibility(View.GONE);
                CommonUtils.closeKeybord(lectureCenterHomePage.ed_content, getContext());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 设置RecycleView的滚动
     *
     * @param isS
     */
    public void setScroll(boolean isS) {
        // Returns without effect while the list view has not been injected.
        if (content_list_view == null) {
            return;
        }
        // True scrolls to the top and installs touchListener, so upward swipes collapse the app
        // bar; false installs a listener that returns false and leaves touches to the list.
        if (isS) {
            content_list_view.scrollToPosition(0);
            content_list_view.setOnTouchListener(touchListener);
        } else {
            content_list_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Playback stops before the rows are rebuilt from page 1.
        JZVideoPlayer.releaseAllVideos();
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onListDataCallback(int what, boolean isLoadmore, Object obj) {
        // Both loading indicators are stopped first, so they end even when obj is null and nothing
        // else changes.
        swipe_view.setRefreshing(false);
        if (getActivity() != null) {
            ((ActivityLectureCenterHomePage) getActivity()).loading_views.stop();
        }
        if (obj == null) {
            return;
        }
        List<LectureCenterContentBean> tempList = (List<LectureCenterContentBean>) obj;
        content_list_view.initRecyclerView(isLoadmore, tempList, 10);
        // A true flag marks a page-1 result, which replaces the rows; any other page is appended
        // to them.
        if (isLoadmore) {
            listData.clear();
        }
        listData.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        viewSetting();
    }

    /**
     * The empty view shows only when no rows remain after the update.
     */
    private void viewSetting() {
        if (listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the ordering; the next loadData call sends it.
     */
    public void setOderType(String oderType) {
        this.odertype = oderType;
    }

    public void setType(String type) {
        // Playback is released because the rows are about to be replaced; the loading view is then
        // shown and page 1 of the new type is requested.
        JZVideoPlayer.releaseAllVideos();
        ((ActivityLectureCenterHomePage) getActivity()).loading_views.load(true);
        this.type = type;
        loadData(true);
    }

    /**
     * Starts one request with the current type and ordering. A true isLoadmore resets page to 1
     * and marks the task as a refresh, so onListDataCallback replaces listData; false requests
     * page + 1, whose rows are appended. The task reports back through this fragment's
     * onListDataCallback.
     */
    public void loadData(boolean isLoadmore) {
        if (isLoadmore) {
            page = 1;
        } else {
            page++;
        }
        TaskGetLectureContentList task = new TaskGetLectureContentList();
        LectureCenterRequestEntity entity = new LectureCenterRequestEntity();
        entity.setOdertype(odertype);
        entity.setPage(page);
        entity.setType(type);
        task.setEntity(entity);
        task.setRefresh(isLoadmore);
        task.setiListCallback(FragmentLectureCenterMainPage.this);
        task.startTaskPool();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ActivityLectureCenterHomePage) getActivity()).loading_views.load(true);
        loadData(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 清除JZ播放器保存的播放进度
     *
     * @param context
     */
    public void destroyProgress(Context context) {
        // A null context returns without effect; otherwise every key in the JZVD_PROGRESS
        // preferences file is removed, and apply updates memory at once while writing to disk in
        // the background.
        if (context == null) {
            return;
        }
        if (isDeleteProgress) {
            SharedPreferences read = context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = read.edit();
            if (edit != null) {
                SharedPreferences.Editor clear = edit.clear();
                if (clear != null) {
                    clear.apply();
                }
            }
        }
    }

    /**
     * 发解说评论完毕的回调
     *
     * @param comment
     */
    @Subscribe
    public void onEventMainThread(EventLectureComment comment) {
        // Adds one to the matching row's comment count, so "7" becomes "8". An empty count is left
        // as it is, and a count that is not a decimal number makes the parse throw.
        int index = searchClickBean(comment.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            if (!TextUtils.isEmpty(bean.getCommentNum())) {
                bean.setCommentNum(String.valueOf(Integer.valueOf(bean.getCommentNum()) + 1));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新解说列表
     *
     * @param refresh
     */
    @Subscribe
    public void onEventMainThread(EventLectureRefresh refresh) {
        // Reloads page 1 with the current type and ordering, without showing the loading view.
        loadData(true);
    }

    /**
     * 解说点击数加一
     *
     * @param click
     */
    @Subscribe
    public void onEventMainThread(EventContentClick click) {
        // Same rule as the comment handler, applied to the click count: only a non-empty count is
        // incremented.
        int index = searchClickBean(click.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            if (!TextUtils.isEmpty(bean.getClickNum())) {
                bean.setClickNum(String.valueOf(Integer.valueOf(bean.getClickNum()) + 1));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新关注状态
     *
     * @param update
     */
    @Subscribe
    public void onEventMainThread(EventFansUpdate update) {
        // The follow flag is copied onto the first row with the event's content id only.
        int index = searchClickBean(update.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            bean.setFansFlag(update.getFansFlag());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 在当前list中查找点击的bean
     *
     * @param id
     */
    private int searchClickBean(String id) {
        int index = -1;
        for (int i = 0; i < listData.size(); i++) {
            LectureCenterContentBean temp = listData.get(i);
            if (TextUtils.equals(id, temp.getContentId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 点赞
     *
     * @param like
     */
    @Subscribe
    public void onEventMainThread(EventLectureLike like) {
        // Unlike the comment and click handlers, an empty like count becomes "1" instead of being
        // skipped, and the row's eval flag is set to "1".
        int index = searchClickBean(like.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            if (!TextUtils.isEmpty(bean.getLikeNum())) {
                bean.setLikeNum(String.valueOf(Integer.parseInt(bean.getLikeNum()) + 1));
            } else {
                bean.setLikeNum("1");
            }
            bean.setEvalFlag("1");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 收藏解说
     *
     * @param save
     */
    @Subscribe
    public void onEventMainThread(EventLectureSave save) {
        // Marks the row as favourited and raises its favourite count, starting from "1" when the
        // count is empty.
        int index = searchClickBean(save.getContentId());
        if (index >= 0) {
            LectureCenterContentBean bean = listData.get(index);
            bean.setFavFlag("1");
            if (TextUtils.isEmpty(bean.getFavoriteNum())) {
                bean.setFavoriteNum("1");
            } else {
                bean.setFavoriteNum(String.valueOf(Integer.parseInt(bean.getFavoriteNum()) + 1));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 33 is the request code OnItemClickListener uses to start the detail screen; a result
            // of that code with data updates the row.
            if (requestCode == 33) {
                CommoneLikeFavInfo info = data.getParcelableExtra("data");
                // The stored click position may be out of range if a refresh left fewer rows, so
                // it is bounds-checked. The three counts are overwritten with the detail screen's
                // numbers turned into text.
                if(listData != null && listData.size() > currentClickPosition) {
                    listData.get(currentClickPosition).setCommentNum(info.getCommoneNum() + "");
                    listData.get(currentClickPosition).setLikeNum(info.getLikeNum() + "");
                    listData.get(currentClickPosition).setFavoriteNum(info.getFavorNum() + "");
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void OnItemClickListener(int position) {
        // The position is remembered so onActivityResult can write the returned counts back to
        // this row; the detail screen gets the ids, the whole bean and the index.
        currentClickPosition = position;
        LectureCenterContentBean bean = listData.get(position);
        Intent intent = new Intent(getActivity(), ActivityLectureDetail.class);
        intent.putExtra("contId", bean.getContentId());
        intent.putExtra("lecrId", bean.getLecturerId());
        intent.putExtra("lectureBean", bean);
        intent.putExtra("index", position);
        startActivityForResult(intent, 33);
    }

    /**
     * If the video player consumes the back press, the activity's tool_bar1 is hidden and nothing
     * else happens. Otherwise, when the activity's appBarExpand flag is set the app bar is
     * expanded, and when it is not set the activity is finished.
     */
    public void onBack() {
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            ((ActivityLectureCenterHomePage) getActivity()).tool_bar1.setVisibility(View.GONE);
            return;
        }
        ActivityLectureCenterHomePage activity = (ActivityLectureCenterHomePage) FragmentLectureCenterMainPage.this.getActivity();
        if (activity != null) {
            if (activity.appBarExpand) {
                activity.app_bar.setExpanded(true, true);
            } else {
                activity.finish();
            }
        }
    }
}
