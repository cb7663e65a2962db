/*
 * Shows one lecture-centre course in detail: the author header, the text with clickable #topic#
 * tags, a video or an image grid, the counters for plays, likes, favourites, shares and comments,
 * a paged comment list, and a strip of users who rewarded the course with gold. initView wires the
 * views and requests the detail for the content id passed in the intent. Every task reply arrives
 * in onListDataCallback and is dispatched by service code: 1 comments, 2 comment added, 3 detail,
 * 4 reward sent, 5 reward list. The detail reply fills the header and then starts the comment and
 * reward-list loads. Most user actions update lectureBean and the counter on screen at once,
 * broadcast an event through EventUtil and then start a background task. On leaving, the current
 * counters go back to the caller as the activity result.
 */
package com.midebex.cjdg.lecturercenter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureCenterMediaInfoBean;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.info.LecturerInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.BorderImageview;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogLectureLike;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.PopLectureCon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureDetail extends BaseActivity implements
        IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IKeyboardStateChangedListener, RecyclerViewItemClickListener, TextWatcher {
    @ViewInject(id = R.id.lecture_title)
    TextView lecture_title; // 课程标题
    @ViewInject(id = R.id.click_num)
    TextView click_num; // 点击量

    @ViewInject(id = R.id.lecture_content)
    TextView lecture_content; // 课程内容

    // 媒体部分
    @ViewInject(id = R.id.video_lay)
    RelativeLayout video_lay;
    @ViewInject(id = R.id.video_duration)
    TextView video_duration; // 视频时长
    @ViewInject(id = R.id.video_pro)
    RelativeLayout video_pro;

    @ViewInject(id = R.id.gridview)
    GridLayout gridview; // 图片容器
    @ViewInject(id = R.id.sigle_img_linear)
    RelativeLayout sigle_img_linear; // 单张图片容器
    @ViewInject(id = R.id.single_img)
    BorderImageview single_img;
    @ViewInject(id = R.id.video)
    JZVideoPlayerStandard video; // 视频播放器
    @ViewInject(id = R.id.view_lay)
    LinearLayout view_lay;
    /**
     * Nine image ids, paired index by index with imgview. initHead looks each one up in the
     * header, and together they form the grid handed to ViewUtile.showQImageList.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    /**
     * Filled in initHead. It must keep the same length as ImagaId, because that loop runs to
     * imgview.length and indexes ImagaId with it.
     */
    ImageView[] imgview = new ImageView[9];

    // 评论
    @ViewInject(id = R.id.comment_list_view)
    WrapRecyclerView comment_list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    /**
     * Works on listData directly, so row changes made to listData show up once the wrapper below
     * is notified.
     */
    private LectureCommentAdapter mCommentAdapter;
    /**
     * The adapter that comment_list_view returns after setAdapter. It is read back because the
     * list wraps the given adapter, and every notifyDataSetChanged goes through this wrapper
     * rather than through mCommentAdapter.
     */
    WrapAdapter mAdapdpter;

    @ViewInject(id = R.id.level_icon)
    TextView level_icon;
    @ViewInject(id = R.id.level_name)
    TextView level_name;
    @ViewInject(id = R.id.btn_lecture_con)
    RelativeLayout btn_lecture_con;


    /**
     * The click attribute makes the injector bind this view to this activity's onClick.
     */
    @ViewInject(id = R.id.share1, click = "onClick")
    TextView share;                 //分享
    @ViewInject(id = R.id.share_num)
    TextView share_num;
    /**
     * Shared with mCommentAdapter and only changed in place (clear, addAll, remove), so the
     * adapter always sees the same list object.
     */
    private LinkedList<LectureCommentBean> listData = new LinkedList<>();

    /**
     * May arrive in the intent and is replaced by the first element of the detail reply. It stays
     * null until one of those sets it, so most handlers check it first.
     */
    private LectureCenterContentBean lectureBean;
    /**
     * From the intent extra contId. It keys the detail request and every comment page request.
     */
    private String contId;
    /**
     * From the intent extra lecrId.
     */
    private String lecrId;
    /**
     * True after the comment button opens the keyboard, meaning a comment on the course. False
     * after a comment row is tapped, meaning a reply. addLectureComment broadcasts
     * EventLectureComment only when it is true.
     */
    private boolean isComment;
    /**
     * Intent extra index, -1 when absent. Follow and unfollow broadcast EventFansUpdate only when
     * it is above -1.
     */
    private int listIndex;
    /**
     * The current comment page: loadData resets it to 1 on refresh and adds 1 for each footer
     * load.
     */
    private int page;

    /**
     * The trimmed comment text, updated by afterTextChanged. Empty text is skipped there, so
     * clearing the box keeps the last value.
     */
    private String commentDes = "";
    @ViewInject(id = R.id.ed_content)
    EditText ed_content; // 评论输入框

    @ViewInject(id = R.id.send_bt)
    TextView send_bt; // 发送按钮

    @ViewInject(id = R.id.main_content)
    View main_content;
    @ViewInject(id = R.id.focusable)
    TextView focusable;

    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;

    @ViewInject(id = R.id.btn_comment)
    TextView btn_comment; // 评论图标
    @ViewInject(id = R.id.comment_num)
    TextView comment_num; // 评论量

    @ViewInject(id = R.id.btn_save)
    IconTextView btn_save; // 收藏按钮

    @ViewInject(id = R.id.collection_num)
    TextView collection_num; // 收藏数量
    @ViewInject(id = R.id.user_name)
    TextView user_name; // 用户昵称
    @ViewInject(id = R.id.create_time)
    TextView create_time; // 课程的时间

    @ViewInject(id = R.id.is_focusable)
    TextView is_focusable; // 关注图片 已关注

    @ViewInject(id = R.id.focusable_btn)
    RelativeLayout focusable_btn; // 关注按钮
    @ViewInject(id = R.id.focus_icon)
    ImageView focus_icon;

    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;

    @ViewInject(id = R.id.like_linear_1)
    ConstraintLayout like_linear_1;

    @ViewInject(id = R.id.save_num)
    TextView save_num;

    /**
     * Mirrors the favourite state. It is set from FavFlag "1" in the detail reply and flipped by
     * saveLecture.
     */
    private boolean isSaveLecture; //收藏状态,防止重复收藏
    /**
     * Matches a #...# topic of one or more non-# characters, non-greedily. In "#java# #ui# intro"
     * it finds "#java#" and then "#ui#".
     */
    private static final String topicRegex = "#([^#]+?)#";

    /**
     * Position of the comment row last tapped, as passed by the comment adapter.
     */
    private int currentCommentIndex; //当前要回复的评论

    /**
     * Set false while the reward dialog is showing and true again when it is dismissed.
     */
    private boolean isShowBottom = true;

    @ViewInject(id = R.id.like_detail)
    RelativeLayout like_detail; //点赞详情列表

    @ViewInject(id = R.id.like_num)
    TextView like_num_reward; //被打赏的数量
    /**
     * Its text is put in front of the appreciate label in the reward summary, and its length
     * decides where the blue span ends.
     */
    public static String totalLike;
    @ViewInject(id = R.id.like_detail_flag)
    TextView like_detail_flag;
    @ViewInject(id = R.id.like_people_list)
    WrapRecyclerView like_people_list; //点赞人员的列表

    // 打赏人员的列表
    private List<LectureRewardBean> listRewardData = new ArrayList<>();
    /**
     * The wrapper returned by like_people_list after setAdapter. Reward-list changes are notified
     * through it.
     */
    WrapAdapter like_people_adapter;

    @ViewInject(id = R.id.like_bt1)
    IconTextView like_bt1; // 喜欢图片

    @ViewInject(id = R.id.like_bt1_num)
    TextView like_num; // 喜欢数量

    @ViewInject(id = R.id.like_add_btn)
    TextView like_add_btn; // 打赏
    @ViewInject(id = R.id.like_add_ray)
    View like_add_ray;
    @ViewInject(id = R.id.lastline2)
    View lastline2;

    /**
     * Gold amounts offered by the reward dialog, built once by getGoldConfig. An empty list means
     * the config has not been read yet, or held no amounts.
     */
    private List<DialogLectureLike.GoldBean> mGoldList = new ArrayList<>();

    /**
     * Result of checkIsDeleteLecture. It decides whether the more button stays visible and whether
     * its popup offers delete.
     */
    private boolean isDeleteLecuture; //是否是发布的讲堂，true，可以删除
    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_detail);
    }

    @Override
    public void initView() {
        // Sets up the comment list, the header and the comment box. If there is an intent, it also
        // starts the detail request, whose reply drives the rest of the loading.
        setTitle(R.string.text_lecture_detail);

        // A pull-to-refresh calls onRefresh, which reloads comment page 1.
        swipe_view.setOnRefreshListener(this);
        send_bt.setOnClickListener(this);

        comment_list_view.setLayoutManager(new LinearLayoutManager(this)); // 评论列表

        mCommentAdapter = new LectureCommentAdapter(this, listData); //评论
        // Deleting a comment removes the row at once and then asks the server. The id is read
        // before the remove, because removing shifts the indexes.
        mCommentAdapter.setOnDeleteComment(new LectureCommentAdapter.OnDeleteComment() {
            @Override
            public void onDelComment(int index) {
                String comId = listData.get(index).getCommId();
                listData.remove(index);
                mAdapdpter.notifyDataSetChanged();
                deleteMyComment(comId);
            }
        });
        mCommentAdapter.setRecyclerViewItemClickListener(this);

        comment_list_view.setAdapter(mCommentAdapter);
        // Must run after setAdapter, so that it returns the wrapper the list actually uses.
        mAdapdpter = comment_list_view.getAdapter();
        // Reaching the footer calls onFootViewRefresh, which loads the next comment page.
        comment_list_view.setLoadMoreListener(comment_list_view
                .getFootView(this), this);

        btn_lecture_con.setOnClickListener(this);

        // Runs before the intent is handled, so the header views are injected before any detail
        // reply reaches headViewData.
        initHead();

        Intent intent = getIntent();
        if (intent != null) {
            contId = intent.getStringExtra("contId");
            setBusinessId(contId);
            lecrId = intent.getStringExtra("lecrId");
            loading_views.load(true);
            // The bean from the intent may be null. When present, it gives the comment adapter the
            // author id before the detail reply, which sets it again.
            lectureBean = (LectureCenterContentBean) intent.getSerializableExtra("lectureBean");
            // -1 when the caller passed no list position.
            listIndex = intent.getIntExtra("index", -1);
            if (lectureBean != null) {
                mCommentAdapter.setAuthorId(lectureBean.getCreateUser());
            }
            loading_views.load(true);
            // The reply is handled as service code 3 in onListDataCallback.
            loadLectureDetail();
            // The like button's listener is set only when an intent is present.
            like_bt1.setOnClickListener(this);
        }

        // Reports keyboard changes to onKeyboardShow and onKeyboardHide, which swap the like row
        // for the send button.
        ViewUtile.controlKeyboardLayout(main_content, this);
        ed_content.addTextChangedListener(this); // 回复监听

        send_bt.setOnClickListener(this);
        // The keyboard's send action follows the same path as the send button. It returns false in
        // every case, so the editor's default handling still runs.
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                        ToastUtil.toast(mcontext, R.string.text_not_empty);
                        return false;
                    }
                    addLectureComment();
                }
                return false;
            }
        });
    }


    /**
     * 删除评论
     *
     * @param comId 评论ID
     */
    private void deleteMyComment(String comId) {
        // Starts the delete with no callback, because the row was already removed from listData.
        TaskLectureDelComment mTask = new TaskLectureDelComment();
        mTask.setCommId(comId);
        mTask.startTaskPool();
    }

    /**
     * 初始化头部View
     */
    private void initHead() {
        // Inflated with no parent and then added as the list header, so the header scrolls with
        // the comments.
        View head = LayoutInflater.from(this).inflate(R.layout.view_lecture_center_detail_head,
                null);
        comment_list_view.addHeaderView(head);
        // Injects the header's views into this activity's fields. Without it, the header fields
        // used below and in headViewData would stay null.
        FinalActivity.initInjectedView(this, head);
        for (int i = 0, len = imgview.length; i < len; i++) {
            imgview[i] = (ImageView) head.findViewById(ImagaId[i]);
        }
        btn_comment.setOnClickListener(this);
        is_focusable.setOnClickListener(this);
        focusable_btn.setOnClickListener(this);

        // 打赏 点赞 人数列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        // The reward avatars scroll sideways in one row.
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        like_people_list.setLayoutManager(linearLayoutManager3); // 打赏列表

        LectureLikeListAdapter mLikeListAdapter = new LectureLikeListAdapter(this, listRewardData); //赞赏
        like_people_list.setAdapter(mLikeListAdapter);
        // Read after setAdapter so that later notifications reach the wrapper in use.
        like_people_adapter = like_people_list.getAdapter();

        like_add_btn.setOnClickListener(this);
        like_detail.setOnClickListener(this);

    }

    /**
     * 内容被点击
     */
    private void contentClick() {
        // Counts one view of the course. The play count is raised locally (for example "41"
        // becomes 42 and is shown with the play label), an EventContentClick lets other screens
        // update, and TaskLectureClick records the click on the server. It runs every time
        // headViewData runs and on each video click. A null lectureBean makes it do nothing.
        if (lectureBean != null) {
            if (!TextUtils.isEmpty(lectureBean.getClickNum())) {
                int lecNum = Integer.valueOf(lectureBean.getClickNum()) + 1;
                lectureBean.setClickNum(String.valueOf(lecNum));
                click_num.setText(lecNum + getContent(R.string.tv_text_play));
            }

            EventContentClick mContentClick = new EventContentClick();
            mContentClick.setContentId(lectureBean.getContentId());
            EventUtil.sendMessage(mContentClick, getClass().getName());
            TaskLectureClick mTask = new TaskLectureClick();
            LectureRequestEntity mEntity = new LectureRequestEntity();
            mEntity.setContId(lectureBean.getContentId());
            mTask.setEntity(mEntity);
            mTask.startTaskPool();
        }
    }

    /**
     * 添加粉丝
     */
    private void addFans() {
        // Follows the lecturer. It marks the bean as followed and shows the followed label in
        // place of the follow button before the request starts, so the screen does not wait for
        // the server.
        if (lectureBean == null) return;
        lectureBean.setFansFlag("1");
        is_focusable.setVisibility(View.VISIBLE);
        focusable_btn.setVisibility(View.GONE);
        if (listIndex > -1) {
            EventFansUpdate mEvent = new EventFansUpdate();
            mEvent.setFansFlag("1");
            mEvent.setContentId(lectureBean.getContentId());
            EventUtil.sendMessage(mEvent, getClass().getName());
        }
        TaskFocusLecture mLecture = new TaskFocusLecture();
        LectureRequestEntity mRequestEntity = new LectureRequestEntity();
        // The request carries the lecturer id, not the content id.
        mRequestEntity.setId(lectureBean.getLecturerId()); // 关注人ID
        mLecture.setEntity(mRequestEntity);
        mLecture.startTaskPool();
    }

    /**
     * 取消关注
     */
    private void delFans() {
        // Unfollows. It is the reverse of addFans: the follow button comes back with its
        // background reset, and a toast confirms the change without waiting for TaskDelFans.
        if (lectureBean == null) return;
        lectureBean.setFansFlag("0");
        is_focusable.setVisibility(View.GONE);
        focusable_btn.setVisibility(View.VISIBLE);
        focusable_btn.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_lecture_fanus));
        if (listIndex > -1) {
            EventFansUpdate mEvent = new EventFansUpdate();
            mEvent.setContentId(lectureBean.getContentId());
            mEvent.setFansFlag("0");
            EventUtil.sendMessage(mEvent, getClass().getName());
        }

        TaskDelFans mTaskDelFans = new TaskDelFans();
        mTaskDelFans.setId(lectureBean.getLecturerId());
        mTaskDelFans.startTaskPool();
        ToastUtil.toast(this, R.string.tv_text_unsubscribe);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Delete from the menu goes through the same confirmation as delete from the popup.
        if (id == R.id.action_delete) {
            deleteLecture();
        }
        return super.onOptionsItemSelected(item);
    }

    // 删除课程
    private void deleteLecture() {
        // Asks for confirmation, then deletes the course with TaskDelLecture. The task is run with
        // execute and a response callback rather than through the task pool. A Boolean true reply
        // shows a toast, broadcasts EventLectureRefresh so lists reload, and closes this screen.
        ConfirmDialog mDialog = new ConfirmDialog(this,
                getContent(R.string.tv_text_want_to_delete_this_course), true,
                new DialogClickImp() {

                    @Override
                    public void onBtClick(int val) {
                        // Only BT_CLICK goes ahead. Any other value closes the dialog and
                        // does nothing.
                        if (val == ConfirmDialog.BT_CLICK) {
                            // Without a bean or a content id there is nothing to delete, and the
                            // dialog closes without starting the loading view.
                            if (lectureBean == null || TextUtil.isEmpty(lectureBean.getContentId())) return;

                            loading_views.load(true);

                            TaskDelLecture task = new TaskDelLecture();
                            LectureRequestEntity entity = new LectureRequestEntity();
                            entity.setContId(lectureBean.getContentId());
                            task.setEntity(entity);
                            task.setiResponseCallback(new IResponseCallback() {
                                @Override
                                public void responseCallback(int result, Object objdata) {
                                    loading_views.stop();
                                    // Any reply other than Boolean true only stops the loading
                                    // view, and the screen stays open.
                                    if (objdata instanceof Boolean){
                                        boolean isDelete = (boolean)objdata;
                                        if (isDelete){
                                            ToastUtil.toast(mcontext, R.string.tv_text_course_deleted);
                                            EventUtil.sendMessage(new EventLectureRefresh(), ActivityLectureDetail.this.getClass().getName());
                                            finish();
                                        }
                                    }
                                }
                            });
                            task.execute();
                        }
                    }
                });
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity. The branches cover the comment box, share, follow, the
        // reward list, reward, like, favourite and the more popup.
        if (v == btn_comment) {    //评论弹起输入框并设置是课程回复，不是评论回复
            CommonUtils.openKeybord(ed_content);
            isComment = true;
        } else if (v == send_bt) {   //是进行评论的发送
            // Blank or whitespace-only text is refused with a toast, and no request is made.
            if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                ToastUtil.toast(this, R.string.text_not_empty);
                return;
            }
            addLectureComment();
        } else if (v == share) { //分享课程
            if (lectureBean == null) return;
            // Only an isShare value of exactly "0" blocks sharing. Null or any other value lets
            // the share dialog open.
            if ("0".equals(lectureBean.getIsShare())){
                ToastUtil.toast(this,"不可分享");
                return;
            }
            ShareDialog mShareDialog = new ShareDialog(mcontext);
            mShareDialog.setCanShareForum(false);
            mShareDialog.shareDataConfig(lectureBean.getContentTitle(),
                    lectureBean.getSourceDes(),
                    lectureBean.getLogoImg(),
                    lectureBean.getShareUrl());
            mShareDialog.show();
        } else if (v == focusable_btn) { // 添加关注
            addFans();
        } else if (v == is_focusable) { // 取消关注
            delFans();
        } else if (v == like_detail) {
            if (lectureBean != null) {
                // Only the course's creator may open the full reward list. Other users' taps do
                // nothing.
                if (UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser())) { //讲师可以进入列表页面
                    Intent intent = new Intent(ActivityLectureDetail.this, ActivityLectureLikeDetail.class);
                    intent.putExtra("contId", lectureBean.getContentId());
                    startActivity(intent);
                }
            }
        } else if (v == like_add_btn) {
            addAuthorGold();
        } else if (v == like_bt1) {

            // Likes the course once. The heart is filled and made unclickable at once, so a second
            // tap cannot send a second like. A count of "7" becomes 8 in both the bean and the
            // label before the request starts.
            if (lectureBean != null) {
                like_bt1.setTextColor(getResources().getColor(R.color.user_color));
                like_bt1.setClickable(false);
                like_bt1.setText(R.string.icon__no_stroke_heart);

                if (!TextUtils.isEmpty(lectureBean.getLikeNum())){
                    int num = Integer.parseInt(lectureBean.getLikeNum());
                    num ++;
                    lectureBean.setLikeNum(String.valueOf(num));
                    TextUtil.deleNumText(like_num, num);
                }

                // Marks the bean as liked, the same flag the detail reply checks to show the
                // filled heart.
                lectureBean.setEvalFlag("1");

                EventLectureLike mLectureLike = new EventLectureLike();
                mLectureLike.setContentId(lectureBean.getContentId());
                EventUtil.sendMessage(mLectureLike, getClass().getName());

                TaskLectureLike mTask = new TaskLectureLike();
                LectureRequestEntity mEntity = new LectureRequestEntity();
                // The request likes the content id with type "content" and like flag "1".
                mEntity.setId(lectureBean.getContentId());
                mEntity.setEvaType("content");
                mEntity.setLikeFlag("1");
                mTask.setEntity(mEntity);
                mTask.startTaskPool();
            }
        } else if (v == btn_save) { // 课程收藏
            if (lectureBean != null) {
                saveLecture();
            }
        } else if (v == btn_lecture_con) {
            if (lectureBean == null) return;
            // The popup's save callback opens the same share dialog as the share button, and its
            // delete callback runs deleteLecture. The delete entry depends on isDeleteLecuture.
            PopLectureCon popLectureCon = new PopLectureCon(this, isDeleteLecuture, false);
            popLectureCon.setOnCruisePopListener(new PopLectureCon.OnLectureConLitener() {
                @Override
                public void onLectureSave() {
                    ShareDialog mShareDialog = new ShareDialog(mcontext);
                    mShareDialog.setCanShareForum(false);
                    mShareDialog.shareDataConfig(lectureBean.getContentTitle(),
                            lectureBean.getSourceDes(),
                            lectureBean.getLogoImg(),
                            lectureBean.getShareUrl());
                    mShareDialog.show();
                }

                @Override
                public void onLectureDelete() {
                    deleteLecture();
                }
            });
            // Shown below the button, shifted left by 75dp and up by 30 pixels.
            popLectureCon.showAsDropDown(btn_lecture_con, -ViewUtile.dp2px(75, this), -30); //设置显示在参照物的左下角

        }
    }

    /**
     * 加金币
     */
    private void addAuthorGold() {
        // Reads the gold amounts the first time and then reuses them. getGoldConfig ends by
        // showing the dialog in every case. If the config holds no amounts, the list stays empty,
        // so every tap reads the config again and opens the dialog with no choices.
        if (mGoldList.size() == 0) {
            getGoldConfig();
        } else {
            showLectureDialog();
        }
    }

    /**
     * The chosen amount goes to addGold together with the dialog, so that addGold can close the
     * dialog once the amount passes its checks.
     */
    private void showLectureDialog() {
        final DialogLectureLike dialog = new DialogLectureLike(this);
        dialog.setGold_num(mGoldList);
        dialog.setLectureLikeListener(new DialogLectureLike.LectureLikeListener() {
            @Override
            public void onLikeSureListener(String gold_num) {
                addGold(gold_num, dialog);
            }
        });
        dialog.setOnDialogListener(new DialogLectureLike.OnDialogListener() {
            @Override
            public void onShow() {
                isShowBottom = false;

            }

            @Override
            public void onDisMiss() {
                isShowBottom = true;
            }
        });
        dialog.show();
    }

    private void getGoldConfig() {
        // Takes the first app-config entry of type 15 whose field list is not empty, and splits
        // its first field's value on commas. For "10,50,100" this gives three amounts plus the
        // custom label, four choices in all. The loop stops at that entry even when its value is
        // empty.
        List<AllFieldDataObjBean> cates = UserManager.getConfig().getAppConfigList();
        if (cates != null) {
            for (int i = 0; i < cates.size(); i++) {
                AllFieldDataObjBean bean = cates.get(i);
                if (bean.getType() == 15) {
                    if (bean.getFields() != null && bean.getFields().size() > 0) {
                        AllFieldDataBean field = bean.getFields().get(0);
                        if (!TextUtils.isEmpty(field.getValue())) {
                            String str = field.getValue();
                            // String.split drops empty strings at the end, so "10,50," gives two
                            // amounts, while "10,,50" keeps an empty one in the middle.
                            String[] gold_values = str.split(",");
                            for (int j = 0; j < gold_values.length; j++) {
                                String gold_value = gold_values[j];
                                DialogLectureLike.GoldBean goldBean = new DialogLectureLike.GoldBean();
                                goldBean.setNum(gold_value);
                                mGoldList.add(goldBean);
                            }
                            DialogLectureLike.GoldBean goldBean = new DialogLectureLike.GoldBean();
                            goldBean.setNum(getContent(R.string.tv_text_customer));
                            mGoldList.add(goldBean);
                        }
                        break;
                    }
                }
            }
        }
        showLectureDialog();
    }

    /**
     * 收藏课程
     */
    private void saveLecture() {
        // Flips isSaveLecture, and only the step to true makes a request. The favourite count goes
        // up in the bean and the label right away, while the button turns filled yellow and
        // unclickable and EventLectureSave is sent only when TaskAddSave replies. The loading view
        // starts before the flag is flipped.
        loading_views.load(true);
        //收藏课程
        if (isSaveLecture) {
            isSaveLecture = false;
        } else {
            isSaveLecture = true;
        }
        if (isSaveLecture) {
            TaskAddSave mAdd = new TaskAddSave();
            mAdd.setContId(lectureBean.getContentId());
            mAdd.setiResponseCallback(new IResponseCallback() {

                @Override
                public void responseCallback(int result, Object objdata) {
                    loading_views.stop();
                    btn_save.setTextColor(Color.parseColor("#ffc502"));
                    btn_save.setText(R.string.icon_no_stroke_sport);
                    btn_save.setClickable(false);
                    EventLectureSave mLectureSave = new EventLectureSave();
                    mLectureSave.setContentId(lectureBean.getContentId());
                    EventUtil.sendMessage(mLectureSave, ActivityLectureDetail.this.getClass()
                            .getName());
                }
            });
            mAdd.execute();
            if (!TextUtils.isEmpty(lectureBean.getFavoriteNum())) {
                int num = Integer.parseInt(lectureBean.getFavoriteNum());
                num++;
                lectureBean.setFavoriteNum(num + "");
                TextUtil.deleNumText(collection_num, num);
            }
        }
    }


    /**
     * 支持打赏
     *
     * @param gold_num 金币数量
     */
    private void addGold(final String gold_num, final Dialog dialog) {
        // Checks the amount against the user's gold before any dialog changes. With a balance of
        // 30, choosing 50 shows the shortage toast. Zero or a negative amount shows the other
        // toast. Either way the function returns before dismiss, so the reward dialog stays open.
        long num = Long.valueOf(gold_num);
        if (num > UserManager.getUser().getGold()) {
            ToastUtil.toast(this, R.string.tv_text_short_of_gold_coins);
            return;
        } else if (num < 0 || num == 0) {
            ToastUtil.toast(this, R.string.tv_text_coins_not_0_or_less);
            return;
        }
        // The reward dialog closes only after the amount passes both checks, and a second
        // confirmation follows.
        dialog.dismiss();
        ConfirmDialog mDialog = new ConfirmDialog(this, getContent(R.string.tv_text_determined_to_be_rewarded)
                + gold_num
                + getContent(R.string.tv_text_gold), true, new DialogClickImp() {
            @Override
            public void onBtClick(int val) {
                if (val == ConfirmDialog.BT_CLICK) {   //确定打赏，请求保存打赏
                    if (lectureBean == null) return;
                    loading_views.load(true);
                    long mGold_num = Long.valueOf(gold_num);
                    // 减去打赏的金币，然后保存下打赏的信息
                    long mVal = UserManager.getUser().getGold() - mGold_num;
                    UserManager.getUser().setGold(mVal);
                    TaskRewardLecture mTask = new TaskRewardLecture();
                    LectureRequestEntity mEntity = new LectureRequestEntity();
                    mEntity.setContId(lectureBean.getContentId());
                    mEntity.setLecturerId(lectureBean.getLecturerId());
                    mEntity.setCont(gold_num);
                    mTask.setEntity(mEntity);
                    mTask.setServiceCode(4);
                    mTask.setiListCallback(ActivityLectureDetail.this);
                    mTask.startTaskPool();
                }
            }

        });
        // Relabels the left button of the confirmation.
        mDialog.setLeftBtnName(getContent(R.string.tv_text_not_rewarding));
        mDialog.show();
    }

    /**
     * 获取打赏的人员列表
     */
    private void loadGoldPeopleList() {
        // Asks for the first 7 rewarders of the course, and the reply arrives as service code 5.
        // It does nothing until lectureBean is set.
        if (lectureBean != null) {
            TaskGetRewardList mTaskGetRewardList = new TaskGetRewardList();
            mTaskGetRewardList.setServiceCode(5);
            mTaskGetRewardList.setiListCallback(this);
            LectureRequestEntity mEntity = new LectureRequestEntity();
            mEntity.setContId(lectureBean.getContentId());
            mEntity.setPage(1);
            mEntity.setRows(7);
            mTaskGetRewardList.setEntity(mEntity);
            mTaskGetRewardList.startTaskPool();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Saves the trimmed text for addLectureComment. Empty text is ignored, so commentDes keeps its
     * last value when the box is cleared.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        commentDes = s.toString().trim();
    }

    /**
     * Sends a comment. The success toast and the higher comment count (for example 4 to 5) appear
     * before the request starts, and EventLectureComment goes out only for a comment on the course
     * itself. The reply, service code 2, reloads comment page 1.
     */
    private void addLectureComment() {
        if (lectureBean != null) {
            LectureRequestEntity mEntity = new LectureRequestEntity();
            // The request carries the course's content id and the text captured by
            // afterTextChanged, not a fresh read of the box.
            mEntity.setLecturerId(lectureBean.getContentId());
            mEntity.setLecturerDes(commentDes);
            ToastUtil.toast(this, R.string.comment_success);

            if (!TextUtils.isEmpty(lectureBean.getCommentNum())) {
                int num = Integer.parseInt(lectureBean.getCommentNum());
                num++;
                lectureBean.setCommentNum(num + "");
                TextUtil.deleNumText(comment_num, num);
            }
            if (isComment) {
                EventLectureComment mCommentEven = new EventLectureComment();
                mCommentEven.setContentId(lectureBean.getContentId());
                EventUtil.sendMessage(mCommentEven, getClass().getName());
            }

            TaskAddLectureComment mTaskAddLectureComment = new TaskAddLectureComment();
            mTaskAddLectureComment.setEntity(mEntity);
            mTaskAddLectureComment.setServiceCode(2);
            mTaskAddLectureComment.setiListCallback(this);
            mTaskAddLectureComment.startTaskPool();
            // Clearing the box sends an empty string to afterTextChanged, which returns early, so
            // commentDes still holds the text just sent.
            ed_content.setText("");
            CommonUtils.closeKeybord(ed_content, this);
        }
    }


    /**
     * Requests one comment page of 10 rows. A refresh resets to page 1, and each footer load moves
     * on one page, so a refresh followed by two footer loads asks for pages 1, 2 and 3. The
     * refresh flag is passed to the task and comes back as the callback's flag, which tells
     * onListDataCallback to replace the rows rather than append them.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        LectureRequestEntity mEntity = new LectureRequestEntity();
        mEntity.setPage(page);
        mEntity.setContId(contId);
        mEntity.setRows(10);

        TaskGetLectureComment mTaskGetLectureList = new TaskGetLectureComment();
        mTaskGetLectureList.setEntity(mEntity);
        mTaskGetLectureList.setRefresh(refresh);
        mTaskGetLectureList.setServiceCode(1);
        mTaskGetLectureList.setiListCallback(this);
        mTaskGetLectureList.startTaskPool();
    }

    /**
     * 插叙课程的详情
     */
    private void loadLectureDetail() {
        // Requests the course detail by contId. The reply is handled as service code 3 in
        // onListDataCallback.
        TaskGetLectureContentList task = new TaskGetLectureContentList();
        LectureCenterRequestEntity mEntity = new LectureCenterRequestEntity();
        mEntity.setContId(contId);
        task.setiListCallback(this);
        task.setEntity(mEntity);
        task.startTaskPool();
        task.setServiceCode(3);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 填充头部的课程信息
     */
    private void headViewData() {
        // Fills the header from lectureBean and does nothing while it is null. The reward entry
        // and its divider are hidden when the current user created the course.
        if (lectureBean == null) {
            return;
        }
        //自己不能给自己打赏
        if (UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser())) {
            like_add_ray.setVisibility(View.GONE);
            lastline2.setVisibility(View.GONE);
        } else if (!UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser())) {
            like_add_ray.setVisibility(View.VISIBLE);
            lastline2.setVisibility(View.VISIBLE);
        }

        ViewUtile.setHeadIcon(this, head_icon, lectureBean.getHeadPic());
        // Opens the lecturer's profile. Both extras carry the lecturer id.
        head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityLectureDetail.this, ActivityLectureUserInfo.class);
                intent.putExtra("id", lectureBean.getLecturerId());
                intent.putExtra("lecrid", lectureBean.getLecturerId());
                startActivity(intent);
            }
        });

        if (lectureBean.getLecturerInfo() != null) {
            user_name.setText(lectureBean.getLecturerInfo().getLecturerName()); // 用户的昵称
        }
        if (!TextUtils.isEmpty(lectureBean.getCreateTimeMilli())) {
            // The creation time is stored as milliseconds and shown as a time relative to now.
            create_time.setText(UtileUse.getFromNow(Long.valueOf(lectureBean.getCreateTimeMilli()))); // 获取时间

        }
        click_num.setText(lectureBean.getClickNum() + getContent(R.string.tv_text_play)); // 视频播放次数

        // Showing the header counts as one click on the content, so every detail reply adds one
        // view.
        contentClick();

        // With tags, the description is rebuilt with clickable #tag# prefixes. Without tags, the
        // plain description is shown.
        if (lectureBean.getTagList() != null && lectureBean.getTagList().size() > 0) {
            // 标签
            setContentTag(lecture_content, lectureBean.getTagList(), lectureBean.getSourceDes());
        } else {
            // 不带标签
            if (lectureBean.getTagList() == null || lectureBean.getTagList().size() == 0) {
                lecture_content.setText(lectureBean.getSourceDes());
            }
        }

        lecture_title.setText(lectureBean.getContentTitle());


        // 长按复制
        lecture_content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // A long press offers a copy action that puts the whole description on the
                // clipboard as plain text.
                TextUtil.showPopupwindow(v, mcontext, new TextUtil.ToDO() {

                    @Override
                    public void callBack() {
                        ClipboardManager cmb = (ClipboardManager) mcontext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null,
                                lecture_content.getText().toString()));
                    }
                }, "复制");
                return true;
            }
        });
        // 长按复制
        lecture_title.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The title's popup is shown with no action passed. Returning false leaves the
                // long click unconsumed.
                TextUtil.showPopupwindow(v, mcontext);
                return false;
            }
        });
        // The share text is greyed out when the course cannot be shared, which matches the "0"
        // check in onClick.
        if (TextUtils.equals(lectureBean.getIsShare(),"0")) { //课程不可分享的时候字体变灰色
            share.setTextColor(getResources().getColor(R.color.tv_text_second_level_color));
        }else {
            share.setTextColor(getResources().getColor(R.color.tv_text_one_level_color));
        }
        // Only the "video" and "text" content types fill a media area. Any other type leaves both
        // untouched.
        if ("video".equals(lectureBean.getContentType())) { // 视频课程
            if (lectureBean.getMediaInfo() != null) {
                LectureCenterMediaInfoBean bean = lectureBean.getMediaInfo();
                // The media URL from the server is relative and is put after MyConst.VIDEO_PATH.
                video.setUp(MyConst.VIDEO_PATH + bean.getMediaUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                video.setVisibility(View.VISIBLE);
                video.setChangeVideoIcon(true);
                video_lay.setVisibility(View.VISIBLE);
                video_duration.setText(bean.getDurationDes());
                // The logo image is used as the thumbnail when present. Otherwise the media
                // screenshot is used.
                if (TextUtils.isEmpty(lectureBean.getLogoImg())) {
                    BitmapManager.loadListPic(this, bean.getScreenShot(), video.thumbImageView);
                } else if (!TextUtils.isEmpty(lectureBean.getLogoImg())) {
                    BitmapManager.loadListPic(this, lectureBean.getLogoImg(), video.thumbImageView);
                }
                // The listeners keep the overlay and thumbnail in step with playback: they are
                // hidden on start, restart and resume, and shown again on stop.
                video.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                    @Override
                    public void onVideoStart() {
                        video.thumbImageView.setVisibility(View.GONE);
                        video_pro.setVisibility(View.GONE);
                    }
                });
                video.setOnVideoPlayListener(new JZVideoPlayer.OnVideoPlayListener() {
                    @Override
                    public void onVideoClick() {
                        // Each tap on the player counts as another content click.
                        contentClick();
                    }
                });
                video.setOnVideoRestartListener(new JZVideoPlayer.OnVideoRestartListener() {
                    @Override
                    public void onVideoRestart() {
                        video_pro.setVisibility(View.GONE);
                    }
                });
                video.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                    @Override
                    public void onVideoStop() {
                        video_pro.setVisibility(View.VISIBLE);
                        video.thumbImageView.setVisibility(View.VISIBLE);
                    }
                });
                video.setOnVideoResumeListener(new JZVideoPlayer.OnVideoResumeListener() {
                    @Override
                    public void onVideoResume() {
                        video_pro.setVisibility(View.GONE);
                    }
                });
            }
        } else if ("text".equals(lectureBean.getContentType())) {
            // For text courses, sourceUrl is a comma-separated list of images. Without it, the
            // whole media area is hidden.
            String imgUrl = lectureBean.getSourceUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                view_lay.setVisibility(View.GONE);
            } else {
                imgTypeContent(imgUrl);
            }
        }

        if (lectureBean.getLecturerInfo() != null) {

            LecturerInfo mLecturerInfo = lectureBean.getLecturerInfo();
            if (!TextUtils.isEmpty(mLecturerInfo.getLevel())) {
                level_icon.setVisibility(View.VISIBLE);
                // Levels 1 to 10 each get their own badge background. Any other number leaves the
                // icon visible with the background it already had. A level that is not a number
                // would make Integer.valueOf throw.
                switch (Integer.valueOf(mLecturerInfo.getLevel())) {
                    case 1:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_1));
                        break;
                    case 2:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_2));
                        break;
                    case 3:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_3));
                        break;
                    case 4:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_4));
                        break;
                    case 5:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_5));
                        break;
                    case 6:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_6));
                        break;
                    case 7:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_7));
                        break;
                    case 8:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_8));
                        break;
                    case 9:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_9));
                        break;
                    case 10:
                        level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_10));
                        break;
                    default:
                        break;
                }
            } else {
                level_icon.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mLecturerInfo.getHonorDes())) {
                level_name.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mLecturerInfo.getHonorDes())) {
                level_name.setVisibility(View.VISIBLE);
                level_name.setText(mLecturerInfo.getHonorDes());
            }
            // A honour text longer than 5 characters gets an 80dp label, and any shorter text gets
            // 50dp. For example "Gold Lecturer" has 13 characters, so it gets 80dp.
            if (!TextUtils.isEmpty(mLecturerInfo.getHonorDes()) && mLecturerInfo.getHonorDes().length() > 5) {
                level_name.getLayoutParams().width = ViewUtile.dp2px(80 , this);
            } else {
                level_name.getLayoutParams().width = ViewUtile.dp2px(50 , this);
            }

        } else if (lectureBean.getLecturerInfo() == null) {
            // With no lecturer info, both the level badge and the honour label are hidden.
            level_icon.setVisibility(View.GONE);
            level_name.setVisibility(View.GONE);
        }


    }

    // 九宫格内容
    private void imgTypeContent(String imgUrl) {
        // Splits the list of image URLs. split never returns null, but a string made only of
        // commas gives an empty array, which returns early.
        final String[] imgArray = imgUrl.split(",");
        if (imgArray == null || imgArray.length <= 0) {
            return;
        }
        ViewUtile.showQImageList(mcontext, imgArray, gridview, imgview, single_img, sigle_img_linear, Width, new GridOnclick() {

            @Override
            public void onclick(int index) {
                // Tapping a grid image opens the photo viewer at that image's index over the full
                // list.
                TurnUtile.showPhotoList(ActivityLectureDetail.this, index, imgArray);

            }
        }, 2, 50, 15, true);
    }

    @Override
    public void onListDataCallback(int servicecode, boolean flag, Object data) {
        // The refresh spinner stops for every reply. Null data returns before any branch runs, so
        // the loading view is not stopped in that case.
        swipe_view.setRefreshing(false);
        if (data == null)
            return;
        if (servicecode == 1) { // 获取评论
            loading_views.stop();
            List<LectureCommentBean> mlist = (List<LectureCommentBean>) data;
            // The list receives the refresh flag, the new rows and the page size 10 that loadData
            // asks for.
            comment_list_view.initRecyclerView(flag, mlist, 10);
            // A refresh replaces the rows, and a footer load appends them to the ones already
            // there.
            if (flag) {
                listData.clear();
            }
            listData.addAll(mlist);
            invalidateOptionsMenu();
            mAdapdpter.notifyDataSetChanged();
        } else if (servicecode == 2) { // 添加评论,成功后再次获取评论
            // After a comment is added, page 1 is reloaded so that the new comment shows up.
            loadData(true);
        } else if (servicecode == 3) { // 加载课程详情,再获取评论列表

            if (data instanceof List) {
                List<LectureCenterContentBean> list = (List<LectureCenterContentBean>) data;
                if (list.size() > 0) {
                    // Only the first element is used as the lecture detail. An empty list only
                    // stops the loading view.
                    lectureBean = list.get(0);

                    // The favourite button gets its click listener only here, when FavFlag is "0".
                    // With "1" it is filled yellow and unclickable. With any other value it stays
                    // without a listener.
                    if ("1".equals(lectureBean.getFavFlag())) {        //是否收藏
                        btn_save.setTextColor(Color.parseColor("#ffc502"));
                        btn_save.setText(getResources().getString(R.string.icon_no_stroke_sport));
                        btn_save.setClickable(false);
                    } else if ("0".equals(lectureBean.getFavFlag())) {
                        btn_save.setTextColor(Color.parseColor("#333333"));
                        btn_save.setText(getResources().getString(R.string.icon_stroke_sport));
                        btn_save.setOnClickListener(this);
                    }

                    // A course the user already liked shows a filled heart that cannot be tapped
                    // again.
                    if ("1".equals(lectureBean.getEvalFlag())) {
                        like_bt1.setTextColor(getResources().getColor(R.color.user_color));
                        like_bt1.setText(R.string.icon__no_stroke_heart);
                        like_bt1.setClickable(false);
                    }
                    if (!TextUtils.isEmpty(lectureBean.getFavoriteNum())) {
                        TextUtil.deleNumText(collection_num, Integer.valueOf(lectureBean.getFavoriteNum())); // 收藏数量
                    }
                    if (!TextUtils.isEmpty(lectureBean.getShareNum())) {
                        TextUtil.deleNumText(share_num,Integer.valueOf(lectureBean.getShareNum())); //分享量
                    }
                    if (!TextUtils.isEmpty(lectureBean.getLikeNum())) {
                        TextUtil.deleNumText(like_num, Integer.valueOf(lectureBean.getLikeNum())); //喜欢
                    }
                    if (!TextUtils.isEmpty(lectureBean.getCommentNum())) {
                        TextUtil.deleNumText(comment_num, Integer.parseInt(lectureBean.getCommentNum()));
                    }

                    mCommentAdapter.setAuthorId(lectureBean.getCreateUser());

                    // Worked out from the reply's counts and creation time before the header is
                    // filled.
                    isDeleteLecuture = checkIsDeleteLecture();

                    if ("1".equals(lectureBean.getFavFlag())) { //是否已经收藏了
                        isSaveLecture = true;
                    }
                    // Order: fill the header first, then load comment page 1, then the reward
                    // list. Each load uses lectureBean or contId.
                    headViewData();
                    loading_views.load(true);
                    loadData(true);

                    loadGoldPeopleList();
                    // Hides the more button unless the course can still be deleted.
                    if (!isDeleteLecuture) {
                        btn_lecture_con.setVisibility(View.GONE);
                    }
                } else {
                    loading_views.stop();
                }
            }
        } else if (servicecode == 4) { //为讲师加金币
            // The reward reply is a Boolean. Only success shows a toast and reloads the rewarder
            // strip.
            boolean addGold = (boolean) data;
            loading_views.stop();
            if (addGold) {
                ToastUtil.toast(mcontext, R.string.tv_text_do_success);
                loadGoldPeopleList(); //获取打赏的人员列表
            }
        } else if (servicecode == 5) { //获取打赏的人员列表
            loading_views.stop();
            if (data instanceof List) {
                List<LectureRewardBean> goldList = (List<LectureRewardBean>) data;

                // The strip is replaced rather than extended, because each request asks for page 1
                // again.
                listRewardData.clear();
                listRewardData.addAll(goldList);
                like_people_adapter.notifyDataSetChanged();
                if (listRewardData.size() > 0) {
                    like_detail.setVisibility(View.VISIBLE);
                    // For a totalLike of "12", the first two characters are blue and the rest of
                    // the label is dark grey.
                    String string = totalLike + getContent(R.string.tv_text_appreciate);
                    SpannableString spannString = new SpannableString(string);
                    spannString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")), 0, totalLike.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannString.setSpan(new ForegroundColorSpan(Color.parseColor("#2D2D2D")), totalLike.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    like_num_reward.setText(spannString);
                } else {
                    like_detail.setVisibility(View.GONE);
                }
                // The arrow that points to the full reward list is shown only to the course
                // creator, the only user whose tap on like_detail opens it.
                if (lectureBean != null && UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser())) { //讲师可以进入列表页面
                    like_detail_flag.setVisibility(View.VISIBLE);
                } else if (lectureBean != null && !UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser()))
                    like_detail_flag.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFootViewRefresh() {
        // Reaching the end of the comment list loads the next page and appends it.
        loadData(false);
    }


    /**
     * Builds "#tag# " for each tag in order and then adds the trimmed description. Tags "java" and
     * "ui" with " intro " give "#java# #ui# intro". Each #...# found by topicRegex becomes a blue
     * clickable span, and match i opens tag i.
     */
    private void setContentTag(final TextView text, final List<LectureCenterTagBean> tagList, String desc) {
        if (tagList == null || tagList.size() == 0) return;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            LectureCenterTagBean cenTag = tagList.get(i);
            buffer.append("#");
            buffer.append(cenTag.getTagName());
            buffer.append("#");
            buffer.append(" ");
        }
        desc = desc.trim();
        String content = buffer.append(desc).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TextUtil.ToDBC(content));
        Matcher matcher = Pattern.compile(topicRegex).matcher(content);
        // Matches are numbered in the order they occur in content. A #...# inside the description
        // also gets a span, but its index is tagList.size() or more.
        for (int i = 0; matcher.find(); i++) {
            final int currentIndex = i;
            builder.setSpan(
                    new SpannableClickable(Color.parseColor("#0099FF")) {

                        @Override
                        public void onClick(View widget) {
                            // Matches are numbered in the order they occur, and the tag prefix
                            // comes before the description, so the first tagList.size() matches
                            // are the tags and match i opens tag i. A match at index
                            // tagList.size() or later has no tag behind it, so clicking it does nothing.
                            if (currentIndex >= tagList.size()) return;
                            Intent intent = new Intent(mcontext, ActivityLectureTagDetail.class);
                            intent.putExtra("tagBean", (Serializable) tagList.get(currentIndex));
                            // The tag screen also receives the author's head picture.
                            intent.putExtra("headPic", lectureBean.getHeadPic());
                            mcontext.startActivity(intent);
                        }
                    }, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setText(builder);
        // The text is set first, then the movement method that handles touches on the spans.
        text.setMovementMethod(new CircleMovementMethod(this));
    }


    @Override
    public void OnItemClickListener(int position) {
        // Tapping a comment row opens the keyboard for a reply. isComment is set false, so sending
        // it does not broadcast EventLectureComment.
        isComment = false;
        CommonUtils.openKeybord(ed_content);
        currentCommentIndex = position;

    }


    @Override
    public void onBackPressed() {

        // When the video player handles back, for example to leave full screen, the activity stays
        // open. Otherwise all videos are released and the screen closes with a result.
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
        } else {
            JZVideoPlayer.releaseAllVideos();
            Intent intent = new Intent();
            // Carries the latest comment, like, favourite and share counts from lectureBean, so
            // the calling list can update its row. Empty counts are left unset.
            CommoneLikeFavInfo mInfo = new CommoneLikeFavInfo();
            if (lectureBean != null) {
                if (!TextUtil.isEmpty(lectureBean.getCommentNum())) {        //评论数量
                    mInfo.setCommoneNum(Integer.parseInt(lectureBean.getCommentNum()));
                }
                if (!TextUtil.isEmpty(lectureBean.getLikeNum())) {            //喜欢数量
                    mInfo.setLikeNum(Integer.parseInt(lectureBean.getLikeNum()));
                }
                if (!TextUtil.isEmpty(lectureBean.getFavoriteNum())) {        //收藏数量
                    mInfo.setFavorNum(Integer.parseInt(lectureBean.getFavoriteNum()));
                }
                if (!TextUtil.isEmpty(lectureBean.getShareNum())) { //分享量
                    mInfo.setShareNum(Integer.parseInt(lectureBean.getShareNum()));
                }
            }

            intent.putExtra("data", mInfo);
            // Result code 22, with the counts under the extra "data".
            setResult(22, intent);
            super.onBackPressed();
        }


    }

    @Override
    public void onKeyboardShow() {
        // While the keyboard is up, the like row is hidden and the send button is shown in its
        // place.
        hideEditBtn();
    }

    @Override
    public void onKeyboardHide() {
        showEditBtn();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only hands the event to the default dispatch.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * A course can be deleted only by its creator and only while nothing has happened to it. Its
     * relative creation time must contain the hour, minute or just-now label, and its like,
     * favourite and comment counts must each be empty or "0". A course posted 3 hours ago with no
     * likes, favourites or comments can be deleted. One posted a day earlier, or one with a single
     * like, cannot.
     */
    private boolean checkIsDeleteLecture() {
        if (lectureBean != null) {
            String mTime = "";
            if (!TextUtils.isEmpty(lectureBean.getCreateTimeMilli())) {
                mTime = UtileUse.getFromNow(Long.parseLong(lectureBean.getCreateTimeMilli()));
            }
            String like_num = lectureBean.getLikeNum();
            String collection_num = lectureBean.getFavoriteNum();
            String commetn_num = lectureBean.getCommentNum();
            // Reads the relative time text produced by UtileUse.getFromNow, so this test depends
            // on the wording of those labels.
            boolean isTime = mTime.contains(getContent(R.string.hour)) || mTime.contains(getContent(R.string.minute)) || mTime.contains(getContent(R.string.tv_text_just));
            boolean isLike = TextUtils.isEmpty(like_num) || "0".equals(like_num.trim());
            boolean isCollection = TextUtils.isEmpty(collection_num) || "0".equals(collection_num);
            // This local isComment hides the field of the same name inside this method.
            boolean isComment = TextUtils.isEmpty(commetn_num) || "0".equals(commetn_num);
            boolean isUntouched = isTime && isLike && isCollection && isComment;
            if (isUntouched && UserManager.getUser().getSysUserId().equals(lectureBean.getCreateUser())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used while typing: the send button takes the place of the like and favourite row.
     */
    private void hideEditBtn() {
        like_linear_1.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is closed, so the like row comes back and the send button hides.
     */
    private void showEditBtn() {
        like_linear_1.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
    }
}
