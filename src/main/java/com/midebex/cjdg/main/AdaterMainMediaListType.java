/*
 * Shows a list of named types and marks the selected one with an underline view and the
 * title_name_red color, and all others with title_name_black. A tap first moves the selection with
 * initType, then forwards the index to the optional RecyclerViewItemClickListener. MainMediaType
 * holds each name with its selected flag.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

import java.util.List;

public class AdaterMainMediaListType extends RecyclerView.Adapter<AdaterMainMediaListType.ViewHolder> {
    private LayoutInflater inflater;
    private List<MainMediaType> mList;
    private Context context;
    private RecyclerViewItemClickListener itemClickListener;

    public AdaterMainMediaListType(List<MainMediaType> list, RecyclerViewItemClickListener itemClickListener,Context context) {
        this.mList = list;
        this.itemClickListener = itemClickListener;
        // The inflater is created once from the context given here and reused for every row.
        inflater=LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_main_media_type, null));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int index) {
        MainMediaType info=mList.get(index);
        holder.type_name.setText(info.getTypeName());

        // Both branches set visibility and color because a recycled holder keeps the state of its
        // last binding.
        if (info.isSelect){
            holder.type_select_line.setVisibility(View.VISIBLE);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
        }else{
            holder.type_select_line.setVisibility(View.GONE);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.title_name_black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection flags change before the callback, so the listener already sees the new
                // state. The rows are redrawn only when the adapter is rebound.
                initType(index);
                if (itemClickListener != null){
                    itemClickListener.OnItemClickListener(index);
                }
            }
        });
    }


    /**
     * Sets the flag on the item at index and clears it on every other item; for example, index 1
     * in four items leaves only item 1 selected. An index outside the list clears all items. Only
     * the model changes, since no notify call is made here.
     */
    public void initType(int index){
        for (int i = 0;i<mList.size();i++){
            if (index != i){
                mList.get(i).setSelect(false);
            }else{
                mList.get(i).setSelect(true);
            }
        }
    }


    @Override
    public int getItemCount(){
        // A null list yields zero rows, but the other methods index mList without this check.
        if (mList != null){
            return mList.size();
        }else{
            return 0;
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type_select_line,type_name;

        public ViewHolder(View view) {
            super(view);
            type_select_line = view.findViewById(R.id.type_select_line);
            type_name = view.findViewById(R.id.type_name);

        }
    }
    static class MainMediaType{
        private String typeName;
        private boolean isSelect;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
