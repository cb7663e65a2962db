/*
 * Shows a paged list of past single-target challenges with swipe-to-refresh and load-more. Each
 * request goes through TaskGetSingleTargetChallengeList, and its page comes back through
 * onlistReturn. onlistReturn either replaces or extends the list that backs the adapter. Tapping a
 * row opens ActivityTargetChallengeAnimator with that item and the status.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Parcelable;
import android.util.TypedValue;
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

public class ActivityChallengeHistory extends BaseActivity {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;

    /**
     * The adapter and the click handler share this list; onlistReturn changes it in place so the
     * adapter keeps seeing the current items.
     */
    private List<PkSingleTargetChallengeInfo> list = new ArrayList<>();

    /**
     * Pages start at 1: a refresh resets page to 1, and load-more increments it before the
     * request, so the second load asks for page 2.
     */
    private int page=1;
    private int pageSize=10;
    private String status="1";
    private WrapAdapter adapter;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recycle_list);

    }

    @Override
    public void initView() {
        setTitle("历史挑战");
        AdapterPkTargetChallenge adapterPkTargetChallenge = new AdapterPkTargetChallenge(this, list,status);
        adapter = TextUtil.recyclerViewInitLinear(recycleview, adapterPkTargetChallenge,this);
        adapterPkTargetChallenge.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(ActivityChallengeHistory.this, ActivityTargetChallengeAnimator.class);
                // The item is sent as a Parcelable extra under "ID", together with the same status
                // the adapter was built with.
                intent.putExtra("ID",(Parcelable) list.get(position));
                intent.putExtra("status",status);
                startActivity(intent);
            }
        });
        TextUtil.netRequestInit(this, recycleview, swip_view, new NetInitRequestOperation() {
            @Override
            public void startNetRequest() {
                // The first load shows the loading view and passes true, so the result replaces
                // the list.
                loading_views.load(false);
                initNetRequest(true);
            }
            @Override
            public void loadMoreRequest() {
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

    public void initNetRequest(boolean showDialog) {
        // The status is passed as the literal "1", the same value as the status field, with page
        // and size sent as strings.
        TaskGetSingleTargetChallengeList taskGetSingleTargetChallengeList =
                new TaskGetSingleTargetChallengeList(this,
                        "1", page + "", pageSize + "",
                        showDialog);
        taskGetSingleTargetChallengeList.start();
    }

    /**
     * Converts dp to pixels with the display density and drops the fraction, for example 8dp at
     * density 2 gives 16.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public void onlistReturn(List<PkSingleTargetChallengeInfo> list, boolean isRefresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        // Gets only the newly returned page, before this.list is updated.
        recycleview.initRecyclerView(isRefresh, list, pageSize, loading_views, no_content_view);
        // A refresh clears the old rows so page 1 replaces them; load-more appends, so page 2's
        // ten rows follow the first ten.
        if (isRefresh) {
            this.list.clear();
        }
        // A null or empty page leaves the list unchanged, but the adapter is still notified.
        if (null != list && list.size() > 0) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
