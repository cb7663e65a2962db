/*
 * Shows a list of LectureSearchTagBean in the platform's one-line list item layout.
 * onCreateViewHolder inflates android.R.layout.simple_list_item_1 against the parent, and the
 * ViewHolder keeps its text1 view. onBindViewHolder sets the tag name and a tap handler for each
 * row. The list reference is final, but its contents are read on every bind, and a null list gives
 * an empty view.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureSearchTagBean;

import java.util.List;

/**
 * The tags found by a tag search: one row with the tag's name each; a tap hands its position to
 * the item click listener.
 */
public class AdapterSearchTag extends RecyclerView.Adapter<AdapterSearchTag.ViewHolder> {

    private final List<LectureSearchTagBean> list;
    private final Context context;
    private RecyclerViewItemClickListener itemClickListener;

    public AdapterSearchTag(List<LectureSearchTagBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getTagName());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition is read when the row is tapped, so the index reflects later
                // inserts and removals. It is RecyclerView.NO_POSITION (-1) if the row is no
                // longer bound to an item.
                itemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
