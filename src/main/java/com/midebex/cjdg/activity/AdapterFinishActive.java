/*
 * Shows past activities as rows with a logo, title, view count and a publish-to-end date range,
 * using the item_history_active layout. Each bind reads one InfoActivities by position and fills
 * the holder's four views. It also attaches a click handler that forwards the position to the
 * optional listener set through setListener.
 */
package com.midebex.cjdg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterFinishActive extends RecyclerView.Adapter<AdapterFinishActive.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<InfoActivities> list;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener listener;

    public AdapterFinishActive(List<InfoActivities> list, Context context) {
        this.list = list;
        this.context = context;
        // The inflater is created once here and reused for every new holder.
        inflater = LayoutInflater.from(context);
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        View itemView = inflater.inflate(R.layout.item_history_active, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final InfoActivities info = list.get(position);
        holder.active_name.setText(info.getActTitle());
        BitmapManager.loadListPic(context, info.getActLogo(), holder.active_img);
        holder.brow_num.setText(info.getReadNum() + TextUtil.getContent(context, R.string.count_browse));
        // With a positive end time the range reads publish date, " - ", end date. Otherwise the
        // end side is the no-end-time string.
        if (info.getEndTime() > 0) {
            holder.active_time.setText(UtileUse.toShortDateStringAct(info.getPubTime()) + " - " + UtileUse.toShortDateStringAct(info.getEndTime()));
        } else {
            holder.active_time.setText(UtileUse.toShortDateStringAct(info.getPubTime()) + " - " + context.getResources().getString(R.string.tv_text_no_end_time));
        }
        // Taps are ignored until a listener is set. The handler reports the position captured when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Caches the four child views so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView active_img;
        TextView active_name;
        TextView active_time;
        TextView brow_num;

        public ViewHolder(View itemView) {
            super(itemView);
            active_img = (ImageView) itemView.findViewById(R.id.active_img);
            active_name = (TextView) itemView.findViewById(R.id.active_name);
            active_time = (TextView) itemView.findViewById(R.id.active_time);
            brow_num = (TextView) itemView.findViewById(R.id.brow_num);

        }
    }
}
