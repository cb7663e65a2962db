/*
 * Binds InfoActivities entries to list cards showing title, intro, logo image, a read count and an
 * end-time line. Image size comes from the Activity's screen width minus 30dp, so the
 * constructor's context must be an Activity or the casts in onBindViewHolder throw
 * ClassCastException. Taps on the activity_rel container and on the whole item view both report
 * the bound position to the listener set through setListener.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 新内容列表适配器
 *
 */
public class AdapterNewActive extends RecyclerView.Adapter<AdapterNewActive.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<InfoActivities> list;
    private RecyclerViewItemClickListener listener;

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    public AdapterNewActive(List<InfoActivities> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public AdapterNewActive.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A null parent means the item layout's root layout_ attributes are ignored and
        // RecyclerView gives the view default layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_new_active_list, null));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        InfoActivities bean = list.get(position);
        viewHolder.act_name.setText(bean.getActTitle());
        viewHolder.act_intro.setText(bean.getIntro());
        // act_img must sit in a RelativeLayout for this cast to succeed.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewHolder.act_img.getLayoutParams();
        param.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        param.height = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context) * 9 / 16;
        BitmapManager.loadPic(context, bean.getActLogo(), viewHolder.act_img);
        // Builds "<count> <count_browse text>" and passes it, the count alone and the
        // btn_blue_normal colour to TextUtil.changeTextTColor.
        viewHolder.act_num.setText(TextUtil.changeTextTColor(bean.getReadNum() + " "
                        + TextUtil.getContent(context, R.string.count_browse),
                "" + bean.getReadNum(), context.getResources().getColor(R.color.btn_blue_normal)));

        // An end time of 0 or less is shown as the tv_text_no_end_time string instead of a
        // formatted date.
        if (bean.getEndTime() > 0) {
            viewHolder.act_time.setText(TextUtil.getGlobalText(R.string.end_time) + " | "
                    + UtileUse.toShortDateString(bean.getEndTime()));
        } else {
            viewHolder.act_time.setText(TextUtil.getGlobalText(R.string.end_time)
                    + " | " + context.getResources().getString(R.string.tv_text_no_end_time));
        }
        // The captured position is the one at bind time; if items move without a rebind, the
        // reported index can differ from the row's current place.
        viewHolder.activity_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }

        });
        // getLayoutParams returns the same object as above, so these values replace the earlier
        // ones; with a 1080px screen and 30dp = 90px, width is 990 and height 990 * 9 / 16 = 556
        // after integer division.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.act_img.getLayoutParams();
        params.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        params.height = (CommonUtils.getWidthPixels((Activity) context) -
                ViewUtile.dp2px(30, context)) * 9 / 16;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }
        });


        // content's parent must be a LinearLayout for this cast; every branch sets top 0dp and
        // bottom 5dp, so the position checks do not change the spacing.
        LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
        if (position == 0 && list.size() > 1) {//只有第一条消息，并且还有
            linParams.topMargin = ViewUtile.dp2px(0, context);
            linParams.bottomMargin = ViewUtile.dp2px(5, context);
        } else if (position < list.size() - 1) {//不是第一条、也不是最后一条
            linParams.topMargin = ViewUtile.dp2px(0, context);
            linParams.bottomMargin = ViewUtile.dp2px(5, context);
        } else if (position == list.size() - 1) {//最后一条或唯一一条
            linParams.topMargin = ViewUtile.dp2px(0, context);
            linParams.bottomMargin = ViewUtile.dp2px(5, context);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never reached with a null list.
        if (list != null)
            return list.size();
        return 0;
    }

    /**
     * Caches the card's views once per holder so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView act_num;
        ImageView act_img;
        TextView act_name, active_type_name;
        TextView act_time;
        LinearLayout icon_linear;
        TextView act_intro;
        RelativeLayout activity_rel;
        View content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            act_num = (TextView) itemView.findViewById(R.id.act_num);
            act_img = (ImageView) itemView.findViewById(R.id.act_img);
            act_name = (TextView) itemView.findViewById(R.id.act_name);
            act_time = (TextView) itemView.findViewById(R.id.act_time);
            icon_linear = (LinearLayout) itemView.findViewById(R.id.icon_linear);
            act_intro = (TextView) itemView.findViewById(R.id.act_intro);
            activity_rel = (RelativeLayout) itemView.findViewById(R.id.activity_rel);
            content = itemView.findViewById(R.id.content);
            active_type_name = (TextView) itemView.findViewById(R.id.active_type_name);

        }
    }
}
