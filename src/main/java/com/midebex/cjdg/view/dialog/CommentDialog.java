/*
 * Menu for one comment that offers copy and, to the comment's author only, delete. Before the
 * dialog is shown, the caller supplies the comment and a parent marker, and can also pass the list
 * of top-level comments, a position and a loading view through the setters. Delete runs a
 * TaskDeleteComment whose callback does one of two things. If a list was given, it removes the
 * comment from that shared topListComment in place. Otherwise it passes on the list the task
 * returned. In both cases IOnCommentDeletecallback receives the list and the stored position.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.forum.TaskDeleteComment;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.DeleteReplyInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.ViewLoading;

import java.util.Iterator;
import java.util.List;

public class CommentDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private CommentItem mCommentItem;
    /**
     * Null when mCommentItem is a top-level comment; non-null when it is a reply, which switches
     * the delete request to the reply form.
     */
    private CommentItem flagCommentItem;
    /**
     * Shared with the caller and changed in place by deleteItem after a successful delete.
     */
    private List<CommentItem> topListComment;
    public void setTopListComment(List<CommentItem> topListComment) {
        this.topListComment = topListComment;
    }

    private IOnCommentDeletecallback onCommentDeletecallback;
    private ViewLoading loading;

    public void setViewLoading(ViewLoading loading) {
        this.loading = loading;
    }

    private int pos;

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setOnCommentDeletecallback(IOnCommentDeletecallback onCommentDeletecallback) {
        this.onCommentDeletecallback = onCommentDeletecallback;
    }

    private void stopLoading() {
        if (loading != null) loading.stop();
    }

    private void startLoading() {
        if (loading != null) loading.load(true);
    }

    public CommentDialog(CommentItem commentItem,CommentItem flagCommentItem,@NonNull Context context) {
        super(context,  R.style.comment_dialog);
        mContext = context;
        this.flagCommentItem = flagCommentItem;
        mCommentItem =commentItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window window = getWindow();
        Display mDisplay=((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p=window.getAttributes();
        // The window width is 65% of the default display width, so 720 px gives 468 px.
        p.width=(int) (mDisplay.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }

    private void initView() {
        TextView copyTv = findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView deleteTv = findViewById(R.id.deleteTv);
        // The delete row is shown only when the current user's id equals the comment's creator; a
        // null comment hides it.
        if (mCommentItem != null &&UserManager.getUser().getSysUserId().equals(mCommentItem.getCreateUser())){
            deleteTv.setVisibility(View.VISIBLE);
        }else {
            deleteTv.setVisibility(View.GONE);
        }

        deleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.copyTv:
                ClipboardManager copy = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(mCommentItem.getContext());
                dismiss();
                break;
            case R.id.deleteTv:
                startLoading();
                TaskDeleteComment taskDeleteComment = new TaskDeleteComment();
                DeleteReplyInfo deleteReplyInfo = new DeleteReplyInfo();
                // Rel type 1 targets the topic id for a top-level comment; rel type 2 targets the
                // reply id for a reply.
                if (flagCommentItem == null){
                    deleteReplyInfo.setRelType(1);
                    deleteReplyInfo.setRelTarget(mCommentItem.getTopicId());
                }else {
                    deleteReplyInfo.setRelType(2);
                    deleteReplyInfo.setRelTarget(mCommentItem.getReplyId());
                }
                deleteReplyInfo.setActivityId(mCommentItem.getActivitId());
                taskDeleteComment.setDeleteReplyInfo(deleteReplyInfo);
                taskDeleteComment.setiResponseCallback(new IResponseCallback() {
                    @Override
                    public void responseCallback(int pos, Object obj) {
                        stopLoading();
                        // A null result stops the loading indicator and does nothing else.
                        if (obj==null)return;
                        if (topListComment != null) {
                            // When the caller supplied a list, the comment is removed locally and
                            // the task's returned data is not used.
                            deleteItem();
                            if (onCommentDeletecallback != null) onCommentDeletecallback.deleteComment(topListComment, CommentDialog.this.pos);
                        } else {
                            // Without a local list, only a List result is accepted; it is toasted
                            // as a success and handed on as the new data.
                            if (obj instanceof List) {
                                ToastUtil.toast(mContext, "删除成功");
                                List datas;
                                datas = (List) obj;
                                if (onCommentDeletecallback != null) onCommentDeletecallback.deleteComment(datas, CommentDialog.this.pos);
                            }
                        }
                    }
                });
                taskDeleteComment.execute();
                // The dialog closes right away, while the response callback still uses this
                // instance's fields later.
                dismiss();
                break;
        }
    }

    /**
     * Looks through the top-level list, then each item's reply list, for the deleted comment,
     * matching by equals or by an equal time value. A top-level match is removed and ends the
     * whole search. A reply match ends only that reply list's scan, and the outer loop goes on.
     * Removal goes through the iterators, so no list is changed behind an active iteration.
     */
    private void deleteItem() {

        Iterator it = topListComment.iterator();
        while (it.hasNext()) {

            CommentItem oneReply = (CommentItem) it.next();
            if (oneReply.equals(mCommentItem) || oneReply.getTime().equals(mCommentItem.getTime())){
                it.remove();
                break;
            }
            List<CommentItem> twoReply = oneReply.getReplyList();
            if (twoReply != null) {
                Iterator it2 = twoReply.iterator();
                while (it2.hasNext()) {
                    CommentItem one = (CommentItem) it2.next();
                    if (mCommentItem.equals(one) || one.getTime().equals(mCommentItem.getTime())) {
                        it2.remove();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Receives the list after deletion and the position set through setPos.
     */
    public interface IOnCommentDeletecallback {
        public void deleteComment(List<CommentItem> datas, int pos);
    }
}
