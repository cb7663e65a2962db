/*
 * Shows target challenge rows, each with a status label, a title, a date range cut to whole days,
 * and two progress lines (team target and shop target) that each have a bar and a whole-number
 * percentage. The status string is fixed when the adapter is constructed, so every row shows the
 * same ongoing or ended state. Taps on a row report its position through the optional callback set
 * by setItemClick.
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
import com.midebex.cjdg.util.TextUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterPkTargetChallenge extends RecyclerView.Adapter<AdapterPkTargetChallenge.ViewHolder> {
    private Context context;
    private List<PkSingleTargetChallengeInfo> list;
    private String status;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterPkTargetChallenge(Context context, List<PkSingleTargetChallengeInfo> list, String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pk_target_challenge_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        PkSingleTargetChallengeInfo pkSingleTargetChallengeInfo = list.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });

        // Only the exact string "0" counts as ongoing. Null or any other value falls to the ended
        // branch, which uses the same blue with reduced alpha.
        if ("0".equals(status)) { //未结束
            viewHolder.tv_target_status.setText("进行中");
            TextUtil.dynamicSetColor(Color.parseColor("#0099FF"), viewHolder.tv_target_status);
        } else {
            viewHolder.tv_target_status.setText("已结束");
            TextUtil.dynamicSetColor(Color.parseColor("#770099FF"), viewHolder.tv_target_status);
        }

        viewHolder.pk_target_title.setText(pkSingleTargetChallengeInfo.getTitle());

        // Both dates arrive as full date-time text. They are parsed with the first pattern and
        // re-formatted with the second, so the time of day is dropped and only the day part shows.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = simpleDateFormat.parse(pkSingleTargetChallengeInfo.getBeginDate());
            endDate = simpleDateFormat.parse(pkSingleTargetChallengeInfo.getEndDate());
            viewHolder.pk_target_data.setText(dateFormat.format(beginDate) + " —— " + dateFormat.format(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The pattern "#" prints no fraction digits. Values are floored before formatting, so the
        // shown percentage is truncated, not rounded.
        DecimalFormat df = new DecimalFormat("#");


        // A null or zero team target clears the line, the bar and the percentage instead of
        // dividing by zero. For example, sum 37 with target 120 gives 37*100/120 = 30.83, floored
        // to "30", while the bar receives the raw ratio 0.3083.
        if (pkSingleTargetChallengeInfo.getTargetSumAmount() != null && pkSingleTargetChallengeInfo.getTargetSumAmount().doubleValue() != 0) {
            viewHolder.pk_target_alltarget.setText("战队目标  " + pkSingleTargetChallengeInfo.getSumAmount() + "/" + pkSingleTargetChallengeInfo.getTargetSumAmount());
            String allTargetPercent = df.format(Math.floor(pkSingleTargetChallengeInfo.getSumAmount().doubleValue() * 100 / pkSingleTargetChallengeInfo.getTargetSumAmount().doubleValue()));
            viewHolder.cus_pk_all_percent.setDataPercent(pkSingleTargetChallengeInfo.getSumAmount().doubleValue() / pkSingleTargetChallengeInfo.getTargetSumAmount().doubleValue());
            viewHolder.tv_pk_percent.setText(allTargetPercent);
        } else {
            viewHolder.pk_target_alltarget.setText("");
            viewHolder.cus_pk_all_percent.setDataPercent(0);
            viewHolder.tv_pk_percent.setText("");
        }

        // The shop's own amount is measured against its target the same way, with the same
        // null-or-zero guard clearing all three views.
        if (pkSingleTargetChallengeInfo.getMyPlayerTargetAmount() != null && pkSingleTargetChallengeInfo.getMyPlayerTargetAmount().doubleValue() != 0) {
            viewHolder.tv_term_target.setText("店铺目标" + pkSingleTargetChallengeInfo.getMyPlayerAmount() + "/" + pkSingleTargetChallengeInfo.getMyPlayerTargetAmount());
            String termTargetPercent = df.format(Math.floor(pkSingleTargetChallengeInfo.getMyPlayerAmount().doubleValue() * 100 / pkSingleTargetChallengeInfo.getMyPlayerTargetAmount().doubleValue()));
            viewHolder.cus_pk_term_percent.setDataPercent(pkSingleTargetChallengeInfo.getMyPlayerAmount().doubleValue() / pkSingleTargetChallengeInfo.getMyPlayerTargetAmount().doubleValue());
            viewHolder.tv_pk_term_percent_data.setText(termTargetPercent);
        } else {
            viewHolder.tv_term_target.setText("");
            viewHolder.cus_pk_term_percent.setDataPercent(0);
            viewHolder.tv_pk_term_percent_data.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_target_status,  //状态
                pk_target_title,  //标题
                pk_target_data,  //日期
                pk_target_alltarget, //战队目标
                tv_pk_percent,//战队百分比
                tv_term_target,//店铺目标
                tv_pk_term_percent_data;//店铺百分比
        private CustomPercent cus_pk_all_percent, cus_pk_term_percent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_target_status = itemView.findViewById(R.id.tv_target_status);
            pk_target_title = itemView.findViewById(R.id.pk_target_title);
            pk_target_data = itemView.findViewById(R.id.pk_target_data);
            pk_target_alltarget = itemView.findViewById(R.id.pk_target_alltarget);
            cus_pk_all_percent = itemView.findViewById(R.id.cus_pk_all_percent);
            cus_pk_term_percent = itemView.findViewById(R.id.cus_pk_term_percent);
            tv_pk_percent = itemView.findViewById(R.id.tv_pk_percent);
            tv_term_target = itemView.findViewById(R.id.tv_term_target);
            tv_pk_term_percent_data = itemView.findViewById(R.id.tv_pk_term_percent_data);
        }
    }
}
