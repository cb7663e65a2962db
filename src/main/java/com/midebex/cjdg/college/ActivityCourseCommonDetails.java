/*
 * Shows one top-level course comment with its replies and lets the user reply to it or to a single
 * reply, and like it. initView binds two header layouts and reads the passed comment through
 * initGetData. It then starts one task for the header detail, which answers in getHeadData, and
 * paged tasks for the replies, which answer in onCommentListBack. Sending starts an add task that
 * answers in onCommentBack, which puts a locally built reply at the top. Flags collected in
 * intent1, together with replayNum, go back to the caller with result code 33 when the screen is
 * left.
 */
package com.midebex.cjdg.college;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskdeleteCommentDetails;
import com.midebex.cjdg.forum.AdapterLikeHead;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.main.ExtendDialogEvent;
import com.midebex.cjdg.task.TaskCourseLikeOper;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCourseCommonDetails extends BaseLikeActivity {

    @ViewInject(id = R.id.common_list)
    WrapRecyclerView common_list;

    @ViewInject(id = R.id.common_detail_frompic, click = "onClick")
    ImageView common_detail_fromPic;

    @ViewInject(id = R.id.article_title)
    TextView article_title;

    @ViewInject(id = R.id.common_detail_fromname)
    TextView common_detail_fromname;

    @ViewInject(id = R.id.common_detail_fromtime)
    TextView common_detail_fromtime;

    @ViewInject(id = R.id.common_detail_from)
    TextView common_detail_from;

    @ViewInject(click = "onClick", id = R.id.rl_common_from)
    RelativeLayout rl_come_from;

    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;

    @ViewInject(id = R.id.ed_content)
    EditText ed_content;

    /**
     * Reply rows; this same list is given to AdapterCourseCommentList, so adding or removing here
     * and then notifying is what updates the screen.
     */
    List<InfoCourseComment> list = new ArrayList<InfoCourseComment>();

    private View foot_view;
    private View view1;
    /**
     * Page of the next reply request; it starts at 1 and the footer listener raises it before each
     * further request, so the second load asks for page 2 with a size of 10.
     */
    private int page = 1;
    /**
     * Result payload built over the screen's life: isFavour after a like, commonNum after reply
     * changes, and replayNum added on exit.
     */
    private Intent intent1 = new Intent();
    /**
     * Adapter read back from common_list after setAdapter; every notification goes through it
     * rather than through the adapter that was passed in.
     */
    private RecyclerView.Adapter<?> mWrapAdapter;

    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;// 底部布局

    // 点赞
    @ViewInject(id = R.id.like_linear)
    LinearLayout like_linear;

    @ViewInject(id = R.id.like_bt1)
    TextView like_bt1;

    @ViewInject(id = R.id.like_bt1_num)
    TextView like_bt1_num;

    // 点赞
    @ViewInject(id = R.id.like_linear1, click = "onClick")
    LinearLayout like_linear1;
    private AdapterLikeHead lAdapter;
    @ViewInject(id = R.id.comment_num)
    TextView tv_common_num;

    @ViewInject(click = "onClick", id = R.id.ll_like)
    LinearLayout ll_like;
    private String comment_text;
    private String commonId;// 一级评论id
    private String articleId;
    /**
     * Index in list of the reply being answered, or -1 when the reply targets the top-level
     * comment; onClick uses it to choose which task constructor to call.
     */
    private int postion = -1;
    private String title;
    private String type;
    private String userId;
    /**
     * Reply label plus the target's name and a colon, built when another user's reply is tapped;
     * it is cleared after a successful send or when the top-level comment is tapped.
     */
    private String addString = "";
    /**
     * Replies added minus replies deleted in this session, passed back as replayNum.
     */
    private int replayNum = 0;
    /**
     * Starts as the comment passed in by the caller and is replaced by the fetched copy in
     * getHeadData; like and count changes are written to it.
     */
    private InfoCourseComment infoDiscuss;// 一级评论

    @Override
    public void setContent() {
        setContentView(R.layout.activity_common_details);
    }

    @Override
    public void initView() {

        setTitle(R.string.article_comments);
        // Registers the keyboard listener that swaps the like button and the send button.
        controlKeyboardLayout(main_content);
        initCommonList();
        View mView = LayoutInflater.from(this).inflate(
                R.layout.activity_common_details_head, null);
        common_list.addHeaderView(mView);
        // Binds the @ViewInject fields found in this separately inflated header layout, so the
        // header views can be used.
        FinalActivity.initInjectedView(this, mView);

        view1 = LayoutInflater.from(this).inflate(R.layout.head_tab, null);
        common_list.addHeaderView(view1);
        FinalActivity.initInjectedView(this, view1);

        // Runs after both header bindings because it sets article_title visibility; it also sets
        // commonId and articleId, which the reply requests below depend on.
        initGetData();

        foot_view = common_list.getFootView(mcontext);

        common_list.setLoadMoreListener(foot_view, new OnFootViewRefresh() {

            @Override
            public void onFootViewRefresh() {
                // Raised before the request is made, so the page moves on even if that request
                // fails.
                page++;
                new TaskGetCouresComment(ActivityCourseCommonDetails.this, articleId,
                        page + "", "10", false, commonId).execute();
            }

        });

        loading_views.load(true);
        new TaskGetCouresComment(ActivityCourseCommonDetails.this, articleId,
                page + "", "10", false, commonId).execute();


    }

    // 初始化上一层页面传值
    public void initGetData() {
        Intent intent = getIntent();
        infoDiscuss = (InfoCourseComment) intent
                .getSerializableExtra("fromData");
        // getSerializableExtra gives null when fromData is absent, and this call would then throw,
        // so callers must always pass fromData.
        commonId = infoDiscuss.getCommentId();

        title = intent.getStringExtra("fromTitle");
        // The title row is hidden only when no fromTitle was passed; an empty string still shows
        // it.
        if (title == null) {
            article_title.setVisibility(View.GONE);
        } else {
            article_title.setVisibility(View.VISIBLE);
        }
        articleId = intent.getStringExtra("articleId");
        type = intent.getStringExtra("type");

        new TaskGetCourseCommentTopDetail(this, 1, 10, "courseTopic", commonId, articleId).execute();

    }

    /**
     * Fills the reply count, the like colour and the like number; isCheckLike above zero means the
     * current user already liked the comment.
     */
    private void initData(InfoCourseComment info) {
        tv_common_num.setText(info.getComNum() + TextUtil.getContent(this,R.string.count_comment));
        if (info.getIsCheckLike() > 0) {
            like_bt1.setTextColor(this.getResources()
                    .getColor(R.color.user_color));
        } else {
            like_bt1.setTextColor(this.getResources().getColor(R.color.base_black));
        }
        like_bt1_num.setText(info.getLikeNum() + "");

    }


    // 设置适配器
    private void initCommonList() {
        common_list.setLayoutManager(new LinearLayoutManager(this));

        final AdapterCourseCommentList list1 = new AdapterCourseCommentList(mcontext, list);
        list1.setIsFrom(true);
        common_list.setAdapter(list1);
        mWrapAdapter = common_list.getAdapter();

        list1.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int pos) {
                // Remembers the tapped reply so that the next send targets it.
                postion = pos;
                CommonUtils.openKeybord(ed_content);
                String name = "";
                if (list.size() > 0) {


                    if (TextUtils.isEmpty(list.get(pos).getNickName())) {
                        name = list.get(pos).getName();
                    } else {
                        name = list.get(pos).getNickName();
                    }

                    // The hint and prefix are set only for other users' replies; tapping one's own
                    // reply still sets postion but keeps the previous hint and prefix.
                    if (!UserManager.getUser().getSysUserId().equals(list.get(pos).getUserId())) {
                        ed_content.setHint("@" + name);
                        addString = TextUtil.getContent(ActivityCourseCommonDetails.this,R.string.replay) + name + ":";
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // 个人信息 预览
        if (v.getId() == R.id.common_detail_frompic) {
            // The profile opens only when the commenter's appId matches the current user's.
            if (UserManager.getUser().getAppId()
                    .equals(infoDiscuss.getAppId()))
                TurnUtile.turnUserInfo(this, infoDiscuss.getUserId());
            // 发送
        } else if (v == send_bt) {

            comment_text = ed_content.getText().toString().trim();

            if (UtileUse.notEmpty(comment_text)) {
                // addString keeps only the reply prefix. The text sent and shown locally is the
                // prefix followed by comment_text.
                String sendText = addString + comment_text;

                loading_views.load(true);

                // With a target reply, the prefixed text is sent along with that reply's id and
                // author; otherwise the plain text is posted to the top-level comment.
                if (postion >= 0) {
                    InfoCourseComment comment = list.get(postion);
                    String replyId = comment.getCommentId();
                    String replyUserId = comment.getUserId();
                    new TaskAddCourseCommonCommon(ActivityCourseCommonDetails.this, articleId, sendText, commonId, replyId,
                            replyUserId).execute();
                } else {
                    new TaskAddCourseCommonCommon(ActivityCourseCommonDetails.this, articleId, comment_text, commonId).execute();
                }

            } else {
                ToastUtil.toast(mcontext, TextUtil.getContent(this, R.string.please_fill_in_the_comments_first));
            }

        } else if (v.getId() == R.id.like_linear1) {
            //加入判断：如果点赞次数大于0则不提交
            if (infoDiscuss.getIsCheckLike() <= 0) {
                // The UI updates at once without waiting for the task, and setting isCheckLike to
                // 1 makes later taps skip this branch.
                new TaskCourseLikeOper(articleId, commonId).execute();
                like_bt1.setTextColor(this.getResources()
                        .getColor(R.color.user_color));
                addOne(like_bt1_num);
                infoDiscuss.setIsCheckLike(1);
                // 当前用户点赞
                addSelfLike();
                intent1.putExtra("isFavour", true);
            }
        } else if (v.getId() == R.id.rl_common_from) {
            // Points replies back at the top-level comment and drops any prefix.
            postion = -1;
            ed_content.setHint(TextUtil.getContent(this, R.string.say_some)
                    + "....");
            addString = "";
        }

        // Every click also reaches the base class handler.
        super.onClick(v);
    }

    /**
     * Adds one to a shown count capped at "99+". The "+" is stripped before parsing, so "5"
     * becomes "6" and "97" becomes "98", while "98" or "99+" (parsed as 99) shows "99+". An empty
     * label becomes "1".
     */
    public void addOne(TextView tv) {
        if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
            int temp = Integer.valueOf(tv.getText().toString().trim().replace("+", ""));
            if (temp < 98) {
                temp++;
                tv.setText(temp + "");
            } else {
                tv.setText("99+");
            }
        } else {
            tv.setText("1");
        }
    }

    private void controlKeyboardLayout(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // On each layout pass, compares the root view height with the bottom of
                        // the visible window frame. A gap above 200 px is taken as the soft
                        // keyboard being open, which shows the send button; otherwise the like
                        // button comes back.
                        Rect r = new Rect();
                        root.getWindowVisibleDisplayFrame(r);
                        int screenHeight = root.getRootView().getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 200) {
                            hideEditBtn();
                        } else {
                            showEditBtn();
                        }
                    }
                });

    }

    private void hideEditBtn() {
        like_linear1.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
        main_content.postInvalidate();
    }

    private void showEditBtn() {
        like_linear1.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    /**
     * Appends one page of replies; a null page adds nothing, but initRecyclerView still receives
     * the hasMore flag.
     */
    public void onCommentListBack(List<InfoCourseComment> list1, boolean isHasMore) {
        loading_views.stop();

        common_list.initRecyclerView(isHasMore, list1, 10);
        if (list1 != null) {
            list.addAll(list1);
            mWrapAdapter.notifyDataSetChanged();
        }

    }

    public void onCommentBack(boolean isSuccess) {
        loading_views.stop();
        // This counts only successful sends.
        if (isSuccess) {
            // The new reply is shown by building a comment locally from the current user and
            // putting it first in the list, rather than reloading the list.
            replayNum++;
            postion = -1;
            intent1.putExtra("commonNum", true);
            ToastUtil.toast(mcontext, TextUtil.getContent(this,R.string.comment_success));

            InfoCourseComment comment = new InfoCourseComment();

            comment.setCommentTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(UserManager.getUser().getNickName())) {
                comment.setName(ViewUtile.getName(UserManager.getUser().getName()));
            } else {
                comment.setNickName(ViewUtile.getName(UserManager.getUser().getNickName()));
            }

            comment.setHeadPic(UserManager.getUser().getHeadPic());
            comment.setUserId(UserManager.getUser().getSysUserId());
            comment.setAppId(UserManager.getUser().getAppId());
            // Built from the prefix and the typed text before both are cleared below.
            comment.setCommentContent(addString + comment_text);

            infoDiscuss.setComNum(infoDiscuss.getComNum() + 1);
            tv_common_num.setText(infoDiscuss.getComNum() + TextUtil.getContent(this,R.string.count_comment));

            list.add(0, comment);

            mWrapAdapter.notifyDataSetChanged();

            ed_content.setText("");
            comment_text = null;
            addString = "";
            ed_content.setHint("");
            UtileUse.hideSoftKeyboard(this);
        }

    }

    @Override
    public void onBackPressed() {
        // Both exit paths return result code 33 with replayNum attached.
        intent1.putExtra("replayNum", replayNum);
        setResult(33, intent1);
        finish();

        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        intent1.putExtra("replayNum", replayNum);
        setResult(33, intent1);
        finish();
    }

    /**
     * Receives the fetched top-level comment; on null it only stops the loader and leaves the
     * header unfilled.
     */
    public void getHeadData(InfoCourseComment info) {

        loading_views.stop();

        if (info == null) return;

        this.infoDiscuss = info;

        userId = info.getUserId();

        initLikeAdapter(view1, commonId, info.getLikeNum(), 4, 2);

        ViewUtile.setHeadIcon(this, common_detail_fromPic, info.getHeadPic());
        article_title.setText(title);
        common_detail_fromname.setText(TextUtil.setNickNameOrName(info.getNickName(), info.getName()));
        common_detail_fromtime.setText(UtileUse.getFromNow(info.getCommentTime()));
        common_detail_from.setText(info.getCommentContent());

        initData(info);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so this screen adds no menu entries.
        return true;
    }

    /**
     * Asks for confirmation, then starts the delete task; its answer comes back in deteleComon
     * with the same level and position.
     */
    private void deleteCommon(final String level, final int postion, final String commonId) {
        ViewUtile.showDialog(null, this, new ExtendDialogEvent() {

            @Override
            public void setTwoTitle(TextView tV) {
                tV.setText(getContent(R.string.sure_delete_common));
            }

            @Override
            public void setOneTitle(TextView tV) {
                tV.setText(getContent(R.string.delete_common));
            }

            @Override
            public void isSure() {
                loading_views.load(true);
                new TaskdeleteCommentDetails(ActivityCourseCommonDetails.this, articleId, commonId, level, postion).execute();
            }
        });

    }

    /**
     * Level "1" removes the top-level comment and ends the screen with result 32. Level "2"
     * removes the reply at position and lowers both the shown count and replayNum.
     */
    public void deteleComon(boolean isSuccess, String levelType, int position) {

        loading_views.stop();
        if (!isSuccess) return;

        if (levelType.equals("1")) {
            // 一级评论
            setResult(32, new Intent());
            finish();
        }

        if (levelType.equals("2")) {
            // 二级评论
            if (position >= 0) {
                list.remove(position);

                infoDiscuss.setComNum(infoDiscuss.getComNum() - 1);
                tv_common_num.setText(infoDiscuss.getComNum() + getContent(R.string.count_comment));

                mWrapAdapter.notifyDataSetChanged();
                // Sets commonNum here only when no reply was counted in this session, because
                // onCommentBack already sets it otherwise.
                if (replayNum == 0) {
                    intent1.putExtra("commonNum", true);
                }
                replayNum--;
            }

        }

    }

}
