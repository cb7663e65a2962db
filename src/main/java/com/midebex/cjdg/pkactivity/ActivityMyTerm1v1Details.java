/*
 * Shows the details of a one-versus-one PK: a header comparing two players, a ranked player list,
 * a multi-goal comparison list and a chart pager. initView reads pkId and playerId from the
 * intent, wires the list, inflates two header views and binds their fields, builds the tab
 * listener and both popups, and then starts the network requests. The results come back through
 * onresultBack, returnManyGoalsType, mangGoalsDataReturn and onReportReturn. Most of these fill
 * the lists that were handed to the adapters and then notify them. Tab, popup, button and refresh
 * actions change indexType, dateType, dateTypeint or index and run the requests again.
 */
package com.midebex.cjdg.pkactivity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.AllFieldPopupwindowInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;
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

/**
 * 我参与或者我关注的1v1详情
 */
public class ActivityMyTerm1v1Details extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * 参加或者我关注Adapter
	 */
	private AdapterMyTermOwnOriginList adapterMyTermOwnOriginList;
	/**
	 * pkId
	 */
	private String pkId;
	/**
	 * playerId
	 */
	private String playerId;
	/**
	 * Rows of the player ranking list. The same instance is handed to AdapterMyTermOwnOriginList
	 * in initView, so onresultBack changes it in place instead of replacing it.
	 */
	private List<CreateDefaultTermInfo> list = new ArrayList<>();
	/**
	 * Built once by initChosePopupWindow. onClick only shows it when it exists and is not already
	 * showing.
	 */
	private PopupWindow dataChosePopupWindow;
	/**
	 * The click attribute sends taps to onClick, which switches the multi-goal board to overall
	 * (dateTypeint 1).
	 */
	@ViewInject(click = "onClick", id = R.id.all_chose)
	TextView all_chose;
	@ViewInject(id = R.id.relate_rpk_result)
	RelativeLayout relate_rpk_result;

	/**
	 * Red-side views are filled from the player with showOrder 1 and blue-side views from
	 * showOrder 2, in onresultBack.
	 */
	@ViewInject(id = R.id.red_orgain_name)
	TextView red_orgain_name;
	@ViewInject(id = R.id.blue_orgain_name)
	TextView blue_orgain_name;
	@ViewInject(id = R.id.red_scroll)
	TextView red_scroll;
	@ViewInject(id = R.id.blue_scroll)
	TextView blue_scroll;
	@ViewInject(id = R.id.im_pk_red)
	CircleImageView im_pk_red;
	/**
	 * Win marker for the red side, made visible when the red bar weight exceeds 100 of 200.
	 */
	@ViewInject(id = R.id.iv_pk_red)
	ImageView iv_pk_red;
	@ViewInject(id = R.id.im_pk_blue)
	CircleImageView im_pk_blue;
	@ViewInject(id = R.id.red_performance)
	TextView red_performance;
	@ViewInject(id = R.id.blue_term_name)
	TextView blue_term_name;
	@ViewInject(id = R.id.iv_pk_blue)
	ImageView iv_pk_blue;
	@ViewInject(id = R.id.blue_performance)
	TextView blue_performance;
	@ViewInject(id = R.id.red_term_name)
	TextView red_term_name;

	/**
	 * Opens the overall/daily popup and shows the chosen entry as its text.
	 */
	@ViewInject(click = "onClick", id = R.id.all_ranking)
	TextView all_ranking;
	/**
	 * Shows the selected chart type and anchors the chart-type popup.
	 */
	@ViewInject(id = R.id.all_ranking_target)
	TextView all_ranking_target;
	@ViewInject(id = R.id.icon_all_ranking)
	IconTextView icon_all_ranking;
	/**
	 * Opens the chart-type popup.
	 */
	@ViewInject(click = "onClick", id = R.id.ll_check_target)
	LinearLayout ll_check_target;
	/**
	 * A pull calls onRefresh, and onresultBack stops the spinner.
	 */
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * 列表View
	 */
	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;

	/**
	 * 表头
	 */
	private View headView;

	/**
	 * 多目标头部
	 */
	private View manyView;

	/**
	 * 适配器
	 */
	private WrapAdapter adapter;
	/**
	 * Switches the multi-goal board to daily (dateTypeint 0).
	 */
	@ViewInject(id = R.id.today_chose, click = "onClick")
	TextView today_chose;
	/**
	 * Players with showOrder 1 and 2 from the latest details response. If a response lacks one of
	 * these orders, the field keeps the value from an earlier response.
	 */
	private CreateDefaultTermInfo base1v1Date1;
	private CreateDefaultTermInfo base1v1Date2;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_1v1_my_term_details);
	}

	@Override
	public void initView() {
		// getStringExtra gives null when the extra is absent, and the value is passed unchanged to
		// every request.
		pkId = getIntent().getStringExtra("pkId");
		playerId = getIntent().getStringExtra("playerId");

		list_view.setLayoutManager(new LinearLayoutManager(this));

		adapterMyTermOwnOriginList = new AdapterMyTermOwnOriginList(this, list);
		list_view.setAdapter(adapterMyTermOwnOriginList);
		// The adapter returned by the list view is the one notified in onresultBack after the rows
		// change.
		adapter = list_view.getAdapter();

		swip_view.setOnRefreshListener(this);

		// The view is inflated against list_view for its layout params without attaching it, and
		// addHeaderView attaches it. The explicit params force full width.
		headView = LayoutInflater.from(this).inflate(R.layout.pk_my_1v1_show_top, list_view, false);
		headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		list_view.addHeaderView(headView);
		// Binds the @ViewInject fields whose ids live in this header. It has to run before code
		// that touches those fields.
		FinalActivity.initInjectedView(this, headView);

		manyView = LayoutInflater.from(this).inflate(R.layout.pk_own_term_many_goals, list_view, false);
		// These two views are looked up by hand rather than injected.
		ll_poly_line = manyView.findViewById(R.id.ll_poly_line);
		drive2 = manyView.findViewById(R.id.drive2);
		list_view.addHeaderView(manyView);
		FinalActivity.initInjectedView(this, manyView);
		// The tab listener and both popups are built before any request starts. initManyGoals
		// registers the listener before any tab exists, because tabs are added later by
		// returnManyGoalsType.
		initManyGoals();
		initManyGoals1();
		initIndeChange();
		loading_views.load(false);
		initInternetRequest(true);//————————网络请求
		ManyGoalInternetRequest();
		// onReportReturn and getMaxAmount call adapterMyTermReport, so it has to exist before that
		// callback runs.
		adapterMyTermReport = new AdapterMyTermReport(this, reportInfos);
		view_pager.setAdapter(adapterMyTermReport);
	}

	/**
	 * 网络请求
	 */
	public void initInternetRequest(boolean isDoalog) {
		// PK1v1详情信息
		new TaskRequestShow(this, index, 10, pkId, playerId, isDoalog, indexType, dateType).start();
		// 多目标榜单
		new TaskRequest1v1MangGoals(this, pkId, dateTypeint).execute();
		// 图表
		new TaskRequestReportRequest(this, pkId, playerId, indexType).start();
	}

	/**
	 * "1" means the overall board (popup position 0) and "0" the daily board. The value is set by
	 * the overall/daily popup.
	 */
	private String dateType = "1";
	/**
	 * Uses the same 1/0 meaning, is set by the all_chose and today_chose buttons, and is sent with
	 * the multi-goal request.
	 */
	public int dateTypeint = 1;
	/**
	 * Index type of the selected tab. It starts at "0" until onTabSelected sets it.
	 */
	private String indexType = "0";
	/**
	 * Popup entries in display order. Position 0 ("总榜") maps to dateType "1".
	 */
	private List<String> listPlatformChose = new ArrayList<String>() {
		{
			add("总榜");
			add("日榜");
		}
	};
	/**
	 * Starts at -1 so that the first selection never matches and always loads.
	 */
	private int lastIndex = -1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.all_ranking:
				// 总榜 日榜 弹窗
				if (dataChosePopupWindow != null && !dataChosePopupWindow.isShowing()) {
					dataChosePopupWindow.showAsDropDown(all_ranking, 0, 0);
					TextUtil.setTextViewDrawable(all_ranking, null, null, getResources().getDrawable(R.drawable.bg_red_up), null);
					TextUtil.setBackgroundAlpha(this, 0.4f);
				}
				break;
			case R.id.all_chose:
				// Tapping the already-selected button returns early without a reload.
				if (dateTypeint == 1) {
					return;
				}
				today_chose.setBackground(null);
				all_chose.setBackground(getResources().getDrawable(R.drawable.bg_button_red4));
				all_chose.setTextColor(Color.parseColor("#ffffff"));
				today_chose.setTextColor(Color.parseColor("#909090"));
				// dateTypeint is set before initInternetRequest because that method reads it for
				// the multi-goal request.
				dateTypeint = 1;
				loading_views.load(true);
				initInternetRequest(true);//————————网络请求
				break;
			case R.id.today_chose:
				if (dateTypeint == 0) {
					return;
				}
				all_chose.setBackground(null);
				today_chose.setBackground(getResources().getDrawable(R.drawable.bg_button_red4));
				today_chose.setTextColor(Color.parseColor("#ffffff"));
				all_chose.setTextColor(Color.parseColor("#909090"));
				dateTypeint = 0;
				loading_views.load(true);
				initInternetRequest(true);//————————网络请求
				break;
			case R.id.ll_check_target:
				// 图表类型弹窗
				if (indexChosePopupWindow != null && !indexChosePopupWindow.isShowing()) {
					indexChosePopupWindow.showAsDropDown(all_ranking_target, 0, 0);
					icon_all_ranking.setText(R.string.icon_list_close);
					TextUtil.setBackgroundAlpha(this, 0.4f);
					manyGoalrecycleview.setVisibility(View.GONE);
					tv_operaing_many_goals.setText(getContent(R.string.open_see_other_goals));
					TextUtil.setTextViewDrawable(tv_operaing_many_goals, null, null, getResources().getDrawable(R.drawable.bg_video_info_close), null);
				}
				break;
			case R.id.ll_operating_many_goals:
				// Toggles the multi-goal list and switches the label and arrow to match.
				if (manyGoalrecycleview.getVisibility() == View.VISIBLE) {
					manyGoalrecycleview.setVisibility(View.GONE);
					tv_operaing_many_goals.setText(getContent(R.string.open_see_other_goals));
					TextUtil.setTextViewDrawable(tv_operaing_many_goals, null, null, getResources().getDrawable(R.drawable.bg_video_info_close), null);
				}else{
					manyGoalrecycleview.setVisibility(View.VISIBLE);
					tv_operaing_many_goals.setText(getContent(R.string.close_goals));
					TextUtil.setTextViewDrawable(tv_operaing_many_goals, null, null, getResources().getDrawable(R.drawable.bg_video_info_open), null);
				}
				break;
		}
	}

	/**
	 * pk1v1数据返回
	 */
	public void onresultBack(PkBaseData baserData, boolean isDialog) {
		// The loading and refresh indicators stop before the null check, so they also stop when
		// baserData is null.
		loading_views.stop();
		swip_view.setRefreshing(false);
		if (baserData != null) {
			setTitle(baserData.getTitle());
			adapterMyTermOwnOriginList.setPkTypeName(baserData.getPkTypeName());
			pk_unit.setText(baserData.getIndexName());
			adapterMyTermOwnOriginList.setPkType(baserData.getPkType()); // 1v1 类型
			// 显示头部
			List<CreateDefaultTermInfo> players = baserData.getPlayers();
			// Hands the players, a page size of 10 and the loading and empty views to the list
			// view.
			list_view.initRecyclerView(true, players, 10, loading_views, no_content_view);

			// With fewer than two players (or none), the header and the whole list are hidden.
			if (players != null && players.size() >= 2) {
				headView.setVisibility(View.VISIBLE);
				list_view.setVisibility(View.VISIBLE);
			} else {
				headView.setVisibility(View.GONE);
				list_view.setVisibility(View.GONE);
			}

			// pkType 3 or 4 selects the new result panel; any other type shows the old layout.
			if (baserData.getPkType() == 3 || baserData.getPkType() == 4) {     //类型3和4显示新的ui样式
				pk_1v1_result.setVisibility(View.VISIBLE);
				pk_1v1_result_old.setVisibility(View.GONE);
				ll_result_old.setVisibility(View.GONE);
			} else {
				pk_1v1_result.setVisibility(View.GONE);
				pk_1v1_result_old.setVisibility(View.VISIBLE);
				ll_result_old.setVisibility(View.VISIBLE);
			}

			if (players != null && players.size() >= 2) {
				// 显示的基础数据
				for (int i = 0; i < players.size(); i++) {
					if (1 == players.get(i).getShowOrder()) {
						base1v1Date1 = players.get(i);
					} else if (2 == players.get(i).getShowOrder()) {
						base1v1Date2 = players.get(i);
					}
				}

				// The unit is pkTypeName except for pkType 5, where it stays empty.
				String unit = "";
				if (baserData.getPkType() != 5) {
					unit = baserData.getPkTypeName();
				} else {
					baserData.getCalcType();
				}
				tv_ranking_unit.setText("(单位" + unit + ")");
				red_performance.setText(base1v1Date1.getSumAmount() + unit);
				blue_performance.setText(base1v1Date2.getSumAmount() + unit);
				red_orgain_name.setText(deleteString(base1v1Date1.getPlayerName()));
				blue_orgain_name.setText(deleteString(base1v1Date2.getPlayerName()));
				red_term_name.setText(deleteString(base1v1Date1.getPlayerShowName()));
                blue_term_name.setText(deleteString(base1v1Date2.getPlayerShowName()));
				// Bar weights are each side's share of the total scaled to 200 and rounded.
				// Example: amounts 30 and 70 give a total of 100, red = round(0.3*200) = 60 and
				// blue = 140. With a total of 0 both divisions give NaN, which Math.round turns
				// into 0.
				double total = base1v1Date1.getSumAmount(0) + base1v1Date2.getSumAmount(0);
				float red = Math.round(base1v1Date1.getSumAmount(0) / total * 200d);
				float blue = Math.round(base1v1Date2.getSumAmount(0) / total * 200d);

				LinearLayout.LayoutParams redParms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, red);
				red_scroll.setLayoutParams(redParms);
				LinearLayout.LayoutParams blueParms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, blue);
				blue_scroll.setLayoutParams(blueParms);

				// In the new panel, showOrder 2 is shown as green and showOrder 1 as blue, while
				// the old header shows showOrder 1 as red.
				pk_tv_green_term_name.setText(base1v1Date2.getPlayerName()); //绿方名字
				pk_tv_blue_term_name.setText(base1v1Date1.getPlayerName());  //蓝方名字

				// An empty target percent hides its label. The text is still set below but stays
				// hidden.
				if (TextUtil.isEmpty(base1v1Date2.getTargetPercent())) {
					pk_tv_green_already_aims_percent.setVisibility(View.GONE); //绿方目标完成进度
				}
				if (TextUtil.isEmpty(base1v1Date1.getTargetPercent())) {
					pk_tv_blue_already_aims_percent.setVisibility(View.GONE);    //蓝方目标完成进度
				}

				pk_tv_blue_already_aims_percent.setText("已完成" + base1v1Date1.getTargetPercent());
				pk_tv_green_already_aims_percent.setText("已完成" + base1v1Date2.getTargetPercent());

				String tv_blue_target_data = "";
				String tv_green_target_data = "";
				// Target amounts are shown only for pkType 3 and 4; other types show the "not set"
				// placeholder.
				if (baserData.getPkType() == 3 || baserData.getPkType() == 4) {   //类型3和4展示目标数据
					tv_blue_target_data = tv_blue_target_data + base1v1Date1.getTargetAmount();
				} else {
					tv_blue_target_data = "目标值暂未设定";
				}
				if (baserData.getPkType() == 3 || baserData.getPkType() == 4) {
					tv_green_target_data = tv_green_target_data + base1v1Date2.getTargetAmount();
				} else {
					tv_green_target_data = "目标值暂未设定";
				}

				tv_blue_aims_data.setText(tv_blue_target_data);      //蓝方目标值
				tv_green_aims_data.setText(tv_green_target_data);    //绿方目标值

				tv_green_aims_type.setText("目标业绩(" + baserData.getPkTypeName() + ")");
				tv_blue_aims_data_type.setText("目标业绩(" + baserData.getPkTypeName() + ")");

				cusper_blue.setDataColor(Color.WHITE);     //文字颜色
				cusper_green.setDataColor(Color.WHITE);
				cusper_blue.setBackColor(Color.parseColor("#18FFFFFF"));  //背景色
				cusper_green.setBackColor(Color.parseColor("#18FFFFFF"));
				cusper_blue.setDataPercent(base1v1Date1.getDataPercent()); //数据占比
				cusper_green.setDataPercent(base1v1Date2.getDataPercent());

				// The badge defaults to a draw. A lower dataPercent for showOrder 1 selects the
				// green win badge and a higher one the blue win badge.
				int tagPK = R.drawable.result_draw;
				if (base1v1Date1.getDataPercent() < base1v1Date2.getDataPercent()) {
					tagPK = R.drawable.result_green_win;
				} else if (base1v1Date1.getDataPercent() > base1v1Date2.getDataPercent()) {
					tagPK = R.drawable.result_blue_win;
				}
				relate_rpk_result.setBackground(getResources().getDrawable(tagPK));// 平局红方胜利蓝方胜利
				tv_current_aims_result.setText("" + baserData.getMyPlayerAmount(0));//当前目标业绩
				tv_current_aims_type.setText("当前目标业绩(" + baserData.getPkTypeName() + ")");
				tv_green_result_data.setText("" + base1v1Date2.getSumAmount());   //当前业绩
				tv_blue_result_data.setText("" + base1v1Date1.getSumAmount());   //当前业绩
				// "yes" masks both the current and the target value with ***. This has to stay
				// after the setText calls above, which it overrides.
				if ("yes".equals(base1v1Date1.getHiddenTargetValue())) {    // 数据为yes的时候目标值和当前值均展示 ***
					tv_blue_result_data.setText("***");
					tv_blue_aims_data.setText("***");
				}
				if ("yes".equals(base1v1Date2.getHiddenTargetValue())) {     //同上
					tv_green_result_data.setText("***");
					tv_green_aims_data.setText("***");
				}
				// 赋值
				BitmapManager.loadImage(this, base1v1Date1.getPlayerImg(), im_pk_red, R.drawable.pk_default_term_pic);
				BitmapManager.loadImage(this, base1v1Date2.getPlayerImg(), im_pk_blue, R.drawable.pk_default_term_pic);
				// The weights add up to about 200, so at most one side can exceed 100. At 100/100,
				// for example, neither marker changes and the earlier visibility remains.
				if (red > 100) {
					iv_pk_red.setVisibility(View.VISIBLE);
					iv_pk_blue.setVisibility(View.GONE);
				} else {
					if (blue > 100) {
						iv_pk_blue.setVisibility(View.VISIBLE);
						iv_pk_red.setVisibility(View.GONE);
					}
				}
			}

			// A true flag (first load, refresh, filter change) replaces the rows. A false flag
			// appends them, as for a further page.
			if (isDialog) {
				list.clear();
			}
			// Every player is appended, including the two shown in the header.
			if (baserData.getPlayers() != null) {
				list.addAll(baserData.getPlayers()); // 赋值  -------------PK对决个人排行信息
			}
			adapter.notifyDataSetChanged(); // 刷新列表  -------------PK对决个人排行信息表
		}
	}

	/**
	 * Page number for the details request. It is reset to 1 on refresh and on a tab change.
	 */
	private int index = 1;

	@Override
	public void onRefresh() {
		// Reloads page 1 with the current tab and date filters.
		index = 1;
		initInternetRequest(true);//————————网络请求
	}

	public void ManyGoalInternetRequest() {
		// Requests the goal types for this PK. initView calls it once.
		new TaskRequestRankingMangGoals(ActivityMyTerm1v1Details.this, pkId).execute();
	}

	@ViewInject(id = R.id.cusper_green)
	CustomPercent cusper_green;
	@ViewInject(id = R.id.cusper_blue)
	CustomPercent cusper_blue;
	@ViewInject(id = R.id.tv_blue_aims_data)
	TextView tv_blue_aims_data;
	@ViewInject(id = R.id.tv_green_aims_data)
	TextView tv_green_aims_data;
	@ViewInject(id = R.id.tv_green_aims_type)
	TextView tv_green_aims_type;
	@ViewInject(id = R.id.tv_current_aims_type)
	TextView tv_current_aims_type;
	@ViewInject(id = R.id.tv_current_aims_result)
	TextView tv_current_aims_result;
	@ViewInject(id = R.id.tv_green_result_data)
	TextView tv_green_result_data;
	@ViewInject(id = R.id.tv_blue_result_data)
	TextView tv_blue_result_data;
	@ViewInject(id = R.id.pk_1v1_result)
	View pk_1v1_result;
	@ViewInject(id = R.id.pk_1v1_result_old)
	LinearLayout pk_1v1_result_old;
	@ViewInject(id = R.id.ll_result_old)
	LinearLayout ll_result_old;
	@ViewInject(id = R.id.pk_unit)
	TextView pk_unit;
	@ViewInject(id = R.id.tv_ranking_unit)      //大单位
	TextView tv_ranking_unit;


	@ViewInject(id = R.id.pk_tv_green_term_name)       //绿方名字
	TextView pk_tv_green_term_name;
	@ViewInject(id = R.id.pk_tv_blue_term_name)           //蓝方名字
	TextView pk_tv_blue_term_name;
	@ViewInject(id = R.id.pk_tv_blue_already_aims_percent)           //蓝方目标进度
	TextView pk_tv_blue_already_aims_percent;
	@ViewInject(id = R.id.pk_tv_green_already_aims_percent)           //绿方目标进度
	TextView pk_tv_green_already_aims_percent;
	@ViewInject(id = R.id.tv_blue_aims_data_type)
	TextView tv_blue_aims_data_type;
	/**
	 * Tab position i reads element i, because returnManyGoalsType appends titles and tabs in the
	 * same order.
	 */
	List<RankingMangGoalsTitle> rankingMangGoalsTitleList = new ArrayList<>();

	/**
	 * Shortens to five characters plus "..." (for example "ABCDEFG" becomes "ABCDE..."). Null,
	 * empty and short strings come back unchanged.
	 */
	public String deleteString(String str){
		if (!TextUtils.isEmpty(str) && str.length() > 5){
			str = str.substring(0,5) + "...";
		}
		return str;
	}

	/**
	 * 多目标 多种目标类型返回
	 */
	public void returnManyGoalsType(List<RankingMangGoalsTitle> list) {
		// A null list is ignored. Each call appends titles and tabs without clearing the earlier
		// ones.
		if (list == null) {
			return;
		} else {
			rankingMangGoalsTitleList.addAll(list);
			for (int i = 0; i < list.size(); i++) {
				// Adding the first tab to an empty TabLayout selects it and fires onTabSelected.
				// That is the first selection, which isFirstRequest keeps from reloading.
				pk_table.addTab(pk_table.newTab().setText(list.get(i).getName()));
			}

		}


	}

	/*******************************************************************************/
	/*总榜 日榜选择
	/******************************************************************************/
	private void initChosePopupWindow() {
		// Built only once; later calls do nothing.
		if (dataChosePopupWindow == null) {
			AllFieldPopupwindowInfo info = new AllFieldPopupwindowInfo();
			info.setContext(this);
			info.setList(listPlatformChose);
			info.setBack_popuwindow(R.drawable.rank_backgroud);
			info.setRootView(list_view);
			info.setListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					// Picking the current entry again returns without reloading or dismissing.
					if (lastIndex == position) {
						return;
					}
					dateType = position == 0 ? "1" : "0";
					loading_views.load(true);
					// Only the details request runs again, keeping the current page index and
					// indexType.
					new TaskRequestShow(ActivityMyTerm1v1Details.this,
							index,
							10,
							pkId,
							true,
							indexType,
							dateType).start();
					all_ranking.setText(listPlatformChose.get(position));
					lastIndex = position;
					dataChosePopupWindow.dismiss();
				}
			});
			// The listener above reads dataChosePopupWindow, which is assigned here before any
			// item can be tapped.
			dataChosePopupWindow = TextUtil.showAllFilterPopupWindow(info);
			// Restores the down arrow and full window alpha however the popup closes.
			dataChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					TextUtil.setTextViewDrawable(all_ranking, null, null, getResources().getDrawable(R.drawable.bg_red_bottom), null);
					TextUtil.setBackgroundAlpha(ActivityMyTerm1v1Details.this, 1f);
				}
			});
			// setElevation exists only from API 21.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				dataChosePopupWindow.setElevation(100f);
			}
		}
	}

	/*******************************************************************************/
	/*多目标 榜单Adapter
	/******************************************************************************/
	@ViewInject(click = "onClick", id = R.id.ll_operating_many_goals)
	LinearLayout ll_operating_many_goals;

	/**
	 * Visible only when the chosen entry in mangGoalsDataReturn has details.
	 */
	@ViewInject(id = R.id.ll_many_goals)
	LinearLayout ll_many_goals;


	@ViewInject(id = R.id.recycleview_many_goals)
	WrapRecyclerView manyGoalrecycleview;

	@ViewInject(id = R.id.tv_operaing_many_goals)
	TextView tv_operaing_many_goals;


	private WrapAdapter manyGoalAdapter;


	private void initManyGoals() {
		pk_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// indexType comes from the title list by tab position.
				indexType = rankingMangGoalsTitleList.get(tab.getPosition()).getIndexType();
				// The first selection comes from the tab being added and only records indexType.
				// Later selections reset to page 1 and reload everything.
				if (!isFirstRequest) {
					loading_views.load(true);
					index = 1;
					initInternetRequest(true);
				}
				// The adapter receives the index type on every selection, the first one included.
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
		// The date popup is built here, after the tab listener.
		initChosePopupWindow();
	}

	/**
	 * Rows of the multi-goal comparison list, passed to AdapterShow1v1ManyGoals.
	 */
	List<About1V1ManyGoalsInfo> infos = new ArrayList<>();

	private void initManyGoals1() {
		manyGoalrecycleview.setLayoutManager(new LinearLayoutManager(this));
		manyGoalrecycleview.setAdapter(new AdapterShow1v1ManyGoals(this, infos));
		manyGoalAdapter = manyGoalrecycleview.getAdapter();
	}

	public void mangGoalsDataReturn(List<MangGoals1v1Info> data) {
		// The loading view stops before the empty checks, so it also stops when nothing is shown.
		loading_views.stop();
		if (data == null) {
			return;
		}
		if (data.size() == 0) {
			return;
		}
		// The first detail of the first entry decides which entry is "own": showOrder 1 or no
		// detail at all picks index 0, anything else picks index 1. The data is expected to hold two entries.
		int Order = data.get(0).getDetailDTOList().isEmpty() ? 1 : data.get(0).getDetailDTOList().get(0).getShowOrder();
		// i is the chosen entry and i ^ 1 the other one (0 becomes 1, 1 becomes 0).
		int i = 1;
		if (Order == 1) {
			i = 0;
		}
		infos.clear();
		if (data.get(i).getDetailDTOList().size() > 0) {
			ll_many_goals.setVisibility(View.VISIBLE);
		} else {
			ll_many_goals.setVisibility(View.GONE);
		}
		About1V1ManyGoalsInfo info1v1;
		// One row per detail of the chosen entry. Its own amount becomes readAmount.
		for (int j = 0; j < data.get(i).getDetailDTOList().size(); j++) {
			MangGoals1v1Info.DetailDTOListBean detalData = data.get(i).getDetailDTOList().get(j);
			info1v1 = new About1V1ManyGoalsInfo();
			info1v1.setReadAmount(detalData.getAmount());
			info1v1.setIndexType(detalData.getIndexType());
			info1v1.setName(detalData.getName());
			info1v1.setUnit(detalData.getUnit());

			// The other entry is searched for the same indexType. The last match becomes
			// blueAmount, and with no match it is left unset.
			for (int k = 0; k < data.get((i ^ 1)).getDetailDTOList().size(); k++) {
				MangGoals1v1Info.DetailDTOListBean upDataData = data.get((i ^ 1)).getDetailDTOList().get(k);
				if (info1v1.getIndexType().equals(upDataData.getIndexType())) {
					info1v1.setBlueAmount(upDataData.getAmount());
				}
			}
			infos.add(info1v1);
		}
		manyGoalAdapter.notifyDataSetChanged();
	}

	/*******************************************************************************/
	/**
	 * 折线嗲表图标
	 */
	LinearLayout ll_poly_line;
	View drive2;

	@ViewInject(id = R.id.view_pager)
	ViewPager view_pager;
	/**
	 * Receives the maximum value and chart mode from getMaxAmount.
	 */
	@ViewInject(id = R.id.custom_hor_data)
	CustomHorData custom_hor_data;
	@ViewInject(id = R.id.pk_table)
	TabLayout pk_table;

	@ViewInject(id = R.id.tv_report_index_type)
	TextView tv_report_index_type;
	private AdapterMyTermReport adapterMyTermReport;
	/**
	 * Chart data shared with AdapterMyTermReport and reused when the chart type changes.
	 */
	List<PkMyTermReportInfo> reportInfos = new ArrayList<>();

	public void onReportReturn(List<PkMyTermReportInfo> entities) {
		// Replaces the chart data, sets the date labels and resets the scale and label to mode 0,
		// the difference chart.
		reportInfos.clear();
		reportInfos.addAll(entities);
		adapterMyTermReport.setHorTextString(dataTurnString(entities));
		getMaxAmount(entities, 0);
		all_ranking_target.setText(listIndexChose.get(0));
		tv_report_index_type.setText(listIndexChose.get(0));
	}

	private List<String> dataTurnString(List<PkMyTermReportInfo> entities) {
		// Returns null for an empty input. Each "yyyy-MM-dd HH:mm:ss" date becomes "MM.dd", and
		// dates that fail to parse are skipped, so the result can be shorter than the input.
		List<String> strings = null;
		if (entities != null && entities.size() > 0) {
			strings = new ArrayList<>();
		}
		for (int i = 0; i < entities.size(); i++) {
			try {
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd");
				long l = sdf1.parse(entities.get(i).getDate()).getTime();
				String date = sdf2.format(new Date(l));
				strings.add(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return strings;
	}

	public void getMaxAmount(List<PkMyTermReportInfo> entities, int position) {
		float amount = 0f;
		// Mode 0 (difference chart) uses the largest absolute difference; for example, differences
		// -8 and 5 give 8. Mode 1 (curve) uses the largest amount, with a floor of 0. Any other
		// mode gives 0.
		if (position == 0) {
			for (int i = 0; i < entities.size(); i++) {
				amount = Math.max(amount, Math.abs(entities.get(i).getDifference()));
			}
		} else if (position == 1) {
			for (int i = 0; i < entities.size(); i++) {
				amount = Math.max(amount, entities.get(i).getAmount());
			}
		}
		// The same maximum goes to the header scale and the adapter before the pager refreshes.
		custom_hor_data.setMaxNum(amount, position);
		adapterMyTermReport.setMaxData(amount, position);
		adapterMyTermReport.notifyDataSetChanged();
	}

	/*******************************************************************************/
	/*改变指标选择
	/******************************************************************************/
	private List<String> listIndexChose = new ArrayList<>();
	private PopupWindow indexChosePopupWindow;

	{
		// The instance initializer runs before initView, so the list is filled when initIndeChange
		// uses it. Position 0 (difference) and 1 (curve) match the modes of getMaxAmount.
		listIndexChose.add("差值图");
		listIndexChose.add("曲线图");
	}

	/**
	 * Last chosen chart mode, used to decide whether the pager returns to its first page.
	 */
	private int lastPosition = 0;

	public void initIndeChange() {
		if (indexChosePopupWindow == null) {
			AllFieldPopupwindowInfo info = new AllFieldPopupwindowInfo();
			info.setContext(this);
			info.setList(listIndexChose);
			info.setBack_popuwindow(R.drawable.rank_backgroud);
			info.setRootView(list_view);
			info.setListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					// Unlike the date popup, choosing the same entry still recomputes the scale.
					// The pager goes back to page 0 only when the mode changes and it has
					// children.
					tv_report_index_type.setText(listIndexChose.get(position));
					all_ranking_target.setText(listIndexChose.get(position));
					getMaxAmount(reportInfos, position);
					if (lastPosition != position) {
						if (view_pager.getChildCount() > 0) {
							view_pager.setCurrentItem(0);
						}
					}
					lastPosition = position;
					indexChosePopupWindow.dismiss();
				}
			});
			indexChosePopupWindow = TextUtil.showAllFilterPopupWindow(info);
			indexChosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Restores the list-open icon and full window alpha however the popup closes.
					icon_all_ranking.setText(R.string.icon_list_open);
					TextUtil.setBackgroundAlpha(ActivityMyTerm1v1Details.this, 1f);
				}
			});
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				indexChosePopupWindow.setElevation(100f);
			}
		}
	}

	@ViewInject(id = R.id.view_ant_line)
	View view_ant_line;
	@ViewInject(id = R.id.hor_prograss)
	LinearLayout hor_prograss;

	/**
	 * True until the first tab selection. It keeps that selection from reloading the data that
	 * initView already requested.
	 */
	private boolean isFirstRequest = true;
}
