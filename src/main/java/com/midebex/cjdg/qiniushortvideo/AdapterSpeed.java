/*
 * Shows the recording-speed labels from RecordSettings as a single-choice row and highlights the
 * selected one. A click reports the position to the registered listener, records it as the
 * selection, and redraws every item so the previous highlight is cleared.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.qiniushortvideo.utile.RecordSettings;

public class AdapterSpeed extends RecyclerView.Adapter<AdapterSpeed.ViewHolder> {
    Context context;
    String[] record_speed;
    RecyclerViewItemClickListener clickListener;
    /**
     * Selected position; it starts at 2, so the third label is highlighted before any click.
     */
    int clickPos = 2;


    public void setItemClick(RecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public AdapterSpeed(Context context) {
        this.context = context;
        record_speed = RecordSettings.RECORD_SPEED_LEVEL_TIPS_ARRAY_TEXT;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_speed, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.speed_tv.setText(RecordSettings.RECORD_SPEED_LEVEL_TIPS_ARRAY_TEXT[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click does nothing, and the highlight does not move either.
                if (clickListener != null) {
                    clickListener.OnItemClickListener(position);
                    clickPos = position;
                    // A full refresh is needed because the previously selected row must also be
                    // rebound to its unselected style.
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set the text color and the background, so a recycled holder never keeps a
        // stale highlight.
        if (position == clickPos) {
            holder.speed_tv.setTextColor(Color.parseColor("#707070"));
            holder.speed_tv.setBackgroundResource(R.drawable.shap_white);
        } else {
            holder.speed_tv.setTextColor(Color.parseColor("#ffffff"));
            holder.speed_tv.setBackgroundResource(R.color.transparent);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the array captured in the constructor, and binding reads the same
        // RecordSettings array directly.
        return record_speed.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView speed_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            speed_tv = itemView.findViewById(R.id.speed_tv);
        }
    }
}
