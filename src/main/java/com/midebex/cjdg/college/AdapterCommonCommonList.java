/*
 * Shows comments in a RecyclerView with author, time, text and like and reply counts. The like,
 * reply and delete actions are passed to callbacks set by the owner, which receive the row
 * position. The owner's own comments show a delete button in place of the like controls. The
 * adapter remembers which comment was liked last, so the scale animation plays once on that
 * comment when it is bound again. Tapping an avatar opens that user's profile only when the
 * comment's app id matches the current user's.
 */
package com.midebex.cjdg.college;

import android.content.Context;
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
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

public class AdapterCommonCommonList extends RecyclerView.Adapter<AdapterCommonCommonList.ViewHolder> {

    Context context;
    List<InfoDiscuss> list;
    RecyclerViewItemClickListener onItemClickListener;
    /**
     * Position of the last liked comment; -1 means none yet.
     */
    int likePos = -1;

    public AdapterCommonCommonList(Context context, List<InfoDiscuss> list) {
        super();
        this.context = context;
        this.list = list;
    }

    /**
     * Receives the position when the like area is tapped; with none set, taps are ignored.
     */
    private LikeClick onCLickcListener1;

    public void setOnCLickcListener1(LikeClick onCLickcListener1) {
        this.onCLickcListener1 = onCLickcListener1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent.
        View v = LayoutInflater.from(context).inflate(R.layout.item_common_comment, null);
        return new ViewHolder(v);
    }

    public void setItemClick(RecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private DeleteCommon delete;

    /**
     * Owner callback for the delete button, given the row position captured at bind time.
     */
    public interface DeleteCommon {
        void delete(int postion);
    }

    public void setDeleteCommon(DeleteCommon delete) {
        this.delete = delete;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InfoDiscuss info = list.get(position);

        ViewUtile.setHeadIcon(context, holder.head_icon_comment, info.getHeadPic());
        holder.content.setText(info.getCont());

        // The collection area is always hidden in this list.
        holder.ll_collection.setVisibility(View.GONE);

        holder.like_num.setText("" + info.getFavourNum());
        holder.comment_num.setText("" + info.getReplyNum());
        holder.name.setText(ViewUtile.getUserName(info.getShowName()));
        if (UtileUse.isDeppon(context)) {
            holder.name.setTextColor(context.getResources().getColor(R.color.deppon_main_tv_select));
        }
        holder.time.setText(UtileUse.getFromNow(info.getCommentTime()));

        holder.head_icon_comment.setOnClickListener(new ViewListener(info));
        // Compares the current user's id with the comment author; own comments can be deleted but
        // not liked.
        if (UserManager.getUser().getSysUserId().equals(info.getUserId())) {
            holder.delete_common.setVisibility(View.VISIBLE);
            holder.like_linear.setVisibility(View.GONE);
            holder.ll_like.setVisibility(View.GONE);
        } else {
            holder.delete_common.setVisibility(View.GONE);
            holder.like_linear.setVisibility(View.VISIBLE);
            holder.ll_like.setVisibility(View.VISIBLE);
        }
        // An isOrFavour value below 1 means not liked and uses the plain color; 1 or more uses the
        // user color.
        if (info.getIsOrFavour() < 1) {
            holder.like_bt1.setTextColor(context.getResources().getColor(R.color.title_name_black));
            holder.like_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
        } else {
            holder.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
            holder.like_num.setTextColor(context.getResources().getColor(R.color.user_color));
        }
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCLickcListener1 != null) {
                    // Clears the pending flag on the previously liked comment so only the newest
                    // one animates, then records this position.
                    if (likePos >= 0 && likePos < list.size()) {
                        list.get(likePos).setHasClick(false);
                    }
                    info.setHasClick(true);
                    likePos = position;
                    onCLickcListener1.onClickListener(position);
                }
            }
        });
        // The flag is cleared right after animating, so later rebinds of the same comment do not
        // play it again.
        if (info.isHasClick()) {
            ViewUtile.annimateSuofang(holder.like_bt1);
            info.setHasClick(false);
        }

        // position is the value from this bind; a callback after the list shifts receives that
        // value.
        holder.ll_commont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(position);
                }
            }
        });
        holder.delete_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delete != null) {
                    delete.delete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_icon_comment;
        TextView name;
        TextView time;
        TextView content;
        TextView comment_num;
        TextView like_num;
        LinearLayout ll_collection;
        private IconTextView like_bt1;
        LinearLayout ll_like;
        LinearLayout ll_commont;
        TextView delete_common;
        private LinearLayout like_linear;

        public ViewHolder(View v) {
            super(v);
            head_icon_comment = (CircleImageView) v.findViewById(R.id.head_icon_comment);
            content = (TextView) v.findViewById(R.id.content);
            name = (TextView) v.findViewById(R.id.name);
            time = (TextView) v.findViewById(R.id.time);
            like_num = (TextView) v.findViewById(R.id.like_bt1_num);
            comment_num = (TextView) v.findViewById(R.id.collection_num);
            like_bt1 = (IconTextView) v.findViewById(R.id.like_bt1);
            ll_commont = (LinearLayout) v.findViewById(R.id.ll_comment);
            ll_like = (LinearLayout) v.findViewById(R.id.ll_like);
            ll_collection = (LinearLayout) v.findViewById(R.id.ll_collection);
            like_linear = (LinearLayout) v.findViewById(R.id.like_linear);
            delete_common = (TextView) v.findViewById(R.id.delete_common);
        }
    }

    private class ViewListener implements View.OnClickListener {

        private InfoDiscuss info;

        public ViewListener(InfoDiscuss info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_icon_comment:
                    // Profiles open only for authors with the same app id as the current user;
                    // other taps do nothing.
                    if (UserManager.getUser().getAppId().equals(info.getAppId())) {
                        TurnUtile.turnUserInfo(context, info.getUserId());
                    }
                    break;
            }

        }
    }
}
