/*
 * Binds comment beans to rows showing the avatar, name, text, relative time, sticky badge and,
 * when present, the first sub-comment as an author-reply line. A tap on a row branches on who is
 * viewing. On the viewer's own comment it opens CommentEditDialog, whose delete action is reported
 * back through OnDeleteComment with the row position. On someone else's comment that has no reply
 * yet, and only when the viewer's id equals authorId, the tap goes to
 * recyclerViewItemClickListener. A long press on the text offers to copy it to the clipboard. The
 * listeners and authorId only take effect for binds that happen after they are set.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.dialog.CommentEditDialog;

import java.util.List;

public class LectureCommentAdapter extends RecyclerView.Adapter<LectureCommentAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView user_name;
        private TextView comment_content;
        private TextView comment_time;
        private TextView sub_comment;
        private LinearLayout author_lay;
        private TextView iv_sticky;

        public ViewHolder(View itemView) {
            super(itemView);

            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            comment_content = (TextView) itemView.findViewById(R.id.comment_content);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            sub_comment = (TextView) itemView.findViewById(R.id.sub_comment);
            author_lay = (LinearLayout) itemView.findViewById(R.id.author_lay);
            iv_sticky = (TextView) itemView.findViewById(R.id.iv_sticky);
        }
    }

    private List<LectureCommentBean> listData;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private OnDeleteComment onDeleteComment;
    /**
     * Compared with the signed-in user's id to decide whether tapping an unanswered comment is
     * forwarded to the item listener.
     */
    private String authorId;

    public void setOnDeleteComment(OnDeleteComment onDeleteComment) {
        this.onDeleteComment = onDeleteComment;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public LectureCommentAdapter(Context context, List<LectureCommentBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's XML layout params are not applied against
        // the list.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_comment, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LectureCommentBean commentBean = listData.get(position);
        ViewUtile.setHeadIcon(context, holder.head_icon, commentBean.getHeadPic());
        holder.comment_content.setText(commentBean.getCont());
        holder.user_name.setText(ViewUtile.getName(commentBean.getNickName()));
        // The value must be a decimal long, because Long.valueOf throws NumberFormatException on
        // other text. An empty value leaves the time blank.
        if(!TextUtils.isEmpty(commentBean.getCreateTimeMilli())){
            holder.comment_time.setText(UtileUse.getFromNow(Long.valueOf(commentBean.getCreateTimeMilli())));
        } else {
            holder.comment_time.setText("");
        }

        // The badge is set in both directions because holders are reused for other comments.
        if (commentBean.isStickyFlag()){
            holder.iv_sticky.setVisibility(View.VISIBLE);
        }else {
            holder.iv_sticky.setVisibility(View.GONE);
        }

        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, commentBean.getCreateUser());
            }
        });
        // Only the first sub-comment is rendered; any further entries in the list are ignored. In
        // every other case the reply area is hidden.
        if (commentBean.getSubComment() != null && commentBean.getSubComment().size() > 0) {
            holder.author_lay.setVisibility(View.VISIBLE);
            List<LectureCommentBean> subComment = commentBean.getSubComment();
            addSubComment(holder.sub_comment, subComment.get(0).getCont(), subComment.get(0));
        } else {
            if (commentBean.getSubComment() == null || commentBean.getSubComment().size() == 0) {
                holder.author_lay.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals also returns a result when either id is null, so a missing
                // creator id just falls through to the else branch.
                if (TextUtils.equals(commentBean.getCreateUser(), UserManager.getUser().getSysUserId())) {
                    CommentEditDialog commentEditDialog = new CommentEditDialog(context);
                    commentEditDialog.setOnCommentEditListener(new CommentEditDialog.OnCommentEditListener() {
                        @Override
                        public String onCopy() {
                            return commentBean.getCont();
                        }

                        @Override
                        public void onDel() {
                            if (onDeleteComment != null) {
                                // The adapter does not remove anything from listData itself; it
                                // only passes on the position captured at bind time.
                                onDeleteComment.onDelComment(position);
                            }
                        }
                    });
                    commentEditDialog.show();
                } else {
                    // A reply tap is offered only while the comment has no sub-comment, so a
                    // comment that has been answered cannot be answered again from here.
                    if (commentBean.getSubComment() == null || commentBean.getSubComment().size() <= 0) {
                        if (UserManager.getUser().getSysUserId().equals(authorId)) {
                            if (recyclerViewItemClickListener != null) {
                                recyclerViewItemClickListener.OnItemClickListener(position);
                            }
                        }
                    }

                }

            }
        });
        RelativeLayout.LayoutParams head_layoutParams = (RelativeLayout.LayoutParams) holder.head_icon.getLayoutParams();
        RelativeLayout.LayoutParams user_name_layoutParams = (RelativeLayout.LayoutParams) holder.user_name.getLayoutParams();
        RelativeLayout.LayoutParams comment_time_layoutParams = (RelativeLayout.LayoutParams) holder.comment_time.getLayoutParams();
        // Only the first row gets a 13dp top gap. The other rows are reset to 0 because a recycled
        // holder may still carry the 13dp params from an earlier first-row bind. Positions are
        // never negative, so the two branches cover every row.
        if (position == 0) {
            head_layoutParams.topMargin = ViewUtile.dp2px(13, context);
            user_name_layoutParams.topMargin = ViewUtile.dp2px(13, context);
            comment_time_layoutParams.topMargin = ViewUtile.dp2px(13, context);
        } else if (position > 0) {
            head_layoutParams.topMargin = ViewUtile.dp2px(0, context);
            user_name_layoutParams.topMargin = ViewUtile.dp2px(0, context);
            comment_time_layoutParams.topMargin = ViewUtile.dp2px(0, context);
        }

        holder.comment_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup shows a single "复制" action. Its callback copies whatever text the view
                // shows at that moment, and returning true consumes the long press.
                TextUtil.showPopupwindow(v, context, new TextUtil.ToDO() {
                    @Override
                    public void callBack() {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText(null, holder.comment_content.getText().toString()));
                    }
                }, "复制");
                return true;
            }
        });
    }

    /**
     * Builds "<reply label> : <content>" and styles it from fixed offsets. len is 7 on the
     * assumption that the label plus " : " is seven characters, which means the label must be four
     * characters long. Chars 0–3 are the blue clickable part at 13sp, and from 4 to content length
     * + 7 the text is grey at 12sp. For example, with the content "Thanks" (6 chars), alllength is
     * 13, the blue span covers 0–4 and the grey spans cover 4–13. A label of another length would
     * shift these ranges off the text.
     */
    private void addSubComment(TextView sub_comment, String html_subcontent, final LectureCommentBean commentBean) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(TextUtil.getGlobalText(R.string.tv_text_author_reply));
        spannableStringBuilder.append(" : ");
        spannableStringBuilder.append(html_subcontent);

        int len = 7;
        int alllength = html_subcontent.length() + len;
        spannableStringBuilder.setSpan(new SpannableClickable(Color.parseColor("#0099FF")) {
            @Override
            public void onClick(View widget) {
                TurnUtile.turnUserInfo(context, commentBean.getCreateUser());
            }

        }, 0, len - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtile.sp2px(13, context)), 0, len - 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#707070")), len - 3, alllength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtile.sp2px(12, context)), len - 3,
                alllength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sub_comment.setText(spannableStringBuilder);
        // The movement method is set on every bind, so that taps on the clickable span can be
        // dispatched from the TextView.
        sub_comment.setMovementMethod(new CircleMovementMethod(context));
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        if (listData != null) {
            return listData.size();
        }
        return 0;
    }

    /**
     * Receives the list position of the comment chosen for deletion in the edit dialog.
     */
    public interface OnDeleteComment {
        void onDelComment(int position);
    }
}
