/*
 * Binds each deleted-receipt record from infos into a row showing amount, receipt number, update
 * time, deletion comment, goods and picture counts, plus its images. Rows with no images hide both
 * image areas. One image goes to a single large view. Two or more fill a grid of up to nine fixed
 * cells sized from the Width passed to the constructor. Tapping any image opens the photo list at
 * that image's index. pkType and pkTypeName, set through their setters before binding, choose the
 * heading label and whether the pieces block is shown.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterHistoryDelete extends RecyclerView.Adapter<AdapterHistoryDelete.ViewHold> {
    private List<HistoryDeleteInfo> infos;
    private Context context;
    /**
     * Available row width in pixels; every image size in onBindViewHolder is derived from it.
     */
    private int Width;
    private int pkType;
    private String pkTypeName;

    public AdapterHistoryDelete(Context context, List<HistoryDeleteInfo> infos, int width) {
        this.context = context;
        this.infos = infos;
        Width = width;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    /**
     * View ids of the nine grid cells in display order, so the holder's cell i shows image i. As
     * an instance field it is filled before any holder is built, and the inner holder class reads
     * it directly.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_history_delete_me_upload, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        // Holders are reused, so every visibility is set again on each bind. This VISIBLE is
        // overridden below when the record has no images or only one.
        holder.gridview.setVisibility(View.VISIBLE);
        HistoryDeleteInfo myUpload = infos.get(position);
        holder.text_upload.setText(myUpload.getAmount() + "");
        holder.upload_num.setText(myUpload.getReceiptNO());
        holder.upload_time.setText(myUpload.getUpdateTime());
        if (myUpload.getImgs() == null || myUpload.getImgs().length <= 0) {
            holder.gridview.setVisibility(View.GONE);
            holder.img_single.setVisibility(View.GONE);
        } else {
            // A single image uses Width minus the dip2px value of 85, and its height is capped at
            // 1.5 times that. For example, Width 1080 with 255 taken off gives w 825 and a cap of
            // 2475 / 2 = 1237.
            if (myUpload.getImgs().length == 1) {
                int w = Width - UtileUse.dip2px(85);
                holder.img_single.setMaxHeight(w * 3 / 2);
                holder.img_single.setScaleType(ImageView.ScaleType.MATRIX);
                holder.img_single.setVisibility(View.VISIBLE);
                holder.img_single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TurnUtile.showPhotoList(context, 0, myUpload.getImgs());
                    }
                });
                holder.gridview.setVisibility(View.GONE);
                // The single image is loaded from the raw first entry, whereas grid cells go
                // through FileManager.getPublicURL with a size type.
                BitmapManager.loadPic(context, myUpload.getImgs()[0], holder.img_single);
            } else {
                holder.gridview.setVisibility(View.VISIBLE);
                holder.img_single.setVisibility(View.GONE);

                int w = Width - UtileUse.dip2px(60);
                int width;
                int height;
                FileManager.Type type;
                // Two images get two cells side by side, each half of w less the 2-dp gap and
                // w/3*2 high. For example, w 900 with a 6-pixel gap gives cells 447 wide and 600
                // high; integer division runs first, so 900/3 = 300, times 2. Three or more images
                // get square cells a third of w less the 4-dp gap.
                if (myUpload.getImgs().length == 2) {
                    width = (w - UtileUse.dip2px(2)) / 2;
                    height = w / 3 * 2;
                    type = FileManager.Type.img_w640;
                } else {
                    width = (w - UtileUse.dip2px(4)) / 3;
                    height = width;
                    type = FileManager.Type.img_w300_h320;
                }
                // Only the first nine images can appear. Cells past the image count are hidden so
                // a recycled row shows no old pictures, while taps still pass the full array to
                // the photo list.
                for (int i = 0; i < 9; i++) {
                    if (i < myUpload.getImgs().length) {
                        holder.imgview[i].setVisibility(View.VISIBLE);
                        holder.imgview[i].getLayoutParams().width = width;
                        holder.imgview[i].getLayoutParams().height = height;
                        // Copy of i for the click listener, which needs an effectively final
                        // value.
                        final int index = i;
                        holder.imgview[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TurnUtile.showPhotoList(context, index, myUpload.getImgs());
                            }
                        });
                        BitmapManager.loadPic(context, FileManager.getPublicURL(myUpload.getImgs()[i], type), holder.imgview[i]);
                    } else {
                        holder.imgview[i].setVisibility(View.GONE);
                    }
                }
            }

        }

        holder.tv_delete_time.setText(myUpload.getUpdateTime());
        holder.tv_delete_resource.setText(myUpload.getDeleteComment());
        holder.tv_pieces.setText(myUpload.getGoodNum() + "");
        holder.tv_receipt.setText(myUpload.getPicNum() + "");
        // With pkType 99 the pieces block is hidden and the heading takes pkTypeName. Any other
        // value shows the pieces block with a fixed label.
        if (pkType == 99) {
            holder.ll_pieces.setVisibility(View.GONE);
            holder.tv_main_goals_name.setText(pkTypeName);
        } else {
            holder.ll_pieces.setVisibility(View.VISIBLE);
            holder.tv_main_goals_name.setText("金额");
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {
        ImageView[] imgview = new ImageView[9];

        private LinearLayout ll_photo;
        private GridLayout gridview;
        private TextView upload_num;
        private TextView upload_time;
        private TextView text_upload;
        private ImageView img_single;
        private TextView tv_receipt;
        private TextView tv_pieces;
        private TextView tv_delete_time, tv_delete_resource;
        private LinearLayout ll_pieces;
        private TextView tv_main_goals_name;

        /**
         * Finds the nine grid cells through ImagaId and the other views once, so that binding only
         * sets their content.
         */
        public ViewHold(View itemView) {
            super(itemView);
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) itemView.findViewById(ImagaId[i]);
            }
            gridview = (GridLayout) itemView.findViewById(R.id.img_gridview);
            upload_num = (TextView) itemView.findViewById(R.id.upload_num);
            tv_delete_time = (TextView) itemView.findViewById(R.id.tv_delete_time);
            tv_delete_resource = (TextView) itemView.findViewById(R.id.tv_delete_resource);
            upload_time = (TextView) itemView.findViewById(R.id.upload_time);
            text_upload = (TextView) itemView.findViewById(R.id.text_upload);
            img_single = (ImageView) itemView.findViewById(R.id.img_single);
            tv_receipt = (TextView) itemView.findViewById(R.id.tv_receipt);
            tv_main_goals_name = (TextView) itemView.findViewById(R.id.tv_main_goals_name);
            tv_pieces = (TextView) itemView.findViewById(R.id.tv_pieces);
            ll_pieces = (LinearLayout) itemView.findViewById(R.id.ll_pieces);
        }
    }
}
