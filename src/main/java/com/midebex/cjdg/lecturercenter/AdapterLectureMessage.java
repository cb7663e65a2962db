/*
 * Shows a fixed two-row menu. Row 0 is the leave-message entry with an unread-count badge; row 1
 * is the saved-info entry with no badge. Taps on either row are forwarded to the registered
 * listener with the row's position. The unread count is read only when row 0 binds, so callers
 * must set it and then refresh the adapter for a new value to appear.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

public class AdapterLectureMessage extends RecyclerView.Adapter<AdapterLectureMessage.ViewHolder> {

    private Context context;
    private RecyclerViewItemClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, which hides the badge until a count is set.
     */
    private int messageNum;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the count only; the badge changes on the next bind of row 0, for example after
     * notifyItemChanged(0).
     */
    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public AdapterLectureMessage(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_lecture_message, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position == 0) {
            holder.flag_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_all_message));
            holder.message_name.setText(context.getResources().getString(R.string.text_leave_message));
            // The badge shows the raw count, replaced by "..." above 99. For example, 7 shows "7"
            // and 150 shows "...".
            holder.red_new.setText(String.valueOf(messageNum));
            if (messageNum > 99) {
                holder.red_new.setText("...");
            }
            // Zero hides the badge. A negative count leaves the visibility set by an earlier bind.
            if (messageNum == 0) {
                holder.red_new.setVisibility(View.GONE);
            } else if (messageNum > 0) {
                holder.red_new.setVisibility(View.VISIBLE);
            }
        } else {
            holder.flag_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lecture_save_list));
            holder.message_name.setText(context.getResources().getString(R.string.text_save_info));
            // Row 1 always hides its badge, so a recycled row 0 holder cannot carry the count
            // over.
            holder.red_new.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows and does not depend on any data.
        return 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView flag_icon;//flag_icon
        private TextView message_name;//message_name
        private TextView red_new;//red_new

        public ViewHolder(View view) {
            super(view);
            flag_icon = (TextView) view.findViewById(R.id.flag_icon);
            message_name = (TextView) view.findViewById(R.id.message_name);
            red_new = (TextView) view.findViewById(R.id.red_new);

        }
    }
}
