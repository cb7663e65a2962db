/*
 * Turns a list of fan records into RecyclerView rows, each showing the fan's avatar and name.
 * Tapping a row opens the user-info activity for that fan. The fan's user id and lecture id are
 * passed along as intent extras.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureFansBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLectureFans extends RecyclerView.Adapter<AdapterLectureFans.ViewHolder> {

    private Context context;
    private List<LectureFansBean> listData;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied. Changes the caller makes to it appear after the
     * caller notifies the adapter.
     */
    public AdapterLectureFans(List<LectureFansBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_lecture_fans, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // A null entry is skipped entirely, so that row gets no click listener or text from this
        // bind.
        LectureFansBean bean = listData.get(i);
        if (bean != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityDouyinUserInfo.class);
                    // The extra keys "userId" and "lecrid" are the names the receiving activity
                    // must read the values back under.
                    intent.putExtra("userId", bean.getUserId());
                    intent.putExtra("lecrid", bean.getLectureId());
                    context.startActivity(intent);
                }
            });
            holder.user_name.setText(bean.getUserName());
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and produces zero rows.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView head_icon;//head_icon
        private TextView user_name;//user_name


        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
        }
    }
}
