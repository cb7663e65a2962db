/*
 * Android fragment that shows a paged ranking for one contest: a header card with the current
 * player's result, a tab row of ranking targets, a picker between the first and second ranking
 * period, and an assign-goods panel. Every list load goes through initNetRequest, and the reply
 * comes back in onresultBack, which fills the shared player list and the header views. The tab,
 * popup, refresh, footer and assign-confirm handlers each set the shared fields index, indexType,
 * dateType and indexId before calling it, so those fields always describe the page being
 * requested. returnManyGoalsType builds the tabs and queryAssignShopInfo fills the goods picker.
 * EventBus refresh events are registered in initView and unregistered in onDestroy.
 */
package com.midebex.cjdg.pkactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ViewInject fields inside the list headers are bound only by the
 * FinalActivity.initInjectedView calls in initView, so code must not touch them before initView
 * has run.
 */
public class PkShowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    /**
     * The adapter that list_view returns after setAdapter; notifications go through it rather than
     * through adapterShowRanking, so the added header views are counted.
     */
    WrapAdapter adapter;
    private AdapterShowRanking adapterShowRanking;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    private String type;
    private boolean watch;
    private boolean needClear = true;
    /**
     * Backing list shared with adapterShowRanking; onresultBack clears it for first-page loads and
     * appends each page's players, and the click handlers read it by position.
     */
    private List<CreateDefaultTermInfo> list = new ArrayList<>();
    private boolean hasComplete = true;
    /**
     * Page number sent with every list request; the footer increments it before loading more, and
     * every refresh, tab change or filter change resets it to 1.
     */
    private int index = 2;// 页数
    /**
     * Becomes true once the server time in a response reaches the begin date, and nothing resets
     * it; the submit handler refuses to open the upload screen until then.
     */
    private boolean isStart = false;
    private Gson gson = new Gson();
    /**
     * Makes the history result dialog open only for the first response that has players, not on
     * later pages or refreshes.
     */
    private boolean isOne = true;
    @ViewInject(id = R.id.custom_view)
    CustomArcProgress custom_view;

    @ViewInject(id = R.id.tv_shop_result)
    TextView tv_shop_result;
    @ViewInject(id = R.id.tv_shop_result_percent)
    TextView tv_shop_result_percent;
    @ViewInject(id = R.id.tv_shop_totaal_performance)
    TextView tv_shop_totaal_performance;
    @ViewInject(id = R.id.tv_shop_totaal_ranking)
    TextView tv_shop_totaal_ranking;
    @ViewInject(id = R.id.ll_data_updata)
    LinearLayout ll_data_updata;
    @ViewInject(id = R.id.ll_data_notupdata)
    LinearLayout ll_data_notupdata;

    @ViewInject(id = R.id.bt_submit, click = "onClick")
    LinearLayout bt_submit;
    @ViewInject(id = R.id.bt_submit_top, click = "onClick")
    TextView bt_submit_top;
    /**
     * Replaced only by responses requested under the main target (indexType empty or "0"), so
     * submitting uses that data even while another target tab is showing.
     */
    private PkBaseData mainPkbaseData;
    /**
     * Starts as the parcel passed in the arguments and is replaced by each non-null response in
     * onresultBack.
     */
    private PkBaseData pkBaseData;
    private String pkString;
    private View manyView;

    @ViewInject(id = R.id.icon_all_ranking)
    IconTextView icon_all_ranking;
    @ViewInject(id = R.id.all_ranking)
    TextView all_ranking;


    //多目标的数据
    List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<>();
    /**
     * Target type and period flag sent with each list request; "0" is the main target, and
     * dateType "1" matches the first popup entry while "0" matches the second.
     */
    private String indexType = "0";
    private String dateType = "1";

    @ViewInject(id = R.id.my_performabce_company)
    TextView my_performabce_company_top;
    @ViewInject(id = R.id.my_perfornabce)
    TextView my_perfornabce_top;

    @ViewInject(id = R.id.ll_ranking, click = "onClick")
    LinearLayout ll_ranking;
    /**
     * Entries of the period popup; position 0 maps to dateType "1" and position 1 to "0".
     */
    private List<String> listPlatformChose = new ArrayList<String>() {
        {
            add("总榜");
            add("日榜");
        }
    };
    @ViewInject(id = R.id.my_ranking_top)
    TextView my_ranking_top;

    /**
     * Starts at -1, so even the first choice of position 0 sends a request although dateType is
     * already "1"; after that, choosing the same position again does nothing.
     */
    private int lastIndex = -1;


    // 指派单

    @ViewInject(id = R.id.ll_assign_view)
    LinearLayout ll_assign_view;
    @ViewInject(id = R.id.tv_assign_num)
    TextView tv_assign_num;
    @ViewInject(id = R.id.recycler)
    WrapRecyclerView recyclerAssign;
    WrapAdapter assignAdapter;
    @ViewInject(id = R.id.wrap_other_target)
    WrapRecyclerView wrap_other_target;
    WrapAdapter oneShopDetails;
    @ViewInject(id = R.id.tv_assign_cancel, click = "onClick")
    TextView tv_assign_cancel;
    @ViewInject(id = R.id.tv_assign_sure, click = "onClick")
    TextView tv_assign_sure;
    @ViewInject(id = R.id.pk_table)
    CustomWidthTabLayout pk_table;
    /**
     * Tab that was last left, recorded in onTabUnselected so the assign panel's cancel button can
     * select it again.
     */
    private int lastTabPosition;

    @ViewInject(id = R.id.ll_percent_data)
    LinearLayout ll_percent_data;
    @ViewInject(id = R.id.pk_ranking_result)
    RelativeLayout pk_ranking_result;
    @ViewInject(id = R.id.pk_ranking_result_old)
    LinearLayout pk_ranking_result_old;

    /**
     * Holds exactly two entries, the goods code and then the goods name of the selected goods,
     * shown by the horizontal wrap_other_target list.
     */
    private List<String> list_onshop_target = new ArrayList<>();
    /**
     * Parallel lists: entry i of stringList holds the goods code of entry i of assignShopInfoList
     * plus its chosen flag.
     */
    private List<AssignShopInfo> assignShopInfoList = new ArrayList<>();
    private List<TextChoseInfo> stringList = new ArrayList<>();
    /**
     * Position in stringList currently marked chosen, or -1 before the goods data has arrived.
     */
    private int lastPosition = -1;
    /**
     * Empty for ordinary tabs; for type "99" it comes from the tab title, and for types "11" and
     * "12" it comes from the index list of the chosen goods.
     */
    private String indexId = "";

    /**
     * Style callback handed to the horizontal goods adapter; its backGround keeps the parent
     * behaviour.
     */
    public class targetOtherTargetSettting extends OperationTextAdapterExtertal {

        @Override
        public void backGround(View view, int position) {
            super.backGround(view, position);
        }
    }

    /**
     * The views from here to you_ranking are looked up only when showCustomView runs, so they stay
     * null until the first history result opens the dialog.
     */
    private LinearLayout rl_ranking;
    private LinearLayout pk_ranking;
    private LinearLayout ll_ranking_2;
    private LinearLayout ll_ranking_3;
    private TextView tv_orgain_one;
    private TextView tv_orgain_two;
    private TextView tv_orgain_three;
    private TextView no_ranking;
    private TextView you_ranking;
    private PopupWindow dataChosePopupWindow;

    /**
     * Builds the history result dialog. The dialog is shown before its window gets the custom
     * layout, so that layout replaces what the builder created, and only the close icon is wired
     * to dismiss it.
     */
    private void showCustomView() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the shape of the custom layout show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(R.layout.pk_result_dialog);
            ImageView pk_im_cancle = (ImageView) window.findViewById(R.id.pk_im_cancle);
            tv_orgain_one = (TextView) window.findViewById(R.id.tv_orgain_one);
            tv_orgain_two = (TextView) window.findViewById(R.id.tv_orgain_two);
            tv_orgain_three = (TextView) window.findViewById(R.id.tv_orgain_three);
            no_ranking = (TextView) window.findViewById(R.id.no_ranking);
            you_ranking = (TextView) window.findViewById(R.id.you_ranking);
            rl_ranking = (LinearLayout) window.findViewById(R.id.rl_ranking);
            pk_ranking = (LinearLayout) window.findViewById(R.id.pk_ranking);
            ll_ranking_2 = (LinearLayout) window.findViewById(R.id.ll_ranking_2);
            ll_ranking_3 = (LinearLayout) window.findViewById(R.id.ll_ranking_3);

            pk_im_cancle.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                }
            });
        }
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_show_fragment, null);
    }

    /**
     * Saved in onAttach and used by the dialog and the TextUtil helpers.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reads the arguments, builds the ranking adapter and its click handlers, adds the two list
     * headers, sets up the goods picker and tabs, and then starts the title and goods requests.
     * The order matters: pkString must be set before the adapter is built, and the headers must be
     * injected before their views are used.
     */
    @Override
    protected void initView(View view) {
        // Expects a "type" string and a "data" parcel in the arguments.
        type = getArguments().getString("type");
        pkBaseData = (PkBaseData) getArguments().getParcelable("data");
        if (pkBaseData != null) {
            pkString = pkBaseData.getPkTypeName();
            pkId = pkBaseData.getId();
        }

        //register
        swip_view.setOnRefreshListener(this);

        EventBus.getDefault().register(this);

        //RecycleView 取代ListView
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        watch = "history".equals(type);
        adapterShowRanking = new AdapterShowRanking(getActivity(), list, false, pkString, pkBaseData.getPkType());
        list_view.setAdapter(adapterShowRanking);
        adapter = list_view.getAdapter();

        // Loading more increments the page first; for example, the first footer load after a
        // refresh asks for page 2. It passes false, where the other loads pass true.
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                index++;
                initNetRequest(false);
            }
        });
        // Already liked items only show a toast. Otherwise the like request is sent and the count
        // and flag are updated locally without waiting for the reply, so 0 likes become 1 and 4
        // become 5.
        adapterShowRanking.setLikeClike(new LikeClick() {

            @Override
            public void onClickListener(int position) {
                CreateDefaultTermInfo createShowInfo = list.get(position);
                if ("1".equals(createShowInfo.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    // The item is serialized before its liked flag is changed below, so the
                    // request carries the state from before the like.
                    TaskSubmitShowLikeData submitLike = new TaskSubmitShowLikeData(PkShowFragment.this, gson.toJson(list.get(position)));
                    submitLike.start();
                    int likeCount = createShowInfo.getLikeCount();
                    if (likeCount == 0) {
                        createShowInfo.setLikeCount(1);
                    } else {
                        createShowInfo.setLikeCount(likeCount + 1);
                    }
                    createShowInfo.setIsLiked("1");
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // The load and stop calls later in this class use the loading view that the host activity
        // provides here.
        if (getActivity() instanceof ActivityShowRanking) {
            loading_views = ((ActivityShowRanking) getActivity()).loading_views;
        }


        // 头部
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated against list_view so its layout attributes are read, without being attached; it
        // is then added as a header with explicit full-width params.
        View headerView = inflater.inflate(R.layout.pk_show_top, list_view, false);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        list_view.addHeaderView(headerView);
        TextView tv_dotted_linelayou = (TextView) headerView.findViewById(R.id.tv_dotted_line);
        // Drawn on a software layer because a dashed stroke drawable does not show its dashes
        // under hardware acceleration.
        tv_dotted_linelayou.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        FinalActivity.initInjectedView(PkShowFragment.this, headerView);

        // 多个目标内容区域
        manyView = inflater.inflate(R.layout.pk_ranking_many_goals, list_view, false);
        list_view.addHeaderView(manyView);
        FinalActivity.initInjectedView(PkShowFragment.this, manyView);

        //融合oneshop
        targer_other_terget = inflater.inflate(R.layout.target_other_target, list_view, false);
        FinalActivity.initInjectedView(PkShowFragment.this, targer_other_terget);

        LinearLayoutManager goToDetails = new LinearLayoutManager(getActivity());
        goToDetails.setOrientation(LinearLayoutManager.HORIZONTAL);

        wrap_other_target.setLayoutManager(goToDetails);
        AdapterBaseTestShow adapterGotGoals = new AdapterBaseTestShow(getActivity(), list_onshop_target, new targetOtherTargetSettting());
        TextUtil.setPadding(context, wrap_other_target, 0, 0, ViewUtile.dp2px(10, getActivity()), 0);

        wrap_other_target.setAdapter(adapterGotGoals);
        oneShopDetails = wrap_other_target.getAdapter();


        // Opens a player's performance screen only when the contest data allows it, passing the
        // contest id, the player's id and name, and the player type.
        adapterShowRanking.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (pkBaseData.isOrgShowFlag()) {
                    CreateDefaultTermInfo item = list.get(position);
                    Intent intent = new Intent(getActivity(), ActivityPKOwnShopPerformance.class);
                    intent.putExtra("pkID", pkBaseData.getId());
                    intent.putExtra("playerId", item.getId());
                    intent.putExtra("playerName", item.getPlayerShowName());
                    intent.putExtra("playType", pkBaseData.getPlayerType());
                    startActivity(intent);
                }
            }
        });

        // Opens the user page of the row's default player only when the contest is of the
        // individual player type.
        adapterShowRanking.setGoToOnselfInfo(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (null!=pkBaseData&&PkBaseData.PK_ONSELF==pkBaseData.getPlayerType()){
                    TurnUtile.turnUserInfo(context, list.get(position).getDefaultPlayerId());
                }
            }
        });


        // The tab listener and the popup are set up before the title request, so tabs that arrive
        // later already react to selection.
        initManyGoals();
        rankingManyGoalsRequest();
        queryGoosShopInfo();

        recyclerAssign.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterBaseTestShowMatch adapterBaseTestShowMatch = new AdapterBaseTestShowMatch(getActivity(), stringList, new OperationTextAdapterExtertal() {
            @Override
            public void textOperation(TextView textView, int position) {
                super.textOperation(textView, position);
                // The chosen goods code is drawn at size 20 in the condensed font and the other
                // codes at size 15 in the normal font, each with its own colour.
                if (stringList.get(position).isChose()) {
                    TextUtil.dynamicSetColor(Color.parseColor("#884a4a4a"), textView);
                    TextUtil.setTextHelveticaNeueCondenSedFont(context, textView);
                    textView.setTextSize(20);

                } else {
                    TextUtil.dynamicSetColor(Color.parseColor("#ffffff"), textView);
                    TextUtil.ClearTextHelveticaNeueCondenSedFont(context, textView);
                    textView.setTextSize(15);
                }
            }
        });
        recyclerAssign.setAdapter(adapterBaseTestShowMatch);
        // Moves the chosen mark from the previous goods to the tapped one, shows its code and
        // name, and picks indexId from its index list where the type matches the current
        // indexType; if several match, the last one wins. No request is sent until the confirm
        // button is pressed.
        adapterBaseTestShowMatch.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                if (lastPosition != -1) {
                    stringList.get(lastPosition).setChose(false);
                }
                list_onshop_target.clear();
                list_onshop_target.add(assignShopInfoList.get(position).getGoodsCode());
                list_onshop_target.add(assignShopInfoList.get(position).getGoodsName());

                stringList.get(position).setChose(true);
                oneShopDetails.notifyDataSetChanged();
                assignAdapter.notifyDataSetChanged();
                tv_assign_num.setText(stringList.get(position).getText());

                //选择某项以后让对应的index到indexType 和 indexId

                if (null != assignShopInfoList.get(position).getPkAssignGoodsIndexVOList()
                        && assignShopInfoList.get(position).getPkAssignGoodsIndexVOList().size() > 0) {
                    for (int i = 0; i < assignShopInfoList.get(position).getPkAssignGoodsIndexVOList().size(); i++) {
                        if (indexType.equals(assignShopInfoList.get(position).getPkAssignGoodsIndexVOList().get(i).getIndexType())) {
                            //对应选中了那个数据
                            indexId = assignShopInfoList.get(position).getPkAssignGoodsIndexVOList().get(i).getIndexId();
                        }
                    }
                }
                lastPosition = position;
            }
        });
        // Read back after setAdapter, so it is set before any picker click can reach the notify
        // call above.
        assignAdapter = recyclerAssign.getAdapter();
        TextUtil.setPadding(pk_table, -10, 15, 15);
    }

    private void initManyGoals() {
        // Selecting a tab of type "11" or "12" sends no request, because those tabs open the
        // assign panel through their own click listener. Every other tab restarts at page 1 with
        // its own indexId.
        pk_table.addOnTabSelectedListener(new CustomWidthTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final CustomWidthTabLayout.Tab tab) {
                indexType = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexType();
                if (!"11".equals(indexType) && !"12".equals(indexType)) {
                    loading_views.load(true);
                    index = 1;
                    if (!"99".equals(indexType)) {
                        //Tab对应IndexId
                        indexId = "";
                    } else {
                        indexId = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexId();
                    }
                    initNetRequest(true);
                    // The adapter's type is set right after the request starts; the list itself
                    // only changes when onresultBack runs.
                    adapterShowRanking.setIndexType(indexType);
                }
            }

            @Override
            public void onTabUnselected(CustomWidthTabLayout.Tab tab) {
                // Leaving any tab removes the goods header, so it shows only after an assign
                // confirm.
                lastTabPosition = tab.getPosition();
                if (list_view.contain(targer_other_terget, 1)) {
                    list_view.removeHeaderView(targer_other_terget);
                }

            }

            @Override
            public void onTabReselected(CustomWidthTabLayout.Tab tab) {
            }
        });

        initChosePopupWindow();
    }

    private void showAssignPopupWindow() {
        ll_assign_view.setVisibility(View.VISIBLE);
    }

    /**
     * Built once and reused; it lists the two period entries and is attached to list_view as its
     * root view.
     */
    private void initChosePopupWindow() {
        if (dataChosePopupWindow == null) {
            AllFieldPopupwindowInfo allFieldPopupwindowInfo = new AllFieldPopupwindowInfo();
            allFieldPopupwindowInfo.setContext(getActivity());
            allFieldPopupwindowInfo.setList(listPlatformChose);
            allFieldPopupwindowInfo.setBack_popuwindow(R.drawable.rank_backgroud);
            allFieldPopupwindowInfo.setRootView(list_view);
            allFieldPopupwindowInfo.setListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    if (lastIndex == position) {
                        //防止重复点击 导致不必要的请求
                        return;
                    }
                    // For example, position 1 sets dateType "0", shows the loading view, reloads
                    // page 1 and changes the label to the second entry.
                    dateType = position == 0 ? "1" : "0";
                    loading_views.load(true);
                    index = 1;
                    initNetRequest(true);
                    all_ranking.setText(listPlatformChose.get(position));
                    lastIndex = position;
                    // Dismissing runs the listener below, which resets the arrow icon and undoes
                    // the 0.4 dimming that was applied when the popup opened.
                    dataChosePopupWindow.dismiss();
                }
            });

            dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(allFieldPopupwindowInfo);
            dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    icon_all_ranking.setText(R.string.icon_list_open);
                    TextUtil.setBackgroundAlpha(getActivity(), 1f);
                }
            });
            // Elevation exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataChosePopupWindow.setElevation(100);
            }
        }
    }

    //自己填充数据
    public BaseFragment fragentNewInstan(BaseFragment baseFragment, String type, int playType, int whichView) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("role", playType);

        bundle.putInt("whichView", whichView);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }


    @Override
    protected void lazyLoad() {
        // Does nothing unless the fragment has been prepared and is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        if ((list == null || list.size() <= 0) && hasComplete) {
        }
    }

    public void queryGoosShopInfo() {
        new TaskQueryAssignShopInfo(this, pkId);
    }

    private String pkId;
    private int currentPosition;
    private View targer_other_terget;

    /**
     * Bound by the ViewInject click attributes, which is why it is public and takes a single View.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_top:  //提交结果
                // Opens the upload screen with the main-target data, and only after isStart has
                // been set by a response.
                if (isStart) {
                    PkAbountUtil.newInstance().goPkUploadResult(getActivity(), mainPkbaseData);

                } else {
                    ToastUtil.toast(getActivity(), "pk未开始");
                }
                break;
            case R.id.ll_ranking:
                // Opens the period popup only if it exists and is not already showing, dims the
                // screen to 0.4 and switches the arrow icon.
                if (null != dataChosePopupWindow && !dataChosePopupWindow.isShowing()) {
                    dataChosePopupWindow.showAsDropDown(all_ranking, 0, 0);
                    icon_all_ranking.setText(R.string.icon_list_close);
                    TextUtil.setBackgroundAlpha(getActivity(), 0.4f);
                }
                break;
            case R.id.tv_assign_cancel:
                ll_assign_view.setVisibility(View.GONE);
                //回到上一个选中的Tab
                pk_table.getTabAt(lastTabPosition).select();

                break;
            // Confirms the chosen goods: it reloads page 1 with the indexType and indexId chosen
            // in the panel and adds the goods header if it is not already in the list.
            case R.id.tv_assign_sure:
                ll_assign_view.setVisibility(View.GONE);
                loading_views.load(true);
                index = 1;
                assignAdapter.notifyDataSetChanged();
                initNetRequest(true);
                if (!list_view.contain(targer_other_terget, 1)) {
                    list_view.addHeaderView(targer_other_terget);
                }
                adapterShowRanking.setIndexType(indexType);
                break;
        }
    }

    /**
     * Both event handlers reload from page 1 and show the swipe spinner, which onresultBack turns
     * off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //refresh 数据
    public void refreshData(RefreshData refreshData) {
        needClear = true;
        swip_view.setRefreshing(true);
        index = 1;
        initNetRequest(true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //refresh 数据
    public void onRefreshMessage(ActivityMeUpload.DeleItemPost item) {
        needClear = true;
        swip_view.setRefreshing(true);
        index = 1;
        initNetRequest(true);
    }


    /**
     * Pull-to-refresh turns the spinner off at once and reloads page 1.
     */
    @Override
    public void onRefresh() {
        swip_view.setRefreshing(false);
        index = 1;
        needClear = true;
        initNetRequest(true);
    }


    /**
     * Handles every list response. clearList is true for page-1 loads, and it empties the shared
     * list first. A null response hides the data areas and shows the no-content view; otherwise
     * the players are appended and the header, rank text, submit button and, for history, the
     * podium dialog are updated.
     */
    public void onresultBack(PkBaseData pkBaseData, boolean clearList) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (clearList) {
            list.clear();
        }
        if (null != pkBaseData) {
            //设置主的数据Card
            //防止切换的时候用错地方数据
            if (TextUtil.isEmpty(indexType) || "0".equals(indexType)) {
                mainPkbaseData = pkBaseData;
                if (null != getActivity()) {
                    //操作 pkBaseData 请求enable
                    ((ActivityShowRanking) getActivity()).pkBaseData = pkBaseData;
                    ((ActivityShowRanking) getActivity()).isRequestFinish = true;
                }
            }

            List<CreateDefaultTermInfo> players = pkBaseData.getPlayers();
            // Page size 10 matches the size that initNetRequest asks for.
            list_view.initRecyclerView(clearList, players, 10, loading_views, no_content_view);

            this.pkBaseData = pkBaseData;
            if (null != list && null != players) {
                list.addAll(players);
            }

            // The whichView and upload check further down sets these two areas again, so that
            // check decides their final visibility.
            if (null != players && list.size() > 0) {
                if (null != ll_data_updata) {
                    ll_data_updata.setVisibility(View.VISIBLE);
                    if (null != ll_data_notupdata) {
                        ll_data_notupdata.setVisibility(View.GONE);
                    }
                }
                if (null != manyView) {
                    manyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != ll_data_updata) {
                    ll_data_updata.setVisibility(View.GONE);
                    if (null != ll_data_notupdata) {
                        ll_data_notupdata.setVisibility(View.VISIBLE);
                    }
                }
                if (null != manyView) {
                    manyView.setVisibility(View.GONE);
                }
            }
            // Contest types 3 and 4 use the newer result layout, and all other types use the older
            // one.
            if (pkBaseData.getPkType() == 3 || pkBaseData.getPkType() == 4
                    ) {
                pk_ranking_result.setVisibility(View.VISIBLE);
                pk_ranking_result_old.setVisibility(View.GONE);

            } else {
                pk_ranking_result.setVisibility(View.GONE);
                pk_ranking_result_old.setVisibility(View.VISIBLE);
            }

            String ranking;
            // Rank 0 means not ranked; otherwise, for example, rank 3 gives "第3名".
            if (pkBaseData.getMyPlayerRank() == 0) {
                ranking = "未上榜";
            } else {
                ranking = "第" + pkBaseData.getMyPlayerRank() + "名";
            }
            tv_shop_result_percent.setText(TextUtil.isEmpty(pkBaseData.getMyPlayerTargetPercent()) ? "" : pkBaseData.getMyPlayerTargetPercent());
            tv_shop_result.setText(pkBaseData.getMyPlayerAmount(0) + "");
            tv_shop_totaal_performance.setText("总业绩" + pkBaseData.getMyPlayerTargetAmount() );
            custom_view.setpercent(pkBaseData.getDataPercent());
            custom_view.setRanking(ranking);

            // Only the main target shows the arc and the percentage; other targets show the
            // contest type name and the rank text instead.
            if ("0".equals(indexType)) {
                custom_view.setVisibility(View.VISIBLE);
                tv_shop_result_percent.setVisibility(View.VISIBLE);
                tv_shop_totaal_ranking.setVisibility(View.GONE);
            } else {
                custom_view.setVisibility(View.GONE);
                tv_shop_result_percent.setVisibility(View.GONE);
                tv_shop_totaal_performance.setText(pkBaseData.getPkTypeName() );
                tv_shop_totaal_ranking.setVisibility(View.VISIBLE);
                tv_shop_totaal_ranking.setText(ranking);
            }

            if (null != adapterShowRanking) {
                adapterShowRanking.setPkTypeName(pkBaseData.getUnit());
            }

            // Only for history, and only on the first response with players: it opens the dialog
            // and places the names ranked 1 to 3 on the current list into the podium. Names longer
            // than 5 characters are cut to 4 plus "...", so a 7-character name shows its first 4
            // characters and then "...".
            if ("history".equals(type)) {
                if (null != players && players.size() > 0) {
                    if (isOne) {
                        showCustomView();
                        for (int i = 0; i < list.size(); i++) {
                            String playerShowName = list.get(i).getPlayerShowName();

                            if (playerShowName.length() > 5) {
                                playerShowName = playerShowName.substring(0, 4) + "...";
                            }
                            int rank = list.get(i).getRank();
                            if (1 == rank) {
                                tv_orgain_one.setText(playerShowName);
                            } else if (2 == rank) {
                                tv_orgain_two.setText(playerShowName);
                            } else if (3 == rank) {
                                tv_orgain_three.setText(playerShowName);
                            }
                        }


                        //修改UI
                        if (TextUtil.isEmpty(tv_orgain_one.getText().toString())) {
                            pk_ranking.setVisibility(View.GONE);
                        } else {
                            if (TextUtil.isEmpty(tv_orgain_two.getText().toString())) {
                                ll_ranking_2.setVisibility(View.GONE);
                                ll_ranking_3.setVisibility(View.GONE);
                            } else {
                                if (TextUtil.isEmpty(tv_orgain_three.getText().toString())) {
                                    ll_ranking_3.setVisibility(View.GONE);
                                }
                            }
                        }

                        no_ranking.setText(ranking);
                        isOne = false;
                    }
                }
            }
            my_ranking_top.setText(ranking);
            my_perfornabce_top.setText(pkBaseData.getMyPlayerAmount(0) + "");

            my_performabce_company_top.setText(pkBaseData.getUnit());
            // Hides the upload area when whichView is 1 or uploading detail is turned off.
            // Otherwise the submit button is clickable only while the server time lies between the
            // begin and end dates.
            if (1 == this.pkBaseData.getWhichView() || 0 != pkBaseData.getIsNotUploadDetail()) {
                ll_data_updata.setVisibility(View.GONE);
                ll_data_notupdata.setVisibility(View.VISIBLE);
            } else {
                ll_data_updata.setVisibility(View.VISIBLE);
                ll_data_notupdata.setVisibility(View.GONE);
                TextUtil.dynamicSetColor(Color.parseColor("#ff5151"), bt_submit_top);
                // If a date does not parse, the button keeps the colour set above and isStart
                // stays unchanged.
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                try {
                    long serverTime = f.parse(pkBaseData.getServerDate()).getTime();
                    long begPK = f.parse(pkBaseData.getBeginDate()).getTime();
                    long endl = f.parse(pkBaseData.getEndDate()).getTime();
                    if (serverTime > endl || serverTime < begPK) {
                        bt_submit_top.setClickable(false);
                        TextUtil.dynamicSetColor(Color.parseColor("#FFE5E5"), bt_submit_top);
                    } else {
                        bt_submit_top.setClickable(true);
                        TextUtil.dynamicSetColor(Color.parseColor("#ff5151"), bt_submit_top);
                    }
                    // For example, with begin 09:00, end 09:30 and server time 10:00, the button
                    // is not clickable, yet isStart becomes true.
                    if (begPK <= serverTime) {
                        isStart = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            adapter.notifyDataSetChanged();

        } else {
            ll_data_notupdata.setVisibility(View.GONE);
            ll_data_updata.setVisibility(View.GONE);
            manyView.setVisibility(View.GONE);

            //显示没有内容view
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loading view and requests the target titles for this contest; the titles arrive in
     * returnManyGoalsType.
     */
    public void rankingManyGoalsRequest() {
        loading_views.load(true);
        TaskRequestRankingMangGoals rankingMangGoals = new TaskRequestRankingMangGoals(this, pkBaseData.getId());
        rankingMangGoals.start();
    }

    //得到多目标返回的数据
    //设置TabLayout
    public void returnManyGoalsType(List<RankingMangGoalsTitle> rankingMangGoalsTitleList) {
        if (null == rankingMangGoalsTitleList) return;
        this.rankingMangGoalsTitleList.addAll(rankingMangGoalsTitleList);
        for (int i = 0; i < rankingMangGoalsTitleList.size(); i++) {
            final String indexType = rankingMangGoalsTitleList.get(i).getIndexType();
            pk_table.addTab(pk_table.newTab().setText(rankingMangGoalsTitleList.get(i).getName()));
            pk_table.getTabAt(i).view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // For goods types "11" and "12", it takes indexId from the first goods item's
                    // index list, opens the assign panel and empties the list, and the list stays
                    // empty until the panel is confirmed.
                    if ("11".equals(indexType) || "12".equals(indexType)) {
                        //点击时候快速获取指标
                        if (null != assignShopInfoList
                                && assignShopInfoList.size() > 0
                                && null != assignShopInfoList.get(0).getPkAssignGoodsIndexVOList()) {
                            for (int i = 0; i < assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().size(); i++) {
                                if (indexType.equals(assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().get(i).getIndexType())) {
                                    //对应选中了那个数据
                                    indexId = assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().get(i).getIndexId();
                                }
                            }
                        }
                        showAssignPopupWindow();
                        list.clear();
                        // Assigns the field rather than the local variable with the same name, so
                        // a later confirm sends this type.
                        PkShowFragment.this.indexType = indexType;
                        adapter.notifyDataSetChanged();

                    } else {
                        ll_assign_view.setVisibility(View.GONE);

                    }
                }

            });
        }
    }

    /**
     * Ignores null or empty replies. Otherwise it appends the goods, builds one code entry per
     * goods, preselects the first one, and takes indexId from the first goods' index list where
     * the type matches the current indexType.
     */
    public void queryAssignShopInfo(List<AssignShopInfo> assignShopInfoList) {
        if (null != assignShopInfoList && assignShopInfoList.size() > 0) {
            this.assignShopInfoList.addAll(assignShopInfoList);

            for (int i = 0; i < PkShowFragment.this.assignShopInfoList.size(); i++) {
                TextChoseInfo info = new TextChoseInfo();
                info.setText(PkShowFragment.this.assignShopInfoList.get(i).getGoodsCode());
                stringList.add(info);
            }
            stringList.get(0).setChose(true);
            tv_assign_num.setText(stringList.get(0).getText());
            lastPosition = 0;
            list_onshop_target.clear();
            list_onshop_target.add(PkShowFragment.this.assignShopInfoList.get(0).getGoodsCode());
            list_onshop_target.add(PkShowFragment.this.assignShopInfoList.get(0).getGoodsName());

            if (null != PkShowFragment.this.assignShopInfoList.get(0).getPkAssignGoodsIndexVOList()
                    && PkShowFragment.this.assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().size() > 0) {
                for (int i = 0; i < PkShowFragment.this.assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().size(); i++) {
                    if (indexType.equals(PkShowFragment.this.assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().get(i).getIndexType())) {
                        //对应选中了那个数据
                        indexId = PkShowFragment.this.assignShopInfoList.get(0).getPkAssignGoodsIndexVOList().get(i).getIndexId();
                    }
                }
            }


            assignAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current page, page size 10, contest id, target type, period flag and index id, so
     * callers set those fields before calling.
     */
    public void initNetRequest(boolean needRequest) {
        new TaskRequestShow(PkShowFragment.this, index, 10, pkId, needRequest, indexType, dateType, indexId).start();
    }

}
