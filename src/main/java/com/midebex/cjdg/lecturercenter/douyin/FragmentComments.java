/*
 * Shows a video's comments in a bottom sheet that opens fully expanded, where the user can like
 * comments, open replies, and post comments or replies with @-mentions chosen from a searched user
 * list. onCreateDialog inflates the layout and injects the annotated views, then initView wires
 * the adapters, listeners and first page request, so the view fields stay null until it has run.
 * Incoming comments carry mentions as <m userId='id'>@name</m> markup, which the row binder turns
 * into clickable spans. The edit box text is mirrored as a list of segments, and deleteAtSendText
 * turns them back into that markup on send. The text watcher, httpAtRequest and the user-list
 * click share that segment list, a pending list, lastRecordIndex and atRequest to track typing
 * after an "@".
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.CommonAdapter;
import com.midebex.cjdg.R;
import com.midebex.cjdg.databinding.AdapterAtUserBinding;
import com.midebex.cjdg.databinding.FragmentDouyinCommentNewitemBinding;
import com.midebex.cjdg.databinding.FragmentDouyinCommentSubitemBinding;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.info.LectureCommentResponseBean;
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation;
import com.midebex.cjdg.lecturercenter.TaskLectureDelLike;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskAddLectureComment;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetLectureComment;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskLectureLike;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.DataBindUtil;
import com.midebex.cjdg.util.SoftShowHideOperation;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class FragmentComments extends BottomSheetDialogFragment {

    /**
     * Filled by FinalActivity.initInjectedView in onCreateDialog. Lists top-level comments through
     * the adapter built in initView, and its load-more listener fetches the next page.
     */
    @ViewInject(id = R.id.recyc_view, click = "doclick")
    WrapRecyclerView recyc_view;
    /**
     * Empty-list label, shown or hidden by onListBack and hidden by addoneCommone once a comment
     * is sent.
     */
    @ViewInject(id = R.id.tv_no_data)
    TextView tv_no_data;
    @ViewInject(id = R.id.cancel_comment)
    IconTextView cancel_comment;

    /**
     * Header count, formatted by deleNum and raised locally as soon as a non-empty comment is
     * sent.
     */
    @ViewInject(id = R.id.comment_mun)
    TextView comment_mun;

    /**
     * Spinner started before list and reply requests and stopped in onListBack and onsubListBack.
     */
    @ViewInject(id = R.id.loading_views)
    ViewLoading loading_views;

    @ViewInject(id = R.id.no_content_view)
    LinearLayout no_content_view;

    /**
     * Input box whose text the watcher mirrors as segments in atStringTest; each programmatic
     * setText in this class detaches that watcher first.
     */
    @ViewInject(id = R.id.add_comment)
    EditText add_comment;
    /**
     * Binding of the row bound most recently by the comment adapter, reassigned on every bind;
     * onsubListBack shows replies and hides the more-replies button through it.
     */
    private FragmentDouyinCommentNewitemBinding dataBinding;

    /**
     * Adapter that the comment recycler reports after setAdapter; like toggles, page loads and
     * reply loads notify through it.
     */
    WrapAdapter adapter;
    /**
     * Adapter of the @-user list, notified whenever atUserLists changes.
     */
    WrapAdapter atAdapter;
    /**
     * Replies adapter of the row bound last, overwritten on each bind.
     */
    WrapAdapter subAdapter;

    /**
     * Shows @-user search results. It is made visible when the text ends with "@", and hidden when
     * a user is picked, when a search finds nobody or when the keyboard hides.
     */
    @ViewInject(id = R.id.recycler_at_list)
    WrapRecyclerView recycler_at_list;

    @ViewInject(id = R.id.dialog_rel, click = "doclick")
    RelativeLayout dialog_rel;

    /**
     * Bottom input bar, restyled and resized by the keyboard show and hide callbacks.
     */
    @ViewInject(id = R.id.ll_comment)
    LinearLayout ll_comment;

    /**
     * Reply target, the author of the tapped comment. If it is empty or null, the next send is a
     * top-level comment; addSubCommon clears it after a reply.
     */
    String commTargetUser;
    /**
     * Id of the tapped comment, sent as the thread root of a reply; the row taps set this and
     * commTarget to the same id.
     */
    String mainCommentId;
    String commTarget;
    /**
     * Position of the row whose text was tapped last.
     */
    int currentSubItem;

    /**
     * Overlay shown while the keyboard is up; touching it hides the keyboard and consumes the
     * touch, so rows under it get no taps.
     */
    @ViewInject(id = R.id.help_root)
    View help_root;

    /**
     * Top-level comments in display order. On the first load the additional list comes before the
     * page items; each item holds its own replies list and reply page.
     */
    List<LectureCommentBean> list = new ArrayList<>();

    /**
     * One-based page of top-level comments; load-more increments it and refreshes reset it to 1.
     */
    int page = 1;
    private String commId;
    /**
     * Read from the "replyCommId" argument and sent with every top-level page request.
     */
    private String replyCommId;

    /**
     * Set in onCreateDialog from the sheet container; onStart expands it, relying on
     * onCreateDialog having run first.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * One-based page of @-user results, reset to 1 when a search starts and incremented by the at
     * list's load-more.
     */
    private int atpage = 1;
    private TextWatchListern textWatchListern;
    private String lastString = "";
    /**
     * Edit box text after the previous change, used to tell whether a deletion during a search
     * removed the "@".
     */
    private String lastRecordString = "";
    /**
     * Characters inserted by the latest change.
     */
    private String lastChangeString = "";
    /**
     * Backing list of the at list adapter, filled from search responses.
     */
    List<DouYinAtUserList> atUserLists = new ArrayList<>();
    @ViewInject(id = R.id.peanl)
    View peanl;
    private String sendContent = "";//发布评论的内容
    private List<DouyinAtTextInfo> atStringTest = new ArrayList<>();//所有的评论  包括  @ 的不可编辑的全部评论
    /**
     * Characters typed after an "@" during a search, rebuilt from the text on each change. They
     * are dropped when a user is picked and moved into atStringTest by AtNoResultAndAddData when
     * the search yields nobody.
     */
    private List<DouyinAtTextInfo> saveDonRequestData = new ArrayList<>();

    /**
     * Comma-separated ids from getAtUserIds, sent with the comment.
     */
    private String atUserIds = "";
    /**
     * Index of the last segment after each change, or -1 with no segments. During a search, typed
     * characters go to saveDonRequestData, so this keeps pointing at the "@" segment that a picked
     * user fills in.
     */
    private int lastRecordIndex = -1;
    /**
     * True while the user is typing a search after "@"; it decides whether the watcher puts new
     * characters into segments or into the pending list.
     */
    private boolean atRequest = false;
    private boolean isFirstInto = true;//是否是第一次进入增加 热评
    /**
     * Video whose content id goes with every request and whose comment count is raised on send.
     */
    InfoDouyinVideo infoDouyin;
    /**
     * Height that sizes the sheet and the keyboard area. With 2000 the content is (2000/4)*3 =
     * 1500 px and setSoftHeight gets (2000/5)*4 = 1600; integer division makes 1001 give 250*3 =
     * 750.
     */
    int Hight;
    TextView comments_num;

    @SuppressLint("ValidFragment")
    public FragmentComments(InfoDouyinVideo infoDouyin, int Hight, TextView comments_num) {
        this.infoDouyin = infoDouyin;
        this.Hight = Hight;
        this.comments_num = comments_num;
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        // The layout gets its fixed height before it becomes the dialog content.
        View contentView = View.inflate(getContext(), R.layout.fragment_douyin_comment, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (Hight / 4) * 3));
        bottomSheetDialog.setCancelable(true);
        // 设置点击dialog以外释放取消
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // Injection must come before initView, which uses every injected field.
        FinalActivity.initInjectedView(this, contentView);
        bottomSheetDialog.setContentView(contentView);
        initView();
        // Behaviour
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // With the collapsed state skipped, a downward drag hides the sheet instead of stopping
        // half open.
        mBehavior.setSkipCollapsed(true);
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully; mBehavior was assigned in onCreateDialog, which runs before
        // onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void initView() {
        // Returning true consumes the touch, so taps on the overlay only dismiss the keyboard.
        help_root.setOnTouchListener((v, event) -> {
            UtileUse.hideSoftKeyboard(v.getContext(), add_comment);
            return true;
        });

        if (getArguments() != null) {
            replyCommId = getArguments().getString("replyCommId");
        }

        recyc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row binder: on every bind it reads list.get(i1), rebuilds the mention spans and click
        // listeners, and creates a new replies adapter for the row.
        CommonAdapter adapter = new CommonAdapter<>(list, R.layout.fragment_douyin_comment_newitem, false, (binding, i1) -> {

            FragmentDouyinCommentNewitemBinding binding1 = (FragmentDouyinCommentNewitemBinding) binding;
            // Saved so that onsubListBack can reach the replies views; after a pass it holds the
            // row bound last.
            dataBinding = binding1;
            // 为当前数据结合数据  准备的数据
            dataBinding.setData(list.get(i1));

            //添加底部padding
            if (i1 == list.size() - 1) {
                // Extra bottom space on the last row only.
                dataBinding.paddingBottom.setVisibility(View.VISIBLE);
            } else {
                dataBinding.paddingBottom.setVisibility(View.GONE);
            }
            if (list.get(i1).getCont() != null) {
                // @ 某人  用户信息

                Pattern pattern = Pattern.compile("<m userId=[^<]+</m>");
                Matcher matcher = pattern.matcher(list.get(i1).getCont());
                // Splitting on the mention markup gives the plain text around mentions. The loop
                // joins those parts with the "@name" parts and records where each name starts in
                // the rebuilt text.
                String[] strings = pattern.split(list.get(i1).getCont());
                List<LectureCommentBean.AtUserInfo> atTextInfo = new ArrayList<>();
                StringBuffer buffer = new StringBuffer("");
                int i = 0;
                // For "hi <m userId='12'>@Tom</m> ok", the split gives "hi " and " ok". The one
                // match appends "hi ", so the name starts at 3; the id is "12" and "@Tom" is
                // appended. After the loop, two parts equal i + 1 = 2, so " ok" is added, giving
                // "hi @Tom ok" with a span from 3 to 7.
                while (matcher.find()) {
                    String group = matcher.group();
                    if (strings != null && strings.length > i) {
                        //获取非 @用户的字符串
                        buffer.append(strings[i]);
                    }
                    LectureCommentBean.AtUserInfo atTextUser = (new LectureCommentBean()).new AtUserInfo();
                    atTextUser.setStartIndex(buffer.length());

                    //   获取@某人的用户名字
                    Pattern atUser = Pattern.compile("@.+?<");
                    Matcher matcher1 = atUser.matcher(group);

                    // 获取 用户userId
                    Pattern atUser1 = Pattern.compile("'[\\d]+'");
                    Matcher matcher2 = atUser1.matcher(group);
                    // If one match holds several quoted numbers, the last one is kept.
                    while (matcher2.find()) {
                        String group1 = matcher2.group();
                        //去掉用户userId的前后引号
                        atTextUser.setUserId(group1.substring(1, group1.length() - 1));
                    }
                    // The lazy match stops at the first "<", which opens the closing tag, and that
                    // "<" is cut off.
                    while (matcher1.find()) {
                        String group1 = matcher1.group();
                        //去掉@某人的匹配字符中<
                        String atUserName = group1.substring(0, group1.length() - 1);
                        atTextUser.setUserName(atUserName);

                        buffer.append(atUserName);

                    }

                    atTextInfo.add(atTextUser);
                    i++;
                }
                // A trailing part exists only when text follows the last mention, because split
                // drops trailing empty strings; when a mention ends the content, nothing more is
                // appended.
                if (strings.length == i + 1) {
                    buffer.append(strings[i]);
                }
                // If rebuilding gives nothing, the raw content is shown unchanged.
                if (TextUtil.isEmpty(buffer.toString())) {
                    dataBinding.tvContent.setText(list.get(i1).getCont());
                } else {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(buffer.toString());
                    for (int num = 0; num < atTextInfo.size(); num++) {

                        LectureCommentBean.AtUserInfo atTextUser = atTextInfo.get(num);

                        int atTextStartIndex = atTextUser.getStartIndex();
                        if (atTextUser.getUserName() != null) {
                            int atTextEndIndex = atTextUser.getStartIndex() + atTextUser.getUserName().length();
                            // Link movement lets the clickable spans receive taps.
                            dataBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            spannableString.setSpan(new ClickableSpan() {

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#f6cb01"));
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (atTextUser.getUserId() != null) {

                                        DataBindUtil.turnDouyinUserInfo(widget, atTextUser.getUserId());
                                        // Tells the text view's own click listener that this tap
                                        // already opened a profile.
                                        mClickHandled = true;
                                    }
                                }

                            }, atTextStartIndex, atTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                    }

                    dataBinding.tvContent.setText(spannableString);
                }

            } else {
                dataBinding.tvContent.setText("");
            }

            //点击直接评论某条评论
            binding1.tvContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A span tap uses up the flag once; any other tap on the text makes this
                    // comment the reply target and opens the keyboard.
                    if (mClickHandled) {
                        mClickHandled = false; // 重置标志
                    } else {
                        LectureCommentBean lectureCommentBean = list.get(i1);
                        commTargetUser = lectureCommentBean.getCreateUser();
                        mainCommentId = lectureCommentBean.getCommId();
                        commTarget = lectureCommentBean.getCommId();
                        currentSubItem = i1;
                        add_comment.setHint("回复@" + lectureCommentBean.getNickName());
                        TextUtil.showsoftKeyboard(getActivity(), add_comment);
                    }
                }
            });
