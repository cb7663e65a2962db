/*
 * RecyclerView adapter that draws ProfessionalBean rows from item_professional_que. Each row shows
 * a title and a deadline, or a no-deadline label when the date is missing or not positive. Only
 * task type 48 adds a status label, a cruise logo and a tap that opens
 * ActivityCruiseShopQueFeedback. The list given to the constructor is read directly at bind time,
 * so changes to it appear after a notify call.
 */
package com.midebex.cjdg.professionals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopQueFeedback;
import com.midebex.cjdg.info.ProfessionalBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

public class AdapterProfessional extends RecyclerView.Adapter<AdapterProfessional.ViewHolder> {
    private LayoutInflater inflater;
    private List<ProfessionalBean> list;
    private Context context;

    /**
     * Takes a raw List that is assigned unchecked; elements are cast to ProfessionalBean only in
     * onBindViewHolder, so a wrong element type fails there.
     */
    public AdapterProfessional(List list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public AdapterProfessional.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters declared on the row's root in XML are
        // not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_professional_que, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProfessionalBean bean = list.get(position);
        final String flag = bean.getFinishFlag();
        holder.question_name.setText(bean.getTaskTitle());
        // A null date or a time value of 0 or less counts as no deadline.
        if (bean.getFeedbackDeadline() == null || bean.getFeedbackDeadline().getTime() <= 0) {
            holder.question_time.setText("无截止日期");
        } else {
            holder.question_time.setText("截止日期：" + UtileUse.toShortDateString(bean.getFeedbackDeadline().getTime()));
        }
        String taskType = bean.getTaskType();
        // Any taskType other than 48, null or empty included, clears the logo, label and click
        // state a recycled holder may keep.
        if (!TextUtils.isEmpty(taskType) && "48".equals(taskType)) {
            // Only flags 2, 3 and 5 set the label; any other flag leaves the label's text and
            // colour as the holder already had them.
            setTaskState(flag, holder.type_name);
            holder.cruise_logo.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(true);
            holder.cruise_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_cruise_backgroud));
            // A new listener is set on every bind, capturing this bean and flag, so a recycled
            // holder never opens an earlier row's task.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ActivityCruiseShopQueFeedback.class);
                    // The feedback screen receives the bean's related element ids as taskId and
                    // istaskskip as true; isComplate is added only for flag 5, the pending-review
                    // state.
                    intent.putExtra("taskId",bean.getRelElementIds());
                    intent.putExtra("istaskskip",true);
                    if(!TextUtils.isEmpty(flag) && "5".equals(flag)){
                        intent.putExtra("isComplate",true);
                    }
                    context.startActivity(intent);
                }
            });
        }else {
            holder.cruise_logo.setVisibility(View.GONE);
            holder.type_name.setText("");
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Flags 2 and 3 show the complete string in #707070, and flag 5 shows the pending-review
     * string in #0099FF.
     */
    private void setTaskState(String flag, TextView view) {
        if (!TextUtils.isEmpty(flag) && ("2".equals(flag) || "3".equals(flag))) {
            view.setText(TextUtil.getContent(context, R.string.complete));
            view.setTextColor(Color.parseColor("#707070"));
        } else if (!TextUtils.isEmpty(flag) && "5".equals(flag)) {
            view.setText(TextUtil.getContent(context, R.string.pending_review));
            view.setTextColor(Color.parseColor("#0099FF"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView question_name;
        private TextView type_name;
        private TextView question_even;
        private TextView question_time;
        private ImageView cruise_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            question_name = itemView.findViewById(R.id.question_name);
            type_name = itemView.findViewById(R.id.type_name);
            question_even = itemView.findViewById(R.id.question_even);
            question_time = itemView.findViewById(R.id.question_time);
            cruise_logo = itemView.findViewById(R.id.cruise_logo);
        }
    }
}
