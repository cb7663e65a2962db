/*
 * Shows the picked image paths as thumbnails, each with a delete button. Deletion is only reported
 * by position to IImgDeleteCallback, so the caller must change listData and refresh the adapter.
 * Tapping a thumbnail opens the photo viewer at that index over all the current paths.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterAnswerImgAdd extends RecyclerView.Adapter<AdapterAnswerImgAdd.ViewHolder> {

    private List<String> listData;
    private Context context;
    private LayoutInflater inflater;

    public interface IImgDeleteCallback{
        void onImgDeleteListener(int position);
    }

    private IImgDeleteCallback iImgDeleteCallback;

    public void setiImgDeleteCallback(IImgDeleteCallback iImgDeleteCallback) {
        this.iImgDeleteCallback = iImgDeleteCallback;
    }

    public AdapterAnswerImgAdd(List<String> listData, Context context) {
        this.listData = listData;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the item's root are not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_answer_img_add,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // Each list entry is passed to BitmapManager.loadListPic as the image source for this row.
        BitmapManager.loadListPic(context, listData.get(position), holder.img);
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iImgDeleteCallback != null){
                    // Reports the position captured at bind time, so rows must be rebound after a
                    // removal for later positions to stay current.
                    iImgDeleteCallback.onImgDeleteListener(position);
                }
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current paths into an array and opens the viewer at this index; for
                // example, position 2 of five paths shows the third image.
                TurnUtile.showPhotoList(context, position,listData.toArray(new String[listData.size()]) );

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if(listData != null){
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView delete_btn;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            delete_btn = (TextView) itemView.findViewById(R.id.delete_btn);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
