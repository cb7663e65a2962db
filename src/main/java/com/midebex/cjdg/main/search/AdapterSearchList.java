package com.midebex.cjdg.main.search;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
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
import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.main.deppon.ActivityWholeSearchDeppon;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterSearchList extends RecyclerView.Adapter<AdapterSearchList.ViewHolder> {

    Context context;
    List<InfoGlobleSerach> list;
    RecyclerViewItemClickListener listener;

    public AdapterSearchList(Context context, List<InfoGlobleSerach> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must be set before any row is tapped, because the click handler calls the listener directly.
     */
    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_fragment_search, null);
        TypedValue typedValue = new TypedValue();
        // 获取选中时的背景样式
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        v.setBackgroundResource(typedValue.resourceId);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty query is used when the host is neither search activity.
        String serach_content = "";
        if (context instanceof ActivityWholeSearch) {
            serach_content = ((ActivityWholeSearch) context).serach_content;
        } else if (context instanceof ActivityWholeSearchDeppon) {
            serach_content = ((ActivityWholeSearchDeppon) context).serach_content;
        }
        InfoGlobleSerach info = list.get(position);
        String intros = info.getIntro();
        int dex = TextUtil.getForIndex(info.getIntro(), serach_content);
        // Moves the intro so the query match shows near its start. For example dex 15 gives
        // newIndex 8, and the result is "..." plus the intro from index 8, keeping 7 characters
        // before the match.
        if(dex>9){
            int newIndex = dex - 7;
            info.setIntro("..."+intros.substring(newIndex));
        }
        // When the result's matched fields include "content", the description shows the content
        // text; otherwise it shows the intro, which may have been shortened above.
        if (info.getExisField().toString().contains("content")) {
            holder.introduce.setText(TextUtil.changeTextTColor(info.getContent(), serach_content, context.getResources().getColor(R.color.high_light)));
        }else{
            holder.introduce.setText(TextUtil.changeTextTColor(info.getIntro(), serach_content, context.getResources().getColor(R.color.high_light)));

        }

        holder.title_content.setText(TextUtil.changeTextTColor(info.getTitle(), serach_content, context.getResources().getColor(R.color.high_light)));
        BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(info.getPic(), FileManager.Type.img_w300_h320),holder.show_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.show_img.getLayoutParams();
        // The thumbnail takes a third of the screen width minus 40dp. For example, a 1080px screen
        // with 40dp equal to 120px gives 960 / 3 = 320px.
        layoutParams.width = (CommonUtils.getWidthPixels((Activity)context) - ViewUtile.dp2px(40,context)) / 3;
        // The height is a third of the screen width minus 43dp, scaled by 2/3 with integer
        // division from left to right. For example, with 43dp equal to 129px, 951 / 3 = 317, then
        // 317 * 2 = 634, then 634 / 3 = 211px.
        layoutParams.height = (CommonUtils.getWidthPixels((Activity)context) - ViewUtile.dp2px(43,context)) / 3 * 2/3;
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)holder.content_item.getLayoutParams();
        // The content block gets the same height as the thumbnail so text and image line up.
        layout.height = (CommonUtils.getWidthPixels((Activity)context) - ViewUtile.dp2px(43,context)) / 3 * 2/3;
       // The play icon shows only for content type "0".
       if("0".equals(info.getContentType())){
           holder.play_logo.setVisibility(View.VISIBLE);
       }else{
           holder.play_logo.setVisibility(View.GONE);

       }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The final position parameter is the position this row had when it was bound.
                listener.OnItemClickListener(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content_item;
        ImageView show_img,play_logo;
        TextView title_content, introduce;

        public ViewHolder(View v) {
            super(v);
            content_item =v.findViewById(R.id.content_item);
            show_img = v.findViewById(R.id.show_img);
            play_logo = v.findViewById(R.id.play_logo);
            title_content = v.findViewById(R.id.title_content);
            introduce = v.findViewById(R.id.introduce);

        }
    }
}
