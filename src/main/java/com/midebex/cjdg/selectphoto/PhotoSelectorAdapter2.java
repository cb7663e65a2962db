package com.midebex.cjdg.selectphoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.info.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of the picker: three square cells to a row, the first a camera cell (it reports
 * position -1), then the pictures, which report their index among the pictures when tapped and
 * their check changes to the checked listener.
 * The item list keeps an empty placeholder for the camera cell at index 0.
 */
public class PhotoSelectorAdapter2 extends RecyclerView.Adapter<PhotoSelectorAdapter2.Holder> {

    private final Context context;
    private final ArrayList<PhotoModel> items;
    private final int itemWidth;
    private final PhotoItem.onPhotoItemCheckedListener checkedListener;
    private final PhotoItem.onItemClickListener itemClickListener;

    /**
     * @param screenWidth   the width the three columns share
     * @param clickListener the screen's click listener (the cells report through the item listener)
     */
    public PhotoSelectorAdapter2(Context context, ArrayList<PhotoModel> items, int screenWidth,
                                 PhotoItem.onPhotoItemCheckedListener checkedListener,
                                 PhotoItem.onItemClickListener itemClickListener,
                                 View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.itemWidth = screenWidth / 3;
        this.checkedListener = checkedListener;
        this.itemClickListener = itemClickListener;
    }

    /** The shown list: the camera placeholder, then the pictures. */
    public List<PhotoModel> getItems() {
        return items;
    }

    public void update(List<PhotoModel> photos) {
        items.clear();
        items.add(new PhotoModel());
        if (photos != null) {
            items.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoItem item = new PhotoItem(context, checkedListener);
        item.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoItem item = (PhotoItem) holder.itemView;
        if (position == 0) {
            item.setSelectViewVisbility(false);
            item.setVideo(false);
            item.setOnClickListener(itemClickListener, -1);
            return;
        }
        PhotoModel photo = items.get(position);
        item.setSelectViewVisbility(true);
        item.setImageDrawable(context, photo);
        item.setSelected(photo.isChecked());
        item.setVideo(photo.isVideo());
        item.setOnClickListener(itemClickListener, position - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
