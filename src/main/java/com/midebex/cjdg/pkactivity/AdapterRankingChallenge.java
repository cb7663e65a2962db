/*
 * Renders personal challenge tasks as cards. Each card has a description built from the task's
 * date type, amount, type name and gold reward, a progress bar with a count, and a reward button
 * whose text and clickable state follow the user's task status. That clickable state is then read
 * back to pick the card gradient, bar colour, button text colour, title and icon, so the status
 * step must run before the styling steps. Type names come from the task_type string array loaded
 * once in the constructor, and button taps go to the callback registered through uoloadData.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.DateFormUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterRankingChallenge extends RecyclerView.Adapter<AdapterRankingChallenge.ViewHolder> {
    private Context context;
    private List<PkOneSelfChallengeTaskInfo> list;
    private LikeClick likeClick;
    /**
     * The array is indexed by task type minus one. It is loaded in the constructor, so the context
     * must be able to resolve resources when the adapter is created.
     */
    String[] strings;

    public void uoloadData(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public AdapterRankingChallenge(Context context, List<PkOneSelfChallengeTaskInfo> list) {
        this.context = context;
        this.list = list;
        strings = context.getResources().getStringArray(R.array.task_type);
    }

    @NonNull
    @Override
    public AdapterRankingChallenge.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_1v1_challenge, viewGroup, false);
        return new AdapterRankingChallenge.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRankingChallenge.ViewHolder viewHolder, final int position) {

        PkOneSelfChallengeTaskInfo pkOneSelfChallengeTaskInfo = list.get(position);
        StringBuilder sb = new StringBuilder("");
        // The listener is attached before the status block because setting a click listener marks
        // the view clickable. The later setClickable calls then decide whether taps reach it and
        // which style the card takes.
        viewHolder.tv_get_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (likeClick != null) {
                    likeClick.onClickListener(position);
                }

            }
        });

        // Date type 1 shows the today label when the start time falls on the current date, and
        // otherwise the preformatted show time. Types 2 and 3 show the day count with cumulative
        // or consecutive wording. Any other date type adds no prefix.
        if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 1) {//今日完成
            if (DateFormUtil.isSameDate1(pkOneSelfChallengeTaskInfo.getStartTime())) {
                sb.append("今日");
            } else {
                sb.append(pkOneSelfChallengeTaskInfo.getShowTime());
            }
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 2) {//累计完成
            sb.append("累积" + pkOneSelfChallengeTaskInfo.getTaskDays() + "天");
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {//连续完成N天
            sb.append("连续" + pkOneSelfChallengeTaskInfo.getTaskDays() + "天");
        }

        if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 1 ||
                pkOneSelfChallengeTaskInfo.getTaskDateType() == 2) {
            // Types 1 and 2 measure amount progress. Because this is double division, a zero
            // target amount yields an infinite or NaN ratio rather than an exception.
            viewHolder.custom_percent.setDataPercent(pkOneSelfChallengeTaskInfo.getUserAmount().doubleValue() / pkOneSelfChallengeTaskInfo.getAmount().doubleValue(), true);
            viewHolder.tv_percent.setText(pkOneSelfChallengeTaskInfo.getUserAmount() + "/" + pkOneSelfChallengeTaskInfo.getAmount());
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {
            // The cast makes the day ratio fractional: 2 of 5 days gives 0.4, where integer
            // division would give 0. Other date types leave the bar and count as they were on the
            // reused holder.
            viewHolder.custom_percent.setDataPercent((double) pkOneSelfChallengeTaskInfo.getCompletedDays() / pkOneSelfChallengeTaskInfo.getTaskDays(), true);
            viewHolder.tv_percent.setText(pkOneSelfChallengeTaskInfo.getCompletedDays() + "/" + pkOneSelfChallengeTaskInfo.getTaskDays());
        }

        // task types start at 1, the array starts at 0
        String s = strings[pkOneSelfChallengeTaskInfo.getTaskType() - 1];
        // The type name used here comes from entry taskType - 1, so task type 1 reads the first
        // array entry. A type of 0, or one past the array length, throws
        // ArrayIndexOutOfBoundsException. The prefix built above comes first, then the completion
        // amount, the type name and the reward gold.
        sb.append("完成" + pkOneSelfChallengeTaskInfo.getAmount() + s + "," + "可领取" + pkOneSelfChallengeTaskInfo.getRewardGold() + "金币");
        viewHolder.tv_performace.setText(sb.toString());


        //判断任务状态

        if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 0) {
            // Status 0 and 3 disable the button, and 4 marks the reward as already taken. Status 1
            // enables reporting, and 2 enables claiming. Any status outside 0 to 4 leaves the
            // button's text and clickable state from the previous bind.
            viewHolder.tv_get_reward.setText("未开始");
            viewHolder.tv_get_reward.setClickable(false);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 1) {

            //1-待上报 2-待领取 3-未完成 4-已领取
            if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {//连续完成N天

                // For consecutive-day tasks only, the daily completion flag decides whether
                // reporting is still possible today. A flag other than 0 or 1 leaves the button's
                // text and clickable state from the previous bind.
                if (pkOneSelfChallengeTaskInfo.getCompletedToday() == 0) {//今天没完成
                    viewHolder.tv_get_reward.setText("去上报");
                    viewHolder.tv_get_reward.setClickable(true);//可点击
                } else if (pkOneSelfChallengeTaskInfo.getCompletedToday() == 1) {
                    viewHolder.tv_get_reward.setText("今日已完成");
                    viewHolder.tv_get_reward.setClickable(false);

                }
            } else {
                viewHolder.tv_get_reward.setText("去上报");
                viewHolder.tv_get_reward.setClickable(true);
            }

        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 2) {
            viewHolder.tv_get_reward.setText("领取奖励");
            viewHolder.tv_get_reward.setClickable(true);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 3) {
            viewHolder.tv_get_reward.setText("未完成");
            viewHolder.tv_get_reward.setClickable(false);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 4) {
            viewHolder.tv_get_reward.setText("已领取奖励");
            viewHolder.tv_get_reward.setClickable(false);
        }
        //判断背景颜色
        if (viewHolder.tv_get_reward.isClickable()) {
            if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) { //连带率
                // On active cards, types 4, 7 and 8 each get their own gradient and every other
                // type gets the default one. The bar colour and button text colour are the same
                // for all types.
                TextUtil.dynamicSetColor(new int[]{Color.parseColor("#6C88FF"), Color.parseColor("#E082FC")}, viewHolder.itemView);
            } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) { //客单价
                TextUtil.dynamicSetColor(new int[]{Color.parseColor("#7B82AC"), Color.parseColor("#6978B6")}, viewHolder.itemView);
            } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) { //件单价
                TextUtil.dynamicSetColor(new int[]{Color.parseColor("#075B92"), Color.parseColor("#128CB2")}, viewHolder.itemView);
            } else {
                TextUtil.dynamicSetColor(new int[]{Color.parseColor("#ddA2CBFF"), Color.parseColor("#dd458EEE")}, viewHolder.itemView);
            }
            viewHolder.custom_percent.setDataColor(Color.parseColor("#dd458EEE"));
            viewHolder.tv_get_reward.setTextColor(Color.parseColor("#4A91EF"));
        } else {
            // When inactive, every task type dims the bar colour.
            if (pkOneSelfChallengeTaskInfo.getTaskType() == 4 || pkOneSelfChallengeTaskInfo.getTaskType() == 7
                    || pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
                //连带率 客单价  件单价
                viewHolder.custom_percent.setDataColor(Color.parseColor("#55458EEE"));
                if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) {
                    // Inactive gradients for types 4, 7 and 8 are paler variants of their active
                    // ones. Type 4 also lists its two colours in the reverse order of its active
                    // gradient.
                    TextUtil.dynamicSetColor(new int[]{Color.parseColor("#88E082FC"), Color.parseColor("#886C88FF")}, viewHolder.itemView);
                } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) {
                    TextUtil.dynamicSetColor(new int[]{Color.parseColor("#BEC1D6"), Color.parseColor("#B5BCDE")}, viewHolder.itemView);

                } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
                    TextUtil.dynamicSetColor(new int[]{Color.parseColor("#9BBDD3"), Color.parseColor("#A0D1E0")}, viewHolder.itemView);
                }


            } else {
                //业绩
                TextUtil.dynamicSetColor(new int[]{Color.parseColor("#55A2CBFF"), Color.parseColor("#55458EEE")}, viewHolder.itemView);
                viewHolder.custom_percent.setDataColor(Color.parseColor("#55458EEE"));
            }
            // The dimmed button text uses the active text colour with partial alpha.
            viewHolder.tv_get_reward.setTextColor(Color.parseColor("#884A91EF"));
        }
        //设置按钮的背景颜色
        TextUtil.dynamicSetColor(Color.parseColor("#ffffff"), viewHolder.tv_get_reward);
        //设置图标
        if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) {  //连带率
            // Each type's title and icon are chosen here: a dark icon when the button is clickable
            // and a light one otherwise. Types 7 and 8 share the same pair of icons.
            viewHolder.tv_challenge_title.setText("连带挑战");
            if (viewHolder.tv_get_reward.isClickable()) {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.joint_rate_icon);
            } else {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.joint_rate_icon_light);
            }

        } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) { //客单价挑战
            viewHolder.tv_challenge_title.setText("客单挑战");
            if (viewHolder.tv_get_reward.isClickable()) {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.dark_kedanjia_icon);
            } else {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.light_kedanjia_icon);
            }
        } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) { //件单价挑战
            viewHolder.tv_challenge_title.setText("件单挑战");
            if (viewHolder.tv_get_reward.isClickable()) {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.dark_kedanjia_icon);
            } else {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.light_kedanjia_icon);
            }
        } else {
            viewHolder.tv_challenge_title.setText("业绩挑战");
            if (viewHolder.tv_get_reward.isClickable()) {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.pk_challenge_task_dark);
            } else {
                viewHolder.circle_challenge_icon.setImageResource(R.drawable.pk_challenge_task);
            }
        }
        TextUtil.dynamicSetCornerRadius(14, viewHolder.itemView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView
                tv_performace, //完成目标，可领金币
                tv_percent,
                tv_get_reward, //领取奖励
                tv_challenge_title;
        private CustomPercent custom_percent;
        private CircleImageView circle_challenge_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            custom_percent = itemView.findViewById(R.id.custom_percent);
            circle_challenge_icon = itemView.findViewById(R.id.circle_challenge_icon);
            tv_performace = itemView.findViewById(R.id.tv_performace);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            tv_get_reward = itemView.findViewById(R.id.tv_get_reward);
            tv_challenge_title = itemView.findViewById(R.id.tv_challenge_title);
        }
    }
}
