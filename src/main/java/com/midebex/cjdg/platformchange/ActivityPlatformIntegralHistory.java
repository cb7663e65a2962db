/*
 * Shows a paged history of points for the account type passed in as "acmtType", filtered by a time
 * range picked from a dropdown. initView wires an adapter over the shared list, adds a header
 * view, builds the filter popup and starts the first query for page 1. Query results come back
 * through onDataReturn, which clears the list on a refresh and then appends the page and updates
 * the total. The fields page, rows and timeType are shared by every query path. Pull-to-refresh
 * and a filter change reset page to 1, while scrolling to the footer increments it.
 */
package com.midebex.cjdg.platformchange;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPlatformIntegralHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views are bound by annotation. Fields whose views sit in the header are only set once
     * initInjectedView runs.
     */
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyleView;
    WrapAdapter adapter;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(click = "onClick", id = R.id.ranking_chose)
    LinearLayout ranking_chose;
    @ViewInject(id = R.id.iv_platform_ranking)
    ImageView iv_platform_ranking;
    @ViewInject(id = R.id.tv_platfor_ranking_chose)
    TextView tv_platfor_ranking_chose;


    /**
     * Labels for the filter popup. Position i in this list maps to timeType i+1.
     */
    List<String> listPlatformChose = new ArrayList<>();
    private PopupWindow rankigChosePopupWindow;
    private String[] stringTitle;
    private String acmtType;
    @ViewInject(id = R.id.tv_title_center)
    TextView tv_title_center;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title_platform);

    }

    @Override
    public void initView() {
        // Passed unchanged to every query. When it is present it is also a 1-based title index, so
        // "2" selects stringTitle[1]. A non-numeric value makes Integer.valueOf throw.
        acmtType = getIntent().getStringExtra("acmtType");
        recyleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to the same list that onDataReturn clears and appends to,
        // so notifying it shows the new rows.
        AdapterPlatformIntegrationHistion adapterPlatformIntegrationHistion = new AdapterPlatformIntegrationHistion(this, list);
        recyleView.setAdapter(adapterPlatformIntegrationHistion);
        // Keeps the adapter reported by the WrapRecyclerView, which onDataReturn notifies after
        // adding rows.
        adapter = recyleView.getAdapter();
        View actvityTopView = LayoutInflater.from(this).inflate(R.layout.activity_platform_integral_historty_top, null);
        recyleView.addHeaderView(actvityTopView);
        // Binds this activity's @ViewInject fields against the header view. This must run before
        // the popup is built and before any data arrives.
        FinalActivity.initInjectedView(this, actvityTopView);
        listPlatformChose.addAll(Arrays.asList(getResources().getStringArray(R.array.platform_ranking_chose_history)));
        stringTitle = getResources().getStringArray(R.array.platform_history_title);

        if (!TextUtils.isEmpty(acmtType)){
            tv_title_center.setText(stringTitle[Integer.valueOf(acmtType) - 1]);
        }
        initChosePopupWindow();
        loading_views.load(true);
        swip_view.setOnRefreshListener(this);
        // Load-more increments page first and passes isRefresh false, so the next page is appended
        // rather than replacing the list.
        recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                loading_views.load(true);
                new TaskQueryPlatformHistortData(ActivityPlatformIntegralHistory.this, acmtType, timeType, false, page, rows).start();

            }
        });
        // The first load uses the defaults timeType "4", page 1 and rows 10, marked as a refresh.
        new TaskQueryPlatformHistortData(this, acmtType, timeType, true, page, rows).start();
    }

    private void initChosePopupWindow() {
        // Built only once and reused on every tap of the chooser.
        if (null == rankigChosePopupWindow) {
            AllFieldPopupwindowInfo popupwindowInfo = new AllFieldPopupwindowInfo();
            popupwindowInfo.setContext(this);
            popupwindowInfo.setList(listPlatformChose);
            popupwindowInfo.setRootView(recyleView);
            popupwindowInfo.setListener(new recyclewItemClick());
            rankigChosePopupWindow = TextUtil.showAllFilterPopupWindow(popupwindowInfo);
            rankigChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the down-arrow icon that onClick swapped for the up arrow when the
                    // popup opened.
                    iv_platform_ranking.setImageResource(R.drawable.bg_black_bottom);
                }
            });
        }
    }


    /**
     * Holds "1" to "4", a 1-based index into both filter label arrays. The default "4" selects the
     * last label, and "3" selects index 2.
     */
    private String timeType = "4";
    List<PlatformAlreadyGetSorceInfo.DataBean.ListBean> list = new ArrayList<>();
    private int page=1;
    private int rows=10;
    @Override
    public void onRefresh() {
        // Starts again from page 1 as a refresh, so onDataReturn clears the old rows before adding
        // the new ones.
        page=1;
        new TaskQueryPlatformHistortData(ActivityPlatformIntegralHistory.this,acmtType,timeType,true, page,rows).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ranking_chose:
                if (null != rankigChosePopupWindow) {
                    rankigChosePopupWindow.showAsDropDown(ranking_chose, 0, 0);
                    iv_platform_ranking.setImageResource(R.drawable.bg_black_up);
                }
                break;

        }
    }

    public void onDataReturn(final PlatformAlreadyGetSorceInfo result,boolean isRefresh) {
        // Both indicators stop before the early return, so an empty or failed response does not
        // leave a spinner running.
        swip_view.setRefreshing(false);
        loading_views.stop();
        // The chooser label follows timeType even when the result is null. For example, "2" shows
        // label index 1.
        tv_platfor_ranking_chose.setText(getResources().getStringArray(R.array.platform_ranking_chose)[Integer.valueOf(timeType) - 1]);
        if (result==null||result.getData()==null){
            return;
        }
        if (isRefresh){
            // Cleared before initRecyclerView and addAll, so a refresh replaces the old rows
            // instead of adding to them.
            list.clear();
        }

        // Hands over the page's items with a page size of 10 (the same as rows), plus the loading
        // and empty views.
        recyleView.initRecyclerView(isRefresh,result.getData().getList(),10,loading_views,no_content_view);
        if (result!=null&&result.getData()!=null&&result.getData().getList().size() > 0) {
            // The total is read from the first item. An empty first page clears the total instead.
            tv_total_score.setText(result.getData().getList().get(0).getTotalScore() + "");
            // On load-more this appends after the rows already shown. On a refresh the list was
            // emptied above.
            list.addAll(result.getData().getList());

            adapter.notifyDataSetChanged();

        } else if (isRefresh) {
            tv_total_score.setText("");
        }

    }
    @ViewInject(id = R.id.tv_total_score)
    TextView tv_total_score;

    /**
     * Maps popup position 0 to 3 onto timeType "1" to "4". Any other position leaves timeType as
     * it is but still reloads page 1.
     */
    class recyclewItemClick implements RecyclerViewItemClickListener {
        @Override
        public void OnItemClickListener(int i) {
            // Dismissing first triggers the dismiss listener, which resets the arrow icon before
            // the reload begins.
            rankigChosePopupWindow.dismiss();
            if (i == 0) {
                timeType = "1";
            } else if (i == 1) {
                timeType = "2";
            } else if (i == 2) {
                timeType = "3";
            } else if (i == 3) {
                timeType = "4";
            }
            page=1;
            loading_views.load(true);
            new TaskQueryPlatformHistortData(ActivityPlatformIntegralHistory.this,acmtType,timeType,true, page,rows).start();

        }
    }
}
