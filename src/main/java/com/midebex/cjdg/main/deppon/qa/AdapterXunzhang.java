/*
 * Lists medal images in a RecyclerView, each loaded from its active image URL and sized to a
 * square whose side in dp is fixed when the adapter is built. A tap on an item passes its adapter
 * position to an optional RecyclerViewItemClickListener. The listener is checked at tap time, so
 * it may be set before or after items are bound.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.main.deppon.bean.InfoMedals;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterXunzhang extends RecyclerView.Adapter<AdapterXunzhang.ViewHolder> {

    private RecyclerViewItemClickListener itemClickListener;
    private Context context;
    private List<InfoMedals> tList;
    /**
     * The side length is given in dp. ViewHolder converts it to pixels once, when each holder is
     * created.
     */
    private int imagWith;

    AdapterXunzhang(Context context, List<InfoMedals> tList, int imagWith) {
        this.context = context;
        this.tList = tList;
        this.imagWith = imagWith;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_xunzhang_images, null);
        return new ViewHolder(view, context, imagWith);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoMedals info = tList.get(position);
        BitmapManager.loadPic(context, info.getActive_img_url(), holder.images);
        // The lambda keeps the position from this bind. It stays correct only as long as the
        // adapter is rebound whenever items shift.
        holder.itemView.setOnClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.OnItemClickListener(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return tList.size();
    }


    /**
     * Holds only the image view and fixes its square size once, so rebinding never resizes it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView images;

        ViewHolder(@NonNull View itemView, Context context, int imagWith) {
            super(itemView);

            images = (ImageView) itemView.findViewById(R.id.images);

            // The cast requires the image's parent in adapter_xunzhang_images to be a
            // LinearLayout.
            LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) images.getLayoutParams();
            pp.width = UtileUse.dip2px(imagWith);
            pp.height = UtileUse.dip2px(imagWith);
            images.setLayoutParams(pp);
        }
    }

}
