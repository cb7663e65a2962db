/*
 * Shows a paged, pull-to-refresh list of single target challenges, requested page by page through
 * TaskGetSingleTargetChallengeList. The activity and the adapter share the same list object, and
 * onlistReturn fills it. Refresh, load-more and return from a challenge screen all go through
 * initNetRequest with the shared page counter. Opening a challenge sets a flag so that onResume
 * reloads the list from page 1.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.NetInitRequestOperation;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivitySinglePkChallenge extends BaseActivity {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;

    private List<PkSingleTargetChallengeInfo> list = new ArrayList<PkSingleTargetChallengeInfo>();
    private WrapAdapter adapter;

    private int page = 1;
    private int pageSize = 10;
    /**
     * Passed unchanged to the adapter, to every list request and to the challenge screen.
     */
    private String status = "0";

    @Override
    public void setContent() {
        setContentView(R.layout.base_recycle_list);
    }

    @Override
    public void initView() {
        setTitle("目标挑战");
        AdapterPkTargetChallenge adapter1 = new AdapterPkTargetChallenge(this, list, status);
        adapter = TextUtil.recyclerViewInitLinear(recycleview, adapter1, this);
        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(ActivitySinglePkChallenge.this, ActivityTargetChallengeAnimator.class);
                // The cast needs each list element to be Parcelable, or it throws
                // ClassCastException.
                intent.putExtra("ID", (Parcelable) list.get(position));
                intent.putExtra("status", status);
                isNeedRefresh = true;
                startActivity(intent);
            }
        });
        TextUtil.netRequestInit(this, recycleview, swip_view, new NetInitRequestOperation() {
            @Override
            public void startNetRequest() {
                loading_views.load(false);
                initNetRequest(true);
            }

            @Override
            public void loadMoreRequest() {
                // The counter moves forward before the request, so the task asks for the next
                // page, such as page 2 after the first load.
                page++;
                initNetRequest(false);
            }

            @Override
            public void OnRefreshRequest() {
                page = 1;
                initNetRequest(true);
            }
        });
    }

    public void initNetRequest(boolean isRefresh) {
        // Page numbers and page size go to the task as strings.
        new TaskGetSingleTargetChallengeList(this, status, page + "", pageSize + "", isRefresh).start();
    }

    // Set when a challenge is opened so the list reloads on return
    private boolean isNeedRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            // The list reloads from page 1, so changes made on the challenge screen show up here.
            loading_views.load(true);
            page = 1;
            initNetRequest(true);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Converts dp to pixels using the screen density, and the cast truncates the result. For
     * example, 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void onlistReturn(List<PkSingleTargetChallengeInfo> listResult, boolean isRefresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        recycleview.initRecyclerView(isRefresh, listResult, pageSize, loading_views, no_content_view);
        // A refresh replaces the list, and a load-more appends to it. A null or empty result adds
        // nothing, so after a refresh the list is left empty.
        if (isRefresh) {
            this.list.clear();
        }
        if (listResult != null && listResult.size() > 0) {
            this.list.addAll(listResult);
        }
        // The wrapping adapter is notified because the inner adapter holds this same list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pk_histor_challenge, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.task_menu) {
            startActivity(new Intent(this, ActivityChallengeHistory.class));
        }
        // Every item, including the history entry, still goes on to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
