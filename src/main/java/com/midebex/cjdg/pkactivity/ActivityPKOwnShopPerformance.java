/*
 * Shows a player's ranking inside one PK as one tab per index. initView reads the pkID, playerId,
 * playerName, orgId and playType extras, shows loading, starts TaskRequestRankingMangGoals with
 * this activity, and builds the date popup. returnManyGoalsType turns a list of index titles into
 * tab titles and FragmentPkOwnShopPerformance pages, each carrying the shared extras in its
 * arguments. A two-entry popup switches dateType between "1" and "0" and refreshes only the
 * selected tab's fragment. dateType and a needRefresh flag are exposed through getters.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPKOwnShopPerformance extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    private int currentTab; //当前tab控件的下标值


    WrapAdapter adapter;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;

    private List<String> title_name = new ArrayList<String>();

    private List<BaseFragment> ranking_fragment = new ArrayList<BaseFragment>();

    private String pkID;
    private String playerId;
    private String playerName;
    private String orgId;
    /**
     * Every title list passed to returnManyGoalsType is appended here.
     */
    List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<RankingMangGoalsTitle>();

    @Override
    public void setContent() {
        setContentView(R.layout.actiivty_pkownshop_performance);
    }

    private PopupWindow dataChosePopupWindow;
    @ViewInject(id = R.id.icon_all_ranking)
    IconTextView icon_all_ranking;
    @ViewInject(click = "onClick", id = R.id.all_ranking)
    TextView all_ranking;
    @ViewInject(click = "onClick", id = R.id.ll_ranking)
    LinearLayout ll_ranking;

    /**
     * Entry 0 maps to dateType "1" and entry 1 to "0" in the popup's item listener.
     */
    private List<String> listPlatformChose = new ArrayList<String>() {
        {
            add("总榜");
            add("日榜");
        }
    };

    /**
     * Starts at 0 to match the initial dateType "1", so choosing entry 0 first changes nothing.
     */
    private int lastIndex = 0;
    private String dateType = "1";   //1 表示总榜  0表示日榜

    @Override
    public void initView() {

        this.pkID = getIntent().getStringExtra("pkID");
        this.playerId = getIntent().getStringExtra("playerId");
        this.playerName = getIntent().getStringExtra("playerName");
        this.orgId = getIntent().getStringExtra("orgId");
        // Falls back to 5 when the extra is absent. Only 4 picks the first label below; any other
        // value picks the second.
        this.playType = getIntent().getIntExtra("playType", 5);

        String typeName = (4 == playType) ? "区域排行" : "店铺排行";

        // A missing playerName is concatenated as the text "null".
        setTitle(playerName  + typeName);

        loading_views.load(true);
        // The tabs stay empty until returnManyGoalsType receives the index list.
        new TaskRequestRankingMangGoals(this, pkID).execute();
        // Built up front so the first ll_ranking tap can show it.
        initChosePopupWindow();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ranking:
                // Shows the popup only when it is not already open. It flips the icon and dims the
                // background to 0.4, and the dismiss listener undoes both.
                if (null != dataChosePopupWindow && !dataChosePopupWindow.isShowing()) {
                    dataChosePopupWindow.showAsDropDown(all_ranking, 0, 0);
                    icon_all_ranking.setText(getResources().getString(R.string.icon_list_close));
                    TextUtil.setBackgroundAlpha(this, 0.4f);
                }
                break;

            default:
                break;
        }

    }



    private void initChosePopupWindow() {
        if (null == dataChosePopupWindow) {
            AllFieldPopupwindowInfo allFilterPopupInfo = new AllFieldPopupwindowInfo();
            allFilterPopupInfo.setContext(this);
            allFilterPopupInfo.setList(listPlatformChose);
            allFilterPopupInfo.setBack_popuwindow(R.drawable.rank_backgroud);
            allFilterPopupInfo.setRootView(viewpager);
            allFilterPopupInfo.setListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(final int type) {
                    // Example: choosing entry 1 from the start gives lastIndex 0 ≠ 1, so dateType
                    // becomes "0", the label changes, and lastIndex becomes 1. Choosing entry 1
                    // again then returns at this check.
                    if (lastIndex == type) return;  //两者相同，不刷新数据
                    dateType = (0 == type) ?  "1": "0";
                    loading_views.load(true);

                    all_ranking.setText(listPlatformChose.get(type));
                    lastIndex = type;

                    dataChosePopupWindow.dismiss();
                    int position = pk_table.getSelectedTabPosition();
                    // Before the tabs exist, getSelectedTabPosition can be -1, so this returns
                    // here. dateType has still been stored for getDateType.
                    if (position < 0 || position >= ranking_fragment.size()) return;
                    // The cast holds because fragmentNewInstance is the only source of list
                    // entries and it creates only this class.
                    FragmentPkOwnShopPerformance fragmentObj = (FragmentPkOwnShopPerformance) ranking_fragment
                            .get(position);
                    fragmentObj.onRefresh(dateType);



                }
            });
            dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(allFilterPopupInfo);
            dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    icon_all_ranking.setText(getResources().getString(R.string.icon_list_open));
                    TextUtil.setBackgroundAlpha(ActivityPKOwnShopPerformance.this, 1.0f);
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setElevation exists only from API 21.
                dataChosePopupWindow.setElevation(100.0f);
            }
        }
    }

    @Override
    public void onRefresh() {

    }




    public void returnManyGoalsType(List<RankingMangGoalsTitle> indexResponses) {

        // A null response adds nothing, and no adapter is built.
        if (null == indexResponses) return;

        rankingMangGoalsTitleList.addAll(indexResponses);
        // Each title and its fragment are added in the same pass, so tab i shows fragment i.
        for (int i = 0; i < indexResponses.size(); i++) {
            title_name.add(indexResponses.get(i).getName());
            ranking_fragment.add(fragmentNewInstance(indexResponses.get(i).getIndexType(), indexResponses.get(i).getIndexId()));
        }
        TextUtil.setPadding(pk_table, 20);
        FragmentPagerAdapterUtil adapter = new FragmentPagerAdapterUtil(getSupportFragmentManager(), title_name, ranking_fragment);
        adapter.init(viewpager, pk_table);

    }


    /**
     * Combines one index's type and id with the activity-wide pkID, playerId, playType and orgId.
     * initView sets these fields before the request starts, so they are filled in by the time this
     * runs.
     */
    public BaseFragment fragmentNewInstance(String indexType, String indexId) {

        FragmentPkOwnShopPerformance rankingObjFragment = new FragmentPkOwnShopPerformance();
        Bundle bundle = new Bundle();
        bundle.putString("indexType", indexType);
        bundle.putString("pkID", pkID);
        bundle.putString("playerId", playerId);
        bundle.putString("indexId", indexId);
        bundle.putInt("playType", playType);
        bundle.putString("orgId", orgId);
        rankingObjFragment.setArguments(bundle);

        return rankingObjFragment;

    }



    /*得到日期*/
    public String getDateType(){
        return dateType;
    }

    private int  playType;



    //刷新标志
    private boolean needRefresh = true;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }



}
