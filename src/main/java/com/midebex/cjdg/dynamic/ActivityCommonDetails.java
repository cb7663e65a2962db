/*
 * Shows one comment with its replies: a header with the comment's author, text, time and like
 * count, a paged reply list, and an input bar for posting replies. Intent extras supply the
 * comment and the article id, and background tasks then fetch the comment and its reply pages.
 * Their results come back through getHeadData, onCommentListBack, onCommentBack and deteleComon,
 * which update the shared list, infoDiscuss and the header views. The postion and addString fields
 * decide whether the next post answers the header comment or a reply in the list. On leaving, the
 * reply count and like state go back to the caller in intent1.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.AdapterCommonCommonList;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.main.ExtendDialogEvent;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Relies on inherited members such as loading_views, no_content_view, mcontext, getContent,
 * initLikeAdapter and the self-like helpers, none of which are declared here.
 */
public class ActivityCommonDetails extends BaseLikeActivity {

    @ViewInject(id = R.id.article_title)
    TextView article_title;
    @ViewInject(id = R.id.common_detail_from)
    TextView common_detail_from;
    @ViewInject(id = R.id.comment_num)
    TextView tv_common_num;
    @ViewInject(click = "onClick", id = R.id.common_detail_frompic)
    ImageView common_detail_fromPic;
    @ViewInject(click = "onClick", id = R.id.common_detail_from_come)
    TextView common_detail_from_come;
    @ViewInject(id = R.id.common_detail_fromname)
    TextView common_detail_fromname;
    @ViewInject(id = R.id.common_detail_fromtime)
    TextView common_detail_fromtime;
    @ViewInject(id = R.id.common_list)
    WrapRecyclerView common_list;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    @ViewInject(id = R.id.content_view)
    RelativeLayout content_view;
    @ViewInject(click = "onClick", id = R.id.rl_common_from)
    RelativeLayout rl_common_from;
    @ViewInject(id = R.id.diver_deppon)
    View diver_deppon;

    /**
     * Second header view (head_tab), kept in a field so getHeadData can pass it to initLikeAdapter
     * once the comment data arrives.
     */
    private View view1;

    @ViewInject(id = R.id.like_linear1, click = "onClick")
    LinearLayout like_linear;
    @ViewInject(id = R.id.like_bt1)
    TextView like_bt1;
    @ViewInject(id = R.id.like_bt1_num)
    TextView like_bt1_num;
    private WrapAdapter mWrapAdapter;

