/*
 * Lists teaching tasks for a manager, one row per TeachingTaskInfo showing the learner's avatar,
 * the path name, the user and shop names, the current level number and the task text. Each row
 * wires three separate taps. The whole row opens ActivityPersonalDetails with the info object as
 * an extra. The avatar opens the user's journey info for that path through TurnUtile. The
 * teaching_linear area reports the row position to the listener set by setItemClickListener.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterManagerJoureyInto extends RecyclerView.Adapter<AdapterManagerJoureyInto.ViewHolder> {

    /**
     * Optional; taps on teaching_linear are ignored while it is null.
     */
    RecyclerViewItemClickListener listener;
    Context context;
    List<TeachingTaskInfo> list;
    int type;

    public AdapterManagerJoureyInto(Context context, List<TeachingTaskInfo> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_manager_jourey_into, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The click handlers below capture this info and this position as they are at bind time.
        final TeachingTaskInfo info = list.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ActivityPersonalDetails.class);
                // The whole TeachingTaskInfo object travels in the intent under the key
                // "TeachingTaskInfo", so the receiving screen must read it back with the same key.
                intent.putExtra("TeachingTaskInfo", info);
                context.startActivity(intent);

            }
        });


        ViewUtile.setHeadIcon(context, holder.head_icon, info.getIcon());

        holder.task_name.setText(info.getPathName());

        holder.name.setText(info.getUserName());

        holder.address.setText(info.getShopName());

        // The label is built as the "the" string, then the checkpoint order, a space and the
        // "level" string.
        SpannableString spannableString = new SpannableString(
                TextUtil.getContent(context, R.string.the) + info.getCheckpointOrder() + " " + TextUtil.getContent(context, R.string.level));

        ForegroundColorSpan what = new ForegroundColorSpan(
                Color.parseColor("#000000"));

        // The highlight starts at offset 2, so it covers the order number only when the "the"
        // string is two characters long; with order "12" it spans offsets 2 to 4.
        spannableString.setSpan(what, 2,
                info.getCheckpointOrder().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // dip2px converts 18 dp into pixels, because AbsoluteSizeSpan built with one argument
        // measures in pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(UtileUse.dip2px(18f));
        spannableString.setSpan(ass,
                2,
                info.getCheckpointOrder().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.left_days.setText(spannableString);

        holder.type_name.setText(info.getTask());


        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the item again by position rather than using the captured info; both refer
                // to the row that was bound.
                TurnUtile.turnJouneyUserInfo(context, list.get(position).getUserId(), list.get(position).getPathId());

            }
        });


        holder.teaching_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hosting screen decides what a tap on this area does; the adapter only hands
                // over the position.
                if (listener != null) listener.OnItemClickListener(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView head_icon;
        LinearLayout teaching_linear;
        TextView
                task_name,
                name,
                address,
                left_days,
                type_name;

        public ViewHolder(View itemView) {
            super(itemView);

            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            task_name = (TextView) itemView.findViewById(R.id.task_name);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
            teaching_linear = (LinearLayout) itemView.findViewById(R.id.teaching_linear);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            left_days = (TextView) itemView.findViewById(R.id.left_days);

        }
    }

}
