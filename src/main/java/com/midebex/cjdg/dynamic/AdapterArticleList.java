/*
 * Binds article records to list rows that show a rounded cover image, title, relative publish
 * time, read count, a play mark and a pinned badge. Each bind sizes the cover frame from the
 * screen width and greys the title and time of articles already read. It also attaches a click
 * that reports the row position to the item listener. The date header is handled only after
 * setIslate(true), and then it follows each record's isshowTime flag.
 */
package com.midebex.cjdg.dynamic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

/**
 * 文章列表适配器
 */

public class AdapterArticleList extends RecyclerView.Adapter<AdapterArticleList.ViewHolder> {
    Context context;
    List<InfoArticle> list;
    /**
     * When true, onBindViewHolder shows or hides the date header for each record; when false the
     * header visibility is left as the layout or a recycled row set it.
     */
    private boolean islate;// 判断显示时间布局

    public AdapterArticleList(Context context, List<InfoArticle> list) {
        this.context = context;
        this.list = list;

    }

    public void setIslate(boolean islate) {
        this.islate = islate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.adapter_article_list, null);
        return new ViewHolder(convertView);

    }

    RecyclerViewItemClickListener listener;

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InfoArticle articleInfo = list.get(position);
        // The cover is requested at the img_w300_h320 size through FileManager and loaded into
        // show_img by the rounded bitmap loader.
        BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(articleInfo.getPic(), FileManager.Type.img_w300_h320), holder.show_img, 5);

        // The frame width is a third of the screen width less 40dp, and the height is two thirds
        // of a third of the width less 43dp, in integer steps. On a 1080px screen where 40dp and
        // 43dp come to 120 and 129px, the width is 960/3 = 320 and the height is 951/3 = 317, *2 =
        // 634, /3 = 211. The context must be an Activity for the width lookup.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.img_rel.getLayoutParams();
        params.width = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(40f, context)) / 3;
        params.height = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(43f, context)) / 3 * 2 / 3;

        if (islate) {
            if (articleInfo.isshowTime()) {
                holder.new_date.setVisibility(View.VISIBLE);
                holder.new_date.setText(UtileUse.toDateString(articleInfo.getPubTime()));
            } else {
                holder.new_date.setVisibility(View.GONE);
            }
        }
        // The play mark shows for content type 0 or when isVideo is "1"; every other case reaches
        // the else branch and hides it.
        if (articleInfo.getContentType() == 0 || "1".equals(articleInfo.getIsVideo())) {
            holder.play_logo.setVisibility(View.VISIBLE);

        } else if (articleInfo.getContentType() != 0) {
            holder.play_logo.setVisibility(View.GONE);
        }

        holder.tv_read_num.setText(articleInfo.getBrowsNum() + "次阅读");
        String topNum = articleInfo.getTopNum();

        // The pinned badge hides for "0" and shows for any other value; a null topNum leaves its
        // visibility untouched.
        if(topNum != null){

            if("0".equals(topNum)){
                holder.article_top_btn.setVisibility(View.GONE);
            }else if(!"0".equals(topNum)){
                holder.article_top_btn.setVisibility(View.VISIBLE);
            }
        }

        // Read articles use the hint colour for both texts; unread titles take a night or day
        // colour from ViewUtile.isDeepColor().
        if (articleInfo.isRead()) {
            holder.title_content.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce.setTextColor(context.getResources().getColor(R.color.content_hint));

        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name));
            }
            holder.introduce.setTextColor(context.getResources().getColor(R.color.title_time_black));
        }


        holder.title_content.setText(articleInfo.getTitle());
        // The second line shows the relative publish time, not a text summary.
        holder.introduce.setText(UtileUse.getFromNow2(articleInfo.getPubTime()));

        // The click calls the listener directly, so setItemClickListener must be called before
        // rows can be tapped; the position is also stored as the row's tag.
        holder.article_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClickListener(position);
            }
        });
        holder.article_rel.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView show_img, play_logo;
        TextView title_content, introduce, tv_read_num, new_date, article_top_btn;
        RelativeLayout article_rel, img_rel;

        public ViewHolder(View itemView) {
            super(itemView);
            play_logo = itemView.findViewById(R.id.play_logo);
            new_date = itemView.findViewById(R.id.new_date);

            show_img = itemView.findViewById(R.id.show_img);
            title_content = itemView.findViewById(R.id.title_content);
            introduce = itemView.findViewById(R.id.introduce);

            article_rel = itemView.findViewById(R.id.article_rel);

            article_top_btn = itemView.findViewById(R.id.article_top_btn);
            tv_read_num = itemView.findViewById(R.id.tv_read_num);
            img_rel = itemView.findViewById(R.id.img_rel);
        }
    }

}
