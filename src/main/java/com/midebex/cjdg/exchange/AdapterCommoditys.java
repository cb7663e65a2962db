/*
 * Turns a list of SignInfor tasks into rows, each with an icon picked by task type, the task name,
 * the reward and a state button. A row already claimed shows a gray received label. Otherwise the
 * completed count is compared with the target: a row under the target shows progress, and a row at
 * or past it gets a claim button. That button runs TaskAddEveryDayTaskGold and, on success, adds
 * the reward to the user's gold, marks the row received and posts a Note event on EventBus.
 * Tapping the row sets isNeedRefresh and routes by task type to an activity, one of the two
 * LikeClick callbacks or a web page; some types first check keys in mapPermission.
 */
package com.midebex.cjdg.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityNewSingleActive;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.SignInfor;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.task.ActivityTaskList;
import com.midebex.cjdg.task.TaskAddEveryDayTaskGold;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.ViewLoading;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class AdapterCommoditys extends RecyclerView.Adapter<AdapterCommoditys.ViewHolder> {

    Context context;
    List<SignInfor> list;
    /**
     * Set to true on every row tap, including taps that stop at a failed permission check, and
     * read by the host through isNeedRefresh().
     */
    public boolean isNeedRefresh;
    private LikeClick likeClick;
    private LikeClick goNewDymicClick;
    /**
     * Keys are checked only for task types 4 to 8. When the map is null the checks are skipped and
     * navigation always goes ahead.
     */
    private Map<String, List<ModuleInfo>> mapPermission;
    /**
     * Optional. It is shown when a claim request starts and stopped when the response arrives,
     * whatever the result.
     */
    ViewLoading loading_views;
    /**
     * Indexed directly by task type, so type 0 uses the first drawable and type 11 the last.
     */
    int[] mission_icon_id = {R.drawable.to_task_icon, R.drawable.to_forum_icon,
            R.drawable.to_article_icon, R.drawable.to_hdd_icon,
            R.drawable.bg_task_douyin_like, R.drawable.bg_task_douyin_send_video,
            R.drawable.bg_task_douyin_comment, R.drawable.bg_task_qa_answer, R.drawable.bg_task_qa, R.drawable.bg_task_forum_replay, R.drawable.bg_task_lecture_center
    , R.drawable.bg_task_right_push};
    String[] mission;

    public void setLoading_views(ViewLoading loading_views) {
        this.loading_views = loading_views;
    }

    public void setMapPermission(Map<String, List<ModuleInfo>> mapPermission) {
        this.mapPermission = mapPermission;
    }

    public void setGoNewDymicClick(LikeClick goNewDymicClick) {
        this.goNewDymicClick = goNewDymicClick;
    }

    public void setLikeClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    public AdapterCommoditys(Context context, List<SignInfor> list) {
        this.context = context;
        this.list = list;

    }

    public void setIsNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_commoditys, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        SignInfor info = list.get(position);
        // A type at or past the array length (12 or more) leaves the icon background as it was,
        // which may be the background from an earlier bind of this recycled holder.
        if (info.getTaskType() < mission_icon_id.length) {
            holder.mission_icon.setBackgroundResource(mission_icon_id[info.getTaskType()]);
        }
        holder.mission_name.setText(info.getTaskName());
        // The reward is shown with a leading plus sign and a fixed suffix, so a reward of 20 reads
        // "+20" followed by the suffix.
        holder.tv_get_reward.setText("+" + info.getRewardGold() + "金币");
        // Holders are recycled, so clickability is reset here. A listener left over from an
        // earlier claim row then gets no clicks unless the claim branch below enables the button
        // again.
        holder.mission_state.setClickable(false);
        // An isReceive value of 1 means the reward was already claimed. Every other value falls
        // through to the progress and claim logic.
        if (1 == info.getIsReceive()) {
            holder.mission_state.setBackgroundResource(R.drawable.shap_sign_gray_night);
            holder.mission_state.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color));
            holder.mission_state.setText(TextUtil.getContent(context, R.string.has_been_revice));
        } else {
            int completeNum = 0;
            // A null or empty count stays at 0. Any other value must hold a decimal integer for
            // Integer.parseInt.
            if (info.getComplateNumber() != null && UtileUse.notEmpty(info.getComplateNumber())) {
                completeNum = Integer.parseInt(info.getComplateNumber());
            }
            // The claim button appears when the count reaches or passes the target. A count
            // below the target shows progress.
            if (completeNum >= info.getTaskNumber()) {
                // For example, a count of "3" against a target of 3 reaches this claim branch, and
                // so does "4".
                holder.mission_state.setBackgroundResource(R.drawable.shap_sign_bt);
                holder.mission_state.setTextColor(Color.WHITE);
                holder.mission_state.setText(TextUtil.getContent(context, R.string.recive));
                holder.mission_state.setClickable(true);
                // Setting a click listener also makes the view clickable again.
                holder.mission_state.setOnClickListener((view -> {
                    if (loading_views != null) {
                        loading_views.load(true);
                    }
                    TaskAddEveryDayTaskGold gold = new TaskAddEveryDayTaskGold();
                    // The numeric task id is turned into a string by joining it to an empty
                    // string.
                    gold.setAppTaskId("" + info.getAppTaskId());
                    gold.setiResponseCallback(new IResponseCallback() {
                        @Override
                        public void responseCallback(int responseCode, Object obj) {
                            if (loading_views != null) {
                                loading_views.stop();
                            }
                            // The response object is cast to a boolean, and only true updates the
                            // balance and the row.
                            if ((boolean) obj) {
                                // This local variable hides the outer task variable of the same
                                // name. The new balance is the old one plus the reward, for
                                // example 100 + 20 = 120.
                                long gold = UserManager.getUser().getGold();
                                long l = info.getRewardGold();
                                ((ActivitySignin) context).showGoldAnimate((int) l);
                                UserManager.getUser().setGold(gold + l);
                                // Marking the item received makes the next bind show the received
                                // label. The adapter makes no notify call itself; the Note post
                                // goes to subscribers of the default EventBus.
                                info.setIsReceive(1);
                                EventBus.getDefault().post(new Note());
                            }

                        }

                    });
                    gold.execute();
                }));
            } else if (completeNum < info.getTaskNumber()) {
                // Only the text colour depends on ViewUtile.isDeepColor(). The gray background is
                // the same either way.
                if (ViewUtile.isDeepColor()) {
                    holder.mission_state.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color_night));
                } else {
                    holder.mission_state.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color));
                }
                holder.mission_state.setBackgroundResource(R.drawable.shap_sign_gray_night);
                holder.mission_state.setText(completeNum + "/" + info.getTaskNumber());
            }

        }
        // Attached on every bind whatever the claim state, so the whole row stays tappable even
        // after the reward is claimed.
        holder.to_task_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNeedRefresh = true;
                if (info.getTaskType() == 0) {
                    Intent intent = new Intent(context, ActivityTaskList.class);
                    context.startActivity(intent);
                } else if (info.getTaskType() == 1) {
                    // Types 1 and 2 hand the row position to the callbacks set through the
                    // setters. Those callbacks are used without a null check, so they must be set
                    // before such rows are tapped.
                    likeClick.onClickListener(position);
                } else if (info.getTaskType() == 2) {
                    goNewDymicClick.onClickListener(position);
                } else if (info.getTaskType() == 3) {
                    Intent intent = new Intent(context, ActivityNewSingleActive.class);
                    intent.putExtra("name", "活动");
                    context.startActivity(intent);
                } else if (info.getTaskType() == 4) {
                    // Types 4, 5 and 6 share one rule: when a map is set and lacks key "106", a
                    // toast is shown and nothing opens. Otherwise ActivityDouyinMain starts with
                    // the SIGN extra set to true.
                    if (mapPermission != null && !mapPermission.containsKey("106")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.unable_to_jump_the_module));
                        return;
                    }
                    Intent intent = new Intent(context, ActivityDouyinMain.class);
                    intent.putExtra("SIGN", true);
                    context.startActivity(intent);
                } else if (info.getTaskType() == 5) {
                    if (mapPermission != null && !mapPermission.containsKey("106")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.unable_to_jump_the_module));
                        return;
                    }
                    Intent intent = new Intent(context, ActivityDouyinMain.class);
                    intent.putExtra("SIGN", true);
                    context.startActivity(intent);
                } else if (info.getTaskType() == 6) {
                    if (mapPermission != null && !mapPermission.containsKey("106")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.unable_to_jump_the_module));
                        return;
                    }
                    Intent intent = new Intent(context, ActivityDouyinMain.class);
                    intent.putExtra("SIGN", true);
                    context.startActivity(intent);
                } else if (info.getTaskType() == 7) {
                    // Types 7 and 8 need key "4" in the same way, then open ActivityQaList with an
                    // empty "from" extra.
                    if (mapPermission != null && !mapPermission.containsKey("4")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.unable_to_jump_the_module));
                        return;
                    }
                    Intent intent = new Intent(context, ActivityQaList.class);
                    intent.putExtra("from", "");
                    context.startActivity(intent);
                } else if (info.getTaskType() == 8) {
                    if (mapPermission != null && !mapPermission.containsKey("4")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.unable_to_jump_the_module));
                        return;
                    }
                    Intent intent = new Intent(context, ActivityQaList.class);
                    intent.putExtra("from", "");
                    context.startActivity(intent);
                } else if (info.getTaskType() == 9) {
                    Intent intent = new Intent(context, ActivityForumList.class);
                    context.startActivity(intent);
                } else {
                    // Every other type, including 10, 11 and anything outside the known values,
                    // opens a web view titled with the task name. It does so only when the jump
                    // URL is not empty; otherwise the tap does nothing beyond setting
                    // isNeedRefresh.
                    if (UtileUse.notEmpty(info.getJumpUrl())) {
                        TurnUtile.turnWebViewAct(context, info.getTaskName(), info.getJumpUrl());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list the caller passed in, so changes the caller makes to it show up on the
        // next layout pass.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * mission_icon is a TextView, and its drawable is set as its background.
         */
        TextView mission_icon, mission_name, mission_state, tv_get_reward;
        LinearLayout to_task_linear;

        ViewHolder(View view) {
            super(view);
            mission_icon = view.findViewById(R.id.mission_icon);
            mission_name = view.findViewById(R.id.mission_name);
            mission_state = view.findViewById(R.id.mission_state);
            tv_get_reward = view.findViewById(R.id.tv_get_reward);
            to_task_linear = view.findViewById(R.id.to_task_linear);
        }
    }
}
