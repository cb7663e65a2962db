/*
 * Shows a lecturer's comments page by page and lets the user reply to one of them. initView reads
 * the "lecturerId" extra, sends an update request with service code 1 and fetches page 1 with
 * service code 2. Both tasks call back into onListDataCallback, which switches on the code and
 * only merges code 2 results into listData. Tapping an item stores it in contentBean and opens the
 * keyboard. The keyboard listener then shows the input bar, and the send button posts a reply
 * aimed at the stored comment.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureReplyContentBean;
import com.midebex.cjdg.info.LectureReplyContentInfoBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureCommentReplay extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IKeyboardStateChangedListener, RecyclerViewItemClickListener {
    @ViewInject(id = R.id.replay_comment_list_view)
    WrapRecyclerView replay_comment_list_view;
    @ViewInject(id = R.id.main_content)
    View             main_content;
    @ViewInject(id = R.id.edit_bottom)
    LinearLayout     edit_bottom;
    @ViewInject(id = R.id.ed_content)
    EditText         ed_content;
    @ViewInject(id = R.id.send_bt)
    TextView         send_bt;
    private WrapAdapter wrapAdapter;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout           swipe_view;
    /**
     * Number of the last page requested: set to 1 on refresh and incremented before each load-more
     * request.
     */
    private int                    page;
    private String                 lectureId;
    /**
     * The comment tapped last, set in OnItemClickListener and read by onClick as the reply target.
     */
    private LectureReplyContentBean   contentBean;
    /**
     * The same instance is handed to the adapter in initView and is only changed in place (clear,
     * addAll), never reassigned.
     */
    private List<LectureReplyContentBean> listData = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_comment_replay);
        EventUtil.sendMessage(new EventLectureMessage(), getClass().getName());
    }

    @Override
    public void initView() {
        // Sends keyboard visibility changes to onKeyboardShow and onKeyboardHide, which show and
        // hide the reply bar.
        ViewUtile.controlKeyboardLayout(main_content, this);
        setTitle(getContent(R.string.text_leave_message));
        swipe_view.setOnRefreshListener(this);
        replay_comment_list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterReplayComment adapter = new AdapterReplayComment(this, listData);
        replay_comment_list_view.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Change notifications go through the adapter that the recycler view returns, not through
        // the AdapterReplayComment instance directly.
        wrapAdapter = replay_comment_list_view.getAdapter();
        // Reaching the footer view calls onFootViewRefresh, which requests the next page.
        replay_comment_list_view.setLoadMoreListener(replay_comment_list_view.getFootView(this), this);
        send_bt.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            loading_views.load(true);
            lectureId = intent.getStringExtra("lecturerId");
            // The two requests use different service codes so onListDataCallback can tell their
            // results apart.
            updateMessage();
            loadReplayData(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (send_bt == view) {
            CommonUtils.closeKeybord(ed_content, this);
            // Depends on OnItemClickListener having set contentBean before the send button is
            // pressed.
            addLectureComment(contentBean.getContentInfo(), contentBean);
        }
    }

    private void updateMessage() {
        TaskInfoEdit task = new TaskInfoEdit();
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setLecturerId(lectureId);
        entity.setUpdateField("1");
        task.setEntity(entity);
        task.setServiceCode(1);
        task.startTaskPool();
    }

    /**
     * Example: the first load uses page 1, two footer loads request pages 2 and 3, and a
     * pull-to-refresh goes back to page 1.
     */
    private void loadReplayData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        TaskGetReplayComment taskGetReplayComment = new TaskGetReplayComment();
        taskGetReplayComment.setLectureId(lectureId);
        taskGetReplayComment.setServiceCode(2);
        taskGetReplayComment.setPage(page);
        taskGetReplayComment.setiListCallback(this);
        taskGetReplayComment.setRefresh(isRefresh);
        taskGetReplayComment.startTaskPool();
    }

    @Override
    public void onRefresh() {
        loadReplayData(true);
    }

    @Override
    public void onKeyboardShow() {
        edit_bottom.setVisibility(View.VISIBLE);
        ed_content.requestFocus();
    }

    @Override
    public void onKeyboardHide() {
        // Hiding the keyboard throws away any unsent text in the input box.
        ed_content.setText("");
        edit_bottom.setVisibility(View.GONE);
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object listData) {
        // The loading indicator stops before the null check, so an empty result does not leave it
        // running.
        loading_views.stop();
        if (listData == null)
            return;
        switch (serviceCode) {
            case 1:
                // Results of the update request carry nothing to display.
                break;
            case 2:
                List list = (List) listData;
                // initRecyclerView is given the raw batch before it is merged into listData.
                replay_comment_list_view.initRecyclerView(isRefresh, list, 10);
                // A refresh replaces the list and a footer load appends to it. Example: 10 items
                // plus a load-more batch of 4 gives 14, and a later refresh returning 10 leaves
                // 10.
                if (isRefresh) {
                    swipe_view.setRefreshing(false);
                    this.listData.clear();
                }
                this.listData.addAll(list);
                wrapAdapter.notifyDataSetChanged();
                viewSetting();
                break;
        }
    }

    /**
     * The placeholder shows only when the merged list has no items.
     */
    private void viewSetting() {
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadReplayData(false);
    }

    private void addLectureComment(LectureReplyContentInfoBean contentInfoBean, LectureReplyContentBean replyBean) {
        ToastUtil.toast(ActivityLectureCommentReplay.this, R.string.reply_success);
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setLecturerId(contentInfoBean.getContentId());
        // The reply text is trimmed of leading and trailing whitespace before it is sent.
        entity.setLecturerDes(ed_content.getText().toString().trim());
        entity.setContId(contentInfoBean.getContentId());
        // 被回复的留言ID
        entity.setCommTarget(replyBean.getCommId());
        // 被回复人
        entity.setCommTargetUser(replyBean.getCreateUser());
        TaskAddLectureComment task = new TaskAddLectureComment();
        task.setEntity(entity);
        task.startTaskPool();
        // The target comment is marked as replied locally, and the list is redrawn right away
        // without waiting for the task to finish.
        replyBean.setReplyFlag("1");
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClickListener(int position) {
        // Assumes adapter positions match listData indices one to one.
        contentBean = listData.get(position);
        CommonUtils.openKeybord(ed_content);
    }
}
