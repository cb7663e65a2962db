/*
 * Builds and submits an answer. The user picks a shop, a question type, an assignee from that
 * shop's staff, optional outside helpers, a description, and either images or one video. initView
 * reads config flags, wires the listeners and starts the type fetch. Child screens report back
 * through onActivityResult and the two EventBus handlers, which fill cruiseShopCreateQEInfo and
 * the list of local media paths. On submit, helper ids are gathered and checkInfor validates;
 * images then upload one by one, and complete sends TaskCreateQue after the last one succeeds.
 * Every network task reports to responseCallback, which tells them apart by service code: 1 for
 * types, 2 for a staff page, 3 for the create result.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.forum.AdapterSendGridview;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.info.CruiseShopCreateQEInfo;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.info.CruiseShopQes;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.info.ShopPersonInfo;
import com.midebex.cjdg.info.UserConfig;
import com.midebex.cjdg.qiniushortvideo.ActivityQiniuRecords;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.ObservableScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.MediaResAddDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 回答 提交
 *
 */
public class ActivityCruiseShopAnswerDo extends BaseActivity implements ShopPersonListAdatper.IOnListItemclick,
        ShopPersonListAdatper.IListClose, IResponseCallback, UpCompletionHandler,
        GroupTagView.OnTagButtonSelectedListener, ObservableScrollView.ScrollViewListener, TextWatcher,
        AdapterSendGridview.IMediaDialogCallback {

    /**
     * Staff of the chosen shop. It uses a layout manager that cannot scroll vertically, so it is
     * sized by the outer scroll view; body_select_line toggles it.
     */
    @ViewInject(id = R.id.people_lists)
    private WrapRecyclerView people_lists;
    @ViewInject(id = R.id.search_out_shop_people)
    RelativeLayout search_out_shop_people;
    /**
     * Three-column grid of the outside helpers in listRequest; SpaceItemDecoration relies on that
     * column count.
     */
    @ViewInject(id = R.id.request_listView)
    WrapRecyclerView request_listView;
    @ViewInject(id = R.id.request_line)
    View request_line;                                //切换列表下的分割线

    @ViewInject(id = R.id.request_num)
    TextView request_num;    //协助人员信息
    @ViewInject(id = R.id.scrollview)
    ObservableScrollView scrollview;    //父ScrollView
    @ViewInject(id = R.id.search_request_btn)
    LinearLayout search_request_btn;     //外援按钮
    @ViewInject(id = R.id.switch_request)
    RelativeLayout switch_request;     //外援切换
    @ViewInject(id = R.id.shop_icon)
    ImageView shop_icon;          //门店图标

    @ViewInject(id = R.id.shop_layout)
    LinearLayout shop_layout;
    @ViewInject(id = R.id.shop_name_text)
    TextView shop_name_text;    // 门店名称

    @ViewInject(id = R.id.shop_area_name)
    TextView shop_area_name;    // 门店所在区域
    @ViewInject(id = R.id.btn_sub)
    RelativeLayout btn_sub;    // 搜索
    @ViewInject(id = R.id.shop_type_listview)
    GroupTagView shop_type_listview;

    @ViewInject(id = R.id.icon_shop_types)
    ImageView icon_shop_types;
    @ViewInject(id = R.id.type_select_line)
    RelativeLayout type_select_line;

    @ViewInject(id = R.id.body_select_line)
    RelativeLayout body_select_line;

    // 回答内容
    @ViewInject(id = R.id.content_ed)
    EditText content_ed;
    @ViewInject(id = R.id.img_grid)
    GridView img_grid;
    @ViewInject(id = R.id.video_lay)
    RelativeLayout video_lay;
    @ViewInject(id = R.id.video_icon)
    ImageView video_icon;
    //删除视频
    @ViewInject(id = R.id.btn_delete_video)
    RelativeLayout btn_delete_video;

    @ViewInject(id = R.id.body_types_icon)
    ImageView body_types_icon;
    @ViewInject(id = R.id.body_name)
    TextView body_name;

    @ViewInject(id = R.id.action_work_do)
    Button action_work_do;

    /**
     * Grid adapter over the same list object as the list field, so changes to list show after
     * notifyDataSetChanged.
     */
    private AdapterSendGridview adapter;
    private Intent intentData;
    /**
     * Request code for the shop search screen. onActivityResult's parameter has the same name, so
     * that method compares against this.requestCode.
     */
    private final int requestCode = 272; // 回答区域
    /**
     * Request code for the helper picker, whose result is read under CruiseCode.userId.
     */
    private final int requestOutCode = 4374;

    /**
     * Sent to the shop search screen and replaced by whatever shop that screen or EventHistoryShop
     * returns.
     */
    private String shopID;
    /**
     * Local paths of the images to upload. The video delete button clears it, its size caps how
     * many more the picker may return, and complete compares its upload count against it.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Paths of edited image copies received from EventImgEditCallback; the files are deleted only
     * after a successful create.
     */
    private List<String> editList = new ArrayList<String>();
    /**
     * Request body, filled piece by piece as the user picks shop, type, assignee, media and text.
     */
    private CruiseShopCreateQEInfo cruiseShopCreateQEInfo;
    private List<ShopPersonInfo> personInfoList;
    /**
     * Comma-joined uploaded image URLs built up in complete; initimgLoad resets it to an empty
     * string.
     */
    private String img_url = null;
    private ShopPersonListAdatper shopManListAdatper;
    private WrapAdapter manListwrapAdapter;
    private WrapAdapter requestAdapter;
    /**
     * Staff list page number, starting at 1. getShopInfor resets it and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Becomes false when a staff page comes back empty, which stops onLoadMore; getShopInfor sets
     * it back to true for each new shop.
     */
    private boolean isLoadMore = true;
    private boolean isImg = true;
    @ViewInject(id = R.id.load_more_view)
    LinearLayout load_more_view;
    @ViewInject(id = R.id.request_flag_up_down)
    TextView request_flag_up_down;
    /**
     * Outside helpers. onClick blocks adding at exactly 10, deleteSameCruiseRequst removes
     * duplicate user ids, and getUserId_2 turns them into the outSider id string.
     */
    private List<CruiseRequestUserBean> listRequest = new ArrayList<>();    //添加的协助者集合

    /**
     * These three flags start true; initView turns each off from the server config, and
     * showMediaDialog reads them.
     */
    private boolean isShowAddVideo = true;//完成是否显示添加视频
    private boolean isShowAddImg = true;//完成是否显示添加照片
    private boolean isShowCamara = true;//完成是否显示照相机


    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_shop_answer_do);
    }

    @Override
    public void initView() {
        // Registers for the @Subscribe handlers below; onDestroy unregisters.
        EventUtil.register(this);
        setTitle(getContent(R.string.descript_you_question));
        UserConfig userConfig = UserManager.getConfig();

        // With no config, all three media options stay enabled.
        if (null != userConfig) {
            List<AllFieldDataObjBean> allFlaDataList = userConfig.getAppConfigList();
            //加载数据
            for (int i = 0; i < allFlaDataList.size(); i++) {
                AllFieldDataObjBean allFlaData = allFlaDataList.get(i);
                int type = allFlaData.getType();
                // Only config groups of type 13 are scanned. Inside them, a known field whose
                // value is "1" switches its option off. For example, fieldProblemsVideo = "1"
                // makes isShowAddVideo false, so showMediaDialog calls hideVideo.
                if (type == 13) {//视频照相
                    List<AllFieldDataBean> allFieldDataBeanList = allFlaData.getFields();
                    //加载数据
                    for (int j = 0; j < allFieldDataBeanList.size(); j++) {
                        AllFieldDataBean allFieldDataBean = allFieldDataBeanList.get(j);
                        String field = allFieldDataBean.getField();
                        if (TextUtils.equals("fieldProblemsPhoto", field) && TextUtils.equals("1", allFieldDataBean.getValue())) {//是否显示照相机
                            isShowCamara = false;
                        } else if (TextUtils.equals("fieldProblemsSelect", field) && TextUtils.equals("1", allFieldDataBean.getValue())) {//是否显示添加相册
                            isShowAddImg = false;
                        } else if (TextUtils.equals("fieldProblemsVideo", field) && TextUtils.equals("1", allFieldDataBean.getValue())) {//是否显示添加视频
                            isShowAddVideo = false;
                        }
                    }
                }
            }
        }
        // These clicks all go to onClick, which switches on the view id.
        action_work_do.setOnClickListener(this);
        body_select_line.setOnClickListener(this);

        type_select_line.setOnClickListener(this);
        search_request_btn.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        // Removing the video also clears the image path list and blanks the video key, so nothing
        // from the old media is submitted and the image grid is shown again.
        btn_delete_video.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                list.clear();
                video_lay.setVisibility(View.GONE);
                img_grid.setVisibility(View.VISIBLE);
                cruiseShopCreateQEInfo.setVideo("");
            }
        });

        // 附属人员列表
        personInfoList = new ArrayList<ShopPersonInfo>();

        // Width comes from BaseActivity and sizes the grid cells.
        adapter = new AdapterSendGridview(list, this, Width);
        img_grid.setAdapter(adapter);

        adapter.setiMediaDialogCallback(this);

        shop_type_listview.setitemlayoutchange(true);

        cruiseShopCreateQEInfo = new CruiseShopCreateQEInfo();
        // Vertical scrolling is off so the staff list lays out at full height inside the
        // ObservableScrollView instead of scrolling by itself.
        LinearLayoutManager llm = new LinearLayoutManager(ActivityCruiseShopAnswerDo.this) {
            /**
             * Disable vertical scroll
             *
             * @return can vertical scroll
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        people_lists.setLayoutManager(llm);
        shopManListAdatper = new ShopPersonListAdatper();
        shopManListAdatper.setContext(ActivityCruiseShopAnswerDo.this);
        shopManListAdatper.setiOnListItemclick(this);
        // The adapter holds the same personInfoList that getShopInfor clears and responseCallback
        // appends to.
        shopManListAdatper.setListses(personInfoList);
        people_lists.setAdapter(shopManListAdatper);
        shopManListAdatper.setiListClose(this);
        // Later refreshes go through the wrapper adapter that WrapRecyclerView returns, not
        // through shopManListAdatper directly.
        manListwrapAdapter = people_lists.getAdapter();
        // The spinner stays until responseCallback calls stop for the type request.
        loading_views.load(true);
        shop_type_listview.setOnTagButtonSelectedListener(this);

        img_grid.getLayoutParams().width = CommonUtils.getWidthPixels(this);

        // 获取门店类型
        TaskShopQUETypes taskShopQUETypes = new TaskShopQUETypes();
        taskShopQUETypes.setiResponseCallback(this);
        taskShopQUETypes.setServiceCode(1);
        taskShopQUETypes.execute();

        scrollview.setScrollViewListener(this);
        content_ed.addTextChangedListener(this);
        // While touching the text box, the parent is told not to intercept, so a long answer
        // scrolls inside the box rather than scrolling the page. Returning false keeps the normal
        // text handling.
        content_ed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        request_listView.setLayoutManager(grid);
        request_listView.addItemDecoration(new SpaceItemDecoration(ViewUtile.dp2px(15, this)));

        // This local adapter shadows the media grid field of the same name; only the wrapper saved
        // in requestAdapter is used later.
        AdapterRequestUser adapter = new AdapterRequestUser(listRequest, this);
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Tapping a helper removes it. layRequestChange then relays out the area, so
                // removing the last one collapses it to the centred add button.
                listRequest.remove(position);
                requestAdapter.notifyDataSetChanged();
                layRequestChange();
            }
        });

        request_listView.setAdapter(adapter);
        requestAdapter = request_listView.getAdapter();
        switch_request.setOnClickListener(this);

        request_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 检测资料是否完整
     */
    private String checkInfor() {
        if (TextUtils.isEmpty(cruiseShopCreateQEInfo.getAssignShop())) {
            return getContent(R.string.chose_you_shop);
        }
        if ("".equals(content_ed.getText().toString().trim())) {
            return getContent(R.string.decript_don_null);
        }
        if (TextUtils.isEmpty(cruiseShopCreateQEInfo.getTypeIds())) {
            return getContent(R.string.chose_type);
        }
        if (TextUtils.isEmpty(cruiseShopCreateQEInfo.getAssignUser()) && TextUtils.isEmpty(cruiseShopCreateQEInfo.getOutSider())) {
            return getContent(R.string.chose_assign_personnel);
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_work_do:// 提交
                // outSider has to be filled before checkInfor, because the last check reads it.
                // getUserId_2 also removes the chosen assignee from the helpers.
                cruiseShopCreateQEInfo.setOutSider(getUserId_2()); // 获取协助人员
                String ss = checkInfor();
                if ("".equals(ss)) {// 判断是否提交完整
                    // The description is copied into the request only here, just before
                    // submitData, so it reflects the final text.
                    setTextData();
                    submitData();
                } else {
                    ToastUtil.toast(this, ss);
                }
                break;
            case R.id.type_select_line:// 选择类型
                shopQueType();
                break;
            case R.id.body_select_line:// 选择人员
                peopleListSelect();
                break;
            case R.id.btn_sub:// 选择门店
                Intent intent = new Intent(ActivityCruiseShopAnswerDo.this, ActivityLBSShopSearch.class);
                intent.putExtra("shopID", shopID);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.search_request_btn:   //应援
                // At 10 helpers the picker is not opened. Otherwise the current helpers are passed
                // along with this class name.
                if (listRequest.size() == 10) {
                    ToastUtil.toast(ActivityCruiseShopAnswerDo.this, getContent(R.string.can_only_invite_up_to_10_people));
                } else {
                    Intent intent1 = new Intent(ActivityCruiseShopAnswerDo.this, ActivityCruiseShopRequest.class);
                    intent1.putExtra(CruiseCode.className, ActivityCruiseShopAnswerDo.class.getName());
                    intent1.putExtra(CruiseCode.outSider, (Serializable) listRequest);
                    startActivityForResult(intent1, requestOutCode);
                }


                break;
            case R.id.switch_request:   //切换列表
                switchRequestList();
                break;
            default:
                break;
        }
    }

    /**
     * 切换协助列表
     */
    private void switchRequestList() {
        //如果列表可见
        if (request_listView.getVisibility() == View.VISIBLE) {
            request_listView.setVisibility(View.GONE);
            request_flag_up_down.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_request_down));
            String t1 = getContent(R.string.tv_text_Co_selection);
            String num = String.valueOf(listRequest.size());
            String t2 = getContent(R.string.tv_text_Outside_the_store);
            String complete = t1 + num + t2;
            SpannableStringBuilder style = new SpannableStringBuilder(complete);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), 0, t1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), t1.length(), (t1 + num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#B9B9B9")), (t1 + num).length(), complete.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            request_num.setText(style);
            request_num.setMovementMethod(new CircleMovementMethod(this));
            ((RelativeLayout.LayoutParams) switch_request.getLayoutParams()).topMargin = ViewUtile.dp2px(12, this);
            request_line.setVisibility(View.GONE);

        } else {//如果不可见
            // Expanding shows the grid, the divider and the collapse label with no top margin.
            request_listView.setVisibility(View.VISIBLE);
            request_flag_up_down.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_request_up));

            request_num.setText(R.string.collapse);
            request_num.setTextColor(getResources().getColor(R.color.blue_text_color));
            ((RelativeLayout.LayoutParams) switch_request.getLayoutParams()).topMargin = ViewUtile.dp2px(0, this);

            request_line.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 应援后设置切换状态
     */
    private void setSwitch_request() {
        //如果列表可见
        if (request_listView.getVisibility() == View.VISIBLE) {
            request_listView.setVisibility(View.VISIBLE);
            request_flag_up_down.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_request_up));
            request_num.setText(getContent(R.string.collapse));
            request_num.setTextColor(getResources().getColor(R.color.blue_text_color));
            switch_request.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) switch_request.getLayoutParams()).topMargin = ViewUtile.dp2px(0, this);

            request_line.setVisibility(View.VISIBLE);

        } else {//如果不可见
            switch_request.setVisibility(View.GONE);
            request_line.setVisibility(View.GONE);

        }
    }

    @Override
    public void showMediaDialog() {
        MediaResAddDialog dialog = new MediaResAddDialog(ActivityCruiseShopAnswerDo.this);
        dialog.setOnMediaResAddCallback(new MediaResAddDialog.OnMediaResAddCallback() {

            @Override
            public void addVideoListener() {
                // Static flag that PhotoSelectorActivity reads to allow picking a video.
                PhotoSelectorActivity.canSelectVideo = true;//选择图片可选择视频
                TurnUtile.turnVideoRecord((Activity) mcontext, 0, 0, ActivityQiniuRecords.CHOOSE_VIDEO_CODE);
            }

            @Override
            public void takePicturesListener() {
                FileUtil.takePhoto((Activity) mcontext);
            }

            @Override
            public void addPicturesListener() {
                // The picker may offer video only while no image has been added yet.
                if (list.size() == 0) {
                    PhotoSelectorActivity.canSelectVideo = true;//选择图片可选择视频
                } else {
                    PhotoSelectorActivity.canSelectVideo = false;
                }
                // Asks for at most 9 minus the images already held; with 4 in the list, up to 5
                // more.
                TurnUtile.selectPic((Activity) mcontext, 9 - list.size());
            }
        });
        dialog.show();
        if (isShowAddVideo || isShowAddImg || isShowCamara) {//不是全部隐藏
            if (!isShowAddVideo) {//如果不显示添加视频
                dialog.hideVideo();//隐藏添加视频
            }
            if (!isShowAddImg) {//如果不显示添加相册
                dialog.hidePicList();//隐藏选择图片添加按钮
            }
            if (!isShowCamara) {//如果不显示照相机
                dialog.hidePicture();//隐藏照相添加按钮
            }
        }
        if (list.size() > 0) {
            dialog.hideVideo();//隐藏添加视频
        }
    }

    /**
     * 门店类型选择
     */
    private void shopQueType() {
        if (shop_type_listview.getVisibility() == View.VISIBLE) {
            shop_type_listview.setVisibility(View.GONE);
            icon_shop_types.setBackgroundResource(R.drawable.bg_shop_el_icon);
        } else {
            shop_type_listview.setVisibility(View.VISIBLE);
            icon_shop_types.setBackgroundResource(R.drawable.bg_shop_close_icon);

        }
        icon_shop_types.setVisibility(View.VISIBLE);
    }

    /**
     * 门店人员列表选择
     */
    private void peopleListSelect() {
        if (people_lists.getVisibility() == View.VISIBLE) {
            body_types_icon.setBackgroundResource(R.drawable.bg_shop_el_icon);
            people_lists.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) request_listView.getLayoutParams()).bottomMargin = ViewUtile.dp2px(20, this);
        } else {
            body_types_icon.setBackgroundResource(R.drawable.bg_shop_close_icon);
            people_lists.setVisibility(View.VISIBLE);
            body_types_icon.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) request_listView.getLayoutParams()).bottomMargin = ViewUtile.dp2px(0, this);
        }
    }

    /**
     * 是否打开门店人员列表
     */
    private void openShopPersonList(List<ShopPersonInfo> personInfoList) {
        if (null != personInfoList && personInfoList.size() > 0) {
            body_types_icon.setBackgroundResource(R.drawable.bg_shop_close_icon);
            body_types_icon.setVisibility(View.VISIBLE);
            people_lists.setVisibility(View.VISIBLE);
        } else {
            body_types_icon.setBackgroundResource(R.drawable.bg_shop_el_icon);
            people_lists.setVisibility(View.GONE);
        }
    }

    /**
     * 给实体类赋值
     */
    private void setTextData() {
        cruiseShopCreateQEInfo.setTaskDesc(content_ed.getText().toString().trim());
    }

    /**
     * 提交数据
     */
    private void submitData() {
        if (list.size() != 0) {
            initimgLoad();
            loading_views.load(true);
            for (int i = 0; i < list.size(); i++) {
                QiNiuUpload.getInstance().upLoadFile(ActivityCruiseShopAnswerDo.this, list.get(i), true, this);
            }
        } else {
            loading_views.load(true);
            submitInfoData();
        }
    }

    /**
     * 提交信息
     */
    private void submitInfoData() {
        TaskCreateQue taskCreateQue = new TaskCreateQue();
        taskCreateQue.setiResponseCallback(this);
        taskCreateQue.setServiceCode(3);
        taskCreateQue.setCruiseShopCreateQEInfo(cruiseShopCreateQEInfo);
        taskCreateQue.execute();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is a separate if, not part of the chain below. It appends the original paths from
        // the "photos" PhotoModel list in the extras.
        if (requestCode == 10003) {
            if (data != null && null != data.getExtras()) {
                Bundle b = data.getExtras();
                List<PhotoModel> photos = (List<PhotoModel>) b.getSerializable("photos");
                isImg = true;
                if (photos != null && !photos.isEmpty()) {
                    for (int i = 0; i < photos.size(); i++) {
                        list.add(photos.get(i).getOriginalPath());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Shop search result: reads the "shopName" and "shopId" extras and reloads staff for that
        // shop.
        if (requestCode == this.requestCode && data != null) {
            intentData = data;
            String shopName = intentData.getStringExtra("shopName");
            shopID = intentData.getStringExtra("shopId");
            getShopInfor(shopName, shopID);
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {// 拿相机的图片
            isImg = true;
            // 通知系统媒体库更新界面
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + FileUtil.getPhofile())));

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (new File(FileUtil.getPhofile()).exists()) {
                        list.add(FileUtil.getPhofile());
                        adapter.notifyDataSetChanged();
                    }
                }
            }, 300);
        } else if (requestCode == ActivityQiniuRecords.CHOOSE_VIDEO_CODE && data != null) {
            isImg = false;
            final String localFilePath = data.getStringExtra("filePath");
            final String videoKey = data.getStringExtra("videoKey");
            if (!TextUtils.isEmpty(localFilePath) && !TextUtils.isEmpty(videoKey)) {
                video_lay.setVisibility(View.VISIBLE);
                img_grid.setVisibility(View.GONE);
                String url = "http://media-bucket.example/" + videoKey
                        + "?vframe/png/offset/2/w/240/h/180";
                BitmapManager.loadListPic(this, url, video_icon);

                video_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mcontext, ActivityVideoPlay.class);
                        intent.putExtra("video_url", localFilePath);
                        intent.putExtra("tag", 4);
                        startActivity(intent);
                    }
                });
                cruiseShopCreateQEInfo.setVideo(videoKey);
            }
        } else if (requestCode == requestOutCode && data != null) { //应援返回
            List<CruiseRequestUserBean> requestUserBeanList = (List<CruiseRequestUserBean>) data.getSerializableExtra(CruiseCode.userId);
            if (requestUserBeanList != null) {
                listRequest.addAll(requestUserBeanList);
                deleteSameCruiseRequst();
                requestAdapter.notifyDataSetChanged();
                layRequestChange();
                setSwitch_request();
            }

        } else if (resultCode == 104 && data != null) {
            final String videoKey = data.getStringExtra("videoKey");
            final String localFilePath = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(localFilePath) && !TextUtils.isEmpty(videoKey)) {//如果视频非空
                video_lay.setVisibility(View.VISIBLE);
                img_grid.setVisibility(View.GONE);
                String url = "http://media-bucket.example/" + videoKey
                        + "?vframe/png/offset/2/w/240/h/180";
                BitmapManager.loadListPic(this, url, video_icon);

                video_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mcontext, ActivityVideoPlay.class);
                        intent.putExtra("video_url", localFilePath);
                        intent.putExtra("tag", 4);
                        startActivity(intent);
                    }
                });
                cruiseShopCreateQEInfo.setVideo(videoKey);
            }
        }
        // The base class sees the result last, after this screen has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 应援人员变化
     */
    private void layRequestChange() {
        if (listRequest.size() == 0) {
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            request_listView.setVisibility(View.GONE);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            search_request_btn.setLayoutParams(lp1);
            request_listView.setVisibility(View.GONE);
            search_out_shop_people.getLayoutParams().height = ViewUtile.dp2px(32, this);
            switch_request.setVisibility(View.GONE);
            request_line.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            request_listView.setVisibility(View.VISIBLE);
            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp1.topMargin = ViewUtile.dp2px(10, mcontext);
            search_request_btn.setLayoutParams(lp1);
            search_out_shop_people.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            request_listView.setVisibility(View.VISIBLE);
            switch_request.setVisibility(View.VISIBLE);
            request_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two passes. The first blanks the user id of every later entry that repeats an earlier id;
     * the second removes blank ids with the iterator. For ids [a, b, a, c, b], indexes 4 and 2 are
     * blanked, leaving [a, b, c], so the first occurrence is kept.
     */
    private void deleteSameCruiseRequst() {
        //筛选相同的项变为空字符串
        for (int i = 0; i < listRequest.size(); i++) {
            for (int m = listRequest.size() - 1; m > i; m--) {
                if (listRequest.get(i).getSysUserId().equals(listRequest.get(m).getSysUserId())) {
                    CruiseRequestUserBean requestUserBean = listRequest.get(m);
                    requestUserBean.setSysUserId("");
                    listRequest.set(m, requestUserBean);
                }
            }
        }
        //筛选并删除空字符
        for (Iterator<CruiseRequestUserBean> it = listRequest.iterator(); it.hasNext(); ) {
            CruiseRequestUserBean requestUserBean = it.next();
            if (TextUtils.isEmpty(requestUserBean.getSysUserId())) {
                it.remove();
            }
        }
    }

    /**
     * 拿到选择的ID
     */
    private String getUserId_2() {
        if (!TextUtils.isEmpty(cruiseShopCreateQEInfo.getAssignUser())) {
            for (int i = 0; i < listRequest.size(); i++) {
                if (cruiseShopCreateQEInfo.getAssignUser().equals(listRequest.get(i).getSysUserId())) {
                    listRequest.remove(i);
                }
            }
            requestAdapter.notifyDataSetChanged();
            layRequestChange();
        }
        List<String> listId = new ArrayList<String>();
        for (int i = 0; i < listRequest.size(); i++) {
            listId.add(listRequest.get(i).getSysUserId());
        }
        return StringUtils.join(listId.toArray(new String[listId.size()]), ",");
    }

    /**
     * 获取门店信息
     */
    private void getShopInfor(String shopName, String shopID) {
        page = 1;
        personInfoList.clear();
        cruiseShopCreateQEInfo.setAssignShop(shopID); // 门店id

        shop_name_text.setText(shopName);

        int phaseNum = shop_name_text.getLineCount();
        if (phaseNum > 1) {
            btn_sub.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (phaseNum == 1) {
            btn_sub.getLayoutParams().height = ViewUtile.dp2px(40, this);
        }
        cruiseShopCreateQEInfo.setAssignUser("");
        body_name.setVisibility(View.GONE);
        shop_icon.setBackgroundResource(R.drawable.bg_shop_icon_shop);
        isLoadMore = true;
        getShopPersonList(); // 获取门店人员
    }

    // 门店人员列表点击
    @Override
    public void onItemclick(int position) {
        shopManListAdatper.initListState();
        ShopPersonInfo shopPersonInfo = personInfoList.get(position);
        cruiseShopCreateQEInfo.setAssignShop(shopPersonInfo.getBelongOrgId()); // 门店id
        cruiseShopCreateQEInfo.setAssignUser(shopPersonInfo.getSysUserId());

        shopPersonInfo.setCheck(true);
        manListwrapAdapter.notifyDataSetChanged();

        body_name.setVisibility(View.VISIBLE);
        body_name.setText(shopPersonInfo.getSysUserName());
        peopleListSelect();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The limit toast fires only when the length is exactly 256, not for any other length.
        if (s.length() == 256) {
            ToastUtil.toast(this, getContent(R.string.the_word_reached_upper_limit));
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void responseCallback(int servicecode, Object obj) {
        loading_views.stop();
        if (servicecode == 1) {// 门店类型
            if (null == obj) {
                return;
            }
            List<CruiseShopQes> typeInfoses = (List<CruiseShopQes>) obj;
            shop_type_listview.addButtons(typeInfoses);
        }

        // On success, posts a refresh event with status "0", finishes and deletes the edited
        // copies. On a null result, the upload counters are reset so the next submit starts over.
        if (servicecode == 3) {// 创建问题结果
            String result = (String) obj;
            if (result != null) {
                ToastUtil.toast(ActivityCruiseShopAnswerDo.this, getContent(R.string.submit_success));
                CruiseShopEventRefresh cruiseShopRefreshEvent = new CruiseShopEventRefresh();
                cruiseShopRefreshEvent.setStatus("0");
                EventBus.getDefault().post(cruiseShopRefreshEvent);
                finish();
                for (int i = 0; i < editList.size(); i++) {
                    File file = new File(editList.get(i));
                    // Edited image copies are deleted now that the submit has succeeded.
                    file.delete();
                }
            } else {
                initimgLoad();
            }

        }

        // A page of staff. An empty page turns off further paging and hides the load-more footer;
        // entries are appended and the list opens if anything is present.
        if (servicecode == 2) {// 获取门店人员信息
            load_more_view.setVisibility(View.GONE);
            if (null == obj) {
                return;
            }
            List<ShopPersonInfo> lists = (List<ShopPersonInfo>) obj;
            if (lists.size() == 0) {
                isLoadMore = false;
                shopManListAdatper.setShowLoadMore(false);
            }
            personInfoList.addAll(lists);
            manListwrapAdapter.notifyDataSetChanged();
            openShopPersonList(personInfoList);
        }
    }

    /**
     * Number of successful image uploads in the current submit round; initimgLoad and a completed
     * round set it back to 0.
     */
    private int imgindex;

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            imgindex++;
            ToastUtil.toast(ActivityCruiseShopAnswerDo.this,
                    getContent(R.string.the) + imgindex + getContent(R.string.photo_submit_success));
            if (!UtileUse.notEmpty(img_url)) {
                img_url = MyConst.QINIUREN_DOMIN + key;
            } else {
                img_url = img_url + "," + MyConst.QINIUREN_DOMIN + key;
            }
            if (imgindex == list.size()) {
                imgindex = 0;
                cruiseShopCreateQEInfo.setPicUrls(img_url);
                submitInfoData();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading_views.stop();
                    ToastUtil.toast(mcontext, getContent(R.string.submit_failed));
                    initimgLoad();
                }
            });
        }
    }

    /**
     * 初始化
     */
    private void initimgLoad() {
        imgindex = 0;
        img_url = "";
    }

    /**
     * 加载更多 人员信息
     */
    @Override
    public void onLoadMore() {
        if (isLoadMore && people_lists.getVisibility() == View.VISIBLE && personInfoList.size() > 0) {
            page++;
            load_more_view.setVisibility(View.VISIBLE);
            getShopPersonList();
        }
    }

    /**
     * 获取门店人员信息
     */
    private void getShopPersonList() {
        loading_views.load(true);
        TaskShopPersonList taskShopPersonList = new TaskShopPersonList();
        taskShopPersonList.setiResponseCallback(this);
        taskShopPersonList.setServiceCode(2);
        taskShopPersonList.setShopid(cruiseShopCreateQEInfo.getAssignShop());
        taskShopPersonList.setPage(page);
        taskShopPersonList.execute();
    }

    @Override
    public void closeListView() {
        body_types_icon.setBackgroundResource(R.drawable.bg_shop_el_icon);
        people_lists.setVisibility(View.GONE);
    }

    @Override
    public void OnTagButtonSelected(int position, Object obj) {
        shop_layout.setVisibility(View.VISIBLE);
        CruiseShopQes qes = (CruiseShopQes) obj;
        shop_area_name.setVisibility(View.VISIBLE);
        shop_area_name.setText(qes.getTypeName());
        cruiseShopCreateQEInfo.setTypeName(qes.getTypeName());
        cruiseShopCreateQEInfo.setTypeIds(qes.getTypeId());
        shopQueType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 选择门店页面返回
     */
    @Subscribe
    public void onEventMainThread(EventHistoryShop event) {
        shopID = event.getShopId();
        getShopInfor(event.getShopName(), shopID);
    }

    /**
     * 添加或编辑图片返回数据
     */
    @Subscribe
    public void onEventMainThread(EventImgEditCallback event) {
        if (event.getListData() != null) {
            list.addAll(event.getListData());
            adapter.notifyDataSetChanged();
        }
        if (event.getEditList() != null) {
            editList.addAll(event.getEditList());
        }
    }

    /**
     * Spacing for the three-column helper grid: each item gets space below and to its left, except
     * the first column.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // For a space of 15dp, positions 0, 3 and 6 get a left offset of 0, and every other
            // item gets 15dp; every item gets 15dp at the bottom.
            outRect.bottom =  outRect.left= space;

            //由于每行都只有3个，所以第一个都是3的倍数，把左边距设为0
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }

        }

    }

}
