/*
 * Shows a PK ranking in a list that can be pulled to refresh and loaded page by page, with a row
 * of indicator tabs and a total/daily filter above it. initView builds the adapter over the shared
 * list, adds two header views and requests the tab titles, which returnManyGoalsType turns into
 * tabs. Tab picks, filter picks, pull-to-refresh and load-more all set the request fields index,
 * indexType, indexId and dateType, then call initNetRequest; replies arrive in onresultBack.
 * Refreshing requests reset index to 1 and clear the list on return, while load-more appends. A
 * like updates its row locally right after the submit task starts.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 查看pk排名 pk详情
 */
public class PkShowFragmentWatch extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Adapter returned by list_view after setAdapter; every notifyDataSetChanged in this class
     * goes through it rather than through adapterShowRanking.
     */
    WrapAdapter adapter;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    @ViewInject(id = R.id.all_ranking)
    TextView all_ranking;
    @ViewInject(id = R.id.icon_all_ranking)
    IconTextView icon_all_ranking;
    private Context context;
    private AdapterShowRanking adapterShowRanking;
    /**
     * The same list object is handed to adapterShowRanking, so it must be changed in place
     * (clear/addAll) and followed by a notify, never replaced.
     */
    private List<CreateDefaultTermInfo> list = new ArrayList<>();
    private boolean hasComplete = true;// 是否结束
    /**
     * Page number sent to TaskRequestShow, 1-based; each refreshing request resets it to 1 and
     * load-more increments it before asking.
     */
    private int index = 1; // 页码新
    private boolean isStart = false;
    private String type;
    private String pkId;
    private String pkString;
    private Gson gson = new Gson();

    /**
     * 数据c查看
     */
    private View manyView;


    @ViewInject(click = "onClick", id = R.id.ll_ranking)
    LinearLayout ll_ranking;
    private PopupWindow dataChosePopupWindow;
    private boolean watch;
    private String mainGoalsName;
    List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<>();
    private String dateType = "1";// 1汇总,0当前日期
    /**
     * "0" or empty means the main indicator, "99" also sends an indexId, and "11"/"12" tabs start
     * no request.
     */
    private String indexType = "0";//指标类型
    /**
     * Filter labels; in the popup listener position 0 maps to dateType "1" and position 1 maps to
     * "0".
     */
    private List<String> listPlatformChose = new ArrayList<String>() {{
        add("总榜");
        add("日榜");
    }};
    /**
     * Starts at -1 so that even position 0 starts a request the first time it is picked.
     */
    private int lastIndex = -1;
    private PkBaseData pkBaseData;
    /**
     * Set only for indexType "99" and cleared for every other tab, so an old id is not sent with a
     * different indicator.
     */
    private String indexId = "";

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
    	View v = inflater.inflate(R.layout.pk_show_fragment, null);
        return v;
    }

    /**
     * 初始化方法
     *
     * @param v
     */
    @Override
    protected void initView(View v) {
        // The "watch" type sets the watch flag, which is passed on to the adapter.
        type = getArguments().getString("type");
        pkBaseData = getArguments().getParcelable("data");
        if (pkBaseData != null) {
            pkString = pkBaseData.getPkTypeName();
            pkId = pkBaseData.getId();
        }
        watch = "watch".equals(type) ? true : false;
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterShowRanking = new AdapterShowRanking(getActivity(), list, watch, pkString, pkBaseData.getPkType());
        list_view.setAdapter(adapterShowRanking);
        adapter = list_view.getAdapter();
        // Load-more asks for the next page without clearing: index++ runs first, so from page 1
        // the request is for page 2.
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                index++;
                initNetRequest(false);
            }
        });
        adapterShowRanking.setLikeClike(new LikeClick() {

            @Override
            public void onClickListener(int position) {
                CreateDefaultTermInfo defaultTermInfo = list.get(position);
                // An item already marked "1" only shows a toast and nothing is sent.
                if ("1".equals(defaultTermInfo.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                    return;
                }
                // The JSON is built before the local update below, so it carries the like count
                // and isLiked as they were before this click.
                new TaskSubmitShowLikeData(PkShowFragmentWatch.this, gson.toJson(list.get(position))).start();

                // Both branches add one: a count of 0 becomes 1, and a count of 4 becomes 5.
                if (defaultTermInfo.getLikeCount() == 0) {
                    defaultTermInfo.setLikeCount(1);
                } else {
                    defaultTermInfo.setLikeCount(defaultTermInfo.getLikeCount() + 1);
                }

                // Marking the item liked locally makes a second tap hit the toast branch even
                // before any reply.
                defaultTermInfo.setIsLiked("1");
                adapter.notifyDataSetChanged();
            }
        });

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pk_show_ranking_top, list_view, false);
        TextView tv_performance = (TextView) inflate.findViewById(R.id.tv_performmance_or_target);
        TextView tv_oder_by = (TextView) inflate.findViewById(R.id.tv_oder_by);

        // PK types 3 and 4 get the target-percentage column labels; every other type gets the
        // performance labels.
        if (pkBaseData.getPkType() == 3 || pkBaseData.getPkType() == 4) {
            tv_performance.setText(getContent(R.string.target_get_aready_percent));
            tv_oder_by.setText(getContent(R.string.order_for_current_already_percent));
        } else {
            tv_performance.setText(getContent(R.string.performance_ranking));
            tv_oder_by.setText(getContent(R.string.order_by_current_performance));
        }

        list_view.addHeaderView(inflate);

        manyView = LayoutInflater.from(getActivity()).inflate(R.layout.pk_ranking_many_goals_watch, list_view, false);
        list_view.addHeaderView(manyView);

        // Binds the @ViewInject fields against manyView; this has to happen before initManyGoals
        // touches pk_table.
        FinalActivity.initInjectedView(this, manyView);
        initManyGoals();
        // Only the tab titles are requested here; rankings are requested when a tab or filter is
        // picked, on pull-to-refresh, or on load-more.
        rankingManyGoalsRequest();
    }

    /**
     * 多指标，初始化
     */
    private void initManyGoals() {
        TextUtil.setPadding(pk_table, 20);
        pk_table.addOnTabSelectedListener(new CustomWidthTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomWidthTabLayout.Tab tab) {
                // Tab position indexes rankingMangGoalsTitleList, which returnManyGoalsType fills
                // in the same order it adds tabs.
                indexType = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexType();
                // For "11" and "12" the new indexType is kept, but no request is sent and the
                // adapter is not told.
                if ("11".equals(indexType) || "12".equals(indexType)) {
                    return;
                }

                loading_views.load(true);
                index = 1;
                if (!"99".equals(indexType)) {
                    indexId = "";
                } else {
                    indexId = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexId();
                }
                initNetRequest(true);

                adapterShowRanking.setIndexType(indexType);
            }

            @Override
            public void onTabUnselected(CustomWidthTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(CustomWidthTabLayout.Tab tab) {

            }
        });
        initChosePopupWindow();
    }


    /**
     * 初始化 顶部 筛选popupwindow
     */
    private void initChosePopupWindow() {
        // Built once; later calls keep the first window and its listeners.
        if (dataChosePopupWindow == null) {
            AllFieldPopupwindowInfo allInfo = new AllFieldPopupwindowInfo();
            allInfo.setContext(getActivity());
            allInfo.setList(listPlatformChose);
            allInfo.setBack_popuwindow(R.drawable.rank_backgroud);
            allInfo.setRootView(list_view);
            allInfo.setListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int i) {
                    // Picking the entry that is already active just returns and leaves the window
                    // open.
                    if (lastIndex == i) {
                        return;
                    }
                    // Position 0 (总榜) sends dateType "1"; position 1 (日榜) sends "0".
                    dateType = i == 0 ? "1" : "0";

                    loading_views.load(true);
                    index = 1;
                    initNetRequest(true);
                    all_ranking.setText(listPlatformChose.get(i));
                    lastIndex = i;
                    dataChosePopupWindow.dismiss();
                }
            });
            dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(allInfo);
            // However the window closes, this restores the open icon and the full background alpha
            // that ll_ranking changed.
            dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    icon_all_ranking.setText(R.string.icon_list_open);
                    TextUtil.setBackgroundAlpha(getActivity(), 1f);
                }
            });
            // setElevation exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                dataChosePopupWindow.setElevation(100);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {}
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit_top:
                if (isStart) {
                    Intent i = new Intent(getActivity(), ActivityUploadResult.class);
                    i.putExtra("data", pkBaseData);
                    i.putExtra("pkString", mainGoalsName);
                    startActivity(i);
                } else {
                    ToastUtil.toast(getActivity(), "pk未开始");
                }
                break;
            case R.id.ll_ranking:
                // Shows the filter under all_ranking only if it exists and is not already showing,
                // then dims the screen to 0.4 alpha; the dismiss listener undoes both.
                if (dataChosePopupWindow != null && !dataChosePopupWindow.isShowing()) {
                    dataChosePopupWindow.showAsDropDown(all_ranking, 0, 0);
                    icon_all_ranking.setText(R.string.icon_list_close);
                    TextUtil.setBackgroundAlpha(getActivity(), 0.4f);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, not when the reply arrives; the list itself is cleared
        // only when onresultBack gets the refresh result.
        swip_view.setRefreshing(false);
        index = 1;
        initNetRequest(true);
    }

    /**
     * Receives a page for the request fields that were current when it was asked for; isRefresh
     * true replaces the rows and false appends them.
     */
    public void onresultBack(PkBaseData pkBaseData, boolean isRefresh) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (isRefresh) {
            list.clear();
        }

        List<CreateDefaultTermInfo> datas = null;
        if (pkBaseData != null) {
            // mainGoalsName follows the PK type name only while the main indicator (indexType
            // empty or "0") is selected.
            if (TextUtil.isEmpty(indexType) || "0".equals(indexType)) {
                mainGoalsName = pkBaseData.getPkTypeName();
            }
            datas = pkBaseData.getPlayers();
            // The field is replaced by the latest reply, so the upload screen opened later gets
            // this object rather than the one from the arguments.
            this.pkBaseData = pkBaseData;
            if (adapterShowRanking != null) {
                adapterShowRanking.setPkTypeName(pkBaseData.getUnit());
            }
            // An empty page turns off further load-more.
            if (datas.size() == 0) {
                list_view.canShowLoadMore = false;
            }
            if (list != null) {
                list.addAll(datas);
            }
            adapter.notifyDataSetChanged();
        } else {
            // With no reply data the indicator header is hidden, and datas stays null for
            // initRecyclerView.
            manyView.setVisibility(View.GONE);
        }

        // The 10 here matches the page size sent in initNetRequest.
        list_view.initRecyclerView(isRefresh, datas, 10, loading_views, no_content_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void rankingManyGoalsRequest() {
        loading_views.load(true);
        TaskRequestRankingMangGoals task = new TaskRequestRankingMangGoals(this, pkBaseData.getId());
        task.execute();
    }

    public void returnManyGoalsType(List<RankingMangGoalsTitle> datas) {
        // A null list adds no tabs; titles are appended, so a repeated call adds more tabs after
        // the existing ones.
        if (datas == null) {
            return;
        }

        rankingMangGoalsTitleList.addAll(datas);

        for (int i = 0; i < datas.size(); i++) {
            pk_table.addTab(pk_table.newTab().setText(datas.get(i).getName()));
        }
    }

    public void initNetRequest(boolean isRefresh) {
        // Sends the current page index, page size 10, pkId and the indexType, dateType and indexId
        // filters.
        TaskRequestShow task = new TaskRequestShow(PkShowFragmentWatch.this, index, 10, pkId, isRefresh, indexType, dateType, indexId);
        task.start();
    }
}
