/*
 * Renders a two-tab selector for lecture rankings, each tab labelled from string resources, with
 * the first tab selected at the start and the second not. Selection state lives in the TypeSelect
 * flags held by the adapter. A tap rewrites those flags through initTypeState and then reports the
 * tapped position to the optional RecyclerViewItemClickListener. Binding reads the flags to colour
 * the label and to show or hide the underline, so a changed selection only appears once the
 * affected rows are bound again.
 */
package com.midebex.cjdg.lecturercenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;

import java.util.ArrayList;
import java.util.List;

public class AdapterLectureRankType extends RecyclerView.Adapter<AdapterLectureRankType.ViewHolder> {

    /**
     * Fixed two-entry list filled by initType; its order gives the positions reported to the click
     * listener, 0 for the first tab and 1 for the second.
     */
    private List<TypeSelect> typeSelectList = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;

    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public void setRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public AdapterLectureRankType(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        initType();
    }

    private void initType() {
        typeSelectList.add(new TypeSelect(context.getResources().getString(R.string.tv_text_moon_list),true));
        typeSelectList.add(new TypeSelect(context.getResources().getString(R.string.tv_text_total_list),false));
    }

    @Override
    public AdapterLectureRankType.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lecture_rank_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TypeSelect typeSelect=typeSelectList.get(position);

        holder.rank_type_name.setText(typeSelect.getTypeName());

        // Selected tab: the label and underline take the highlight colour; otherwise the label
        // turns grey and the underline is removed from layout.
        if(typeSelect.isSelect()) {
            holder.rank_type_name.setTextColor(Color.parseColor("#FF5651"));
            holder.type_select_line.setBackgroundColor(Color.parseColor("#FF5651"));
            holder.type_select_line.setVisibility(View.VISIBLE);
        }else {
            holder.rank_type_name.setTextColor(Color.parseColor("#909090"));
            holder.type_select_line.setVisibility(View.GONE);
        }

        // Each item is sized to half the screen width minus 50dp; e.g. a 1080 px wide screen where
        // 50dp converts to 150 px gives 540 - 150 = 390 px. The context given to the constructor
        // must be an Activity, since it is cast here.
        ViewGroup.LayoutParams layoutParams=holder.item_content.getLayoutParams();
        int with = CommonUtils.getWidthPixels((Activity) context);
        layoutParams.width=(with/2)-ViewUtile.dp2px(50,context);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are updated before the listener is called, so the listener sees the new
                // selection; the position is the one captured when this row was bound.
                initTypeState(position);
                if(recyclerViewItemClickListener!=null)
                    recyclerViewItemClickListener.OnItemClickListener(position);
            }
        });
    }

    //更新数据的选中状态
    public void initTypeState(int position){
        // Clears every flag and then sets only the one at position, so at most one tab stays
        // selected; a position outside the list leaves none selected.
        for (int i = 0;i<typeSelectList.size();i++){
            typeSelectList.get(i).setSelect(false);
            if(position==i)
                typeSelectList.get(i).setSelect(true);
        }
    }

    @Override
    public int getItemCount() {
        return typeSelectList.size();
    }


    //类型
    private class TypeSelect {
        private String typeName;
        private boolean isSelect;

        public TypeSelect( String typeName, boolean isSelect) {
            this.typeName = typeName;
            this.isSelect = isSelect;
        }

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

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rank_type_name;
        private View type_select_line;
        private View item_content;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_type_name=itemView.findViewById(R.id.rank_type_name);
            type_select_line=itemView.findViewById(R.id.type_select_line);
            item_content=itemView.findViewById(R.id.item_content);
        }
    }
}
