/*
 * Lists apply records as rows, each showing the record's code and a QR image loaded through
 * FileManager.getPublicURL with the 300x320 image type, and forwards row taps to a listener by
 * position. setOnitemClick must be called before any row is tapped, because the click handler
 * calls the listener directly.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

class AdapterMainActivationSerach extends RecyclerView.Adapter<AdapterMainActivationSerach.ViewHolder> {
    private Context mContext;
    private List<ApplyInfo> list;
    RecyclerViewItemClickListener listener;
    private int prePosition;

    public AdapterMainActivationSerach(Context mContext, List<ApplyInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnitemClick(RecyclerViewItemClickListener itemClick) {
        listener = itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_apply_code, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final ApplyInfo applyInfo = list.get(position);
        viewHolder.apply_code.setText(applyInfo.getCdkey());
        BitmapManager.loadPic(mContext, FileManager.getPublicURL(applyInfo.getQrUrl(), FileManager.Type.img_w300_h320), viewHolder.QR_img);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so a tap reports the index the
                // row had when it was last bound.
                listener.OnItemClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the QR image and the code text, both looked up once when the holder is made.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView QR_img;
        TextView apply_code;
        LinearLayout linear_apply;

        public ViewHolder(View view) {
            super(view);
            QR_img = (ImageView) view.findViewById(R.id.QR_img);
            apply_code = (TextView) view.findViewById(R.id.apply_code);

        }
    }
}
