/*
 * Shows one shop's exhibit feedback for a display task, lets the reviewer score each area and mark
 * up its images, and posts the review. Loading runs as a chain: loadFeedBackScore fetches earlier
 * review data, then always calls loadData, which calls dataSetting, which calls initTab to build
 * one tab, one list row and one ExhibitFeedbackReviewBean per area. The static reviewJson list is
 * index-aligned with feedbackList and is the state the adapter callbacks, the image editor result,
 * draft saving and upload all read and write. Drafts are written to the local database in onPause
 * and read back per area in initTab, keyed by user, task, shop and area.
 */
package com.midebex.cjdg.exhibit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.imgedit.IMGEditActivity;
import com.midebex.cjdg.imgedit.LocalCanvasData;
import com.midebex.cjdg.info.ExhibitDetailAreaBean;
import com.midebex.cjdg.info.ExhibitDetailAreaImg;
import com.midebex.cjdg.info.ExhibitDetailAreaScore;
import com.midebex.cjdg.info.ExhibitDetailResponse;
import com.midebex.cjdg.info.ExhibitDetailResponseBean;
import com.midebex.cjdg.info.ExhibitFeedbackMaterialReview;
import com.midebex.cjdg.info.ExhibitFeedbackReviewBean;
import com.midebex.cjdg.info.ExhibitFeedbackScoreReview;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.BaseAppMode;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.ExhibitLocalEntity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyNightTabLayout;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's listener: checkActive is called when review input changes, and
 * editListener is called when an image is chosen for editing.
 */
public class ActivityExhibitDetail extends BaseActivity implements ICheckExhibitDetailSubmit, ViewImgPagerAdapter.IImgEditCallListener {

    /**
     * Holds one review bean per area. initTab appends them in the same order as feedbackList, so
     * index i in both lists refers to the same area. Because the list is static it outlives this
     * instance, and onDestroy replaces it so the next screen does not append onto old entries.
     */
    public static List<ExhibitFeedbackReviewBean> reviewJson = new ArrayList<>();
    @ViewInject(id = R.id.recycle_view)
    RecyclerView recyclerView;
    @ViewInject(id = R.id.tag_tab)
    MyNightTabLayout tablayout;
    @ViewInject(id = R.id.submit)
    TextView submit;  //提交按钮
    @ViewInject(id = R.id.bottom_lay)
    View bottom_lay;
    @ViewInject(id = R.id.comments_user)
    TextView comments_user; //评论人
    @ViewInject(id = R.id.comment_date)
    TextView comment_date;  //评论时间
    @ViewInject(id = R.id.main_content)
    View main_content;
    @ViewInject(id = R.id.my_score)
    TextView my_score; // 总分数
    @ViewInject(id = R.id.value_score)
    TextView value_score; //当前得分数
    @ViewInject(id = R.id.scan1)
    ConstraintLayout scan;
    @ViewInject(id = R.id.score_scan)
    TextView score_scan; //得分查看
    private String shopId;
    private String taskId;
    private String flowTier;
    /**
     * The value "2" is compared in several places: it enables the history menu, attaches rejected
     * materials, and makes sure every score list is non-null before upload.
     */
    private String taskShopStatus;
    private String shopName;
    /**
     * Stays empty until loadData succeeds. onCreateOptionsMenu only inflates the history menu when
     * it is non-empty.
     */
    private String historyUrl = "";
    private float currentValueScore; //当前得分
    ExhibitInfoListAdapter adapter;
    private List<ExhibitDetailAreaBean> feedbackList;
    ///图片编辑
    public static final int REQ_IMAGE_EDIT = 1;
    /**
     * Updated whenever scrolling stops, using getCurrentViewIndex, so the matching tab can be
     * selected.
     */
    private int currentIndex = -1;
    /**
     * This field and itemIndex are set in editListener and read back in onActivityResult to find
     * which area and image the edited file belongs to. A value of -1 means no edit has been
     * started.
     */
    private int imgPosition = -1;
    private int itemIndex = -1;
    /**
     * isCheck decides whether a submit tap does anything. isSubmit blocks double submission, and
     * it also stops draft saving in onPause and the unsaved-changes dialog on back.
     */
    private boolean isCheck, isSubmit;
    /**
     * Kept in step with isCheck and passed to the preview screen.
     */
    private boolean isCanSubmit;
    public boolean hasEdit;
    /**
     * Per-row draft keys are this value with the area id appended.
     */
    private String localExhibitKey; //本地缓存key

