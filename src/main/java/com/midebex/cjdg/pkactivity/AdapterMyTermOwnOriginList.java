/*
 * Shows a ranked list of players in a RecyclerView, each row carrying an avatar, a name, a
 * position number, a medal for the top three, a rank trend arrow and either a target percentage or
 * a summed amount. The caller sets the pk type, index type and unit name before binding, since
 * onBindViewHolder reads them to choose what the performance text shows. Taps go to an optional
 * LikeClick along with the row's position.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterMyTermOwnOriginList extends RecyclerView.Adapter<AdapterMyTermOwnOriginList.ViewHolder> {
    private final List<CreateDefaultTermInfo> list;
    private Context context;
    private int pkType;
    /**
     * indexType starts as "0", so with pk type 3 or 4 the percentage view shows until setIndexType
     * changes it.
     */
    private String pkTypeName, indexType = "0";
    /**
     * Optional: clicks are dropped while it is null.
     */
    private LikeClick itemClick;

    public AdapterMyTermOwnOriginList(Context context, List<CreateDefaultTermInfo> list) {
        this.list = list;
        this.context = context;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes on the XML root are not applied to the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_showmy_term_own_performance, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreateDefaultTermInfo createDefaultTermInfo = list.get(position);
        String str;
        // pk types 3 and 4 with index type "0" show a target percentage instead of the summed amount
        if ((pkType == 3 || pkType == 4) && "0".equals(indexType)) {
            str = createDefaultTermInfo.getTargetPercent();
            holder.custom_percent.setVisibility(View.VISIBLE);
            holder.custom_percent.setDataPercent(createDefaultTermInfo.getDataPercent());
        } else {
            // pkTypeName is appended as a unit after the sum, so a sum of 150 and a unit name "kg"
            // read "150kg".
            str = createDefaultTermInfo.getSumAmount() + pkTypeName;
            // GONE rather than INVISIBLE so the percentage view takes no room; setting it on every
            // bind also undoes an earlier VISIBLE on a recycled row.
            holder.custom_percent.setVisibility(View.GONE);
        }
        holder.rank_peformance.setText(str);
        Drawable drawable;
        // rank trend arrow compared to the previous rank; no previous rank means no change
        if (createDefaultTermInfo.getRankLast() == 0) {
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        }
        else if (createDefaultTermInfo.getRank() > createDefaultTermInfo.getRankLast()) {
            drawable = context.getResources().getDrawable(R.drawable.rank_decline);
        }
        else if (createDefaultTermInfo.getRank() < createDefaultTermInfo.getRankLast()) {
            drawable = context.getResources().getDrawable(R.drawable.raise);
        }
        else {
            drawable = context.getResources().getDrawable(R.drawable.pk_rank_no_change);
        }
        // Medal image and number color depend on getRank, while the number text set below comes
        // from the list position instead.
        if (createDefaultTermInfo.getRank() == 1) {
            holder.rank_change.setTextColor(Color.parseColor("#ffc700"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.rankg_one);
        } else if (createDefaultTermInfo.getRank() == 2) {
            holder.rank_change.setTextColor(Color.parseColor("#afbcc9"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.ranking_two);
        } else if (createDefaultTermInfo.getRank() == 3) {
            holder.rank_change.setTextColor(Color.parseColor("#ddb89a"));
            holder.iv_ranking.setVisibility(View.VISIBLE);
            holder.iv_ranking.setImageResource(R.drawable.ranking_three);
        } else {
            holder.rank_change.setTextColor(Color.parseColor("#9b9b9b"));
            // Hiding the medal here clears one left over from a recycled top-three row.
            holder.iv_ranking.setVisibility(View.GONE);
        }
        // The trend arrow is drawn below the rank number text.
        holder.rank_change.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        BitmapManager.loadImage(context, createDefaultTermInfo.getPlayerImg(), holder.rank_icon, R.drawable.grzl_touxiang);
        // Positions start at 0, so the first row shows formatNum(1).
        holder.rank_change.setText(TextUtil.formatNum(position + 1));
        holder.rank_orgain_name.setText(createDefaultTermInfo.getPlayerShowName());

        // The listener is replaced on every bind and reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) itemClick.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView rank_icon;
        private ImageView iv_ranking;
        private TextView rank_orgain_name, rank_change, rank_peformance;
        private CustomPercent custom_percent;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_icon = (CircleImageView) itemView.findViewById(R.id.rank_icon);
            iv_ranking = (ImageView) itemView.findViewById(R.id.iv_ranking);
            rank_orgain_name = (TextView) itemView.findViewById(R.id.rank_orgain_name);
            rank_change = (TextView) itemView.findViewById(R.id.rank_change);
            rank_peformance = (TextView) itemView.findViewById(R.id.rank_performance);
            custom_percent = itemView.findViewById(R.id.custom_percent);
        }
    }
}
