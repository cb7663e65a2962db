/*
 * Binds a ranking list of CreateDefaultTermInfo into item_show_ranking rows. Each row shows an
 * avatar, name and place number, a medal and colour for places one to three, and an arrow
 * comparing the current rank with the last one. The performance text is either a target percent
 * with a CustomPercent bar or a formatted amount with its unit. isWatch chooses whether the like
 * area and the watch-style performance view are shown. Taps on the row, the like area and the
 * avatar are passed as the position to LikeClick callbacks set through the setters.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

public class AdapterShowRanking extends RecyclerView.Adapter<AdapterShowRanking.Viewhold> {

    private Context context;
    private final List<CreateDefaultTermInfo> list;
    /**
     * When true, rows show the like area and watch_performance; when false, they show
     * rank_performance and hide likes.
     */
    private boolean isWatch;
    private String pkTypeName;//业绩单位
    /**
     * Stays 0 unless set by the five-argument constructor; only 3 or 4 enable the target-percent
     * display.
     */
    private int pkType;
    /**
     * Defaults to "0", which together with pkType 3 or 4 selects the percent display.
     */
    private String indexType = "0";

    public AdapterShowRanking(Context context, List<CreateDefaultTermInfo> list, boolean isWatch, String pkTypeName) {
        this.context = context;
        this.list = list;
        this.isWatch = isWatch;
        this.pkTypeName = pkTypeName;
    }

    public AdapterShowRanking(Context context, List<CreateDefaultTermInfo> list, boolean isWatch, String pkTypeName, int pkType) {
        this.context = context;
        this.list = list;
        this.isWatch = isWatch;
        this.pkTypeName = pkTypeName;
        this.pkType = pkType;
    }

    private LikeClick itemClick, likeClick, goToOnselfInfo;

    public void setGoToOnselfInfo(LikeClick goToOnselfInfo) {
        this.goToOnselfInfo = goToOnselfInfo;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    @Override
    public Viewhold onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_show_ranking, parent, false);
        Viewhold viewhold = new Viewhold(v);
        return viewhold;
    }

    public void setLikeClike(LikeClick likeClike) {
        this.likeClick = likeClike;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(Viewhold holder, final int position) {
        CreateDefaultTermInfo info = list.get(position);
        String peformance;
        // For pkType 3 or 4 with indexType "0", the text is the target percent and the bar is
        // shown; otherwise it is getSumAmount(1) formatted to two decimals plus the unit, and the
        // bar is hidden.
        if ((pkType == 3 || pkType == 4) && "0".equals(indexType)) {
            peformance = info.getTargetPercent();
            holder.custom_percent.setVisibility(View.VISIBLE);
            holder.custom_percent.setDataPercent(info.getDataPercent());
        } else {
            peformance = TextUtil.DoubleFormat(info.getSumAmount(1),2)+ pkTypeName;
            holder.custom_percent.setVisibility(View.GONE);
        }
        TextUtil.setTextHelveticaNeueCondenSedFont(context, holder.rank_peformance);
        TextUtil.setTextHelveticaNeueCondenSedFont(context, holder.rank_change);
        holder.rank_peformance.setText(peformance);
        // Both performance views get the same text; isWatch below decides which one is visible.
        holder.watch_performance.setText(peformance);

        Drawable drawable;
        // A last rank of 0 means no earlier rank, so the no-change icon is used; otherwise a
        // larger rank number means the entry moved down (rank 5 after 3 shows the decline icon)
        // and a smaller one means it moved up.
        if (info.getRankLast() == 0) {
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        } else if (info.getRank() > info.getRankLast()) {
            drawable = context.getResources().getDrawable(R.drawable.rank_decline);
        } else if (info.getRank() < info.getRankLast()) {
            drawable = context.getResources().getDrawable(R.drawable.raise);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        }
        // Places one to three get a medal image and their own number colour; every other place
        // gets gray and no medal.
        if (info.getRank() == 1){
            holder.rank_change.setTextColor(Color.parseColor("#ffc700"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.rankg_one);
        }else if (info.getRank() == 2){
            holder.rank_change.setTextColor(Color.parseColor("#afbcc9"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.ranking_two);
        }else if (info.getRank() == 3){
            holder.rank_change.setTextColor(Color.parseColor("#ddb89a"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.ranking_three);
        }else {
            holder.rank_change.setTextColor(Color.parseColor("#9b9b9b"));
            holder.iv_ranking.setVisibility(View.GONE);
        }
        holder.rank_change.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        BitmapManager.loadImage(context, info.getPlayerImg(), holder.rank_icon, R.drawable.grzl_touxiang);
        // The place number shown is the list position plus one, not getRank, so the list must
        // already be in rank order.
        holder.rank_change.setText(TextUtil.formatNum(position + 1));
        holder.rank_orgain_name.setText(info.getPlayerShowName());

        holder.like_bt1_num.setText(String.valueOf(info.getLikeCount()));
        // If the like count's text is "null" (as String.valueOf gives for a null object), it is
        // shown as "0".
        if (holder.like_bt1_num.getText().toString().equals("null")) {
            holder.like_bt1_num.setText("0");
        }

        if (isWatch) {
            holder.ll_like.setVisibility(View.VISIBLE);
            holder.watch_performance.setVisibility(View.VISIBLE);
            holder.rank_peformance.setVisibility(View.GONE);
        } else {
            holder.watch_performance.setVisibility(View.GONE);
            holder.ll_like.setVisibility(View.GONE);
            holder.rank_peformance.setVisibility(View.VISIBLE);
        }
        // isLiked is parsed as an int: 0 or less or null gives the gray heart, above 0 user_color;
        // a non-numeric string throws NumberFormatException.
        if (info.getIsLiked() != null) {
            if (Integer.valueOf(info.getIsLiked()) <= 0) {
                holder.ll_like.setClickable(true);
                holder.pk_inter_iv_like.setTextColor
                        (context.getResources().getColor(R.color.gray_pk_like));
            } else {
                holder.ll_like.setClickable(false);
                holder.pk_inter_iv_like.setTextColor(context.getResources().getColor(R.color.user_color));
            }
        } else {
            holder.ll_like.setClickable(true);
            holder.pk_inter_iv_like.setTextColor(context.getResources().getColor(R.color.gray_pk_like));
        }

        // Each listener captures the position passed to this bind and checks its callback for null
        // when tapped.
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClick != null) {
                    likeClick.onClickListener(position);
                }
            }
        });

        holder.rank_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToOnselfInfo!=null){
                    goToOnselfInfo.onClickListener(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Viewhold extends RecyclerView.ViewHolder {
        private CircleImageView rank_icon;
        private ImageView iv_ranking;
        private TextView rank_orgain_name;
        private TextView rank_peformance;
        private TextView rank_change;
        private TextView like_bt1_num;
        private LinearLayout ll_like;
        private TextView watch_performance;
        private IconTextView pk_inter_iv_like;
        private CustomPercent custom_percent;

        public Viewhold(View v) {
            super(v);
            rank_icon = (CircleImageView) v.findViewById(R.id.rank_icon);
            iv_ranking = (ImageView) v.findViewById(R.id.iv_ranking);
            rank_orgain_name = (TextView) v.findViewById(R.id.rank_orgain_name);
            rank_change = (TextView) v.findViewById(R.id.rank_change);
            rank_peformance = (TextView) v.findViewById(R.id.rank_performance);
            ll_like = (LinearLayout) v.findViewById(R.id.ll_like);
            like_bt1_num = (TextView) v.findViewById(R.id.like_bt1_num);
            watch_performance = (TextView) v.findViewById(R.id.watch_performance);
            pk_inter_iv_like = (IconTextView) v.findViewById(R.id.pk_inter_iv_like);
            custom_percent = v.findViewById(R.id.custom_percent);
        }
    }
}
