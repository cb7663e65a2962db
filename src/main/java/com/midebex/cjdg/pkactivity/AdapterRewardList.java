/*
 * Binds PKRewardListInfo entries into reward cards with the prize image, title, a progress bar
 * with "finished/total" text, a target line built from the index and date types, a claim button
 * whose text, color and clickability follow the prize status, and an optional nested list of
 * detail targets. The host registers one LikeClick through setGetReward; a button tap sends the
 * row position to it and then disables the button. Each bind creates a new
 * AdapterRewardListChildList, and the expand row switches that adapter's visible state and
 * refreshes it.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

/**
 * 奖励列表的适配器
 */

public class AdapterRewardList extends RecyclerView.Adapter<AdapterRewardList.ViewHolder> {

    /**
     * Used to inflate rows, load images and build the nested list's layout manager.
     */
    private Context context;
    private List<PKRewardListInfo> list ;




    public AdapterRewardList(Context context, List<PKRewardListInfo> list) {
        this.context = context;
        this.list = list ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_reward_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Public and also set through setGetReward; while it is null, button taps do nothing and the
     * button stays clickable.
     */
    public LikeClick getReward;

    public void setGetReward(LikeClick getReward) {
        this.getReward = getReward;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //单独的一个
        final PKRewardListInfo pkRewardListInfo = list.get(position) ;
        // Reset because a recycled holder may have been disabled earlier. It comes before
        // setOnClickListener, and the setClickable(false) calls for the status branches come after
        // it, so those disabled states stick.
        holder.bt_get_reward.setClickable(true);
        holder.bt_get_reward.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(getReward != null){
                        getReward.onClickListener(position);
                        // The button is disabled only after a callback has actually been called.
                        holder.bt_get_reward.setClickable(false);
                }
            }
        });

        //默认有颜色
        TextUtil.dynamicSetColor(Color.parseColor("#ff5151") , holder.bt_get_reward);

        //根据几种状态,显示颜色和内容
        if(pkRewardListInfo.getPrizeStatus() == 2){
            holder.bt_get_reward.setText("领取奖励");
        }else if(pkRewardListInfo.getPrizeStatus() == 4){//本期已结束
            TextUtil.dynamicSetColor(Color.parseColor("#C3C3C3") , holder.bt_get_reward);
            holder.bt_get_reward.setText("已结束");
            holder.bt_get_reward.setClickable(false);
        }else if(pkRewardListInfo.getPrizeStatus() == 3
                    &&pkRewardListInfo.getPrizeType()==1){//已领取
            TextUtil.dynamicSetColor(Color.parseColor("#C3C3C3") , holder.bt_get_reward);
            holder.bt_get_reward.setText("已领取");
            holder.bt_get_reward.setClickable(false);
        }else{//去上报
            holder.bt_get_reward.setText("去上报");
        }


        BitmapManager.loadCircleImage(context,pkRewardListInfo.getPrizeImg() , holder.circle_icon);
        StringBuilder report_content = new StringBuilder("") ;

        //indexType
        String content ="" ;
        // Index types 5, 6 and 7 add only the metric name, with no date prefix and no unit.
        if(pkRewardListInfo.getIndexType() == 5){ //连带率
            report_content.append("连带率");
            content = "";
        }else if(pkRewardListInfo.getIndexType() == 6){//件单价
            report_content.append("件单价");
            content = "";
        }else if(pkRewardListInfo.getIndexType() == 7){//客单价
            report_content.append("客单价");
            content = "";
        }else {//销售额,销售量,大单数,大单件数
            // Index type 1 maps to "元", 2 to "件", 3 to "大单(元)", and any other value to "大单(件)".
            String temp = "";
            if(pkRewardListInfo.getIndexType() == 1){
                temp = "元";
            }else if(pkRewardListInfo.getIndexType() == 2){
                temp ="件";
            }else if(pkRewardListInfo.getIndexType() == 3){
                temp = "大单(元)";
            }else {
                temp = "大单(件)";
            }
            // Date type 1 adds "每日", 2 adds "累积N天" from getAmountCouunt, and any other value adds
            // no prefix.
            if(pkRewardListInfo.getDateType() == 1){
                report_content.append("每日");
            }else if(pkRewardListInfo.getDateType() == 2){
                report_content.append("累积"+pkRewardListInfo.getAmountCouunt()+"天");
            }
            content = temp ;
        }

        // The ratio is computed as a float, so finishNum 3 and prizeNum 10 give 0.3 here and
        // "3/10" in the text.
        holder.custom_percent.setDataPercent((float)pkRewardListInfo.getFinishNum()/pkRewardListInfo.getPrizeNum() , true); //百分比
        holder.tv_percent.setText(pkRewardListInfo.getFinishNum()+"/"+pkRewardListInfo.getPrizeNum());

        // E.g. index type 1, date type 2, amountCouunt 7, amount 5000 and surNum 2 give
        // "累积7天达成5000元剩余2".
        report_content.append("达成"+pkRewardListInfo.getAmount()+content+"剩余"+pkRewardListInfo.getSurNum());
        holder.pk_reward_resend_content.setText(report_content.toString());
        //查看多个的目标
       if(pkRewardListInfo.getDetailVOList() != null
                &&pkRewardListInfo.getDetailVOList().size() > 3){
            holder.ll_operating_many_goals.setVisibility(View.VISIBLE);
        }else{
            holder.ll_operating_many_goals.setVisibility(View.GONE);
        }
        if(pkRewardListInfo.getDetailVOList() != null
                &&pkRewardListInfo.getDetailVOList().size() > 0){

            if(pkRewardListInfo.getDetailVOList().size() > 3){
                holder.ll_operating_many_goals.setVisibility(View.VISIBLE);
            }else{
                holder.ll_operating_many_goals.setVisibility(View.GONE);
            }


            // When detail targets exist, the card and divider holding the nested list are shown.
            holder.cb_get_reward.setVisibility(View.VISIBLE);
            holder.drive1.setVisibility(View.VISIBLE);

            holder.recycler.setLayoutManager(new LinearLayoutManager(context));
            // Built anew on each bind, so its expanded state starts from whatever its constructor
            // sets. The label and arrow below are read from that state so they match it.
            final AdapterRewardListChildList adapterRewardListChildList = new AdapterRewardListChildList(context , pkRewardListInfo.getDetailVOList()) ;
            holder.recycler.setAdapter(adapterRewardListChildList);
            if(adapterRewardListChildList.getVisible() == View.VISIBLE){
                holder.bt_see_more.setText("收起");
                holder.itv_operaing_many_goals.setText(R.string.icon_up_flag);
            }else{
                holder.bt_see_more.setText("展开查看更多");
                holder.itv_operaing_many_goals.setText(R.string.icon_down_flag);
            }

            // The toggle switches the child adapter between VISIBLE and GONE, updates the label
            // and arrow to match, then refreshes the nested list so the change is drawn.
            holder.ll_operating_many_goals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击了以后 ,立马取出适配器, 设置数据显示
                    if(adapterRewardListChildList.getVisible() == View.VISIBLE){
                        adapterRewardListChildList.setVisible(View.GONE);
                        holder.bt_see_more.setText("展开查看更多");
                        holder.itv_operaing_many_goals.setText(R.string.icon_down_flag);
                    }else{
                        adapterRewardListChildList.setVisible(View.VISIBLE);
                        holder.bt_see_more.setText("收起");
                        holder.itv_operaing_many_goals.setText(R.string.icon_up_flag);
                    }
                    // holder.recycler's adapter is the child adapter set just above, so this
                    // redraws it with the new visible state.
                    holder.recycler.getAdapter().notifyDataSetChanged();
                }
            });

        }else{
            // Without detail targets, both the card and its divider are hidden.
            holder.cb_get_reward.setVisibility(View.GONE);
            holder.drive1.setVisibility(View.GONE);
        }

        // Rounds the title background to a 9dp corner radius.
        TextUtil.dynamicSetCornerRadius(UtileUse.dip2px(9) , holder.reward_title);

        //奖励名称
        holder.reward_title.setText(""+pkRewardListInfo.getPrizeTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every card view once so binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView circle_icon ;
        private TextView reward_title ;
        private  TextView pk_reward_resend_content ;
        private CustomPercent custom_percent ;
        private TextView bt_get_reward ;
        private WrapRecyclerView recycler ;
        private TextView bt_see_more ; //查看多目标
        private TextView tv_percent ;
        private CardView cb_get_reward ;
        private LinearLayout ll_operating_many_goals ;
        private IconTextView itv_operaing_many_goals;
        private View drive1 ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circle_icon = itemView.findViewById(R.id.circle_icon);
            reward_title = itemView.findViewById(R.id.reward_title);
            pk_reward_resend_content = itemView.findViewById(R.id.pk_reward_resend_content);
            custom_percent = itemView.findViewById(R.id.custom_percent) ;
            bt_get_reward = itemView.findViewById(R.id.bt_get_reward);
            recycler = itemView.findViewById(R.id.recycler);
            bt_see_more = itemView.findViewById(R.id.bt_see_more);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            cb_get_reward = itemView.findViewById(R.id.cb_get_reward);
            ll_operating_many_goals = itemView.findViewById(R.id.ll_operating_many_goals) ;
            itv_operaing_many_goals = itemView.findViewById(R.id.itv_operaing_many_goals);
            drive1 = itemView.findViewById(R.id.drive1);
        }
    }
}
