/*
 * Shows one round head icon for each entry of the given like list; tapping an icon opens the user
 * info for that entry's sysUserId through TurnUtile. The adapter keeps the caller's list and reads
 * it on every bind, so the caller changes the list and then notifies. A null list shows no items.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterLikeBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class LectureCenterLikeAdapter extends RecyclerView.Adapter<LectureCenterLikeAdapter.ViewHolder> {

    private List<LectureCenterLikeBean> listData;

    private LayoutInflater inflater;

    private Context context;

    public LectureCenterLikeAdapter(Context context, List<LectureCenterLikeBean> list) {
        this.context = context;
        this.listData = list;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public LectureCenterLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_video_like, null);
        return new ViewHolder(inflate);
    }

    /**
     * Each bind sets a new click listener that captures this row's bean, replacing the listener
     * from an earlier bind of a recycled holder.
     */
    @Override
    public void onBindViewHolder(LectureCenterLikeAdapter.ViewHolder viewHolder, final int i) {
        final LectureCenterLikeBean bean = listData.get(i);
        ViewUtile.setHeadIcon(context, viewHolder.head_icon, bean.getHeadPic());
        viewHolder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, bean.getSysUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        if(listData!=null){
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView head_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The icon is found by the comment_refer_icon id inside item_video_like.
            head_icon = (CircleImageView) itemView.findViewById(R.id.comment_refer_icon);
        }
    }
}