    /**
     * Set from the detail response before initTab runs. It decides whether scores are required and
     * whether the score views are shown.
     */
    private boolean isScore; //是否评分
    private Gson gson = new Gson();

    /**
     * Stays null when the first request fails or returns no data. setScoreUser and setFeedbackImg
     * then do nothing.
     */
    private List<ExhibitFeedbackScoreData> scoreDataBeanList; //复核信息


    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibit_detail);
    }

    @Override
    public void initView() {
        submit.setOnClickListener(this);
        scan.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra("displayTaskId");
            shopId = intent.getStringExtra("shopId");
            // Keys are built by plain concatenation, for example user "u1", task "t2" and shop
            // "s3" give "u1t2s3", and area "a4" then gives the row key "u1t2s3a4".
            localExhibitKey = UserManager.getUser().getSysUserId() + taskId + shopId;
            taskShopStatus = intent.getStringExtra("taskShopStatus");
            shopName = intent.getStringExtra("shopName");
            flowTier = intent.getStringExtra("flowTier");
            setTitle(shopName);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the two-request load chain. The detail UI is built only after both callbacks have
        // run.
        loadFeedBackScore();
        EventUtil.register(this);
    }


    /**
     * 获取当前视图index
     */
    public int getCurrentViewIndex() {
        // Finds the visible row whose on-screen visible height is largest. For example, if rows 3
        // to 5 are visible with 120, 800 and 40 pixels showing, the result is 4. If no layout
        // manager is set, or nothing is visible (position -1), the result is 0.
        int currentIndex = 0;
        int maxArea = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            currentIndex = firstVisibleItemPosition;
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Child views are indexed from the first visible row, so the adapter position is
                // shifted by firstVisibleItemPosition.
                View view = layoutManager.getChildAt(i - firstVisibleItemPosition);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect bounds = new Rect();
                    view.getLocalVisibleRect(bounds);
                    int height = bounds.bottom - bounds.top;
                    // The strict comparison means that when two rows show equal height, the
                    // earlier row wins.
                    if (height > maxArea) {
                        maxArea = height;
                        currentIndex = i;
                    }
                }
            }
            if (currentIndex < 0) {
                currentIndex = 0;
            }

        }
        return currentIndex;
    }

    @Override
    public void onClick(View v) {
        if (v == submit) {
            // Taps are ignored while a submission is in flight. A submission starts only when
            // every required score is valid (isCheck).
            if (isSubmit) return;
            if (isCheck) {
                // The flag is set before the request so that quick repeated taps cannot post
                // twice. The bottom bar is hidden until the request fails.
                isSubmit = true;
                loading_views.load(true);
                bottom_lay.setVisibility(View.GONE);
                uploadData();
            }

        } else if (scan == v) {
            // Opens the preview with the current area list and flags. When an ExhibitPreviewEvent
            // arrives, the handler below closes this screen.
            Intent intent = new Intent(this, ActivityExhibitPreview.class);
            intent.putExtra("preview", (Serializable) feedbackList);
            intent.putExtra("shopName", shopName);
            intent.putExtra("taskStatus", taskShopStatus);
            intent.putExtra("isCanSubmit", isCanSubmit);
            intent.putExtra("displayTaskId", taskId);
            intent.putExtra("isScore", isScore);
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        }
    }

    private void uploadData() {
        Gson gson = new Gson();
        // Null score lists are replaced with empty lists so every area serialises with a score
        // array. Gson leaves out null fields by default.
        if (TextUtils.equals("2", taskShopStatus)) {
            for (int i = 0; i < reviewJson.size(); i++) {
                ExhibitFeedbackReviewBean reviewBean = reviewJson.get(i);
                if (reviewBean.getReviewScoreJson() == null) {
                    reviewBean.setReviewScoreJson(new ArrayList<ExhibitFeedbackScoreReview>());
                }
            }

        }

        // Copies each locally edited image path into signUrl, matching areas by index i and images
        // by index j. Images beyond the length of the review's material list are skipped.
        for (int i = 0; i < reviewJson.size(); i++) {  //图片
            List<ExhibitFeedbackMaterialReview> feedbackMaterialIdJson = reviewJson.get(i).getFeedbackMaterialIdJson();
            List<ExhibitDetailAreaImg> feedbackMaterialList = feedbackList.get(i).getFeedbackMaterialList();
            for (int j = 0; j < feedbackMaterialList.size(); j++) {
                ExhibitDetailAreaImg exhibitDetailAreaImg = feedbackMaterialList.get(j); //图片
                if (feedbackMaterialIdJson.size() > j) {
                    ExhibitFeedbackMaterialReview exhibitFeedbackMaterialReview = feedbackMaterialIdJson.get(j);
                    if (!TextUtil.isEmpty(exhibitDetailAreaImg.getEditUrl())) {
                        exhibitFeedbackMaterialReview.setSignUrl(exhibitDetailAreaImg.getEditUrl());
                    }
                }
            }
        }


        // The whole reviewJson list is sent as one JSON string, along with the shop and task ids.
        String reviewJsonText = gson.toJson(reviewJson);
        Map<String, String> urlMap = new HashMap<String, String>();
        urlMap.put("shopId", shopId);
        urlMap.put("displayTaskId", taskId);
        urlMap.put("reviewJson", reviewJsonText);
        ApiUtil.postData(MyConst.BASEEXHIBIT, "display/task/feedback/review/create", urlMap, this, BaseAppMode.class, new IResponseCall<BaseAppMode>() {
            @Override
            public void onSuccess(BaseAppMode response) {
                // On success, other screens are told to refresh, drafts are deleted and the screen
                // closes. isSubmit stays true, so the onPause that follows finish does not save
                // the drafts again.
                loading_views.stop();
                EventUtil.sendMessage(new EventRefreshExhibitDp(), mcontext.getClass().getName());
                ToastUtil.toast(mcontext, R.string.submit_success);
                deleteLocal();
                isSubmit = true;
                finish();

            }

            @Override
            public void onFail() {
                // On failure, the bottom bar comes back and the flag is cleared so the user can
                // tap submit again.
                loading_views.stop();
                bottom_lay.setVisibility(View.VISIBLE);
                isSubmit = false;
            }
        });

    }

    /**
     * Closes this screen whenever the preview reports back, and sends the refresh either way.
     * Local drafts are deleted only when the preview reports success.
     */
    @Subscribe
    public void onEventMainThread(ExhibitPreviewEvent event) {
        EventUtil.sendMessage(new EventRefreshExhibitDp(), mcontext.getClass().getName());
        if (event.isSuccess) {
            deleteLocal();
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // loadData calls invalidateOptionsMenu once historyUrl is set, so the menu appears only
        // after the detail has loaded and only for status "2".
        if (!TextUtils.isEmpty(historyUrl) && TextUtils.equals(this.taskShopStatus, "2")) {
            getMenuInflater().inflate(R.menu.menu_exhibit_history, menu);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.more_text) {
            // Opens historyUrl in a web view with the title "历史记录" (history record).
            TurnUtile.turnWebViewAct(this, "历史记录", historyUrl);
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void initTab(List<ExhibitDetailAreaBean> feedbackList) {
        invalidateOptionsMenu();
        tablayout.setTextColor(getResources().getColor(R.color.gray_pk_like), getResources().getColor(R.color.tv_text_one_level_color));
        int size = feedbackList.size();
        // Accumulates over every score item in every area, not per area. For example, items "10",
        // "5.5" and "20" give 35.5, shown as "/ 35" because the text is cast to int.
        float score = 0;
        for (int i = 0; i < size; i++) {
            ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(i);
            // The header shows the creator and time of the first area, replacing the values that
            // dataSetting set.
            if (i == 0) {
                comments_user.setText(exhibitDetailAreaBean.getCreateName());
                comment_date.setText(UtileUse.toDateString(exhibitDetailAreaBean.getCreateTimeLong()));
            }
            TabLayout.Tab tab = tablayout.newTab();
            tab.setText(exhibitDetailAreaBean.getAreaName());
            tablayout.addTab(tab);
            tablayout.setUpTabBadge(exhibitDetailAreaBean.getAreaName(), i, false);

            ExhibitFeedbackReviewBean reviewBean = new ExhibitFeedbackReviewBean();
            reviewBean.setAreaId(exhibitDetailAreaBean.getAreaId());
            reviewBean.setReviewDesc("");
            List<ExhibitFeedbackMaterialReview> entities = new ArrayList<>();
            reviewBean.setTaskFeedbackId(exhibitDetailAreaBean.getTaskFeedbackId());
            // A null material list is replaced with an empty one, so later loops and the adapter
            // can call size() on it.
            if (exhibitDetailAreaBean.getFeedbackMaterialList() == null) {
                exhibitDetailAreaBean.setFeedbackMaterialList(new ArrayList<>());
            }
            List<ExhibitDetailAreaImg> areaImgList = exhibitDetailAreaBean.getFeedbackMaterialList();
            if (areaImgList != null) {
                for (int j = 0; j < areaImgList.size(); j++) {
                    ExhibitDetailAreaImg exhibitDetailAreaImg = areaImgList.get(j);
                    ExhibitFeedbackMaterialReview exhibitFeedbackMaterialReview = new ExhibitFeedbackMaterialReview();
                    exhibitFeedbackMaterialReview.setFeedbackMaterialId(exhibitDetailAreaImg.getFeedbackMaterialId());
                    // Every material starts in review status "0" in the freshly built bean.
                    exhibitFeedbackMaterialReview.setReviewStatus("0");
                    entities.add(exhibitFeedbackMaterialReview);
                }
            }
            List<ExhibitFeedbackScoreReview> exhibitFeedbackScoreReviewList = new ArrayList<>();

            List<ExhibitDetailAreaScore> scoreList = exhibitDetailAreaBean.getAreaScoreList();

            if (scoreList != null && scoreList.size()>0) {
                for (int j = 0; j < scoreList.size(); j++) {
                    ExhibitDetailAreaScore exhibitDetailAreaScore = scoreList.get(j);
                    ExhibitFeedbackScoreReview exhibitFeedbackScoreReview = new ExhibitFeedbackScoreReview();
                    exhibitFeedbackScoreReview.setAreaScoreId(exhibitDetailAreaScore.getAreaAcoreId());
                    exhibitFeedbackScoreReview.setTotalScore(exhibitDetailAreaScore.getScore());

                    // Empty score strings are left out of the maximum total but are still added as
                    // review items.
                    if (!TextUtils.isEmpty(exhibitDetailAreaScore.getScore())) {
                        score = score + Float.parseFloat(exhibitDetailAreaScore.getScore());
                    }

                    exhibitFeedbackScoreReview.setScoreDemand(exhibitDetailAreaScore.getDemand());

                    exhibitFeedbackScoreReviewList.add(exhibitFeedbackScoreReview);
                }
                my_score.setText("/ " + (int) score);

            }
            reviewBean.setFeedbackMaterialIdJson(entities);
            reviewBean.setReviewScoreJson(exhibitFeedbackScoreReviewList);

            // A saved draft for this area replaces the freshly built bean entirely, so the earlier
            // review input is restored.
            ExhibitFeedbackReviewBean feedBackData = getFeedBackData(exhibitDetailAreaBean.getAreaId());  //从本地取数据

            if (feedBackData != null) { //本地有就加上
                reviewJson.add(feedBackData);
            } else {  // 本地没有用服务端返回的
                reviewJson.add(reviewBean);
            }


            if (feedbackList.size() == 0) {  ///没有了提交隐藏
                submit.setVisibility(View.GONE);
            }
        }

        // Marks the first tab as selected.
        if (feedbackList.size() > 0) {
            ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(0);
            tablayout.setBold(true);
            tablayout.setUpTabBadgeZero2(exhibitDetailAreaBean.getAreaName(), 0);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflates one image view per material, grouped by area, and gives them to the adapter for
        // the image pages.
        List<List<View>> viewList = new ArrayList<>();
        for (int i = 0; i < feedbackList.size(); i++) {
            List<View> views = new ArrayList<>();
            ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(i);
            for (int j = 0; j < exhibitDetailAreaBean.getFeedbackMaterialList().size(); j++) {
                View view = layoutInflater.inflate(R.layout.item_exhibit_img, null);
                views.add(view);
            }
            viewList.add(views);
        }
        // Must be assigned before setScoreUser and setFeedbackImg, because both read this field.
        this.feedbackList = feedbackList;

        setScoreUser();



        // Rejected materials are attached only for status "2".
        if (TextUtils.equals(taskShopStatus, "2")) {
            setFeedbackImg();
        }
        // The adapter reports edits through checkActive and image taps through editListener, so
        // both listeners are set right after it is attached.
        adapter = new ExhibitInfoListAdapter(viewList, this, this.feedbackList);
        adapter.setScore(isScore);
        recyclerView.setAdapter(adapter);
        adapter.setTaskShopStatus(taskShopStatus);
        adapter.setiImgEditCallListener(this);
        adapter.setiCheckExhibitDetailSubmit(this);

        // Posted so that tab widths are set after the tabs have been laid out.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtile.setTabWidth(tablayout, 40);
            }
        });
        // Without scoring, submit is enabled at once. With scoring it stays disabled until
        // checkActive finds every score filled in.
        if (!isScore) {  //不评分
            submit.setBackground(getResources().getDrawable(R.drawable.bg_exhibit_submit));
            isCheck = true;
            isCanSubmit = true;
        }
        tablayout.initTab();
        tablayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        if (isScore) {  //评分显示
            my_score.setVisibility(View.VISIBLE);
            value_score.setVisibility(View.VISIBLE);
        } else {
            my_score.setVisibility(View.GONE);
            value_score.setVisibility(View.GONE);
            // Shows the placeholder "得分：--/--" (score: --/--) when scoring is off.
            score_scan.setText("得分：--/--");
        }

        // After a one-second delay, starts watching the keyboard and hides the bottom bar while
        // the keyboard is open. The bar stays hidden until that delay has passed.
        main_content.postDelayed(() -> {
            ViewUtile.controlKeyboardLayout(main_content, new IKeyboardStateChangedListener() {
                @Override
                public void onKeyboardShow() {
                    bottom_lay.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onKeyboardHide() {
                    bottom_lay.setVisibility(View.VISIBLE);

                }
            });
            bottom_lay.setVisibility(View.VISIBLE);
        }, 1000);
    }

    //设置评分用户
    private void setScoreUser() {
        // For each earlier review entry, finds the area with the same id and then the score item
        // with the same score id, and writes the reviewer name and score onto it. Entries that
        // match nothing are ignored.
        if (scoreDataBeanList != null) {
            for (int j = 0; j < scoreDataBeanList.size(); j++) {
                ExhibitFeedbackScoreData exhibitFeedbackScoreData = scoreDataBeanList.get(j);
                String areaId = exhibitFeedbackScoreData.getAreaId();//获取到区域id
                List<ExhibitFeedbackScoreDataBean> areaReviewScoreList = exhibitFeedbackScoreData.getAreaReviewScoreList();//获取到评分
                if (areaReviewScoreList != null)
                    for (int i = 0; i < areaReviewScoreList.size(); i++) {
                        ExhibitFeedbackScoreDataBean exhibitFeedbackScoreDataBean = areaReviewScoreList.get(i);
                        String areaScoreId = exhibitFeedbackScoreDataBean.getAreaScoreId();
                        String createUserName = exhibitFeedbackScoreDataBean.getCreateUserName();
                        String score = exhibitFeedbackScoreDataBean.getScore();
                        for (int k = 0; k < feedbackList.size(); k++) { //循环之前区域列表
                            ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(k);
                            if (TextUtils.equals(areaId, exhibitDetailAreaBean.getAreaId())) {//如果区域id相同
                                List<ExhibitDetailAreaScore> areaScoreList = exhibitDetailAreaBean.getAreaScoreList();
                                if (areaScoreList != null && areaScoreList.size() > 0) {
                                    for (int x = 0; x < areaScoreList.size(); x++) {
                                        ExhibitDetailAreaScore exhibitDetailAreaScore = areaScoreList.get(x);
                                        if (TextUtils.equals(areaScoreId, exhibitDetailAreaScore.getAreaAcoreId())) { //如果得分id相同 添加评分人和分数
                                            exhibitDetailAreaScore.setUserName(createUserName);
                                            exhibitDetailAreaScore.setFeedbackScore(score);
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    //复核驳回设置
    private void setFeedbackImg() {
        // Attaches each earlier review entry's material list to the area with the same id, as that
        // area's rejected materials.
        if (scoreDataBeanList != null) {
            for (int j = 0; j < scoreDataBeanList.size(); j++) {
                ExhibitFeedbackScoreData exhibitFeedbackScoreData = scoreDataBeanList.get(j);
                String areaId = exhibitFeedbackScoreData.getAreaId();//获取到区域id
                for (int k = 0; k < feedbackList.size(); k++) { //循环之前区域列表
                    ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(k);
                    if (TextUtils.equals(areaId, exhibitDetailAreaBean.getAreaId())) {//如果区域id相同
                        exhibitDetailAreaBean.setRepulseFeedbackMaterialList(exhibitFeedbackScoreData.getFeedbackMaterialList());//设置驳回素材
                    }
                }
            }
        }
    }

    //查询得分
    private void loadFeedBackScore() {
        // Whether this request succeeds, returns nothing or fails, the chain always continues to
        // loadData. Only a non-null data list is stored.
        Map<String, String> urlMap = new HashMap<String, String>();
        urlMap.put("displayTaskId", taskId);
        urlMap.put("shopId", shopId);
        urlMap.put("flowTier", flowTier);
        ApiUtil.getData("http://sub.service.example/", MyConst.URI.exhibit.GETPREFEEDBACKANDREVIEW, urlMap, this, ExhibitFeedbackScoreDataResponse.class, new IResponseCall<ExhibitFeedbackScoreDataResponse>() {
            @Override
            public void onSuccess(ExhibitFeedbackScoreDataResponse response) {
                if (response != null && response.getData() != null) {//当请求成功且不为空
                    scoreDataBeanList = response.getData();//复核信息
                    loadData();
                } else {
                    loadData();
                }
            }

            @Override
            public void onFail() {
                loadData();
            }
        });

    }

    private void loadData() {
        // The loading view is stopped in both callbacks.
        loading_views.load(true);
        Map<String, String> urlMap = new HashMap<String, String>();
        urlMap.put("displayTaskId", taskId);
        urlMap.put("shopId", shopId);
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/app/comment/detail", urlMap, this, ExhibitDetailResponse.class, new IResponseCall<ExhibitDetailResponse>() {
            @Override
            public void onSuccess(ExhibitDetailResponse response) {
                loading_views.stop();
                if (response.getData() != null) {
                    // Builds the history page URL by appending the user's access token with "&".
                    historyUrl = response.getData().getHtmlUrl() + "&accessToken=" + UserManager.getUser().getAccessToken();
                    // Must be set before dataSetting, because initTab reads isScore to decide
                    // whether submit starts enabled.
                    isScore = response.getData().isScore(); //是否评分
                    dataSetting(response.getData());
                    invalidateOptionsMenu();   //更新历史记录
                }

            }

            @Override
            public void onFail() {
                loading_views.stop();
            }
        });

    }

    private void dataSetting(ExhibitDetailResponseBean data) {
        // With no areas, the screen shows the empty view, hides the tabs, submit and preview
        // controls, and returns. No review beans are created in that case.
        if (data.getFeedbackList() == null || data.getFeedbackList().size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            scan.setVisibility(View.GONE);
            return;
        } else {
            comments_user.setText(data.getCreateUser());
            comment_date.setText(data.getCreateTime());
            scan.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
        }

        // Keeps tabs and list in step. When scrolling stops, the tab of the most visible row is
        // selected, and selecting a tab scrolls the list to that row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  // 滑动停止
                    currentIndex = getCurrentViewIndex();
                    if (tablayout.getTabAt(currentIndex) != null)
                        tablayout.getTabAt(currentIndex).select(); // 选中当前index对应的tab
                }
            }
        });
        tablayout.setOnTabSelectListener(new MyNightTabLayout.OnTabSelectListener() {
            @Override
            public void onSelect(TabLayout.Tab tab) {
                int position = tab.getPosition();
                tablayout.setBold(true);
                recyclerView.scrollToPosition(position);  //切换页面
            }

            @Override
            public void onUnSelect(TabLayout.Tab tab) {
                tablayout.setBold(false);
            }
        });

        // Runs after both listeners are attached, so tab selections made while the tabs are built
        // already scroll the list.
        initTab(data.getFeedbackList());
    }

    /**
     * 检查数据是否可以提交
     */
    private boolean checkUploadData() {
        //重置当前得分
        currentValueScore = 0;
        boolean canUpload = true;
        for (int i = 0; i < reviewJson.size(); i++) { //得分是否为空
            List<ExhibitFeedbackScoreReview> reviewScoreJson = reviewJson.get(i).getReviewScoreJson();
            if (isScore) { //有评分才做判断
                for (int j = 0; j < reviewScoreJson.size(); j++) {
                    ExhibitFeedbackScoreReview exhibitFeedbackScoreReview = reviewScoreJson.get(j);
                    if (TextUtils.isEmpty(exhibitFeedbackScoreReview.getScore())) {
                        canUpload = false;
                    } else {
                        try {
                            currentValueScore = currentValueScore + Float.parseFloat(exhibitFeedbackScoreReview.getScore());
                        } catch (Exception e) {
                            canUpload = false;
                        }
                    }
                }
            }
        }
        // The running total is displayed even when the check fails, cast to int so that 7.5 shows
        // as 7.
        value_score.setText(String.valueOf((int) currentValueScore));
        return canUpload;
    }

    @Override
    public void checkActive() {
        hasEdit = true;
        if (checkUploadData()) {
            isCheck = true;
            submit.setBackground(getResources().getDrawable(R.drawable.bg_exhibit_submit));
            isCanSubmit = true;
        } else {
            isCheck = false;
            submit.setBackground(getResources().getDrawable(R.drawable.bg_exhibit_un_submit));
            isCanSubmit = false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the static list so the next instance of this screen starts with no review
        // beans. It also stops video playback and clears saved canvas data.
        reviewJson = new ArrayList<>();
        EventUtil.unregister(this);
        JZVideoPlayer.releaseAllVideos();  //销毁视频
        LocalCanvasData.cleanLocalCanvas(); //清除画板数据
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back (for example, leaving full screen), the screen stays
        // open.
        if (JZVideoPlayer.backPress()) {  //列表有视频全屏
            JZVideoPlayer.backPress();
            return;
        }
        // Before submitting, leaving goes through the save-or-discard dialog. After submitting, it
        // closes directly.
        if (!isSubmit) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Writes the edited file path both onto the area's image and onto the review material at
        // the same index, using the positions stored by editListener. The save toast is shown for
        // any successful result that carries data.
        if (requestCode == REQ_IMAGE_EDIT && data != null && resultCode == RESULT_OK) {
            String editPath = data.getStringExtra(IMGEditActivity.editFilePath);
            if (itemIndex >= 0 && feedbackList != null && feedbackList.size() > 0) {
                ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(itemIndex);
                List<ExhibitDetailAreaImg> feedbackMaterialList = exhibitDetailAreaBean.getFeedbackMaterialList();
                ExhibitDetailAreaImg exhibitDetailAreaImg = feedbackMaterialList.get(imgPosition);
                exhibitDetailAreaImg.setEditUrl(editPath);


                ExhibitFeedbackReviewBean exhibitFeedbackReviewBean = reviewJson.get(itemIndex);
                List<ExhibitFeedbackMaterialReview> feedbackMaterialIdJson = exhibitFeedbackReviewBean.getFeedbackMaterialIdJson();
                ExhibitFeedbackMaterialReview exhibitFeedbackMaterialReview = feedbackMaterialIdJson.get(imgPosition);
                exhibitFeedbackMaterialReview.setSignUrl(editPath);
                hasEdit = true;
                adapter.notifyDataSetChanged();

            }
            ToastUtil.toast(mcontext, "保存成功");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void editListener(int itemIndex, int imgPosition) {
        this.imgPosition = imgPosition;
        this.itemIndex = itemIndex;
        Intent intent = new Intent(this, IMGEditActivity.class);
        intent.putExtra("IMAGE_URI", feedbackList.get(itemIndex).getFeedbackMaterialList().get(imgPosition).getUrl());

        ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(itemIndex);
        String areaId = exhibitDetailAreaBean.getAreaId();
        ExhibitDetailAreaImg exhibitDetailAreaImg = exhibitDetailAreaBean.getFeedbackMaterialList().get(imgPosition);

        //画板key
        String localCanvasKey = areaId + exhibitDetailAreaImg.getFeedbackMaterialId() + UserManager.getUser().getSysUserId();

        intent.putExtra(LocalCanvasData.key, localCanvasKey);//画板key
        startActivityForResult(intent, REQ_IMAGE_EDIT);
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    @Override
    protected void onPause() {
        // Saves every review bean as a draft when the screen leaves the foreground, unless it was
        // submitted or the user chose not to save.
        super.onPause();
        //数据保存
        if (!isSubmit && isSave) {
            for (int i = 0; i < reviewJson.size(); i++) {
                ExhibitFeedbackReviewBean exhibitFeedbackReviewBean = reviewJson.get(i);
                localDataSave(exhibitFeedbackReviewBean);
            }
        }
    }

    /**
     * 本地保存数据
     */
    private void localDataSave(ExhibitFeedbackReviewBean exhibitFeedbackReviewBean) {
        // Stores the bean as JSON under the task key plus its area id. insertOrReplace keeps one
        // row per area.
        if (exhibitFeedbackReviewBean != null) {
            String toJson = gson.toJson(exhibitFeedbackReviewBean);
            DbAccountUtil dbAccountUtil = DbAccountUtil.getInstance();
            //local实体
            ExhibitLocalEntity exhibitLocalEntity = new ExhibitLocalEntity();
            exhibitLocalEntity.setExhibitId(localExhibitKey + exhibitFeedbackReviewBean.getAreaId());
            exhibitLocalEntity.setContent(toJson);
            dbAccountUtil.insertOrReplaceExhibit(this, exhibitLocalEntity);
        }
    }


    /**
     * 获取本地数据
     */
    private ExhibitFeedbackReviewBean getFeedBackData(String areaId) {

        // Only the first matching row is used. Any exception is swallowed and null is returned, so
        // initTab falls back to the bean built from the server data.
        String key = localExhibitKey + areaId;
        try {
            DbAccountUtil dbAccountUtil = DbAccountUtil.getInstance();
            dbAccountUtil.scanExhibit(this, key);
            List<ExhibitLocalEntity> localDbCache = dbAccountUtil.scanExhibit(this, key);
            if (localDbCache.size() > 0) {
                ExhibitLocalEntity exhibitLocalEntity = localDbCache.get(0);

                String content = exhibitLocalEntity.getContent();
                ExhibitFeedbackReviewBean fromJson = gson.fromJson(content, ExhibitFeedbackReviewBean.class);
                return fromJson;

            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 显示修改未保存dialog
     */
    private void showBackDialog() {
        // The cancel tag ("不保存", do not save) deletes the drafts and clears isSave, so the onPause
        // after finish writes nothing. The confirm tag ("保存", save) just finishes, and onPause
        // then saves the drafts.
        final ConfirmDialog dialog = new ConfirmDialog(this, getContent(R.string.tv_text_is_save_display_edit), true, new DialogClickImp() {
            @Override
            public void onBtClick(int btTag) {
                if (ConfirmDialog.CANCLE_CLICK == btTag) {
                    deleteLocal();
                    isSave = false;
                    finish();
                } else if (ConfirmDialog.BT_CLICK == btTag) {
                    finish();
                }
            }
        });
        dialog.setLeftBtnName("不保存");
        dialog.setRightBtnName("保存");
        dialog.show();
    }

    /**
     * Cleared only by the discard choice in showBackDialog. onPause checks it before writing
     * drafts.
     */
    private boolean isSave = true;

    /**
     * 删除所有的本地数据
     */
    private void deleteLocal() {
        // Builds the keys from reviewJson, so it must run while the list still holds this screen's
        // beans, before onDestroy replaces it. Database errors are ignored.
        try {
            for (int i = 0; i < reviewJson.size(); i++) {
                ExhibitFeedbackReviewBean exhibitFeedbackReviewBean = reviewJson.get(i);
                DbAccountUtil.getInstance().deleteExhibit(mcontext, localExhibitKey + exhibitFeedbackReviewBean.getAreaId());
            }
        } catch (Exception e) {
        }

    }
}
