/*
 * Lists SexBean options in rows inflated from item_sex_select, each showing a name and a selection
 * marker that is visible when the bean is selected. Tapping a row flips that bean's selected flag,
 * redraws the whole list and then reports the row index to an optional
 * RecyclerViewItemClickListener. The selection state lives in the beans themselves, so it persists
 * across rebinds.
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
import com.midebex.cjdg.info.SexBean;

import java.util.List;

public class AdapterSexSelect extends RecyclerView.Adapter<AdapterSexSelect.ViewHolder> {

    private Context context;
    private List<SexBean> mList;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterSexSelect(Context context, List<SexBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without a parent, so the row is created without attaching it to the
        // RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_sex_select,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final SexBean mSex = mList.get(i);
        viewHolder.sex_tv.setText(mSex.getSexName());
        // Selection is drawn from the bean on every bind, so recycled rows never keep another
        // row's marker.
        if(mSex.isSelect()){
            viewHolder.select_icon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.select_icon.setVisibility(View.GONE);
        }
        viewHolder.sex_tv.setText(mSex.getSexName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped bean's flag changes here; other beans keep theirs unless the
                // listener changes them.
                if(mSex.isSelect()){
                    mSex.setSelect(false);
                }else{
                    mSex.setSelect(true);
                }
                // Full redraw so every marker matches its bean. The flag is already flipped when
                // the listener below runs.
                AdapterSexSelect.this.notifyDataSetChanged();
                if(itemClickListener!=null){
                    itemClickListener.OnItemClickListener(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView select_icon;
        private TextView sex_tv;

        public ViewHolder(View view) {
            super(view);
            this.select_icon = (TextView) view.findViewById(R.id.select_icon);
            this.sex_tv = (TextView) view.findViewById(R.id.sex_tv);
        }

    }

}
