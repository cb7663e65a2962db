/*
 * Lists the sub-replies under one topic reply inside a nested list view, each row showing "name:
 * text" as styled spans, a relative time and, for the signed-in user's own replies, a delete
 * button. Rows are recycled through a ViewHolder kept in the view's tag. Deleting follows the
 * ten-minute rule: within that window a confirm dialog starts TaskRemoveComment and drops the
 * reply from this adapter's list; after it, only an info dialog appears. mutiTextSetting builds
 * the text and adds a coloured badge after the name when the reply's author equals the id given to
 * the constructor.
 */
package com.midebex.cjdg.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.InfoReplay;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.util.List;

public class AdapterActivitiesItem extends BaseAdapter implements View.OnClickListener {

    List<InfoReplay> list2;
    Context context;
    String userId;

    /**
     * uId is compared with each reply's author to decide whether the badge is shown.
     */
    public AdapterActivitiesItem(List<InfoReplay> list2, Context context, String uId) {
        this.context = context;
        this.list2 = list2;
        this.userId = uId;
    }

    @Override
    public int getCount() {
        return list2.size();
    }

    @Override
    public Object getItem(int i) {
        return list2.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Does nothing; it is set as the content click listener in getView.
     */
    @Override
    public void onClick(View view) {

    }

    class ViewHolder {
        View diver;
        TextView content;
        TextView published_time;
        TextView comment_del;

        public ViewHolder(View view) {
            diver = view.findViewById(R.id.diver);
            comment_del = (TextView) view.findViewById(R.id.comment_del);
            content = (TextView) view.findViewById(R.id.content);
            published_time = (TextView) view.findViewById(R.id.published_time);
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle; a recycled view brings its
        // ViewHolder back through the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_second_activities, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final InfoReplay info = list2.get(i);
        // A reply time of zero or less shows an empty time instead of a relative one.
        if (info.getReplyTime() > 0) {
            holder.published_time.setText(UtileUse.getFromNow(info.getReplyTime()));
        } else {
            holder.published_time.setText("");
        }

        mutiTextSetting(holder.content, info);
        // Long-press makes the text selectable and returns false, so the long-click is not
        // consumed by this listener.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                TextView textView = (TextView) view;
                textView.setTextIsSelectable(true);
                return false;
            }
        });
        holder.content.setOnClickListener(AdapterActivitiesItem.this);
        // The last row hides its divider, and every other row shows it, because views are
        // recycled.
        if (i == list2.size() - 1) {
            holder.diver.setVisibility(View.GONE);
        } else {
            holder.diver.setVisibility(View.VISIBLE);
        }
        // 自己的回复可删除
        if (TextUtils.equals(info.getAuthor(), UserManager.getUser().getSysUserId())) {
            holder.comment_del.setVisibility(View.VISIBLE);
            // Same integer-minute test as the parent adapter: more than 10 whole minutes since the
            // reply means it can no longer be deleted here.
            if ((System.currentTimeMillis() - info.getReplyTime()) / (1000 * 60) > 10) {
                holder.comment_del.setTextColor(Color.GRAY);
                holder.comment_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ConfirmDialog(context, "当前帖子超过可删除时限，如需删除，请联系管理员", false, null).show();
                    }
                });
            } else {
                holder.comment_del.setTextColor(context.getResources().getColor(R.color.title_blue));
                holder.comment_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        new ConfirmDialog(context, "确定要删除此评论", true, new DialogClickImp() {
                            @Override
                            public void onBtClick(int action) {
                                if (action == ConfirmDialog.BT_CLICK) {
                                    new TaskRemoveComment(info.getActId(), info.getReplyId()).startTaskPool();
                                    // The reply is removed by equals from the list this adapter
                                    // holds, and the rows are redrawn without waiting for the
                                    // server removal.
                                    list2.remove(info);
                                    AdapterActivitiesItem.this.notifyDataSetChanged();
                                }
                            }
                        }).show();
                    }
                });
            }
        } else {
            holder.comment_del.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds the row text "author[badge]:cont" and places spans by character offsets, so the spans
     * line up only with exactly the pieces appended here.
     */
    private void mutiTextSetting(TextView tv, final InfoReplay info) {
        String cont = info.getCont();

        StringBuffer sbf = new StringBuffer();
        // 有昵称取昵称，没有取用户名
        String author = info.getShowName();
        if (TextUtils.isEmpty(info.getShowName()))
            author = info.getAuthorName();

        // 如果主人回复了自己的帖子，那么就在名字后面加上主人
        String host = null;
        // The badge is added only when the adapter's user id equals the reply's author.
        if (userId != null && userId.equals(info.getAuthor())) {
            host = TextUtil.getContent(context, R.string.landlord); // 地主
        }
        SpannableStringBuilder style;
        if (host != null) {
            String str = sbf.append(author).append(host).append(":").append(cont).toString();
            style = new SpannableStringBuilder(str);
            style.setSpan(new SpannableClickable(context.getResources().getColor(R.color.title_blue)) {
                @Override
                public void onClick(View widget) {
                    TurnUtile.turnUserInfo(context, info.getAuthor());
                }
            }, 0, author.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The badge spans cover the two characters after the name, which matches the badge
            // only when the landlord string is two characters long.
            style.setSpan(new BackgroundColorSpan(Color.parseColor("#ff5651")), author.length(), author.length() + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(0xFFFFFFFF), author.length(), author.length() + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Example: author "Ann" (3), a two-character badge and cont "hello" (5) give 11
            // characters; the name link covers 0-3, the badge 3-5, and the black text 5-11.
            style.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.common_text_color_black)),
                    author.length() + 2, author.length() + 3 + cont.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String str = sbf.append(author).append(":").append(cont).toString();
            style = new SpannableStringBuilder(str);
            // Without a badge the name link includes the colon: "Ann:hello" is linked over 0-4 and
            // coloured black over 4-9.
            style.setSpan(new SpannableClickable(context.getResources().getColor(R.color.title_blue)) {
                @Override
                public void onClick(View widget) {
                    TurnUtile.turnUserInfo(context, info.getAuthor());
                }
            }, 0, author.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.common_text_color_black)),
                    author.length() + 1, author.length() + 1 + cont.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // A movement method on the TextView is how touches reach clickable spans, so the name link
        // works only because it is set here.
        CircleMovementMethod cmm = new CircleMovementMethod(context);
        tv.setText(style);
        tv.setMovementMethod(cmm);
    }
}
