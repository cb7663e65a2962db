/*
 * Builds one avatar cell per reward bean from that bean's lecturer. Tapping the cell opens that
 * lecturer's user info by user id. The cell at position 7 gets a wider content area and a right
 * margin, and all other cells get the narrow size. Both head_icon and item_content are cast to
 * RelativeLayout.LayoutParams, so in the row layout both must sit inside RelativeLayouts.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.info.LectureRewardUserBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class LectureLikeListAdapter extends RecyclerView.Adapter<LectureLikeListAdapter.ViewHolder> {
    private List<LectureRewardBean> listData;
    private Context context;
    private LayoutInflater inflater;

    public LectureLikeListAdapter(Context context, List<LectureRewardBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_like, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The lecturer may be null. In that case the layout's default avatar is shown, and a tap
        // does nothing.
        final LectureRewardUserBean rewardUserBean = listData.get(position).getLectureLecturer();
        if (rewardUserBean != null) {
            ViewUtile.setHeadIcon(context, holder.head_icon, rewardUserBean.getHeadPic());

        } else {
            // The reset is needed because recycled holders would otherwise keep the previous row's
            // avatar.
            holder.head_icon.setImageResource(R.drawable.head_icon);
        }
        // The eighth cell (position 7) gets a 15dp right margin and 80dp width, while the others
        // get 0dp and 45dp. Both branches set both values so reused holders drop the other case's
        // sizes.
        if (position == 7) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.head_icon.getLayoutParams();
            lp.rightMargin = ViewUtile.dp2px(15, context);
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) holder.item_content.getLayoutParams();
            llp.width = ViewUtile.dp2px(80, context);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.head_icon.getLayoutParams();
            lp.rightMargin = ViewUtile.dp2px(0, context);
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) holder.item_content.getLayoutParams();
            llp.width = ViewUtile.dp2px(45, context);

        }
        // The captured bean lets the click use the lecturer bound at bind time; a null lecturer
        // makes the tap a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardUserBean != null) {
                    TurnUtile.turnUserInfo(context, rewardUserBean.getLecturerUserId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return listData != null ? listData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private RelativeLayout item_content;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon = itemView.findViewById(R.id.head_icon);
            item_content = itemView.findViewById(R.id.item_content);
        }
    }
}
