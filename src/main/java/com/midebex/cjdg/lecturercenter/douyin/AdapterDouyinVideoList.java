/*
 * Binds InfoDouyinVideo items into cover tiles showing a screenshot and like count, sized from
 * screen width. Taps on a tile go to the RecyclerViewItemClickListener and taps on its delete
 * button go to OnDeleteDouYin, each with the position captured at bind time; the delete button
 * shows only after setMyLec(true). The caller owns the list and must notify the adapter after
 * changing it.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterDouyinVideoList extends RecyclerView.Adapter<AdapterDouyinVideoList.ViewHolder> {

    private Context context;
    private List<InfoDouyinVideo> mList;
    private RecyclerViewItemClickListener itemClickListener;
    private OnDeleteDouYin onDeleteDouYin;

    public void setMyLec(boolean myLec) {
        isMyLec = myLec;
    }

    /**
     * Controls only delete-button visibility; it is read at each bind, so a change shows once rows
     * are rebound.
     */
    private boolean isMyLec;

    /**
     * Callback for the per-tile delete button; it receives the position the tile was bound with.
     */
    public interface OnDeleteDouYin {
        void deleteDouYinListener(int position);
    }

    public void setOnDeleteDouYin(OnDeleteDouYin onDeleteDouYin) {
        this.onDeleteDouYin = onDeleteDouYin;
    }

    /**
     * The list is raw-typed and kept by reference; items must be InfoDouyinVideo or
     * onBindViewHolder fails on the cast.
     */
    public AdapterDouyinVideoList(Context context, List list) {
        this.context = context;
        this.mList = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener mItemClick) {
        this.itemClickListener = mItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the RecyclerView supplies default layout params rather
        // than those of the XML root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_douyin_video, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.video_icon.getLayoutParams();
        // The tile is a third of the screen width and 4/9 of it tall, a 3:4 ratio; e.g. on 1080 px
        // it is 360 by 480. The context must be an Activity for these casts.
        layoutParams.width = CommonUtils.getWidthPixels((Activity) context) / 3;
        layoutParams.height = CommonUtils.getWidthPixels((Activity) context) * 4 / 9;
        InfoDouyinVideo video = mList.get(pos);
        // A screenshot value containing "http" is used as it is, otherwise it gets the media host
        // prefix; an empty one clears the image left by a previous bind.
        if (!TextUtils.isEmpty(video.getScreenShot()) && video.getScreenShot().contains("http")) {
            BitmapManager.loadListPic(context, video.getScreenShot(), holder.video_icon);
        } else if (!TextUtils.isEmpty(video.getScreenShot()) && !video.getScreenShot().contains("http")) {
            BitmapManager.loadListPic(context, "http://media.example/" + video.getScreenShot(), holder.video_icon);
        } else {
            holder.video_icon.setImageDrawable(null);
        }
        // The like count is shown as its plain decimal value.
        holder.like_num.setText(String.valueOf(video.getLikenum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // pos is fixed when the row was bound; after inserts or removals without a
                    // rebind it can point to another item.
                    itemClickListener.OnItemClickListener(pos);
                }
            }
        });

        // Visibility is set in both branches on every bind so recycled rows do not keep the
        // previous state.
        if (isMyLec) {
            holder.btn_delete_douyin.setVisibility(View.VISIBLE);
        } else {
            holder.btn_delete_douyin.setVisibility(View.GONE);
        }
        holder.btn_delete_douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteDouYin != null) {
                    onDeleteDouYin.deleteDouYinListener(pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView video_icon;
        private TextView like_num;
        private RelativeLayout btn_delete_douyin;


        public ViewHolder(View itemView) {
            super(itemView);
            video_icon = (ImageView) itemView.findViewById(R.id.video_icon);
            like_num = (TextView) itemView.findViewById(R.id.like_num);
            btn_delete_douyin = (RelativeLayout) itemView.findViewById(R.id.btn_delete_douyin);

        }
    }

}
