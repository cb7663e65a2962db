/*
 * Shows one player's standing in a PK ranking as a paged, pull-to-refresh list with two header
 * views, a tab strip of goal types, two popup filters and a pager of report charts. initView reads
 * pkId and playerId from the intent, starts the list, report and goal-tab requests, then builds
 * the headers, tab listener and popups. Background tasks hand results back through onresultBack,
 * returnManyGoalsType and onReportReturn. The fields index, indexType and dateType feed every list
 * request. Whenever a filter or tab changes, index goes back to 1 and the request runs with
 * isRefresh true, so the list is rebuilt rather than appended.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMyTermRankingDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;

    @ViewInject(click = "onClick", id = R.id.all_ranking)
    TextView all_ranking;

    @ViewInject(id = R.id.tv_shop_result)
    TextView tv_shop_result;

    @ViewInject(id = R.id.tv_shop_result_percent)
    TextView tv_shop_result_percent;

    @ViewInject(id = R.id.tv_shop_totaal_performance)
    TextView tv_shop_totaal_performance;

    @ViewInject(id = R.id.tv_shop_totaal_ranking)
    TextView tv_shop_totaal_ranking;

    //自定义数据源图
    @ViewInject(id = R.id.custom_view)
    CustomArcProgress custom_view;

    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;

    @ViewInject(id = R.id.custom_hor_data)
    CustomHorData custom_hor_data;

    //排名顶部查看单位布局
    @ViewInject(id = R.id.all_ranking_target)
    TextView all_ranking_target;

    @ViewInject(click = "onClick", id = R.id.ll_check_target)
    LinearLayout ll_check_target;

    @ViewInject(id = R.id.icon_all_ranking)
    IconTextView icon_all_ranking;

    //我的排名表现顶部布局
    @ViewInject(id = R.id.my_performabce_company)
    TextView my_performabce_company_top;

    @ViewInject(id = R.id.my_perfornabce)
    TextView my_perfornabce_top;

    @ViewInject(id = R.id.my_ranking_top)
    TextView my_ranking_top;

    //pk开关状态判断
    @ViewInject(id = R.id.pk_ranking_result)
    RelativeLayout pk_ranking_result;

    @ViewInject(id = R.id.pk_ranking_result_old)
    LinearLayout pk_ranking_result_old;

    @ViewInject(id = R.id.tv_ranking_unit)
    TextView tv_ranking_unit;

    private View headView;

    //多目标排名tablayout
    @ViewInject(id = R.id.pk_table)
    TabLayout pk_table;

    private View manyView;

    LinearLayout ll_poly_line;

    View drive2;
    //表tab
    @ViewInject(id = R.id.tv_report_index_type)
    TextView tv_report_index_type;

    private WrapAdapter adapter;
    /**
     * Backed by the field list, so changes to that list reach this adapter once it is notified.
     */
    private AdapterMyTermOwnOriginList adapterMyTermOwnOriginList; //个人排名
    private AdapterMyTermRankReport adapterMyTermReport;

    //参数
    private String pkId;
    private String playerId;
    /**
     * The menu order maps onto these codes: picking position 0 (overall board) sets "1", and
     * picking position 1 (daily board) sets "0".
     */
    private String dateType = "1";//总榜1  日榜0
    /**
     * Comes from the selected goal tab. "0" is the default goal, the one whose header shows the
     * arc progress and achievement percent.
     */
    private String indexType = "0";

    /**
     * Starts at -1, so the first pick in the board popup never matches it and always triggers a
     * reload.
     */
    private int lastIndex = -1;
    /**
     * Last chart-type position picked; the pager is reset only when a new pick differs from it.
     */
    private int lastPosition = 0;

    private PopupWindow dataChosePopupWindow;

    private PopupWindow indexChosePopupWindow;

    /**
     * Lets the first tab selection only record indexType, because initView has already requested
     * the list with the default indexType.
     */
    private boolean isFirstRequest = true;

    /**
     * One-based page number sent with each list request of 10 rows.
     */
    private int index = 1;
    private List<CreateDefaultTermInfo> list = new ArrayList<>();

    private Context ctx = this;

    /**
     * Kept parallel to the tabs of pk_table, so a tab's position indexes its goal type here.
     */
    List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<>();


    /**
     * The pager adapter is built on this same instance, so onReportReturn refills it in place
     * instead of replacing it.
     */
    List<PkMyTermReportInfo> reportInfos = new ArrayList<>();


    //切换（总榜日榜）
    private List<String> listPlatformChose = new ArrayList<String>() {
        {
            add("总榜");
            add("日榜");
        }
    };


    //报表切换
    private List<String> listIndexChose = new ArrayList<String>() {
        {
            add("曲线图");
            add("（单位：名）");
        }
    };


    /**
     * Entry 0 is overwritten with the unit text on every list result; entry 1 is the rank label.
     * The chart-type popup picks its label here by position.
     */
    List<String> listAllChoseName = new ArrayList<String>() {
        {
            add("");
            add("名次");
        }
    };


    @Override
    public void setContent() {
        setContentView(R.layout.activity_1v1_my_term_details);
    }

    @Override
    public void initView() {
        pkId = getIntent().getStringExtra("pkId");
        list_view.setLayoutManager(new LinearLayoutManager(this));
        adapterMyTermOwnOriginList = new AdapterMyTermOwnOriginList(this, list);
        playerId = getIntent().getStringExtra("playerId");
        list_view.setAdapter(adapterMyTermOwnOriginList);
        // Notifications go through the wrapper the recycler view hands back, not the inner
        // adapter.
        adapter = list_view.getAdapter();

        // These requests start before the headers are inflated; their results arrive through the
        // callback methods below.
        initInternetRequest(true);

        ManyGoalInternetRequest();


        swip_view.setOnRefreshListener(this);

        //头部的一些状态
        headView = LayoutInflater.from(this).inflate(R.layout.pk_my_term_show_top, list_view, false);
        LinearLayout.LayoutParams paramsHead = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(paramsHead);
        list_view.addHeaderView(headView);
        // Binds the annotated fields whose ids live in the header layout, resolving them from
        // headView.
        FinalActivity.initInjectedView(this, headView);

        //多个折线图头部
        manyView = LayoutInflater.from(this).inflate(R.layout.pk_own_term_many_goals, list_view, false);
        ll_poly_line = (LinearLayout) manyView.findViewById(R.id.ll_poly_line);
        drive2 = manyView.findViewById(R.id.drive2);
        list_view.addHeaderView(manyView);
        FinalActivity.initInjectedView(this, manyView);

        // Registers the tab listener before any tab exists. That way the tab auto-selected when
        // returnManyGoalsType adds the first tab is still seen.
        initManyGoals();

        initIndeChange();

        adapterMyTermReport = new AdapterMyTermRankReport(this, reportInfos);
        view_pager.setAdapter(adapterMyTermReport);

        tv_report_index_type.setVisibility(View.GONE);


        //上拉加载更多
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Advances to the next page and requests it with isRefresh false, so onresultBack
                // appends the rows instead of clearing.
                index = index + 1;
                new TaskRequestShow(ActivityMyTermRankingDetails.this, index, 10,
                        pkId, playerId, false, indexType, dateType)
                        .start();
            }

        });


    }


    //内容请求
    public void initInternetRequest(boolean isRefresh) {


        // Both requests use the current page, goal type and board; the report request ignores
        // paging and board.
        new TaskRequestShow(this, index, 10,
                pkId, playerId, isRefresh, indexType, dateType)
                .start();


        //进来后的表单请求
        new TaskRequestReportRequest(this, pkId, playerId, indexType).start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_target:
                // Opens only once the popup has been built and while it is hidden. The background
                // is dimmed to 0.4 until the dismiss listener restores it.
                if (null != indexChosePopupWindow && !indexChosePopupWindow.isShowing()) {
                    indexChosePopupWindow.showAsDropDown(all_ranking_target, 0, 0);
                    icon_all_ranking.setText(R.string.icon_list_close);
                    TextUtil.setBackgroundAlpha(this, 0.4f);
                }
                break;
            case R.id.all_ranking:
                if (null != dataChosePopupWindow && !dataChosePopupWindow.isShowing()) {
                    dataChosePopupWindow.showAsDropDown(all_ranking, 0, 0);
                    TextUtil.setBackgroundAlpha(this, 0.4f);
                }
                break;
        }
    }


    /**
     * Ignores a null result or one without players, apart from stopping the loading and refresh
     * indicators.
     */
    public void onresultBack(PkBaseData pkBaseData, boolean isRefresh) {

        loading_views.stop();
        swip_view.setRefreshing(false);

        if (null != pkBaseData && null != pkBaseData.getPlayers()) {

            // A refresh clears the rows first; a load-more keeps them and appends.
            if (isRefresh) {
                list.clear();
            }

            setTitle(pkBaseData.getTitle());

            adapterMyTermOwnOriginList.setPkType(pkBaseData.getPkType());

            String type;
            // For pkType 5 the unit text is blank; any other type uses the type name, so a name X
            // gives "(单位X)".
            if (pkBaseData.getPkType() == 5) {
                pkBaseData.getCalcType();
                type = "";
            } else {
                type = pkBaseData.getPkTypeName();
            }

            tv_ranking_unit.setText("(单位" + type + ")");//排名下方文字
            // Copies the unit text into the chart-type options, so choosing option 0 later
            // restores it.
            listAllChoseName.set(0, tv_ranking_unit.getText().toString());

            all_ranking_target.setText("(单位" + type + ")");//切换上来的（单位数字）
            listAllChoseName.set(0, all_ranking_target.getText().toString());

            adapterMyTermOwnOriginList.setPkTypeName(type); //传递名字

            List<CreateDefaultTermInfo> players = pkBaseData.getPlayers();

            // Hands over the new page, the page size 10 and the loading and empty views, before
            // the rows are added to the backing list.
            list_view.initRecyclerView(isRefresh, players, 10, loading_views, no_content_view);

            list.addAll(players);

            adapter.notifyDataSetChanged();


            // Both headers are hidden while the accumulated list is empty and shown once it has
            // rows.
            if (pkBaseData.getPlayers() != null && list.size() > 0) {
                if (null != headView) {
                    headView.setVisibility(View.VISIBLE);
                }
                if (null != manyView) {
                    manyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != headView) {
                    headView.setVisibility(View.GONE);
                }
                if (null != manyView) {
                    manyView.setVisibility(View.GONE);
                }
            }

            // PK types 3 and 4 use the newer result layout; every other type uses the older one.
            if (pkBaseData.getPkType() == 3 || pkBaseData.getPkType() == 4) {
                pk_ranking_result.setVisibility(View.VISIBLE);
                pk_ranking_result_old.setVisibility(View.GONE);
            } else {
                pk_ranking_result.setVisibility(View.GONE);
                pk_ranking_result_old.setVisibility(View.VISIBLE);
            }

            //pk开关里面的
            //顶部栏数据处理
            my_ranking_top.setText(pkBaseData.getMyPlayerRank() == 0 ? "未上榜" : pkBaseData.getMyPlayerRank() + "名");//第几名上面那个

            // A rank of 0 means the player is unranked and shows "未上榜"; rank 3 becomes "第3名".
            String ranking = pkBaseData.getMyPlayerRank() == 0 ? "未上榜" : "第" + pkBaseData.getMyPlayerRank() + "名";
            my_ranking_top.setText(ranking);//我的排名上方表现

            tv_shop_result_percent.setText(TextUtil.isEmpty(pkBaseData.getMyPlayerTargetPercent()) ? "" : pkBaseData.getMyPlayerTargetPercent() + "");

            tv_shop_result.setText(pkBaseData.getMyPlayerAmount(0) + "");//业绩

            tv_shop_totaal_performance.setText("总业绩" + pkBaseData.getMyPlayerTargetAmount());//我的排名下方表现(总业绩)

            custom_view.setpercent(pkBaseData.getDataPercent());//设置进度条

            custom_view.setRanking(ranking);//榜单排名

            my_perfornabce_top.setText(pkBaseData.getMyPlayerAmount(0) + "");//我的排名上方表现

            my_performabce_company_top.setText(pkBaseData.getPkTypeName());//（单位:人）

            //默认是达成率
            if ("0".equals(indexType)) {
                custom_view.setVisibility(View.VISIBLE);
                tv_shop_result_percent.setVisibility(View.VISIBLE);
                tv_shop_totaal_ranking.setVisibility(View.GONE);
            } else {
                custom_view.setVisibility(View.GONE);
                tv_shop_result_percent.setVisibility(View.GONE);
                tv_shop_totaal_performance.setText(pkBaseData.getPkTypeName());
                tv_shop_totaal_ranking.setVisibility(View.VISIBLE);
                tv_shop_totaal_ranking.setText(ranking);
            }

        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and clears the list.
        index = 1;
        initInternetRequest(true);
    }


    //多目标排名拿tablayout title 循环加入
    public void returnManyGoalsType(List<RankingMangGoalsTitle> list) {
        // A null list leaves the loading indicators running.
        if (null == list) {
            return;
        }

        swip_view.setRefreshing(false);
        loading_views.stop();

        // The titles must be stored before the tabs are added. Adding the first tab to an empty
        // TabLayout selects it, and the listener then reads this list by tab position. Each call
        // appends more tabs without clearing the old ones.
        rankingMangGoalsTitleList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            pk_table.addTab(pk_table.newTab().setText(list.get(i).getName()));
        }

    }


    /**
     * Builds the board popup once; initManyGoals calls it during initView.
     */
    private void initChosePopupWindow() {
        if (dataChosePopupWindow == null) {
            AllFieldPopupwindowInfo allFieldPopupwindowInfo = new AllFieldPopupwindowInfo();
            allFieldPopupwindowInfo.setContext(this);
            allFieldPopupwindowInfo.setList(listPlatformChose);//数据
            allFieldPopupwindowInfo.setBack_popuwindow(R.drawable.rank_backgroud);
            allFieldPopupwindowInfo.setRootView(list_view);
            allFieldPopupwindowInfo.setListener(new RecyclerViewItemClickListener() {

                @Override
                public void OnItemClickListener(int position) {
                    // Picking the already active board returns at once without reloading.
                    if (lastIndex == position) {
                        return;
                    }

                    dateType = (position == 0 ? "1" : "0");
                    //加载动画
                    loading_views.load(true);
                    index = 1;
                    initInternetRequest(true); //加载日榜总榜列表请求
                    //处理文字
                    all_ranking.setText(listPlatformChose.get(position));
                    lastIndex = position;
                    dataChosePopupWindow.dismiss();
                }


            });

            dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(allFieldPopupwindowInfo);

            dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the button's bottom drawable and undoes the 0.4 background dimming
                    // applied when the popup opened.
                    TextUtil.setTextViewDrawable(all_ranking, null, null, getResources().getDrawable(R.drawable.bg_red_bottom), null);
                    TextUtil.setBackgroundAlpha(ActivityMyTermRankingDetails.this, 1.0f);
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataChosePopupWindow.setElevation(100.0f);
            }
        }
    }


    // 请求（多目标排名）
    public void ManyGoalInternetRequest() {
        new TaskRequestRankingMangGoals(this, pkId).execute();
    }


    private void initManyGoals() {

        pk_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Reads the goal type from the parallel title list, using the tab position.
                indexType = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexType();

                // Only selections after the first one reload the list.
                if (!isFirstRequest) {
                    loading_views.load(true);
                    index = 1;
                    initInternetRequest(true);
                }

                adapterMyTermOwnOriginList.setIndexType(indexType);
                isFirstRequest = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        initChosePopupWindow();
    }


    //我的报表报表
    public void onReportReturn(List<PkMyTermReportInfo> reportInfos) {

        // Refills the shared list in place, so the pager adapter sees the new reports.
        loading_views.stop();
        swip_view.setRefreshing(false);
        this.reportInfos.clear();
        this.reportInfos.addAll(reportInfos);

        adapterMyTermReport.setHorTextString(dataTurnString(reportInfos));

        // The charts start on the achievement scale, chart type 0.
        getMaxAmount(reportInfos, 0);//默认0 达成率

        tv_report_index_type.setText(listIndexChose.get(0));

    }

    //时间转换
    private List<String> dataTurnString(List<PkMyTermReportInfo> reportInfos) {
        List<String> stringList = null;
        if (null != reportInfos && reportInfos.size() > 0) {
            stringList = new ArrayList<>();
        }

        for (int i = 0; i < reportInfos.size(); i++) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat time = new SimpleDateFormat("MM.dd");
                long dt = sdf.parse(reportInfos.get(i).getDate()).getTime();
                stringList.add(time.format(new Date(dt)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return stringList;
    }


    //最大纵坐标(只有0和1两个值  传入 0 达成率，传入值 1 名次 ）

    public void getMaxAmount(List<PkMyTermReportInfo> list, int num) {

        float goalNum = 0;
        if (0 == num) { //达成率
            for (int i = 0; i < list.size(); i++) {
                //拿差额来算距离目标差额
                goalNum = Math.max(goalNum, Math.abs(list.get(i).getDifference()));
            }
        } else if (1 == num) { //名次
            for (int i = 0; i < list.size(); i++) {
                goalNum = Math.max(goalNum, list.get(i).getRank());
            }
        }
        custom_hor_data.setMaxNum(goalNum, 1);       //最大纵坐标

        adapterMyTermReport.setMaxData(goalNum, num);

        adapterMyTermReport.notifyDataSetChanged(); //刷新提示图
    }


    //遍历切换报表类型
    public void initIndeChange() {
        if (null == indexChosePopupWindow) {
            AllFieldPopupwindowInfo allFieldPopupwindowInfo = new AllFieldPopupwindowInfo();
            allFieldPopupwindowInfo.setContext(this);
            allFieldPopupwindowInfo.setList(listIndexChose);//数据
            allFieldPopupwindowInfo.setBack_popuwindow(R.drawable.rank_backgroud);
            allFieldPopupwindowInfo.setRootView(list_view);
            allFieldPopupwindowInfo.setListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    (all_ranking_target).setText(listAllChoseName.get(position));
                    tv_ranking_unit.setText(listAllChoseName.get(position));

                    getMaxAmount(reportInfos, position);

                    // Switching to a different chart type sends the pager back to its first page,
                    // if it has any pages.
                    if (lastPosition != position) {
                        if (view_pager.getChildCount() > 0) {
                            view_pager.setCurrentItem(0);
                        }
                    }

                    lastPosition = position;

                    indexChosePopupWindow.dismiss();
                }
            });

            indexChosePopupWindow = TextUtil.showAllFilterPopupWindow(allFieldPopupwindowInfo);

            indexChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the arrow icon and undoes the 0.4 background dimming applied when the
                    // popup opened.
                    icon_all_ranking.setText(R.string.icon_list_open);
                    TextUtil.setBackgroundAlpha(ActivityMyTermRankingDetails.this, 1.0f);
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                indexChosePopupWindow.setElevation(100.0f);
            }
        }
    }

}
