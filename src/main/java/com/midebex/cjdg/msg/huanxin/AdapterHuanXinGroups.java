/*
 * Lists groups with their avatar, their name and a checked or unchecked indicator taken from each
 * EMGroupChild's isCheck flag. A tap on a row changes no flag here. It passes the tapped position
 * and the previously tapped one to the SingleChoseClick set through setitemClick. The indicator
 * therefore changes only if something else updates the flag and rebinds the row.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

class AdapterHuanXinGroups extends RecyclerView.Adapter<AdapterHuanXinGroups.viewHold> {

    private List<EMGroupChild> list;
    private Context context;
    private SingleChoseClick likeClick;
    /**
     * Holds -1 until the first tap reaches a listener, and the last tapped position after that.
     */
    private int lastPostion = -1;

    public AdapterHuanXinGroups(Context context, List<EMGroupChild> list) {
        this.context=context;
        this.list = list;
    }

    public void setitemClick(SingleChoseClick likeClick){
        this.likeClick=likeClick;
    }

    @NonNull
    @Override
    public viewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_groups_list, null);
        viewHold viewHold=new viewHold(view);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHold viewHold, final int position) {
        EMGroupChild emGroupChild = list.get(position);
        // The group image name is turned into a public head-image URL, and ease_groups_icon is the
        // fallback resource handed to the loader.
        BitmapManager.loadPic(context, FileManager.getPublicURL(emGroupChild.getGroupImg(), FileManager.Type.img_head), viewHold.avatar, R.drawable.ease_groups_icon);
        if (emGroupChild.isCheck()){
            viewHold.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
        }else {
            viewHold.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
        }
        viewHold.groupName.setText(emGroupChild.getChatName());
        viewHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastPostion advances only when a listener is set, so taps before setitemClick
                // are not remembered. Taps on rows 2 and then 5 report (2, -1) and then (5, 2).
                if (likeClick!=null) {
                    likeClick.Click(position, lastPostion);
                    lastPostion=position;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class viewHold extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView groupName;
        private ImageView select_icon;

        public viewHold(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            groupName = itemView.findViewById(R.id.group_name);
            select_icon = itemView.findViewById(R.id.select_icon);
        }
    }
}
