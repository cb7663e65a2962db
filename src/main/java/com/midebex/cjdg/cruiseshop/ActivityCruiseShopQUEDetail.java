/*
 * Shows one street-inspection task with its description, pictures or video, creator, assignee,
 * forwarded people, inviters and feedback thread, and lets the user add feedback or open the
 * close, finish and invite screens. Data comes either from a CruiseShopCreateQEInfo passed in the
 * intent, or from background tasks whose results all come back through responseCallback, told
 * apart by service code: 1 for detail, 2 for adding a supplement, 3 for inviters and 4 for
 * outsiders. The detail result fills the header, rebuilds the single footer container, and sets
 * which bottom buttons the current login may use. EventBus is registered in initView and
 * unregistered in onDestroy, and its events trigger reloads or close the page. Keyboard callbacks
 * swap the bottom action bar for the comment input bar.
 */
package com.midebex.cjdg.cruiseshop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.info.CruiseShopCreateQEInfo;
import com.midebex.cjdg.info.CruiseShopDetailInfo;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.DateFormUtil;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyGridView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives background task results as IResponseCallback and keyboard visibility changes as
 * IKeyboardStateChangedListener.
 */
public class ActivityCruiseShopQUEDetail extends BaseActivity implements IResponseCallback, IKeyboardStateChangedListener {
    /**
     * 扫街题目详情
     */
    @ViewInject(id = R.id.main_content)
    LinearLayout main_content;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.add_que)
    LinearLayout add_que;
    @ViewInject(id = R.id.close_que)
    LinearLayout close_que;
    @ViewInject(id = R.id.finsh_que)
    LinearLayout finsh_que;

    @ViewInject(id = R.id.close_que_icon)
    ImageView close_que_icon;
    @ViewInject(id = R.id.close_que_text)
    TextView close_que_text;
    @ViewInject(id = R.id.add_que_icon)
    ImageView add_que_icon;
    @ViewInject(id = R.id.add_que_text)
    TextView add_que_text;
    @ViewInject(id = R.id.finsh_que_icon)
    ImageView finsh_que_icon;
    @ViewInject(id = R.id.finsh_que_text)
    TextView finsh_que_text;
    @ViewInject(id = R.id.bottom_view)
    RelativeLayout bottom_view;
    @ViewInject(id = R.id.btn_cruise_request)
    RelativeLayout btn_cruise_request;
    @ViewInject(id = R.id.video)
    JZVideoPlayerStandard video;
    @ViewInject(id = R.id.cruise_request)
    View cruise_request;
    @ViewInject(id = R.id.cruise_request_listView)
    WrapRecyclerView cruise_request_listView;
    /**
     * Taken from request_listView.getAdapter() after setAdapter, so notifications go to the
     * WrapAdapter the list actually uses, not to the raw CruiseRequestListAdapter.
     */
    WrapAdapter mRequest_listAdapter;
    @ViewInject(id = R.id.request_listView)
    WrapRecyclerView request_listView;
    @ViewInject(id = R.id.question_people_head)
    CircleImageView question_people_head;
    @ViewInject(id = R.id.req_num)
    TextView req_num;
    @ViewInject(id = R.id.request_num_btn)
    LinearLayout request_num_btn;
    @ViewInject(id = R.id.question_people_name)
    TextView question_people_name;
    @ViewInject(id = R.id.detail_listview)
    WrapRecyclerView detail_listview;
    /**
     * Renders listqueadd as the feedback rows of detail_listview.
     */
    private AdapterFeedback addQUEAdapter;
    /**
     * Read from the "taskId" extra and passed to every task and to every screen launched from
     * here.
     */
    private String taskid;
    /**
     * Read from the "recordsType" extra and forwarded unchanged as the "state" extra to
     * ActivityQUEFinsh.
     */
    private String state;
    /**
     * Shared backing list for addQUEAdapter. A sent supplement is appended here before the server
     * answers, and code 1 replaces the whole content.
     */
    private List<AddCruiseShopQUEInfo> listqueadd;
    @ViewInject(id = R.id.shop_name_text)
    TextView shop_name_text;
    @ViewInject(id = R.id.img_grid)
    MyGridView img_grid;
    private AdapterSendGridview2 adapter;
    @ViewInject(id = R.id.que_info)
    TextView que_info;
    @ViewInject(id = R.id.question_type)
    TextView question_type;
    @ViewInject(id = R.id.question_time)
    TextView question_time;
    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.cruise_username)
    TextView cruise_username;
    @ViewInject(id = R.id.text_lg)
    TextView text_lg;
    /**
     * Both are assigned only by initFootView, so they stay null until a footer with that layout
     * has been built.
     */
    EditText finsh_infor;
    TextView taskState;

    private WrapAdapter mwrapAdapter;
    private LinearLayout footContainer;

    /**
     * When the intent carries this, the page is built from it alone and no detail request is made.
     */
    private CruiseShopCreateQEInfo createQEInfo;

    /**
     * Filled by the code 3 result and shown as a nine-column avatar grid.
     */
    private List<CruiseInviterBean> inviterBeanList = new ArrayList<>();
    private WrapAdapter mRequestAdapter;


    /**
     * Either a full address containing "http" or a bare key; bindImgData builds the thumbnail and
     * the play source differently for each form.
     */
    private String videoKey;
    @ViewInject(id = R.id.end_time_view)
    View end_time_view;
    @ViewInject(id = R.id.end_time)
    TextView end_time;
    /**
     * Comes from the detail result. "1" allows the finish button and "3" hides finish and close.
     * An empty value hides the invite button.
     */
    private String currentLoginId;
    /**
     * listOutRequest holds at most five entries for the horizontal strip, while mlistOutRequest
     * holds the full list handed to ActivityRequestUser.
     */
    private List<CruiseRequestInfo> listOutRequest = new ArrayList<>();
    private List<CruiseRequestInfo> mlistOutRequest = new ArrayList<>();
    /**
     * Never reassigned in this class, so onKeyboardHide always takes its first branch.
     */
    private boolean isBottomShow = true;
    /**
     * Starts as an empty object so that the send button and the keyboard callbacks can read it
     * before any detail arrives. A code 1 result replaces it, which also resets the supplement
     * index counter to the server's value.
     */
    private CruiseShopDetailInfo detailInfo = new CruiseShopDetailInfo();
    private int requestNum;
    private List<String> listPic;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_shop_quedeail);
    }

    /**
     * Order matters here. The feedback adapter must be set before header and footer views are
     * added to detail_listview, and the header fields must be injected before initListener
     * attaches click handlers to them. The intent is read last, once every view is ready.
     */
    @Override
    public void initView() {

        setTitle(getContent(R.string.site_detail));
        EventBus.getDefault().register(this);
        listqueadd = new ArrayList<AddCruiseShopQUEInfo>();
        addQUEAdapter = new AdapterFeedback(listqueadd, ActivityCruiseShopQUEDetail.this);
        addQUEAdapter.setWidth(Width);
        detail_listview.setLayoutManager(new LinearLayoutManager(ActivityCruiseShopQUEDetail.this));
        detail_listview.setAdapter(addQUEAdapter);
        // Keeps the wrapper the list returns, so later notifyDataSetChanged calls reach the
        // adapter that includes header and footer.
        mwrapAdapter = detail_listview.getAdapter();
        initHeadView();
        // A single footer whose children are swapped on each detail load, so reloads replace the
        // footer content instead of stacking new footers.
        footContainer = new LinearLayout(ActivityCruiseShopQUEDetail.this);
        footContainer.setOrientation(LinearLayout.VERTICAL);
        detail_listview.addFooterView(footContainer);
        initListener();
        Intent intent = getIntent();
        this.taskid = intent.getStringExtra("taskId");
        state = intent.getStringExtra("recordsType");
        this.createQEInfo = (CruiseShopCreateQEInfo) intent.getSerializableExtra("detail");
        // Without a "detail" extra the page fetches everything under service code 1. With one,
        // initData shows it locally.
        if (createQEInfo == null) {
            loadData();
        } else {
            initData();
        }

        // When a row scrolls off, any video still playing inside that row is stopped, so playback
        // does not continue out of sight.
        detail_listview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    View videoLay = view.findViewById(R.id.video_lay);
                    // indexOfChild returns -1 unless the current player is a direct child of the
                    // row's video_lay. The cast expects video_lay to be a ViewGroup.
                    if (videoLay != null && ((ViewGroup) videoLay).indexOfChild(jzvd) != -1
                            && jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void initHeadView() {
        View inflate_head = LayoutInflater.from(ActivityCruiseShopQUEDetail.this).inflate(R.layout.head_cruise_shop_listview, null);
        FinalActivity.initInjectedView(ActivityCruiseShopQUEDetail.this, inflate_head);
        detail_listview.addHeaderView(inflate_head);

        btn_cruise_request.setOnClickListener(this);

        cruise_request_listView.setLayoutManager(new GridLayoutManager(ActivityCruiseShopQUEDetail.this, 9));
        AdapterRequestUserList requestUserList = new AdapterRequestUserList(ActivityCruiseShopQUEDetail.this, inviterBeanList);
        cruise_request_listView.setAdapter(requestUserList);
        mRequestAdapter = cruise_request_listView.getAdapter();


        LinearLayoutManager request_linearLayoutManager = new LinearLayoutManager(ActivityCruiseShopQUEDetail.this);
        request_linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        request_listView.setLayoutManager(request_linearLayoutManager);
        CruiseRequestListAdapter cruiseRequestListAdapter = new CruiseRequestListAdapter(listOutRequest, ActivityCruiseShopQUEDetail.this);
        request_listView.setAdapter(cruiseRequestListAdapter);
        mRequest_listAdapter = request_listView.getAdapter();
        // The strip places 15dp between items; SpaceItemDecoration decides which items get that
        // gap.
        SpaceItemDecoration spaceItemDecoration2 = new SpaceItemDecoration(ViewUtile.dp2px(15, ActivityCruiseShopQUEDetail.this));
        request_listView.addItemDecoration(spaceItemDecoration2);
        request_num_btn.setOnClickListener(this);
        initVideoSize();
    }

    /**
     * Gives every item a left gap of space, except items whose layout position is a multiple of
     * five. For example, positions 0 and 5 sit flush and positions 1 to 4 are shifted. Since the
     * strip holds at most five entries from setOutSideData, only the first item sits flush there.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;


        public SpaceItemDecoration(int space) {
            this.space = space;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            int position = parent.getChildLayoutPosition(view);
            if (position % 5 == 0) {
                outRect.left = 0;

            }

        }
    }

    /**
     * Sizes the player to the screen width minus 30dp at a 16:9 ratio. Example: a 1080px screen at
     * density 3 gives 1080 - 90 = 990 wide and 990 * 9 / 16 = 556 high, after integer division of
     * 556.875.
     */
    private void initVideoSize() {
        video.getLayoutParams().width = CommonUtils.getWidthPixels(ActivityCruiseShopQUEDetail.this) - ViewUtile.dp2px(30, ActivityCruiseShopQUEDetail.this);
        video.getLayoutParams().height = (CommonUtils.getWidthPixels(ActivityCruiseShopQUEDetail.this) - ViewUtile.dp2px(30, ActivityCruiseShopQUEDetail.this)) * 9 / 16;
    }

    /**
     * Builds the read-only footer and points taskState and finsh_infor at its views, so each call
     * replaces those fields. The text field is made unfocusable and disabled so it only displays
     * text.
     */
    private View initFootView() {
        View inflate_foot = LayoutInflater.from(ActivityCruiseShopQUEDetail.this).inflate(R.layout.cruise_shop_que_finsh_detail_root, null);
        taskState = (TextView) inflate_foot.findViewById(R.id.logo_text);
        View line2 = inflate_foot.findViewById(R.id.line2);
        line2.setVisibility(View.GONE);
        finsh_infor = (EditText) inflate_foot.findViewById(R.id.que_info);
        finsh_infor.setFocusable(false);
        finsh_infor.setEnabled(false);
        return inflate_foot;
    }

    /**
     * A blank 40dp horizontal strip, used as the footer while the task can still be handled.
     */
    private View initEmptyFootView() {
        LinearLayout linearLayout = new LinearLayout(ActivityCruiseShopQUEDetail.this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtile.dp2px(40, ActivityCruiseShopQUEDetail.this)));
        return linearLayout;
    }

    /**
     * Sends clicks on the send, add, close, finish, invite and creator-avatar views to onClick.
     */
    private void initListener() {
        ViewUtile.controlKeyboardLayout(main_content, ActivityCruiseShopQUEDetail.this);

        send_bt.setOnClickListener(this);

        add_que.setOnClickListener(this);
        close_que.setOnClickListener(this);
        finsh_que.setOnClickListener(this);
        btn_cruise_request.setOnClickListener(this);
        head_icon.setOnClickListener(this);
    }

    /**
     * Local path using the intent's CruiseShopCreateQEInfo. The time shows the current date rather
     * than a stored one, and no feedback, inviter or outsider data is loaded.
     */
    private void initData() {
        que_info.setText(createQEInfo.getTaskDesc());
        videoKey = createQEInfo.getVideo();
        question_time.setText(DateFormUtil.getCurrentDateStr("YearFormat"));
        question_type.setText("#" + createQEInfo.getTypeName());
        shop_name_text.setText(createQEInfo.getAssignShopName());
        stringFormatToList();
        bindImgData();
    }

    /**
     * Always rebuilds the picture grid from listPic. When a video key is present, the player is
     * shown and the grid is hidden instead.
     */
    private void bindImgData() {
        adapter = new AdapterSendGridview2(listPic, ActivityCruiseShopQUEDetail.this, Width);
        adapter.setGridView(img_grid);
        img_grid.setAdapter(adapter);
        if (!TextUtils.isEmpty(videoKey)) {
            video.setVisibility(View.VISIBLE);
            img_grid.setVisibility(View.GONE);
            // A bare key gets its thumbnail from an address built from the key. A key containing
            // "http" gets a first-frame image from ViewUtile.getVideo1FrameImg.
            if (!videoKey.contains("http")) {
                BitmapManager.loadPic(this,
                        FileManager.getPublicURL("http://insight-video.qiniudn.com/" + videoKey, FileManager.Type.img_video_16_9),
                        video.thumbImageView);
            } else {
                BitmapManager.loadPic(this,
                        FileManager.getPublicURL(ViewUtile.getVideo1FrameImg(videoKey), FileManager.Type.img_video_16_9),
                        video.thumbImageView);
            }
            // A full address is played as it is, while a bare key is played from
            // MyConst.VIDEO_PATH plus the key. Either way, initCountlyVideoListern is given a full
            // address.
            if (videoKey.contains("http")) {
                video.setUp(videoKey, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                initCountlyVideoListern(video, videoKey);
            } else {
                video.setUp(MyConst.VIDEO_PATH + videoKey, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                initCountlyVideoListern(video, "http://insight-video.qiniudn.com/" + videoKey);
            }
        }
    }

    /**
     * Splits the comma-separated picture string, so "a.jpg,b.jpg" becomes two entries. A null
     * string leaves an empty list, and an empty string yields one empty entry. Arrays.asList
     * returns a fixed-size list.
     */
    private void stringFormatToList() {
        listPic = new ArrayList<>();
        if (createQEInfo.getPicUrls() != null)
            listPic = Arrays.asList(createQEInfo.getPicUrls().split(","));
    }

    /**
     * Resets all three bottom buttons to their unselected icon and black text before selectbottom
     * highlights one of them.
     */
    private void initBottomState() {
        close_que_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_que_close));
        close_que_text.setTextColor(getResources().getColor(R.color.title_time_black));
        finsh_que_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_que_finsh));
        finsh_que_text.setTextColor(getResources().getColor(R.color.title_time_black));
        add_que_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_que_add));
        add_que_text.setTextColor(getResources().getColor(R.color.title_time_black));

    }

    /**
     * One flag is expected to be true, and they are checked in the order close, add, finish. Close
     * and finish both open ActivityQUEFinsh, with valueType "1" and "0" respectively. Add opens
     * the feedback editor without highlighting anything.
     */
    private void selectbottom(boolean close, boolean add, boolean finsh) {
        initBottomState();
        if (close) {
            close_que_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_que_closing));
            close_que_text.setTextColor(getResources().getColor(R.color.title_name_red));
            Intent intent = new Intent(ActivityCruiseShopQUEDetail.this, ActivityQUEFinsh.class);
            intent.putExtra("taskid", taskid);
            intent.putExtra("valueType", "1");
            intent.putExtra("state", state);
            startActivity(intent);
        } else if (add) {
            solveQuestion();
        } else if (finsh) {
            finsh_que_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_que_finshing));
            finsh_que_text.setTextColor(getResources().getColor(R.color.title_name_red));
            Intent intent = new Intent(ActivityCruiseShopQUEDetail.this, ActivityQUEFinsh.class);
            intent.putExtra("valueType", "0");
            intent.putExtra("taskid", taskid);
            intent.putExtra("state", state);
            startActivity(intent);

        }
    }

    /**
     * Opens ActivityFeedbackSubmitQUE with a pre-filled supplement draft (feedbackType "0")
     * authored by the logged-in user. isfeedback is true only when currentLoginId is "3".
     */
    private void solveQuestion() {
        Intent intent = new Intent(ActivityCruiseShopQUEDetail.this, ActivityFeedbackSubmitQUE.class);
        AddCruiseShopQUEInfo addcruiseShopQUEInfo = new AddCruiseShopQUEInfo();
        addcruiseShopQUEInfo.setAddTime(System.currentTimeMillis());
        addcruiseShopQUEInfo.setQueId("1");
        addcruiseShopQUEInfo.setTaskid(taskid);
        // 0:添加任务补充信息 1:添加反馈内容（闭环/完结/结束任务时）
        addcruiseShopQUEInfo.setFeedbackType("0");
        addcruiseShopQUEInfo.setCreater(UserManager.getUser().getSysUserId());
        addcruiseShopQUEInfo.setCreaterHeadPic(UserManager.getUser().getHeadPic());
        addcruiseShopQUEInfo.setCreaterName(UserManager.getUser().getName());
        intent.putExtra("formInfo", addcruiseShopQUEInfo);
        intent.putExtra("serviceCode", 2);
        if ("3".equals(currentLoginId)) {
            intent.putExtra("isfeedback", true);
        } else {
            intent.putExtra("isfeedback", false);
        }
        intent.putExtra("taskid", taskid);
        intent.putExtra("shopname", this.shop_name_text.getText().toString().trim());
        startActivity(intent);

    }


    /**
     * Routes every click registered in initListener and initHeadView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_bt:
                // Blank input only shows a toast. Otherwise the new row is added to listqueadd
                // right away and then sent. Code 2 confirms the row; a null result removes the
                // last row and returns the index.
                if (!TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                    CommonUtils.closeKeybord(ed_content, this);
                    final AddCruiseShopQUEInfo info = new AddCruiseShopQUEInfo();
                    info.setAddTime(System.currentTimeMillis());
                    info.setQueId("1");
                    info.setQueInfo(ed_content.getText().toString().trim());
                    info.setTaskid(taskid);
                    // 0:添加任务补充信息 1:添加反馈内容（闭环/完结/结束任务时）
                    info.setFeedbackType("0");
                    info.setCreater(UserManager.getUser().getSysUserId());
                    info.setCreaterHeadPic(UserManager.getUser().getHeadPic());
                    info.setCreaterName(UserManager.getUser().getName());
                    // The supplement index is kept on detailInfo. Example: 3 becomes 4 and the row
                    // carries 4; a failure sets it back to 3.
                    detailInfo.setCurrentADDindex(detailInfo.getCurrentADDindex() + 1);
                    info.setSupplementindex(detailInfo.getCurrentADDindex());
                    listqueadd.add(info);
                    addData(info);

                } else {
                    ToastUtil.toast(ActivityCruiseShopQUEDetail.this, getContent(R.string.enter_decripttion));
                }
                break;
            case R.id.add_que:
                selectbottom(false, true, false);
                break;
            case R.id.btn_cruise_request:
                Intent intent = new Intent(ActivityCruiseShopQUEDetail.this, ActivityCruiseShopRequest.class);
                intent.putExtra(CruiseCode.TASKID, taskid);
                startActivity(intent);
                break;
            case R.id.close_que:
                selectbottom(true, false, false);
                break;
            case R.id.finsh_que:
                selectbottom(false, false, true);
                break;
            case R.id.head_icon:
                // Opens the profile of the task creator held in detailInfo.
                TurnUtile.turnUserInfo(ActivityCruiseShopQUEDetail.this, detailInfo.getCreater());
                break;
            case R.id.request_num_btn:
                Intent intent1 = new Intent(ActivityCruiseShopQUEDetail.this, ActivityRequestUser.class);
                // The full forwarded list, not the capped strip, is passed; ArrayList satisfies
                // the Serializable cast.
                intent1.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading view and sends one supplement under service code 2.
     */
    private void addData(AddCruiseShopQUEInfo info) {
        loading_views.load(true);
        TaskAddQUE task = new TaskAddQUE();
        task.setServiceCode(2);
        task.setiResponseCallback(this);
        task.setInfo(info);
        task.execute();
    }

    /**
     * Shows the loading view and requests the task detail under service code 1. Reloads after a
     * supplement go through this method too.
     */
    private void loadData() {
        loading_views.load(true);
        TaskQUEDetail task = new TaskQUEDetail();
        task.setiResponseCallback(this);
        task.setServiceCode(1);
        task.setTaskid(taskid);
        task.execute();

    }

    /**
     * The loading view is stopped first for every code. A null result returns early, so a failed
     * request leaves the page as it was, apart from the code 2 rollback.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void responseCallback(int serviceCode, Object data) {
        loading_views.stop2();
        // A null result stops the loading view. For code 2 the unsent supplement is taken back
        // out of the list and its index is returned.
        if (data == null) {
            // The last row is assumed to be the one just appended by the send button. The isEmpty
            // check avoids removing from an empty list.
            if (serviceCode == 2 && !listqueadd.isEmpty()) {
                listqueadd.remove(listqueadd.size() - 1);
                detailInfo.setCurrentADDindex(detailInfo.getCurrentADDindex() - 1);
                mwrapAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Replaces detailInfo and starts the inviter request (code 3), then fills the header,
        // feedback rows, footer, button visibility and forwarded strip from the new data.
        if (serviceCode == 1) {// 获取详情
            detailInfo = (CruiseShopDetailInfo) data;
            videoKey = detailInfo.getVideo();
            //转发人信息列表
            loadRequestList(taskid);
            if (!TextUtils.isEmpty(detailInfo.getTaskDesc())) {
                // The description is passed through UtileUse.toDBC before display, and an empty
                // description leaves the previous text.
                String s1 = UtileUse.toDBC(detailInfo.getTaskDesc());
                que_info.setText(s1);
            }
            currentLoginId = detailInfo.getCurrentLoginId();
            question_time.setText(UtileUse.getFromNow(detailInfo.getCreateTime()));
            question_type.setText("#" + detailInfo.getTypeNames());
            shop_name_text.setText(detailInfo.getAssignShopName());
            listPic = detailInfo.getSceneTaskPics();
            ViewUtile.setHeadIcon(ActivityCruiseShopQUEDetail.this, head_icon, detailInfo.getCreaterHeadPic());
            // Shows the nickname whenever one exists, and the real name only when the nickname is
            // empty. Example: name "A" with an empty nickname shows "A". If both are empty, the
            // previous text stays.
            if (TextUtils.isEmpty(detailInfo.getCreaterName()) && !TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterNickName());
            } else if (!TextUtils.isEmpty(detailInfo.getCreaterName()) && TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterName());
            } else if (!TextUtils.isEmpty(detailInfo.getCreaterName()) && !TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterNickName());
            }
            bindImgData();
            List<AddCruiseShopQUEInfo> cfQEInfoList = detailInfo.getFeedbacks();
            // The feedback rows are replaced wholesale by the server list, which drops any locally
            // appended rows.
            listqueadd.clear();
            if (cfQEInfoList != null) {
                listqueadd.addAll(cfQEInfoList);
                mwrapAdapter.notifyDataSetChanged();
            }
            // The footer is cleared before one of the two footer kinds is added, so repeated loads
            // do not accumulate views.
            footContainer.removeAllViews();
            // Read-only mode for a task this user cannot handle. The invite button and bottom bar
            // are hidden, and the footer shows the closing text for a closed task, or the
            // completion text otherwise.
            if (!detailInfo.isHandle()) {
                btn_cruise_request.setVisibility(View.GONE);
                footContainer.addView(initFootView());
                end_time_view.setVisibility(View.GONE);
                bottom_view.setVisibility(View.GONE);

                //判断任务是否是完结完结
                if (detailInfo.isClose()) {
                    finsh_infor.setText(UtileUse.toDBC(detailInfo.getCloesInstr()));
                } else {
                    finsh_infor.setText(UtileUse.toDBC(detailInfo.getComplateInstr()));

                    // The deadline row appears only for a positive deadline while the task state
                    // is not "3".
                    if (detailInfo.getFeedbackDeadline() > 0 && !TextUtils.equals("3", detailInfo.getTaskState())) {
                        end_time_view.setVisibility(View.VISIBLE);
                        end_time.setText("反馈截止时间：" + UtileUse.toShortDateString(detailInfo.getFeedbackDeadline()));
                    } else {
                        end_time_view.setVisibility(View.GONE);
                        end_time.setText("无截止日期");
                    }
                    if (TextUtils.equals("1", detailInfo.getIsOverdue()) && !TextUtils.equals("3", detailInfo.getTaskState())) {
                        taskState.setText(TextUtil.getContent(this, R.string.to_be_Overdue));
                        finsh_infor.setVisibility(View.GONE);
                        btn_cruise_request.setVisibility(View.GONE);
                        end_time_view.setVisibility(View.GONE);
                        bottom_view.setVisibility(View.GONE);
                    }
                }

                // Sets the footer label from getTaskStateStr.
                taskState.setText(detailInfo.getTaskStateStr());
            } else {
                // Handling mode: the invite button, the blank spacer footer and the bottom action
                // bar are shown.
                btn_cruise_request.setVisibility(View.VISIBLE);
                footContainer.addView(initEmptyFootView());
                bottom_view.setVisibility(View.VISIBLE);
                // Finish is offered only for states "0", "1" or "2", at least one feedback row,
                // and login id "1". Example: state "2", three rows and id "1" shows it; id "3"
                // hides it.
                if (("0".equals(detailInfo.getTaskState()) || "2".equals(detailInfo.getTaskState()) || "1".equals(detailInfo.getTaskState())) && listqueadd.size() > 0 && "1".equals(currentLoginId)) {
                    finsh_que.setVisibility(View.VISIBLE);
                } else {
                    finsh_que.setVisibility(View.GONE);
                }
                if (TextUtils.equals(detailInfo.getTaskState(), "3")) {
                    end_time_view.setVisibility(View.GONE);
                } else {
                    if (detailInfo.getFeedbackDeadline() > 0) {
                        end_time_view.setVisibility(View.VISIBLE);
                        end_time.setText("反馈截止时间：" + UtileUse.toShortDateString(detailInfo.getFeedbackDeadline()));
                    } else {
                        end_time_view.setVisibility(View.GONE);
                        end_time.setText("无截止日期");
                    }
                    // An overdue task in handling mode gets the labelled footer after the spacer
                    // and loses every action button and the bottom bar.
                    if (TextUtils.equals("1", detailInfo.getIsOverdue())) {
                        footContainer.addView(initFootView());
                        taskState.setText(TextUtil.getContent(this, R.string.to_be_Overdue));
                        finsh_que.setVisibility(View.GONE);
                        finsh_infor.setVisibility(View.GONE);
                        btn_cruise_request.setVisibility(View.GONE);
                        close_que.setVisibility(View.GONE);
                        add_que.setVisibility(View.GONE);
                        bottom_view.setVisibility(View.GONE);
                    }
                }
            }
            // Login id "3" never gets finish or close, whichever branch ran above.
            if ("3".equals(currentLoginId)) {
                finsh_que.setVisibility(View.GONE);
                close_que.setVisibility(View.GONE);
            }


            ViewUtile.setHeadIcon(ActivityCruiseShopQUEDetail.this, question_people_head, detailInfo.getAssignUserHeadPic());
            // The assignee is shown by nickname when there is one, otherwise by real name.
            if (TextUtils.isEmpty(detailInfo.getAssignUserNickName())) {
                question_people_name.setText(detailInfo.getAssignUserName());
            } else if (!TextUtils.isEmpty(detailInfo.getAssignUserNickName())) {
                question_people_name.setText(detailInfo.getAssignUserNickName());
            }

            // Both lists are emptied before rebuilding so that a reload does not duplicate people.
            listOutRequest.clear();
            mlistOutRequest.clear();
            //显示转发人信息列表加入指派人信息
            if (!TextUtils.isEmpty(detailInfo.getAssignUser()) && !"0".equals(detailInfo.getAssignUser())) {
                CruiseRequestInfo requestInfo = new CruiseRequestInfo();
                requestInfo.setHeadPic(detailInfo.getAssignUserHeadPic());
                requestInfo.setNickName(detailInfo.getAssignUserNickName());
                requestInfo.setOutsider(detailInfo.getAssignUser());
                requestInfo.setName(detailInfo.getAssignUserName());
                requestInfo.setOrgName(detailInfo.getAssignShopName());
                requestInfo.setHeadPost(detailInfo.getAssignHeadPost());
                requestInfo.setPostName(detailInfo.getAssignPostName());
                mlistOutRequest.add(requestInfo);
            }
            mlistOutRequest.addAll(detailInfo.getOutsiderList());
            setOutSideData();
            // The listener reads detailInfo when clicked, so it always opens the most recently
            // loaded assignee.
            question_people_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TurnUtile.turnUserInfo(ActivityCruiseShopQUEDetail.this, detailInfo.getAssignUser());
                }
            });
        } else if (serviceCode == 2) {// 添加补充问题
            EventUtil.sendMessage(new CruiseShopEventRefresh(), getClass().getName());
            ed_content.setText("");
            mwrapAdapter.notifyDataSetChanged();

        } else if (serviceCode == 3) {
            List<CruiseInviterBean> cruiseInviterBean = (List<CruiseInviterBean>) data;
            inviterBeanList.clear();
            inviterBeanList.addAll(cruiseInviterBean);
            mRequestAdapter.notifyDataSetChanged();

            if (inviterBeanList.size()==0){

                text_lg.setVisibility(View.GONE);
            }else if (inviterBeanList.size()>0){
                text_lg.setVisibility(View.VISIBLE);
            }

            // Inviting stops at 10 inviters, and also for read-only tasks or an empty login id.
            // Example: 9 inviters on a handleable task with id "1" leaves the button visible.
            if (inviterBeanList.size() == 10 || !detailInfo.isHandle() || TextUtils.isEmpty(currentLoginId)) {
                btn_cruise_request.setVisibility(View.GONE);
            } else if (inviterBeanList.size() < 10 && detailInfo.isHandle() && !TextUtils.isEmpty(currentLoginId)) {
                btn_cruise_request.setVisibility(View.VISIBLE);
            }
        } else if (serviceCode == 4) {
            if (data instanceof List) {
                List dataList = (List) data;
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 5) {
                        break;
                    }
                    if (i<5){
                        ((List) listOutRequest).add(dataList.get(i));
                    }

                }
                mRequest_listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the first five people into the strip and builds the "total + count + name" label.
     * Each of its three parts is a clickable span opening ActivityRequestUser with the full list.
     */
    private void setOutSideData() {
        for (int i = 0; i < mlistOutRequest.size(); i++) {
            if (i < 5) {
                listOutRequest.add(mlistOutRequest.get(i));
            }
        }
        // The count covers the full list, including the assignee, not the five shown. Example: 7
        // people gives five avatars and a label saying 7.
        requestNum = mlistOutRequest.size();
        mRequest_listAdapter.notifyDataSetChanged();
        String s1 = getContent(R.string.total);
        String s2 = String.valueOf(requestNum);
        String s3 = getContent(R.string.name2);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s1 + s2 + s3);

        stringBuilder.setSpan(new SpannableClickable(mcontext.getResources().getColor(R
                .color.title_time_black)) {

            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(ActivityCruiseShopQUEDetail.this.mcontext, ActivityRequestUser.class);
                intent1.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent1);
            }

        }, 0, s1.length(), 33);
        stringBuilder.setSpan(new SpannableClickable(mcontext.getResources().getColor(R
                .color.blue_text_color)) {

            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(ActivityCruiseShopQUEDetail.this.mcontext, ActivityRequestUser.class);
                intent1.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent1);
            }
        }, s1.length(), (s1 + s2).length(), 33);
        stringBuilder.setSpan(new SpannableClickable(mcontext.getResources().getColor
                (R.color.title_time_black)) {


            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(ActivityCruiseShopQUEDetail.this.mcontext, ActivityRequestUser.class);
                intent1.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent1);
            }
        }, (s1 + s2).length(), (s1 + s2 + s3).length(), 33);
        req_num.setText(stringBuilder);
        req_num.setMovementMethod(new CircleMovementMethod(ActivityCruiseShopQUEDetail.this));

    }

    /**
     * Runs on the main thread when a Supplement event arrives. It broadcasts a refresh and reloads
     * the detail, which rebuilds the feedback rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SupplementSuccess(ActivityFeedbackSubmitQUE.Supplement message) {
        EventUtil.sendMessage(new CruiseShopEventRefresh(), getClass().getName());
        loadData();
    }

    /**
     * While typing, the comment bar replaces the bottom action bar.
     */
    @Override
    public void onKeyboardShow() {
        bottom_view.setVisibility(View.GONE);
        commen_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the action bar back unless the loaded task is read-only; the comment bar is hidden
     * either way.
     */
    @Override
    public void onKeyboardHide() {
        if (isBottomShow) {
            if ((detailInfo != null) && (!detailInfo.isHandle())) {
                bottom_view.setVisibility(View.GONE);
            } else {
                bottom_view.setVisibility(View.VISIBLE);
            }
            commen_bottom.setVisibility(View.GONE);
        } else {
            bottom_view.setVisibility(View.GONE);
            commen_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Marker event type: posting one to EventBus makes this activity finish.
     */
    static class FinishInfo {
    }

    /**
     * Unregisters to match the register call in initView, and releases any video player still
     * held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Subscribe
    public void onEventMainThread(ActivityCruiseShopQUEDetail.FinishInfo info) {
        ActivityCruiseShopQUEDetail.this.finish();
    }

    /**
     * Requests the inviter list under service code 3.
     */
    private void loadRequestList(String taskId) {
        TaskRequestUserList getlist = new TaskRequestUserList(taskId);
        getlist.setServiceCode(3);
        getlist.setiResponseCallback(this);
        getlist.execute();
    }
    /**
     * Requests the outsider list under service code 4, whose result is appended to the strip.
     */
    private void loadOutSideRequestList(String taskId){
        TaskGetOutsideUser task = new TaskGetOutsideUser();
        task.setTaskId(taskId);
        task.setServiceCode(4);
        task.setiResponseCallback(this);
        task.execute();

    }

    /**
     * When an inviter is added, the inviter list is fetched again.
     */
    @Subscribe
    public void onEventMainThread(EventCruiseRequestAdd addUser) {
        loadRequestList(taskid);
    }

    /**
     * When the player handles back, for example to leave full screen, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            return;
        }
        super.onBackPressed();
    }
}
