/*
 * Shows a vertically paged feed of short videos, with one shared VideoView that is moved into
 * whichever page becomes selected. Video pages are requested through TaskGetVideo and arrive in
 * onListBack, which either replaces the list or appends to it. Column tabs come from
 * TaskColumnGetColumn through onHeadListBack, and choosing a tab resets paging and refetches. A
 * preload manager is paused while the pager moves and resumed once it settles. Rewards go from a
 * gold amount dialog to a confirm dialog to TaskRewardLecture2, and a back press reports the
 * current video's view.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.InfoDounyinLog;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.DialogDouyinGoldDS;
import com.midebex.cjdg.lecturercenter.douyin.InfoColumns;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.render.TikTokRenderViewFactory;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskColumnGetColumn;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureBatchUpdateContentClick;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRewardLecture2;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager;
import com.midebex.cjdg.lecturercenter.douyin.wight.TikTokController;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogLectureLike;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDouyinMain extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IListCallback, View.OnClickListener, InterfaceGold {

    /**
     * Static, so a value set while no instance is showing is still seen; onResume clears it and
     * refreshes, but only when main_select_pos is 0.
     */
    public static boolean needRefresh = false;
    BaseActivity act;
    private TikTokAdapter adapterVideo;
    @ViewInject(id = R.id.back_bt, click = "onClick")
    Button back_bt;
    @ViewInject(id = R.id.searche_bt, click = "onClick")
    IconTextView searche_bt;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.hot_tv, click = "onClick")
    TextView hot_tv;
    @ViewInject(id = R.id.custom_tags, click = "onClick")
    TextView custom_tags;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Index of the video that is playing; rewards, the view log and the preload manager all act on
     * this index.
     */
    int mCurPos;
    @ViewInject(id = R.id.diver1)
    View diver1;
    /**
     * Set each time startPlay starts a video; onBackPressed compares against it for the 3000 ms
     * view threshold.
     */
    private long startTime;
    //if the key is space, the api will get all data
    private String keyStore;
    @ViewInject(id = R.id.viewpager)
    ViewPager2 viewpager;
    RecyclerView mViewPagerImpl;

    //获取视频内容列表传
    private int page = 1;
    /**
     * Taken from the type 4 column in onHeadListBack and passed with every TaskGetVideo request.
     */
    private String type_ids;
    List<InfoDouyinVideo> videoLists = new ArrayList<>();
    private final int pageSize = 10;
    /**
     * Becomes false once a page returns fewer than pageSize items, and is set true again by a
     * refresh that returns data.
     */
    private boolean canLoadMore = true;
    private PreloadManager mPreloadManager;
    /**
     * Set by loadData and cleared by onListBack, so dragging cannot start a second page request
     * while one is running.
     */
    private boolean isLoading = false;
    /**
     * Starts at 0, and seletType ignores a request for the type already held, so selecting the
     * same column does not reload.
     */
    private int column_type = 0;
    /**
     * Holds only columns of type 4 or 1, in server order; index 0 backs hot_tv and index 1 backs
     * custom_tags.
     */
    private List<InfoColumns> list_columns = new ArrayList<>();
    /**
     * onResume resumes playback and honours needRefresh only while this is 0.
     */
    private int main_select_pos = 0;
    private boolean isSign;
    /**
     * Filled once from the app config on the first reward request and then reused.
     */
    private List<DialogLectureLike.GoldBean> mGoldList = new ArrayList<>();


    void setMain_select_pos(int main_select_pos) {
        this.main_select_pos = main_select_pos;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_douyin_main, null);
    }

    /**
     * When true, onHeadListBack selects the first column by itself, which starts the first load.
     */
    void setSign(boolean sign) {
        isSign = sign;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        act = (BaseActivity) getActivity();
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());

        // 设置下拉刷新圈的结束位置
        swip_view.setProgressViewEndTarget(false, 400);
        swip_view.setOnRefreshListener(this);
        searche_bt.setVisibility(View.VISIBLE);
    }

    // 设置PagerImpl
    private void initViewPager() {
        // Keeps four pages on each side attached, so startPlay can usually find the target page
        // among the RecyclerView's children.
        viewpager.setOffscreenPageLimit(4);
        // getEffectiveFlag is evaluated here, so a locked account sees its toast as soon as the
        // pager is built.
        adapterVideo = new TikTokAdapter(videoLists, FragmentDouyinMain.this, Hight,getEffectiveFlag());
        adapterVideo.setInterfaceGold(this);
        viewpager.setAdapter(adapterVideo);
        viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // mCurItem is recorded when a drag starts; a scrolled position below it marks a
                // reverse scroll. For example, dragging from item 5 and reporting position 4 sets
                // mIsReverseScroll to true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Ignores reselection of the page already playing; the post delays startPlay until
                // the new page's view is laid out and attached.
                if (position == mCurPos) {
                    return;
                }
                viewpager.post(() -> startPlay(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if(state==ViewPager2.SCROLL_STATE_DRAGGING){
                    mCurItem =    viewpager.getCurrentItem();
                    LogUtile.LogE("-------------SCROLL_STATE_DRAGGING", "" +mCurItem);
                    // Prefetches when a drag starts on the item five from the end. With 10 loaded,
                    // dragging from item 5 requests page 2 before the user reaches the end; the
                    // match is exact, so no other index triggers it.
                    if (!isLoading && mCurItem == videoLists.size() - 5 && canLoadMore) {
                        loadData(false);
                    } else if (mCurPos == videoLists.size() - 1 && !canLoadMore) {
                        ToastUtil.toast(act, "已经到底了！");
                    }
                }
                // Preloading runs only while the pager is idle and is paused while dragging or
                // settling, with the current position and scroll direction passed to both calls.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    LogUtile.LogE("-------------缓存", "" +mCurItem);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    LogUtile.LogE("取消-------------", "" +mCurItem);
                }

            }
        });
        // ViewPager2's first child is its internal RecyclerView; startPlay and the reward updates
        // read its children and layout manager.
        mViewPagerImpl = (RecyclerView) viewpager.getChildAt(0);
    }

    // 初始化VideoView
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());

        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(getActivity());

        mVideoView.setVideoController(mController);
    }

    /**
     * Scans the attached page views for the holder whose mPosition matches. It releases the
     * player, detaches it from its old page, sets the preload manager's URL and binds the page's
     * overlay to the controller. The player is inserted at index 0, so it draws beneath the page's
     * other views. If no attached page matches, nothing plays and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                InfoDouyinVideo infoDouyinVideo = videoLists.get(position);
                String playUrl = mPreloadManager.getPlayUrl(MyConst.VIDEO_PATH + infoDouyinVideo.getVideo());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                startTime = System.currentTimeMillis();

                break;
            }
        }
    }


    @Override
    protected void lazyLoad() {
        // Runs only once the view is prepared and the fragment is visible, and fetches only while
        // the list is empty, so returning to the fragment does not refetch.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (videoLists.size() == 0) {
            loading_views.load(false);
            TaskColumnGetColumn task_col = new TaskColumnGetColumn(this);
            task_col.start();
            // When this check is true, the first video load waits for the columns: onHeadListBack
            // then calls onclickFirst, which reaches onRefresh through seletType.
            if (!UtileUse.isDeppon()) {
                loadData(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == back_bt) {
            act.onBackPressed();
        } else if (v == searche_bt) {
            Intent intent = new Intent(getActivity(), ActivityNewDouyinSearch.class);
            startActivity(intent);
        } else if (v == hot_tv) {
            onclickFirst();
        } else if (v == custom_tags) {
            custom_tags.setTextColor(Color.parseColor("#ffffff"));
            custom_tags.setTextSize(20);
            hot_tv.setTextColor(Color.parseColor("#aaffffff"));
            hot_tv.setTextSize(17);
            // Selects the type of the second column, the one whose name custom_tags shows.
            seletType(list_columns.get(1).getColumn_type());
        }
    }

    private void onclickFirst() {
        // Does nothing until the column list has arrived.
        if(list_columns.size()==0){
            return;
        }
        hot_tv.setTextColor(Color.parseColor("#ffffff"));
        hot_tv.setTextSize(20);
        custom_tags.setTextColor(Color.parseColor("#aaffffff"));
        custom_tags.setTextSize(17);
        seletType(list_columns.get(0).getColumn_type());
        // 不拦截ViewPager的触摸事件
        viewpager.setOnTouchListener((v, event) -> {
            event.getAction();
            return false;
        });
    }

    void seletType(int column_type) {
        // Kept column types are 4 or 1, never the initial 0, so the first real selection always
        // passes this check.
        if (this.column_type == column_type) {
            return;
        }
        // Type 0 returns both tabs to the dimmed style, so neither looks selected.
        if (column_type == 0) {
            hot_tv.setTextColor(Color.parseColor("#aaffffff"));
            hot_tv.setTextSize(17);
            custom_tags.setTextColor(Color.parseColor("#aaffffff"));
            custom_tags.setTextSize(17);
        }

        this.column_type = column_type;
        //无论是条件查询还是栏目点击浏览 都重置keyStore
        keyStore = "";
        // onRefresh calls loadData(true), which resets page to 1 before the request.
        loading_views.load(true);
        onRefresh();
    }


    int getColumn_type() {
        return column_type;
    }

    // 视频列表回调
    public void onListBack(List<InfoDouyinVideo> mData, boolean noresult) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (mData != null && mData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            if (noresult) {
                videoLists.clear();
                mCurPos = 0;
                canLoadMore = true;
            }
            int startPos = videoLists.size();
            videoLists.addAll(mData);
            if (noresult) {
                viewpager.setCurrentItem(0, false);
                adapterVideo.notifyDataSetChanged();
                viewpager.post(() -> startPlay(0));
            } else {
                adapterVideo.notifyItemRangeInserted(startPos, mData.size());
            }
            canLoadMore = mData.size() >= pageSize;
        } else if (noresult && videoLists.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.INVISIBLE);
        }
        // Cleared on every response, including empty ones, so scrolling can trigger the next
        // request.
        isLoading = false;
    }
    //判断账号是否被锁定 1锁定
    public boolean getEffectiveFlag() {
        // Returns true, showing a toast, only when the host is ActivityDouyinMain and its
        // lectureBean has flag 1.
        if (act instanceof ActivityDouyinMain) {
            if (((ActivityDouyinMain) act).lectureBean != null && ((ActivityDouyinMain) act).lectureBean.getEffectiveFlag() == 1) {
                ToastUtil.toast(act, R.string.tv_text_account_lock_by_admin);
                return true;
            }
        }
        return false;
    }
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * A refresh resets page to 1 and clears keyStore; otherwise the page number is incremented
     * before the request, so the second call asks for page 2.
     */
    public void loadData(boolean noresult) {
        isLoading = true;
        if (noresult) {
            keyStore = "";
            page = 1;
        } else
            page++;

        TaskGetVideo taskGetVideo = new TaskGetVideo(this, keyStore, type_ids, page, pageSize, column_type, noresult);
        taskGetVideo.start();
    }

    // head栏目回调
    public void onHeadListBack(List<InfoColumns> alist) {
        list_columns.clear();
        if (alist != null && alist.size() > 0) {
            for (int i = 0; i < alist.size(); i++) {
                InfoColumns column = alist.get(i);
                if (column.getColumn_type() == 4) {
                    type_ids = column.getType_ids();
                    list_columns.add(column);
                } else if (column.getColumn_type() == 1) {
                    list_columns.add(column);
                }
            }
        }
        if (list_columns.size() > 0) {
            InfoColumns column = list_columns.get(0);
            hot_tv.setText(column.getColumn_name());
            if (list_columns.size() > 1) {
                InfoColumns col = list_columns.get(1);
                custom_tags.setVisibility(View.VISIBLE);
                diver1.setVisibility(View.VISIBLE);
                custom_tags.setText(col.getColumn_name());
            } else {
                custom_tags.setVisibility(View.GONE);
                diver1.setVisibility(View.GONE);
            }

        }
        // The first column is selected by itself in either case, which performs the initial video
        // load.
        if (UtileUse.isDeppon(getActivity()) || isSign) {
            onclickFirst();
        }
    }

    // 回调
    @Override
    public void onListDataCallback(int service_code, boolean refresh, Object o) {
        loading_views.stop();
        if (service_code == 4 && (Boolean) o) {
            videoLists.get(mCurPos).setRewardNum(videoLists.get(mCurPos).getRewardNum() + 1);
            View itemView = mViewPagerImpl.getLayoutManager().findViewByPosition(mCurPos);
            TikTokAdapter.ViewHolder viewHolder = null;
            if (itemView!=null) {
                viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            }
            if (viewHolder != null) {
                viewHolder.reward_num.setText(String.valueOf(videoLists.get(mCurPos).getRewardNum()));
            }
            ToastUtil.toast(act, R.string.tv_text_successful_reward);
        }
    }

    /**
     * The map is created fresh on each call, so at most one log with count 1 is sent. For example,
     * after 5000 ms on a video its id is reported, while after 2000 ms nothing is sent. The back
     * press is then forwarded to the VideoView.
     */
    public void onBackPressed() {
        Map<String, InfoDounyinLog> maps = new HashMap<>();
        // 浏览超过3秒才同步
        if (System.currentTimeMillis() - startTime > 3000 && mCurPos < videoLists.size()) {
            String video_id = videoLists.get(mCurPos).getContentId();
            InfoDounyinLog videoLog = maps.get(video_id);
            if (videoLog == null) {
                videoLog = new InfoDounyinLog();
                videoLog.setVideo_id(video_id);
                videoLog.setCount(1);
                maps.put(video_id, videoLog);
            } else {
                videoLog.setCount(videoLog.getCount() + 1);
            }
        }
        if (!maps.isEmpty()) {
            List<InfoDounyinLog> alist = new ArrayList<InfoDounyinLog>();
            Set set = maps.keySet();
            for (Object aSet : set) {
                String key = (String) aSet;
                alist.add(maps.get(key));
            }
            Gson gson = new Gson();
            //异步 批量更新点击次数
            TaskLectureBatchUpdateContentClick task = new TaskLectureBatchUpdateContentClick(gson.toJson(alist));
            task.start();
        }
        if (mVideoView != null) {
            mVideoView.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (main_select_pos == 0) {
            if (mVideoView != null) {
                mVideoView.resume();
            }
            if (needRefresh) {
                needRefresh = false;
                if (swip_view != null) {
                    swip_view.setRefreshing(true);
                }
                onRefresh();
            }
        }
    }

    /**
     * Cancels pending preloads before releasing the shared player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void showPreviewDialog(String contentId) {
        // Opens a dialog bound to the given content id.
        DialogDouyinGoldDS dialog = new DialogDouyinGoldDS(act);
        dialog.setContentId(contentId);
        dialog.show();
    }

    private void showLectureDialog() {
        // The listener receives the entered amount together with the dialog, so addGold can keep
        // the dialog open when the amount is rejected.
        DialogLectureLike dialogLectureLike = new DialogLectureLike(act);
        dialogLectureLike.setGold_num(mGoldList);
        dialogLectureLike.setLectureLikeListener(result -> addGold(result, dialogLectureLike));
        dialogLectureLike.show();
    }

    //获取打赏金豆数量 如果列表为空则从UserManager的配置里获取
    @Override
    public void addAuthorGold() {
        // While the list is empty, each request tries the config again, so a missing entry is
        // retried on the next request.
        if (mGoldList.size() == 0) {
            getGoldConfig();
        } else {
            showLectureDialog();
        }
    }

    /**
     * Uses the first config entry of type 15 that has fields. Its first field's value is split on
     * commas, and one custom option is appended. For example, a value of "10,50,100" gives four
     * options. When nothing matches, the dialog still opens with an empty list.
     */
    private void getGoldConfig() {
        List<AllFieldDataObjBean> list = UserManager.getConfig().getAppConfigList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AllFieldDataObjBean data = list.get(i);
                if (data.getType() == 15) {
                    if (data.getFields() != null && data.getFields().size() > 0) {
                        AllFieldDataBean fieldDataBean = data.getFields().get(0);
                        if (!TextUtils.isEmpty(fieldDataBean.getValue())) {
                            String[] split = fieldDataBean.getValue().split(",");
                            for (String s : split) {
                                DialogLectureLike.GoldBean goldBean = new DialogLectureLike.GoldBean();
                                goldBean.setNum(s);
                                mGoldList.add(goldBean);
                            }
                            DialogLectureLike.GoldBean customGold = new DialogLectureLike.GoldBean();
                            customGold.setNum(act.getResources().getString(R.string.tv_text_customer));
                            mGoldList.add(customGold);
                        }
                        break;
                    }
                }
            }
        }
        showLectureDialog();
    }

    /**
     * Checks run in order: the user's balance, then a non-positive amount, then a cap of 100 under
     * the isDeppon check. For example, 150 with a balance of 200 passes the first two checks and
     * is rejected by the cap.
     */
    private void addGold(String gold, Dialog dialog) {
        //金币不足
        long v = Long.parseLong(gold);
        if (v > UserManager.getUser().getGold()) {
            ToastUtil.toast(act, R.string.tv_text_short_of_gold_coins);
            return;
        }
        if (v < 0 || v == 0) {
            ToastUtil.toast(act, R.string.tv_text_coins_not_0_or_less);
            return;
        }
        if (v > 100 && UtileUse.isDeppon(getContext())) {
            ToastUtil.toast(act, R.string.tv_text_coins_top);
            return;
        }

        // The amount dialog closes only after every check has passed.
        dialog.dismiss();
        //确认打赏对话框只处理确定事件
        ConfirmDialog confirmDialog = new ConfirmDialog(act, act.getResources().getString(R.string.tv_text_determined_to_be_rewarded) + gold + act.getResources().getString(R.string.tv_text_gold), true, flag -> {
            if (flag == ConfirmDialog.BT_CLICK) {
                // mCurPos is read when the user confirms, so the reward goes to whatever video is
                // playing at that moment.
                if (videoLists.get(mCurPos) != null) {
                    loading_views.load(true);
                    TaskRewardLecture2 task = new TaskRewardLecture2();
                    LectureRequestEntity lectureRequestEntity = new LectureRequestEntity();
                    lectureRequestEntity.setContId(videoLists.get(mCurPos).getContentId());
                    lectureRequestEntity.setLecturerId(videoLists.get(mCurPos).getLectureId());
                    lectureRequestEntity.setCont(gold);
                    task.setEntity(lectureRequestEntity);
                    // Uses the same service code that onListDataCallback checks for.
                    task.setServiceCode(4);
                    task.setiListCallback(new IListCallback() {
                        @Override
                        public void onListDataCallback(int service_code, boolean success, Object data) {
                            loading_views.stop();
                            // On success, the amount is deducted from the locally held balance;
                            // the reward count is updated even if that deduction throws.
                            if ((boolean) data) {
                                try {
                                    long num = Long.parseLong(gold);
                                    long finalGold = UserManager.getUser().getGold() - num;
                                    UserManager.getUser().setGold(finalGold);
                                } catch (Exception ignore) {
                                }
                                videoLists.get(mCurPos).setRewardNum(videoLists.get(mCurPos).getRewardNum() + 1);
                                View itemView = mViewPagerImpl.getLayoutManager().findViewByPosition(mCurPos);
                                TikTokAdapter.ViewHolder viewHolder = null;
                                if (itemView!=null){
                                    viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
                                }
                                if (viewHolder != null) {
                                    viewHolder.reward_num.setText(String.valueOf(videoLists.get(mCurPos).getRewardNum()));
                                }

                                ToastUtil.toast(act, R.string.tv_text_successful_reward);
                            }
                        }
                    });
                    // Starts the request on the task pool; the callback above handles the result.
                    task.startTaskPool();
                }
            }
        });
        // Sets the label of the left button, which the callback above does not act on.
        confirmDialog.setLeftBtnName(getContent(R.string.tv_text_not_rewarding));
        confirmDialog.show();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player; onResume resumes it only while main_select_pos is 0.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }
}
