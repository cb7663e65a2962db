package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.info.ExhibitDetailAreaBean;
import com.midebex.cjdg.info.ExhibitDetailAreaScore;
import com.midebex.cjdg.info.ExhibitFeedbackUploadBean;
import com.midebex.cjdg.info.ExhibitUploadDataBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.GridSpacingItemDecoration;

import java.util.List;

/**
 * Each row is one ExhibitDetailAreaBean, and all rows share the same square cell size held in
 * lang.
 */
public class AdapterExhibitPreview extends RecyclerView.Adapter<AdapterExhibitPreview.ViewHolder> {

    private Context mContext;
    private List<ExhibitDetailAreaBean> mListData;
    private LayoutInflater inflater;
    /**
     * lang is computed once in the constructor, so a later change in screen width does not resize
     * the cells.
     */
    private int lang;
    /**
     * isScore controls whether each row shows the score list and the score totals; set it before
     * binding so the rows reflect it.
     */
    private boolean isScore;

    public void setScore(boolean score) {
        isScore = score;
    }

    private String taskShopStatus;

    public void setTaskShopStatus(String taskShopStatus) {
        this.taskShopStatus = taskShopStatus;
    }

    public AdapterExhibitPreview(Context context, List<ExhibitDetailAreaBean> listData) {
        mContext = context;
        this.mListData = listData;
        // The width left after subtracting ViewUtile.dp2px(74, ...) is split into five columns
        // with integer division. For example, 1080 pixels with dp2px returning 222 gives 858 / 5 =
        // 171, and the remaining fraction of a pixel is dropped. AdapterExhibitPreviewImg uses the
        // same formula, so the video thumbnail matches a grid cell.
        lang = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(74, mContext)) / 5;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_exhibit_upload2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ExhibitDetailAreaBean bean = mListData.get(position);

