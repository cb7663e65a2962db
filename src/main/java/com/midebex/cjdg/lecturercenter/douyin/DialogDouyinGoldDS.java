/*
 * Builds its content in code as a ListView over an ArrayAdapter of strings, then starts one
 * reward-list request for the content id. The result comes back through onListDataCallback, which
 * rewrites the rows and refreshes the adapter. setContentId must be called before the dialog is
 * first shown, because onCreate reads it once to build the request. The adapter and the callback
 * share the same rows list, so the callback clears and refills it in place.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.TaskGetRewardDouyinList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows who rewarded gold to a short video (set with setContentId): one row per reward,
 * "name  amount", loaded from the server when the dialog opens.
 */
public class DialogDouyinGoldDS extends Dialog implements IListCallback<List<LectureRewardBean>> {

    private String contentId;
    /**
     * This same list object backs the adapter; assigning a new list would leave the adapter
     * showing the old one.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public DialogDouyinGoldDS(Context context) {
        super(context);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setContId(contentId);
        // Only the first page, at most 20 rewards, is requested; nothing here loads further pages.
        entity.setPage(1);
        entity.setRows(20);
        TaskGetRewardDouyinList task = new TaskGetRewardDouyinList();
        task.setEntity(entity);
        task.setRefresh(true);
        // The dialog itself receives the result through onListDataCallback.
        task.setiListCallback(this);
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int responseCode, boolean isRefresh, List<LectureRewardBean> data) {
        // Cleared first, so a null result leaves the list empty instead of keeping old rows.
        rows.clear();
        if (data != null) {
            for (LectureRewardBean bean : data) {
                // A reward without a lecturer object shows an empty name, for example "  5" for a
                // reward of 5.
                String name = bean.getLectureLecturer() != null ? bean.getLectureLecturer().getLecturerName() : "";
                rows.add(name + "  " + bean.getRewardNum());
            }
        }
        // adapter is null only before onCreate has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
