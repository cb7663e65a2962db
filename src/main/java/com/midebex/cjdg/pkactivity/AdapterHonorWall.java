/*
 * Shows the honor wall list. Each row loads a title image as a circle, shows the title text, and
 * shows the draw time cut down to its date. The list is stored as given, so the caller owns it and
 * must notify the adapter after changing it.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 荣誉墙列表适配器
 */
public class AdapterHonorWall extends RecyclerView.Adapter<AdapterHonorWall.ViewHolder> {
    private Context context;
    private List<PKHonorAndGoldInfo.TitleDetailVOListBean> list;

    public AdapterHonorWall(Context context, List<PKHonorAndGoldInfo.TitleDetailVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_honor_wall, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PKHonorAndGoldInfo.TitleDetailVOListBean bean = list.get(position);
        BitmapManager.loadCircleImage(context, bean.getTitleImg(), holder.circle_icon);
        // The draw time is parsed with date and time, then reformatted as year-month-day, so only
        // the date part is shown. Two formatters are created on every bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(bean.getDrawTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            holder.tv_time.setText(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tv_horon_title.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private CircleImageView circle_icon;
        private TextView tv_time;
        private TextView tv_horon_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circle_icon = itemView.findViewById(R.id.circle_icon);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_horon_title = itemView.findViewById(R.id.tv_horon_title);
        }
    }
}
