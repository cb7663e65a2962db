/*
 * Shows a one-on-one PK comparison between two players, whose data comes from a PkBaseData passed
 * in the fragment arguments. When the fragment first becomes visible, lazyLoad starts three
 * requests: the summary values, up to ten interactive messages and the per-goal breakdown. Their
 * callbacks (onresultBack, onDamunuResult and mangGoalsDataReturn) fill the top bar, the danmaku
 * strip and the many-goals list. Like taps mark a player as liked before the server replies, and
 * submitLikeBack either reloads the summary or restores the earlier liked flag. The all/today
 * toggle changes dateType and reloads the summary and the goals with the new range.
 */
package com.midebex.cjdg.pkactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.main.BarChartView;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class PkShow1v1Fragment extends BaseFragment {

    @ViewInject(id = R.id.bcv)
    BarChartView barChartView;

    @ViewInject(id = R.id.danmaku_view)
    DanmakuView danmakuView;

    @ViewInject(id = R.id.ll_danmu)
    LinearLayout ll_danmu;

    @ViewInject(id = R.id.red_scroll)
    TextView red_scroll;

    /**
     * Root of the PK bar section; it is found by id in setView and also serves as the root that
     * the injected fields are looked up in.
     */
    private View pk_bar_view;

    @ViewInject(id = R.id.pk_1v1_result)
    View pk_1v1_result;

    @ViewInject(id = R.id.pk_1v1_result_old)
    LinearLayout pk_1v1_result_old;

    @ViewInject(id = R.id.red_term_name)
    TextView red_term_name;

    @ViewInject(id = R.id.blue_term_name)
    TextView blue_term_name;

    @ViewInject(id = R.id.blue_orgain_name)
    TextView blue_orgain_name;

    @ViewInject(id = R.id.red_orgain_name)
    TextView red_orgain_name;

    @ViewInject(id = R.id.red_performance)
    TextView red_performance;

    @ViewInject(id = R.id.blue_performance)
    TextView blue_performance;

    @ViewInject(id = R.id.hor_prograss)
    LinearLayout hor_prograss;

    @ViewInject(id = R.id.iv_pk_red)
    ImageView iv_pk_red;

    @ViewInject(id = R.id.iv_pk_blue)
    ImageView iv_pk_blue;

    @ViewInject(id = R.id.im_pk_red)
    ImageView im_pk_red;

    @ViewInject(id = R.id.im_pk_blue)
    ImageView im_pk_blue;

    @ViewInject(id = R.id.pk_bt_red,click = "onClick")
    TextView pk_bt_red;

    @ViewInject(id = R.id.pk_bt_blue,click = "onClick")
    TextView pk_bt_blue;

    @ViewInject(id = R.id.ll_bt_term)
    LinearLayout ll_bt_term;

    @ViewInject(id = R.id.pk_tv_blue_term_name)
    TextView pk_tv_blue_term_name;

    @ViewInject(id = R.id.pk_tv_green_term_name)
    TextView pk_tv_green_term_name;

    @ViewInject(id = R.id.pk_tv_blue_already_aims_percent)
    TextView pk_tv_blue_already_aims_percent;

    @ViewInject(id = R.id.pk_tv_green_already_aims_percent)
    TextView pk_tv_green_already_aims_percent;

    @ViewInject(id = R.id.tv_blue_aims_data)
    TextView tv_blue_aims_data;

    @ViewInject(id = R.id.tv_green_aims_data)
    TextView tv_green_aims_data;

    @ViewInject(id = R.id.tv_blue_aims_data_type)
    TextView tv_blue_aims_data_type;

    @ViewInject(id = R.id.tv_green_aims_type)
    TextView tv_green_aims_type;

    @ViewInject(id = R.id.cusper_blue)
    CustomPercent cusper_blue;

    @ViewInject(id = R.id.cusper_green)
    CustomPercent cusper_green;

    @ViewInject(id = R.id.relate_rpk_result)
    RelativeLayout relate_rpk_result;

    @ViewInject(id = R.id.tv_current_aims_result)
    TextView tv_current_aims_result;


    @ViewInject(id = R.id.tv_current_aims_type)
    TextView tv_current_aims_type;
    @ViewInject(id = R.id.show_percent)
    CustomPercent show_percent;

    @ViewInject(id = R.id.tv_red_like_count)
    TextView tv_red_like_count;

    @ViewInject(id = R.id.tv_blue_like_count)
    TextView tv_blue_like_count;

    @ViewInject(id = R.id.tv_green_result_data)
    TextView tv_green_result_data;

    @ViewInject(id = R.id.tv_blue_result_data)
    TextView tv_blue_result_data;

    @ViewInject(id = R.id.tv_pk_red_trem_name)
    TextView tv_pk_red_trem_name;

    @ViewInject(id = R.id.tv_blue_term)
    TextView tv_blue_term;

    @ViewInject(id = R.id.pk_support_red, click = "onClick")
    ImageView pk_support_red;

    @ViewInject(id = R.id.pk_support_blue, click = "onClick")
    ImageView pk_support_blue;

    @ViewInject(id = R.id.today_chose, click = "onClick")
    TextView today_chose;

    @ViewInject(id = R.id.all_chose, click = "onClick")
    TextView all_chose;

    @ViewInject(id = R.id.ll_operating_many_goals, click = "onClick")
    LinearLayout ll_operating_many_goals;

    @ViewInject(id = R.id.ll_many_goals)
    LinearLayout ll_many_goals;

    @ViewInject(id = R.id.tv_operaing_many_goals)
    TextView tv_operaing_many_goals;

    private PkBaseData pkBaseData;
    private DanmuViewSettting danmuViewSettting;
    private View view;

    /**
     * Player with show order 1, drawn on the red/left side; onresultBack replaces this default
     * object with the server entry.
     */
    private CreateDefaultTermInfo base1v1Date1 = new CreateDefaultTermInfo();
    /**
     * Player with show order 2, drawn on the blue/green side. Clicks and JSON submissions use
     * whichever object currently sits in these two fields.
     */
    private CreateDefaultTermInfo base1v1Date2 = new CreateDefaultTermInfo();

    private Gson gson = new Gson();

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The inflated root is kept in view so that onresultBack can hide the whole page when the
        // server returns nothing.
        view = inflater.inflate(R.layout.pk_show_1v1_top_watch, null);
        pk_bar_view = view.findViewById(R.id.pk_bar_view);
        // Binds the @ViewInject fields by looking up their ids under pk_bar_view, and wires the
        // declared click handlers to onClick.
        FinalActivity.initInjectedView(this, pk_bar_view);
        return view;
    }

    /**
     * Buffer of danmaku items. lazyLoad treats a non-empty buffer as a sign that the page has
     * already loaded.
     */
    private List<InteractiveInfo> list_danmu = new ArrayList<>(10);

    @Override
    protected void initView(View mTabbar) {
        // The caller must put the PK under the key "data"; every later request reads its id from
        // pkBaseData.
        pkBaseData = getArguments().getParcelable("data");

        initManyGoals();

    }

    @ViewInject(id = R.id.recycleview_many_goals)
    WrapRecyclerView manyGoalrecycleview;

    WrapAdapter manyGoalAdapter;
    /**
     * Backing list shared with the adapter. mangGoalsDataReturn clears it and refills it in place
     * and then notifies manyGoalAdapter, so the list reference must not be replaced.
     */
    List<About1V1ManyGoalsInfo> infos = new ArrayList<>();

    private void initManyGoals() {
        manyGoalrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterShow1v1ManyGoals adapterShow1v1ManyGoals = new AdapterShow1v1ManyGoals(getActivity(), infos);
        manyGoalrecycleview.setAdapter(adapterShow1v1ManyGoals);
        // The adapter is read back from the recycler view rather than kept as the local instance,
        // because WrapRecyclerView may hand back its own wrapping adapter, and notifications have
        // to go through that one.
        manyGoalAdapter = manyGoalrecycleview.getAdapter();
    }

    public void requestManyGoals() {
        loading_views.load(false);
        // Asks for the per-goal figures of this PK for the current dateType; the reply arrives in
        // mangGoalsDataReturn.
        TaskRequest1v1MangGoals taskRequest1v1MangGoals = new TaskRequest1v1MangGoals(this, pkBaseData.getId(), dateType);
        taskRequest1v1MangGoals.execute();
    }

    /**
     * Merges the two players' goal lists into one row per goal. The first player's amount becomes
     * readAmount and the second player's amount is matched by indexType and becomes blueAmount.
     * The method reads both info[0] and info[1], and the first detail entry of info[0].
     */
    public void mangGoalsDataReturn(List<MangGoals1v1Info> info) {
        loading_views.stop();
        if (info == null) {
            return;
        }
        if (info.size() == 0) {
            return;
        }
        int index = 0, index2 = 0;
        // Finds which of the two entries is the show-order-1 player by checking the showOrder of
        // the first detail of entry 0. For example, showOrder 2 there gives index = 1 (red) and
        // index2 = 0 (blue).
        if (info.get(0).getDetailDTOList().get(0).getShowOrder() == 1) {
            index = 0;
        } else {
            index = 1;
        }

        infos.clear();
        if (index == 1) {
            index2 = 0;
        } else {
            index2 = 1;
        }

        MangGoals1v1Info mangGoals1v1Info1 = info.get(index);
        // The goals section is shown only when the red player has at least one goal. The rows
        // below are built from the red side only.
        if (mangGoals1v1Info1.getDetailDTOList().size() > 0) {
            ll_many_goals.setVisibility(View.VISIBLE);
        } else {
            ll_many_goals.setVisibility(View.GONE);
        }

        for (int i = 0; i < info.get(index).getDetailDTOList().size(); i++) {
            MangGoals1v1Info.DetailDTOListBean detailDTOListBean = info.get(index).getDetailDTOList().get(i);
            About1V1ManyGoalsInfo about1V1ManyGoalsInfo = new About1V1ManyGoalsInfo();
            about1V1ManyGoalsInfo.setReadAmount(detailDTOListBean.getAmount());
            about1V1ManyGoalsInfo.setIndexType(detailDTOListBean.getIndexType());
            about1V1ManyGoalsInfo.setName(detailDTOListBean.getName());
            about1V1ManyGoalsInfo.setUnit(detailDTOListBean.getUnit());

            // Linear search through the other player's goals. If none has the same indexType,
            // blueAmount stays unset; if several match, the last one wins.
            for (int j = 0; j < info.get(index2).getDetailDTOList().size(); j++) {
                MangGoals1v1Info.DetailDTOListBean detailDTOListBean1 = info.get(index2).getDetailDTOList().get(j);
                if (about1V1ManyGoalsInfo.getIndexType().equals(detailDTOListBean1.getIndexType())) {
                    about1V1ManyGoalsInfo.setBlueAmount(detailDTOListBean1.getAmount());
                }
            }
            infos.add(about1V1ManyGoalsInfo);
        }

        manyGoalAdapter.notifyDataSetChanged();


    }


    /**
     * Reloads the summary and the goal breakdown after dateType has changed. Interactive messages
     * do not depend on the range, so they are not fetched again.
     */
    private void dataChoseRefreshData() {
        loading_views.load(true);
        TaskRequestShow taskRequestTopValue = new TaskRequestShow(this, pkBaseData.getId(), dateType + "", true);
        taskRequestTopValue.start();

        TaskRequest1v1MangGoals taskRequest1v1MangGoals = new TaskRequest1v1MangGoals(this, pkBaseData.getId(), dateType);
        taskRequest1v1MangGoals.execute();
    }

    /**
     * Becomes false after the first summary reply arrives, so a later lazyLoad does not fire the
     * initial requests a second time.
     */
    boolean hasComplete = true;

    @Override
    protected void lazyLoad() {
        // Runs only once the view is prepared and visible to the user; isPrepared and isVisible
        // are kept by the base fragment.
        if (!isPrepared || !isVisible) {
            return;
        }
        // The danmaku helper has to exist before onDamunuResult runs, because that callback passes
        // its items straight to it.
        if (danmuViewSettting == null)
            danmuViewSettting = new DanmuViewSettting(getActivity(), danmakuView, pkBaseData.getPkTypeName() + "");
        if (list_danmu.size() > 0) {
            return;
        }
        if (hasComplete) {
            loading_views.load(true);
            TaskRequestShow taskRequestTopValue = new TaskRequestShow(this, pkBaseData.getId(), dateType + "", true);
            taskRequestTopValue.execute();

            // Fetches page 1 of the interactive messages with 10 items per page; onDamunuResult
            // shows at most those 10.
            TaskRequestPKInteractive requestPKInteractive = new TaskRequestPKInteractive(this, 1, 10, pkBaseData.getId(), "", "0", true);
            requestPKInteractive.execute();
            requestManyGoals();
        }


    }

    /**
     * Fills every part of the top section from the summary. A null result switches the page to the
     * empty state. A list with fewer than two players leaves the views unchanged.
     */
    public void onresultBack(PkBaseData result, boolean upDate) {
        hasComplete = false;
        loading_views.stop();
        if (result == null) {
            no_content_view.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            pk_bar_view.setVisibility(View.GONE);

            return;
        }
        List<CreateDefaultTermInfo> list = result.getPlayers();
        if (list.size() < 2) {
            return;
        }

        // Players are assigned by showOrder, not by list position. A player with any other order
        // value is ignored and the field keeps its earlier object.
        for (int i = 0; i < list.size(); i++) {
            CreateDefaultTermInfo base = list.get(i);
            if (1 == base.getShowOrder()) {
                base1v1Date1 = list.get(i);
            } else if (2 == base.getShowOrder()) {
                base1v1Date2 = list.get(i);
            }
        }

        pk_bar_view.setVisibility(View.VISIBLE);
        // PK types 3 and 4 use the target-based result panel
        if (result.getPkType() == 3 || result.getPkType() == 4) {
            pk_1v1_result.setVisibility(View.VISIBLE);
            pk_1v1_result_old.setVisibility(View.GONE);
        } else {
            pk_1v1_result.setVisibility(View.GONE);
            pk_1v1_result_old.setVisibility(View.VISIBLE);
        }
        // 设置顶部条


        red_performance.setText(base1v1Date1.getSumAmount() + result.getPkTypeName());
        blue_performance.setText(base1v1Date2.getSumAmount() + result.getPkTypeName());

        red_orgain_name.setText(deleteString(base1v1Date1.getPlayerName()));
        blue_orgain_name.setText(deleteString(base1v1Date2.getPlayerName()));
        red_term_name.setText(deleteString(base1v1Date1.getPlayerShowName()));
        blue_term_name.setText(deleteString(base1v1Date2.getPlayerShowName()));

        // Shares are on a 0–200 scale, so 100 means an even split. With sums 30 and 10,
        // red_percent = 150 and blue_percent = 50. When both sums are 0 the division gives NaN,
        // and the cast turns that into 0.
        double sumProgress = base1v1Date1.getSumAmount(0) + base1v1Date2.getSumAmount(0);
        int red_percent = (int)(200d * (base1v1Date1.getSumAmount(0) / sumProgress));
        int blue_percent = (int)(200d * (base1v1Date2.getSumAmount(0) / sumProgress));
        // red_percent becomes the layout weight of the red strip inside hor_prograss, which sets
        // how wide the red part is.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, red_percent);
        red_scroll.setLayoutParams(layoutParams);
        // When only one side has data, the whole bar takes that side's colour. When both have
        // data, the neutral background lets the red strip show the split.
        if (base1v1Date2.getSumAmount(0) == 0 && base1v1Date1.getSumAmount(0) == 0) {
            //都没数据
            hor_prograss.setVisibility(View.GONE);
        } else if (base1v1Date1.getSumAmount(0) == 0) {
            hor_prograss.setVisibility(View.VISIBLE);
            hor_prograss.setBackgroundResource(R.drawable.bg_button_blue);
        } else if (base1v1Date2.getSumAmount(0) == 0) {
            hor_prograss.setVisibility(View.VISIBLE);
            hor_prograss.setBackgroundResource(R.drawable.bg_button_red);
        } else {
            hor_prograss.setVisibility(View.VISIBLE);
            hor_prograss.setBackgroundResource(R.drawable.bg_button_no);
        }

        BitmapManager.loadImage(getActivity(), base1v1Date1.getPlayerImg(), im_pk_red, R.drawable.pk_default_term_pic);
        BitmapManager.loadImage(getActivity(), base1v1Date2.getPlayerImg(), im_pk_blue, R.drawable.pk_default_term_pic);

        iv_pk_red.setVisibility(View.GONE);
        iv_pk_blue.setVisibility(View.GONE);
        // The leader marker appears only for a share strictly above 100. An exact 100/100 tie
        // shows neither marker, and red is checked first.
        if (red_percent > 100) {
            iv_pk_red.setVisibility(View.VISIBLE);
        } else if (blue_percent > 100) {
            iv_pk_blue.setVisibility(View.VISIBLE);
        }

        pk_tv_green_term_name.setText(base1v1Date2.getPlayerName());
        pk_tv_blue_term_name.setText(base1v1Date1.getPlayerName());
        // The completion-percent labels are hidden when the target percent is empty, but their
        // text is still set just below.
        if (TextUtil.isEmpty(base1v1Date2.getTargetPercent())) {
            pk_tv_green_already_aims_percent.setVisibility(View.GONE);
        } else {
            pk_tv_green_already_aims_percent.setVisibility(View.VISIBLE);
        }
        if (TextUtil.isEmpty(base1v1Date1.getTargetPercent())) {
            pk_tv_blue_already_aims_percent.setVisibility(View.GONE);
        } else {
            pk_tv_blue_already_aims_percent.setVisibility(View.VISIBLE);
        }
        pk_tv_blue_already_aims_percent.setText(getContent(R.string.already_complete) + base1v1Date1.getTargetPercent());
        pk_tv_green_already_aims_percent.setText(getContent(R.string.already_complete) + base1v1Date2.getTargetPercent());

        // Only PK types 3 and 4 have target values; the other types show the "not set" text
        // instead.
        if (result.getPkType() == 3 || result.getPkType() == 4)
            tv_blue_aims_data.setText(base1v1Date1.getTargetAmount() + "");
        else tv_blue_aims_data.setText(getContent(R.string.tv_text_no_set_value));
        if (result.getPkType() == 3 || result.getPkType() == 4)
            tv_green_aims_data.setText(base1v1Date2.getTargetAmount() + "");
        else tv_green_aims_data.setText(getContent(R.string.tv_text_no_set_value));
        tv_green_aims_type.setText(getContent(R.string.tv_text_subject_value) + "(" + result.getPkTypeName() + ")");
        tv_blue_aims_data_type.setText(getContent(R.string.tv_text_subject_value) + "(" + result.getPkTypeName() + ")");
        cusper_blue.setDataColor(Color.WHITE);
        cusper_green.setDataColor(Color.WHITE);
        cusper_blue.setBackColor(Color.parseColor("#18FFFFFF"));
        cusper_green.setBackColor(Color.parseColor("#18FFFFFF"));
        cusper_blue.setDataPercent(base1v1Date1.getDataPercent());
        cusper_green.setDataPercent(base1v1Date2.getDataPercent());
        int resource = R.drawable.result_draw;
        // Compares the completion percentages: a larger second-player value shows the green-win
        // image, a larger first-player value shows the blue-win image, and equal values keep the
        // draw image.
        if (base1v1Date1.getDataPercent() < base1v1Date2.getDataPercent()) {
            resource = R.drawable.result_green_win;
        } else if (base1v1Date1.getDataPercent() > base1v1Date2.getDataPercent()) {
            resource = R.drawable.result_blue_win;
        }
        relate_rpk_result.setBackground(getResources().getDrawable(resource));
        tv_current_aims_result.setText(result.getMyPlayerAmount(0) + "");
        tv_current_aims_type.setText(getContent(R.string.tv_text_current_subject_value) + "(" + result.getPkTypeName() + ")");
        double v = base1v1Date1.getLikeCount() + base1v1Date2.getLikeCount();
        // Red share of all likes. For example, 3 and 1 likes give 0.75. With no likes at all, the
        // bar is split evenly at 0.5 so that nothing is divided by zero.
        show_percent.setDataPercent(v != 0 ? base1v1Date1.getLikeCount() / v : 0.5d);
        show_percent.setDataColor(Color.parseColor("#FF9696"));
        show_percent.setBackColor(Color.parseColor("#5ECCFF"));
        tv_blue_like_count.setText(base1v1Date2.getLikeCount() + "");
        tv_red_like_count.setText(base1v1Date1.getLikeCount() + "");

        tv_green_result_data.setText(base1v1Date2.getSumAmount() + "");

        tv_blue_result_data.setText(base1v1Date1.getSumAmount() + "");
        tv_blue_term.setText(base1v1Date2.getPlayerName());
        tv_pk_red_trem_name.setText(base1v1Date1.getPlayerName());

        // A player flagged "yes" has both the achieved and the target numbers masked. This runs
        // after those texts are set, so the mask overrides them.
        if ("yes".equals(base1v1Date1.getHiddenTargetValue())) {
            tv_blue_result_data.setText("***");
            tv_blue_aims_data.setText("***");
        }
        if ("yes".equals(base1v1Date2.getHiddenTargetValue())) {
            tv_green_result_data.setText("***");
            tv_green_aims_data.setText("***");
        }

        // Once either player's liked flag parses to a positive number, the like buttons are hidden
        // and a two-bar chart of like counts is drawn (red first, blue second). The flag must be a
        // numeric string for Integer.valueOf.
        if (Integer.valueOf(base1v1Date1.getIsLiked()) > 0 || Integer.valueOf(base1v1Date2.getIsLiked()) > 0) {
            ll_bt_term.setVisibility(View.GONE);
            barChartView.setShowNum(2);
            ArrayList<Double> values = new ArrayList<Double>() {
                {
                    add(Double.valueOf(base1v1Date1.getLikeCount()));
                    add(Double.valueOf(base1v1Date2.getLikeCount()));
                }
            };
            ArrayList<String> names = new ArrayList<String>() {
                {
                    add(base1v1Date1.getPlayerName());
                    add(base1v1Date2.getPlayerName());
                }
            };
            ArrayList<Integer> colors = new ArrayList<Integer>() {
                {
                    add(Color.parseColor("#FF5651"));
                    add(Color.parseColor("#4CAAFF"));
                }
            };
            barChartView.setTooWide(true);
            barChartView.setDatas(values, names, colors);
            barChartView.isShowNumOrper(true);
            barChartView.postInvalidate();
        }

    }

    /**
     * Shortens display names to five characters plus an ellipsis, so "ABCDEFG" becomes "ABCDE...".
     * Null, empty and short names come back unchanged.
     */
    public String deleteString(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            return name;
        }
        return name;
    }


    /**
     * Range sent with the summary and goal requests: 1 for all time, 0 for the current period.
     */
    public int dateType = 1;//1=全部  0=当时

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pk_bt_red: {
                // A player counts as liked only when the flag is exactly "1". If not, the like is
                // sent as the player's JSON and the flag is set at once, so a second tap is
                // refused before the server replies.
                if ("1".equals(base1v1Date1.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    loading_views.load(true);
                    TaskSubmitShowLikeData taskSubmitShowLikeData = new TaskSubmitShowLikeData(this,
                            gson.toJson(base1v1Date1));

                    taskSubmitShowLikeData.execute();
                    markLiked(base1v1Date1);
                }
            }

            break;
            case R.id.pk_bt_blue: {
                if ("1".equals(base1v1Date2.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    loading_views.load(true);

                    TaskSubmitShowLikeData taskSubmitShowLikeData = new TaskSubmitShowLikeData(this,
                            gson.toJson(base1v1Date2));

                    taskSubmitShowLikeData.execute();
                    markLiked(base1v1Date2);
                }
            }
            break;
            // The support images do the same job as the like buttons, but start the submit task
            // with start() rather than execute().
            case R.id.pk_support_blue: {
                if ("1".equals(base1v1Date2.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    loading_views.load(true);
                    TaskSubmitShowLikeData taskSubmitShowLikeData = new TaskSubmitShowLikeData(this,
                            gson.toJson(base1v1Date2));
                    taskSubmitShowLikeData.start();
                    markLiked(base1v1Date2);
                }
            }

            break;
            case R.id.pk_support_red: {
                if ("1".equals(base1v1Date1.getIsLiked())) {
                    ToastUtil.toast(getActivity(), getContent(R.string.you_have_like));
                } else {
                    loading_views.load(true);
                    TaskSubmitShowLikeData taskSubmitShowLikeData = new TaskSubmitShowLikeData(this,
                            gson.toJson(base1v1Date1));
                    taskSubmitShowLikeData.start();
                    markLiked(base1v1Date1);

                }
            }
            break;
            case R.id.all_chose: {
                // Tapping the range that is already selected does nothing. This avoids repeated
                // reloads.
                if (dateType == 1) return;
                today_chose.setBackground(null);
                all_chose.setBackground(getResources().getDrawable(R.drawable.bg_button_red4));
                all_chose.setTextColor(Color.parseColor("#ffffff"));
                today_chose.setTextColor(Color.parseColor("#909090"));
                dateType = 1;
                dataChoseRefreshData();
            }
            break;
            case R.id.today_chose: {
                if (dateType == 0) return;
                all_chose.setBackground(null);
                today_chose.setBackground(getResources().getDrawable(R.drawable.bg_button_red4));
                today_chose.setTextColor(Color.parseColor("#ffffff"));
                all_chose.setTextColor(Color.parseColor("#909090"));
                dateType = 0;
                dataChoseRefreshData();
            }
            break;
            case R.id.ll_operating_many_goals:
                // Shows or hides the goal list and changes the label and arrow icon to match the
                // new state.
                if (manyGoalrecycleview.getVisibility() == View.VISIBLE) {
                    manyGoalrecycleview.setVisibility(View.GONE);
                    tv_operaing_many_goals.setText(getContent(R.string.open_see_other_goals));
                    TextUtil.setTextViewDrawable(tv_operaing_many_goals, null, null, getResources().getDrawable(R.drawable.bg_video_info_close), null);
                } else {
                    manyGoalrecycleview.setVisibility(View.VISIBLE);
                    tv_operaing_many_goals.setText(getContent(R.string.close_goals));
                    TextUtil.setTextViewDrawable(tv_operaing_many_goals, null, null, getResources().getDrawable(R.drawable.bg_video_info_open), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success, fetches the summary again so that counts and liked flags come from the server.
     * On failure, the most recently marked player gets back its earlier liked value.
     */
    public void submitLikeBack(Boolean result) {
        loading_views.stop();
        if (result) {
            TaskRequestShow taskRequestShow = new TaskRequestShow(this, pkBaseData.getId(), dateType + "", true);
            taskRequestShow.execute();
        } else if (pendingLike != null) {
            pendingLike.setIsLiked(pendingLikePrevious);
        }
    }

    /**
     * Only one pending like is remembered. A second like before the first reply replaces it, so a
     * failure can only undo the latest one.
     */
    private CreateDefaultTermInfo pendingLike;
    private String pendingLikePrevious;

    /**
     * Saves the player's current flag and then sets it to "1", so that submitLikeBack can undo the
     * change.
     */
    private void markLiked(CreateDefaultTermInfo info) {
        pendingLike = info;
        pendingLikePrevious = info.getIsLiked();
        info.setIsLiked("1");
    }

    /**
     * With upDate set, the buffer is cleared before the new items are added. Otherwise they are
     * appended. At most the first 10 results are taken, the whole buffer is shuffled, and it is
     * handed to the danmaku helper.
     */
    public void onDamunuResult(List<InteractiveInfo> result, boolean upDate) {
        loading_views.stop();
        if (upDate) list_danmu.clear();
        // An empty or null reply hides the danmaku strip but leaves items already in the buffer
        // untouched.
        if (result == null || result.size() == 0) {
            this.ll_danmu.setVisibility(View.GONE);
        }
        if (result != null && result.size() > 0) {
            this.ll_danmu.setVisibility(View.VISIBLE);
            for (int i = 0; i < (result.size() > 10 ? 10 : result.size()); i++) {
                list_danmu.add(result.get(i));
            }
            Collections.shuffle(list_danmu);
            danmuViewSettting.generateSomeDanmaku(list_danmu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes danmaku playback only if the view still exists and has been prepared; onDestroy
        // sets it to null.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.resume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (danmakuView != null) {
            // dont forget release!
            danmakuView.release();
            // Setting the field to null makes the later lifecycle callbacks skip the released
            // view.
            danmakuView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Pauses the danmaku when the fragment is hidden (for example, when its tab is switched away)
     * even though the activity stays resumed.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Resumes the danmaku when the fragment is shown again, under the same prepared check as
     * onResume.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.resume();
        }
    }
}
