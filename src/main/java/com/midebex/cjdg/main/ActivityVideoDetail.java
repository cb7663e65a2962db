/*
 * Shows the detail screen for one hot video: a player, a header with the author, title, tags, like
 * and play counts and a strip of likers, and a paged comment list under it. initView reads the
 * NewVideoDataBean extra, injects the header views and starts the detail, first-page comment and
 * liker requests. All results come back through onListDataCallback, which picks a branch by
 * service code. Likes, posted comments and plays are counted locally in detailBean and the views
 * at once, without waiting for a reload. onDestroy posts detailBean in an EventVideoListRefresh
 * when its creator is set.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.LectureCenterCommentBean;
import com.midebex.cjdg.info.LectureCenterDetailBean;
import com.midebex.cjdg.info.LectureCenterLikeBean;
import com.midebex.cjdg.info.LectureCommentData;
import com.midebex.cjdg.info.NewVideoBean;
import com.midebex.cjdg.info.NewVideoDataBean;
import com.midebex.cjdg.info.NewVideoListRequestEntity;
import com.midebex.cjdg.lecturercenter.EventVideoListRefresh;
import com.midebex.cjdg.lecturercenter.LectureCenterLikeAdapter;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.TaskAddVideoComment;
import com.midebex.cjdg.lecturercenter.TaskGetLikeList;
import com.midebex.cjdg.lecturercenter.TaskGetVideo;
import com.midebex.cjdg.lecturercenter.TaskGetVideoComment;
import com.midebex.cjdg.lecturercenter.VideoCommentAdapter;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 热门视频详情页
 */
