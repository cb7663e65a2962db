/*
 * RecyclerView adapter that shows the name of each TagInfo in a row inflated from
 * item_exhibit_tag. A tap on a row is passed on as its position to an optional
 * RecyclerViewItemClickListener. The adapter keeps the caller's list reference rather than a copy,
 * and reads it each time a row is bound.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {

    private List<ExhibitPageAdapter.TagInfo> mList;

    private LayoutInflater inflater;
    private Context context;

    private RecyclerViewItemClickListener itemClickListener;

    /**
     * The field is read when a row is clicked, so a listener set later also works for rows that
     * are already bound.
     */
    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public TagListAdapter(List<ExhibitPageAdapter.TagInfo> mList, Context context){
        this.mList = mList;
        this.context  = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of the item layout are
        // not applied, and RecyclerView gives the row default layout params.
        View view = inflater.inflate(R.layout.item_exhibit_tag, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ExhibitPageAdapter.TagInfo tagInfo = mList.get(position);
        holder.tag_name.setText(tagInfo.getTagName());
        // The listener gets the position captured when the row was bound. With no listener set, a
        // tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called and mList.get is
        // never reached.
        return mList != null ? mList.size() : 0 ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tag_name;
        public ViewHolder(View view) {
            super(view);
            // The TextView is looked up once for each holder and reused each time the row is bound
            // again.
            tag_name = view.findViewById(R.id.tag_name);
        }
    }



}
