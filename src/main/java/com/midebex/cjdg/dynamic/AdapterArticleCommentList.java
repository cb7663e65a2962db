/*
 * Binds InfoDiscuss comments into item_course_comment rows: avatar, text, like and reply counts,
 * elite and verified badges, name and relative time. Like taps go to the LikeClick set by
 * setLikeClick, and reply taps go to the RecyclerViewItemClickListener. likePos and each item's
 * hasClick flag make only the most recently tapped row play a scale animation, once, the next time
 * it is bound. Avatar taps open user info only when the comment's appId equals the current user's
 * appId.
 */
package com.midebex.cjdg.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

public class AdapterArticleCommentList extends RecyclerView.Adapter<AdapterArticleCommentList.ViewHolder> {

    Context context;
    String articleId;
    List<InfoDiscuss> list;
    RecyclerViewItemClickListener onItemClickListener;

    // 记录之前点击的view索引
    int likePos = -1;

    public AdapterArticleCommentList(Context context, List<InfoDiscuss> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterArticleCommentList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_comment, null, false);
        return new ViewHolder(view);
    }

    public void setItemClick(RecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final AdapterArticleCommentList.ViewHolder holder, final int position) {
        final InfoDiscuss info = list.get(position);
        ViewUtile.setHeadIcon(context, holder.head_icon_comment, info.getHeadPic());
        holder.content.setText(info.getCont());
        holder.ll_like.setVisibility(View.VISIBLE);
        holder.ll_collection.setVisibility(View.VISIBLE);
        holder.like_linear.setVisibility(View.VISIBLE);
        // Counts are written by TextUtil first; under isDeppon, a zero count is then replaced by
        // the text labels "赞" or "回复".
        TextUtil.deleteNumToTextView(info.getFavourNum(), holder.like_bt1_num);
        TextUtil.deleteNumToTextView(info.getReplyNum(), holder.comment_num);
        if (UtileUse.isDeppon() && info.getFavourNum() == 0) {
            holder.like_bt1_num.setText("赞");
        }
        if (UtileUse.isDeppon() && info.getReplyNum() == 0) {
            holder.comment_num.setText("回复");
        }

        // The elite badge needs flag 1 and is always hidden when isDeppon(context) is true.
        if (info.getEliteFlag() == 1 && !UtileUse.isDeppon(context)) {
            holder.is_eliteFlag.setVisibility(View.VISIBLE);
        } else {
            holder.is_eliteFlag.setVisibility(View.GONE);
        }

        if (info.getV_sign() == 1) {
            // Verified users get the badge styled via TextUtil with argument 7; others have it
            // cleared and hidden.
            TextUtil.bigVSetting(holder.tv_big_v, 7);
            holder.tv_big_v.setVisibility(View.VISIBLE);
        } else {
            holder.tv_big_v.setText("");
            holder.tv_big_v.setVisibility(View.GONE);
        }
        holder.name.setText(ViewUtile.getUserName(info.getShowName()));
        if (UtileUse.isDeppon(context)) {
            holder.name.setTextColor(Color.parseColor("#0181FF"));
        }
        holder.time.setText(UtileUse.getFromNow(info.getCommentTime()));
        holder.head_icon_comment.setOnClickListener(new ViewListener(info));
        // A favour value of 0 or below colours the like icon and count black; anything positive
        // uses user_color.
        if (info.getIsOrFavour() <= 0) {
            holder.like_bt1.setTextColor(context.getResources().getColor(R.color.title_name_black));
            holder.like_bt1_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
        } else {
            holder.like_bt1_num.setTextColor(context.getResources().getColor(R.color.user_color));
            holder.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
        }

        holder.ll_like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a like listener, nothing is recorded, so no row is marked for animation.
                if (onCLickcListener1 == null) {//监听为空
                    return;
                }
                // 之前的状态取消
                if (likePos >= 0 && likePos < list.size()) {
                    list.get(likePos).setHasClick(false);
                }
                info.setHasClick(true);
                likePos = position;
                onCLickcListener1.onClickListener(position);
            }
        });

        // Plays the scale animation once and clears the flag, so later rebinds of this row do not
        // replay it.
        if (info.isHasClick()) {
            ViewUtile.annimateSuofang(holder.like_bt1);
            info.setHasClick(false);
        }
        holder.ll_commont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * comment_num is bound to the collection_num view in the layout.
         */
        CircleImageView head_icon_comment;
        TextView content, name, time, like_bt1_num, comment_num;
        TextView is_eliteFlag, tv_big_v;
        LinearLayout ll_commont, ll_like, ll_collection, like_linear;
        IconTextView like_bt1;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon_comment = (CircleImageView) itemView.findViewById(R.id.head_icon_comment);
            content = (TextView) itemView.findViewById(R.id.content);
            name = (TextView) itemView.findViewById(R.id.name);
            tv_big_v = (TextView) itemView.findViewById(R.id.tv_big_v);
            time = (TextView) itemView.findViewById(R.id.time);
            like_bt1_num = (TextView) itemView.findViewById(R.id.like_bt1_num);
            is_eliteFlag = (TextView) itemView.findViewById(R.id.is_eliteFlag);
            comment_num = (TextView) itemView.findViewById(R.id.collection_num);
            ll_commont = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            ll_collection = (LinearLayout) itemView.findViewById(R.id.ll_collection);
            like_bt1 = (IconTextView) itemView.findViewById(R.id.like_bt1);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            like_linear = (LinearLayout) itemView.findViewById(R.id.like_linear);

        }
    }

    private LikeClick onCLickcListener1;

    public void setLikeClick(LikeClick onCLickcListener1) {
        this.onCLickcListener1 = onCLickcListener1;
    }

    /**
     * Holds the comment so the click can compare its appId with the current user's before opening
     * that user's info.
     */
    private class ViewListener implements View.OnClickListener {

        private InfoDiscuss info;

        public ViewListener(InfoDiscuss info) {
            super();
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.head_icon_comment && UserManager.getUser().getAppId().equals(info.getAppId())) {
                TurnUtile.turnUserInfo(context, info.getUserId());
            }
        }

    }
}
