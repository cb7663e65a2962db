/*
 * Lists chat entries, one row per ChatsListBean, showing the sender name and message joined by a
 * colon. A divider separates the rows, with none under the last one.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import java.util.List;

public class AdapterIntertiveItem extends RecyclerView.Adapter<AdapterIntertiveItem.ViewHold> {
    Context context;
    List<ChatsListBean> list2;

    public AdapterIntertiveItem(List<ChatsListBean> list2, Context context) {
        this.context = context;
        this.list2 = list2;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_activities, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        ChatsListBean chatsData = list2.get(position);
        // The text is the name, a colon, then the message; for example, name A and message hi give
        // "A:hi".
        holder.content.setText(chatsData.getChaterName() + ":" + chatsData.getChatMessage());
        // The divider is hidden only on the last row and made visible again on every other row,
        // because a holder that once held the last row may be reused higher up.
        if (position == list2.size() - 1) {
            holder.diver.setVisibility(View.GONE);
        } else {
            holder.diver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list2.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {
        View diver;
        TextView content;
        TextView published_time;

        public ViewHold(View itemView) {
            super(itemView);
            diver=itemView.findViewById(R.id.diver);
            content=itemView.findViewById(R.id.content);
            published_time=itemView.findViewById(R.id.published_time);
        }
    }
}
