/*
 * Plays a vertical feed of videos: a ViewPager2 of TikTokAdapter pages shares one VideoView, which
 * startPlay moves into whichever page becomes current. The list either arrives whole in the
 * arguments or is fetched by content id; further pages come from TaskGetVideo when a drag starts
 * near the end, and results return through onListBack. Rewarding builds gold options from app
 * config once, validates the chosen amount, asks for confirmation, sends TaskRewardLecture2 and
 * bumps the current video's reward count. On back, a view log for the current video is sent if it
 * played long enough. mCurPos, videoLists, page, isLoading and canLoadMore are shared by all of
 * these paths.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.InfoDounyinLog;
import com.midebex.cjdg.lecturercenter.LectureCenterRequestEntity;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.DialogDouyinGoldDS;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.render.TikTokRenderViewFactory;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetLectureContentList2;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureBatchUpdateContentClick;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskRewardLecture2;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.PreloadManager;
import com.midebex.cjdg.lecturercenter.douyin.wight.TikTokController;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogLectureLike;
import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentPlayDouyin extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IListCallback, InterfaceGold, View.OnClickListener {
    @ViewInject(id = R.id.viewpager)
    ViewPager2 viewpager;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(click = "onClick", id = R.id.back_bt)
    Button back_bt;
    private TikTokAdapter adapterVideo;
    private PreloadManager mPreloadManager;

    private TikTokController mController;
    private VideoView<AndroidMediaPlayer> mVideoView;

    /**
     * Index of the video now playing; set by startPlay and read by rewards, the view log,
     * preloading and the end-of-list toast.
     */
    int mCurPos;
    /**
     * The RecyclerView inside the ViewPager2, used to find the attached item views and their
     * holders.
     */
    RecyclerView mViewPagerImpl;
    /**
     * Last page requested; loadVideo sets it to 1 on refresh and increments it otherwise.
     */
    private int page = 1;
    List<InfoDouyinVideo> videoLists = new ArrayList<>();
    private String keyStore;
    /**
     * Time startPlay began the current video; executeActivityBack compares the elapsed time
     * against jiange.
     */
    private long startTime;
    /**
     * 3000 ms: the current video is logged on exit only if it ran longer than this.
     */
    private final long jiange = 3 * 1000;//每条视频的播放时间
    private boolean isLoading;//是否正在加载视频
    /**
     * onListBack tests the returned size against the literal 10, not this field, so both decide
     * together whether more pages exist.
     */
    private final int pageSize = 10;  //每页条数
    private boolean canLoadMore = true; //是否可以加载更多
    private String lecrid = "";

    /**
     * initView overwrites keyStore, mCurPos and lecrid from the arguments whenever a bundle is
     * present.
     */
    public void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public static boolean needRefresh;//是否需要刷新

    public void setmCurPos(int mCurPos) {
        this.mCurPos = mCurPos;
    }

    public void setLecrid(String lecrid) {
        this.lecrid = lecrid;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_douyin, null);
    }

    @Override
    protected void initView(View rootView) {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            keyStore = mBundle.getString("keyStore");
            mCurPos = mBundle.getInt("slectPos", 0);
            lecrid = mBundle.getString("lecrid");
            String contid = mBundle.getString("targetId");
            replyCommId = mBundle.getString("replyCommId");
            // With a supplied list, page is the number of pages it already covers: for 23 videos,
            // ceil(23 / 10) = 3, so the next load-more asks for page 4. Pull-to-refresh is enabled
            // only on this path.
            if (mBundle.getSerializable("videoLists") != null) {
                videoLists = (List<InfoDouyinVideo>) mBundle.getSerializable("videoLists");
                page = (int) Math.ceil((double) videoLists.size() * 1.0 / pageSize);
                swip_view.setOnRefreshListener(this);
            } else {
                // Without a supplied list, refresh is disabled and the content for targetId is
                // fetched instead; its result is appended, the pager goes to item 0 and playback
                // starts there.
                swip_view.setEnabled(false);
                loading_views.load(true);
                TaskGetLectureContentList2 taskList = new TaskGetLectureContentList2();
                LectureCenterRequestEntity entity = new LectureCenterRequestEntity();
                entity.setContId(contid);
                taskList.setEntity(entity);
                taskList.setRefresh(true);
                taskList.setiListCallback(new IListCallback() {
                    @Override
                    public void onListDataCallback(int serviceCode, boolean refresh, Object data) {
                        loading_views.stop();
                        // A null result and an empty list both show the empty view and hide the
                        // pager.
                        if (data == null) {
                            no_content_view.setVisibility(View.VISIBLE);
                            viewpager.setVisibility(View.GONE);
                            return;
                        }
                        List<InfoDouyinVideo> newList = (List<InfoDouyinVideo>) data;
                        swip_view.setRefreshing(false);
                        if (newList.size() > 0) {
                            no_content_view.setVisibility(View.GONE);
                            viewpager.setVisibility(View.VISIBLE);
                            videoLists.addAll(newList);
                            viewpager.setCurrentItem(0, false);
                            /**
                             * 通过Runnable将startPlay放到当前View消息队列的尾部执行
                             */
                            viewpager.post(() -> startPlay(0));
                            adapterVideo.setVideo(true);
                            adapterVideo.notifyDataSetChanged();
                        } else {
                            no_content_view.setVisibility(View.VISIBLE);
                            viewpager.setVisibility(View.GONE);
                        }
                    }
                });
                taskList.startTaskPool();
            }
        }
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        // Jumps to the requested item without animation; startPlay is posted so it runs after the
        // pager has laid out that page's views.
        viewpager.setCurrentItem(mCurPos, false);
        viewpager.post(() -> startPlay(mCurPos));
    }

    @Override
    public void onClick(View v) {
        if (v == back_bt) {
            onBackPressed();
        }
    }

    private void initViewPager() {
        // Keeping four pages on each side attached means neighbouring item views stay available to
        // startPlay's child scan.
        viewpager.setOffscreenPageLimit(4);
        adapterVideo = new TikTokAdapter(videoLists, this, Hight, false, replyCommId);
        viewpager.setAdapter(adapterVideo);
        adapterVideo.setInterfaceGold(this);
        viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem holds the page at drag start; mIsReverseScroll tells the preload manager
            // which direction the user is moving.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While dragging forward the reported position equals mCurItem; dragging back from
                // page 5 reports 4, so reverse becomes true only when moving toward lower indices.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Selecting the page already playing does nothing, so the initial
                // setCurrentItem(mCurPos) does not start the same video a second time.
                if (position == mCurPos) {
                    return;
                }
                viewpager.post(() -> startPlay(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = viewpager.getCurrentItem();
                    // Load-more fires only when a drag starts exactly on the fifth item from the
                    // end: with 10 videos that is index 5. At the last video with no more pages, a
                    // toast is shown instead.
                    if (!isLoading && mCurItem == videoLists.size() - 5 && canLoadMore) {
                        loadVideo(false);
                    } else if (mCurPos == videoLists.size() - 1 && !canLoadMore) {
                        ToastUtil.toast(getActivity(), "已经到底了！");
                    }
                }
                // Preloading around mCurPos resumes only when the pager is idle and is paused
                // while it is dragging or settling.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // Child 0 of a ViewPager2 is its internal RecyclerView.
        mViewPagerImpl = (RecyclerView) viewpager.getChildAt(0);
    }

    private void initVideoView() {
        // One player is created and reused for every page; looping makes each video repeat until
        // the user swipes away.
        mVideoView = new VideoView<>(getActivity());
        mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(getActivity());
        mVideoView.setVideoController(mController);
    }

    private void startPlay(int position) {
        // Only attached item views are scanned; if none has the wanted position, nothing plays and
        // mCurPos and startTime keep their old values.
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            int p = viewHolder.mPosition;
            if (p == position) {
                // The player is released and removed from its old page before being given the new
                // URL, because one view cannot sit in two containers.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                InfoDouyinVideo video = videoLists.get(position);
                // The preload manager maps the full video URL to the address to play, which may
                // point to already buffered data.
                String playUrl = mPreloadManager.getPlayUrl(MyConst.VIDEO_PATH + video.getVideo());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Added at index 0 so the page's own controls stay drawn above the video.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                startTime = System.currentTimeMillis();
                break;
            }
        }
    }

    /**
     * 下拉刷新和上 拉加载更多数据的 回调 页面数据处理
     */
    public void onListBack(List<InfoDouyinVideo> list, boolean isLoadMoreData) {
        // When isLoadMoreData is true the list is replaced and playback restarts at item 0; when
        // false the new items are appended.
        swip_view.setRefreshing(false);
        if (list != null && list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            if (isLoadMoreData) {
                videoLists.clear();
                canLoadMore = true;
            }
            // For an append, lastPos is the old size: 10 existing plus 10 new gives
            // notifyItemRangeInserted(10, 10), leaving the playing page in place.
            int lastPos = videoLists.size();
            videoLists.addAll(list);
            if (isLoadMoreData) {
                viewpager.setCurrentItem(0, false);
                viewpager.post(() -> startPlay(0));
                adapterVideo.notifyDataSetChanged();
            } else {
                adapterVideo.notifyItemRangeInserted(lastPos, list.size());
            }
            // A page shorter than 10 items marks the end of the data; a full page allows another
            // load.
            if (list.size() < 10) {
                canLoadMore = false;
            } else {
                canLoadMore = true;
            }
        } else {
            // An empty result only shows the empty view on the replacing path; an empty append
            // leaves the current list and canLoadMore as they were.
            if (isLoadMoreData) {
                no_content_view.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.GONE);
            }
        }
        // Reset on every outcome so the next drag near the end can request again.
        isLoading = false;
    }

    @Override
    public void showPreviewDialog(String videoId) {
        DialogDouyinGoldDS dialogDouyinGoldDS = new DialogDouyinGoldDS(getActivity());
        dialogDouyinGoldDS.setContentId(videoId);
        dialogDouyinGoldDS.show();
    }

    @Override
    public void addAuthorGold() {
        // The options are built from config on the first call and reused afterwards; if the config
        // yields none, each call tries again.
        if (mGoldList.size() == 0) {
            getGoldConfig();
        } else {
            showLectureDialog();
        }
    }

    private void showLectureDialog() {
        DialogLectureLike like = new DialogLectureLike(getActivity());
        like.setGold_num(mGoldList);
        like.setLectureLikeListener(gold -> addGold(gold, like));
        like.show();
    }

    String replyCommId;
    private List<DialogLectureLike.GoldBean> mGoldList = new ArrayList<>();

    private void getGoldConfig() {
        List<AllFieldDataObjBean> fieldList = UserManager.getConfig().getAppConfigList();
        if (fieldList != null) {
            for (int i = 0; i < fieldList.size(); i++) {
                AllFieldDataObjBean field = fieldList.get(i);
                // Only the first config entry of type 15 with fields is used: its first value, for
                // example "1,5,10", becomes three options, then a custom option is appended. The
                // dialog is shown even when nothing matched.
                if (field.getType() == 15 && field.getFields() != null && field.getFields().size() > 0) {
                    AllFieldDataBean fieldData = field.getFields().get(0);
                    if (!TextUtils.isEmpty((fieldData.getValue()))) {
                        for (int j = 0; j < fieldData.getValue().split(",").length; j++) {
                            DialogLectureLike.GoldBean gold = new DialogLectureLike.GoldBean();
                            gold.setNum(fieldData.getValue().split(",")[j]);
                            mGoldList.add(gold);
                        }
                        //添加‘自定义’栏目
                        DialogLectureLike.GoldBean gold = new DialogLectureLike.GoldBean();
                        gold.setNum(getContent(R.string.tv_text_customer));
                        mGoldList.add(gold);
                    }
                    break;
                }
            }
        }
        showLectureDialog();
    }

    private void addGold(String gold, Dialog dialog) {
        // Checks run in this order: more than the user's balance, zero or below, then above 100
        // when isDeppon holds. For example, 150 with a balance of 200 is blocked only in the
        // isDeppon case.
        long giftGold = Long.valueOf(gold).longValue();
        if (giftGold > UserManager.getUser().getGold()) {
            ToastUtil.toast(getActivity(), R.string.tv_text_short_of_gold_coins);
            return;
        }
        if (giftGold < 0 || giftGold == 0) {
            ToastUtil.toast(getActivity(), R.string.tv_text_coins_not_0_or_less);
            return;
        }
        if (giftGold > 100) {
            if (UtileUse.isDeppon(getContext())) {
                ToastUtil.toast(getActivity(), R.string.tv_text_coins_top);
                return;
            }
        }
        // The like dialog closes only after every check passes, so a rejected amount leaves it
        // open for another choice.
        dialog.dismiss();
        ConfirmDialog confirm = new ConfirmDialog(getActivity(), getContent(R.string.tv_text_determined_to_be_rewarded) + gold + getContent(R.string.tv_text_gold), true, click -> {
            // Only BT_CLICK sends the reward. Any other code closes the dialog without a
            // request.
            switch (click) {
                case ConfirmDialog.BT_CLICK:
                    // mCurPos is read when the user confirms, so the reward goes to the video
                    // playing at that moment.
                    if (videoLists.get(mCurPos) == null) return;
                    loading_views.load(true);
                    TaskRewardLecture2 task = new TaskRewardLecture2();
                    LectureRequestEntity entity = new LectureRequestEntity();
                    entity.setContId(videoLists.get(mCurPos).getContentId());
                    entity.setLecturerId(videoLists.get(mCurPos).getLectureId());
                    entity.setCont(gold);
                    task.setEntity(entity);
                    task.setServiceCode(4);
                    task.setiListCallback(new IListCallback() {
                        @Override
                        public void onListDataCallback(int serviceCode, boolean refresh, Object data) {
                            loading_views.stop();
                            if ((Boolean) data) {
                                try {
                                    // On success the local balance drops by the amount; a parse
                                    // failure is swallowed, and the reward count is still raised.
                                    long giftGold = Long.parseLong(gold);
                                    long amountNum = UserManager.getUser().getGold() - giftGold;
                                    UserManager.getUser().setGold(amountNum);
                                } catch (Exception e) {
                                }
                                InfoDouyinVideo info = videoLists.get(mCurPos);
                                info.setRewardNum(videoLists.get(mCurPos).getRewardNum() + 1);
                                // findViewByPosition returns null when the page is not attached;
                                // then only the model changes and the count shows once the page is
                                // bound again.
                                View itemView = mViewPagerImpl.getLayoutManager().findViewByPosition(mCurPos);
                                TikTokAdapter.ViewHolder viewHolder = null;
                                if (itemView != null) {
                                    viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
                                }
                                if (viewHolder != null) {
                                    viewHolder.reward_num.setText(String.valueOf(info.getRewardNum()));
                                }
                                ToastUtil.toast(getActivity(), R.string.tv_text_successful_reward);
                            }
                        }
                    });
                    task.startTaskPool();
                    break;

                default:
                    break;
            }
        });
        confirm.setLeftBtnName(getContent(R.string.tv_text_not_rewarding));
        confirm.show();
    }

    @Override
    public void onRefresh() {
        loadVideo(true);
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object data) {
        loading_views.stop();
        // Service code 4 is the reward result, handled the same way as the inline callback in
        // addGold.
        switch (serviceCode) {
            case 4:
                boolean rewarded = (Boolean) data;
                if (rewarded) {
                    InfoDouyinVideo info = videoLists.get(mCurPos);
                    info.setRewardNum(videoLists.get(mCurPos).getRewardNum() + 1);
                    View itemView = mViewPagerImpl.getLayoutManager().findViewByPosition(mCurPos);
                    TikTokAdapter.ViewHolder viewHolder = null;
                    if (itemView != null) {
                        viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
                    }
                    if (viewHolder != null) {
                        viewHolder.reward_num.setText(String.valueOf(videoLists.get(mCurPos).getRewardNum()));
                    }
                    ToastUtil.toast(getActivity(), R.string.tv_text_successful_reward);
                }
                break;
        }
    }

    public void onBackPressed() {
        executeActivityBack();
    }

    public void executeActivityBack() {
        // The map is created fresh on every call, so it holds at most the current video with count
        // 1: a video started 4 s ago yields a single entry.
        Map<String, InfoDounyinLog> map = new HashMap<>();
        // The range check keeps videoLists.get from failing when the list is empty or shorter than
        // mCurPos.
        if (System.currentTimeMillis() - startTime > jiange && mCurPos < videoLists.size()) {
            String videoId = videoLists.get(mCurPos).getContentId();
            InfoDounyinLog video = map.get(videoId);
            if (video == null) {
                video = new InfoDounyinLog();
                video.setVideo_id(videoId);
                video.setCount(1);
                map.put(videoId, video);
            } else {
                video.setCount(video.getCount() + 1);
            }
        }
        if (!map.isEmpty()) {
            List<InfoDounyinLog> video_log = new ArrayList<>();
            Set<String> keys = map.keySet();
            for (String key : keys) {
                InfoDounyinLog log = map.get(key.toString());
                video_log.add(log);
            }
            Gson gson = new Gson();
            new TaskLectureBatchUpdateContentClick(gson.toJson(video_log)).start();
        }
        // The log request is started before the activity's own back handling, so leaving does not
        // wait for it.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void loadVideo(boolean isRefresh) {
        // isLoading stays true until onListBack runs, which blocks repeat load-more requests
        // during the fetch.
        isLoading = true;
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        // keyStore and lecrid filter the request; isRefresh is passed through so the result comes
        // back into onListBack on the matching path.
        new TaskGetVideo(this, lecrid, keyStore, "", page, pageSize, 0, isRefresh).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending preload work is cancelled and the shared player released when the fragment is
        // destroyed.
        mPreloadManager.removeAllPreloadTask();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    protected void lazyLoad() {

    }

}
