/*
 * Shows ended themes in the same row layout used for past activities, filling cover, name, view
 * count and a creation-to-end date range from each HomeThemeBean. Unlike the activity adapters, it
 * takes no external listener. Tapping a row opens a web view directly with the theme's page
 * address, extended by the current user's access token and an ended status flag.
 */
package com.midebex.cjdg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class AdapterFinishTheme extends RecyclerView.Adapter<AdapterFinishTheme.ViewHolder> {
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<HomeThemeBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public AdapterFinishTheme(List<HomeThemeBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_history_active, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeThemeBean bean = mList.get(position);
        BitmapManager.loadListPic(context, bean.getStCover(), holder.active_img);
        holder.active_name.setText(bean.getStName());
        holder.brow_num.setText(bean.getBrowseNum() + TextUtil.getContent(context, R.string.count_browse));
        // An end time of zero or less means no end, so the right side of the range becomes the
        // no-end-time label.
        if (bean.getEndTimeLong() > 0) {
            holder.active_time.setText(UtileUse.toShortDateStringAct(bean.getCreateTimeLong()) + " - " + UtileUse.toShortDateStringAct(bean.getEndTimeLong()));
        } else {
            holder.active_time.setText(UtileUse.toShortDateStringAct(bean.getCreateTimeLong()) + " - " + context.getResources().getString(R.string.tv_text_no_end_time));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra query parameters are joined with "&", so the page address is expected
                // to already carry a query string. The token is read from the current user at tap
                // time, not at bind time.
                TurnUtile.turnWebViewAct(context, bean.getStName(), bean.getHtmlUrl()+"&accessToken="+ UserManager.getUser().getAccessToken()+"&stStatus=ended");

            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Holds the lookups of the four child views in the shared history row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView active_img;
        TextView active_name;
        TextView active_time;
        TextView brow_num;

        public ViewHolder(View itemView) {
            super(itemView);
            active_img = (ImageView) itemView.findViewById(R.id.active_img);
            active_name = (TextView) itemView.findViewById(R.id.active_name);
            active_time = (TextView) itemView.findViewById(R.id.active_time);
            brow_num = (TextView) itemView.findViewById(R.id.brow_num);

        }
    }
}
