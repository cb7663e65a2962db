/*
 * Renders a ranking list of users. Each row shows a rank, name, avatar and score, and tapping the
 * avatar opens that user's profile. Ranks 1 to 3 are shown as medal backgrounds with no text, and
 * other ranks as two-digit numbers. The first row uses its own divider, and it swaps the rank for
 * a "no ranking" view when its sort value is 0. The list is owned by the caller and read on each
 * bind.
 */
package com.midebex.cjdg.platformchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterPlatformChange  extends RecyclerView.Adapter<AdapterPlatformChange.ViewHolder>{

    private Context context;
    private List<PlatformChangeScoreRankingList.DataBean.UserDataBean> list;





    public AdapterPlatformChange(Context context, List<PlatformChangeScoreRankingList.DataBean.UserDataBean> list) {
        this.context = context;
        // Kept by reference, so the caller's later changes appear once the adapter is notified.
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterPlatformChange.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's XML layout params are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_platform_change, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPlatformChange.ViewHolder holder, int position) {
        final  PlatformChangeScoreRankingList.DataBean.UserDataBean info=list.get(position);
        // Only the first row shows drive1, and every other row shows drive2. Both are set because
        // holders are recycled.
        if (position==0){
            holder.drive1.setVisibility(View.VISIBLE);
            holder.drive2.setVisibility(View.GONE);
        }else {
            holder.drive2.setVisibility(View.VISIBLE);
            holder.drive1.setVisibility(View.GONE);
        }
        String show="";
        // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12". A sort of 0
        // gives "00".
        if (info.getSort()<=9){
            show="0"+info.getSort();
        }else {
            show=info.getSort()+"";
        }
        holder.tv_platform_ranking.setText(show);
        // Ranks 1 to 3 replace the text with a medal background. Other ranks clear any medal left
        // on a recycled holder and restore the number.
        if (info.getSort()==1){
            holder.tv_platform_ranking.setBackgroundResource(R.drawable.platform_ranking_one);
            holder.tv_platform_ranking.setText("");
        }else if (info.getSort()==2){
            holder.tv_platform_ranking.setBackgroundResource(R.drawable.platform_ranking_two);
            holder.tv_platform_ranking.setText("");
        }else if (info.getSort()==3){
            holder.tv_platform_ranking.setBackgroundResource(R.drawable.platform_ranking_three);
            holder.tv_platform_ranking.setText("");
        }else {
            holder.tv_platform_ranking.setBackground(null);
            holder.tv_platform_ranking.setText(show);
        }

        // Only position 0 with a sort of 0 hides the rank and shows no_ranking. Every other row
        // resets both views.
        if (position==0&&info.getSort()==0){
            holder.no_ranking.setVisibility(View.VISIBLE);
            holder.tv_platform_ranking.setVisibility(View.GONE);
        }else {
            holder.no_ranking.setVisibility(View.GONE);
            holder.tv_platform_ranking.setVisibility(View.VISIBLE);
        }
        holder.tv_platform_name.setText(TextUtil.setName(info.getUserName()));
        ViewUtile.setHeadIcon(context,holder.head_image, info.getHeadPic());
        // The score is concatenated into a string before it is shown.
        holder.tv_platform_ranking_two.setText(info.getScore()+"");
        // Rebound on each bind so the tap opens the profile of this row's user.
        holder.head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, info.getSysUserId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_platform_ranking;
        private CircleImageView head_image;
        private TextView tv_platform_name;
        private TextView tv_platform_ranking_two;
        private View drive1;
        private View drive2;
        private TextView no_ranking;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_platform_ranking=itemView.findViewById(R.id.tv_platform_ranking);
            head_image=itemView.findViewById(R.id.head_image);
            tv_platform_name=itemView.findViewById(R.id.tv_platform_name);
            tv_platform_ranking_two=itemView.findViewById(R.id.tv_platform_ranking_two);
            drive1=itemView.findViewById(R.id.drive1);
            drive2=itemView.findViewById(R.id.drive2);
            no_ranking=itemView.findViewById(R.id.no_ranking);
        }
    }


}
