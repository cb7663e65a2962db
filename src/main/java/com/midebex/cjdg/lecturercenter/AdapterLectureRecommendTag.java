/*
 * Shows a ranked list of recommended lecture tags, numbering each row from 1 and colouring the
 * first three ranks differently from the rest. A tap wraps the row's tag id and name in a
 * LectureCenterTagBean and opens ActivityLectureTagDetail with it under the "tagBean" extra. The
 * list is supplied by the caller and read on every bind; a null list shows no rows.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class AdapterLectureRecommendTag extends RecyclerView.Adapter<AdapterLectureRecommendTag.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    List<LectureSearchTagBean> mList;
    public AdapterLectureRecommendTag(Context context, List<LectureSearchTagBean> mList){
        this.context = context;
        this.mList = mList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_recommend_tag,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LectureSearchTagBean bean = mList.get(position);
        // Horizontal margins of 15dp are reapplied on every bind, written directly into the
        // existing layout params.
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        layoutParams.leftMargin= ViewUtile.dp2px(15,context);
        layoutParams.rightMargin= ViewUtile.dp2px(15,context);
        // Positions 0, 1 and 2 each get their own rank colour; every later position shares the
        // grey one.
        if (position == 0){
            holder.tv_postion.setTextColor(Color.parseColor("#ff5651"));
        }else if (position == 1){
            holder.tv_postion.setTextColor(Color.parseColor("#ffa42c"));
        }else if (position == 2){
            holder.tv_postion.setTextColor(Color.parseColor("#ffd729"));
        }else {
            holder.tv_postion.setTextColor(Color.parseColor("#909090"));
        }

        // Evaluated left to right, so position 3 gives 3 + 1 = 4 before the concatenation turns it
        // into the text "4".
        holder.tv_postion.setText(position+1+"");

        holder.recommend_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ActivityLectureTagDetail.class);
                LectureCenterTagBean lectureCenterTagBean = new LectureCenterTagBean();
                lectureCenterTagBean.setTagId(bean.getTagId());
                lectureCenterTagBean.setTagName(bean.getTagName());
                intent.putExtra("tagBean",lectureCenterTagBean);
                context.startActivity(intent);
            }
        });


        // Names of up to 6 characters are shown whole; longer ones keep their first 6 characters
        // plus "...", so an 8-character name shows 6 characters and the ellipsis. An empty or null
        // name shows a fixed placeholder.
        if (!TextUtils.isEmpty(bean.getTagName())){
            if (bean.getTagName().length()<=6){
                holder.recommend_tag.setText(bean.getTagName());
            }else {
                String tagName = bean.getTagName().substring(0, 6);
                holder.recommend_tag.setText(String.valueOf(tagName+"..."));
            }
        }else {
            holder.recommend_tag.setText("标签名称为空");
        }

    }

    @Override
    public int getItemCount() {
        if (mList!=null){
            return mList.size();
        }else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView recommend_tag,tv_postion;
        public ViewHolder(View itemView) {
            super(itemView);
            recommend_tag = itemView.findViewById(R.id.recommend_tag);
            tv_postion = itemView.findViewById(R.id.tv_postion);
        }
    }
}
