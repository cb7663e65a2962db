/*
 * Shows a ranked list of reward entries, where each row's rank number comes from its position,
 * along with a head picture and a name built from the player name and user name. The first three
 * positions get their own text color and rank badge image, and later rows hide the badge. While
 * the visible flag holds View.GONE, the row count is capped at three. A caller expands the list by
 * calling setVisible with another value and then notifying the adapter, because getItemCount reads
 * the flag only when the RecyclerView asks again.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterRewardListChildList extends RecyclerView.Adapter<AdapterRewardListChildList.ViewHolder> {

    private Context context;
    private List<PKRewardListInfo.DetailVOListBean> list;

    public AdapterRewardListChildList(Context context,List<PKRewardListInfo.DetailVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Acts as an expand flag: only View.GONE caps getItemCount at three, and any other value shows
     * the whole list.
     */
    private int visible = View.GONE;   // 默认显示三个,View.GONE表示剩下的Item条数不显示

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the width and height attributes on the layout's
        // root are not applied to it.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_reward_list_child,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PKRewardListInfo.DetailVOListBean bean = list.get(i);
        TextUtil.setTextHelveticaNeueCondenSedFont(context, viewHolder.rank_change);

        // The list order is taken as the ranking. Every branch sets both the color and the badge
        // visibility, so a recycled row never keeps the badge of the row it showed before.
        if(i == 0) {
            viewHolder.rank_change.setTextColor(Color.parseColor("#ffc700"));
            viewHolder.iv_ranking.setVisibility(View.VISIBLE);
            viewHolder.iv_ranking.setImageResource(R.drawable.rankg_one);  // 第一名的素材图
        }else if(i == 1) {   // 第二名的素材图
            viewHolder.rank_change.setTextColor(Color.parseColor("#afbcc9"));
            viewHolder.iv_ranking.setVisibility(View.VISIBLE);
            viewHolder.iv_ranking.setImageResource(R.drawable.ranking_two);
        }else if(i == 2) {  // 第三名的素材图
            viewHolder.rank_change.setTextColor(Color.parseColor("#ddb89a"));
            viewHolder.iv_ranking.setVisibility(View.VISIBLE);
            viewHolder.iv_ranking.setImageResource(R.drawable.ranking_three);
        }else {
            viewHolder.rank_change.setTextColor(Color.parseColor("#9b9b9b"));
            viewHolder.iv_ranking.setVisibility(View.GONE);
        }
        BitmapManager.loadImage(context, bean.getHeadPic(), viewHolder.rank_icon, R.drawable.grzl_touxiang);
        // Position 0 shows rank 1, position 1 shows rank 2, and so on, formatted through
        // TextUtil.formatNum.
        viewHolder.rank_change.setText(TextUtil.formatNum(i + 1));
        viewHolder.pk_honor_name.setText(bean.getPlayerName() + "-" + bean.getUserName());

        // 列表不超过三条时,最后一条隐藏分割线
        if(i == list.size() - 1 && list.size() <= 3){
            viewHolder.drive.setVisibility(View.GONE);
        }else {
            viewHolder.drive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: ten entries while collapsed give 3 rows, while two entries give 2 rows whatever
        // the flag holds.
        if(visible == View.GONE) {   //在显示三条Item时,list.size()过滤出地3条记录
            if(list != null && list.size() > 3) {
                return 3;
            }
        }
        return list.size();
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView rank_change;
        private CircleImageView rank_icon;
        private ImageView iv_ranking;
        private TextView pk_honor_name;
        /**
         * The divider view whose visibility is switched at the end of onBindViewHolder.
         */
        private View drive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rank_change = itemView.findViewById(R.id.tv_ranking);
            rank_icon = itemView.findViewById(R.id.rank_icon);
            iv_ranking = itemView.findViewById(R.id.iv_ranking);
            pk_honor_name = itemView.findViewById(R.id.pk_honor_name);
            drive = itemView.findViewById(R.id.drive);
        }
    }
}