//          点赞
            binding1.constarLike.setOnClickListener(v -> {
                LectureCommentBean lectureCommentBean = list.get(i1);


                // The row is updated locally before the request is sent. The count is a string
                // that is parsed and rewritten: "5" becomes "6" on like and "4" on unlike, and an
                // unlike at "0" keeps "0".
                if (lectureCommentBean.getLikeFlag() == 0) {
                    lectureCommentBean.setLikeFlag(1);
                    lectureCommentBean.setLikeNum((Integer.parseInt(lectureCommentBean.getLikeNum()) + 1) + "");
                    this.adapter.notifyItemChanged(i1);
                    new TaskLectureLike(infoDouyin.getContentId(), lectureCommentBean.getCommId(), "comment").start();
                } else {
                    lectureCommentBean.setLikeFlag(0);
                    if ("0".equals(lectureCommentBean.getLikeNum())) {
                        lectureCommentBean.setLikeNum("0");

                    } else {
                        lectureCommentBean.setLikeNum((Integer.parseInt(lectureCommentBean.getLikeNum()) - 1) + "");
                    }
                    new TaskLectureDelLike(infoDouyin.getContentId(), lectureCommentBean.getCommId(), "comment").start();
                    this.adapter.notifyDataSetChanged();
                }
            });

//          回复评论
            binding.getRoot().setOnClickListener(v -> {
                // Tapping elsewhere on the row sets the same reply target as tapping the text, but
                // leaves currentSubItem unchanged.
                LectureCommentBean bean = list.get(i1);

                commTargetUser = bean.getCreateUser();
                mainCommentId = bean.getCommId();
                commTarget = bean.getCommId();
                add_comment.setHint("回复@" + bean.getNickName());
                TextUtil.showsoftKeyboard(getActivity(), add_comment);
            });
            binding1.subCommentNum.setOnClickListener(v -> {

                // If more replies exist than are loaded, the row's next reply page of 10 is
                // fetched and subPage advances. Otherwise the row is reset to page 1 with its
                // replies cleared; with 25 replies, 20 loaded fetches more and 25 loaded clears.
                if (this.list.get(i1).getSubCommentNum() > this.list.get(i1).getSublist().size()) {
                    loading_views.load(true);
                    // The row index i1 goes with the request so the reply page can be attached to
                    // this row.
                    new TaskGetLectureComment(this, infoDouyin.getContentId(), this.list.get(i1).getCommId(), this.list.get(i1).getSubPage(), 10, i1, false).start();
                    this.list.get(i1).setSubPage(this.list.get(i1).getSubPage() + 1);
                } else {
                    this.list.get(i1).setSubPage(1);
                    this.list.get(i1).setOpen(true);
                    this.list.get(i1).getSublist().clear();


                    this.adapter.notifyDataSetChanged();
                }
            });
            // 一级列表  recyclerview  相嵌套   的二级列表

            CommonAdapter commonAdapter = new CommonAdapter<>(this.list.get(i1).getSublist(), R.layout.fragment_douyin_comment_subitem, false, (binding2, i2) -> {

                ((FragmentDouyinCommentSubitemBinding) binding2).setData(this.list.get(i1).getSublist().get(i2));
            });
            // The replies adapter reads the row's own sublist; notifying the outer adapter rebinds
            // the row and builds this adapter again.
            dataBinding.subCommonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            dataBinding.subCommonRecycler.setAdapter(commonAdapter);
            subAdapter = dataBinding.subCommonRecycler.getAdapter();

        });
        recyc_view.setAdapter(adapter);

        // The rest of the class notifies this field, not the local adapter; it holds what the
        // recycler reports after setAdapter.
        this.adapter = recyc_view.getAdapter();


        // Load-more appends the next page instead of refreshing.
        recyc_view.setLoadMoreListener(() -> {
            page++;
            initNetRequest(false);
        });
        // Header shows deleNum of the count followed by the count suffix text.
        comment_mun.setText(deleNum(this.infoDouyin.getCommnetnum()) + TextUtil.getGlobalText(R.string.count_comment));
        cancel_comment.setOnClickListener(v -> {
            dismiss();
        });

        // Creates textWatchListern, which the send methods below detach and reattach around
        // clearing the box.
        addUserOperion();


        // 评论内容填写完毕   键盘-->发送   结束动作
        add_comment.setOnEditorActionListener((v, actionId, event) -> {

            // When there is content, the count shown goes up before the request. isCommon makes
            // onStop notify others. An empty reply target means a top-level comment, otherwise a reply.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // This call and the one inside the send method read the same unchanged segments,
                // so they agree on emptiness.
                if (UtileUse.notEmpty(deleteAtSendText())) {
                    infoDouyin.setCommnetnum(infoDouyin.getCommnetnum() + 1);
                    isCommon = true;
                    comment_mun.setText(deleNum(infoDouyin.getCommnetnum()) + TextUtil.getGlobalText(R.string.count_comment));
                }
                // 针对回复 某个评论进行的回复
                if (TextUtil.isEmpty(commTargetUser)) {
                    addoneCommone();
                } else {
                    addSubCommon();
                }
                // The keyboard is hidden after every send action, including an empty one.
                ViewUtile.hideSoftInput(add_comment.getWindowToken(), add_comment.getContext());

            }

            // Returning false leaves the editor action unconsumed.
            return false;
        });

        add_comment.setOnTouchListener((v, event) -> {
            // Parents are asked not to intercept the gesture, so it stays
            // with the edit box.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                add_comment.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        loading_views.load(false);
        page = 1;

        // First page, loaded as a refresh.
        initNetRequest(true);
        // Keyboard-aware area of (Hight/5)*4. softShow gives the input bar a light, taller look
        // and softHide a dark, compact one.
        TextUtil.setSoftHeight((Hight / 5) * 4, getActivity(), ll_comment, 0, new SoftShowHideOperation() {
            @Override
            public void softShow(int height) {
                help_root.setVisibility(View.VISIBLE);
                // The at list comes back with the keyboard only while a search is running.
                if (atRequest) {
                    recycler_at_list.setVisibility(View.VISIBLE);
                }
                ll_comment.setBackgroundColor(Color.parseColor("#ffffff"));

                add_comment.setBackground(ll_comment.getContext().getResources().getDrawable(R.drawable.bg_button_white9));
                add_comment.setHintTextColor(Color.parseColor("#99cccccc"));
                add_comment.setTextColor(Color.parseColor("#cc000000"));

                LinearLayout.LayoutParams editTextlayoutParamsold = (LinearLayout.LayoutParams) add_comment.getLayoutParams();
                RelativeLayout.LayoutParams relativeLayoutParamsold = (RelativeLayout.LayoutParams) ll_comment.getLayoutParams();

                // Expanded heights are 67 dp for the box and 70 dp for the bar; softHide sets 40
                // and 52 dp and leaves the margins as softShow set them.
                editTextlayoutParamsold.height = ViewUtile.dp2px(67, getActivity());
                relativeLayoutParamsold.height = ViewUtile.dp2px(70, getActivity());
                relativeLayoutParamsold.setMargins(0, 0, 0, 0);

                add_comment.setLayoutParams(editTextlayoutParamsold);
                ll_comment.setLayoutParams(relativeLayoutParamsold);
            }

            @Override
            public void softHide(int height) {
                help_root.setVisibility(View.GONE);
                recycler_at_list.setVisibility(View.GONE);


                ll_comment.setBackgroundColor(Color.parseColor("#0F0F10"));
                add_comment.setBackground(ll_comment.getContext().getResources().getDrawable(R.drawable.bg_douyiin_comment_edit));
                add_comment.setHintTextColor(Color.parseColor("#aaffffff"));
                add_comment.setTextColor(Color.parseColor("#ffffff"));

                LinearLayout.LayoutParams editTextlayoutParamsold = (LinearLayout.LayoutParams) add_comment.getLayoutParams();
                RelativeLayout.LayoutParams relativeLayoutParamsold = (RelativeLayout.LayoutParams) ll_comment.getLayoutParams();

                editTextlayoutParamsold.height = ViewUtile.dp2px(40, getActivity());
                relativeLayoutParamsold.height = ViewUtile.dp2px(52, getActivity());


                add_comment.setLayoutParams(editTextlayoutParamsold);
                ll_comment.setLayoutParams(relativeLayoutParamsold);


            }
        });

        // Loads the next page of results for the current search key and appends it.
        recycler_at_list.setLoadMoreListener(recycler_at_list.getFootView(getActivity()), () -> {
            atpage++;
            httpAtRequest(add_comment.getText().toString(), atpage, false);
        });
    }

    private void addSubCommon() {
        // Content and ids are read from the segments before atInit clears them.
        sendContent = deleteAtSendText();
        atUserIds = getAtUserIds();

        if (UtileUse.notEmpty(sendContent)) {

            // The reply request carries the target author, the root comment id and the replied
            // comment id; the row taps set the last two to the same comment.
            new TaskAddLectureComment(this, infoDouyin.getContentId(), sendContent, atUserIds, commTargetUser, mainCommentId, commTarget).start();
            commTargetUser = "";
            mainCommentId = "";
            commTarget = "";
            atInit();
            // Detached so that clearing the box is not processed as a user edit.
            add_comment.removeTextChangedListener(textWatchListern);
            add_comment.setText("");
            add_comment.addTextChangedListener(textWatchListern);
            // Restores the default hint, since the row taps replaced it with the reply prefix.
            add_comment.setHint(getResources().getString(R.string.say_some));
        }
    }

    private boolean isCommon = false;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void addoneCommone() {
        sendContent = deleteAtSendText();
        atUserIds = getAtUserIds();

        // Unlike a reply, an empty top-level comment shows a toast.
        if (UtileUse.notEmpty(sendContent)) {

            new TaskAddLectureComment(this, infoDouyin.getContentId(), sendContent, atUserIds).start();
            atInit();
            add_comment.removeTextChangedListener(textWatchListern);
            add_comment.setText("");
            add_comment.addTextChangedListener(textWatchListern);
            tv_no_data.setVisibility(View.GONE);
            // Posts a Note event once the send has started.
            EventBus.getDefault().post(new Note());
        } else {
            ToastUtil.toast(getActivity(), R.string.tv_text_please_enter_the_content);
        }
    }

    public void addOneCommonResult(LectureCommentBean addCommBean) {
    }

    /**
     * Receives the send outcome. True reloads the first page as a refresh, which clears the list;
     * isFirstInto is false by then, so the additional list is not prepended again.
     */
    public void addCommonResult(Boolean addCommBean) {

        if (addCommBean) {
            loading_views.load(true);
            page = 1;
            initNetRequest(true);

        }

    }

    /**
     * 拼接 发送 评论的内容  as  userId
     */
    private String deleteAtSendText() {
        // Plain segments and segments with id 0 are written as text, others as <m
        // userId='id'>string</m>. "hi " plus Tom with id 12 gives "hi <m userId='12'>@Tom </m>",
        // the form the row binder parses.
        StringBuilder stringBuilder = new StringBuilder();
        for (int bu = 0; bu < atStringTest.size(); bu++) {

            DouyinAtTextInfo douyinAtTextInfo = atStringTest.get(bu);

            if (douyinAtTextInfo.isAdd() || douyinAtTextInfo.getUserId() == 0) {
                stringBuilder.append(douyinAtTextInfo.getString());

            } else {
                stringBuilder.append("<m userId='" + douyinAtTextInfo.getUserId() + "'>" + douyinAtTextInfo.getString() + "</m>");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the ids of non-add entries with commas, with no trailing separator.
     */
    private String getAtUserIds() {

        // Segments "a", "@Tom " with id 12 and "@Ann " with id 7 give "12,7".
        StringBuilder builder = new StringBuilder();
        for (int bu = 0; bu < atStringTest.size(); bu++) {
            DouyinAtTextInfo douyinAtTextInfo = atStringTest.get(bu);
            if (!douyinAtTextInfo.isAdd()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(douyinAtTextInfo.getUserId());
            }
        }

        return builder.toString();
    }

    /**
     * Resets mention state after a send; the caller clears the text itself.
     */
    private void atInit() {
        sendContent = "";
        atRequest = false;
        atUserLists.clear();
        if (recycler_at_list.getVisibility() == View.VISIBLE) {
            recycler_at_list.setVisibility(View.GONE);
        }
        atStringTest.clear();
    }

    private void addUserOperion() {

        recycler_at_list.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Each row shows a found user; tapping it turns the "@" segment at lastRecordIndex into a
        // mention.
        CommonAdapter adapter_at = new CommonAdapter<>(atUserLists, R.layout.adapter_at_user, (binding1, i1) -> {
            ((AdapterAtUserBinding) binding1).setData(atUserLists.get(i1));

            binding1.getRoot().setOnClickListener(v -> {

                // lastRecordIndex still points at the "@" segment, because typed search characters
                // were held in saveDonRequestData.
                DouyinAtTextInfo douyinAtTextInfo = atStringTest.get(lastRecordIndex);

                douyinAtTextInfo.setUserId(atUserLists.get(i1).getUserId());
                douyinAtTextInfo.setUserName(atUserLists.get(i1).getUserName() + " ");
                atStringTest.get(lastRecordIndex).setAdd(false);
                douyinAtTextInfo.setString("@" + atUserLists.get(i1).getUserName() + " ");
                atStringTest.get(lastRecordIndex).setStarIndex(atStringTest.get(lastRecordIndex).getStarIndex());
                // End is start plus the length of "@name ": start 4 with name "Tom" gives 4 + 5 =
                // 9.
                atStringTest.get(lastRecordIndex).setEndIndex(atStringTest.get(lastRecordIndex).getStarIndex() + ("@" + atUserLists.get(i1).getUserName() + " ").length());


                add_comment.removeTextChangedListener(textWatchListern);
                // Rewrites the box from the segments, which drops the typed search key: "hi @to"
                // with pending "t", "o" becomes "hi @Tom ".
                add_comment.setText(deleteAtText());
                add_comment.addTextChangedListener(textWatchListern);
                atUserLists.clear();
                saveDonRequestData.clear();
                atRequest = false;
                atAdapter.notifyDataSetChanged();
                recycler_at_list.setVisibility(View.GONE);
                // Puts the caret after the inserted mention.
                add_comment.setSelection(add_comment.getText().toString().length());
            });
        });

        recycler_at_list.setAdapter(adapter_at);

        atAdapter = recycler_at_list.getAdapter();
        // One instance is kept so the same object can be removed and added again around
        // programmatic edits.
        textWatchListern = new TextWatchListern();
        add_comment.addTextChangedListener(textWatchListern);
    }

    // 标记是否是点击事件
    boolean mClickHandled = false;

    /**
     * Keeps atStringTest in step with the edit box by comparing the new text with the joined
     * segments. A longer text counts as an append of the extra suffix; a text no longer than the
     * segments counts as removal of the last segment.
     */
    class TextWatchListern extends TextWatcherExteral {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Caret position before the change, read by seleIndex(List).
            currentLightPosition = add_comment.getSelectionEnd();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // The range just inserted by this change.
            lastChangeString = s.toString().substring(start, start + count);

            String atDeleteText = deleteAtText();

            // During a search, each change restarts it from page 1 with the results cleared.
            if (atRequest) {
                atpage = 1;
                httpAtRequest(s, atpage, true);
            }

            // New segment for a single inserted character. Its add flag is set near the end unless
            // the text ends with "@"; the same object is already in a list, so that later update
            // applies there.
            DouyinAtTextInfo douyinAtTextInfo = new DouyinAtTextInfo();
            if (!atRequest) {
                if (atDeleteText.length() < s.toString().length()) {

                    String newAddString = s.toString().substring(Math.min(atDeleteText.length(), s.length()));
                    // Multi-character inserts such as pastes: a run containing an emoji becomes
                    // one segment, and other text becomes one segment per character, all plain.
                    if (newAddString.length() > 1) {

                        if (EmojiUtils.isContainEmoji(newAddString)) {
                            DouyinAtTextInfo douyinAtTextInfoAdd = new DouyinAtTextInfo();
                            douyinAtTextInfoAdd.setAdd(true);
                            douyinAtTextInfoAdd.setString("" + newAddString);
                            atStringTest.add(douyinAtTextInfoAdd);
                        } else {
                            char[] chars = newAddString.toCharArray();
                            for (int strNum = 0; strNum < chars.length; strNum++) {
                                DouyinAtTextInfo douyinAtTextInfoAdd = new DouyinAtTextInfo();
                                douyinAtTextInfoAdd.setAdd(true);
                                douyinAtTextInfoAdd.setString("" + chars[strNum]);
                                atStringTest.add(douyinAtTextInfoAdd);
                            }
                        }

                    } else {
                        douyinAtTextInfo.setString(newAddString);
                        atStringTest.add(douyinAtTextInfo);
                    }
                } else {
                    // Any deletion removes the last segment, whatever position was deleted;
                    // removing an "@" segment also ends the search and hides the list.
                    if (atDeleteText.length() > 0 && atDeleteText.length() >= s.toString().length()) {

                        String s1 = atStringTest.get(atStringTest.size() - 1).getString();
                        if ("@".equals(s1)) {
                            atUserLists.clear();

                            recycler_at_list.getAdapter().notifyDataSetChanged();
                            recycler_at_list.setVisibility(View.GONE);
                            atRequest = false;
                        }
                        atStringTest.remove(atStringTest.size() - 1);
                    }
                }

            } else if (atDeleteText.length() > s.toString().length()) {

                // During a search, a text shorter than the segments means the "@" itself went.
                // Typing "@" and then backspace leaves "" against the segment "@"; the previous
                // text ended with "@", so the search ends and the segment is removed.
                String lastCharAt = String.valueOf(lastRecordString.charAt(lastRecordString.length() - 1));
                if ("@".equals(lastCharAt)) {
                    atRequest = false;
                    atUserLists.clear();
                    atAdapter.notifyDataSetChanged();
                    recycler_at_list.setVisibility(View.GONE);
                }
                atStringTest.remove(atStringTest.size() - 1);

            } else {
                // Otherwise during a search, all text after the segments is split again into the
                // pending list: "hi @to" with segments "hi @" gives "t", "o".
                String newAddString = s.toString().substring(Math.min(atDeleteText.length(), s.length()));

                saveDonRequestData.clear();
                if (newAddString.length() > 1) {
                    if (EmojiUtils.isContainEmoji(newAddString)) {
                        DouyinAtTextInfo douyinAtTextInfoAdd = new DouyinAtTextInfo();
                        douyinAtTextInfoAdd.setAdd(true);
                        douyinAtTextInfoAdd.setString("" + newAddString);
                        saveDonRequestData.add(douyinAtTextInfoAdd);
                    } else {
                        char[] chars = newAddString.toCharArray();
                        for (int strNum = 0; strNum < chars.length; strNum++) {
                            DouyinAtTextInfo douyinAtTextInfoAdd = new DouyinAtTextInfo();
                            douyinAtTextInfoAdd.setAdd(true);
                            douyinAtTextInfoAdd.setString("" + chars[strNum]);
                            saveDonRequestData.add(douyinAtTextInfoAdd);
                        }
                    }

                } else {
                    douyinAtTextInfo.setString(newAddString);
                    saveDonRequestData.add(douyinAtTextInfo);
                }

            }

            // A trailing "@" starts a search. When the text grew, the last segment is set to
            // exactly "@", so that segment is the slot a picked user fills.
            if (s.toString().endsWith("@")) {
                recycler_at_list.setVisibility(View.VISIBLE);
                atRequest = true;
                if (atDeleteText.length() < s.toString().length()) {
                    atStringTest.get(atStringTest.size() - 1).setString("@");
                }
                atpage = 1;

                httpAtRequest(s, atpage, true);
            } else {
                douyinAtTextInfo.setAdd(true);

            }

            lastRecordString = s.toString();
            // Outside a search this is the newest segment; during a search it stays on the "@"
            // segment.
            lastRecordIndex = atStringTest.size() - 1;


        }
    }

    /**
     * Removes the segment at index and shifts later ones, keeping each one's length while its
     * start moves to one past the previous end; -1 returns without change.
     */
    public void removeCurrent(int index, List<DouyinAtTextInfo> douyinAtTextInfoData) {
        if (index == -1) {
            return;
        } else {
            if (index < douyinAtTextInfoData.size() - 1) {

                // Length of the next segment, kept while its start is moved.
                int str = douyinAtTextInfoData.get(index + 1).getEndIndex() - douyinAtTextInfoData.get(index + 1).getStarIndex();
                if (index - 1 >= 0) {
                    douyinAtTextInfoData.get(index + 1).setStarIndex(douyinAtTextInfoData.get(index - 1).getEndIndex() + 1);
                    douyinAtTextInfoData.get(index + 1).setEndIndex(str + douyinAtTextInfoData.get(index + 1).getStarIndex());
                } else {
                    douyinAtTextInfoData.get(index + 1).setStarIndex(0);
                    douyinAtTextInfoData.get(index + 1).setEndIndex(str + douyinAtTextInfoData.get(index + 1).getStarIndex());
                }

                for (int atSort = index + 1; atSort < douyinAtTextInfoData.size() - 1; atSort++) {
                    if (index == 1) {
                        douyinAtTextInfoData.get(atSort + 1).setEndIndex(douyinAtTextInfoData.get(atSort + 1).getEndIndex() - douyinAtTextInfoData.get(atSort + 1).getStarIndex() + 0);
                        douyinAtTextInfoData.get(atSort).setStarIndex(0);

                    } else {
                        int allength = douyinAtTextInfoData.get(atSort + 1).getEndIndex() - douyinAtTextInfoData.get(atSort + 1).getStarIndex();
                        douyinAtTextInfoData.get(atSort + 1).setStarIndex(douyinAtTextInfoData.get(atSort).getEndIndex() + 1);
                        douyinAtTextInfoData.get(atSort + 1).setEndIndex(allength + douyinAtTextInfoData.get(atSort + 1).getStarIndex());
                    }
                }

            }

        }
        // Removal happens after the following indices have been rewritten.
        douyinAtTextInfoData.remove(index);


    }

    /**
     * Appends when index equals the size or the list is empty. Otherwise it moves the segment at
     * index to one past the new segment's end, chains later ones after it, then inserts. With 0-3
     * and 4-6, inserting X ending at 5 at index 1 turns the old second into 6-8 and places X
     * between them.
     */
    public void addurrent(int index, DouyinAtTextInfo douyinAtTextInfo, List<DouyinAtTextInfo> douyinAtTextInfoData) {

        if (index == douyinAtTextInfoData.size() || douyinAtTextInfoData.size() == 0) {
            douyinAtTextInfoData.add(douyinAtTextInfo);
        } else {
            int str = douyinAtTextInfoData.get(index).getEndIndex() - douyinAtTextInfoData.get(index).getStarIndex();

            douyinAtTextInfoData.get(index).setStarIndex(douyinAtTextInfo.getEndIndex() + 1);
            douyinAtTextInfoData.get(index).setEndIndex(str + douyinAtTextInfoData.get(index).getStarIndex());
            for (int rep = index + 1; rep < douyinAtTextInfoData.size(); rep++) {
                int strL = douyinAtTextInfoData.get(rep).getEndIndex() - douyinAtTextInfoData.get(rep).getStarIndex();
                douyinAtTextInfoData.get(rep).setStarIndex(douyinAtTextInfoData.get(rep - 1).getEndIndex() + 1);
                douyinAtTextInfoData.get(rep).setEndIndex(strL + douyinAtTextInfoData.get(rep).getStarIndex());
            }

            douyinAtTextInfoData.add(index, douyinAtTextInfo);

        }

    }

    private int currentLightPosition = 0;

    /**
     * Returns the first segment whose inclusive range holds the caret saved before the change, or
     * -1. With 0-3 and 4-8, caret 3 gives 0, caret 6 gives 1 and caret 12 gives -1; a bound shared
     * by two segments goes to the first.
     */
    public int seleIndex(List<DouyinAtTextInfo> douyinAtTextInfoData) {
        for (int atSort = 0; atSort < douyinAtTextInfoData.size(); atSort++) {
            if (douyinAtTextInfoData.get(atSort).getEndIndex() == currentLightPosition
                    ||
                    (currentLightPosition <= douyinAtTextInfoData.get(atSort).getEndIndex() && currentLightPosition >= douyinAtTextInfoData.get(atSort).getStarIndex())
            ) {
                return atSort;
            }
        }
        return -1;
    }

    private int lastLightPosition = 0;

    /**
     * Same inclusive range test over atStringTest, for a given position instead of the saved
     * caret.
     */
    public int seleIndex(int index) {

        for (int atSort = 0; atSort < atStringTest.size(); atSort++) {
            if (atStringTest.get(atSort).getEndIndex() == index
                    ||
                    (index <= atStringTest.get(atSort).getEndIndex() && index >= atStringTest.get(atSort).getStarIndex())
            ) {
                return atSort;
            }

        }
        return -1;
    }

    private boolean isAtRequest = false;

    private void httpAtRequest(CharSequence s, int atpage, boolean clearOld) {
        String atText = deleteAtText();
        String substring = s.toString().substring(Math.min(atText.length(), s.length()));


        // A new search empties the list at once and turns off load-more until results arrive.
        if (clearOld) {
            atUserLists.clear();
            atAdapter.notifyDataSetChanged();
            recycler_at_list.canShowLoadMore = false;
        }

        String searchKey = substring.replaceAll("@", "");
        HttpDouYinRetrofitOperation httpDouyinRetrofitOperation = new HttpDouYinRetrofitOperation();
        httpDouyinRetrofitOperation.getAtList(10, atpage, searchKey, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Cleared again on arrival, so a new search shows only this response's users.
                if (clearOld)
                    atUserLists.clear();
                try {
                    if (response != null && response.body() != null) {
                        JSonDecode decode = new JSonDecode(response.body().string());

                        if (decode.isSuccess()) {
                            List<DouYinAtUserList> rankBeans = (List<DouYinAtUserList>) TextUtil.GsonFormatToList(new TypeToken<ArrayList<DouYinAtUserList>>() {
                            }, decode.getData());
                            // Passes the page, the refresh flag and the page number to the
                            // recycler for its load-more state.
                            recycler_at_list.initRecyclerView(clearOld, rankBeans, atpage);
                            if (rankBeans != null && rankBeans.size() > 0) {
                                atUserLists.addAll(rankBeans);
                                atAdapter.notifyDataSetChanged();
                            } else {
                                // If nobody was found and nothing is shown, the search ends and
                                // the typed characters become plain text.
                                if (atUserLists != null && atUserLists.size() <= 0) {
                                    atRequest = false;
                                    recycler_at_list.setVisibility(View.GONE);
                                    AtNoResultAndAddData();
                                }

                            }


                        }
                    } else {
                        // A missing body ends the search but, unlike the other failure paths,
                        // leaves the pending characters out of the segments.
                        atRequest = false;
                        isAtRequest = false;
                        recycler_at_list.setVisibility(View.GONE);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // A read or parse failure is treated like an empty result.
                    if (atUserLists != null && atUserLists.size() <= 0) {
                        atRequest = false;
                        recycler_at_list.setVisibility(View.GONE);
                        AtNoResultAndAddData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is treated like an empty result.
                if (atUserLists != null && atUserLists.size() <= 0) {
                    atRequest = false;
                    recycler_at_list.setVisibility(View.GONE);
                    AtNoResultAndAddData();
                }
            }
        });

    }

    private void AtNoResultAndAddData() {
        // Guards against a stale or unset index.
        if (atStringTest.size() > lastRecordIndex && lastRecordIndex != -1) {
            atStringTest.get(lastRecordIndex).setAdd(true);

        }

        atStringTest.addAll(saveDonRequestData);
        saveDonRequestData.clear();
    }

    /**
     * The watcher compares the length of these joined strings with the edit box text to tell an
     * append from a deletion, and httpAtRequest takes the text past it as the search key.
     */
    private String deleteAtText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < atStringTest.size(); i++) {
            builder.append(atStringTest.get(i).getString());
        }
        return builder.toString();
    }

    /**
     * Handles a page of top-level comments; a refresh clears the list first.
     */
    public void onListBack(LectureCommentResponseBean commentParentBean, boolean isRefresh) {
        loading_views.stop();
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // Checked before the null return, so a cleared list after a failed refresh still shows the
        // empty label.
        if (list.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        if (commentParentBean == null) {
            return;
        }


        // Page size 10 is passed for the recycler's load-more handling.
        recyc_view.initRecyclerView(isRefresh, commentParentBean.getDataObject().getList(), 10);

        // The additional list is prepended only on the first non-null response; isFirstInto then
        // stays false for later refreshes.
        if (isFirstInto) {

            list.addAll(commentParentBean.getDataObject().getAdditionalList());

            isFirstInto = false;
        }

        list.addAll(commentParentBean.getDataObject().getList());
        adapter.notifyDataSetChanged();

        if (list.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the current page with 10 items, the replyCommId argument and the refresh flag.
     */
    public void initNetRequest(boolean isRefresh) {
        new TaskGetLectureComment(this, infoDouyin.getContentId(), page, 10, replyCommId, isRefresh).start();
    }

    /**
     * Handles a page of replies for the row at index.
     */
    public void onsubListBack(LectureCommentResponseBean data, boolean isRefresh, int index) {
        loading_views.stop();
        if (data == null) {
            return;
        }
        List<LectureCommentBean> sublist = data.getDataObject().getList();
        if (sublist != null) {

            // Works through dataBinding, the row bound last, to reveal the replies list and hide
            // the more-replies button.
            if (dataBinding.subCommonRecycler.getVisibility() == View.GONE) {
                dataBinding.subCommonRecycler.setVisibility(View.VISIBLE);
            }
            if (dataBinding.subCommentNum.getVisibility() == View.VISIBLE) {
                dataBinding.subCommentNum.setVisibility(View.GONE);
            }
            // Adds the page to the row's replies (setSublist appends). The row stays open only
            // while more exist on the server than are loaded.
            list.get(index).setSublist(sublist);
            if (list.get(index).getSubCommentNum() > list.get(index).getSublist().size()) {
                list.get(index).setOpen(true);
            } else {
                list.get(index).setOpen(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posts only if a non-empty comment was sent while the sheet was open; the message carries
        // this class's name.
        if (isCommon) {
            EventBus.getDefault().post(new MessageSend(getClass().getName()));

        }
    }

    /**
     * Counts of 10000 or more are shown in whole units of 10000 followed by "w+": 12345 gives
     * "1w+", while 9999 stays "9999".
     */
    public String deleNum(int num) {
        return (num >= 10000) ? (num / 10000 + "w+") : num + "";
    }
}
