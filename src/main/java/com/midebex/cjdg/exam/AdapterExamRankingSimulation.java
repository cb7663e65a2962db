/*
 * Shows a ranking list in a RecyclerView, one row per InfoExamRank, with its score and formatted
 * time. Each row's rank number comes from its position in the list. The avatar and name shown on
 * every row come from UserManager.getUser(), not from the row's data.
 */
package com.midebex.cjdg.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterExamRankingSimulation extends RecyclerView.Adapter<AdapterExamRankingSimulation.ViewHolder> {

    /**
     * Backs every row and is read on each bind, so changes to it show only after the adapter is
     * notified.
     */
    List<InfoExamRank> list;
    Context context;

    public AdapterExamRankingSimulation(Context context, List<InfoExamRank> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing a null root means the layout_* attributes on the row layout's root are not
        // applied by the inflater.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_exam_rank,  null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoExamRank infoExamRank = list.get(position);
        holder.exam_score.setText(infoExamRank.getScore() + "");
        holder.exam_time.setText(UtileUse.formateDateString(infoExamRank.getsTimes()));
        // Avatar and name come from UserManager.getUser(), so every row shows that same user
        // whatever InfoExamRank it binds.
        ViewUtile.setHeadIcon(context,holder.head_icon, UserManager.getUser().getHeadPic());
        holder.username.setText(UserManager.getUser().getName());
        // Rank is derived from list order: position 0 shows "1" and position 4 shows "5".
        holder.rank_num.setText((position+1) + "");
        holder.gender_icon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView rank_num;
        TextView username;
        TextView gender_icon;
        TextView exam_time;
        TextView exam_score;
        CircleImageView head_icon;

        public ViewHolder(View view){
            super(view);
            rank_num = view.findViewById(R.id.rank_num);
            username = view.findViewById(R.id.username);
            gender_icon = view.findViewById(R.id.gender_icon);
            exam_time = view.findViewById(R.id.exam_time);
            exam_score = view.findViewById(R.id.exam_score);
            head_icon = view.findViewById(R.id.head_icon);
        }
    }
}
