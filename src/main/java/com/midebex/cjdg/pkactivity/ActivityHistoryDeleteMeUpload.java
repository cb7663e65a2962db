/*
 * Reads the PK id and type from the data extra, sets up AdapterHistoryDelete, then asks
 * TaskGetHistoryDeleteMeUpload for page 1. The answers come back through deleteReturnData, which
 * replaces list for the first page and appends later pages. The load-more listener raises page
 * before each further request.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/** The deleted uploads of a PK ("data" extra: the PkBaseData), ten a page, more on scrolling to the end. */
public class ActivityHistoryDeleteMeUpload extends BaseActivity {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    private final List<HistoryDeleteInfo> list = new ArrayList<>();
    /**
     * The adapter the view reports after setAdapter, kept as a WrapAdapter; this is the adapter
     * notified after list changes.
     */
    private WrapAdapter adapter;
    private String id;
    private int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title);
    }

    @Override
    public void initView() {
        setTitle("删除记录");
        PkBaseData pkBaseData = getIntent().getParcelableExtra("data");
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        AdapterHistoryDelete historyAdapter = new AdapterHistoryDelete(this, list, Width);
        // Without the extra, id stays null and the adapter gets no PK type or name; the first
        // request is still made with that null id.
        if (pkBaseData != null) {
            id = pkBaseData.getId();
            historyAdapter.setPkType(pkBaseData.getPkType());
            historyAdapter.setPkTypeName(pkBaseData.getPkTypeName());
        }
        recyleView.setAdapter(historyAdapter);
        adapter = recyleView.getAdapter();
        loading_views.load(false);
        new TaskGetHistoryDeleteMeUpload(this, id, page, 10, true).start();
        recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGetHistoryDeleteMeUpload(ActivityHistoryDeleteMeUpload.this, id, page, 10, false).start();
            }
        });
    }

    public void deleteReturnData(List<HistoryDeleteInfo> result, boolean needClear) {
        loading_views.stop();
        // Called with a page size of 10, the same rows count that the tasks request.
        recyleView.initRecyclerView(true, result, 10, loading_views, no_content_view);
        if (needClear) {
            list.clear();
        }
        if (result != null) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }
}
