/*
 * Shows one question with its answers and lets the user answer, reply to answers, delete, pick a
 * best answer, share, and change the question's category. initView reads the question, or only its
 * id, from the Intent and calls loadQaDetail. onQuersionBack takes the loaded question, fills the
 * header through initData and initHead, then requests the first answer page, which onListBack
 * merges into listData at 20 per page. Deleting the question, deleting an answer and sending a
 * reply all report to responseCallback, told apart by service codes 1, 2 and 3. Reply images are
 * uploaded first, and the reply is sent only after every upload has succeeded.
 */
package com.midebex.cjdg.qa;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.IRightBtnListener;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.info.QueDataSubmit;
import com.midebex.cjdg.info.QuestionReplayInfo;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.MultiTitleDialog;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.QaTypeDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivityAnserList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IResponseCallback,
        InterfaceRplay {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    private AdapterAnserList mAdapter;
    /**
     * Wrapping adapter that list_view.getAdapter() returns once mAdapter is set; every data change
     * is notified on this one rather than on mAdapter.
     */
    WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.q_content)
    TextView q_content;
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;
    /**
     * Shown once the header is built, hidden while the keyboard is up, and opens ActivityAddAnser
     * through onClick.
     */
    @ViewInject(click = "onClick", id = R.id.fab_bt)
    RelativeLayout fab_bt;
    /**
     * Header row of the answer list, holding the question text, tags, media and product card; kept
     * hidden until onListBack first runs.
     */
    View headView;
    @ViewInject(id = R.id.num_anser)
    TextView num_anser;
    @ViewInject(id = R.id.create_time)
    TextView create_time;
    @ViewInject(id = R.id.gold_set)
    TextView gold_set;
    @ViewInject(id = R.id.q_tags)
    TextView q_tags;

    @ViewInject(id = R.id.gold_icon)
    TextView gold_icon;

    @ViewInject(id = R.id.qa_img_list_view)
    RecyclerView qa_img_list_view;
    @ViewInject(id = R.id.qa_answer_edit)
    EditText qa_answer_edit;
    @ViewInject(id = R.id.send)
    TextView send;

    @ViewInject(id = R.id.btn_add_img)
    TextView btn_add_img;

    @ViewInject(id = R.id.edit_lay)
    RelativeLayout edit_lay;

    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;

    @ViewInject(id = R.id.gridview)
    GridLayout gridview;

    @ViewInject(id = R.id.sigle_img_linear)
    RelativeLayout sigle_img_linear;

    @ViewInject(id = R.id.single_img)
    ImageView single_img;

    @ViewInject(id = R.id.video)
    JZVideoPlayerStandard video;

    @ViewInject(id = R.id.invited_to_answer)
    RelativeLayout invited_to_answer;

    @ViewInject(id = R.id.invited_to_answer_text)
    TextView invited_to_answer_text;

    @ViewInject(id = R.id.classification_of_mobile)
    RelativeLayout classification_of_mobile;

    @ViewInject(id = R.id.classification_of_mobile_text)
    TextView classification_of_mobile_text;

    @ViewInject(id = R.id.host_lay)
    RelativeLayout host_lay;

    @ViewInject(id = R.id.host_line)
    View host_line;

    @ViewInject(id = R.id.anser_tv)
    TextView anser_tv;

    @ViewInject(id = R.id.anser_icon_tv)
    TextView anser_icon_tv;

    /**
     * Local paths of images picked for the inline reply; onClick refuses more once it holds 3,
     * which is maxNum.
     */
    private AdapterAnswerImgAdd answerImgAdd;
    private List<String> img_list = new ArrayList<>();
    /**
     * Comma-joined uploaded image URLs for the reply in progress; reset to empty by initUpData.
     */
    private String img_url;
    /**
     * Text of the last submitted reply, kept so onAddAnswerBack can put it in the refresh event.
     */
    private String content;
    /**
     * Id of the answer being deleted, stored by deletAnswer and matched in responseCallback under
     * service code 2.
     */
    private String answerId;
    /**
     * Id used for detail reloads, taken in initView from the InfoQustion extra or else from the
     * questionId extra.
     */
    private String questionId;
    private int index;
    /**
     * Intent extra "type", defaulting to 0; the value 1 adds menu_qa_main to the options menu.
     */
    int type;
    @ViewInject(id = R.id.product_content)
    RelativeLayout product_content;
    @ViewInject(id = R.id.product_icon)
    ImageView product_icon;
    @ViewInject(id = R.id.product_code)
    TextView product_code;
    @ViewInject(id = R.id.product_name)
    TextView product_name;

    private QaTypeDialog qaTypeDialog;
    private ShareDialog shareDialog;

    /**
     * Set only by the reply callback and cleared by most other actions; onResume opens the
     * keyboard only when isShowSoftInput allows it.
     */
    public boolean showSoftInput;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_qa_answer);
    }

    @Override
    public void initView() {
        // getSerializableExtra can return null, so qInfo may be null from here on even though the
        // field starts as an empty object.
        qInfo = (InfoQustion) getIntent().getSerializableExtra("InfoQustion");
        type = getIntent().getIntExtra("type", 0);
        String qId = getIntent().getStringExtra("questionId");

        // Runs before any load starts, because the load results use mAdapter, headView and the
        // list set up there.
        initViewto();
        if (qInfo != null) {
            setBusinessId(qInfo.getQId());
            loading_views.load(false);
            questionId = qInfo.getQId();
            loadQaDetail(qInfo.getQId());
        } else if (!TextUtils.isEmpty(qId)) {
            loading_views.load(false);
            questionId = qId;
            loadQaDetail(qId);
        }
        // A click listener makes edit_lay clickable, so taps on the input bar are consumed there
        // and do not reach the views beneath it.
        edit_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // setTextSize(float) is in sp, so English text uses 11sp and other languages 15sp for the
        // two action labels.
        if (CommonUtils.isEnglish(this)) {
            invited_to_answer_text.setTextSize(11);
            classification_of_mobile_text.setTextSize(11);
        } else {
            invited_to_answer_text.setTextSize(15);
            classification_of_mobile_text.setTextSize(15);
        }

        // Alternate button text, background and margins when UtileUse.isDeppon() is true; the cast
        // assumes fab_bt's parent is a LinearLayout.
        if (UtileUse.isDeppon()) {
            anser_tv.setText("我要回答");
            fab_bt.setBackgroundResource(R.drawable.btn_add_answer_deppon);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fab_bt.getLayoutParams();
            layoutParams.setMargins(UtileUse.dip2px(10), UtileUse.dip2px(20), UtileUse.dip2px(10),
                    UtileUse.dip2px(25));
            anser_icon_tv.setVisibility(View.GONE);
        }

    }

    /**
     * 1-based answer page; onRefresh resets it to 1 and the footer load-more increments it.
     */
    int page = 1;
    /**
     * LinkedList so choseBest can move the chosen answer to the front with addFirst.
     */
    LinkedList<InfoAnswer> listData = new LinkedList<InfoAnswer>();

    InfoQustion qInfo = new InfoQustion();

    private void loadQaDetail(String questionId) {
        TaskGetBbsQuestionInfo task = new TaskGetBbsQuestionInfo(this, questionId);
        task.execute();
    }

    private void loadAnswerList() {
        // Requests page `page` with 20 items; the final flag is true here and false in the footer
        // load-more call.
        TaskGetAnswerByQuestionId task = new TaskGetAnswerByQuestionId(questionId, "" + page, "20", this, true);
        task.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // qInfo is null when the Intent had no InfoQustion extra; the menu then stays empty.
        if (qInfo == null) {
            return true;
        }

        // Only the question's owner gets Delete, plus Share when a share URL exists. Delete sits
        // in the action bar if there is room, but moves to the overflow when Share is also added.
        // initHead and onQuersionBack call invalidateOptionsMenu, so this runs again once the real
        // owner id is known.
        if (UserManager.getUser().getSysUserId() != null
                && UserManager.getUser().getSysUserId().equals(qInfo.getSysUserId())) {

            MenuItem item = menu.add(1, R.id.action_delete, 1,
                    getContent(R.string.remove_the_post)).setIcon(R.drawable.icon_delete1);
            boolean isShow = false;
            if (qInfo != null && UtileUse.notEmpty(qInfo.getShartUrl())) {
                menu.add(2, 2, 2, getContent(R.string.share)).setIcon(R.drawable.share_icon_fab);
                isShow = true;
            }
            if (!isShow) {
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            } else {
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
            }

        }
        if (type == 1) {
            getMenuInflater().inflate(R.menu.menu_qa_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        if (menu.getItemId() == R.id.action_delete) {
            deleteQa();
        } else if (menu.getItemId() == 2) {
            // The dialog is built and filled once, on the first tap, using the toolbar title, the
            // question text, the logo URL and the share URL. Later taps reuse it with the content
            // captured that first time.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this);
                String title = toolbar != null ? toolbar.getTitle().toString() : "";
                shareDialog.shareDataConfig(title, qInfo.getContext_text(),
                        getResources().getString(R.string.logo_url), qInfo.getShartUrl());
                shareDialog.setSize(4);
                shareDialog.setCanShareForum(false);
                shareDialog.show();
            } else {
                shareDialog.show();
            }
        } else if (menu.getItemId() == R.id.menu_qa_main) {
            startActivity(new Intent(this, ActivityQaList.class));
        }

        return super.onOptionsItemSelected(menu);
    }

    /**
     * Confirms the removal of the whole question, using the delete-question prompt with delete and
     * cancel labels.
     */
    private void deleteQa() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getContent(R.string.title_text_want_to_delete_question),
                true, getContent(R.string.tv_text_delete), getContent(R.string.cancel), new DialogClickImp() {

                    @Override
                    public void onBtClick(int id) {
                        // Only BT_CLICK of the dialog starts deletion.
                        if (ConfirmDialog.BT_CLICK == id) {
                            deleteQuestion();
                        }
                    }
                });
    }

    /**
     * Each setTitle replaces the one before, so the last matching rule wins. A name plus the owner
     * and ask suffixes comes first, then the my-question title if the current user asked it, then
     * a fixed title when isDeppon() is true.
     */
    public void initData() {
        String userName = ViewUtile.getUserName(qInfo.getShowName())
                + getResources().getString(R.string.tv_text_owner);
        setTitle(userName + getResources().getString(R.string.myAsk));

        if (!TextUtils.isEmpty(qInfo.getSysUserId())
                && qInfo.getSysUserId().equals(UserManager.getUser().getSysUserId())) {
            setTitle(R.string.tv_text_my_question);
        }

        if (UtileUse.isDeppon()) {
            setTitle("问答详情");
        }
        initHead();
    }

    private void initViewto() {
        send.setOnClickListener(this);
        btn_add_img.setOnClickListener(this);

        answerImgAdd = new AdapterAnswerImgAdd(img_list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qa_img_list_view.setLayoutManager(manager);
        qa_img_list_view.setAdapter(answerImgAdd);
        qa_img_list_view.addItemDecoration(new SpaceItemDecoration(10));
        // position indexes img_list directly, so removal keeps the remaining picks in order.
        answerImgAdd.setiImgDeleteCallback(new AdapterAnswerImgAdd.IImgDeleteCallback() {
            @Override
            public void onImgDeleteListener(int position) {
                img_list.remove(position);
                answerImgAdd.notifyDataSetChanged();
            }
        });

        // While the keyboard is up, the reply bar replaces the floating button. On hide, the
        // button returns only if a question has loaded (isInfoFind), so a failed or pending load
        // keeps it hidden.
        ViewUtile.controlKeyboardLayout(main_content, new IKeyboardStateChangedListener() {

            @Override
            public void onKeyboardShow() {
                edit_lay.setVisibility(View.VISIBLE);
                fab_bt.setVisibility(View.GONE);
                qa_answer_edit.requestFocus();
            }

            @Override
            public void onKeyboardHide() {
                edit_lay.setVisibility(View.GONE);
                if (isInfoFind) {
                    fab_bt.setVisibility(View.VISIBLE);
                }
            }
        });

        qa_answer_edit.requestFocus();
        View main = LayoutInflater.from(mcontext).inflate(R.layout.activity_answer_qa_list, null);
        frame_layout.addView(main);
        FinalActivity.initInjectedView(this, main);
        swip_view.setOnRefreshListener(this);

        list_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets qInfo as it is now, which may be the Intent copy or null;
        // onQuersionBack and choseBest hand it the current object later through setqInfo.
        mAdapter = new AdapterAnserList(listData, this, qInfo, Width);
        mAdapter.setInterfaceRplay(this);

        // Item clicks ask to delete the answer at that position in listData, through the generic
        // confirmation dialog.
        mAdapter.setiOnItemclicklistener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                deleteAnswer(listData.get(position).getAnswerId());
            }
        });
        // Sets the reply target for the next send. parentId is always commentId, and answerId is
        // replayId when present, otherwise commentId. For example, replying to answer A1 gives
        // parent A1 and answerId A1, while replying to reply R5 under A1 gives parent A1, replay
        // R5 and answerId R5.
        mAdapter.setiQueReplyCallback(new AdapterAnserList.IQueReplyCallback() {
            @Override
            public void onReplyListener(String commentId, String replayId) {
                dataSubmit = new QueDataSubmit();
                dataSubmit.setParentId(commentId);
                dataSubmit.setReplayId(replayId);
                if (TextUtils.isEmpty(replayId)) {
                    dataSubmit.setAnswerId(commentId);
                } else {
                    dataSubmit.setAnswerId(replayId);
                }
                showSoftInput = true;
                CommonUtils.openKeybord(qa_answer_edit);
            }
        });

        list_view.setAdapter(mAdapter);
        adapter = list_view.getAdapter();
        // Load-more fetches the next page of 20 with the flag false, using qInfo's id rather than
        // questionId.
        list_view.setLoadMoreListener(list_view.getFootView(mcontext), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                TaskGetAnswerByQuestionId task = new TaskGetAnswerByQuestionId(qInfo.getQId(), page + "", "20",
                        ActivityAnserList.this, false);
                task.execute();
            }
        });

        // Hidden until onListBack shows it, so an unfilled header never appears above the list.
        headView = LayoutInflater.from(this).inflate(R.layout.head_anser_list, null);
        headView.setVisibility(View.GONE);
        list_view.addHeaderView(headView);
        FinalActivity.initInjectedView(this, headView);
        fab_bt.setOnClickListener(this);
    }

    /**
     * Fills the header from qInfo, covering text, time, answer count, reward, tags, video or
     * images, the action buttons and the linked product, then refreshes the menu and shows the
     * answer button.
     */
    @SuppressWarnings("deprecation")
    void initHead() {

        // The span covers characters [0, index), the prefix only. With a 2-character prefix,
        // characters 0 and 1 get the qa_ask_text style and the question text stays plain.
        final int index = getContent(R.string.tv_title_text_ask).length();
        SpannableString msp = new SpannableString(getContent(R.string.tv_title_text_ask) + qInfo.getContext_text());
        msp.setSpan(new TextAppearanceSpan(this, R.style.qa_ask_text), 0, index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        q_content.setText(msp);

        create_time.setText(UtileUse.getFromNow(qInfo.getCreateTime()));

        num_anser.setText(qInfo.getCount() + " " + getContent(R.string.tv_text_people_answered));
        if (UtileUse.isDeppon()) {
            num_anser.setTextColor(getResources().getColor(R.color.c_dp_tab_select));
            num_anser.setText(qInfo.getCount() + " " + getContent(R.string.tv_text_people_answered_deppon));
        }

        // A positive reward shows the amount and the coin icon; otherwise the text reads "none"
        // and the icon keeps its layout visibility.
        if (qInfo.getGoldSet() > 0) {
            gold_set.setVisibility(View.VISIBLE);
            gold_set.setText(qInfo.getGoldSet() + "");
            gold_icon.setVisibility(View.VISIBLE);

        } else {
            gold_set.setText(getContent(R.string.tv_text_none));
        }
        // Joins tag names as "#X  #Y", with two spaces between them; a null or empty tag list
        // leaves the label empty.
        String tags = "";
        if (qInfo.getBbsTagTypes() != null) {
            for (int i = 0; i < qInfo.getBbsTagTypes().size(); i++) {
                if (tags.length() == 0) {
                    tags = "#" + qInfo.getBbsTagTypes().get(i).getTypeName();
                } else {
                    tags = tags + "  " + "#" + qInfo.getBbsTagTypes().get(i).getTypeName();
                }
            }
        }
        q_tags.setText(tags);

        // The nine image slots must exist inside headView, since they are looked up there by the
        // ids in ImagaId.
        for (int i = 0; i < 9; i++) {
            imgview[i] = (ImageView) headView.findViewById(ImagaId[i]);
        }
        // Attachment type "1" with at least one entry plays a video. Its URL is VIDEO_PATH plus
        // getVodepPath, and its thumbnail comes from the first img_list entry. The height is Width
        // * 9 / 16 in integer math, so 1080 gives 607.
        if (!TextUtils.isEmpty(qInfo.getAttachmentType()) && "1".equals(qInfo.getAttachmentType())
                && qInfo.getImg_list() != null && qInfo.getImg_list().length > 0) {
            String[] img_list = qInfo.getImg_list();
            video.setVisibility(View.VISIBLE);
            video.setUp(MyConst.VIDEO_PATH + qInfo.getVodepPath(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            initCountlyVideoListern(video, MyConst.VIDEO_PATH + qInfo.getVodepPath());
            BitmapManager.loadListPic(this,
                    FileManager.getPublicURL("http://video.cdn.example/" + img_list[0],
                            FileManager.Type.img_video_offset0),
                    video.thumbImageView);
            gridview.setVisibility(View.GONE);
            video.getLayoutParams().height = Width * 9 / 16;
            sigle_img_linear.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(qInfo.getAttachmentType()) && "0".equals(qInfo.getAttachmentType())
                && qInfo.getImg_list() != null && qInfo.getImg_list().length > 0) {
            ViewUtile.showQImageList(mcontext, qInfo.getImg_list(), gridview, imgview, single_img, sigle_img_linear,
                    Width, new GridOnclick() {

                        @Override
                        public void onclick(int index) {
                            TurnUtile.showPhotoList(mcontext, index, qInfo.getImg_list());
                        }
                    }, 2, 15, 15, true);
        }

        // Each of the two action buttons takes half the screen width.
        invited_to_answer.getLayoutParams().width = CommonUtils.getWidthPixels(this) / 2;
        classification_of_mobile.getLayoutParams().width = CommonUtils.getWidthPixels(this) / 2;
        // setCompoundDrawables draws using the drawable's bounds, so the fixed 50x51 px bounds
        // must be set first or no icon appears.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_please_answer);
        drawable.setBounds(0, 0, 50, 51);
        invited_to_answer_text.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable_mobile_type = getResources().getDrawable(R.drawable.bg_answer_type);
        drawable_mobile_type.setBounds(0, 0, 50, 51);
        classification_of_mobile_text.setCompoundDrawables(drawable_mobile_type, null, null, null);
        invited_to_answer.setOnClickListener(this);
        classification_of_mobile.setOnClickListener(this);
        // Only with homeType "1" is the category row shown and the type list loaded; otherwise
        // qaTypeDialog stays null and showQaDialog does nothing.
        String homeType = getIntent().getStringExtra("homeType");
        if (!TextUtil.isEmpty(homeType) && "1".equals(homeType)) {
            host_lay.setVisibility(View.VISIBLE);

            loadTypeList();
        }
        // The product card appears when a goods name exists. The code line is shortened by
        // checkTextLength, and only the first image of a comma-separated list is loaded. Tapping
        // the card opens the product by fabId.
        final QaProductBean productBean = qInfo.getFabGoods();
        if (productBean != null && !TextUtils.isEmpty(productBean.getGoodsName())) {
            product_content.setVisibility(View.VISIBLE);
            product_code.setText(checkTextLength(getContent(R.string.item_num) + ": " + productBean.getGoodsCode()));
            product_name.setText(productBean.getGoodsName());
            if (!TextUtils.isEmpty(productBean.getGoodsImg())) {
                if (productBean.getGoodsImg().contains(",")) {
                    String[] imgs = productBean.getGoodsImg().split(",");
                    if (imgs.length > 0) {
                        BitmapManager.loadPic(this, imgs[0], product_icon);
                    }
                } else {
                    BitmapManager.loadPic(this, productBean.getGoodsImg(), product_icon);
                }
            }
            product_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityAnserList.this, ActivityProductDetail.class);
                    intent.putExtra("fabId", productBean.getFabId());
                    startActivity(intent);
                }
            });
        } else if (productBean != null && !TextUtils.isEmpty(productBean.getGoodsId()) && !TextUtils.isEmpty(productBean.getGoodsName())) {
        } else {
            product_content.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();
        fab_bt.setVisibility(View.VISIBLE);

    }

    /**
     * Keeps the first 25 characters and adds "...", so a 30-character string becomes 28
     * characters; 25 or fewer pass unchanged.
     */
    private String checkTextLength(String text) {
        if (text.length() > 25) {
            return text.substring(0, 25) + "...";
        }

        return text;
    }

    /**
     * Ids of the nine header image slots, matched to imgview by index.
     */
    private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
            R.id.img_7, R.id.img_8 };
    ImageView[] imgview = new ImageView[9];

    @Override
    public void onClick(View v) {
        // The fab clears showSoftInput, so returning from ActivityAddAnser closes the keyboard in
        // onResume instead of reopening it.
        if (v.getId() == R.id.fab_bt) {
            if (qInfo != null) {
                showSoftInput = false;
                Intent intent = new Intent(mcontext, ActivityAddAnser.class);
                intent.putExtra("qId", qInfo.getQId());
                startActivity(intent);
            }
        } else if (v == invited_to_answer) {
            Intent intent = new Intent(this, ActivityInvitedAnswer.class);
            intent.putExtra("questionId", qInfo.getQId());
            startActivity(intent);
        } else if (v == classification_of_mobile) {
            showQaDialog();

        } else if (v == btn_add_img) {
            // With 3 images already picked the request is refused; otherwise only the remaining
            // room is requested, for example maxNum 3 minus 1 picked asks for up to 2.
            if (img_list.size() == 3) {
                ToastUtil.toast(this, getContent(R.string.tv_text_add_up_3_imgs));
                return;
            }
            TurnUtile.selectPic(this, maxNum - img_list.size());
        } else if (v == send) {
            submitAnswerData();
        }

    }

    /**
     * 修改问题分类
     */
    private void showQaDialog() {

        // The dialog exists only after loadTypeList has built it. The selection callback is set
        // again on each show and runs updateMobileType before closing.
        if (qaTypeDialog != null) {
            qaTypeDialog.show();
            qaTypeDialog.setiOnQaTypeCallback(new QaTypeDialog.IOnQaTypeCallback() {
                @Override
                public void onSelectQaType(InfoTags info) {
                    updateMobileType(info);
                    qaTypeDialog.dismiss();
                }
            });
        }
    }

    /**
     * Sends the new category along with the question's id and its old category, which are taken
     * from qInfo only when qInfo is non-null.
     */
    private void updateMobileType(final InfoTags infoTags) {
        loading_views.load(true);
        TaskUpdateMobile taskUpdateMobile = new TaskUpdateMobile();
        taskUpdateMobile.setNewTypeId(infoTags.getRelTypeId());
        if (qInfo != null) {
            taskUpdateMobile.setQuestionId(qInfo.getQId());
            taskUpdateMobile.setOldTypeId(qInfo.getRelTypeId());
        }
        taskUpdateMobile.setiResponseCallback(new IResponseCallback() {

            @Override
            public void responseCallback(int serviceCode, Object object) {
                // On a true result the tag list becomes just the chosen tag, and the label shows
                // its name without the "#" prefix. Listeners get EventQaRefreshList and the
                // question is reloaded. Other results change nothing here.
                if (object instanceof Boolean) {
                    Boolean b = (Boolean) object;
                    if (b) {
                        List<InfoTags> list = new ArrayList<InfoTags>();
                        list.add(infoTags);
                        qInfo.setBbsTagTypes(list);
                        q_tags.setText(infoTags.getTypeName());
                        ToastUtil.toast(mcontext, getContent(R.string.success));
                        EventUtil.sendMessage(new EventQaRefreshList(), ActivityAnserList.class.getName());
                        loadQaDetail(questionId);

                    }
                }

            }
        });
        taskUpdateMobile.startTaskPool();
    }

    private int maxNum = 3;

    /**
     * Resets paging and reloads the question; the answers reload follows, since onQuersionBack
     * calls loadAnswerList.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadQaDetail(questionId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is consumed once. The count shown is raised by one locally, on the
        // assumption that one answer was added elsewhere, before the reload returns.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
            if (qInfo != null) {
                int count = qInfo.getCount() + 1;
                qInfo.setCount(count);
                num_anser.setText(count + getContent(R.string.tv_text_people_answered));
            }
        }
        // The keyboard opens only for a pending reply on an open question (see isShowSoftInput);
        // otherwise it is closed on every resume.
        if (isShowSoftInput()) {
            CommonUtils.openKeybord(qa_answer_edit);
        } else {
            CommonUtils.closeKeybord(qa_answer_edit, this);
        }
    }

    /**
     * Stops both loading indicators and reveals the header. A first page replaces listData and
     * later pages append to it; a null result leaves the list as it was. initRecyclerView gets the
     * same page size of 20 used in the requests.
     */
    public void onListBack(List<InfoAnswer> result, boolean isFirst) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        headView.setVisibility(View.VISIBLE);

        list_view.initRecyclerView(isFirst, result, 20);
        if (result != null) {
            if (isFirst) {
                listData.clear();
            }
            listData.addAll(result);

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Asks whether to accept answer posi, using wording chosen by the isShowLevel resource. On
     * confirmation the answer is marked "1" and moved to the top, and the question status becomes
     * "2". Result code 102 is set with the question id, and the server task starts. If the current
     * user wrote the answer, the reward is added to their local gold.
     */
    public void choseBest(final int posi) {
        String text = "";
        if ("true".equals(getResources().getString(R.string.isShowLevel))) {
            text = getContent(R.string.tv_text_whether_to_do) + " "
                    + ViewUtile.getName(listData.get(posi).getShowName())
                    + getContent(R.string.tv_text_as_an_best_answer);
        } else {
            text = getContent(R.string.tv_text_whether_to_sell_goods_to)
                    + ViewUtile.getName(listData.get(posi).getShowName());
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(mcontext, text, true, new DialogClickImp() {

            @Override
            public void onBtClick(int id) {
                if (id == ConfirmDialog.BT_CLICK) {
                    InfoAnswer answer = listData.get(posi);
                    answer.setIsTrue("1");
                    listData.remove(answer);
                    listData.addFirst(answer);
                    // Status "2" also makes isShowSoftInput return false, so the keyboard no
                    // longer opens on resume.
                    qInfo.setQStatus("2");
                    mAdapter.setqInfo(qInfo);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("QId", qInfo.getQId());
                    setResult(102, intent);
                    TaskAddBbsTrueAnswer task = new TaskAddBbsTrueAnswer(qInfo.getQId(), answer.getAnswerId(),
                            answer.getSysUserId(), qInfo.getGoldSet() + "", ActivityAnserList.this);
                    task.execute();
                    if (UserManager.getUser().getSysUserId().equals(answer.getSysUserId())) {
                        UserManager.getUser().setGold(UserManager.getUser().getGold() + qInfo.getGoldSet());
                    }
                }
            }
        });
    }

    /**
     * A loaded question replaces qInfo, rebuilds the header and menu, marks isInfoFind and fetches
     * the first answer page. A null result closes the screen with a not-found toast.
     */
    public void onQuersionBack(InfoQustion result) {

        if (result != null) {
            qInfo = result;
            initData();
            invalidateOptionsMenu();
            mAdapter.setqInfo(qInfo);
            isInfoFind = true;
            loadAnswerList();
        } else {
            loading_views.stop();
            fab_bt.setVisibility(View.GONE);
            finish();
            ToastUtil.toast(this, getContent(R.string.tv_text_page_not_exit));
        }

    }

    /**
     * Service code 1 routes the result to the question-deleted branch of responseCallback.
     */
    private void deleteQuestion() {
        loading_views.load(true);
        TaskDeleteQuestion task = new TaskDeleteQuestion();
        task.setiResponseCallback(this);
        task.setQuestionID(qInfo.getQId());
        task.setServiceCode(1);
        task.startTaskPool();
    }

    /**
     * sender is unboxed as a Boolean for every service code, so each task must deliver a non-null
     * Boolean. Code 1 handles question deletion, 2 answer deletion and 3 a sent reply.
     */
    @Override
    public void responseCallback(int serviceCode, Object sender) {
        loading_views.stop();
        boolean result = (Boolean) sender;
        showSoftInput = false;
        if (serviceCode == 1) {
            // After deletion an event with origin "2" carries the reward and owner. If the owner
            // deletes a question not yet resolved (status not "2"), the reward goes back to local
            // gold, for example 50 + 10 = 60. The screen then closes.
            if (result) {
                ToastUtil.toast(this, getContent(R.string.tv_text_delete_success));
                InfoAnswer info = new InfoAnswer();
                info.setFileImage(info.getImg_list());
                info.setComFromWhere("2");
                info.setGoldSet(qInfo.getGoldSet());
                info.setSysUserId(qInfo.getSysUserId());
                EventUtil.sendMessage(new EventQaListRefresh(info), this.getClass().getName());
                if (UserManager.getUser().getSysUserId().equals(qInfo.getSysUserId()) && !"2".equals(qInfo.getQStatus())) {
                    long gold = UserManager.getUser().getGold() + qInfo.getGoldSet();
                    UserManager.getUser().setGold(gold);
                }
                finish();

            }
        } else if (serviceCode == 2) {
            if (result) {
                ToastUtil.toast(this, getContent(R.string.tv_text_delete_success));
                // The first top-level answer whose id matches is removed, and the count drops by
                // one.
                for (int i = 0; i < listData.size(); i++) {
                    InfoAnswer info = listData.get(i);
                    if (info.getAnswerId().equals(answerId)) {
                        index = i;
                        int count = qInfo.getCount() - 1;
                        qInfo.setCount(count);
                        num_anser.setText(count + getContent(R.string.tv_text_people_answered));
                        listData.remove(info);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // A nested reply may carry the id instead, so each answer's reply list is also
                // searched and the first match removed. This requires getAnswers() to be non-null.
                for (int i = 0; i < listData.size(); i++) {
                    List<QuestionReplayInfo> infos = listData.get(i).getAnswers();
                    for (int j = 0; j < infos.size(); j++) {
                        QuestionReplayInfo replyInfo = infos.get(j);
                        if (!TextUtils.isEmpty(answerId) && answerId.equals(replyInfo.getAnswerId())) {
                            infos.remove(replyInfo);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }

                // When answers remain, the first one is broadcast with origin "3" so list screens
                // can refresh their preview.
                if (listData == null || listData.size() < 1) {
                    return;
                }
                InfoAnswer info = listData.get(0);
                info.setFileImage(info.getImg_list());
                info.setComFromWhere("3");
                EventUtil.sendMessage(new EventQaListRefresh(info), this.getClass().getName());
            }
        } else if (serviceCode == 3) {
            showSoftInput = false;
            onAddAnswerBack((Boolean) sender);
        }

    }

    /**
     * True after the first successful question load; it lets the answer button come back when the
     * keyboard hides.
     */
    private boolean isInfoFind;

    /**
     * Confirms with the generic delete-answer message; the right button performs the delete.
     */
    private void deleteAnswer(final String answerId) {

        MultiTitleDialog multiTitleDialog = new MultiTitleDialog(this);
        multiTitleDialog.setTitle(getContent(R.string.tv_text_delete),
                getContent(R.string.tv_text_want_to_delete_answer), getContent(R.string.cancel),
                getContent(R.string.tv_text_delete));
        multiTitleDialog.setBtnColor(MultiTitleDialog.BUTTONTYPE.RIGHTBUTTON, R.color.title_name_red);
        multiTitleDialog.setIRightBtnListener(new IRightBtnListener() {
            @Override
            public void onRightClick() {
                deletAnswer(answerId);
            }
        });
        multiTitleDialog.show();
    }

    /**
     * The same confirmation as the private overload, but with the caller-supplied text as its
     * message.
     */
    @Override
    public void deleteAnswer(final String answerId, String name) {
        MultiTitleDialog multiTitleDialog = new MultiTitleDialog(this);
        multiTitleDialog.setTitle(getContent(R.string.tv_text_delete), name, getContent(R.string.cancel),
                getContent(R.string.tv_text_delete));
        multiTitleDialog.setBtnColor(MultiTitleDialog.BUTTONTYPE.RIGHTBUTTON, R.color.title_name_red);
        multiTitleDialog.setIRightBtnListener(new IRightBtnListener() {
            @Override
            public void onRightClick() {
                deletAnswer(answerId);
            }
        });
        multiTitleDialog.show();
    }

    /**
     * Stores answerId before starting, because the service code 2 branch of responseCallback finds
     * the deleted item by it.
     */
    private void deletAnswer(final String answerId) {
        loading_views.load(true);
        this.answerId = answerId;
        TaskDeleteAnswer task = new TaskDeleteAnswer();
        task.setiResponseCallback(this);
        task.setServiceCode(2);
        task.setAnswerId(answerId);
        task.startTaskPool();
    }

    private boolean isSubmitAnswer;

    /**
     * The video player handles Back first, for example leaving full screen; the activity closes
     * only when the player did not consume it.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases any playing video so it does not outlive the screen.
        JZVideoPlayer.releaseAllVideos();

    }

    /**
     * Loads the category list for the change-category dialog. A null or non-list result is
     * ignored, and the dialog is built only once, from the first list received.
     */
    private void loadTypeList() {
        TaskGetTypeList task = new TaskGetTypeList(null);
        task.setiResponseCallback(new IResponseCallback() {

            @Override
            public void responseCallback(int serviceCode, Object object) {
                if (object == null) {
                    return;
                }
                if (object instanceof List<?>) {
                    List<InfoTags> listTag = (List<InfoTags>) object;
                    if (qaTypeDialog == null) {
                        qaTypeDialog = new QaTypeDialog(ActivityAnserList.this);
                        qaTypeDialog.setListTag(listTag);
                    }
                }

            }
        });

        task.startTaskPool();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 10003 that carry extras are read; each returned photo's
        // original path is appended to img_list.
        if (requestCode == 10003 && data != null && data.getExtras() != null) {
            List<PhotoModel> photoModels = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photoModels != null && !photoModels.isEmpty()) {
                for (int i = 0; i < photoModels.size(); i++) {
                    img_list.add(photoModels.get(i).getOriginalPath());
                }
                answerImgAdd.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the picked images and upload state whether or not the send succeeded, capturing
     * img_url first so the event still gets the URLs. On failure dataSubmit stays as it was, so
     * the reply target is kept.
     */
    private void onAddAnswerBack(Boolean success) {
        loading_views.stop();
        img_list.clear();
        answerImgAdd.notifyDataSetChanged();
        String fileUrl = img_url;
        initUpData();
        if (success) {
            isSubmitAnswer = true;
            if (!UtileUse.isDeppon()) {
                ToastUtil.toast(mcontext, getContent(R.string.add_success_answer));
            }
            onRefresh();
            // No parent and no replay id means a new top-level answer. The count goes up, and a
            // locally built answer with an empty id, the current user's details and origin "1" is
            // broadcast.
            if (TextUtils.isEmpty(dataSubmit.getParentId()) && TextUtils.isEmpty(dataSubmit.getReplayId())) {
                int count = qInfo.getCount() + 1;
                qInfo.setCount(count);
                num_anser.setText(count + getContent(R.string.tv_text_people_answered));

                InfoAnswer information = new InfoAnswer();
                information.setAnswerId("");
                information.setAnswerCont(content);
                information.setFileImage(fileUrl);
                information.setHeadPic(UserManager.getUser().getHeadPic());
                information.setName(UserManager.getUser().getName());
                information.setNickName(UserManager.getUser().getNickName());
                information.setCreateTime(System.currentTimeMillis());
                information.setShowName(
                        TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
                information.setComFromWhere("1");
                EventUtil.sendMessage(new EventQaListRefresh(information), this.getClass().getName());
            }

            qa_answer_edit.setText("");
            // A fresh QueDataSubmit means the next send is a top-level answer until the reply
            // callback sets a target again.
            dataSubmit = null;
            dataSubmit = new QueDataSubmit();

        }
    }

    /**
     * Copies the text and question id into dataSubmit, and refuses empty text with a toast.
     * Without images it sends at once. With images it uploads each one and sends only after all
     * have succeeded.
     */
    private void submitAnswerData() {
        content = qa_answer_edit.getText().toString();
        dataSubmit.setCont(content);
        dataSubmit.setQId(questionId);
        if (UtileUse.notEmpty(content)) {
            showSoftInput = false;
            CommonUtils.closeKeybord(qa_answer_edit, ActivityAnserList.this);
            loading_views.load(true);

            if (img_list.size() > 0) {
                final List<String> finalList = getImgList();
                up_num = 0;
                img_url = "";
                for (int i = 0; i < img_list.size(); i++) {
                    final int index = i;
                    QiNiuUpload.getInstance().upLoadFile(mcontext, img_list.get(i), true,
                            new UpCompletionHandler() {

                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        // Each URL is written at its own index, so the final order
                                        // follows the pick order however the uploads finish.
                                        // Completions in the order 2, 0, 1 still give
                                        // url0,url1,url2.
                                        finalList.set(index, MyConst.QINIUREN_DOMIN + key);
                                        up_num++;
                                        ToastUtil.toast(mcontext, getContent(R.string.the) + up_num
                                                + getContent(R.string.count_photo_upload_success));
                                        // Once the success count equals the number of picked
                                        // images, the URLs are joined with "," and the reply is
                                        // sent.
                                        if (up_num == img_list.size()) {
                                            String imgurl = StringUtils.join(
                                                    finalList.toArray(new String[img_list.size()]), ",");
                                            img_url = imgurl;
                                            dataSubmit.setFileUrl(img_url);
                                            uploadData();
                                        }
                                    } else {
                                        // A failed upload stops the loading view and resets the
                                        // counter and the URL on the UI thread; the reply is not
                                        // sent.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loading_views.stop();
                                                initUpData();
                                                ToastUtil.toast(mcontext, getContent(R.string.upload_failed));
                                            }
                                        });
                                    }
                                }
                            });
                }
            } else {
                uploadData();
            }

        } else {
            ToastUtil.toast(mcontext, getContent(R.string.please_write_content_first));
        }
    }

    /**
     * Copy of img_list, so replacing paths with URLs during upload leaves the picked local paths
     * untouched.
     */
    private List<String> getImgList() {
        List<String> finalList = new ArrayList<>();
        for (int i = 0; i < img_list.size(); i++) {
            finalList.add(img_list.get(i));
        }
        return finalList;
    }

    /**
     * Service code 3 routes the result to onAddAnswerBack through responseCallback.
     */
    private void uploadData() {
        TaskReplyQuestion taskReplyQuestion = new TaskReplyQuestion(dataSubmit);
        taskReplyQuestion.setiResponseCallback(this);
        taskReplyQuestion.setServiceCode(3);
        taskReplyQuestion.startTaskPool();
    }

    private int up_num;

    void initUpData() {
        up_num = 0;
        img_url = "";
    }

    /**
     * Target and payload of the next reply; it is replaced by the reply callback and renewed after
     * a successful send.
     */
    private QueDataSubmit dataSubmit = new QueDataSubmit();

    /**
     * False when no question is loaded, when the question is resolved (status "2"), or when no
     * reply is pending.
     */
    private boolean isShowSoftInput() {
        if (qInfo == null || "2".equals(qInfo.getQStatus()) || !showSoftInput) {
            return false;
        }
        return true;
    }

    /**
     * Puts space pixels to the left of and below each image in the reply strip, except no left
     * space at positions 0, 3, 6 and so on. With 10, position 0 gets left 0 and positions 1 and 2
     * get left 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            int pos = parent.getChildLayoutPosition(view);
            if (pos % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * When true at onResume, one full reload runs and the flag is reset.
     */
    public static boolean needRefresh = false;
}
