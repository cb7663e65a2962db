/*
 * Shows up to three photo URLs as fixed-size images with rounded corners, inflated from
 * adapter_show_single_photo. The width and height given to the constructor are applied to each
 * image on every bind, and a tap reports the photo's position to an optional LikeClick listener.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterShowSinglePhoto extends RecyclerView.Adapter<AdapterShowSinglePhoto.ViewHolder> {

    private Context context;
    private int width;
    private int height;
    private List<String> lists;
    private int padding;
    private int raiuds;
    private LikeClick itemClick;
    private int pageSize;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * width and height are in pixels and set the size of each image view. Of the constructor
     * arguments, only context, lists, width and height are read by the binding code below.
     */
    public AdapterShowSinglePhoto(Context context, int raiuds, List<String> lists, int width, int height, int padding, int pageSize) {
        this.context = context;
        this.raiuds = raiuds;
        this.lists = lists;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_show_single_photo, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The cast requires iv_single to sit inside a ConstraintLayout in the item layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.iv_single.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // The image is loaded from the URL at this position with a corner radius of 4.
        BitmapManager.loadRadiusImage(context, lists.get(position), holder.iv_single, 4);
        holder.itemView.setOnClickListener(view->{
            if (itemClick != null) {
                // Sends the bound position, which is always 0, 1 or 2 because of the cap below.
                itemClick.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (lists == null) {
            return 0;
        } else {
            // Caps the display at three photos. Example: five URLs still give three items, and any
            // later URLs are never bound.
            if (lists.size() > 3) {
                return 3;
            }
        }
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_single;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iv_single = (ImageView) itemView.findViewById(R.id.iv_single);
        }
    }
}
