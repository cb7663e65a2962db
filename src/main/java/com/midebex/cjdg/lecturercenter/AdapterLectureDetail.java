package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CreateTime2;
import com.midebex.cjdg.info.LectureRewardDetailBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * Lists reward records, showing each giver's avatar and name, the amount, and how long ago the
 * reward was given.
 */
public class AdapterLectureDetail extends RecyclerView.Adapter<AdapterLectureDetail.ViewHolder>{

    private Context context;
    private List<LectureRewardDetailBean> mList;
    private LayoutInflater inflater;

    public AdapterLectureDetail(Context context, List<LectureRewardDetailBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout params are not applied.
        View view = inflater.inflate(R.layout.item_reward_detail,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LectureRewardDetailBean bean = mList.get(position);
        holder.gold.setText(bean.getRewardNum()+"金币");
        holder.user_name.setText(bean.getRewardUserName());
        if (bean.getCreateTime() != null){
            com.midebex.cjdg.info.CreateTime2 createTime = bean.getCreateTime();
            // The fields are joined without zero padding, so month 3 yields "3" rather than "03".
            // getTimeData must accept this format.
            String time = createTime.getYear()+"-"+createTime.getMonthValue()+"-"+createTime.getDayOfMonth()+
                    " "+createTime.getHour()+":"+createTime.getMinute()+":"+createTime.getSecond();
            holder.time.setText(UtileUse.getFromNow(UtileUse.getTimeData(time)));
        } else {
            holder.time.setText("");
        }
        ViewUtile.setHeadIcon(context, holder.head_icon,bean.getRewardHeadPic());
        // Tapping the avatar opens the profile of the user who gave the reward (getRewardFrom).
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context,bean.getRewardFrom());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        if (mList!=null) return mList.size();
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView head_icon;
        TextView user_name,time,gold;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head_icon = (CircleImageView)itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            time = (TextView) itemView.findViewById(R.id.time);
            gold = (TextView) itemView.findViewById(R.id.gold);
        }
    }

}
