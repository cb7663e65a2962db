/*
 * Binds a list of one-person challenge tasks into cards, one per PkOneSelfChallengeTaskInfo.
 * onBindViewHolder first builds the description from the task's date type and draws progress from
 * amounts or days. It then maps the user task status to the reward button's label and
 * clickability. That clickability is read back to choose the card gradient, progress color, title
 * color and icon, so the status branch must run before the styling code. Button taps go to the
 * LikeClick registered through uoloadData, with the bound position.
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

import java.math.BigDecimal;
import java.util.List;

public class Adapter1V1Challenge extends RecyclerView.Adapter<Adapter1V1Challenge.ViewHolder> {
    private Context context;
    private List<PkOneSelfChallengeTaskInfo> list;
    private LikeClick likeClick;
    private String[] strings;
    private String beginData;
    private String endData;
    private String serverData;

    public void setData(String beginData, String serverData, String endData) {
        this.beginData = beginData;
        this.serverData = serverData;
        this.endData = endData;
    }

    public Adapter1V1Challenge(Context context, List<PkOneSelfChallengeTaskInfo> list) {
        this.context = context;
        this.list = list;
        // Loaded once here and indexed by task type minus one at bind time, so a task type of 0 or
        // above the array length throws there.
        strings = context.getResources().getStringArray(R.array.task_type);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_1v1_challenge, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PkOneSelfChallengeTaskInfo pkOneSelfChallengeTaskInfo = list.get(position);
        StringBuilder taskType = new StringBuilder("");
        // The listener is attached before the status branches because setOnClickListener makes the
        // view clickable, and the later setClickable(false) calls only hold because they come
        // after it. A status outside 0 to 4 therefore leaves the button clickable, still showing
        // the label from whatever row this holder bound before.
        holder.tv_get_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClick != null) likeClick.onClickListener(position);
            }
        });
        // The date type picks the prefix. Type 1 is a single day: it uses the today label when
        // DateFormUtil.isSameDate1 accepts the start time, and the show time otherwise. Type 2 is
        // a cumulative day count, and type 3 is consecutive days with a per-day target. Any other
        // type adds no prefix.
        if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 1) {
            if (DateFormUtil.isSameDate1(pkOneSelfChallengeTaskInfo.getStartTime())) {
                taskType.append("今日");
            } else {
                taskType.append(pkOneSelfChallengeTaskInfo.getShowTime());
            }
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 2) {
            taskType.append("累积" + pkOneSelfChallengeTaskInfo.getTaskDays() + "天");
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {
            taskType.append("连续" + pkOneSelfChallengeTaskInfo.getTaskDays() + "天" + ",每天");
        }
        if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 1 || pkOneSelfChallengeTaskInfo.getTaskDateType() == 2) {
            // Date types 1 and 2 measure progress by amount. A user amount of 123.456 against 200
            // passes about 0.617 as the fraction and shows "123.45/200.00", since ROUND_DOWN
            // truncates to two places.
            holder.custom_percent.setDataPercent(pkOneSelfChallengeTaskInfo.getUserAmount().doubleValue() / pkOneSelfChallengeTaskInfo.getAmount().doubleValue(), true);
            holder.tv_percent.setText(pkOneSelfChallengeTaskInfo.getUserAmount().setScale(2, BigDecimal.ROUND_DOWN) + "/" + pkOneSelfChallengeTaskInfo.getAmount().setScale(2, BigDecimal.ROUND_DOWN));
        } else if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {
            // The cast forces floating-point division, so 3 completed days of 7 gives about 0.43
            // while the label reads "3/7".
            holder.custom_percent.setDataPercent((double) pkOneSelfChallengeTaskInfo.getCompletedDays() / pkOneSelfChallengeTaskInfo.getTaskDays(), true);
            holder.tv_percent.setText(pkOneSelfChallengeTaskInfo.getCompletedDays() + "/" + pkOneSelfChallengeTaskInfo.getTaskDays());
        }

        // Task types are 1-based, so type 1 reads the first label of task_type.
        String content = strings[pkOneSelfChallengeTaskInfo.getTaskType() - 1];
        // append returns the same builder, so add is taskType with the tail attached. For date
        // type 2 with 5 days, amount 1000 and reward 50, the text is the cumulative-5-days prefix
        // followed by the complete-1000-label, claim-50-gold part.
        StringBuilder add = taskType.append("完成" + pkOneSelfChallengeTaskInfo.getAmount() + content + "," + "可领取" + pkOneSelfChallengeTaskInfo.getRewardGold() + "金币");
        holder.tv_performace.setText(add.toString());
//       0任务未开始 1任务进行中 2任务可领取 3任务已超时 4任务已完成
        if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 0) {
            holder.tv_get_reward.setText("未开始");
            holder.tv_get_reward.setClickable(false);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 1) {
            // Consecutive-day tasks in progress can be reported only while today is not yet done.
            // completedToday 0 shows the report label and stays clickable, while 1 shows
            // done-for-today and is disabled. Other values keep the label from the previous
            // binding.
            if (pkOneSelfChallengeTaskInfo.getTaskDateType() == 3) {
                if (pkOneSelfChallengeTaskInfo.getCompletedToday() == 0) {
                    holder.tv_get_reward.setText("去上报");
                    holder.tv_get_reward.setClickable(true);
                } else if (pkOneSelfChallengeTaskInfo.getCompletedToday() == 1) {
                    holder.tv_get_reward.setText("今日已完成");
                    holder.tv_get_reward.setClickable(false);
                }
            } else {

                holder.tv_get_reward.setText("去上报");
                holder.tv_get_reward.setClickable(true);

            }


        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 2) {
            holder.tv_get_reward.setText("领取奖励");
            holder.tv_get_reward.setClickable(true);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 3) {
            holder.tv_get_reward.setText("未完成");
            holder.tv_get_reward.setClickable(false);
        } else if (pkOneSelfChallengeTaskInfo.getUserTaskStatus() == 4) {
            holder.tv_get_reward.setText("已领取奖励");
            holder.tv_get_reward.setClickable(false);
        }


        // From here on, the button's clickability rather than the status picks the styling. Task
        // types 4, 7 and 8 each have their own gradient pair for the row, and every other type
        // shares one. The progress bar and button text colors follow the same clickable split.
        if (holder.tv_get_reward.isClickable()) {
            if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) {
                int[] ints = new int[]{Color.parseColor("#6C88FF"), Color.parseColor("#E082FC")};
                TextUtil.dynamicSetColor(ints, holder.itemView);

            } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) {
                int[] ints = new int[]{Color.parseColor("#7B82AC"), Color.parseColor("#6978B6")};
                TextUtil.dynamicSetColor(ints, holder.itemView);
            } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
                int[] ints = new int[]{Color.parseColor("#075B92"), Color.parseColor("#128CB2")};
                TextUtil.dynamicSetColor(ints, holder.itemView);
            } else {
                int[] ints = new int[]{Color.parseColor("#ddA2CBFF"), Color.parseColor("#dd458EEE")};
                TextUtil.dynamicSetColor(ints, holder.itemView);
            }
            holder.custom_percent.setDataColor(Color.parseColor("#dd458EEE"));
            holder.tv_get_reward.setTextColor(Color.parseColor("#4A91EF"));
        } else {

            // Each of types 4, 7 and 8 matches one inner branch, so every non-clickable row still
            // gets a gradient.
            if (pkOneSelfChallengeTaskInfo.getTaskType() == 4 || pkOneSelfChallengeTaskInfo.getTaskType() == 7 || pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
                if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) {
                    int[] ints = new int[]{Color.parseColor("#88E082FC"), Color.parseColor("#886C88FF")};
                    TextUtil.dynamicSetColor(ints, holder.itemView);
                } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) {
                    int[] ints = new int[]{Color.parseColor("#BEC1D6"), Color.parseColor("#B5BCDE")};
                    TextUtil.dynamicSetColor(ints, holder.itemView);
                } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
                    int[] ints = new int[]{Color.parseColor("#9BBDD3"), Color.parseColor("#A0D1E0")};
                    TextUtil.dynamicSetColor(ints, holder.itemView);
                }
            } else {
                int[] ints = new int[]{Color.parseColor("#55A2CBFF"), Color.parseColor("#55458EEE")};
                TextUtil.dynamicSetColor(ints, holder.itemView);
            }
            holder.custom_percent.setDataColor(Color.parseColor("#55458EEE"));
            holder.tv_get_reward.setTextColor(Color.parseColor("#884A91EF"));
        }
        // Applied to the button on every bind, whatever its state, after the row styling.
        TextUtil.dynamicSetColor(Color.parseColor("#ffffff"), holder.tv_get_reward);
        // Title text and icon follow the task type, with one icon for the clickable state and
        // another for the disabled one. Types other than 4, 7 and 8 share the
        // performance-challenge title.
        if (pkOneSelfChallengeTaskInfo.getTaskType() == 4) {

            holder.tv_challenge_title.setText("连带挑战");
            if (holder.tv_get_reward.isClickable()) {
                holder.circle_challenge_icon.setImageResource(R.drawable.joint_rate_icon);
            } else {
                holder.circle_challenge_icon.setImageResource(R.drawable.joint_rate_icon_light);
                // This title color is overwritten by the clickability check below, which runs for
                // every type.
                TextUtil.dynamicSetColor(Color.parseColor("#96D5FF"), holder.tv_challenge_title);
            }
        } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 7) {
            holder.tv_challenge_title.setText("客单挑战");
            if (holder.tv_get_reward.isClickable()) {
                holder.circle_challenge_icon.setImageResource(R.drawable.light_kedanjia_icon);
            } else {
                holder.circle_challenge_icon.setImageResource(R.drawable.dark_kedanjia_icon);
            }
        } else if (pkOneSelfChallengeTaskInfo.getTaskType() == 8) {
            holder.tv_challenge_title.setText("件单挑战");
            if (holder.tv_get_reward.isClickable()) {
                holder.circle_challenge_icon.setImageResource(R.drawable.light_jiandanjia_icon);
            } else {
                holder.circle_challenge_icon.setImageResource(R.drawable.dark_kedanjia_icon);
            }
        } else {
            holder.tv_challenge_title.setText("业绩挑战");
            if (holder.tv_get_reward.isClickable()) {
                holder.circle_challenge_icon.setImageResource(R.drawable.pk_challenge_task_dark);
            } else {
                holder.circle_challenge_icon.setImageResource(R.drawable.pk_challenge_task);
            }
        }
        // Runs last for the title, so its color depends only on clickability and replaces any
        // color set in the type branches above.
        if (holder.tv_get_reward.isClickable()) {
            TextUtil.dynamicSetColor(Color.parseColor("#4CAAFF"), holder.tv_challenge_title);
        } else {
            TextUtil.dynamicSetColor(Color.parseColor("#96D5FF"), holder.tv_challenge_title);
        }

        // Reapplied on each bind, with a radius of 14, after the gradient calls.
        TextUtil.dynamicSetCornerRadius(14, holder.itemView);
    }

    /**
     * The callback is read at tap time, so it can be set before or after rows are bound; while it
     * is null, taps do nothing.
     */
    public void uoloadData(LikeClick like) {
        this.likeClick = like;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each child view once per inflated card, so binding reuses the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomPercent custom_percent;
        private CircleImageView circle_challenge_icon;
        private TextView tv_performace;
        private TextView tv_percent;
        private TextView tv_get_reward;
        private TextView tv_challenge_title;

        public ViewHolder(View itemView) {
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
