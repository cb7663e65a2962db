/*
 * Binds a list of InfoActivities to RecyclerView cards. Each card shows a 16:9 cover image, the
 * title, the read count, a date range, the intro and three badges chosen by thresholds. A tap on a
 * card reports its position to the listener given through setOnItemClickListener. The context must
 * be an Activity, because binding casts it to read the screen width.
 */
package com.midebex.cjdg.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Keeps the caller's list rather than a copy, so changes to that list appear in the next bind or
 * count.
 */
public class AdapterActivities extends RecyclerView.Adapter<AdapterActivities.ViewHolder> {

    Context context;
    List<InfoActivities> list;
    RecyclerViewItemClickListener listener;

    public AdapterActivities(Context context, List<InfoActivities> list) {

        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterActivities.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_activities_list, null);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    /**
     * Must be called before any card is tapped, since the click handler calls this listener
     * without checking it.
     */
    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InfoActivities activities = list.get(position);

        holder.act_name.setText(activities.getActTitle());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.act_img.getLayoutParams();
        // Image width is the screen width minus 30dp. For example, a 1080px screen at density 3
        // gives 1080 - 90 = 990px, and the height becomes 990 * 9 / 16 = 556px after integer
        // division.
        params.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        // 16:9 image height
        params.height = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context)) * 9 / 16;
        BitmapManager.loadPic(context, activities.getActLogo(), holder.act_img);

        holder.act_num.setText(activities.getReadNum() + TextUtil.getContent(context, R.string.count_browse));

        // An end time of 0 or less means the event has no end, and a localized no-end-time text
        // replaces the second date.
        if (activities.getEndTime() > 0) {
            holder.act_time.setText(UtileUse.toShortDateString(activities.getPubTime())
                    + " - " + UtileUse.toShortDateString(activities.getEndTime()));
        } else {
            holder.act_time.setText(UtileUse.toShortDateString(activities.getPubTime())
                    + " - " + context.getResources().getString(R.string.tv_text_no_end_time));
        }

        //精华活动  赞数为20
        if (activities.getLikeCnt() > 20) {
            holder.act_jing.setVisibility(View.VISIBLE);
        } else {
            holder.act_jing.setVisibility(View.GONE);
        }

        //新活动   当前时间-发布的时间  <24小时
        if ((System.currentTimeMillis() - activities.getPubTime()) < 24 * 60 * 60 * 1000) {
            holder.act_new.setVisibility(View.VISIBLE);
        } else {
            holder.act_new.setVisibility(View.GONE);
        }

        //火热活动   评论数为20
        if (activities.getReplyCnt() > 20) {
            holder.act_hot.setVisibility(View.VISIBLE);
        } else {
            holder.act_hot.setVisibility(View.GONE);
        }

        holder.act_intro.setText(activities.getIntro());

        holder.activity_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the card is bound and is sent as is to the
                // listener.
                listener.OnItemClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the item id.
        return position;
    }

    /**
     * Caches each card's child views once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView act_img;
        TextView act_num;
        TextView act_hot;
        TextView act_new;
        TextView act_name;
        TextView act_time;
        TextView act_jing;
        TextView act_intro;
        LinearLayout icon_linear;
        RelativeLayout activity_rel;

        public ViewHolder(View convertView) {
            super(convertView);
            act_num = (TextView) convertView.findViewById(R.id.act_num);
            act_img = (ImageView) convertView.findViewById(R.id.act_img);
            act_hot = (TextView) convertView.findViewById(R.id.act_hot);
            act_new = (TextView) convertView.findViewById(R.id.act_new);
            act_name = (TextView) convertView.findViewById(R.id.act_name);
            act_jing = (TextView) convertView.findViewById(R.id.act_jing);
            act_time = (TextView) convertView.findViewById(R.id.act_time);
            icon_linear = (LinearLayout) convertView.findViewById(R.id.icon_linear);
            act_intro = (TextView) convertView.findViewById(R.id.act_intro);
            activity_rel = (RelativeLayout) convertView.findViewById(R.id.activity_rel);
        }
    }
}
