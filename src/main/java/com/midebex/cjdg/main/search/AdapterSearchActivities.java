package com.midebex.cjdg.main.search;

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
import com.midebex.cjdg.info.SearchActivityInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterSearchActivities extends RecyclerView.Adapter<AdapterSearchActivities.ViewHolder>{
    Context  context;
    List<SearchActivityInfo> list;
    RecyclerViewItemClickListener listener;
    /**
     * The Context must be an ActivityWholeSearch because binding casts it to read the search
     * query.
     */
    public AdapterSearchActivities(Context context, List<SearchActivityInfo> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activities_list, null);
        return new ViewHolder(view);
    }
    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final  int position) {
        int flag = 0;
        SearchActivityInfo sInfo = list.get(position);
        BitmapManager.loadPic(context, sInfo.getActLogo(), holder.act_img);
        String intros = sInfo.getIntro();
        // When the query match begins far into the intro, the intro is cut so the match is visible
        // near the start of the text.
        int dex = TextUtil.getForIndex(sInfo.getIntro(), ((ActivityWholeSearch)context).serach_content);
        // Worked example: dex 20 gives newIndex 13, so the intro becomes "..." followed by the
        // text from index 13, which keeps 7 characters before the match. For any dex of 9 or less
        // the intro is left whole.
        if(dex>9){
            int newIndex = dex - 7;
            // The shortened intro is written back into the SearchActivityInfo, and the lines below
            // read it back from there.
            sInfo.setIntro("..."+intros.substring(newIndex));
        }
        holder.act_intro.setText(TextUtil.changeTextTColor(sInfo.getIntro(),((ActivityWholeSearch)context).serach_content,context.getResources().getColor(R.color.high_light)));
        holder.act_name.setText(TextUtil.changeTextTColor(sInfo.getActTitle(),((ActivityWholeSearch)context).serach_content,context.getResources().getColor(R.color.high_light)));
        holder.act_num.setText(sInfo.getReadNum()+ TextUtil.getContent(context, R.string.count_browse));
        // A non-positive end time means there is no end date, so the range ends with the
        // R.string.no text.
        if (sInfo.getEndTime() > 0) {
            holder.act_time.setText(UtileUse.toShortDateString(sInfo.getPubTime()) + " - " + UtileUse.toShortDateString(sInfo.getEndTime()));
        } else {
            holder.act_time.setText(UtileUse.toShortDateString(sInfo.getPubTime()) + " - " + TextUtil.getContent(context, R.string.no));
        }
        // flag records whether any of the three badges is shown, which decides whether the badge
        // row is visible.
        if(sInfo.getLikeCnt() > 20){
            flag = 1;
            holder.act_jing.setVisibility(View.VISIBLE);
        }else{
            holder.act_jing .setVisibility(View.GONE);
        }
        // published within the last 24 hours
        if((System.currentTimeMillis() - sInfo.getPubTime()) < 86400000L){

            flag = 1;
            holder.act_new.setVisibility(View.VISIBLE);
        }else{
            holder.act_new.setVisibility(View.GONE);

        }
        // The act_hot badge appears only when the reply count is above 20.
        if(sInfo.getReplyCnt() > 20){
            flag =1;
            holder.act_hot .setVisibility(View.VISIBLE);
        }else {
            holder.act_hot .setVisibility(View.GONE);
        }
        if(flag == 1){
            holder.icon_linear.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the badge row's space, so row layout stays the same
            // whether or not any badge shows.
            holder.icon_linear.setVisibility(View.INVISIBLE);

        }
        holder.activity_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                listener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // The adapter position is used as the stable id.
        return i;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout activity_rel;
        ImageView act_img;
        TextView act_name,act_jing,act_new,act_num,act_hot,act_time,act_intro;
        LinearLayout icon_linear;


        public ViewHolder(View inflate) {
            super(inflate);

            act_num =  inflate.findViewById(R.id.act_num);
            act_img = inflate.findViewById(R.id.act_img);
            act_hot =  inflate.findViewById(R.id.act_hot);
            act_new =  inflate.findViewById(R.id.act_new);
            act_name =  inflate.findViewById(R.id.act_name);
            act_jing =  inflate.findViewById(R.id.act_jing);
            act_time =  inflate.findViewById(R.id.act_time);
            icon_linear =  inflate.findViewById(R.id.icon_linear);
            act_intro =  inflate.findViewById(R.id.act_intro);
            activity_rel =  inflate.findViewById(R.id.activity_rel);
        }
    }
}
