/*
 * Shows a review of per-area display feedback passed in the intent, with an optional header that
 * totals scores and selected images, and lets the user submit the review. initView builds the
 * adapter and header from the extras and enables the submit button only when isCanSubmit is true.
 * On submit, uploadData copies edited image URLs from feedbackList into the shared
 * ActivityExhibitDetail.reviewJson. It then serialises that list with Gson and posts it with the
 * shop and task ids. Both outcomes send an ExhibitPreviewEvent and close the screen, but only
 * success sets the event's success flag.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDetailAreaBean;
import com.midebex.cjdg.info.ExhibitDetailAreaImg;
import com.midebex.cjdg.info.ExhibitFeedbackMaterialReview;
import com.midebex.cjdg.info.ExhibitFeedbackReviewBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.BaseAppMode;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 陈列图片预览
 */
public class ActivityExhibitPreview extends BaseActivity {
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.mySumScore)
    TextView mySumScore;
    @ViewInject(id = R.id.SumScore)
    TextView SumScore;
    @ViewInject(id = R.id.update_img_num)
    TextView update_img_num;
    @ViewInject(id = R.id.sum_update_img)
    TextView sum_update_img;
    @ViewInject(id = R.id.upload_username)
    TextView upload_username;
    @ViewInject(id = R.id.upload_time)
    TextView upload_time;
    @ViewInject(id = R.id.submit)
    TextView submit;
    /**
     * Areas from the preview extra. uploadData pairs entry i with entry i of
     * ActivityExhibitDetail.reviewJson, so both must be in the same order and this list must be at
     * least as long.
     */
    private List<ExhibitDetailAreaBean> feedbackList;
    private String shopId, taskId;
    /**
     * Guards onClick so that only one submit runs at a time.
     */
    private boolean isSubmit;
    private int myNumSumScore;
    private int sumNumScore;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibit_preview);
    }

    /**
     * Compared with "2" in two places: that value hides the score header in initView and makes
     * uploadData fill in missing score lists.
     */
    private String taskStatus;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            setTitle(intent.getStringExtra("shopName"));
            taskStatus = intent.getStringExtra("taskStatus");
            feedbackList = (List<ExhibitDetailAreaBean>) intent.getSerializableExtra("preview");
            boolean isScore = intent.getBooleanExtra("isScore", false);
            AdapterExhibitPreview exhibitPreview = new AdapterExhibitPreview(mcontext, feedbackList);
            exhibitPreview.setScore(isScore);
            exhibitPreview.setTaskShopStatus(taskStatus);
            list_view.setLayoutManager(new LinearLayoutManager(mcontext));
            list_view.setAdapter(exhibitPreview);
            if (!TextUtils.equals("2", taskStatus)) {
                View headView = LayoutInflater.from(this).inflate(R.layout.head_exhibit_preview, null);
                list_view.addHeaderView(headView);
                // Binds the header's @ViewInject fields, such as mySumScore, from the inflated
                // header so that initHead can fill them.
                FinalActivity.initInjectedView(this, headView);
                initHead();
            }
            boolean isCanSubmit = intent.getBooleanExtra("isCanSubmit", false);
            taskId = intent.getStringExtra("displayTaskId");
            shopId = intent.getStringExtra("shopId");
            // Without isCanSubmit the button is greyed out, disabled and given no click listener,
            // so onClick never sees it.
            if (!isCanSubmit) {
                submit.setBackground(getResources().getDrawable(R.drawable.bg_exhibit_un_submit));
                submit.setEnabled(false);
            } else {
                submit.setOnClickListener(this);
            }
        }
    }

    /**
     * Totals across all areas. The full score adds the integer part of each non-empty score string
     * in every area's score list, the user's score adds each area's getMySumScore truncated to
     * int, and the image count adds selected materials. Example: scores "4.5" and "3" give 4 + 3 =
     * 7. The uploader's name and time come from the first area only.
     */
    private void initHead() {
        int numSumScore = 0;
        int numMySumScore = 0;
        int numImgNum = 0;
        if (feedbackList != null) {
            for (int i = 0; i < feedbackList.size(); i++) {
                ExhibitDetailAreaBean bean = feedbackList.get(i);
                if (i == 0) {
                    if (upload_username != null) {
                        upload_username.setText(bean.getCreateName());
                        upload_time.setText(UtileUse.millilToData(bean.getCreateTimeLong()));
                    }
                }
                if (bean.getAreaScoreList() != null) {
                    for (int j = 0; j < bean.getAreaScoreList().size(); j++) {
                        String score = bean.getAreaScoreList().get(j).getScore();
                        if (!TextUtils.isEmpty(score)) {
                            // Truncation happens per score, before adding, so "2.6" and "2.6" add
                            // up to 4 rather than 5.
                            numSumScore += (int) Float.parseFloat(score);
                        }
                    }
                }
                numMySumScore += (int) bean.getMySumScore();
                List<ExhibitDetailAreaImg> imgList = bean.getFeedbackMaterialList();
                if (imgList != null) {
                    imgList.size();
                    for (int k = 0; k < imgList.size(); k++) {
                        if (imgList.get(k).isSelect()) {
                            numImgNum++;
                        }
                    }
                }
            }
        }
        String s = String.valueOf(numMySumScore);
        mySumScore.setText(s);
        SumScore.setText("分/" + String.valueOf(numSumScore));
        update_img_num.setText(String.valueOf(numImgNum));
    }


    /**
     * Hides the button and shows loading before calling uploadData. If uploadData throws before
     * the request is sent, the button comes back and isSubmit is cleared so the user can retry.
     */
    @Override
    public void onClick(View v) {
        if (v == submit) {
            if (!isSubmit) {
                isSubmit = true;
                loading_views.load(false);
                submit.setVisibility(View.GONE);
                try {
                    uploadData();
                } catch (Exception e) {
                    loading_views.stop();
                    submit.setVisibility(View.VISIBLE);
                    isSubmit = false;
                }
            }
        }
    }

    /**
     * Changes the static ActivityExhibitDetail.reviewJson in place before sending it, so those
     * changes stay visible to that class after this screen closes.
     */
    private void uploadData() {
        String resultData = "";
        Gson gson = new Gson();
        //未反馈
        if (TextUtils.equals("2", taskStatus)) {
            // Null score lists are replaced with empty ones, so Gson writes an empty array instead
            // of leaving the field out.
            for (int i = 0; i < ActivityExhibitDetail.reviewJson.size(); i++) {
                ExhibitFeedbackReviewBean reviewBean = ActivityExhibitDetail.reviewJson.get(i);
                if (reviewBean.getReviewScoreJson() == null) {
                    reviewBean.setReviewScoreJson(new ArrayList<>());
                }
            }
        }
        // Material j of area i overwrites the sign URL of review j only when its edited URL is
        // non-empty and the review list has that index. Areas without materials are skipped.
        // Example: an area with 3 materials and 2 reviews can update reviews 0 and 1 only.
        for (int i = 0; i < ActivityExhibitDetail.reviewJson.size(); i++) {
            List<ExhibitFeedbackMaterialReview> reviewList = ActivityExhibitDetail.reviewJson.get(i).getFeedbackMaterialIdJson();
            ExhibitDetailAreaBean exhibitDetailAreaBean = feedbackList.get(i);
            List<ExhibitDetailAreaImg> exhibitMaterialList = exhibitDetailAreaBean.getFeedbackMaterialList();
            if (exhibitMaterialList == null) {
                continue;
            }
            for (int j = 0; j < exhibitMaterialList.size(); j++) {
                ExhibitDetailAreaImg exhibitDetailAreaImg = exhibitMaterialList.get(j);
                if (reviewList != null && reviewList.size() > j) {
                    ExhibitFeedbackMaterialReview exhibitFeedbackMaterialReview = reviewList.get(j);
                    if (!TextUtil.isEmpty(exhibitDetailAreaImg.getEditUrl())) {
                        exhibitFeedbackMaterialReview.setSignUrl(exhibitDetailAreaImg.getEditUrl());
                    }
                }
            }
        }

        resultData = gson.toJson(ActivityExhibitDetail.reviewJson);
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("displayTaskId", taskId);
        map.put("reviewJson", resultData);
        ApiUtil.postData(MyConst.BASEEXHIBIT, "display/task/feedback/review/create", map, this, BaseAppMode.class, new IResponseCall<BaseAppMode>() {
            @Override
            public void onSuccess(BaseAppMode baseModel) {
                loading_views.stop();
                ExhibitPreviewEvent event = new ExhibitPreviewEvent();
                event.setSuccess(true);
                // The event is sent with the runtime class name of mcontext as its second
                // argument.
                EventUtil.sendMessage(event, mcontext.getClass().getName());
                ToastUtil.toast(mcontext, R.string.submit_success);
                finish();
            }

            @Override
            public void onFail() {
                loading_views.stop();
                ExhibitPreviewEvent event = new ExhibitPreviewEvent();
                EventUtil.sendMessage(event, mcontext.getClass().getName());
                finish();
                isSubmit = false;
            }
        });
    }
}
