/*
 * Builds the night-styled comment thread, inflating item_comment_text_night for every row and
 * otherwise following the same flow as the day list. A list passed to setDatas, or a single
 * comment passed to the other setDatas overload, triggers notifyDataSetChanged, which drops all
 * child views and recreates them through getView. Rows combine tappable user-name spans with
 * formatted comment text. Item taps reach OnItemClickListener and OnItemLongClickListener with the
 * parent comment plus the reply, if any. Name taps rely on the context given to setContext.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.util.UrlUtils;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论、回复列表ListView
 *
 */
public class CommentListViewNight extends LinearLayout {


    /**
     * Context for starting the user-info screen from a name span; only setContext assigns it.
     */
    private Context context;

    private List<CommentItem> mDatas;

    private int itemColor;

    private int itemSelectorColor;

    /**
     * Comment whose reply list is rendered after the mDatas rows; its own text gets no row.
     */
    private CommentItem mcommentItem;

    private CommentListViewNight.OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    public CommentListViewNight.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(CommentListViewNight.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Turning null into an empty list means later getDatas calls return a list rather than null.
     */
    public void setDatas(List<CommentItem> lst) {
        mDatas = lst == null ? new ArrayList<CommentItem>() : lst;
        notifyDataSetChanged();
    }

    /**
     * Passing null is a no-op: neither the stored item nor the views change.
     */
    public void setDatas(CommentItem cm) {
        if (cm == null) {
            return;
        }
        mcommentItem = cm;
        notifyDataSetChanged();
    }

    public List<CommentItem> getDatas() {
        return mDatas;
    }

    /**
     * Built without attrs, so initAttrs never runs and both color fields remain 0.
     */
    public CommentListViewNight(Context context) {
        super(context);
    }

    public CommentListViewNight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListViewNight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    /**
     * item_color colors the names and item_selector_color goes to the movement method. Both
     * default to praise_item_selector_default, and recycle runs even if a read throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        Resources resources = this.getResources();
        // Passing 0 for both the default style attribute and the default style resource leaves
        // only the XML attrs and the theme as value sources.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_item_color,
                    resources.getColor(R.color.praise_item_selector_default));
            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_item_selector_color,
                    resources.getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Each call starts from an empty layout, so rows never accumulate across calls. Row order is
     * each mDatas comment followed by its replies, then the replies of mcommentItem. For example,
     * comments with 0 and 2 replies plus an mcommentItem with 1 reply give 1 + 1 + 2 + 1 = 5 rows.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (null != mDatas) {
            for (int i = 0; i < mDatas.size(); i++) {
                CommentItem bean = mDatas.get(i);
                View v = getView(bean, null);
                this.addView(v, params);
                List<CommentItem> replys = bean.getReplyList();
                if (replys != null && replys.size() > 0) {
                    for (int j = 0; j < replys.size(); j++) {
                        View replyView = getView(bean, replys.get(j));
                        if (replyView == null) {
                            throw new NullPointerException("listview item layout is null, please check getView()...");
                        }
                        this.addView(replyView, params);
                    }
                }
            }
        }
        if (mcommentItem != null) {
            CommentItem bean = mcommentItem;
            List<CommentItem> lst = bean.getReplyList();
            // A null reply list on mcommentItem ends the rebuild here; rows from mDatas were
            // already added above.
            if (lst == null)
                return;
            for (int j = 0; j < lst.size(); j++) {
                View v = getView(bean, lst.get(j));
                if (v == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                this.addView(v, params);
            }
        }
    }

    private LayoutInflater layoutInflater;

    private View getView(final CommentItem bean, final CommentItem replayCommentItem) {
        // The lazily created inflater is shared by all rows built later.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(this.getContext());
        View view = layoutInflater.inflate(R.layout.item_comment_text_night, null, false);
        TextView commentTv = (TextView) view.findViewById(R.id.commentTv);
        // A fresh movement method for each row; the listeners on that row check isPassToTv() on
        // this instance.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        String showname = bean.getShowName();// 评论者，昵称
        showname = ViewUtile.getUserName(showname);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Reply layout: replier name, the replay string, parent author name, ": ", then the reply
        // text run through UrlUtils.formatUrlString. If C answers D with "thanks", the row shows
        // C, the replay string, D, ": thanks".
        if (null != replayCommentItem) {
            // 回复芳名
            builder.append(setClickableSpan(ViewUtile.getUserName(replayCommentItem.getShowName()), replayCommentItem.getCreateUser()));
            builder.append(" " + getResources().getString(R.string.replay) + " ");
            builder.append(setClickableSpan(showname, bean.getCreateUser()));
            builder.append(": ");
            builder.append(UrlUtils.formatUrlString(replayCommentItem.getContext()));
            // Only replies created by the signed-in user get item click and long-click handlers;
            // other reply rows just show text and name spans.
            if (UserManager.getUser().getSysUserId().equals(replayCommentItem.getCreateUser()))
            {
                commentTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (circleMovementMethod.isPassToTv() && onItemClickListener != null) {
                            onItemClickListener.onItemClick(bean, replayCommentItem);
                        }
                    }
                });
                commentTv.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // When isPassToTv() is true the long press is consumed whether or not a
                        // listener exists; when it is false the method returns false.
                        if (circleMovementMethod.isPassToTv()) {
                            if (onItemLongClickListener != null) {
                                onItemLongClickListener.onItemLongClick(bean, replayCommentItem);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        } else if (null == replayCommentItem) {
            // 直接评论
            builder.append(setClickableSpan(showname, bean.getCreateUser()));
            builder.append(": ");
            builder.append(UrlUtils.formatUrlString(bean.getContext()));
            // Direct comment rows always get handlers, passing null as the reply.
            commentTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (circleMovementMethod.isPassToTv() && onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, replayCommentItem);
                    }
                }
            });
            commentTv.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (circleMovementMethod.isPassToTv()) {
                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onItemLongClick(bean, replayCommentItem);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        commentTv.setText(builder);
        // Without this movement method the name spans would not receive taps.
        commentTv.setMovementMethod(circleMovementMethod);

        return view;
    }

    /**
     * The span covers the entire name and uses itemColor. A tap starts ActivityUserInfo with the
     * id under "sysUserId" through the context field set by setContext.
     */
    private SpannableString setClickableSpan(String name, final String id) {
        SpannableString spanStr = new SpannableString(name);
        spanStr.setSpan(new SpannableClickable(itemColor) {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ActivityUserInfo.class);
                intent.putExtra("sysUserId", id);
                context.startActivity(intent);
            }
        }, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * For top-level rows replayCommentItem is null; for reply rows it is the reply, and bean is
     * the comment it belongs to.
     */
    public interface OnItemClickListener {
        public void onItemClick(CommentItem bean, CommentItem replayCommentItem);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(CommentItem bean, CommentItem replayCommentItem);
    }

}
