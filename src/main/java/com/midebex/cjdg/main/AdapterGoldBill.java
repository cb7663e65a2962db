/*
 * Renders gold-coin ledger entries (GoldBillInfo) as rows with a date, a time, a signed amount, an
 * icon and a source label. onCreateViewHolder loads the two string arrays that onBindViewHolder
 * indexes by logsType or elementType, so binding relies on a holder having been created first.
 * Binding first branches on logsType to choose the icon, amount format and label. It then lets
 * elementType 14 and 16 to 20 replace the label. deteNUm supplies the signed amount text shared by
 * most branches.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterGoldBill extends RecyclerView.Adapter<AdapterGoldBill.ViewHolder> {

    List<GoldBillInfo> list;
    Context context;
    /**
     * Labels indexed by elementType; reloaded each time a holder is created.
     */
    String[] goldAddResource=null;
    /**
     * Labels indexed by logsType; reloaded each time a holder is created.
     */
    String[] supplementtaryType=null;

    public AdapterGoldBill(List<GoldBillInfo> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gold_bill, null);
        goldAddResource = context.getResources().getStringArray(R.array.goldAddResource);
        supplementtaryType = context.getResources().getStringArray(R.array.supplementtaryType);
        return new AdapterGoldBill.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterGoldBill.ViewHolder holder, int position) {
        GoldBillInfo goldBillInfo = list.get(position);

        // createTimeStr holds a number parsed with Long.valueOf and handed to the UtileUse
        // formatters for the day text and the time text.
        holder.GoldBillDay.setText(UtileUse.getFromNowNoIncludeYear(Long.valueOf(goldBillInfo.getCreateTimeStr())));
        holder.goldBillTime.setText(UtileUse.formateGetTime(Long.valueOf(goldBillInfo.getCreateTimeStr())));

        // logsType 0, 1 and 2 share one block whose amount and icon depend on elementType.
        if (goldBillInfo.getLogsType() != null && (goldBillInfo.getLogsType().equals("0") || goldBillInfo.getLogsType().equals("2") || goldBillInfo.getLogsType().equals("1"))) {
            if (goldBillInfo.getElementType() != null && goldBillInfo.getElementType().equals("6")) {
                String thanks ="";
                // elementType 6 always shows a minus: a value of 5 becomes "-5", and a value of -5
                // stays "-5".
                if(goldBillInfo.getGetNumerical()<0 )
                thanks="" + goldBillInfo.getGetNumerical();
                else
                    thanks = "-" + goldBillInfo.getGetNumerical();
                holder.goldBillAddNum.setText(thanks);
                holder.circleImageView.setImageResource(R.drawable.gold_bill_present);
            } else if (goldBillInfo.getElementType() != null && goldBillInfo.getElementType().equals("7")) {
                // elementType 7 shows logsContent in place of a number.
                holder.goldBillAddNum.setText(goldBillInfo.getLogsContent());
                holder.circleImageView.setImageResource(R.drawable.gold_bill_green);
            }else {
                // In this branch zero shows as "0" with no sign, whereas deteNUm would give "+0".
                if(goldBillInfo.getGetNumerical()>0){
                    holder.goldBillAddNum.setText("+"+goldBillInfo.getGetNumerical());
                }else {
                    holder.goldBillAddNum.setText(String.valueOf(goldBillInfo.getGetNumerical()));
                }
                holder.circleImageView.setImageResource(R.drawable.gold_bill_gold);
            }

            // Only indexes below length - 1 are looked up. With a five-entry array, elementType 0
            // to 3 read the array, and 4 or more show the other label.
            if (goldBillInfo.getElementType() != null && Integer.valueOf(goldBillInfo.getElementType()) < (goldAddResource.length - 1))
                holder.goldBillAddResource.setText(goldAddResource[Integer.valueOf(goldBillInfo.getElementType())]);
            else
                holder.goldBillAddResource.setText(TextUtil.getContent(context, R.string.other));

        } else if ( goldBillInfo.getLogsType()!=null && goldBillInfo.getLogsType().equals("3")) {
            // A minus is placed before the raw value, so a stored 5 shows "-5".
            holder.goldBillAddNum.setText("-" + goldBillInfo.getGetNumerical());
            holder.circleImageView.setImageResource(R.drawable.gold_bill_present);
            // Types 3, 6 and 8 take their label straight from supplementtaryType at that fixed
            // index.
            holder.goldBillAddResource.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);

        }else if ( goldBillInfo.getLogsType()!=null && goldBillInfo.getLogsType().equals("6")) {
            holder.circleImageView.setImageResource(R.drawable.gold_bill_green);
            String month =supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())];
            holder.goldBillAddResource.setText(month);
            deteNUm(holder.goldBillAddNum,goldBillInfo.getGetNumerical());
        }else if ( goldBillInfo.getLogsType()!=null && goldBillInfo.getLogsType().equals("5")) {
            holder.circleImageView.setImageResource(R.drawable.gold_bill_gold);
            // logsType 5 uses logsContent as its label.
            holder.goldBillAddResource.setText(goldBillInfo.getLogsContent());
            deteNUm(holder.goldBillAddNum,goldBillInfo.getGetNumerical());

        }else if ( goldBillInfo.getLogsType()!=null && goldBillInfo.getLogsType().equals("8")) {
            holder.circleImageView.setImageResource(R.drawable.gold_bill_gold);
            holder.goldBillAddResource.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);
            deteNUm(holder.goldBillAddNum,goldBillInfo.getGetNumerical());
        }else{
            // Remaining types, including a null logsType, pick the icon by sign: green for
            // negative, gold for zero or positive.
            if(goldBillInfo.getGetNumerical()<0)
                holder.circleImageView.setImageResource(R.drawable.gold_bill_green);
            else
                holder.circleImageView.setImageResource(R.drawable.gold_bill_gold);
            // Uses the same below length - 1 rule as for elementType, and a null logsType falls to
            // the other label.
            if (goldBillInfo.getLogsType() != null && Integer.valueOf(goldBillInfo.getLogsType()) < (supplementtaryType.length - 1))
                holder.goldBillAddResource.setText(supplementtaryType[Integer.valueOf(goldBillInfo.getLogsType())]);
            else
                holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.other));
            deteNUm(holder.goldBillAddNum,goldBillInfo.getGetNumerical());
        }

        // Runs after the logsType branches, so for these elementType values the label chosen above
        // is replaced; 14 shows logsContent.
        if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "14".equals(goldBillInfo.getElementType())){
            holder.goldBillAddResource.setText(goldBillInfo.getLogsContent());
        }else if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "16".equals(goldBillInfo.getElementType())){  //系统奖励
            holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.system_reward));
        }else if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "17".equals(goldBillInfo.getElementType())){  //分享奖励
            holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.share_reward_mitang));
        }else if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "18".equals(goldBillInfo.getElementType())){  //维护跟进任务
            holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.maintenance_follow_up_task_mitang));
        }else if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "19".equals(goldBillInfo.getElementType())){  //金币奖励任务
            holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.gold_reward_task_mitang));
        }else if(!TextUtils.isEmpty(goldBillInfo.getElementType()) && "20".equals(goldBillInfo.getElementType())){  //补偿
            holder.goldBillAddResource.setText(TextUtil.getContent(context,R.string.supplement));
        }
    }
    /**
     * Zero and positive values get a plus, so 0 gives "+0" and 7 gives "+7"; negatives keep their
     * own minus, so -3 gives "-3".
     */
    public void deteNUm(TextView v,int num){
        if(num>=0){
            v.setText("+"+num);
        }else {
            v.setText(""+num);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //金币头像
        CircleImageView circleImageView;
        //创建的日期
        TextView GoldBillDay;
        //创建的时间
        TextView goldBillTime;
        //增加的金币数量
        TextView goldBillAddNum;
        //增加金币的来源
        TextView goldBillAddResource;


        public ViewHolder(View itemView) {
            super(itemView);
            this.circleImageView = (CircleImageView) itemView.findViewById(R.id.my_gold_bill_image);
            this.GoldBillDay = (TextView) itemView.findViewById(R.id.gold_bill_day);
            this.goldBillTime = (TextView) itemView.findViewById(R.id.tv_gold_bill_time);
            this.goldBillAddNum = (TextView) itemView.findViewById(R.id.add_gold_num);
            this.goldBillAddResource = (TextView) itemView.findViewById(R.id.add_gold_resource);
        }
    }

}
