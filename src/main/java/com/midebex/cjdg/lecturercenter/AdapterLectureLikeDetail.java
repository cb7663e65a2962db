/*
 * Fills rows of reward records. Each row shows the rewarding lecturer's avatar and name, the
 * reward amount with a gold suffix, and how long ago the reward was made. Tapping a row navigates,
 * through TurnUtile, to the user page for that lecturer's user id.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.info.LectureRewardUserBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * 讲师点赞详情适配器
 */
public class AdapterLectureLikeDetail extends RecyclerView.Adapter<AdapterLectureLikeDetail.ViewHolder> {

    private Context context;
    private List<LectureRewardBean> list;
    private LayoutInflater inflater;

    public AdapterLectureLikeDetail(Context context, List<LectureRewardBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_lecture_like_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        LectureRewardBean rewardBean = list.get(i);
        // The lecturer block may be null. In that case the avatar, the name and the row's click
        // listener are not set by this bind.
        final LectureRewardUserBean rewardUserBean = rewardBean.getLectureLecturer();
        if (rewardUserBean != null) {
            ViewUtile.setHeadIcon(context, holder.head_icon, rewardUserBean.getHeadPic());
            holder.user_name.setText(rewardUserBean.getLecturerName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lecturer's user id, not the lecturer id, is what the navigation helper
                    // receives.
                    TurnUtile.turnUserInfo(context, rewardUserBean.getLecturerUserId());
                }
            });
        }
        // The amount is always written, even without lecturer info. For example, 5 becomes "5"
        // followed by the localized gold word.
        holder.gold_num.setText(rewardBean.getRewardNum() + context.getResources().getString(R.string.gold));
        // The time is only written when present, so an empty value leaves whatever text the
        // recycled row held. A non-numeric string makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(rewardBean.getCreateTimeMilli())) {
            holder.like_time.setText(UtileUse.getFromNow(Long.valueOf(rewardBean.getCreateTimeMilli())));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;//head_icon
        private TextView user_name;//user_name
        private TextView like_time;//like_time
        private TextView gold_num;//gold_num

        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            like_time = (TextView) view.findViewById(R.id.like_time);
            gold_num = (TextView) view.findViewById(R.id.gold_num);

        }
    }
}
