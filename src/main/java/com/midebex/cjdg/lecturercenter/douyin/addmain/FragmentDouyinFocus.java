/*
 * Shows a scrolling list of short videos, fetched ten per page by TaskGetVideo and delivered back
 * through onListBack into videoLists, which the adapter renders. A single VideoView is shared by
 * all rows: startPlay moves it into the tapped or auto-played row's player_container, and mCurPos
 * records which row holds it. The player is released when its row scrolls off, and also on pause
 * or when the fragment is hidden. onVisible restarts playback on the row with the most visible
 * height. Row clicks go to onViewClick for profile, comments, reward, share and like. Rewards take
 * their preset amounts from app config entry type 15, ask for confirmation, then update the local
 * gold balance once the server reports success.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.TaskLectureDelLike;
import com.midebex.cjdg.lecturercenter.douyin.DialogDouyinGoldDS;
import com.midebex.cjdg.lecturercenter.douyin.FragmentComments;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureLike;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRewardLecture2;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.ProxyVideoCacheManager;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.VodControlView2;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogLectureLike;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 关注
 */
public class FragmentDouyinFocus extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, InterfaceDouyinClick, OnFootViewRefresh {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyle_view)
    WrapRecyclerView recyle_view;
    /**
     * This id comes from the video player library's resource class, not the app's own R.
     */
    @ViewInject(id = cn.jzvd.R.id.title)
    Toolbar title;


    /**
     * Backing list shared with the adapter; every position passed back by the adapter or autoplay
     * indexes straight into it.
     */
    List<InfoDouyinVideo> videoLists = new ArrayList<InfoDouyinVideo>();
    AdapterDouyinFocus2 dAdapter;
    /**
     * Filled from recyle_view.getAdapter() after setAdapter, so notifications go through the
     * wrapper that also manages the footer rather than through dAdapter.
     */
    WrapAdapter adapter;
    /**
     * One-based page counter: loadData resets it to 1 on refresh and increments it for load-more.
     */
    int page = 1;

    /**
     * Assigned in initView; getEffectiveFlag and getEffectiveFlag2 read act.lectureBean, so they
     * must not run before initView.
     */
    ActivityDouyinMain act;

    //视频视图
    VideoView mVideoView;

    //当前及上次播放的位置
    protected int mCurPos = -1;
    /**
     * Both positions start at -1, meaning no row holds the player; mLastPos changes only when the
     * player reaches the idle state.
     */
    protected int mLastPos = mCurPos;

    /**
     * One controller for all rows; startPlay adds each row's prepare_view to it before playback
     * starts.
     */
    private StandardVideoController mController;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_douyin_focus, null);
    }

    private LinearLayoutManager mLinearLayoutManager;
    @Override
    protected void initView(View view) {
        // The host must be ActivityDouyinMain; any other activity makes this cast throw
        // ClassCastException.
        act = (ActivityDouyinMain) getActivity();

        //忽略屏幕尺寸，始终显示倍速
        JZVideoPlayer.setIgnoreScreenSizeShowSpeed(true);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyle_view.setLayoutManager(mLinearLayoutManager);
        dAdapter = new AdapterDouyinFocus2(getActivity(), videoLists, this);
        // Uses the toast-free flag check so the adapter learns at setup whether the account is
        // locked (effective flag 1).
        dAdapter.setUnEnable(getEffectiveFlag2());
        recyle_view.setAdapter(dAdapter);
        dAdapter.setFirstLoad(true);
        adapter = recyle_view.getAdapter();

        swip_view.setOnRefreshListener(this);


        //step1:创建播放器
        mVideoView = new VideoView<>(getActivity());
        //监听播放器的回调
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    // On reaching idle the player detaches from its row and the current position
                    // moves into mLastPos, leaving mCurPos at -1.
                    case VideoView.STATE_IDLE:
                        Utils.removeViewFormParent(mVideoView);
                        mLastPos = mCurPos;
                        mCurPos = -1;
                        break;
                }
            }
        });

        //step2:创建VideoController
        mController = new StandardVideoController(getActivity());
        ErrorView errorView = new ErrorView(getActivity());
        mController.addControlComponent(errorView);
        CompleteView completeView = new CompleteView(getActivity());
        // Clears the replay button's background on the completion overlay.
        completeView.findViewById(R.id.iv_replay).
                setBackgroundResource(R.color.transparent);
        mController.addControlComponent(completeView);
        TitleView titleView = new TitleView(getActivity());
        titleView.setTitle("");
        mController.addControlComponent(titleView);
        VodControlView2 vodControlView = new VodControlView2(getActivity(),new VodControlView2.OnClickNetChangeListener(){
            @Override
            public void onClick() {
            }
        });
        mController.addControlComponent(vodControlView);
        GestureView gestureView = new GestureView(getActivity());
        mController.addControlComponent(gestureView);
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);

        // The footer view triggers onFootViewRefresh, which loads the next page.
        recyle_view.setLoadMoreListener2(recyle_view.getFootView(getContext()),this);

        recyle_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout playerContainer = (FrameLayout) view.findViewById(R.id.player_container);
                // Rows without a player container, such as the footer, are ignored.
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                getCurrentViewIndex();
                // Releases only when the detached row holds the shared player; a full-screen
                // player keeps playing after its row scrolls away.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });

        recyle_view.setOnAutoPlayView(new WrapRecyclerView.OnAutoPlayViewListener() {
            @Override
            public void autoPlay(int pos) {
                View view = recyle_view.getLayoutManager().findViewByPosition(pos);
                // Autoplay starts only if the row at pos is currently laid out.
                if (view != null)  startPlay(pos);
            }
        });

        dAdapter.setOnPlayListener(new AdapterDouyinFocus2.OnPlayListener() {
            @Override
            public void onPlayer(int pos) {
                startPlay(pos);
            }
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideoView() {
        if (mVideoView == null) {
            return;
        }
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    protected void startPlay(final int position) {
        // Posting defers the work until after the pending layout pass, so findViewByPosition can
        // see rows just bound, for example after onListBack calls startPlay(0).
        recyle_view.post(new Runnable() {
            @Override
            public void run() {
                if(videoLists.size() <= 0) return;
                if (mVideoView == null) return;

                // Any earlier playback is released before the player is pointed at the new row.
                releaseVideoView();
                InfoDouyinVideo info = videoLists.get(position);

                // A value containing "http" is treated as a full URL; any other non-empty value is
                // a relative path joined to MyConst.VIDEO_PATH, so "a.mp4" becomes VIDEO_PATH +
                // "a.mp4". Both go through the caching proxy, and an empty value sets no URL.
                if (!TextUtils.isEmpty(info.getVideo()) && info.getVideo().contains("http")) {

                    String proxyUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(info.getVideo());
                    mVideoView.setUrl(proxyUrl);
                }else if (!TextUtils.isEmpty(info.getVideo()) && !info.getVideo().contains("http")){

                    String proxyUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(MyConst.VIDEO_PATH + info.getVideo());
                    mVideoView.setUrl(proxyUrl);

                }

                View itemView = mLinearLayoutManager.findViewByPosition(position);
                // If the row is off screen, the URL stays set but nothing is attached or started.
                if (itemView == null) {
                    return;
                }
                // Relies on the adapter having stored its ViewHolder as the item view's tag.
                AdapterDouyinFocus2.ViewHolder viewHolder = (AdapterDouyinFocus2.ViewHolder) itemView.getTag();
                mController.addControlComponent(viewHolder.prepare_view, true);
                // A view can have only one parent, so the player is detached from its previous row
                // before joining this one.
                Utils.removeViewFormParent(mVideoView);
                // Inserted at index 0 so it sits beneath the container's other children.
                viewHolder.player_container.addView(mVideoView, 0);
                //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
                VideoViewManager.instance().add(mVideoView, "list");

                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                mVideoView.start();
                // mCurPos is set only after start, once the player is really in this row.
                mCurPos = position;
            }
        });
    }

    /**
     * Returns the visible row with the tallest visible part; ties keep the earlier row because the
     * comparison is strict. For example, with first=3, last=5 and visible heights 120, 900 and
     * 300, it returns 4. It returns 0 when there is no layout manager, and also when the list is
     * empty: first is then -1, and the maxIndex >= 0 check keeps index at 0.
     */
    public int getCurrentViewIndex() {
        RecyclerView recyclerView = recyle_view;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int index = 0;
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int maxIndex = first;
            int maxHeight = 0;
            for (int i = first; i <= last; i++) {
                // Child indexes are relative to the first visible adapter position.
                View view = layoutManager.getChildAt(i - first);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect rect = new Rect();
                    // getLocalVisibleRect gives only the on-screen portion of the row, so a partly
                    // scrolled row counts with its clipped height.
                    view.getLocalVisibleRect(rect);
                    int h = rect.bottom - rect.top;
                    if (h > maxHeight) {
                        maxHeight = h;
                        maxIndex = i;
                    }
                }
            }
            if (maxIndex >= 0) {
                index = maxIndex;
            }
        }
        return index;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setTitle(getContent(R.string.text_lecture_center_fans));
        title.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back navigation switches the host's pager to its first page instead of closing
                // the screen.
                if (getActivity() != null) {
                    ((ActivityDouyinMain) getActivity()).viewpager.setCurrentItem(0);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only the first time the page is both prepared and visible with no data; later
        // visits keep the list already loaded.
        if (isPrepared && isVisible && videoLists.size() <= 0) {
            loading_views.load(false);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    private void loadData(boolean isClear) {
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        // Requests pages of 10, the same size passed to initRecyclerView in onListBack.
        new TaskGetVideo(this, "", "0", page, 10, 3, isClear).start();
    }

    public boolean getEffectiveFlag() {
        // Locked-account check used before user actions: shows a toast and returns true so the
        // caller stops.
        if (act.lectureBean != null && act.lectureBean.getEffectiveFlag() == 1) {
            ToastUtil.toast(act, R.string.tv_text_account_lock_by_admin);
            return true;
        }
        return false;
    }

    public boolean getEffectiveFlag2() {
        // The same check as getEffectiveFlag but without the toast.
        if (act.lectureBean != null && act.lectureBean.getEffectiveFlag() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Receives one page of videos; refresh says whether it replaces the list or is appended to it.
     */
    public void onListBack(List<InfoDouyinVideo> list, boolean refresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        dAdapter.setFirstLoad(true);
        // Gets the page size so the list can judge from the count whether more pages may follow.
        recyle_view.initRecyclerView(refresh, list, 10);
        if (list != null && list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            recyle_view.setVisibility(View.VISIBLE);

            if (refresh) {
                // The old rows are cleared only once new rows have arrived, so an empty refresh
                // keeps the current list.
                videoLists.clear();
            }
            videoLists.addAll(list);
            adapter.notifyDataSetChanged();
            if (refresh) {
                // After a refresh, playback begins automatically on the first row.
                startPlay(0);
            }
        } else {
            // The empty-state view appears only when a refresh returns nothing and no rows are
            // held.
            if (refresh && videoLists.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
                recyle_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewClick(final View view, final int position, View view2) {
        final InfoDouyinVideo info = videoLists.get(position);

        if (view.getId() == R.id.focus_head) {
            TurnUtile.turnDouyinUserInfo(act, info.getUserId(), info.getLectureId());

        } else if (view.getId() == R.id.comments_bt) {
            if (getEffectiveFlag()) {
                return;
            }
            // The comment dialog needs the row's count TextView passed in view2; without it the
            // click is dropped.
            if (view2 == null || !(view2 instanceof TextView)) {
                return;
            }

            FragmentComments dialog = new FragmentComments(info, Hight, (TextView) view2);

            dialog.setStyle(R.style.dialog, R.style.FullScreen);
            dialog.show(act.getSupportFragmentManager(), "Dialog");
        } else if (view.getId() == R.id.reward_bt) {
            if (getEffectiveFlag()) {
                return;
            }

            // On the user's own video the button opens a preview of its rewards; on someone else's
            // it starts the reward flow.
            if (TextUtils.equals(info.getUserId(), UserManager.getUser().getSysUserId())) {
                showPreviewDialog(info.getContentId());
            } else {
                addAuthorGold(position);
            }
        } else if (view.getId() == R.id.share_bt) {

            ShareDialog dialog = new ShareDialog(act);
            dialog.shareDataConfig(info.getContentTitle(), info.getDescription(), FileManager.getPublicURL(info.getVideo() != null && info.getVideo().contains("http") ? info.getVideo() : "http://video-cdn.example/" + info.getVideo(), FileManager.Type.img_video_offset0),
                    info.getShareUrl());
            dialog.setCanShareForum(false);
            dialog.show();
        } else if (view.getId() == R.id.star_button) {
            // view2 == null means like and non-null means unlike. The count changes locally before
            // the request, for example 7 becomes 8 on a like. When the account is locked, the list
            // is only refreshed so the button's state is redrawn.
            if (view2 == null) {
                if (getEffectiveFlag()) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                info.setIsLike(1);
                info.setLikenum(info.getLikenum() + 1);
                adapter.notifyDataSetChanged();
                new TaskLectureLike(info.getContentId()).start();
            } else {
                if (getEffectiveFlag()) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                info.setIsLike(0);
                info.setLikenum(info.getLikenum() - 1);
                adapter.notifyDataSetChanged();
                new TaskLectureDelLike(info.getContentId()).start();
            }
        }
    }


    private void showLectureDialog(final int position) {
        // The dialog offers the amounts in mGoldList, and the chosen amount string goes to
        // addGold.
        final DialogLectureLike dialog = new DialogLectureLike(getActivity());
        dialog.setGold_num(mGoldList);
        dialog.setLectureLikeListener(new DialogLectureLike.LectureLikeListener() {
            @Override
            public void onLikeSureListener(String goldNum) {
                addGold(goldNum, dialog, position);
            }
        });
        dialog.show();
    }

    //打赏作者
    private void addAuthorGold(int position) {
        // Config is parsed on the first reward; later taps reuse mGoldList unless parsing added
        // nothing.
        if (mGoldList.size() == 0) {
            //获取点赞配置表
            getGoldConfig(position);
        } else {
            showLectureDialog(position);
        }
    }

    private List<DialogLectureLike.GoldBean> mGoldList = new ArrayList<>();

    /**
     * 获取点赞配置表
     */
    private void getGoldConfig(int position) {
        // Uses the first type-15 entry with a non-empty field list: its first field's value is
        // split on commas, so "10,50,100" yields three amounts plus a final custom entry. The loop
        // stops at that entry even if its value is empty, and the dialog opens in every case.
        List<AllFieldDataObjBean> configList = UserManager.getConfig().getAppConfigList();
        if (configList != null) {
            for (int i = 0; i < configList.size(); i++) {
                AllFieldDataObjBean bean = configList.get(i);
                if (bean.getType() == 15) {
                    if (bean.getFields() != null) {
                        if (bean.getFields().size() > 0) {
                            AllFieldDataBean data = bean.getFields().get(0);

                            if (!TextUtils.isEmpty(data.getValue())) {
                                String[] goldMeny = data.getValue().split(",");
                                for (int j = 0; j < goldMeny.length; j++) {
                                    DialogLectureLike.GoldBean goldbean = new DialogLectureLike.GoldBean();
                                    goldbean.setNum(goldMeny[j]);
                                    mGoldList.add(goldbean);
                                }
                                DialogLectureLike.GoldBean goldbean = new DialogLectureLike.GoldBean();
                                goldbean.setNum(getContent(R.string.tv_text_customer));
                                mGoldList.add(goldbean);
                            }
                            break;
                        }
                    }
                }
            }
        }
        showLectureDialog(position);
    }


    /**
     * 预览打赏
     */
    private void showPreviewDialog(String mContentId) {
        DialogDouyinGoldDS dialog = new DialogDouyinGoldDS(getContext());
        dialog.setContentId(mContentId);
        dialog.show();
    }

    /**
     * 打赏金币
     *
     * @param goldNum
     * @param dialog
     * @param position
     */
    private void addGold(final String goldNum, Dialog dialog, final int position) {
        // goldNum must be a decimal integer string; Long.valueOf throws NumberFormatException
        // otherwise.
        long gold = Long.valueOf(goldNum);
        // The balance is checked first, so with a balance of 30 both 50 and 0 are checked in
        // order: 50 fails here, while 0 passes here and fails the positive-amount check.
        if (gold > UserManager.getUser().getGold()) {
            ToastUtil.toast(getActivity(), R.string.tv_text_short_of_gold_coins);
            return;
        }

        if (gold < 0 || gold == 0) {
            ToastUtil.toast(getActivity(), R.string.tv_text_coins_not_0_or_less);
            return;
        }
        // The amount dialog closes only after the amount is valid, so an invalid choice can be
        // corrected.
        dialog.dismiss();
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), getContent(R.string.tv_text_determined_to_be_rewarded) + "" + goldNum + "" + getContent(R.string.tv_text_gold), true, new DialogClickImp() {

            @Override
            public void onBtClick(int btn) {
                // Only the confirm button proceeds; the left button, relabelled below, just
                // closes.
                if (btn == ConfirmDialog.BT_CLICK) {
                    if (videoLists.get(position) != null) {
                        loading_views.load(true);
                        TaskRewardLecture2 task = new TaskRewardLecture2();
                        LectureRequestEntity entity = new LectureRequestEntity();
                        entity.setContId(videoLists.get(position).getContentId());
                        entity.setLecturerId(videoLists.get(position).getLectureId());
                        entity.setCont(goldNum);
                        task.setEntity(entity);
                        task.setServiceCode(4);
                        task.setiListCallback(new IListCallback() {
                            @Override
                            public void onListDataCallback(int serviceCode, boolean isClear, Object obj) {
                                loading_views.stop();
                                // The callback object is a Boolean success flag, and nothing
                                // changes unless it is true.
                                if ((boolean) obj) {
                                    try {
                                        // On success the local balance is reduced, for example 200
                                        // - 50 = 150, and parse errors are ignored. The row's
                                        // reward count then goes up by one.
                                        long gold = Long.parseLong(goldNum);
                                        long users = UserManager.getUser().getGold() - gold;
                                        UserManager.getUser().setGold(users);
                                    } catch (Exception e) {
                                    }
                                    videoLists.get(position).setRewardNum(videoLists.get(position).getRewardNum() + 1);
                                    adapter.notifyDataSetChanged();
                                    ToastUtil.toast(act, R.string.tv_text_successful_reward);
                                }
                            }
                        });
                        task.startTaskPool();

                    }
                }
            }
        });
        confirmDialog.setLeftBtnName(getContent(R.string.tv_text_not_rewarding));
        confirmDialog.show();
    }

    @Override
    public void onFootViewRefresh() {
        // Footer refresh appends the next page rather than replacing the list.
        loadData(false);
    }


    @Override
    public void onPause() {
        super.onPause();

        //不支持后台播放
        if (mVideoView != null) {
            // Playback does not continue while the fragment is paused.
            releaseVideoView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this screen's own view comes off; another screen may hold the tag by now.
        if (VideoViewManager.instance().get("list") == mVideoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hiding the page, for example by swiping away in the pager, also releases the player.
        releaseVideoView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (dAdapter != null) {
            // On return, playback resumes on the row with the most visible height rather than on
            // mCurPos.
            int currentViewIndex = getCurrentViewIndex();
            startPlay(currentViewIndex);
        }
    }
}
