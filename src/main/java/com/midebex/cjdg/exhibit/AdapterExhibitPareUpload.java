/*
 * Shows one card per ExhibitDisplayTaskDataBean, with the task name, its description, a square
 * picture area and a status badge chosen from getShopTaskStatus. Only status 2 loads a real cover
 * picture through BitmapManager; status 0 and every other value show the loading placeholder.
 * Tapping a card opens ActivityExhibitUpload with the task id, the shop id and an isFirstLoad
 * flag. The Context passed to the constructor must be an Activity, because binding casts it to
 * read the screen width and resources, and any other Context throws ClassCastException.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDisplayTaskDataBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.DateFormUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class AdapterExhibitPareUpload extends RecyclerView.Adapter<AdapterExhibitPareUpload.ViewHolder> {
    /**
     * The list is stored by reference, so later changes to it appear only after the caller
     * notifies the adapter; a null list gives zero items.
     */
    private List<ExhibitDisplayTaskDataBean> mList;
    private LayoutInflater inflater;
    private Context mContext;

    public AdapterExhibitPareUpload(Context mContext, List<ExhibitDisplayTaskDataBean> mList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the XML root's own layout_ attributes are not
        // applied, and RecyclerView gives the item view default layout params when it adds it.
        View view = inflater.inflate(R.layout.item_exhibit_pare_upload, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cell height is half of the screen width after subtracting ViewUtile.dp2px(30, ...);
        // for example, a 1080-pixel-wide screen where dp2px returns 90 gives (1080 - 90) / 2 = 495
        // pixels.
        int width = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(30, mContext)) / 2;
        holder.img_pic.getLayoutParams().height = width;

        // This uses the same formula as the picture height, so the status overlay always covers
        // exactly the picture's height.
        int height = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(30, mContext)) / 2;
        holder.exhibit_state.getLayoutParams().height = height;
        // bean and status are final so that the click listener created below reads the values from
        // this binding, not from a later one.
        final ExhibitDisplayTaskDataBean bean=mList.get(position);
        final int status = bean.getShopTaskStatus();
        holder.exhibit_state.setVisibility(View.VISIBLE);
        // Status 0 shows the placeholder and the days left until the end time. Any other status
        // than 0 or 2 shows the placeholder with no background and no time row.
        if (status == 0) {
            holder.img_pic.setImageResource(R.drawable.common_image_loading);
            holder.state_type.setBackground(((Activity) mContext).getResources().getDrawable(R.drawable.bg_exhibit_un_upload));
            //计算结束的还剩几天
            try {
                // The number of days comes from DateFormUtil.longOfTwoDate between now and
                // getEndTimeLong and is shown as a bare integer. A ParseException only prints its
                // stack trace, and the name and description are still bound afterwards.
                int day = DateFormUtil.longOfTwoDate(new Date(System.currentTimeMillis()), new Date(bean.getEndTimeLong()));
                holder.time_lay.setVisibility(View.VISIBLE);
                holder.time.setText(String.valueOf(day));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (status == 2) {
            holder.time_lay.setVisibility(View.INVISIBLE);
            holder.state_type.setBackground(((Activity) mContext).getResources().getDrawable(R.drawable.bg_exhibit_img_unupdate));
            // When the cover is non-empty, contentType "1" passes it through
            // ViewUtile.getVideo1FrameImg before loading, and any other type loads the cover as
            // is.
            if (!TextUtils.isEmpty(bean.getCoverPic()) && TextUtils.equals("1", bean.getContentType())) {
                BitmapManager.loadPic(mContext, ViewUtile.getVideo1FrameImg( bean.getCoverPic()), holder.img_pic);
            } else if (!TextUtils.isEmpty(bean.getCoverPic()) && !TextUtils.equals("1", bean.getContentType())) {
                BitmapManager.loadPic(mContext, bean.getCoverPic(), holder.img_pic);
            } else {
                holder.img_pic.setImageResource(R.drawable.common_image_loading);
            }
        } else {
            holder.time_lay.setVisibility(View.INVISIBLE);
            holder.state_type.setBackground(null);
            holder.img_pic.setImageResource(R.drawable.common_image_loading);
        }
        // Each bind sets a new listener, which replaces the one a recycled view held for an
        // earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传入任务的id和是上传还是修改，去上传界面
                Intent intent = new Intent(mContext, ActivityExhibitUpload.class);
                intent.putExtra("displayTaskId", bean.getDisplayTaskId());
                // isFirstLoad is true only when status is 0, so status 2 and all other statuses
                // open the upload screen with false.
                intent.putExtra("isFirstLoad", status == 0 ? true : false);
                intent.putExtra("shopId", bean.getShopId());
                mContext.startActivity(intent);
            }

        });
        holder.exhibit_name.setText(bean.getTaskName());
        holder.exhibit_info.setText(bean.getTaskDesc());

    }

    @Override
    public int getItemCount() {
        return (mList != null) ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pic;
        private TextView upload_state;
        private View exhibit_state;
        private TextView exhibit_name;
        private TextView time;
        private View item_pic;
        private TextView state_type;
        private TextView exhibit_info;
        private LinearLayout time_lay;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_pic=itemView.findViewById(R.id.img_pic);
            upload_state=itemView.findViewById(R.id.upload_state);
            exhibit_state=itemView.findViewById(R.id.exhibit_state);
            exhibit_name=itemView.findViewById(R.id.exhibit_name);
            time=itemView.findViewById(R.id.time);
            item_pic=itemView.findViewById(R.id.item_pic);
            state_type=itemView.findViewById(R.id.state_type);
            exhibit_info=itemView.findViewById(R.id.exhibit_info);
            time_lay=itemView.findViewById(R.id.time_lay);

        }
    }
}
