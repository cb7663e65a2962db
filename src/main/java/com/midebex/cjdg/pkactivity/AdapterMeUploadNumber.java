/*
 * Lists uploaded receipts as rows with the receipt number and image. A tapped row's position is
 * reported to the LikeClick set through setItemClick. The list is stored as given, so the caller
 * must keep it in step with the adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterMeUploadNumber extends RecyclerView.Adapter<AdapterMeUploadNumber.ViewHolder> {
    private Context context;
    private List<PkMeUploadInfoNew> list;
    private LikeClick itemClick;

    /**
     * Can be set after the adapter is attached. Taps before that are ignored by the null check.
     */
    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterMeUploadNumber(Context context, List<PkMeUploadInfoNew> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_upload_num, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PkMeUploadInfoNew pmuin = list.get(position);
        // A new listener is set on each bind, so a reused row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick!=null){
                    itemClick.onClickListener(position);
                }
            }
        });
        holder.tv_card_number.setText(pmuin.getReceiptNo());
        BitmapManager.loadImage(context, pmuin.getImages(), holder.iv_receipt_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_card_number;
        private ImageView iv_receipt_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_card_number = itemView.findViewById(R.id.tv_card_number);
            iv_receipt_image = itemView.findViewById(R.id.iv_receipt_image);
        }
    }
}
