/*
 * Binds a list of comment records to comment rows in a RecyclerView, showing avatar, name, text,
 * time, elite and verified badges, and like and reply counts. Taps are passed outward. A like tap
 * updates the row's count and colours at once and then calls the LikeClick listener with the
 * position. A tap on the reply area calls the item click listener, and a tap on the avatar may
 * open the commenter's profile. likePos and each record's hasClick flag together make the like
 * icon animate once, on the next bind after a tap.
 */
package com.midebex.cjdg.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 评论列表适配器
 */

public class AdapterArticleCommentListForDynamic extends RecyclerView.Adapter<AdapterArticleCommentListForDynamic.ViewHolder> {
    /**
     * Position of the last liked row, or -1 if none; on the next like tap its hasClick flag is
     * cleared so that row does not animate again when it is later rebound.
     */
    int likePos = -1;
    Context context;
    List<InfoDiscuss> list;
    String articleId;

    public AdapterArticleCommentListForDynamic(Context context, List<InfoDiscuss> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_course_comment, null, false);
        return new ViewHolder(convertView);
    }

    RecyclerViewItemClickListener onItemClickListener;

    public void setItemClick(RecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LikeClick onCLickcListener1;

    public void setLikeClick(LikeClick onCLickcListener1) {
        this.onCLickcListener1 = onCLickcListener1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder1, final int position) {
        final InfoDiscuss info = list.get(position);

        ViewUtile.setHeadIcon(context, holder1.head_icon_comment, info.getHeadPic());

        holder1.content.setText(info.getCont());

        holder1.ll_like.setVisibility(View.VISIBLE);
        holder1.ll_collection.setVisibility(View.VISIBLE);
        holder1.like_linear.setVisibility(View.VISIBLE);
        // deleteNumToTextView writes the count into the view; when isDeppon() is true a count of
        // zero is then replaced with a label text instead of a number.
        TextUtil.deleteNumToTextView(info.getFavourNum(),holder1.like_bt1_num);
        TextUtil.deleteNumToTextView(info.getReplyNum(),holder1.comment_num);
        if (UtileUse.isDeppon() && info.getFavourNum() == 0) {
            holder1.like_bt1_num.setText("赞");
        }
        if (UtileUse.isDeppon() && info.getReplyNum() == 0) {
            holder1.comment_num.setText("评论");
        }

        //精华
        if (info.getEliteFlag() == 1 && !UtileUse.isDeppon(context)) {
            holder1.is_eliteFlag.setVisibility(View.VISIBLE);
        }else{
            holder1.is_eliteFlag.setVisibility(View.GONE);
        }
        // The verified badge shows when v_sign is 1; otherwise its text is cleared and it is
        // hidden.
        if (info.getV_sign() == 1) {
            TextUtil.bigVSetting(holder1.tv_big_v, 7);
            holder1.tv_big_v.setVisibility(View.VISIBLE);
        } else {
            holder1.tv_big_v.setText("");
            holder1.tv_big_v.setVisibility(View.GONE);
        }

        holder1.name.setText(ViewUtile.getUserName(info.getShowName()));
        if (UtileUse.isDeppon(context)) {
            holder1.name.setTextColor(Color.parseColor("#0181FF"));
        }
        holder1.time.setText(UtileUse.getFromNow(info.getCommentTime()));

        holder1.head_icon_comment.setOnClickListener(new ViewListener(info));

        // A favour value of 0 or less is drawn as not liked (black), and any value above 0 as
        // liked (user colour).
        if (info.getIsOrFavour() <= 0) {
            holder1.like_bt1.setTextColor(context.getResources().getColor(R.color.title_name_black));
            holder1.like_bt1_num
                    .setTextColor(context.getResources().getColor(R.color.title_name_black));
        } else {
            holder1.like_bt1_num.setTextColor(context.getResources().getColor(R.color.user_color));
            holder1.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
        }

        holder1.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a like listener the tap does nothing, so the count is never changed
                // locally.
                if (onCLickcListener1 == null)
                    return;
                // Clears the animation flag of the previously tapped row, with a bounds check in
                // case the list has shrunk since.
                if (likePos >= 0 && likePos < list.size())
                    list.get(likePos).setHasClick(false);
                // Moves the count by one against the current favour state: a not-liked comment
                // with 4 likes shows 5 in user colour, a liked one with 4 shows 3 in black. The
                // favour flag itself is not changed in this method.
                if (info.getIsOrFavour() <= 0) {
                    holder1.like_bt1_num.setTextColor(context.getResources().getColor(R.color.user_color));
                    holder1.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
                    list.get(position).setFavourNum(list.get(position).getFavourNum() + 1);
                } else {
                    holder1.like_bt1.setTextColor(context.getResources().getColor(R.color.title_name_black));
                    holder1.like_bt1_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
                    list.get(position).setFavourNum(list.get(position).getFavourNum() - 1);
                }

                TextUtil.deleteNumToTextView(info.getFavourNum(),holder1.like_bt1_num);
                if(info.getFavourNum() == 0 && UtileUse.isDeppon()) {
                    holder1.like_bt1_num.setText("赞");
                }
                // Marks this record so the next bind of the row plays the scale animation, and
                // records its position before the listener is told.
                info.setHasClick(true);
                likePos = position;
                onCLickcListener1.onClickListener(position);
            }
        });
        // Plays the animation once per tap: the flag is reset straight after, so later binds of
        // the same row stay still.
        if (info.isHasClick()) {
            ViewUtile.annimateSuofang(holder1.like_bt1);
            info.setHasClick(false);
        }

        // The reply area passes the bound position to the item listener, if one is set.
        holder1.ll_commont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 重新启用内容文本，恢复其可选/可点击状态
        holder.content.setEnabled(false);
        holder.content.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views; the reply count is shown in the view whose id is collection_num.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView head_icon_comment;
        TextView content, name, time, like_bt1_num;
        TextView tv_big_v,is_eliteFlag;
        LinearLayout ll_commont, ll_collection;
        TextView comment_num;
        LinearLayout ll_like, like_linear;
        IconTextView like_bt1;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon_comment = itemView.findViewById(R.id.head_icon_comment);
            content = itemView.findViewById(R.id.content);
            name = itemView.findViewById(R.id.name);
            tv_big_v = itemView.findViewById(R.id.tv_big_v);
            time = itemView.findViewById(R.id.time);
            like_bt1_num = itemView.findViewById(R.id.like_bt1_num);
            is_eliteFlag = itemView.findViewById(R.id.is_eliteFlag);
            comment_num = itemView.findViewById(R.id.collection_num);
            ll_commont = itemView.findViewById(R.id.ll_comment);
            ll_collection = itemView.findViewById(R.id.ll_collection);
            ll_like = itemView.findViewById(R.id.ll_like);
            like_linear = itemView.findViewById(R.id.like_linear);
            like_bt1 = itemView.findViewById(R.id.like_bt1);

        }
    }

    /**
     * Avatar click handler tied to one record. The switch reacts only to the head_icon_comment id,
     * and the profile opens only when the signed-in user's appId equals the record's appId.
     */
    private class ViewListener implements View.OnClickListener {
        private InfoDiscuss info;

        public ViewListener(InfoDiscuss info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_icon_comment:
                    if (UserManager.getUser().getAppId().equals(info.getAppId()))
                        TurnUtile.turnUserInfo(context, info.getUserId());
                    break;
            }
        }
    }
}
