/*
 * Binds each CreateDefaultTermInfo in a challenge ranking list to a row. Each row shows an avatar,
 * a name, a rank number with a colour and a medal for places 1 to 3, a movement arrow against the
 * previous rank, a performance value and a like button. What the value text shows, and whether the
 * percent view appears, depends on pkType (set only by the five-argument constructor) and on
 * indexType from setIndexType. The isWatch flag picks which of two performance text views is shown
 * and whether the like row appears. Clicks on the row and on the like row go, with the adapter
 * position, to the LikeClick callbacks set through setItemClick and setLikeClike.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述:PK挑战赛数据列表
 */
class AdapterShowRankingForChallenge extends RecyclerView.Adapter<AdapterShowRankingForChallenge.Viewhold> {

    private Context context;
    /**
     * Each bind reads its row from this list by position, so a caller that changes the list must
     * notify the adapter before the rows reflect it.
     */
    private final List<CreateDefaultTermInfo> list;
    private boolean isWatch;
    private LikeClick itemClick;
    private LikeClick likeClick;
    private String pkTypeName;
    /**
     * Defaults to "0", which together with pkType 3 or 4 selects the target-percent display until
     * setIndexType changes it.
     */
    private String indexType = "0";
    /**
     * Stays 0 when the four-argument constructor is used, so that path never reaches the percent
     * branch.
     */
    private int pkType;

    public AdapterShowRankingForChallenge(Context context, List<CreateDefaultTermInfo> list, boolean isWatch, String pkTypeName) {
        this.context = context;
        this.list = list;
        this.isWatch = isWatch;
        this.pkTypeName = pkTypeName;
    }

