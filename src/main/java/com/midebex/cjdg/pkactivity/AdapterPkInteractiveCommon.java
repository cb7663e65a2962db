/*
 * Binds chat messages (ChatsListBean) into rows showing avatar, message text, sender name and a
 * relative creation time. Tapping the comment area reports the row position through the listener
 * set by setOnItemClickListener. Tapping the avatar opens that user's profile, but only when the
 * chat's appId equals the logged-in user's appId.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterPkInteractiveCommon extends RecyclerView.Adapter<AdapterPkInteractiveCommon.Viewhold> {
    private Context context;
    /**
     * The list is kept by reference, so getItemCount follows the caller's list as it changes.
     */
    private final List<ChatsListBean> list;
    private LikeClick onItemClickListener;

    public void setOnItemClickListener(LikeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterPkInteractiveCommon(Context context, List<ChatsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Viewhold onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout attributes on the XML root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pk_interactive_common, null);
        return new Viewhold(view);
    }

    private LikeClick likeClick;

    public void setLike(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    @Override
    public void onBindViewHolder(final Viewhold viewhold, final int position) {
        ChatsListBean obj = list.get(position);
        ViewUtile.setHeadIcon(context, viewhold.head_icon_comment, obj.getChaterHeadImg());
        viewhold.content.setText(obj.getChatMessage());
        // The name is written only when it is non-empty; otherwise the row keeps whatever name
        // text the view already had.
        if (!TextUtils.isEmpty(obj.getChaterName())) {
            String name = TextUtils.isEmpty(obj.getChaterName()) ? "未设置名称" : obj.getChaterName();
            viewhold.name.setText(name);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Creation time is parsed as "yyyy-MM-dd HH:mm:ss" and shown relative to now by
            // UtileUse.getFromNow. An empty value or a parse failure leaves the time text
            // unchanged.
            if (!TextUtils.isEmpty(obj.getCreateTime())) {
                long l = sdf.parse(obj.getCreateTime()).getTime();
                viewhold.time.setText(UtileUse.getFromNow(l));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new ViewListener is bound on each bind so that the avatar tap acts on this row's
        // message.
        viewhold.head_icon_comment.setOnClickListener(new ViewListener(obj));
        viewhold.ll_commont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Viewhold extends RecyclerView.ViewHolder {
        CircleImageView head_icon_comment;
        TextView content;
        TextView name;
        TextView time;

        TextView like_num;
        TextView comment_num;
        LinearLayout ll_commont;
        LinearLayout ll_like;
        LinearLayout ll_collection;
        TextView delete_common;

        public Viewhold(View view) {
            super(view);
            head_icon_comment = (CircleImageView) view.findViewById(R.id.head_icon_comment);
            content = (TextView) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);

            like_num = (TextView) view.findViewById(R.id.like_bt1_num);
            comment_num = (TextView) view.findViewById(R.id.collection_num);
            ll_commont = (LinearLayout) view.findViewById(R.id.ll_comment);
            ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
            ll_collection = (LinearLayout) view.findViewById(R.id.ll_collection);
            delete_common = (TextView) view.findViewById(R.id.delete_common);
        }
    }

    /**
     * Handles avatar taps by view id: only head_icon_comment is acted on, and every other id is
     * ignored.
     */
    private class ViewListener implements View.OnClickListener {
        private ChatsListBean obj;

        public ViewListener(ChatsListBean obj1) {
            this.obj = obj1;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_icon_comment:
                    // The profile opens only when the current user's appId equals the chat's
                    // appId; the chater id is passed on as a string.
                    if (UserManager.getUser().getAppId().equals(obj.getAppId())) {
                        TurnUtile.turnUserInfo(context, "" + obj.getChaterId());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
