/*
 * Binds ApplyInfo entries into rows showing the cdkey, a QR image, the org name and the post name.
 * The image URL comes from FileManager.getPublicURL with the img_w300_h320 type and is loaded into
 * QR_img by BitmapManager. A long press on the code opens TextUtil's popup. Tapping the QR image
 * sends the row position to the listener set through setItemClickListener.
 */
package com.midebex.cjdg.login;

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
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterApplyCode extends RecyclerView.Adapter<AdapterApplyCode.ViewHolder> {

    Context context;
    List<ApplyInfo> list;

    public AdapterApplyCode(Context context, List<ApplyInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    RecyclerViewItemClickListener itemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the width and height set on the row's root view, so
        // RecyclerView gives the row its default layout params.
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_apply_code, null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ApplyInfo applyInfo = list.get(position);
        holder.apply_code.setText(applyInfo.getCdkey());
        holder.apply_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextUtil.showPopupwindow(v, context);
                // Returning false leaves the long press unconsumed after the popup is shown.
                return false;
            }
        });
        BitmapManager.loadPic(context, FileManager.getPublicURL(applyInfo.getQrUrl(), FileManager.Type.img_w300_h320), holder.QR_img);
        holder.org_name.setText(applyInfo.getOrgName());
        holder.post_name.setText(applyInfo.getPostName());
        holder.QR_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClickListener has been called.
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView apply_code;
        LinearLayout item;
        ImageView QR_img;
        TextView org_name, post_name;

        public ViewHolder(View mView) {
            super(mView);
            QR_img = (ImageView) mView.findViewById(R.id.QR_img);
            apply_code = (TextView) mView.findViewById(R.id.apply_code);
            item = (LinearLayout) mView.findViewById(R.id.item);
            org_name = (TextView) mView.findViewById(R.id.org_name);
            post_name = (TextView) mView.findViewById(R.id.post_name);
        }
    }
}