        // A recycled holder keeps its inner adapter. The layout manager and the spacing decoration
        // are added only on the first bind, because adding the decoration again on every bind
        // would stack the spacing.
        if (holder.list_view.getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);//定义一个五列的网格式的排列方式
            holder.list_view.setLayoutManager(gridLayoutManager);
            holder.list_view.addItemDecoration(new GridSpacingItemDecoration(5, 11, false));
            AdapterExhibitPreviewImg adapter = new AdapterExhibitPreviewImg(bean.getFeedbackMaterialList(), mContext);
            adapter.setType(position);
            holder.list_view.setAdapter(adapter);
        } else if (holder.list_view.getAdapter() != null) {
            AdapterExhibitPreviewImg adapter = (AdapterExhibitPreviewImg) holder.list_view.getAdapter();
            adapter.setType(position);
            // setMList does not notify anything. Passing the same adapter to setAdapter again
            // makes the grid drop its old views and rebind them against the new list.
            adapter.setMList(bean.getFeedbackMaterialList());
            holder.list_view.setAdapter(adapter);
        }
        if (!isScore) {
            holder.score_list_view.setVisibility(View.GONE);
        } else {
            holder.score_list_view.setVisibility(View.VISIBLE);
            // The score list follows the same rule: create it once per holder, then swap in this
            // row's getAreaScoreList on later binds.
            if (holder.score_list_view.getAdapter() == null) {
                ExhibitScorePreview adapter = new ExhibitScorePreview(bean.getAreaScoreList(), mContext);
                holder.score_list_view.setLayoutManager(new LinearLayoutManager(mContext));
                holder.score_list_view.setAdapter(adapter);
            } else {
                ExhibitScorePreview adapter = (ExhibitScorePreview) holder.score_list_view.getAdapter();
                adapter.setAreaScoreList(bean.getAreaScoreList());
                holder.score_list_view.setAdapter(adapter);
            }
            // A stored maximum of 0 means the totals are not computed yet. Both sums are then
            // built from the score strings and skip empty entries. For example, scores "10" and
            // "5" with edit scores "8" and "" give 15.0 and 8.0, shown as "分/15.0" and "8.0". The
            // results are cached in the bean, so later binds skip the loop unless the maximum sums
            // to 0 again. A non-numeric string throws NumberFormatException from Float.parseFloat.
            if (bean.getMaxSumScore() == 0) {
                if (bean.getAreaScoreList() != null) {
                    List<ExhibitDetailAreaScore> areaScoreList = bean.getAreaScoreList();
                    float maxSum = 0;
                    float mySum = 0;
                    for (int j = 0; j < areaScoreList.size(); j++) {
                        ExhibitDetailAreaScore score = areaScoreList.get(j);
                        if (!TextUtils.isEmpty(score.getScore()))
                            maxSum = maxSum + Float.parseFloat(score.getScore());
                        if (!TextUtils.isEmpty(score.getEditScore()))
                            mySum = mySum + Float.parseFloat(score.getEditScore());
                    }
                    bean.setMaxSumScore(maxSum);
                    bean.setMySumScore(mySum);
                }
                holder.exhibit_maxScore.setText("分/" + String.valueOf(bean.getMaxSumScore()));
                holder.exhibit_sumScore.setText(String.valueOf(bean.getMySumScore()));
            } else {
                holder.exhibit_maxScore.setText("分/" + String.valueOf(bean.getMaxSumScore()));
                holder.exhibit_sumScore.setText(String.valueOf(bean.getMySumScore()));
            }
        }
        holder.exhibit_type.setText(bean.getAreaName());
        // The comment text always starts with the "评语： " prefix, and TextUtil.changeTextTColor
        // receives both the prefix and the red color. A null getEditComment appears as the text
        // "null" through string concatenation.
        holder.reviewDesc.setText(TextUtil.changeTextTColor("评语： " + bean.getEditComment(), "评语： ", mContext.getResources().getColor(R.color.title_name_red)));

        // Only the first material's type decides the layout of the whole row. Type "1" hides the
        // grid and the delete button and shows a single thumbnail that plays MyConst.VIDEO_PATH
        // plus that material's url. Any other type shows the grid, and a null or empty list hides
        // both.
        if (bean.getFeedbackMaterialList() != null && bean.getFeedbackMaterialList().size() > 0) {
            String type = bean.getFeedbackMaterialList().get(0).getType();//1 视频
            String url = bean.getFeedbackMaterialList().get(0).getUrl();
            if (TextUtils.equals("1", type)) {
                holder.video_img_lay.setVisibility(View.VISIBLE);
                holder.list_view.setVisibility(View.GONE);
                holder.delete_img.setVisibility(View.GONE);
                BitmapManager.loadPic(mContext, ViewUtile.getVideo1FrameImg(url), holder.video_img);
                holder.video_img_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityVideoPlay.class);
                        intent.putExtra("video_url", MyConst.VIDEO_PATH + url);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.video_img_lay.setVisibility(View.GONE);
                holder.list_view.setVisibility(View.VISIBLE);
            }

        } else {
            holder.video_img_lay.setVisibility(View.GONE);
            holder.list_view.setVisibility(View.GONE);
        }


        // The thumbnail and its frame are resized to lang on every bind, whichever branch ran
        // above.
        holder.video_img.getLayoutParams().width = lang;
        holder.video_img.getLayoutParams().height = lang;
        holder.video_img_lay.getLayoutParams().width = lang;
        holder.video_img_lay.getLayoutParams().height = lang;

        // The feedback description goes into the EditText, so the user can still edit the
        // displayed text.
        holder.note.setText(bean.getFeedbackDesc());
    }

    @Override
    public int getItemCount() {
        return (mListData != null) ? mListData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView exhibit_img_num;
        private TextView exhibit_type;
        private RecyclerView list_view;
        private EditText note;
        private TextView red_select_flag;

        private TextView reviewDesc;
        private View video_lay;
        private ImageView video_img;
        private TextView delete_img;
        private View video_img_lay;
        private RecyclerView score_list_view;
        private TextView exhibit_maxScore;
        private TextView exhibit_sumScore;

        public ViewHolder(View v) {
            super(v);
            exhibit_img_num = (TextView) v.findViewById(R.id.exhibit_img_num);
            exhibit_type = (TextView) v.findViewById(R.id.exhibit_type);
            list_view = (RecyclerView) v.findViewById(R.id.list_view);
            note = (EditText) v.findViewById(R.id.note);
            red_select_flag = (TextView) v.findViewById(R.id.red_select_flag);
            reviewDesc = (TextView) v.findViewById(R.id.reviewDesc);
            video_img_lay = v.findViewById(R.id.video_img_lay);
            video_img = (ImageView) v.findViewById(R.id.video_img);
            delete_img = (TextView) v.findViewById(R.id.delete_img);
            video_lay = v.findViewById(R.id.video_lay);
            score_list_view = (RecyclerView) v.findViewById(R.id.score_list_view);
            exhibit_maxScore = (TextView) v.findViewById(R.id.exhibit_maxScore);
            exhibit_sumScore = (TextView) v.findViewById(R.id.exhibit_sumScore);
        }
    }

    /**
     * Handles clicks on the delete button and the video thumbnail for whichever of its two beans
     * is non-null. The ExhibitUploadDataBean is checked first, so secondbean is used only when
     * bean is null.
     */
    private class ViewListener implements View.OnClickListener {

        private int pos;
        private ExhibitFeedbackUploadBean secondbean;
        private ExhibitUploadDataBean bean;
        private ViewHolder viewHolder;

        public ViewListener(int mPosition, ExhibitFeedbackUploadBean secondbean, ExhibitUploadDataBean bean, ViewHolder viewHolder) {
            this.pos = mPosition;
            this.secondbean = secondbean;
            this.bean = bean;
            this.viewHolder = viewHolder;
        }

        /**
         * Delete sets the video URL to an empty string and swaps the video frame back to the image
         * grid. The thumbnail click starts ActivityVideoPlay only when getVideoUrl is non-empty,
         * and passes that bean's playback URL rather than getVideoUrl itself.
         */
        public void onClick(View v) {
            final int id = v.getId();
            switch (id) {
                case R.id.delete_img:
                    if (bean != null) {
                        bean.setVideoUrl("");
                    } else if (secondbean != null) {
                        secondbean.setVideoUrl("");
                    }
                    viewHolder.video_img_lay.setVisibility(View.GONE);
                    viewHolder.list_view.setVisibility(View.VISIBLE);
                    break;
                case R.id.video_img_lay:
                    if (bean != null && !TextUtil.isEmpty(bean.getVideoUrl())) {
                        Intent intent = new Intent(mContext, ActivityVideoPlay.class);
                        intent.putExtra("video_url", bean.getQiNiuUrl());
                        mContext.startActivity(intent);
                    } else if (secondbean != null && !TextUtil.isEmpty(secondbean.getVideoUrl())) {
                        Intent intent = new Intent(mContext, ActivityVideoPlay.class);
                        intent.putExtra("video_url", secondbean.getQiNiuUrl());
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
