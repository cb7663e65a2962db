/*
 * Binds favourite records into rows; each record pairs the user who saved something with the
 * content they saved. The user part shows an avatar and a display name, plus a sentence built from
 * that name and the "collected your share" string. The content part shows a thumbnail, title,
 * description, relative creation time and click count. Video content gets a 16:9 thumbnail, a play
 * marker and a play-count label. Other content gets a square thumbnail and a browse-count label. A
 * missing user block or content block leaves those views as they were inflated or last bound.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.FavouriteInfoBean;
import com.midebex.cjdg.info.LectureFavouriteBean;
import com.midebex.cjdg.info.LectureFavouriteContentInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLectureFavourite extends RecyclerView.Adapter<AdapterLectureFavourite.ViewHolder> {

    private Context context;
    private List<LectureFavouriteBean> listData;
    private RecyclerViewItemClickListener itemClickListener;
    private LayoutInflater inflater;
     public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public AdapterLectureFavourite(Context context, List<LectureFavouriteBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_lecture_save, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterLectureFavourite.ViewHolder holder, int i) {
        LectureFavouriteBean bean = listData.get(i);
        // The saver's name, avatar and sentence are only set when the record carries user info.
        if (bean.getFavUserInfo() != null) {
            FavouriteInfoBean infoBean = bean.getFavUserInfo();
            ViewUtile.setHeadIcon(context, holder.head_icon, infoBean.getIcon());
            // The nickname wins when it is non-empty; a null or empty nickname falls back to the
            // plain name for both the title and the sentence.
            if (TextUtils.isEmpty(infoBean.getNickName())) {
                holder.user_name.setText(infoBean.getName());
                holder.repay_content.setText(infoBean.getName() + context.getResources().getString(R.string.tv_text_collected_your_share));
            } else {
                holder.user_name.setText(infoBean.getNickName());
                holder.repay_content.setText(infoBean.getNickName() + context.getResources().getString(R.string.tv_text_collected_your_share));
            }
        }

        if (bean.getContentInfo() != null) {
            LectureFavouriteContentInfo contentInfo = bean.getContentInfo();
            if (!TextUtils.isEmpty(contentInfo.getSourceUrl())) {
                String imgUrl = contentInfo.getSourceUrl();
                // The source URL may hold several comma-separated addresses; only the first is
                // loaded. For example, "a.jpg,b.jpg" loads "a.jpg".
                if (imgUrl.contains(",")) {
                    String[] url = imgUrl.split(",");
                    BitmapManager.loadListPic(context, url[0], holder.lecture_img);
                } else {
                    BitmapManager.loadListPic(context, imgUrl, holder.lecture_img);
                }
                holder.lecture_img.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(contentInfo.getSourceUrl())) {
                holder.lecture_img.setVisibility(View.GONE);
            }
            holder.lecture_title.setText(contentInfo.getContentTitle());
            holder.lecture_info.setText(contentInfo.getSourceDes());
            // The creation time arrives as a string of epoch milliseconds and is shown relative to
            // now. A non-numeric string makes Long.parseLong throw NumberFormatException. An empty
            // value sets blank text so a recycled row does not keep an older time.
            if (!TextUtils.isEmpty(contentInfo.getCreateTimeMilli())) {
                holder.create_time.setText(UtileUse.getFromNow(Long.parseLong(contentInfo.getCreateTimeMilli())));
            } else {
                holder.create_time.setText("");
            }

            // The cast requires the thumbnail's parent to be a RelativeLayout, otherwise a
            // ClassCastException is thrown. The params object is edited in place to resize the
            // thumbnail.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lecture_img.getLayoutParams();
            if ("video".equals(contentInfo.getContentType())) {
                params.height = ViewUtile.dp2px(42.5f, context);
                // The width is derived from the 42.5dp height using integer arithmetic. For
                // example, if dp2px returns 85, the width is 85 * 16 / 9 = 151.
                params.width = ViewUtile.dp2px(42.5f, context) * 16 / 9;
                // A screenshot that already contains "http" is loaded as given; otherwise it is
                // appended to a fixed base address. Either load is issued after the source-URL
                // load into the same view. An empty screenshot leaves the source-URL image in
                // place.
                if (!TextUtils.isEmpty(contentInfo.getScreenShot()) && contentInfo.getScreenShot().contains("http")) {
                    BitmapManager.loadListPic(context, contentInfo.getScreenShot(), holder.lecture_img);
                } else if (!TextUtils.isEmpty(contentInfo.getScreenShot()) && !contentInfo.getScreenShot().contains("http")) {
                    BitmapManager.loadListPic(context, "http://insight-video.qiniudn.com/" + contentInfo.getScreenShot(), holder.lecture_img);
                }
                holder.play_flag.setVisibility(View.VISIBLE);
                // The click count is concatenated with the play suffix. For example, 12 clicks
                // give "12" followed by the localized play word.
                holder.play_count.setText(contentInfo.getClickNum() + context.getResources().getString(R.string.count_play));

            } else if (!"video".equals(contentInfo.getContentType())) {
                holder.play_flag.setVisibility(View.GONE);
                // Non-video content uses a square 42.5dp thumbnail with no play marker.
                params.width = ViewUtile.dp2px(42.5f, context);
                params.height = ViewUtile.dp2px(42.5f, context);
                holder.play_count.setText(contentInfo.getClickNum() + context.getResources().getString(R.string.count_browse));
            }
            // A zero count is made INVISIBLE rather than GONE, so its space in the layout is kept.
            // A negative count leaves the visibility as it was from the previous bind.
            if (contentInfo.getClickNum() == 0) {
                holder.play_count.setVisibility(View.INVISIBLE);
            } else if (contentInfo.getClickNum() > 0) {
                holder.play_count.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    /**
     * Caches the row's child views once per inflated row, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;//head_icon
        private TextView create_time;//create_time
        private TextView repay_content;//repay_content
        private TextView user_name;//user_name
        private ImageView lecture_img;//lecture_img
        private TextView lecture_info;//lecture_info
        private TextView lecture_title;//lecture_title
        private TextView play_flag;//play_flag
        private TextView reply_flag;//reply_flag
        private TextView play_count;//play_count
        
        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            create_time = (TextView) view.findViewById(R.id.create_time);
            repay_content = (TextView) view.findViewById(R.id.repay_content);
            user_name = (TextView) view.findViewById(R.id.user_name);
            lecture_img = (ImageView) view.findViewById(R.id.lecture_img);
            lecture_info = (TextView) view.findViewById(R.id.lecture_info);
            lecture_title = (TextView) view.findViewById(R.id.lecture_title);
            play_flag = (TextView) view.findViewById(R.id.play_flag);
            reply_flag = (TextView) view.findViewById(R.id.reply_flag);
            play_count = (TextView) view.findViewById(R.id.play_count);
            
        }
    }
}
