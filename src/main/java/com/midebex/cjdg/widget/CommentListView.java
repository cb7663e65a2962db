/*
 * Renders a comment thread as a vertical stack of text rows and rebuilds every child view whenever
 * the data changes. setDatas stores either a list of top-level comments or a single comment, and
 * both paths call notifyDataSetChanged, which inflates rows through getView. Each row's text joins
 * clickable name spans from setClickableSpan with the formatted content. Item taps go to the
 * registered listeners with the parent comment and, for replies, the reply item. Colors come from
 * the PraiseListView styleable in initAttrs, and the context used to open user pages must be
 * supplied through setContext.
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
public class CommentListView extends LinearLayout {

    /**
     * Used only to launch ActivityUserInfo from a tapped name; it is separate from getContext()
     * and stays null until setContext runs.
     */
    private Context context;

    private List<CommentItem> mDatas;

    private int itemColor;

    private int itemSelectorColor;

    /**
     * Single comment whose replies, not the comment itself, are appended after the rows built from
     * mDatas.
     */
    private CommentItem mcommentItem;

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * A null list is replaced with an empty one, so the rebuild adds no rows from the list but
     * still appends the replies of any mcommentItem set earlier.
     */
    public void setDatas(List<CommentItem> lst) {
        mDatas = lst == null ? new ArrayList<CommentItem>() : lst;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, leaving the previous item and the current views untouched.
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
     * This constructor skips initAttrs, so itemColor and itemSelectorColor stay 0.
     */
    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    /**
     * item_color of PraiseListView is the name span color and item_selector_color is the movement
     * method's color. Both fall back to praise_item_selector_default, and the array is recycled
     * even if a read throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        Resources resources = this.getResources();
        // A default style attribute and resource of 0 mean values come only from the XML attrs and
        // the theme.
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
     * Clears all children, then rebuilds in order: for each comment in mDatas, its own row
     * followed by one row per reply; after that, one row per reply of mcommentItem. For example,
     * two comments where the first has three replies give 2 + 3 = 5 rows, plus any rows from
     * mcommentItem.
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
            // With no reply list on mcommentItem nothing more is added; the mDatas rows are
            // already in place, so this return only skips the tail.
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
        // The inflater is created on first use and reused for every later row.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(this.getContext());
        View view = layoutInflater.inflate(R.layout.item_comment_text, null, false);
        TextView commentTv = (TextView) view.findViewById(R.id.commentTv);
        // Each row gets its own movement method, with itemSelectorColor passed for both arguments,
        // and that row's click handlers query this same instance.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        String showname = bean.getShowName();// 评论者，昵称
        showname = ViewUtile.getUserName(showname);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A reply row reads as the replier's name, the replay string, the parent commenter's name,
        // then ": " and the reply content. For example, a reply from B to A's comment with text
        // "ok" shows B, the replay string, A, then ": ok", with both names tappable.
        if (null != replayCommentItem) {
            // 回复芳名
            builder.append(setClickableSpan(ViewUtile.getUserName(replayCommentItem.getShowName()), replayCommentItem.getCreateUser()));
            builder.append(" " + getResources().getString(R.string.replay) + " ");
            builder.append(setClickableSpan(showname, bean.getCreateUser()));
            builder.append(": ");
            builder.append(UrlUtils.formatUrlString(replayCommentItem.getContext()));
            // Click and long-click handlers are attached to a reply row only when the signed-in
            // user's sysUserId equals the reply's creator, so replies by other users get no item
            // callbacks.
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
                        // The long press is consumed only when isPassToTv() is true, even if no
                        // listener is registered; otherwise returning false lets the event
                        // continue.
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
            // Top-level comment rows always get both handlers, and the callbacks receive null as
            // the reply argument.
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
        // Installing the movement method lets touches on the name spans reach their onClick.
        commentTv.setMovementMethod(circleMovementMethod);

        return view;
    }

    /**
     * Wraps the whole name in one span colored itemColor. Tapping it opens ActivityUserInfo with
     * the given id under the "sysUserId" extra, using the context field, so setContext must have
     * been called first.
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
     * bean is always the parent comment; replayCommentItem is null for a top-level row and is the
     * tapped reply for a reply row.
     */
    public interface OnItemClickListener {
        public void onItemClick(CommentItem bean, CommentItem replayCommentItem);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(CommentItem bean, CommentItem replayCommentItem);
    }

}
