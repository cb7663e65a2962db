/*
 * Lists the requests to join a group, 10 per page, and lets the owner agree to or reject each one.
 * Pages load through TaskgetHuanXinGroupApplyList and return to getapplyList; decisions go through
 * TaskGroupOwnerApply and return to applyIntoGroupOprtion. That reply has no position of its own
 * and uses the currentPos and cgaStatus set when the button was tapped.
 */
package com.midebex.cjdg.msg.huanxin;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.msg.GroupMemberApplyInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHuanXinGroupApply extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * Together with currentPos, this holds the pending decision until its reply arrives; a second
     * tap before then overwrites both.
     */
    private String cgaStatus;
    private int currentPos;
    private WrapAdapter adapter;
    /**
     * Page number of the applications, starting at 1.
     */
    private int rows = 1;
    private String hxGroupId;
    private List<GroupMemberApplyInfo> lists = new ArrayList<GroupMemberApplyInfo>();

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void initView() {
        hxGroupId = getIntent().getStringExtra("hxGroupId");
        list_view.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter receives the click handlers, while the field holds whatever list_view
        // returns and is the one notified of changes.
        AdapterGroupApplyList adapter = new AdapterGroupApplyList(this, lists);
        list_view.setAdapter(adapter);
        this.adapter = list_view.getAdapter();

        loading_views.load(false);
        new TaskgetHuanXinGroupApplyList(this, rows, 10, hxGroupId, true).start();
        swip_view.setOnRefreshListener(this);
        // Scrolling to the footer requests the next page without the refresh flag, so the results
        // are appended.
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                rows++;
                new TaskgetHuanXinGroupApplyList(ActivityHuanXinGroupApply.this, rows, 10, hxGroupId, false).start();
            }
        });
        adapter.setAgreeClick(new LikeClick() {

            @Override
            public void onClickListener(int pos) {
                currentPos = pos;
                // The application id is sent as a string together with the chosen status.
                int cguaId = lists.get(pos).getCguaId();
                loading_views.load(true);
                cgaStatus = "agreed";
                new TaskGroupOwnerApply(ActivityHuanXinGroupApply.this, cguaId + "", cgaStatus).execute();
            }
        });

        adapter.setDissClick(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                currentPos = pos;
                int cguaId = lists.get(pos).getCguaId();
                loading_views.load(true);
                cgaStatus = "rejective";
                new TaskGroupOwnerApply(ActivityHuanXinGroupApply.this, cguaId + "", cgaStatus).execute();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        rows = 1;// 第几页数据
        new TaskgetHuanXinGroupApplyList(this, rows, 10, hxGroupId, true).start();
    }

    public void getapplyList(List<GroupMemberApplyInfo> list, boolean isRefresh) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (list == null) {
            // A failed load-more undoes the page increment: if page 3 fails, rows goes back to 2
            // and the next footer load asks for page 3 again.
            if (!isRefresh && rows > 1) {
                rows--;
            }
            return;
        }
        if (isRefresh) {
            lists.clear();
        }
        lists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings({"deprecation"})
    public void applyIntoGroupOprtion(String str) {
        loading_views.stop();
        ToastUtil.toast(this, str);
        // Only the reply "ok" updates the row's status locally, to "agreed" or "rejective"; any
        // other reply is only shown as a toast.
        if ("ok".equals(str)) {
            lists.get(currentPos).setStatus(cgaStatus);
            adapter.notifyDataSetChanged();
        }
    }
}
