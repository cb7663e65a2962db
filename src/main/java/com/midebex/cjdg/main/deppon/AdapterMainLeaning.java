/*
 * Shows a list of lessons in a RecyclerView, each item a square rounded image with the lesson name
 * below it. Item size comes from the width passed to the constructor, so about 3.5 items fit
 * across it. Taps are passed by position to an optional listener set through setItemClick.
 */
package com.midebex.cjdg.main.deppon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.main.deppon.bean.InfoDepponLesson;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterMainLeaning extends RecyclerView.Adapter<AdapterMainLeaning.ViewHolder> {
    /**
     * The list is kept by reference, so later changes show only after the adapter is notified.
     */
    List<InfoDepponLesson> list;
    Context context;
    /**
     * Available width in pixels. Each item's image and label size is derived from it in
     * onBindViewHolder.
     */
    int width;

    public AdapterMainLeaning(List<InfoDepponLesson> listlist, Context context, int width) {
        this.list = listlist;
        this.context = context;
        this.width = width;
    }

    private RecyclerViewItemClickListener listener;
    public void setItemClick(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterMainLeaning.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the XML are not applied
        // to the item view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_main_leaning,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMainLeaning.ViewHolder holder,  int position) {
        // The cast requires the image's parent in the item layout to be a LinearLayout, otherwise
        // a ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.learning_img.getLayoutParams();
        // Side = (width − 40dp in px) / 3.5, truncated. For example, width 1080 with 40dp
        // converting to 120px gives 960 / 3.5 = 274.28, so 274px.
        layoutParams.height = (int) ((width - UtileUse.dip2px(40.0F))/3.5);
        layoutParams.width = (int) ((width - UtileUse.dip2px(40.0F))/3.5);
        // The label gets the same width, so text lines up with the image above it.
        holder.learning_tv.setWidth((int) ((width - UtileUse.dip2px(40.0F))/3.5));
        InfoDepponLesson infoDepponLesson = list.get(position);
        holder.learning_tv.setText(infoDepponLesson.getLessonName());
        BitmapManager.loadroundBitmapByShader(context,infoDepponLesson.getLessonImg(),holder.learning_img);
        // The position is captured at bind time. The listener is read at click time, so
        // setItemClick also works after items are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout learning_lnear;
        ImageView learning_img;
        TextView learning_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            learning_lnear = itemView.findViewById(R.id.learning_lnear);
            learning_img = itemView.findViewById(R.id.learning_img);
            learning_tv = itemView.findViewById(R.id.learning_tv);
        }
    }

}
