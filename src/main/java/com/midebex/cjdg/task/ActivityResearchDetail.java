/*
 * Shows research statistics as an always-expanded two-level list. initView wires a
 * ColumnInfo-backed adapter and starts TaskFindResearchStatistic on the thread-pool executor under
 * a loading view. onListBack then swaps the result into the shared list or shows the empty view.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ColumnInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityResearchDetail extends BaseActivity {

    @ViewInject(id = R.id.expanlistview)
    ExpandableListView expanlistview;
    AdapterResearchDetail adpter;

    String researchId;

    /**
     * Backing list handed to the adapter by reference, so onListBack refills this same instance
     * rather than replacing it.
     */
    List<ColumnInfo> list = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_research_detail);
    }

    @Override
    public void initView() {
        setTitle(R.string.data_analysis);
        researchId = getIntent().getStringExtra("researchId");
        // Returning true consumes every group click, so groups cannot be collapsed by tapping
        // their headers.
        expanlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adpter = new AdapterResearchDetail(mcontext, list);
        expanlistview.setAdapter(adpter);
        expanlistview.setGroupIndicator(null);

        loading_views.load(false);
        new TaskFindResearchStatistic(ActivityResearchDetail.this, researchId).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View v) {

    }

    public void onListBack(List<ColumnInfo> list2) {
        loading_views.stop();
        // A null or empty result keeps any earlier rows and only reveals the empty-content view.
        if (list2 != null && list2.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            list.clear();
            list.addAll(list2);
            adpter.notifyDataSetChanged();
            // Each group is expanded after notifyDataSetChanged so the adapter already reports the
            // new group count.
            for (int i = 0; i < list.size(); i++) {
                expanlistview.expandGroup(i);
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

}
