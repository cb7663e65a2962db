/*
 * Shows up to five chat messages. Each row holds the chatter name, a colon and a tab, then the
 * message text, with the creation time turned into a relative time string.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterSimpleCommon extends RecyclerView.Adapter<AdapterSimpleCommon.ViewHold> {

    private Context context;
    private List<ChatsListBean> list;

    public AdapterSimpleCommon(Context context, List<ChatsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterSimpleCommon.ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_pk, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSimpleCommon.ViewHold holder, int position) {
        ChatsListBean chatsListBean = list.get(position);
        // The creation time must match this pattern; its parsed milliseconds go to
        // UtileUse.getFromNow, which produces the displayed text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        holder.content.setText(chatsListBean.getChaterName() + ":\t" + chatsListBean.getChatMessage());
        try {
            // An empty time, or one that fails to parse, leaves published_time as it was for this
            // bind, and the parse error is only printed.
            if (!TextUtils.isEmpty(chatsListBean.getCreateTime())) {
                long l = sdf.parse(chatsListBean.getCreateTime()).getTime();
                String time = UtileUse.getFromNow(l);
                holder.published_time.setText(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 8 messages give 5 rows and 3 messages give 3, so only the first five
        // list entries are ever bound.
        if (list.size() > 5) {
            return 5;
        }
        return list.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        TextView content;
        TextView published_time;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            published_time = itemView.findViewById(R.id.published_time);
        }
    }
}
