/*
 * Shows a PK challenge leaderboard: a paged list of players, a card with the viewer's own rank,
 * tabs for goal types and a popup that switches between the overall and daily boards. initView
 * reads the PK from the intent, requests the goal-type titles and wires up the list, like and item
 * handlers; returnManyGoalsType turns those titles into tabs. Each tab change, board switch,
 * pull-to-refresh or load-more first sets the shared index, indexType or dateType fields and then
 * calls initRequest. onresultBack takes a returned page, replaces or extends the shared list,
 * fills the own-rank card and notifies the adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that pulling down reloads the list from page
 * 1.
 */
public class ActivityPkChallengeRanking extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(click = "onClick", id = R.id.all_ranking)
    TextView all_ranking;
    @ViewInject(id = R.id.custom_percent)
    CustomPercent custom_percent;

    @ViewInject(id = R.id.icon_all_ranking)
    IconTextView icon_all_ranking;

    @ViewInject(id = R.id.pk_inter_iv_like)
    ImageView pk_inter_iv_like;

    @ViewInject(id = R.id.ll_like)
    LinearLayout ll_like;

    @ViewInject(id = R.id.iv_ranking)
    ImageView iv_ranking;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.rank_icon)
    CircleImageView rank_icon;
    @ViewInject(id = R.id.rank_change)
    TextView rank_change;
    @ViewInject(id = R.id.rank_orgain_name)
    TextView rank_orgain_name;
    @ViewInject(id = R.id.like_bt1_num)
    TextView like_bt1_num;
    @ViewInject(id = R.id.rank_performance)
    TextView rank_performance;
    @ViewInject(id = R.id.watch_performance)
    TextView watch_performance;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    private AdapterShowRankingForChallenge adapterShowRanking;

    @ViewInject(id = R.id.rl_item)
    RelativeLayout rl_item;

    private List<CreateDefaultTermInfo> list = new ArrayList<>();

    /**
     * Page number sent with each request. Every refresh path resets it to 1 and load-more adds 1,
     * so the starting value of 2 only lasts until the first refresh.
     */
    private int index = 2;

    private Gson gson = new Gson();

    WrapAdapter adapter;

    List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<>();
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    private PkBaseData mainPkbaseData;
    private PopupWindow dataChosePopupWindow;
    /**
     * "1" selects the overall board (popup position 0) and "0" the daily board; every request
     * sends the current value.
     */
    private String dateType = "1";
    /**
     * Goal type of the selected tab. "0" or empty counts as the main goal, which decides whether
     * mainPkbaseData is updated and whether the percentage bar is shown.
     */
    private String indexType = "0";
    /**
     * Popup entries, in order: position 0 is the overall board and position 1 the daily board.
     */
    private List<String> listPlatformChose = new ArrayList<String>() {
        {
            add("总榜");
            add("日榜");
        }
    };
    /**
     * Popup position chosen last. Starting at -1 means the first pick always triggers a request,
     * while picking the current entry again does nothing.
     */
    private int lastIndex = -1;

    private PkBaseData pkBaseData;
    private String pkString;
    private String pkId;
    private View manyView;
    /**
     * Never changed in this class, so the own-rank card always shows rank_performance and hides
     * the like row.
     */
    private boolean isWatch = false;
    @Override
    public void setContent() {
        setContentView(R.layout.activity_ranking_challenge);
    }

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.all_ranking){
            // Does nothing if the popup has not been built yet or is already open, so a second tap
            // cannot show it twice.
            if(dataChosePopupWindow == null || dataChosePopupWindow.isShowing()){
                return;
            }
            dataChosePopupWindow.showAsDropDown(all_ranking,0,0);
            // Switches to the close glyph and dims the window; the popup's dismiss listener
            // restores both.
            icon_all_ranking.setText(R.string.icon_list_close);
            TextUtil.setBackgroundAlpha(ActivityPkChallengeRanking.this, 0.4f);

        }
    }

    @Override
    public void initView() {
        pkBaseData = getIntent().getParcelableExtra("data");
        if (pkBaseData != null) {
            pkString = pkBaseData.getPkTypeName();
            pkId = pkBaseData.getId();
        }
        setTitle("排行榜");
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the shared list itself, so anything onresultBack adds to list
        // appears after a notify.
        adapterShowRanking = new AdapterShowRankingForChallenge(ActivityPkChallengeRanking.this, list, isWatch,pkString,pkBaseData.getPkType());
        list_view.setAdapter(adapterShowRanking);
        // Later notifications go through the adapter that list_view returns, not through
        // adapterShowRanking directly.
        adapter = list_view.getAdapter();
        rankingManyGoalsRequest();
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {

            @Override
            public void onFootViewRefresh() {
                // Requests the next page with isRefresh false, so onresultBack appends it instead
                // of clearing the list.
                index++;
                initRequest(false);
            }
        });
        adapterShowRanking.setLikeClike(new LikeClick() {
            @Override
            public void onClickListener(int positon) {
                CreateDefaultTermInfo player = list.get(positon);
                // A player already marked "1" only gets a toast. Otherwise the like is submitted
                // as JSON and the count and flag change locally without waiting for a reply, so
                // tapping the same player again reaches the toast branch.
                if (("1").equals(player.getIsLiked())) {
                    ToastUtil.toast(ActivityPkChallengeRanking.this, getContent(R.string.you_have_like));
                } else {
                    TaskSubmitShowLikeData task = new TaskSubmitShowLikeData(ActivityPkChallengeRanking.this, gson.toJson(list.get(positon)));
                    task.start();
                    // Both branches add one: a count of 0 becomes 1 and 4 becomes 5.
                    if (player.getLikeCount() == 0) {
                        player.setLikeCount(1);
                    } else {
                        player.setLikeCount(player.getLikeCount() + 1);
                    }
                    player.setIsLiked("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });

        TextUtil.setPadding(pk_table, -10, 15, 15);
        initManyGoals();

        adapterShowRanking.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int positon) {
                // Only opens the per-shop performance screen when the PK data allows organisation
                // display. pkBaseData is the most recent result that onresultBack stored.
                if (pkBaseData.isOrgShowFlag()) {
                    CreateDefaultTermInfo player = list.get(positon);
                    Intent intent = new Intent(ActivityPkChallengeRanking.this, ActivityPKOwnShopPerformance.class);
                    intent.putExtra("pkID", pkBaseData.getId());
                    intent.putExtra("playerId", player.getId());
                    intent.putExtra("playerName", player.getPlayerShowName());
                    intent.putExtra("playType",pkBaseData.getPlayerType());
                    ActivityPkChallengeRanking.this.startActivity(intent);
                }
            }
        });
    }

    private void initManyGoals() {
        pk_table.addOnTabSelectedListener(new CustomWidthTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomWidthTabLayout.Tab tab) {
                // The tab position indexes rankingMangGoalsTitleList, which returnManyGoalsType
                // fills in the same order it adds the tabs. The list restarts at page 1 and the
                // own-rank card stays hidden until the next result shows it again.
                indexType = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexType();
                loading_views.load(true);
                index = 1;
                rl_item.setVisibility(View.GONE);
                initRequest(true);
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

    private void initChosePopupWindow() {
        if (dataChosePopupWindow == null) {
            AllFieldPopupwindowInfo info = new AllFieldPopupwindowInfo();
            info.setContext(this);
            info.setList(listPlatformChose);
            info.setBack_popuwindow(R.drawable.rank_backgroud);
            info.setRootView(list_view);
            info.setListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    if (lastIndex == position) {
                        return;
                    }
                    // Position 0 maps to "1" (overall) and any other position to "0" (daily); the
                    // list then reloads from page 1.
                    dateType = position == 0 ? "1" : "0";
                    loading_views.load(true);
                    index = 1;
                    initRequest(true);
                    all_ranking.setText(listPlatformChose.get(position));
                    lastIndex = position;
                    dataChosePopupWindow.dismiss();
                }

            });
            dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(info);
            dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    icon_all_ranking.setText(R.string.icon_list_open);
                    TextUtil.setBackgroundAlpha(ActivityPkChallengeRanking.this, 1.0f);
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataChosePopupWindow.setElevation(100.0f);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; the reload from page 1 is not awaited.
        swip_view.setRefreshing(false);
        index = 1;
        initRequest(true);
    }

    /**
     * 排行榜数据请求结果回调
     */
    public void onresultBack(PkBaseData pkBaseData, boolean isRefresh) {
        // Both loading indicators stop even when the result is null, and in that case the list and
        // card are left unchanged.
        swip_view.setRefreshing(false);
        loading_views.stop();
        if(pkBaseData == null){
            return;
        }
        // Passes 10 as the page size, the same size initRequest asks for.
        list_view.initRecyclerView(isRefresh, pkBaseData.getPlayers(), 10, loading_views, no_content_view);
        if (pkBaseData == null || pkBaseData.getPlayers() == null) {
            if (isRefresh) {
                no_content_view.setVisibility(View.VISIBLE);
                rl_item.setVisibility(View.GONE);
            } else {
                no_content_view.setVisibility(View.GONE);
            }
        } else {
            no_content_view.setVisibility(View.GONE);
        }
        // A refresh clears the list before the new players are added, so it holds only page 1;
        // load-more keeps the earlier pages.
        if (isRefresh) {
            list.clear();
        }
        this.pkBaseData = pkBaseData;
        if (pkBaseData != null) {
            // mainPkbaseData is only replaced for the main goal type, so results for other tabs do
            // not overwrite it.
            if (TextUtil.isEmpty(indexType) || "0".equals(indexType)) {
                mainPkbaseData = pkBaseData;
            }
            initonSelfData(pkBaseData);
            List<CreateDefaultTermInfo> players = pkBaseData.getPlayers();
            // A missing or empty page turns off further load-more.
            if (players == null || players.size() == 0) {
                list_view.canShowLoadMore = false;
            }
            if (list != null && players != null) {
                list.addAll(players);
            }
            if (players != null && list.size() > 0) {
                if (manyView != null) {
                    manyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (manyView != null) {
                    manyView.setVisibility(View.GONE);
                }
            }
            if (adapterShowRanking != null) {
                // The result's unit is passed to the adapter through setPkTypeName.
                adapterShowRanking.setPkTypeName(pkBaseData.getUnit());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void rankingManyGoalsRequest() {
        // Asks for the goal-type titles of this PK's id; returnManyGoalsType receives the titles
        // and builds the tabs.
        new TaskRequestRankingMangGoals(this, pkBaseData.getId()).execute();
    }

    public void returnManyGoalsType(List<RankingMangGoalsTitle> rankingMangGoalsTitleList) {
        if(rankingMangGoalsTitleList==null){
            return;
        }
        // Titles are appended and one tab is added per title in the same order, so tab position i
        // always matches list entry i.
        ActivityPkChallengeRanking.this.rankingMangGoalsTitleList.addAll(rankingMangGoalsTitleList);
        for (int i = 0; i < rankingMangGoalsTitleList.size(); i++) {
            pk_table.addTab(pk_table.newTab().setText(rankingMangGoalsTitleList.get(i).getName()));
        }
    }

    public void initRequest(boolean isRefresh) {
        // Always asks for 10 rows, with the current page, goal type and board type.
        TaskRequestShow task = new TaskRequestShow(this, index, 10, pkId, isRefresh, indexType, dateType);
        task.start();
    }


    /**
     * 展示排行榜中自己的排名数据
     */
    private void initonSelfData(PkBaseData pkBaseData) {
        // The PK type and the selected goal type together decide whether a percentage or an amount
        // with its unit is shown.
        int playerType = pkBaseData.getPkType();
        rl_item.setVisibility(View.VISIBLE);
        float y;
        String value;
        // Keeps at most one decimal: a ratio of 0.2567 becomes 25.67, which is formatted as
        // "25.7%".
        DecimalFormat myFormat = new DecimalFormat("#.#");
        // For PK types 3 and 4 on the default goal type, the value shown is a share of the target:
        // 30 of 120 gives y = 0.25 and "25%"; a target of 0 gives 0.
        if ((playerType == 3 || playerType == 4) && ("0").equals(indexType)) {
            y = pkBaseData.getTargetSumAmount() == 0 ? 0f : (float) pkBaseData.getMyPlayerAmount() / (float) pkBaseData.getTargetSumAmount();
            value = myFormat.format(y * 100) + "%";
            custom_percent.setVisibility(View.VISIBLE);
            custom_percent.setDataPercent(y);
        } else {
            // For the other cases the raw amount is followed by the unit, for example 12 and "单"
            // give "12单".
            value = pkBaseData.getMyPlayerAmount(0) + pkBaseData.getUnit();
            custom_percent.setVisibility(View.GONE);
        }
        TextUtil.setTextHelveticaNeueCondenSedFont(ActivityPkChallengeRanking.this, rank_performance);
        TextUtil.setTextHelveticaNeueCondenSedFont(ActivityPkChallengeRanking.this, rank_change);

        rank_performance.setText(value);
        watch_performance.setText(value);
        iv_ranking.setVisibility(View.GONE);
        BitmapManager.loadImage(this, pkBaseData.getMyPlayerSrc(), rank_icon, R.drawable.grzl_touxiang);
        // Ranks 1 to 3 each get their own colour and medal image; any other rank is grey and has
        // no medal.
        if(pkBaseData.getMyPlayerRank() == 1){
            rank_change.setTextColor(Color.parseColor("#ffc700"));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.drawable.rankg_one);
        }else if(pkBaseData.getMyPlayerRank() == 2){
            rank_change.setTextColor(Color.parseColor("#afbcc9"));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.drawable.ranking_two);
        }else if(pkBaseData.getMyPlayerRank() == 3){
            rank_change.setTextColor(Color.parseColor("#ddb89a"));
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.drawable.ranking_three);
        }else{
            rank_change.setTextColor(Color.parseColor("#9b9b9b"));
            iv_ranking.setVisibility(View.GONE);
        }
        rank_change.setText(TextUtil.formatNum(pkBaseData.getMyPlayerRank()));
        rank_orgain_name.setText(pkBaseData.getMyPlayerName());
        like_bt1_num.setText(String.valueOf(pkBaseData.getMyPlayerLike()));
        // If the like count is null, String.valueOf produces the text "null", which is shown as
        // "0" instead.
        if(like_bt1_num.getText().toString().equals("null")){
            like_bt1_num.setText("0");
        }
        if (isWatch) {
            ll_like.setVisibility(View.VISIBLE);
            watch_performance.setVisibility(View.VISIBLE);
            rank_performance.setVisibility(View.GONE);
        } else {
            watch_performance.setVisibility(View.GONE);
            ll_like.setVisibility(View.GONE);
            rank_performance.setVisibility(View.VISIBLE);
        }
        // isLiked is read as an integer. A value of 0 or less, or no value, keeps the like row
        // clickable with the plain icon; a value above 0 shows the red icon and makes the row
        // unclickable.
        if (pkBaseData.getIsLiked() != null) {
            int isLikeType = Integer.valueOf(pkBaseData.getIsLiked());
            if (isLikeType <= 0) {
                ll_like.setClickable(true);
                pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon);
            } else {
                ll_like.setClickable(false);
                pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon_red);
            }
        } else {
            ll_like.setClickable(true);
            pk_inter_iv_like.setImageResource(R.drawable.forum_like_icon);
        }
    }
}