public class ActivityVideoDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IListCallback, OnFootViewRefresh, IKeyboardStateChangedListener {

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.like_linear)
    LinearLayout like_linear;
    @ViewInject(id = R.id.like_bt1)
    TextView like_bt1;
    @ViewInject(id = R.id.share1)
    TextView share1;
    @ViewInject(id = R.id.like_bt1_num)
    TextView like_bt1_num;
    @ViewInject(id = R.id.comment_list_view)
    WrapRecyclerView comment_list_view;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    @ViewInject(id = R.id.video)
    JZVideoPlayerStandard video;
    /**
     * Intent extra that supplies hotId, the cover, the screenshot, the video URL and the share
     * text; if it is null, initView sets nothing up.
     */
    private NewVideoDataBean mBean;
    /**
     * Key sent with every request this screen makes.
     */
    private String hotId;
    /**
     * Current comment page: reset to 1 on refresh and incremented by each load-more.
     */
    private int page;
    /**
     * Comment total reported by the server, raised by one locally after each successful post.
     */
    private int totalRows;
    /**
     * Adapter that comment_list_view returns after setAdapter; every comment notification goes
     * through it.
     */
    private WrapAdapter mAdapter;
    private WrapAdapter mAdapterLike;

    /**
     * Backing list shared with VideoCommentAdapter; a LinkedList so that updateComment can insert
     * the new comment at the front.
     */
    private LinkedList<LectureCenterCommentBean> listData = new LinkedList<LectureCenterCommentBean>();

    /**
     * Replaced by the serviceCode 1 result. Like, comment and click counts are then edited in
     * place as strings.
     */
    private LectureCenterDetailBean detailBean = new LectureCenterDetailBean();

    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.head_user)
    TextView head_user;
    @ViewInject(id = R.id.head_time)
    TextView head_time;
    @ViewInject(id = R.id.head_video_title)
    TextView head_video_title;
    @ViewInject(id = R.id.head_video_info)
    TextView head_video_info;
    @ViewInject(id = R.id.head_tag)
    GroupTagView head_tag;
    @ViewInject(id = R.id.head_like_count)
    TextView head_like_count;
    @ViewInject(id = R.id.head_comment_count)
    TextView head_comment_count;
    @ViewInject(id = R.id.head_like_list_view)
    WrapRecyclerView head_like_list_view;
    @ViewInject(id = R.id.head_like_btn)
    RelativeLayout head_like_btn;
    @ViewInject(id = R.id.head_play_count)
    TextView head_play_count;
    /**
     * Backing list of the liker strip: the serviceCode 5 result replaces it and updateLike appends
     * to it.
     */
    private List<LectureCenterLikeBean> listLike = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_center_detail);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_hot_video);
        Intent intent = getIntent();
        ViewUtile.controlKeyboardLayout(main_content, this);
        if (intent != null) {
            // Every view setup and request below depends on this bean, so a screen opened without
            // the extra stays empty.
            mBean = (NewVideoDataBean) intent.getSerializableExtra("videoBean");
            if (mBean != null) {
                loading_views.load(true);
                hotId = mBean.getHotId();
                send_bt.setOnClickListener(this);
                swipe_view.setOnRefreshListener(this);
                comment_list_view.setLayoutManager(new LinearLayoutManager(this));
                VideoCommentAdapter adapter = new VideoCommentAdapter(this, listData);
                comment_list_view.setAdapter(adapter);
                initSoftKey();
                // initHead must run before any result arrives, because the head_* fields are
                // injected only from the header inflated there and setDetailInfo writes to them.
                initHead();
                loadVideo();
                loadData(true);
                loadLikeList();
                // getAdapter returns a WrapAdapter, not the VideoCommentAdapter passed in, and
                // later calls to notifyDataSetChanged use it.
                mAdapter = comment_list_view.getAdapter();
                // Scrolling to the footer calls onFootViewRefresh, which loads the next page.
                comment_list_view.setLoadMoreListener(comment_list_view.getFootView(this), this);
            }
        }
    }

    private void initSoftKey() {
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action hides the keyboard and consumes the event; any other
                // action returns false.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    InputMethodManager manager = ((InputMethodManager)
                            ed_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    private void initHead() {
        // The header is inflated without a parent and added to the comment list. initInjectedView
        // then binds the @ViewInject fields whose ids live in this header.
        View view = LayoutInflater.from(this).inflate(R.layout.view_video_detail, null);
        comment_list_view.addHeaderView(view);
        FinalActivity.initInjectedView(this, view);
        head_tag.setGroupTagType(GroupTagView.GroupTagType.VideoTag);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal layout, so the likers show as one row of avatars.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_like_list_view.setLayoutManager(manager);
        LectureCenterLikeAdapter adapter = new LectureCenterLikeAdapter(this, listLike);
        head_like_list_view.setAdapter(adapter);
        mAdapterLike = head_like_list_view.getAdapter();
    }

    @Override
    public void onClick(View v) {
        // like_bt1 and share1 only get this listener in setDetailInfo, and only when the detail
        // enables them.
        if (v == like_bt1) {
            like();
        } else if (v == send_bt) {
            addComment();
        } else if (v == share1) {
            if (mBean != null && mBean.getSysVideo() != null) {
                // Without a cover image, the share uses the video screenshot instead.
                if (TextUtils.isEmpty(mBean.getVideoCover())) {
                    share(mBean.getHotTitle(), mBean.getHotDes(), mBean.getSysVideo().getScreenShot(), mBean.getSysVideo().getVideoUrl());
                } else {
                    share(mBean.getHotTitle(), mBean.getHotDes(), mBean.getVideoCover(), mBean.getSysVideo().getVideoUrl());
                }

            }
        } else if (v == head_icon) {
            TurnUtile.turnUserInfo(this, detailBean.getCreateUser());
        } else if (v == head_like_btn) {
            // Opens the full liker list; ActivityVideoLike reads the same "hotid" key.
            if (!TextUtils.isEmpty(hotId)) {
                Intent intent = new Intent(this, ActivityVideoLike.class);
                intent.putExtra("hotid", hotId);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Releases the player before reloading, since setDetailInfo will call video.setUp again
        // once the detail arrives.
        JZVideoPlayer.releaseAllVideos();
        loadData(true);
        loadVideo();
        loadLikeList();
    }

    private void addComment() {
        String content = ed_content.getText().toString().trim();
        // Input that is empty after trimming is refused with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toast(this, R.string.content_is_empty);
            return;
        }
        loading_views.load(true);
        TaskAddVideoComment task = new TaskAddVideoComment();
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setHotId(hotId);
        entity.setCont(ed_content.getText().toString().trim());
        task.setEntity(entity);
        task.setiListCallback(this);
        // Code 3 routes the Boolean result to the comment-posted branch of onListDataCallback.
        task.setServiceCode(3);
        task.execute();
    }

    public void like() {
        // The UI is updated before the request is sent. onListDataCallback has no branch for code
        // 4, so this result only stops the loading view.
        updateLike();
        TaskVideoLike task = new TaskVideoLike();
        NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
        entity.setHotid(hotId);
        entity.setLike("1");
        task.setEntity(entity);
        task.setiListCallback(this);
        task.setServiceCode(4);
        task.startTaskPool();
    }

    /**
     * Disables the button so the user can like only once per detail load. The count updates only
     * when likeNum is non-empty: "98" becomes 99 and is shown as 99, while "99" becomes 100 and
     * shows the 99-plus string. The current user is added to the strip only while it holds fewer
     * than 10 entries.
     */
    private void updateLike() {
        like_bt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_liked));
        like_bt1.setEnabled(false);
        if (!TextUtils.isEmpty(detailBean.getLikeNum())) {
            int likeNum = Integer.parseInt(detailBean.getLikeNum()) + 1;
            if (likeNum < 100) {
                like_bt1_num.setText(String.valueOf(likeNum));
            } else {
                like_bt1_num.setText(R.string.text_99_plus);
            }
            detailBean.setLikeNum(String.valueOf(likeNum));
            detailBean.setUserLike(String.valueOf(1));
            head_like_count.setText(String.valueOf(likeNum) + "人点赞");
            if (listLike.size() < 10) {
                LectureCenterLikeBean likeBean = new LectureCenterLikeBean();
                likeBean.setHeadPic(UserManager.getUser().getHeadPic());
                likeBean.setNickName(UserManager.getUser().getNickName());
                likeBean.setSysUserId(UserManager.getUser().getSysUserId());
                listLike.add(likeBean);
                mAdapterLike.notifyDataSetChanged();
            }
        }
    }

    private void share(String title, String desc, String image, String url) {
        ShareDialog share = new ShareDialog(this);
        // The share dialog is limited here: no sharing to the forum, to more users or to chat
        // groups.
        share.setCanShareForum(false);
        share.shareDataConfig(title, desc, image, url);
        share.setCanShareMoreUser(false);
        share.setCanShareChatGroup(false);
        share.show();
    }

    /**
     * A null result stops the loading view and the spinner, and returns before any branch runs.
     */
    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object object) {
        loading_views.stop();
        if (object == null) {
            swipe_view.setRefreshing(false);
            return;
        }
        // Code 1 replaces detailBean as a whole, which drops any local like or click increments.
        if (serviceCode == 1) {
            detailBean = (LectureCenterDetailBean) object;
            setDetailInfo();
        } else if (serviceCode == 2) {
            LectureCommentData data = (LectureCommentData) object;
            LinkedList<LectureCenterCommentBean> arrayList = (LinkedList<LectureCenterCommentBean>) data.getRows();
            // The comment count header is updated even when the page has no rows.
            totalRows = data.getTotalRows();
            head_comment_count.setText(totalRows + "条评论");
            if (arrayList == null) {
                swipe_view.setRefreshing(false);
                return;
            }
            // Gets the same page size of 10 that loadData requests.
            comment_list_view.initRecyclerView(refresh, arrayList, 10);
            // Old rows are cleared only after a refresh result arrives, so a refresh that returns
            // null keeps the current list.
            if (refresh) {
                swipe_view.setRefreshing(false);
                listData.clear();
            }
            listData.addAll(arrayList);
            mAdapter.notifyDataSetChanged();
        } else if (serviceCode == 3) {
            // On failure only the keyboard closes and the typed text stays in the box.
            boolean isSuccess = (Boolean) object;
            CommonUtils.closeKeybord(ed_content, this);
            if (isSuccess) {
                ToastUtil.toast(this, "评论成功");
                updateComment();
            }
        } else if (serviceCode == 5) {
            List<LectureCenterLikeBean> list = (List<LectureCenterLikeBean>) object;
            // The liker strip is replaced outright, dropping any user appended by updateLike.
            listLike.clear();
            listLike.addAll(list);
            mAdapterLike.notifyDataSetChanged();
        }
    }

    /**
     * Builds the new comment from the current user and the input text, so it must read the text
     * before the field is cleared below. It inserts the comment at the top without a reload; for
     * example, a total of 12 becomes 13 in both the header and detailBean.
     */
    private void updateComment() {
        LectureCenterCommentBean commentBean = new LectureCenterCommentBean();
        commentBean.setCreateUser(UserManager.getUser().getSysUserId());
        commentBean.setHeadPic(UserManager.getUser().getHeadPic());
        commentBean.setNickName(UserManager.getUser().getNickName());
        commentBean.setCont(ed_content.getText().toString());
        commentBean.setHotId(hotId);
        CreateTime commentTime = new CreateTime();
        commentTime.setTime(System.currentTimeMillis());
        commentBean.setCommentTime(commentTime);
        listData.addFirst(commentBean);
        mAdapter.notifyDataSetChanged();
        ed_content.setText("");
        if (detailBean != null) {
            totalRows = totalRows + 1;
            head_comment_count.setText(String.valueOf(totalRows) + "条评论");
            detailBean.setCommentNum(String.valueOf(totalRows));
        }

    }

    /**
     * Allows one play count per start; the stop listener resets it, so playing again after a stop
     * counts again.
     */
    private boolean isFristLoad = true;

    private void setDetailInfo() {
        // Sharing is enabled only for "1"; any other value, null included, disables it. Comparing
        // from the literal also avoids a NullPointerException on a null value.
        if ("1".equals(detailBean.getIsShare())) {
            share1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_share));
            share1.setEnabled(true);
            share1.setOnClickListener(this);
        } else if (!"1".equals(detailBean.getIsShare())) {
            share1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_unshare));
            share1.setEnabled(false);
        }
        if ("1".equals(detailBean.getUserLike())) {
            like_bt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_liked));
            like_bt1.setEnabled(false);
        } else if (!"1".equals(detailBean.getUserLike())) {
            like_bt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_like));
            like_bt1.setEnabled(true);
            like_bt1.setOnClickListener(this);
        }
        head_like_btn.setOnClickListener(this);
        ViewUtile.setHeadIcon(this, head_icon, detailBean.getHeadPic());
        head_icon.setOnClickListener(this);
        // The nickname is used when present, otherwise a name derived from the user name.
        if (TextUtils.isEmpty(detailBean.getNickName())) {
            head_user.setText(ViewUtile.getUserName(detailBean.getUserName()));
        } else if (!TextUtils.isEmpty(detailBean.getNickName())) {
            head_user.setText(detailBean.getNickName());
        }
        if (detailBean.getCreateTime() != null) {
            head_time.setText(UtileUse.getFromNow(detailBean.getCreateTime().getTime()));
        }
        head_video_title.setText(detailBean.getHotTitle());
        head_video_info.setText(detailBean.getHotDes());
        // Tags are shown when there are any; otherwise the tag view is hidden.
        if (detailBean.getTags() != null && detailBean.getTags().size() > 0) {
            head_tag.addButtons(detailBean.getTags());
        } else if (detailBean.getTags() == null || detailBean.getTags().size() == 0) {
            head_tag.setVisibility(View.GONE);
        }
        head_like_count.setText(detailBean.getLikeNum() + "人点赞");
        // Counts of 100 or more show the 99-plus string on the button, while the header above
        // shows the raw value.
        if (!TextUtils.isEmpty(detailBean.getLikeNum())) {
            if (Integer.parseInt(detailBean.getLikeNum()) < 100) {
                like_bt1_num.setText(detailBean.getLikeNum());
            } else {
                like_bt1_num.setText(R.string.text_99_plus);
            }
        }
        head_play_count.setText(detailBean.getClickNum() + "次播放");
        if (mBean != null && mBean.getSysVideo() != null) {
            NewVideoBean videoBean = mBean.getSysVideo();
            // The thumbnail uses the cover first, then the screenshot; with neither, no thumbnail
            // is loaded.
            if (!TextUtils.isEmpty(mBean.getVideoCover())) {
                BitmapManager.loadListPic(this, mBean.getVideoCover(), video.thumbImageView);
            } else if (TextUtils.isEmpty(mBean.getVideoCover()) && !TextUtils.isEmpty(videoBean.getScreenShot())) {
                BitmapManager.loadListPic(this, videoBean.getScreenShot(), video.thumbImageView);
            }
            video.setUp(videoBean.getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            video.setChangeVideoIcon(true);
            initCountlyVideoListern(video, videoBean.getVideoUrl());
            // The height keeps a 16:9 ratio over the screen width minus 30dp. For example, a
            // 1080px width with 30dp = 90px gives 990 * 9 / 16 = 556 in integer math.
            video.getLayoutParams().height = (CommonUtils.getWidthPixels(ActivityVideoDetail.this) - ViewUtile.dp2px(30.0F, ActivityVideoDetail.this)) * 9 / 16;
            video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                @Override
                public void onVideoStart() {
                    // Playback hides the thumbnail and records one play through videoClick.
                    video.thumbImageView.setVisibility(View.GONE);
                    videoClick();
                }
            });
            video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                @Override
                public void onVideoStop() {
                    isFristLoad = true;
                    video.thumbImageView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Runs once per start/stop cycle. It raises the local clickNum when one is present and reports
     * the click with TaskVideoClick, which has no callback.
     */
    public void videoClick() {
        if (detailBean != null && isFristLoad) {
            isFristLoad = false;
            if (!TextUtils.isEmpty(detailBean.getClickNum())) {
                int clickNum = Integer.parseInt(detailBean.getClickNum()) + 1;
                detailBean.setClickNum(String.valueOf(clickNum));
                head_play_count.setText(String.valueOf(clickNum) + "次播放");
            }
            TaskVideoClick task = new TaskVideoClick();
            NewVideoListRequestEntity entity = new NewVideoListRequestEntity();
            entity.setHotid(hotId);
            task.setEntity(entity);
            task.startTaskPool();
        }
    }

    /**
     * Refresh asks for page 1; each load-more asks for the next page, so two load-mores after a
     * refresh request page 3, at 10 rows each.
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
        TaskGetVideoComment task = new TaskGetVideoComment();
        task.setEntity(entity);
        task.setiListCallback(this);
        task.setServiceCode(2);
        task.setRefresh(refresh);
        task.startTaskPool();
    }

    private void loadVideo() {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setHotId(hotId);
        TaskGetVideo task = new TaskGetVideo();
        task.setEntity(entity);
        task.setiListCallback(this);
        // Code 1 sends the detail result to setDetailInfo.
        task.setServiceCode(1);
        task.startTaskPool();
    }

    public void loadLikeList() {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setHotId(hotId);
        entity.setPage(1);
        // Only the first 8 likers are requested, for the header strip; the full list is in
        // ActivityVideoLike.
        entity.setRows(8);
        TaskGetLikeList task = new TaskGetLikeList();
        task.setServiceCode(5);
        task.setiListCallback(this);
        task.setEntity(entity);
        task.startTaskPool();
    }

    @Override
    public void onKeyboardShow() {
        // While the keyboard is up, the send button takes the place of the like/share bar.
        like_linear.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHide() {
        like_linear.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        // The event is posted only when detailBean holds a non-empty creator.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getCreateUser())) {
            EventVideoListRefresh refresh = new EventVideoListRefresh();
            refresh.setDetailBean(detailBean);
            EventUtil.sendMessage(refresh, getClass().getName());
        }

    }

    @Override
    public void onBackPressed() {
        // When the player handles back, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            return;
        }
        super.onBackPressed();
    }
}