    /**
     * Backing list shared with AdapterCommonCommonList; positions reported by the adapter's click,
     * like and delete callbacks are used directly as indexes into it.
     */
    List<InfoDiscuss> list = new ArrayList<InfoDiscuss>();
    private InfoDiscuss infoDiscuss;
    /**
     * Reply page last requested; the first load asks for page 1, and each load-more increments
     * this before asking for 10 more.
     */
    private int page = 1;
    private String comment_text;
    /**
     * Result intent filled during the screen's lifetime ("commonNum" after a post, or when replies
     * drop to zero) and returned when the screen is left.
     */
    private Intent intent1 = new Intent();
    /**
     * Index in list of the reply being answered, or -1 when the next post answers the header
     * comment; reset after a successful post and when the header is tapped.
     */
    private int postion = -1;
    /**
     * Prefix put before the typed text when answering a list item, built from the reply string,
     * the name and a colon; empty when answering the header comment.
     */
    private String addString = "";
    private boolean fromNewMessage;
    /**
     * Set when the article page is opened from the header, so that onResume fetches the comment
     * again once on return.
     */
    private boolean canRefresh;
    private String articleId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_common_details);
    }

    @Override
    public void initView() {
        setTitle(R.string.article_comments);
        // Watches layout changes so the like area and the send button swap when the soft keyboard
        // opens or closes.
        controlKeyboardLayout(main_content);
        initCommonList();
        // Each header is inflated and then passed to initInjectedView so that the @ViewInject
        // fields inside it are bound before they are used.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_common_details_head, null);
        common_list.addHeaderView(view);
        FinalActivity.initInjectedView(this, view);

        view1 = LayoutInflater.from(this).inflate(R.layout.head_tab, null);
        common_list.addHeaderView(view1);
        FinalActivity.initInjectedView(this, view1);

        // Must run before the requests below, because they read infoDiscuss.getCommonId() and
        // articleId from the intent extras.
        initGetData();
        common_list.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Load-more advances the page first, so the request after the first page asks for
                // page 2; the last argument is false here and true on the initial load.
                page++;
                new TaskGetCommonListFromCommon(ActivityCommonDetails.this, page, 10,
                        infoDiscuss.getCommonId(), false).execute();
            }
        });

        // Content stays hidden until getHeadData makes it visible after the comment data arrives.
        content_view.setVisibility(View.GONE);
        loading_views.load(true);
        new taskGetSingleUnReadMessage(ActivityCommonDetails.this, 1, 10, "article", infoDiscuss.getCommonId(),
                articleId).execute();
        loading_views.load(false);

        new TaskGetCommonListFromCommon(this, 1, 10, infoDiscuss.getCommonId(), true).execute();

        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard send repeats the send-button path in onClick: the typed text is
                // prefixed with addString, and when postion >= 0 the request also carries the
                // target reply's comment id and user id.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment_text = ed_content.getText().toString().trim();
                    if (UtileUse.notEmpty(comment_text)) {
                        loading_views.load(true);
                        if (postion >= 0) {
                            InfoDiscuss info1 = list.get(postion);
                            String articleId1 = info1.getCommonId();
                            String userid = info1.getUserId();
                            new TaskAddComment(ActivityCommonDetails.this, articleId, addString + comment_text, infoDiscuss
                                    .getCommonId(), articleId1, userid).execute();
                        } else {
                            new TaskAddComment(ActivityCommonDetails.this, articleId, addString + comment_text, infoDiscuss
                                    .getCommonId()).execute();
                        }
                    } else {
                        ToastUtil.toast(mcontext, getContent(R.string.please_fill_in_the_comments_first));
                    }
                }
                // Returning false leaves the input method's default handling of the action in
                // place.
                return false;
            }
        });
    }

    public void initGetData() {
        Intent intent = getIntent();

        // The serialized comment from the caller supplies the id for the first requests;
        // getHeadData later replaces it with the fetched copy.
        infoDiscuss = (InfoDiscuss) intent.getSerializableExtra("fromData");
        BussinessType from = (BussinessType) intent.getSerializableExtra("from");
        // The business type extra is handed to the CountlyConfig singleton.
        CountlyConfig.newInstance().setBusinessType(from);
        article_title.setVisibility(View.GONE);
        articleId = intent.getStringExtra("articleId");
        setBusinessId(articleId);
        fromNewMessage = intent.getBooleanExtra("fromNewMessage", false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a screen opened from a new message, and only after the article page was visited,
        // refetches the comment; canRefresh is cleared so this happens once per visit.
        if (fromNewMessage && canRefresh) {
            loading_views.load(true);
            new taskGetSingleUnReadMessage(ActivityCommonDetails.this, 1, 10, "article", infoDiscuss.getCommonId(),
                    articleId).execute();
            canRefresh = false;
        }
    }

    /**
     * Writes the reply count, then colours the like label and count with user_color when
     * getIsOrFavour is above 0 and with title_name_black otherwise.
     */
    private void initData(InfoDiscuss info) {
        tv_common_num.setText(info.getReplyNum() + getContent(R.string.count_comment));
        // May replace the plain count text set just above with the styled version.
        setDepponTitleStyle();

        if (info.getIsOrFavour() > 0) {
            like_bt1.setTextColor(getResources().getColor(R.color.user_color));
            like_bt1_num.setTextColor(getResources().getColor(R.color.user_color));
        } else {
            like_bt1.setTextColor(getResources().getColor(R.color.title_name_black));
            like_bt1_num.setTextColor(getResources().getColor(R.color.title_name_black));
        }
        like_bt1_num.setText(info.getFavourNum() + "");
    }

    /**
     * 评论列表
     */
    private void initCommonList() {

        common_list.setLayoutManager(new LinearLayoutManager(this));
        AdapterCommonCommonList adapter = new AdapterCommonCommonList(mcontext, list);
        common_list.setAdapter(adapter);
        // The recycler view wraps the adapter to hold the header views, so change notifications go
        // through the wrapper it returns.
        mWrapAdapter = common_list.getAdapter();
        adapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Tapping a reply stores its index and focuses the input; the name shown falls
                // back to getCommentUser when the nickname is empty.
                ActivityCommonDetails.this.postion = position;
                CommonUtils.openKeybord(ed_content);
                ed_content.setFocusable(true);
                ed_content.requestFocus();
                String commentName = "";
                if (list.size() >= 0) {
                    if (TextUtils.isEmpty(list.get(position).getNickName())) {
                        commentName = list.get(position).getCommentUser();
                    } else {
                        commentName = list.get(position).getNickName();
                    }
                    // For the current user's own reply, the hint and addString keep their previous
                    // values.
                    if (!UserManager.getUser().getSysUserId().equals(list.get(position).getUserId())) {
                        ed_content.setHint("@" + commentName);
                        addString = getContent(R.string.reply) + commentName + ":";
                    }

                }
            }

        });
        adapter.setOnCLickcListener1(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // Toggles a reply's like locally at once and sends "1" to like or "0" to unlike;
                // onLikeBack does nothing, so the local counts stay as set here.
                InfoDiscuss info = list.get(position);
                if (info.getIsOrFavour() > 0) {
                    new taskCommonAddReplyPrise(ActivityCommonDetails.this, articleId, info.getCommonId(), "3", "3", 0
                            + "").execute();
                    info.setFavourNum(info.getFavourNum() - 1);
                    info.setIsOrFavour(0);
                } else {
                    new taskCommonAddReplyPrise(ActivityCommonDetails.this, articleId, info.getCommonId(), "3", "3", 1
                            + "").execute();
                    info.setFavourNum(info.getFavourNum() + 1);
                    info.setIsOrFavour(1);
                }
                mWrapAdapter.notifyDataSetChanged();
            }
        });

        adapter.setDeleteCommon(new AdapterCommonCommonList.DeleteCommon() {
            @Override
            public void delete(int position) {
                // Type "2" with the item's position makes deteleComon remove that index once the
                // server confirms.
                deleteCommon("2", position, list.get(position).getCommonId());
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_detail_frompic) {
            // The author's profile opens only when the comment's app id matches the current
            // user's.
            if (UserManager.getUser().getAppId().equals(infoDiscuss.getAppId())) {
                TurnUtile.turnUserInfo(ActivityCommonDetails.this, infoDiscuss.getUserId());
            }
        } else if (v == send_bt) {
            comment_text = ed_content.getText().toString().trim();
            if (UtileUse.notEmpty(comment_text)) {
                loading_views.load(true);
                if (postion >= 0) {
                    InfoDiscuss info = list.get(postion);
                    // This local articleId shadows the field: the field (this.articleId) is the
                    // article, and the local is the target reply's comment id.
                    String articleId = info.getCommonId();
                    String userid = info.getUserId();
                    new TaskAddComment(ActivityCommonDetails.this, this.articleId, addString + comment_text, infoDiscuss.getCommonId(),
                            articleId, userid).execute();
                } else {
                    new TaskAddComment(ActivityCommonDetails.this, articleId, addString + comment_text, infoDiscuss.getCommonId())
                            .execute();
                }
            } else {
                ToastUtil.toast(mcontext, getContent(R.string.please_fill_in_the_comments_first));
            }
        } else if (v.getId() == R.id.like_linear1) {
            // Header like toggle: the same local update as for list items, plus an animation, the
            // text counter via addOne/removeOne and the self-like helpers; the fourth argument is
            // "2" here and "3" for list items.
            if (infoDiscuss.getIsOrFavour() <= 0) {
                ViewUtile.annimateSuofang(like_bt1);
                like_bt1.setTextColor(getResources().getColor(R.color.user_color));
                like_bt1_num.setTextColor(getResources().getColor(R.color.user_color));
                addOne(like_bt1_num);
                infoDiscuss.setFavourNum(infoDiscuss.getFavourNum() + 1);
                infoDiscuss.setIsOrFavour(1);
                addSelfLike();
                new taskCommonAddReplyPrise(ActivityCommonDetails.this, articleId, infoDiscuss.getCommonId(), "3", "2",
                        1 + "").execute();
            } else {
                ViewUtile.annimateSuofang(like_bt1);
                like_bt1.setTextColor(getResources().getColor(R.color.title_name_black));
                like_bt1_num.setTextColor(getResources().getColor(R.color.title_name_black));
                removeOne(like_bt1_num);
                infoDiscuss.setFavourNum(infoDiscuss.getFavourNum() - 1);
                infoDiscuss.setIsOrFavour(0);
                removeSelfLike();
                new taskCommonAddReplyPrise(ActivityCommonDetails.this, articleId, infoDiscuss.getCommonId(), "3", "2",
                        0 + "").execute();
            }
        } else if (v.getId() == R.id.rl_common_from) {
            // Tapping the header comment points the next post back at it and clears the reply
            // prefix.
            postion = -1;
            ed_content.setHint(getContent(R.string.say_some) + "....");
            addString = "";
        } else if (v.getId() == R.id.common_detail_from_come) {
            if (infoDiscuss == null) {
                return;
            }
            Intent intent = new Intent(ActivityCommonDetails.this, ActivityDynamicArticleBack.class);
            intent.putExtra("name", infoDiscuss.getArticleTitle());
            intent.putExtra("articleId", infoDiscuss.getArticleId());
            startActivity(intent);
            // Triggers one refetch in onResume when the user returns from the article page.
            canRefresh = true;
        }

        // Passed on so the base class can handle clicks on its own views.
        super.onClick(v);
    }

    /**
     * Text counter capped at "99+": "5" becomes "6", while "98" or more (a "99+" text parses as
     * 99) shows "99+"; empty text becomes "1".
     */
    public void addOne(TextView tv1) {
        String num1 = "";
        if (!TextUtils.isEmpty(tv1.getText().toString().trim())) {
            int i = Integer.valueOf(tv1.getText().toString().trim().replace("+", ""));
            if (i < 98) {
                i++;
                num1 = i + "";
                tv1.setText(num1);
            } else {
                tv1.setText("99+");
            }
        } else {
            tv1.setText("1");
        }
    }

    /**
     * Reverse of addOne: "12" becomes "11", "99+" parses as 99 and becomes "98", and empty text
     * becomes "0".
     */
    public void removeOne(TextView tv1) {
        String num1 = "";
        if (!TextUtils.isEmpty(tv1.getText().toString().trim())) {
            int i = Integer.valueOf(tv1.getText().toString().trim().replace("+", ""));
            i--;
            if (i < 99) {
                num1 = i + "";
                tv1.setText(num1);
            } else {
                tv1.setText("99+");
            }
        } else {
            tv1.setText("0");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is shown only to the author of the header comment.
        if (infoDiscuss.getUserId() != null
                && infoDiscuss.getUserId().equals(UserManager.getUser().getSysUserId())) {
            getMenuInflater().inflate(R.menu.qa_answer_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Type "1" with position -1 deletes the header comment; deteleComon then closes the
            // screen with result code 32.
            deleteCommon("1", -1, infoDiscuss.getCommonId());
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteCommon(final String type, final int position, final String commonId) {
        // The delete request is sent only after the user confirms in the dialog.
        ViewUtile.showDialog(null, this, new ExtendDialogEvent() {

                    @Override
                    public void isSure() {
                        loading_views.load(true);
                        new TaskdeleteCommentDetails(ActivityCommonDetails.this, articleId, commonId, type, position)
                                .execute();
                    }

                    @Override
                    public void setTwoTitle(TextView tv) {
                        tv.setText(getContent(R.string.sure_delete_common));
                    }

                    @Override
                    public void setOneTitle(TextView tv) {
                        tv.setText(getContent(R.string.delete_common));
                    }
                });
    }

    private void controlKeyboardLayout(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        root.getWindowVisibleDisplayFrame(r);

                        // Root height minus the bottom of the visible frame is the height the
                        // keyboard covers; for example 1920 - 1100 = 820, which is above 200, so
                        // the send button is shown.
                        int heightDiff = root.getRootView().getHeight() - r.bottom;
                        // keyboard shown when more than 200 pixels are covered
                        if (heightDiff > 200) {
                            hideEditBtn();
                        } else {
                            showEditBtn();
                        }
                    }
                });
    }

    private void hideEditBtn() {
        like_linear.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
        main_content.postInvalidate();
    }

    private void showEditBtn() {
        like_linear.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    /**
     * Receives a page of replies; b and the page size 10 go to initRecyclerView for its load-more
     * state, and a null page leaves the list unchanged.
     */
    public void onCommentListBack(List<InfoDiscuss> list1, boolean b) {
        loading_views.stop();
        common_list.initRecyclerView(b, list1, 10);
        if (list1 != null) {
            list.addAll(list1);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setDepponTitleStyle() {
        // Applies only when isDeppon is true: builds the title plus the count in full-width
        // parentheses, colours the tail from an offset based on count_comment's length, and sets
        // an 18dp size across the whole text.
        if (UtileUse.isDeppon(this)) {
            tv_common_num.setBackgroundColor(getResources().getColor(R.color.transparent));
            diver_deppon.setVisibility(View.VISIBLE);
            String str = getContent(R.string.article_comments) + "（" + infoDiscuss.getReplyNum() + "）";
            SpannableString spannableString = new SpannableString(str);
            String s = getContent(R.string.count_comment);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0181FF"));
            spannableString.setSpan(foregroundColorSpan, s.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UtileUse.dip2px(18));
            spannableString.setSpan(absoluteSizeSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_common_num.setText(spannableString);
        }
    }

    /**
     * A null id means the post failed, and only the loading indicator stops.
     */
    public void onCommentBack(String commonId2) {
        loading_views.stop();
        if (commonId2 != null) {
            postion = -1;
            intent1.putExtra("commonNum", true);
            ToastUtil.toast(mcontext, getContent(R.string.comment_success));
            // Builds a local InfoDiscuss for the new reply from the current user's data and
            // inserts it at index 0, so it appears without refetching the list.
            InfoDiscuss info = new InfoDiscuss();
            info.setCommentTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(UserManager.getUser().getNickName())) {
                info.setCommentUser(ViewUtile.getName(UserManager.getUser().getName()));
            } else {
                info.setCommentUser(ViewUtile.getName(UserManager.getUser().getNickName()));
            }

            info.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser()
                    .getNickName()));
            info.setHeadPic(UserManager.getUser().getHeadPic());
            info.setUserId(UserManager.getUser().getSysUserId());
            info.setCont(addString + comment_text);
            info.setUserId(UserManager.getUser().getSysUserId());
            info.setAppId(UserManager.getUser().getAppId());

            info.setCommonId(commonId2);
            // The header count is raised by one and written out again, in the styled form when it
            // applies.
            infoDiscuss.setReplyNum(infoDiscuss.getReplyNum() + 1);
            tv_common_num.setText(infoDiscuss.getReplyNum() + getContent(R.string.count_comment));
            setDepponTitleStyle();
            list.add(0, info);
            mWrapAdapter.notifyDataSetChanged();
            // Clears the text, prefix and hint and hides the keyboard, so the next post answers
            // the header comment again.
            ed_content.setText("");
            comment_text = null;
            addString = "";
            ed_content.setHint("");
            ed_content.setHint(getContent(R.string.hint_text_article_tell));
            UtileUse.hideSoftKeyboard(ActivityCommonDetails.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the reply count, like flag and like count with result code 33;
        // executeActivityBack sends the same extras.
        intent1.putExtra("replayNum", infoDiscuss.getReplyNum());
        intent1.putExtra("isFavour", infoDiscuss.getIsOrFavour() > 0);
        intent1.putExtra("favourNum", infoDiscuss.getFavourNum());
        setResult(33, intent1);
        finish();
        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        intent1.putExtra("replayNum", infoDiscuss.getReplyNum());
        intent1.putExtra("isFavour", infoDiscuss.getIsOrFavour() > 0);
        intent1.putExtra("favourNum", infoDiscuss.getFavourNum());
        setResult(33, intent1);
        finish();
    }

    public void getHeadData(InfoDiscuss data) {
        loading_views.stop();
        // With no data the screen finishes and the empty-content view is shown instead of the
        // header.
        if (data == null) {
            finish();
            no_content_view.setVisibility(View.VISIBLE);
            return;
        } else {
            no_content_view.setVisibility(View.GONE);
        }
        content_view.setVisibility(View.VISIBLE);
        this.infoDiscuss = data;
        // The link to the source article is shown only when the comment has an article id and the
        // screen was opened from a new message.
        if (!TextUtil.isEmpty(infoDiscuss.getArticleId()) && fromNewMessage) {
            common_detail_from_come.setVisibility(View.VISIBLE);
            common_detail_from_come.setText(data.getArticleTitle());
        } else {
            common_detail_from_come.setVisibility(View.GONE);
        }
        initLikeAdapter(view1, data.getCommonId(), data.getFavourNum(), 3, 2);
        ViewUtile.setHeadIcon(this, common_detail_fromPic, data.getHeadPic());

        Intent intent = getIntent();
        String title = intent.getStringExtra("fromTitle");
        // The title comes from the "fromTitle" extra, wrapped in 《》; article_title itself was
        // hidden in initGetData.
        article_title.setText("《" + title + "》");

        common_detail_fromname.setText(data.getShowName());
        if (UtileUse.isDeppon(this)) {
            common_detail_fromname.setTextColor(Color.parseColor("#0181FF"));
        }
        common_detail_fromtime.setText(UtileUse.getFromNow(data.getCommentTime()));
        common_detail_from.setText(data.getCont());
        initData(infoDiscuss);
    }

    /**
     * 删除评论
     */
    public void deteleComon(boolean b, String type, int postion2) {
        loading_views.stop();
        if (!b) {
            return;
        }
        if (type.equals("1")) {
            setResult(32, new Intent());
            finish();
        }
        // Type "2" removes the reply at postion2, lowers the reply count and flags "commonNum" in
        // the result once the count reaches 0.
        if (type.equals("2") && postion2 >= 0) {
            list.remove(postion2);
            infoDiscuss.setReplyNum(infoDiscuss.getReplyNum() - 1);
            tv_common_num.setText(infoDiscuss.getReplyNum() + getContent(R.string.count_comment));
            setDepponTitleStyle();
            mWrapAdapter.notifyDataSetChanged();
            if (infoDiscuss.getReplyNum() == 0) {
                intent1.putExtra("commonNum", true);
            }
        }

    }

    /**
     * Left empty: likes are applied locally before their requests are sent, so the result is not
     * used.
     */
    public void onLikeBack(boolean isSuccess) {

    }
}
