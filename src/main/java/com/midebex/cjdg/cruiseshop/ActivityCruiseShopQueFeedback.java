/*
 * Shows one store-inspection question task with its feedback history, and sends the viewer on to
 * add a supplement or to resolve it. initView sets up the feedback list, an inflated header
 * holding the question details, picture grid, video, invitee grid and a horizontal
 * assignee/outsider strip, then loadData asks for the detail with service code 1. responseCallback
 * dispatches on service code: code 1 fills header and footers and also fires the invitee request
 * (code 2), code 3 clears the input, and code 4 appends outsiders. EventBus events posted by other
 * screens trigger reloads or close this one, so registration in initView pairs with unregistration
 * in onDestroy. State set by code 1 (detailInfo, currentLoginId) is read later by the code 2
 * branch, the click handler and the keyboard callbacks.
 */
package com.midebex.cjdg.cruiseshop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseEventEntity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.info.CruiseShopDetailInfo;
import com.midebex.cjdg.main.FragmentNewTaskList;
import com.midebex.cjdg.main.FragmentTaskList;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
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
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCruiseShopQueFeedback extends BaseActivity implements IResponseCallback, IKeyboardStateChangedListener {
    /**
     * Adapter returned by feedback_listview.getAdapter() after setAdapter; change notifications
     * for listfeedback go through this object rather than through adapterFeedback.
     */
    private WrapAdapter mwrapAdapter;
    /**
     * Backing list shared with adapterFeedback; loadData empties it and the code 1 response
     * refills it from detailInfo.getFeedbacks().
     */
    private List<AddCruiseShopQUEInfo> listfeedback = new ArrayList<>();
    private AdapterFeedback adapterFeedback;
    @ViewInject(id = R.id.feedback_listview)
    WrapRecyclerView feedback_listview;
    @ViewInject(id = R.id.text_lg)
    TextView text_lg;
    /**
     * Read from the "taskId" extra; sent with every request and forwarded to the screens opened
     * from here under "taskid" or CruiseCode.TASKID.
     */
    private String taskId;
    @ViewInject(id = R.id.question_people_head)
    CircleImageView question_people_head;
    @ViewInject(id = R.id.question_people_name)
    TextView question_people_name;
    @ViewInject(id = R.id.req_num)
    TextView req_num;
    // 问题描述
    @ViewInject(id = R.id.que_info)
    TextView que_info;
    // 任务状态
    TextView taskState;
    // 完成信息
    EditText finsh_infor;

    // 提交按钮
    @ViewInject(id = R.id.action_work_do)
    Button action_work_do;
    /**
     * Editor row holding ed_content and send_bt; shown by onKeyboardShow and hidden again by
     * onKeyboardHide.
     */
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;//点击编辑框,布局改变
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.send_bt)
    TextView send_bt;
    // 图片区域
    @ViewInject(id = R.id.img_grid)
    MyGridView img_grid;
    // 视频区域
    @ViewInject(id = R.id.video)
    JZVideoPlayerStandard video;
    @ViewInject(id = R.id.question_time)
    TextView question_time;
    @ViewInject(id = R.id.question_type)
    TextView question_type;
    /**
     * Picture grid adapter over listPic; since the code 1 response reassigns listPic, bindImgData
     * must hand the new list over through setList.
     */
    private AdapterSendGridview2 adapter;
    /**
     * Invitees from the code 2 response; its size decides text_lg visibility and whether the
     * invite button is offered (limit 10).
     */
    private List<CruiseInviterBean> inviterBeanList = new ArrayList<>();
    @ViewInject(id = R.id.btn_cruise_request)
    RelativeLayout btn_cruise_request;
    @ViewInject(id = R.id.cruise_request)
    View cruise_request;
    /**
     * Video key from the detail; a key containing "http" is played as is, any other key is
     * prefixed with MyConst.VIDEO_PATH.
     */
    private String videoKey;
    //邀请人列表
    @ViewInject(id = R.id.cruise_request_listView)
    WrapRecyclerView cruise_request_listView;
    @ViewInject(id = R.id.cruise_username)
    TextView cruise_username;
    @ViewInject(id = R.id.shop_name_text)
    TextView shop_name_text;
    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.end_time)
    TextView end_time;
    @ViewInject(id = R.id.end_time_view)
    View end_time_view;
    private WrapAdapter mRequestAdapter;
    /**
     * Reassigned, not refilled, by the code 1 response, so after the first load it is the list
     * taken from detailInfo.
     */
    private List<String> listPic = new ArrayList<>();
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    /**
     * Starts as an empty object so onKeyboardHide and the header click can run before the first
     * response; each code 1 response replaces it.
     */
    private CruiseShopDetailInfo detailInfo = new CruiseShopDetailInfo();

    /**
     * From the "istaskskip" extra; forwarded to the submit screen, and when true and the task is
     * closed the task list's isAddGold flag is cleared and a refresh requested.
     */
    private boolean istaskskip;
    /**
     * From the "isComplate" extra; when true it hides action_work_do after every response and
     * every keyboard hide, overriding the other rules.
     */
    private boolean isCheck;
    /**
     * Starts true, set false by ServiceSubmitError and set true again when a closed task is shown
     * with istaskskip set.
     */
    private boolean isInfoShow = true;
    /**
     * Set from the detail response; "3" turns the main button into a supplement action, and an
     * empty value hides the invite button.
     */
    private String currentLoginId;
    @ViewInject(id = R.id.request_listView)
    WrapRecyclerView request_listView;//新增需求联系人
    WrapAdapter mRequest_listAdapter;
    @ViewInject(id = R.id.request_num_btn)
    LinearLayout request_num_btn; //新增需求联系人外协list
    /**
     * At most five entries for the horizontal strip, copied from mlistOutRequest.
     */
    private List<CruiseRequestInfo> listOutRequest = new ArrayList<CruiseRequestInfo>();
    /**
     * Full assignee plus outsider list handed to ActivityRequestUser; it is only cleared and
     * refilled, so it stays an ArrayList and the Serializable cast holds.
     */
    private List<CruiseRequestInfo> mlistOutRequest = new ArrayList<CruiseRequestInfo>();
    /**
     * Total of mlistOutRequest, shown in req_num even when the strip shows only five.
     */
    private int requestNum;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_shop_que_feedback);
    }

    @Override
    public void initView() {
        setTitle(getContent(R.string.feedback));
        // Registered before any request so events posted by the screens opened from here reach
        // this instance.
        EventBus.getDefault().register(this);
        action_work_do.setOnClickListener(this);

        Intent intent = getIntent();
        istaskskip = intent.getBooleanExtra("istaskskip", false);
        taskId = intent.getStringExtra("taskId");
        setBusinessId(taskId);
        isCheck = intent.getBooleanExtra("isComplate", false);
        feedback_listview.setLayoutManager(new LinearLayoutManager(this));
        adapterFeedback = new AdapterFeedback(listfeedback, ActivityCruiseShopQueFeedback.this);
        adapterFeedback.setWidth(Width);
        feedback_listview.setAdapter(adapterFeedback);
        mwrapAdapter = feedback_listview.getAdapter();
        View head = LayoutInflater.from(ActivityCruiseShopQueFeedback.this).inflate(R.layout.head_cruise_shop_listview, null);
        // Second injection pass, against the header view: @ViewInject fields whose ids are only in
        // the header layout stay null until this runs, so it must come before the header views are
        // used below.
        FinalActivity.initInjectedView(ActivityCruiseShopQueFeedback.this, head);
        feedback_listview.addHeaderView(head);

        //视频
        initVideoSize();
        adapter = new AdapterSendGridview2(listPic, ActivityCruiseShopQueFeedback.this, Width);
        adapter.setGridView(img_grid);
        img_grid.setAdapter(adapter);

        btn_cruise_request.setOnClickListener(this);
        head_icon.setOnClickListener(this);

        // Nine columns per row for the invitee avatars.
        cruise_request_listView.setLayoutManager(new GridLayoutManager(this, 9));
        // This local adapter shadows the field named adapter, which keeps the picture grid
        // adapter.
        AdapterRequestUserList adapter = new AdapterRequestUserList(this, inviterBeanList);
        cruise_request_listView.setAdapter(adapter);
        mRequestAdapter = cruise_request_listView.getAdapter();


        loadData();
        send_bt.setOnClickListener(this);

        // Passes this activity, which implements IKeyboardStateChangedListener, together with the
        // root layout.
        ViewUtile.controlKeyboardLayout(main_content, ActivityCruiseShopQueFeedback.this);

        //请求联系人
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        request_listView.setLayoutManager(mLinearLayoutManager);
        CruiseRequestListAdapter cruiseRequestListAdapter = new CruiseRequestListAdapter(listOutRequest, this);
        request_listView.setAdapter(cruiseRequestListAdapter);
        mRequest_listAdapter = request_listView.getAdapter();
        // 15 dp gap between strip items; SpaceItemDecoration drops the left gap on the first of
        // every five.
        request_listView.addItemDecoration(new SpaceItemDecoration(ViewUtile.dp2px(15, ActivityCruiseShopQueFeedback.this)));
        request_num_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For action_work_do the route depends on currentLoginId: "3" calls addQuestion, any other
        // value, including null before the first response, calls solveQuestion.
        switch (v.getId()) {
            case R.id.action_work_do://提交反馈按钮
                if ("3".equals(currentLoginId)) {
                    addQuestion();
                } else {
                    solveQuestion();
                }
                break;
            case R.id.send_bt://提交补充说明
                addQuestion();
                break;
            case R.id.btn_cruise_request:
                Intent i = new Intent(ActivityCruiseShopQueFeedback.this, ActivityCruiseShopRequest.class);
                i.putExtra(CruiseCode.TASKID, taskId);
                startActivity(i);
                break; //邀请人
            case R.id.head_icon:
                TurnUtile.turnUserInfo(ActivityCruiseShopQueFeedback.this, detailInfo.getCreater());
                break; //发布人头像
            case R.id.request_num_btn:
                Intent intent = new Intent(ActivityCruiseShopQueFeedback.this, ActivityRequestUser.class);
                intent.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent);
                break; //跳转到外协联系人列表
        }

    }

    /**
     * Builds a supplement record for the current user and hands it to addData. The index is raised
     * on detailInfo as well, so two taps before a reload give consecutive numbers (stored 2 → 3,
     * then 4); a reload replaces detailInfo and with it the counter.
     */
    private void addQuestion() {
        // 增加数据
        AddCruiseShopQUEInfo addCruiseShopQUEInfo = new AddCruiseShopQUEInfo();
        addCruiseShopQUEInfo.setAddTime(System.currentTimeMillis());
        addCruiseShopQUEInfo.setQueId("1");
        addCruiseShopQUEInfo.setTaskid(taskId);
        addCruiseShopQUEInfo.setFeedbackType("0");
        addCruiseShopQUEInfo.setCreater(UserManager.getUser().getSysUserId());
        addCruiseShopQUEInfo.setCreaterHeadPic(UserManager.getUser().getHeadPic());
        addCruiseShopQUEInfo.setCreaterName(UserManager.getUser().getName());
        // 记录下补充信息提交的序号
        int supplementindex = detailInfo.getCurrentADDindex() + 1;
        detailInfo.setCurrentADDindex(supplementindex);
        addCruiseShopQUEInfo.setSupplementindex(supplementindex);
        addData(addCruiseShopQUEInfo);
    }


    /**
     * Opens the submit screen without a form record or service code, unlike addData, which sends
     * serviceCode 3 and isfeedback.
     */
    private void solveQuestion() {
        Intent intent = new Intent(ActivityCruiseShopQueFeedback.this, ActivityFeedbackSubmitQUE.class);
        intent.putExtra("istaskskip", istaskskip);
        intent.putExtra("taskid", taskId);
        intent.putExtra("shopname", shop_name_text.getText().toString().trim());  // 传递数据
        startActivity(intent);
    }

    /**
     * Empties both lists and shows the loader, then requests the detail with service code 1; the
     * results come back in responseCallback.
     */
    private void loadData() {
        listfeedback.clear();
        listPic.clear();
        loading_views.load(true);
        TaskQUEDetail request = new TaskQUEDetail();
        request.setiResponseCallback(ActivityCruiseShopQueFeedback.this);
        request.setServiceCode(1);
        request.setTaskid(taskId);
        request.execute();
    }

    /**
     * 脚布局
     */
    private View initFootView() {
        View foot_view = LayoutInflater.from(ActivityCruiseShopQueFeedback.this).inflate(R.layout.cruise_shop_que_finsh_detail_root, null);
        taskState = (TextView) foot_view.findViewById(R.id.logo_text);
        foot_view.findViewById(R.id.line2).setVisibility(View.GONE);
        finsh_infor = (EditText) foot_view.findViewById(R.id.que_info);
        // Focus and input disabled so the completion text is display only.
        finsh_infor.setFocusable(false);
        finsh_infor.setEnabled(false);
        return foot_view;
    }

    /**
     * Blank spacer footer, 400 pixels high (LayoutParams take pixels, not dp), added only for
     * tasks that can still be handled.
     */
    private View initEmptyFootView() {
        LinearLayout linearLayout = new LinearLayout(ActivityCruiseShopQueFeedback.this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        return linearLayout;
    }

    /**
     * Width is the screen width minus 30 dp, height keeps 16:9; for a 1080 px screen at density 3,
     * 30 dp is 90 px, so width 990 and height 990*9/16 = 556 after integer division.
     */
    private void initVideoSize() {
        if (video != null) {
            video.getLayoutParams().width = CommonUtils.getWidthPixels(ActivityCruiseShopQueFeedback.this) -
                    ViewUtile.dp2px(30, this);
            video.getLayoutParams().height = (CommonUtils.getWidthPixels(ActivityCruiseShopQueFeedback.this) - ViewUtile.dp2px(30, this)) * 9 / 16;
        }
    }

    /**
     * 增加信息提交
     */
    private void addData(AddCruiseShopQUEInfo addCruiseShopQUEInfo) {
        Intent intent = new Intent(ActivityCruiseShopQueFeedback.this, ActivityFeedbackSubmitQUE.class);
        intent.putExtra("taskid", taskId);
        intent.putExtra("shopname", shop_name_text.getText().toString().trim());
        intent.putExtra("formInfo", addCruiseShopQUEInfo);
        intent.putExtra("serviceCode", 3);
        intent.putExtra("istaskskip", istaskskip);
        intent.putExtra("isfeedback", true);
        startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void responseCallback(int serviceCode, Object data) {
        loading_views.stop2();
        if (data == null) {
            return;
        }
        if (serviceCode == 1) {
            // Refreshes invitees with every detail load; the code 2 branch reads detailInfo and
            // currentLoginId set here.
            loadRequestList(taskId);
            detailInfo = (CruiseShopDetailInfo) data;
            videoKey = detailInfo.getVideo();

            // 任务信息
            que_info.setText((detailInfo.getTaskDesc()));
            question_time.setText(UtileUse.getFromNow(detailInfo.getCreateTime()));
            question_type.setText("#" + detailInfo.getTypeNames());
            //当前工作的门店
            shop_name_text.setText(detailInfo.getAssignShopName());

            ViewUtile.setHeadIcon(ActivityCruiseShopQueFeedback.this, head_icon, detailInfo.getCreaterHeadPic());
            // The nickname wins whenever it is present, and the name is used only when the
            // nickname is empty; name "A" with an empty nickname shows "A", and with both empty
            // the old text stays.
            if (TextUtils.isEmpty(detailInfo.getCreaterName()) && !TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterNickName()); //发布人
            } else if (!TextUtils.isEmpty(detailInfo.getCreaterName()) && TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterName()); //发布人
            } else if (!TextUtils.isEmpty(detailInfo.getCreaterName()) && !TextUtils.isEmpty(detailInfo.getCreaterNickName())) {
                cruise_username.setText(detailInfo.getCreaterNickName()); //发布人
            }
            // 处理图片
            listPic = detailInfo.getSceneTaskPics();
            // 绑定图片数据
            bindImgData();
            // 反馈信息列表
            List<AddCruiseShopQUEInfo> informations = detailInfo.getFeedbacks();
            if (informations != null) {
                listfeedback.addAll(informations);
                mwrapAdapter.notifyDataSetChanged();
            }
            // A reload adds its footers afresh, so the earlier ones go first.
            feedback_listview.removeFootView();
            // A task that can be handled shows the deadline (if positive), the action button and
            // the spacer footer; if it is overdue ("1") a status footer is added and the button
            // hidden again.
            if (detailInfo.isHandle()) // 判断当前任务是否可处理
            {
                if (detailInfo.getFeedbackDeadline() > 0) {
                    end_time_view.setVisibility(View.VISIBLE);
                    end_time.setText("反馈截止时间：" + UtileUse.toShortDateString(detailInfo.getFeedbackDeadline()));
                } else {
                    end_time_view.setVisibility(View.GONE);
                }
                action_work_do.setVisibility(View.VISIBLE);
                feedback_listview.addFooterView(initEmptyFootView());
                currentLoginId = detailInfo.getCurrentLoginId();
                if ("3".equals(currentLoginId)) // 按当前登录身份决定按钮显示为补充说明
                {
                    action_work_do.setText(getContent(R.string.supplement));
                }

                // 是否逾期，逾期则隐藏操作按钮
                boolean isOverdue = TextUtils.equals("1", detailInfo.getIsOverdue());
                if (isOverdue) {
                    feedback_listview.addFooterView(initFootView());
                    taskState.setText(TextUtil.getContent(this, R.string.to_be_Overdue));
                    finsh_infor.setVisibility(View.GONE);
                    action_work_do.setVisibility(View.GONE);
                }
            } else if (!detailInfo.isHandle()) {
                action_work_do.setVisibility(View.GONE);
                feedback_listview.addFooterView(initFootView());
                end_time_view.setVisibility(View.GONE);
                if (detailInfo.isClose()) {
                    finsh_infor.setText(UtileUse.toDBC(detailInfo.getCloesInstr()));
                    if (istaskskip)
                    {
                        if (!isInfoShow) {
                            isInfoShow = true;
                        }
                        if (CjdgApplacation.isV6App()) {
                            FragmentNewTaskList.isAddGold = false;
                        } else {
                            FragmentTaskList.isAddGold = false;
                        }
                        TextUtil.isNeedRefreshFragmentTask();
                    }
                } else {
                    finsh_infor.setText(UtileUse.toDBC(detailInfo.getComplateInstr())); //问题完成信息
                    // State "3" shows the server's state text directly; other states show the
                    // deadline and mark overdue tasks.
                    if (TextUtils.equals("3", detailInfo.getTaskState())) {
                        taskState.setText(detailInfo.getTaskStateStr());
                    } else {
                        if (detailInfo.getFeedbackDeadline() > 0) {
                            end_time_view.setVisibility(View.VISIBLE);
                            end_time.setText("反馈截止时间：" + UtileUse.toShortDateString(detailInfo.getFeedbackDeadline()));
                        } else {
                            end_time_view.setVisibility(View.GONE);
                            end_time.setText("无截止日期");
                        }
                        // 是否逾期
                        if (TextUtils.equals("1", detailInfo.getIsOverdue())) {
                            taskState.setText(TextUtil.getContent(this, R.string.to_be_Overdue));
                            finsh_infor.setVisibility(View.GONE);
                            action_work_do.setVisibility(View.GONE);
                        } else {
                            taskState.setText(detailInfo.getTaskStateStr());
                        }

                    }
                }
            }

            ViewUtile.setHeadIcon(ActivityCruiseShopQueFeedback.this, question_people_head, detailInfo.getAssignUserHeadPic());
            // Same rule as the publisher name: nickname when present, otherwise the plain name.
            if (TextUtils.isEmpty(detailInfo.getAssignUserNickName())) {
                question_people_name.setText(detailInfo.getAssignUserName());
            } else if (!TextUtils.isEmpty(detailInfo.getAssignUserNickName())) {
                question_people_name.setText(detailInfo.getAssignUserNickName());
            }
            //获取派发对象信息
            listOutRequest.clear();
            mlistOutRequest.clear();
            if (!TextUtils.isEmpty(detailInfo.getAssignUser()) && !"0".equals(detailInfo.getAssignUser())) {
                CruiseRequestInfo info = new CruiseRequestInfo();
                info.setHeadPic(detailInfo.getAssignUserHeadPic());
                info.setNickName(detailInfo.getAssignUserNickName());
                info.setOutsider(detailInfo.getAssignUser());
                info.setName(detailInfo.getAssignUserName());
                info.setOrgName(detailInfo.getAssignShopName());
                info.setHeadPost(detailInfo.getAssignHeadPost());
                info.setPostName(detailInfo.getAssignPostName());
                mlistOutRequest.add(info);
            }
            //外协人员
            mlistOutRequest.addAll(detailInfo.getOutsiderList());
            setOutSideData();
            // Listener set on each load; it reads detailInfo at click time, so it follows the
            // latest response.
            question_people_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TurnUtile.turnUserInfo(ActivityCruiseShopQueFeedback.this, detailInfo.getAssignUser());
                }
            });//跳转派发对象

        } else if (serviceCode == 2) {
            // Replaces the invitee list. The invite button hides at exactly 10 invitees, for a
            // task that cannot be handled, or without a login id; below 10 with the other checks
            // passing it shows; with more than 10 and the other checks passing neither branch runs
            // and it keeps its previous visibility.
            List<CruiseInviterBean> TLists = (List<CruiseInviterBean>) data;
            inviterBeanList.clear();
            inviterBeanList.addAll(TLists);
            mRequestAdapter.notifyDataSetChanged();
            if (inviterBeanList.size() == 0) {
                text_lg.setVisibility(View.GONE);
            } else if (inviterBeanList.size() > 0) {
                text_lg.setVisibility(View.VISIBLE);
            }
            if (inviterBeanList.size() == 10 || !detailInfo.isHandle() || TextUtils.isEmpty(currentLoginId)
                    ) {
                btn_cruise_request.setVisibility(View.GONE);
            } else {
                if (inviterBeanList.size() < 10 && detailInfo.isHandle() && !TextUtils.isEmpty(currentLoginId)) {
                    btn_cruise_request.setVisibility(View.VISIBLE);
                }
            }
        } else if (serviceCode == 3) {
            // 补充说明提交成功 更新界面显示
            ed_content.setText("");
            mwrapAdapter.notifyDataSetChanged();
        } else if (serviceCode == 4 && data instanceof List) {
            //获取外协人员信息
            List<CruiseRequestInfo> olist = (List<CruiseRequestInfo>) data;
            for (int i = 0; i < olist.size(); i++) {
                if (i == 5) break;
                if (i < 5) {
                    listOutRequest.add(olist.get(i));
                }
            }
            mRequest_listAdapter.notifyDataSetChanged();
        }

        if (isCheck) // 隐藏按钮
        {
            action_work_do.setVisibility(View.GONE);
        }
    }

    /**
     * 派发对象及外协人员
     */
    private void setOutSideData() {

        for (int i = 0; i < mlistOutRequest.size(); i++) {
            if (i == 5) break;
            if (i < 5) {
                listOutRequest.add(mlistOutRequest.get(i));
            }
        }
        requestNum = mlistOutRequest.size();
        mRequest_listAdapter.notifyDataSetChanged();
        String first = getContent(R.string.total);
        String second = String.valueOf(requestNum);
        String third = getContent(R.string.name2);
        String str = first + second + third;
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new SpannableClickable(mcontext.getResources().getColor(R.color.title_time_black)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mcontext, ActivityRequestUser.class);
                intent.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent);
            }
        }, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new SpannableClickable(mcontext.getResources().getColor(R.color.blue_text_color)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mcontext, ActivityRequestUser.class);
                intent.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent);
            }
        }, first.length(), (first + second).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new SpannableClickable(mcontext.getResources().getColor(R.color.title_time_black)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mcontext, ActivityRequestUser.class);
                intent.putExtra(CruiseCode.outSider, (Serializable) mlistOutRequest);
                startActivity(intent);
            }
        }, (first + second).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        req_num.setText(style);
        // CircleMovementMethod routes taps on req_num to the spans above.
        req_num.setMovementMethod(new CircleMovementMethod(this));
    }

    /**
     * Delivered on the main thread, since loadData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskSupplementSuccess(ActivityFeedbackSubmitQUE.TaskSupplement taskSupplement) {
        // 请求接口更新界面显示
        loadData();
        // 补充说明提交成功 更新界面显示
        mwrapAdapter.notifyDataSetChanged();
    }

    /**
     * A video takes priority: with a key present the grid is hidden and the player shown; without
     * one the grid's visibility is left as is. The thumbnail URL is built the same way either way,
     * and only the playback source differs.
     */
    private void bindImgData() {
        adapter.setList(listPic);
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(videoKey)) {
            video.setVisibility(View.VISIBLE);
            img_grid.setVisibility(View.GONE);
            if (videoKey.contains("http")) {
                BitmapManager.loadPic(ActivityCruiseShopQueFeedback.this, FileManager.getPublicURL("http://video-cdn.example/" + videoKey, FileManager.Type.img_video_16_9),
                        video.thumbImageView);
                video.setUp(videoKey, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                initCountlyVideoListern(video, videoKey);
            } else {
                BitmapManager.loadPic(ActivityCruiseShopQueFeedback.this, FileManager.getPublicURL("http://video-cdn.example/" + videoKey, FileManager.Type.img_video_16_9),
                        video.thumbImageView);
                video.setUp(MyConst.VIDEO_PATH + videoKey, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                initCountlyVideoListern(video, MyConst.VIDEO_PATH + videoKey);
            }
        }
    }

    /**
     * The default thread mode delivers this on the posting thread.
     */
    @Subscribe()
    public void onEventMainThread(CloseFeedback closeFeedback) {
        finish();
    }

    /**
     * Another screen added an invitee, so only the invitee list (code 2) is reloaded.
     */
    @Subscribe()
    public void onEventMainThread(EventCruiseRequestAdd add) {
        loadRequestList(taskId);
    }

    /**
     * Unregisters so no more events reach a finished activity, and releases any playing video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Marker event; posting it finishes this screen.
     */
    static class CloseFeedback {
    }

    static class ServiceSubmitError extends BaseEventEntity {
    }

    /**
     * After a failed submit, marks isInfoShow false and reloads the whole detail.
     */
    @Subscribe()
    public void onEventMainThread(ServiceSubmitError serviceSubmitError) {
        isInfoShow = false;
        loadData();
    }

    /**
     * Invitee request; its result arrives in responseCallback as code 2.
     */
    private void loadRequestList(String taskId) {
        TaskRequestUserList request = new TaskRequestUserList(taskId);
        request.setServiceCode(2);
        request.setiResponseCallback(this);
        request.execute();
    }

    /**
     * 获取外协人员信息
     */
    private void loadOutSideRequestList(String taskId) {
        TaskGetOutsideUser request = new TaskGetOutsideUser();
        request.setTaskId(taskId);
        request.setServiceCode(4);
        request.setiResponseCallback(this);
        request.execute();
    }

    /**
     * While typing, the editor row takes the place of the action button.
     */
    @Override
    public void onKeyboardShow() {
        action_work_do.setVisibility(View.GONE);
        commen_bottom.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the button by the response's rules: shown only for a task that can be handled and
     * is not overdue, and isCheck hides it regardless.
     */
    @Override
    public void onKeyboardHide() {
        if (detailInfo != null && detailInfo.isHandle()) {
            action_work_do.setVisibility(View.VISIBLE);
            boolean isOverdue = TextUtils.equals("1", detailInfo.getIsOverdue());
            if (isOverdue) action_work_do.setVisibility(View.GONE);
        } else action_work_do.setVisibility(View.GONE);

        commen_bottom.setVisibility(View.GONE);
        if (isCheck) {
            action_work_do.setVisibility(View.GONE);
        }
    }

    /**
     * When the video player handles the back press, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Gives each strip item a left and bottom gap, but no left gap at positions 0, 5, 10 and so
     * on; with the strip capped at five, only the first item sits flush.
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

            // 每 5 项中的第一项不留左间距
            if (parent.getChildLayoutPosition(view) % 5 == 0) {
                outRect.left = 0;
            }
        }
    }
}
