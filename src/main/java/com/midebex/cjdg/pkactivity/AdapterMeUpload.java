/*
 * Binds each uploaded record into a row showing amount, receipt number, update time, goods and
 * picture counts, and a grid of up to nine images sized from the Width passed in. Tapping an image
 * opens the photo list at its index. Tapping the delete area reports the row position to the
 * LikeClick registered with itemClick. pkType and pkTypeName, set before binding, choose the
 * heading and whether the pieces block shows.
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
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterMeUpload extends RecyclerView.Adapter<AdapterMeUpload.ViewHolder> {
    private List<MyUploadDataInfo> list;
    private Context context;
    /**
     * Row width in pixels that the grid cell sizes are computed from.
     */
    private int Width;
    private LikeClick likeClick;
    private int pkType;
    private String pkTypeName;
    public AdapterMeUpload(List<MyUploadDataInfo> list, Context context, int width) {
        this.list = list;
        this.context = context;
        Width = width;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    /**
     * Registers the listener for the delete area; until it is set, delete taps do nothing.
     */
    public void itemClick(LikeClick likeClick){
        this.likeClick=likeClick;
    }

    /**
     * Ids of the nine grid cells in order, so cell i shows image i. The inner holder class looks
     * them up by index.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_upload, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so visibility is reset on every bind. The no-image branch hides the
        // grid again.
        holder.gridview.setVisibility(View.VISIBLE);
        MyUploadDataInfo myUpload = list.get(position);
        holder.text_upload.setText(myUpload.getAmount() + "");
        holder.upload_num.setText(myUpload.getReceiptNO());
        holder.upload_time.setText(myUpload.getUpdateTime());
        if (myUpload.getImgs() == null || myUpload.getImgs().length <= 0) {
            holder.gridview.setVisibility(View.GONE);
            holder.img_single.setVisibility(View.GONE);
        } else {
            // Any non-empty image list, including a single image, uses the grid here. One image
            // falls into the square three-column sizing.
            holder.gridview.setVisibility(View.VISIBLE);
            holder.img_single.setVisibility(View.GONE);

            // w is Width less the dip2px value of 55. With two images, each cell is half of w less
            // a 2-dp gap and w/3*2 high; e.g. w 900 with a 6-pixel gap gives 447 by 600. Otherwise
            // cells are square, a third of w less a 4-dp gap; e.g. (900 - 12) / 3 = 296.
            int w = Width - UtileUse.dip2px(55);
            int width;
            int height;
            FileManager.Type type;
            if (myUpload.getImgs().length == 2) {
                width = (w - UtileUse.dip2px(2)) / 2;
                height = w / 3 * 2;
                type = FileManager.Type.img_w640;
            } else {
                width = (w - UtileUse.dip2px(4)) / 3;
                height = width;
                type = FileManager.Type.img_w300_h320;
            }
            // At most nine images are shown. Leftover cells are hidden so recycled rows keep no
            // old pictures.
            for (int i = 0; i < 9; i++) {
                if (i < myUpload.getImgs().length) {
                    holder.imgview[i].setVisibility(View.VISIBLE);
                    holder.imgview[i].getLayoutParams().width = width;
                    holder.imgview[i].getLayoutParams().height = height;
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

        // The position captured here is the bind-time position, and it is what the listener
        // receives.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClick!=null){
                    likeClick.onClickListener(position);
                }
            }
        });
        holder.tv_pieces.setText(myUpload.getGoodNum() + "");
        holder.tv_receipt.setText(myUpload.getPicNum() + "");
        // pkType 99 hides the pieces block and uses pkTypeName as the heading. Other values show
        // the block with a fixed label.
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
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView[] imgview = new ImageView[9];
        private LinearLayout ll_delete;
        private LinearLayout ll_photo;
        private GridLayout gridview;
        private TextView upload_num;
        private TextView upload_time;
        private TextView text_upload;
        private ImageView img_single;
        private TextView tv_receipt;
        private TextView tv_pieces;
        private LinearLayout ll_pieces;
        private TextView tv_main_goals_name;

        public ViewHolder(View itemView) {
            super(itemView);
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) itemView.findViewById(ImagaId[i]);
            }
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            gridview = (GridLayout) itemView.findViewById(R.id.img_gridview);
            upload_num = (TextView) itemView.findViewById(R.id.upload_num);
            upload_time = (TextView) itemView.findViewById(R.id.upload_time);
            tv_pieces = (TextView) itemView.findViewById(R.id.tv_pieces);
            tv_receipt = (TextView) itemView.findViewById(R.id.tv_receipt);
            ll_pieces = (LinearLayout) itemView.findViewById(R.id.ll_pieces);
            text_upload = (TextView) itemView.findViewById(R.id.text_upload);
            img_single = (ImageView) itemView.findViewById(R.id.img_single);
            tv_main_goals_name = (TextView) itemView.findViewById(R.id.tv_main_goals_name);
        }
    }
}
