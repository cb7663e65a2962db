/*
 * Fills an area's five-column image grid with one square cell per ExhibitDetailAreaImg, and shows
 * an overlay on the cells whose isSelect is true. Each cell loads getEditUrl when it is non-empty
 * and getUrl otherwise. The constructor and setMList apply the same rule to build imgArray, which
 * is kept in step with the list. Tapping an image passes its position and imgArray to
 * TurnUtile.showPhotoList, so the viewer opens on the same picture the cell shows. setMList sends
 * no change notification, so the caller has to refresh the RecyclerView itself.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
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
import com.midebex.cjdg.info.ExhibitDetailAreaImg;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExhibitPreviewImg extends RecyclerView.Adapter<AdapterExhibitPreviewImg.ViewHolder> {

    private List<ExhibitDetailAreaImg> feedbackMaterialList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * imgArray must stay the same length and order as feedbackMaterialList, because a cell's
     * position is used directly as an index into it.
     */
    private String[] imgArray;
    private int lang;
    private int type;

    public void setType(int type) {
        this.type = type;
    }


    public AdapterExhibitPreviewImg(List<ExhibitDetailAreaImg> list, Context context) {
        this.feedbackMaterialList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
        // A null list gives an empty array, and getItemCount returns 0 for it.
        if (list == null) {
            this.imgArray = new String[0];
        } else {
            imgArray = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ExhibitDetailAreaImg object = list.get(i);
                // The edited URL wins whenever it is non-empty. For example, items {url "a",
                // editUrl ""} and {url "b", editUrl "c"} give ["a", "c"].
                if (TextUtils.isEmpty(object.getEditUrl())){
                    imgArray[i] = object.getUrl();
                }else {
                    imgArray[i] = object.getEditUrl();
                }
            }
        }

        // Uses the same five-column formula as AdapterExhibitPreview, so the cells line up with
        // that row's video thumbnail.
        lang = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(74, mContext)) / 5;
    }

    /**
     * The array is rebuilt from the new list with the same preference as the constructor. A null
     * list empties both the array and the item count.
     */
    public void setMList(final List<ExhibitDetailAreaImg> mList) {
        this.feedbackMaterialList = mList;
        if (mList == null) {
            imgArray = new String[0];
            return;
        }
        imgArray = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            ExhibitDetailAreaImg object = mList.get(i);
            if (TextUtils.isEmpty(object.getEditUrl())){
                imgArray[i] = object.getUrl();
            }else {
                imgArray[i] = object.getEditUrl();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the XML root's layout params, so
        // itemView.getLayoutParams() returns a value that can be resized below.
        View v = inflater.inflate(R.layout.item_exhibit_img_upload_select2, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExhibitDetailAreaImg bean = feedbackMaterialList.get(position);
        if (TextUtils.isEmpty(bean.getEditUrl())) {
            BitmapManager.loadListPic(mContext, bean.getUrl(), holder.img_upload);
        } else {
            BitmapManager.loadListPic(mContext, bean.getEditUrl(), holder.img_upload);
        }
        // The listener captures the position at bind time, and each bind replaces it, so a rebind
        // after setMList refreshes the index.
        ViewListener viewListener = new AdapterExhibitPreviewImg.ViewListener(position);
        holder.delete_img.setOnClickListener(viewListener);
        holder.img_upload.setOnClickListener(viewListener);
        // The frame, the item view and the selection overlay all get the same lang size, which
        // keeps each cell square and fully covered by the overlay.
        holder.img_lay.getLayoutParams().height = lang;
        holder.img_lay.getLayoutParams().width = lang;
        holder.itemView.getLayoutParams().height = lang;
        holder.itemView.getLayoutParams().width = lang;
        holder.exhibit_preview_status.getLayoutParams().width = lang;
        holder.exhibit_preview_status.getLayoutParams().height = lang;
        if (bean.isSelect()) {
            holder.exhibit_preview_status.setVisibility(View.VISIBLE);

        } else {
            holder.exhibit_preview_status.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (feedbackMaterialList == null) {
            return 0;
        } else {
            return feedbackMaterialList.size();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_upload;
        private TextView delete_img;
        private TextView video_flag;
        private RelativeLayout img_lay;
        private RelativeLayout exhibit_preview_status;

        public ViewHolder(View v) {
            super(v);
            img_upload = (ImageView) v.findViewById(R.id.img_upload);
            delete_img = (TextView) v.findViewById(R.id.delete_img);
            video_flag = (TextView) v.findViewById(R.id.video_flag);
            img_lay = (RelativeLayout) v.findViewById(R.id.img_lay);
            exhibit_preview_status = (RelativeLayout) v.findViewById(R.id.exhibit_preview_status);
        }
    }

    private class ViewListener implements View.OnClickListener {

        private int pos;

        public ViewListener(int mPosition) {
            this.pos = mPosition;
        }

        /**
         * Only img_upload has a case; it opens the photo list at the captured position over the
         * whole imgArray.
         */
        public void onClick(View v) {
            final int id = v.getId();
            switch (id) {
                case R.id.img_upload:
                    TurnUtile.showPhotoList(mContext, pos, imgArray);
                    break;

            }

        }
    }
}