    public AdapterShowRankingForChallenge(Context context, List<CreateDefaultTermInfo> list, boolean isWatch, String pkTypeName, int pkType) {
        this.context = context;
        this.list = list;
        this.isWatch = isWatch;
        this.pkTypeName = pkTypeName;
        this.pkType = pkType;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Takes effect only when rows are bound again; rows already on screen keep their old text
     * until they are rebound.
     */
    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    @NonNull
    @Override
    public Viewhold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_ranking_for_challenge, parent, false);
        return new Viewhold(view);
    }

    public void setLikeClike(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull Viewhold viewhold, int position) {
        CreateDefaultTermInfo createDefaultTermInfo = list.get(position);
        DecimalFormat df = new DecimalFormat("#.#");
        //设置数据
        String str = "";
        // Percent mode applies only when pkType is 3 or 4 and indexType is "0". For example,
        // pkType 3 with indexType "0" shows getTargetPercent and the percent view. pkType 3 with
        // indexType "1", or pkType 1 with any indexType, shows the sum amount's text followed by
        // pkTypeName and hides the percent view.
        if (!((pkType == 3 || pkType == 4) && "0".equals(indexType))) {
            str = createDefaultTermInfo.getSumAmount() + pkTypeName;
            viewhold.custom_percent.setVisibility(View.GONE);
        } else {
            str = createDefaultTermInfo.getTargetPercent();
            viewhold.custom_percent.setVisibility(View.VISIBLE);
            viewhold.custom_percent.setDataPercent(createDefaultTermInfo.getDataPercent());
        }
        TextUtil.setTextHelveticaNeueCondenSedFont(context, viewhold.rank_peformance);
        TextUtil.setTextHelveticaNeueCondenSedFont(context, viewhold.rank_change);
        // Both performance views get the same text, so the isWatch branch below only has to switch
        // their visibility.
        viewhold.rank_peformance.setText(str);
        viewhold.watch_performance.setText(str);
        // A larger rank number means a lower place. Rank 5 against a previous rank of 3 takes the
        // decline arrow, and rank 2 against 4 takes the raise arrow; a previous rank of 0 is
        // tested first, so it never counts as a change.
        Drawable drawable;
        //PK上期排名
        if (createDefaultTermInfo.getRankLast() == 0) {
            //上次排名为0不显示排名图标，不变化
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        } else if (createDefaultTermInfo.getRank() > createDefaultTermInfo.getRankLast()) {
            //排名下降
            drawable = context.getResources().getDrawable(R.drawable.rank_decline);
        } else if (createDefaultTermInfo.getRank() < createDefaultTermInfo.getRankLast()) {
            //排名上升
            drawable = context.getResources().getDrawable(R.drawable.raise);
        } else {
            //排名不变
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        }
        // Colour and medal come from getRank, while the number written later comes from the row
        // position. The medal view is hidden explicitly for other ranks because a reused holder
        // may still show the medal from its earlier row.
        if (createDefaultTermInfo.getRank() == 1) {
            //排行老大
            viewhold.rank_change.setTextColor(Color.parseColor("#ffc700"));
            viewhold.iv_ranking.setVisibility(View.VISIBLE);
            viewhold.iv_ranking.setImageResource(R.drawable.rankg_one);

        } else if (createDefaultTermInfo.getRank() == 2) {
            //排行老二
            viewhold.rank_change.setTextColor(Color.parseColor("#afbcc9"));
            viewhold.iv_ranking.setVisibility(View.VISIBLE);
            viewhold.iv_ranking.setImageResource(R.drawable.ranking_two);

        } else if (createDefaultTermInfo.getRank() == 3) {
            //排行老三
            viewhold.rank_change.setTextColor(Color.parseColor("#ddb89a"));
            viewhold.iv_ranking.setVisibility(View.VISIBLE);
            viewhold.iv_ranking.setImageResource(R.drawable.ranking_three);
        } else {
            //其它名次
            viewhold.rank_change.setTextColor(Color.parseColor("#9b9b9b"));
            viewhold.iv_ranking.setVisibility(View.GONE);
        }

        // The arrow chosen above is drawn below the rank number text.
        viewhold.rank_change.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        BitmapManager.loadImage(context, createDefaultTermInfo.getPlayerImg(), viewhold.rank_icon, R.drawable.grzl_touxiang);
        // Shows position + 1, so the first row reads 1 whatever getRank returns.
        viewhold.rank_change.setText(TextUtil.formatNum(position + 1));
        viewhold.rank_orgain_name.setText(createDefaultTermInfo.getPlayerShowName());
        viewhold.like_bt1_num.setText(String.valueOf(createDefaultTermInfo.getLikeCount()));
        // When the like count renders as the text "null", 0 is shown instead.
        if (viewhold.like_bt1_num.getText().toString().equals("null")) {
            viewhold.like_bt1_num.setText("0");
        }

        // Each branch sets the visibility of all three views, because a reused holder keeps
        // whatever the previous bind left.
        if (isWatch) {
            viewhold.ll_like.setVisibility(View.VISIBLE);
            viewhold.watch_performance.setVisibility(View.VISIBLE);
            viewhold.rank_peformance.setVisibility(View.GONE);
        } else {
            viewhold.watch_performance.setVisibility(View.GONE);
            viewhold.ll_like.setVisibility(View.GONE);
            viewhold.rank_peformance.setVisibility(View.VISIBLE);
        }
        if (createDefaultTermInfo.getIsLiked() != null) {
            // isLiked is parsed as an integer: a positive value picks the red like icon, while
            // null, zero or a negative value picks the plain icon.
            if (Integer.valueOf(createDefaultTermInfo.getIsLiked()) > 0) {
                viewhold.ll_like.setClickable(false);
                viewhold.pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon_red);
            } else {
                viewhold.ll_like.setClickable(true);
                viewhold.pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon);
            }
        } else {
            viewhold.ll_like.setClickable(true);
            viewhold.pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon);
        }
        //点赞事件
        viewhold.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // likeClick is read at click time, so a callback set after binding still receives
                // the click; while it is null, clicks are ignored.
                if (likeClick != null) {
                    likeClick.onClickListener(position);
                }
            }
        });
        //条目点击事件
        viewhold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the like row, the callback is looked up when the click happens and reports
                // the position captured at bind time.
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

    /**
     * Looks up each child view once per inflated row, so binds only set content.
     */
    class Viewhold extends RecyclerView.ViewHolder {

        private CircleImageView rank_icon;
        private ImageView iv_ranking;
        private TextView rank_orgain_name;
        private TextView rank_change;
        private TextView rank_peformance;
        private CustomPercent custom_percent;
        private LinearLayout ll_like;
        private TextView like_bt1_num;
        private TextView watch_performance;
        private ImageView pk_inter_iv_like;

        public Viewhold(@NonNull View itemView) {
            super(itemView);
            rank_icon = itemView.findViewById(R.id.rank_icon);
            iv_ranking = itemView.findViewById(R.id.iv_ranking);
            rank_orgain_name = itemView.findViewById(R.id.rank_orgain_name);
            rank_change = itemView.findViewById(R.id.rank_change);
            rank_peformance = itemView.findViewById(R.id.rank_performance);
            ll_like = itemView.findViewById(R.id.ll_like);
            like_bt1_num = itemView.findViewById(R.id.like_bt1_num);
            watch_performance = itemView.findViewById(R.id.watch_performance);
            pk_inter_iv_like = itemView.findViewById(R.id.pk_inter_iv_like);
            custom_percent = (CustomPercent) itemView.findViewById(R.id.custom_percent);
        }
    }

}
