/*
 * Binds lecturer beans to cards showing avatar, display name and honor description. Every card
 * gets a 15dp left margin, and only the last card also gets a 15dp right margin. Tapping a card
 * starts ActivityLectureUserInfo with the lecturer id passed as an extra.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterLectureBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class LectureListAdapter extends RecyclerView.Adapter<LectureListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<LectureCenterLectureBean> listData;

    /**
     * The raw List is stored unchecked; a null list yields zero items.
     */
    public LectureListAdapter(Context context, List data) {
        this.context = context;
        this.listData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the root RecyclerView.LayoutParams, which the
        // margin code below casts to.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LectureCenterLectureBean lectureCenterLectureBean = listData.get(position);
        ViewUtile.setHeadIcon(context, holder.head_icon, lectureCenterLectureBean.getHeadPic());

        // With 5 items, only position 4 gets the right margin as well, so the row ends with 15dp
        // on each side. The else branch resets the right margin to 0 for recycled holders.
        if (position == listData.size() - 1) {
            RecyclerView.LayoutParams lp =
                    (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.rightMargin = ViewUtile.dp2px(15, context);
            lp.leftMargin = ViewUtile.dp2px(15, context);
        } else {
            RecyclerView.LayoutParams lp =
                    (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = ViewUtile.dp2px(15, context);
            lp.rightMargin = ViewUtile.dp2px(0, context);
        }



        // The name goes through ViewUtile.getName before display, rather than being shown as
        // stored.
        holder.head_name.setText(ViewUtile.getName(lectureCenterLectureBean.getLecturerName()));
        holder.tv_horon.setText(lectureCenterLectureBean.getHonorDes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityLectureUserInfo.class);
                // The same lecturer id is sent under both the "id" and "lecrid" keys.
                intent.putExtra("id", lectureCenterLectureBean.getLecturerId());
                intent.putExtra("lecrid", lectureCenterLectureBean.getLecturerId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return listData != null ? listData.size() : 0;

    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView head_name;
        private TextView tv_horon;
        private RelativeLayout item_content;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon = itemView.findViewById(R.id.head_icon);
            head_name = itemView.findViewById(R.id.head_name);
            tv_horon = itemView.findViewById(R.id.tv_horon);
            item_content = itemView.findViewById(R.id.item_content);

        }

    }

}
