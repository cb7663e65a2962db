/*
 * Shows search results as grid cells with a cover, title, lecturer name, avatar and a like count
 * that is shortened to "W" units above 9999. The adapter keeps the caller's list reference. A tap
 * on a cell reports its position through the LikeClick set with setItemClick; with no listener
 * set, taps do nothing.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterDouyinSearchSiGongGe extends RecyclerView.Adapter<AdapterDouyinSearchSiGongGe.ViewHolder>{

    private Context context;
    private List<InfoDouyinVideo> list;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterDouyinSearchSiGongGe(Context context, List<InfoDouyinVideo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the cell keeps the layout params
        // from its XML inside the grid.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_douyin_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        InfoDouyinVideo bean = list.get(position);
        // A full URL is loaded as-is, and a relative path gets the media host prefix. An empty
        // screenshot starts no load and clears the cover left by a previous bind.
        if(!TextUtils.isEmpty(bean.getScreenShot()) && bean.getScreenShot().contains("http")){
            BitmapManager.loadPic(context,bean.getScreenShot(),
                    viewHolder.video_icon);
        } else if (!TextUtils.isEmpty(bean.getScreenShot()) && !bean.getScreenShot().contains("http")){
            BitmapManager.loadPic(context,"http://media-cdn.example/"+bean.getScreenShot(),
                    viewHolder.video_icon);
        } else {
            viewHolder.video_icon.setImageDrawable(null);
        }
        viewHolder.like_num.setText(String.valueOf(bean.getLikenum()));

        ViewUtile.setHeadIcon(context,viewHolder.circle_imageview,bean.getIcon());
        viewHolder.douyin_title.setText(bean.getContentTitle());
        viewHolder.tv_name.setText(bean.getLecturerName());
        // This shortened form is the text the cell ends up showing.
        viewHolder.like_num.setText(likeNumDelete(bean.getLikenum()));
        // The listener captures the bind-time position and reads itemClick only when tapped, so a
        // listener set after binding still receives clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick != null){
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    // 超过9999时显示为"x.yW"
    public String likeNumDelete(int integer){
        // Only the first decimal digit is kept, and it is truncated, not rounded. 12345 gives 1
        // and (12345-10000)/1000 = 2, so "1.2W". 10999 gives "1.0W". Values of 9999 or less are
        // shown unchanged.
        String str = "";
        if(integer > 9999){
           int davit = integer / 10000;
           str = davit + "." +(integer-(10000 * davit))/1000 +"W";
        }else{
            str = ""+integer;
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the adapter position, so ids shift whenever items are inserted or
        // removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView video_icon;
        private TextView douyin_title;
        private CircleImageView circle_imageview;
        private TextView tv_name;
        private TextView like_num;
        private RelativeLayout totle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_icon = itemView.findViewById(R.id.video_icon);
            douyin_title = itemView.findViewById(R.id.douyin_title);
            circle_imageview = itemView.findViewById(R.id.circle_imageview);
            tv_name = itemView.findViewById(R.id.tv_name);
            like_num = itemView.findViewById(R.id.like_num);
            totle = itemView.findViewById(R.id.totle);
        }
    }
}
