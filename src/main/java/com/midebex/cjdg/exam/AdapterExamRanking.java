/*
 * Shows exam rankings from the fourth entry on, with the first three entries of the list skipped
 * in both the item count and the lookup. Each row shows the score, the organization name, the user
 * name, the rank, a gender icon and an avatar, and a tap on the avatar opens that user's profile.
 */
package com.midebex.cjdg.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterExamRanking extends RecyclerView.Adapter<AdapterExamRanking.ViewHolder> {

    Context context;
    List<InfoExamRank> list;

    public AdapterExamRanking(Context context, List<InfoExamRank> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_rank, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // the first three ranks are shown elsewhere, so the list starts at the fourth
        final InfoExamRank info = list.get(position + 3);
        holder.exam_score.setText(info.getScore()+"");
        // The exam_time view holds the organization name, not a time.
        holder.exam_time.setText(info.getBelongOrgName());
        holder.username.setText(info.getName());
        holder.rank_num.setText(info.getRank()+"");
        
        // Only gender 1 gets the men icon; any other value shows the women icon.
        if (1 ==info.getGender()){
            holder.gender_icon.setBackgroundResource(R.drawable.men_icon);
        }else{
            holder.gender_icon.setBackgroundResource(R.drawable.women_icon);
        }
        ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
        
        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // info is final so the listener opens the profile of the user bound to this row.
                TurnUtile.turnUserInfo(context, info.getSysUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For 10 entries there are 7 rows, the last showing list index 9; with 3 or fewer there
        // are none, so the position + 3 lookup stays inside the list.
        if (list.size() > 3) {
            return list.size() - 3;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView rank_num, username, gender_icon, exam_time, exam_score;
        CircleImageView head_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_num = (TextView) itemView.findViewById(R.id.rank_num);
            username = (TextView) itemView.findViewById(R.id.username);
            gender_icon = (TextView) itemView.findViewById(R.id.gender_icon);
            exam_time = (TextView) itemView.findViewById(R.id.exam_time);
            exam_score = (TextView) itemView.findViewById(R.id.exam_score);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);

        }
    }
}
