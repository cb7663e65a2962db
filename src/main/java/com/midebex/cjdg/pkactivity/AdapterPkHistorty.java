/*
 * Binds a list of past activity records into rows inflated from adapter_pk_history_list. Every row
 * is shown as ended, whatever its data holds: grey status text, an "end time" label and the raw
 * end-date string. The icon and type label follow the same player-type rules as the active list.
 * Tapping a row's rl_1 container reports its position to the callback set through onClickRanking.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class AdapterPkHistorty extends RecyclerView.Adapter<AdapterPkHistorty.ViewHold> {

    private Context context;
    private List<PkBaseData> pkBaseDatas;
    private LikeClick click;

    /**
     * The list is held by reference, so changes made by the caller appear after a notify call on
     * this adapter.
     */
    public AdapterPkHistorty(Context context, List<PkBaseData> pkBaseDatas) {
        super();
        this.context = context;
        this.pkBaseDatas = pkBaseDatas;
    }

    public void onClickRanking(LikeClick click) {
        this.click = click;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pk_history_list, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        final PkBaseData data = pkBaseDatas.get(position);
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(outMetrics);
        //活动图标
        if (PkBaseData.PK_ONSELF == data.getPlayerType()) {
            holder.im_icon.setImageResource(R.drawable.pk_onself_icon);
            holder.is_pk_or_rank.setText("");
        } else {
            if (data.getPlayerCountType() == 0) {
                holder.im_icon.setImageResource(R.drawable.pk_ranking);
                holder.is_pk_or_rank.setText("排行榜");
            } else {
                holder.im_icon.setImageResource(R.drawable.performance_pk);
                holder.is_pk_or_rank.setText("1对1");
            }
        }
        //活动标题
        holder.title.setText(data.getTitle());
        // The status is fixed to ended for every row; getPkStatus is not consulted here.
        holder.pk_status.setText("已结束");
        TextUtil.dynamicSetColor(Color.parseColor("#d9d9d9"), holder.pk_status);
        holder.tv_end_time.setText("结束时间");
        holder.pk_end_time.setText(data.getEndDate());
        // The click listener is replaced on each bind, so it always reports the position the row
        // currently shows. Nothing happens if no callback was set.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null)
                    click.onClickListener(position);
            }
        });
        // Rounds the row container's corners by 7 dp, converted to pixels for this context.
        TextUtil.dynamicSetCornerRadius(ViewUtile.dp2px(7, context), holder.rl_1);
    }

    @Override
    public int getItemCount() {
        return pkBaseDatas.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView im_icon;
        private TextView tv_end_time;
        private TextView pk_end_time;
        private TextView pk_status;
        private LinearLayout rl_1;
        private TextView is_pk_or_rank;

        public ViewHold(View item) {
            super(item);
            title = (TextView) item.findViewById(R.id.tv_title);
            im_icon = (ImageView) item.findViewById(R.id.iv_icon);
            pk_end_time = (TextView) item.findViewById(R.id.pk_end_time);
            tv_end_time = (TextView) item.findViewById(R.id.tv_end_name);
            pk_status = (TextView) item.findViewById(R.id.pk_status);
            rl_1 = (LinearLayout) item.findViewById(R.id.rl_1);
            is_pk_or_rank = (TextView) item.findViewById(R.id.is_pk_or_rank);
        }
    }
}
