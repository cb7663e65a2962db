/*
 * Runs the screen for creating, or with a "data" extra editing, a one-on-one PK contest between
 * two organizations. Form widgets, selection dialogs and child screens reached with
 * startActivityForResult all write into the shared requestOrgainType model and a few side fields
 * (orgainTypeA, orgainTypeB, pkGoalInfo, ownchallengetaskinfo). On save or publish, greaseData
 * validates the form and copies it into requestOrgainType, which Gson serializes for
 * TaskRankingSave. onbackSave then stores the returned id, sends any challenge tasks, and either
 * finishes or starts TaskRankingPublish, whose outcome reaches onpublishBack. When editing,
 * initdata fills the form first and starts tasks keyed by the record id.
 */
package com.midebex.cjdg.pkactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.pkactivity.view.dialog.DatePickerDialog;
import com.midebex.cjdg.pkactivity.view.dialog.DateTimePickerDialog;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps all form state in instance fields; the public onbackSave, onpublishBack, onresultBack,
 * onNewPlayerDataReturn and onOwnTaskDataReturn methods update that state from outside, while the
 * InternetRequestData methods at the end do nothing.
 */
public class ActivityCreate1V1Pk extends BaseActivity implements InternetRequestData {

	@ViewInject(id = R.id.pk_ed_title)
	EditText pk_ed_title;
	@ViewInject(id = R.id.pk_ed_params)
	TextView pk_ed_params;
	/**
	 * Holds "4", "5" or "2", derived from the organization type text, and is sent as the
	 * "orgainType" extra to the participant picker.
	 */
	private String chosetype;
	
	@ViewInject(id = R.id.pk_ed_starttime)
	TextView pk_ed_starttime;
	@ViewInject(id = R.id.pk_show_time)
	TextView pk_show_time;

	@ViewInject(id = R.id.pk_ed_endtime)
	TextView pk_ed_endtime;
	@ViewInject(id = R.id.pk_ed_orgaintype)
	TextView pk_ed_orgaintype;
	@ViewInject(id = R.id.pk_ed_A)
	TextView pk_ed_A;
	@ViewInject(id = R.id.pk_ed_A_name)
	TextView pk_ed_A_name;
	@ViewInject(id = R.id.pk_ed_B)
	TextView pk_ed_B;
	@ViewInject(id = R.id.pk_ed_B_name)
	TextView pk_ed_B_name;
	@ViewInject(id = R.id.pk_ed_reward_descript)
	TextView pk_ed_reward;
	/**
	 * 开关按钮
	 */
	@ViewInject(id = R.id.switch_btn, click = "onClick")
	EaseSwitchButton switchButton;

	/**
	 * Side A participant, set by the picker result (request 13) or by the player callbacks;
	 * greaseData rejects it if it has the same default player id as side B, and puts it first in
	 * the players list.
	 */
	private CreateDefaultTermInfo orgainTypeA;
	private CreateDefaultTermInfo orgainTypeB;
	@ViewInject(id = R.id.ll_pk_end_time, click = "onClick")
	LinearLayout ll_pk_end_time;
	@ViewInject(id = R.id.ll_pk_reward, click = "onClick")
	LinearLayout ll_pk_reward;
	@ViewInject(id = R.id.ll_pk_starttime, click = "onClick")
	LinearLayout ll_pk_starttime;
	@ViewInject(id = R.id.ll_pk_showtime, click = "onClick")
	LinearLayout ll_pk_showtime;
	@ViewInject(id = R.id.ll_pk_orgain_type, click = "onClick")
	LinearLayout ll_pk_orgain_type;
	@ViewInject(id = R.id.ll_pk_params, click = "onClick")
	LinearLayout ll_pk_params;
	@ViewInject(id = R.id.ll_pk_A_name)
	LinearLayout ll_pk_A_name;

	@ViewInject(id = R.id.ll_pk_A_orgain, click = "onClick")
	LinearLayout ll_pk_A_orgain;
	@ViewInject(id = R.id.ll_pk_B_name)
	LinearLayout ll_pk_B_name;
	@ViewInject(id = R.id.ll_pk_B, click = "onClick")
	LinearLayout ll_pk_B;
	@ViewInject(id = R.id.pk_bt_save, click = "onClick")
	Button pk_bt_save;
	@ViewInject(id = R.id.pk_bt_release, click = "onClick")
	Button pk_bt_release;
	/** 排名局监看 */
	@ViewInject(id = R.id.switch_btn_top)
	TextView switch_btn_top;
	@ViewInject(id = R.id.ll_ranging_see, click = "onClick")
	LinearLayout ll_ranging_see;
	@ViewInject(id = R.id.ll_pk_min, click = "onClick")
	LinearLayout ll_pk_min;
	@ViewInject(id = R.id.ll_value_max, click = "onClick")
	LinearLayout ll_value_max;
	/**
	 * Index 0 is the area label and index 1 the shop label; choosePKParams recognises this array
	 * by reference, not by content.
	 */
	String[] organtype;
	/**
	 * The order only sets how options are listed; choosePKParams matches a choice by its text, not
	 * its index.
	 */
	private String[] gen;
	private String[] watchType;
	@ViewInject(id = R.id.ll_invisit_target, click = "onClick")
	LinearLayout ll_invisit_target;
	@ViewInject(id = R.id.target_switch_btn)
	EaseSwitchButton target_switch_btn; // 隐藏目标值
	@ViewInject(id = R.id.tv_value_min)
	EditText tv_value_min; // 最小值
	@ViewInject(id = R.id.tv_value_max)
	EditText tv_value_max; // 最大值
	/**
	 * Null when the screen is opened to create a new contest; non-null switches initView into edit
	 * mode.
	 */
	private PkBaseData pkBaseData;

	/**
	 * Serializes both requestOrgainType and ownchallengetaskinfo into the JSON bodies of the save,
	 * publish and task requests.
	 */
	private Gson gson = new Gson();
	@ViewInject(id = R.id.ll_own_challenge, click = "onClick")
	LinearLayout ll_own_challenge;

	/**
	 * Starts with no task list; it is filled by onOwnTaskDataReturn or the task configuration
	 * screen (request 36) and emptied when a custom-data parameter is chosen.
	 */
	OwnChallengeTaskInfo ownchallengetaskinfo = new OwnChallengeTaskInfo();

	private boolean isRelase = false; // 是否为发布

	@Override
	public void setContent() {
		setContentView(R.layout.activity_1v1_pk);
	}

	@Override
	public void initView() {
		setTitle(R.string.create_1v1_pk);
		// The "data" extra is a Parcelable PkBaseData; when it is absent the form starts empty.
		pkBaseData = getIntent().getParcelableExtra("data");
		gen = new String[] { getContent(R.string.performmance), // 业绩 0
				getContent(R.string.performmance_quantity), // 业务量 1
				getContent(R.string.performance_max), // 最大业绩 2
				getContent(R.string.performance_quantity_max), // 最大业务量 3
				getContent(R.string.custom_max), // 自定义数据最大值 4
				getContent(R.string.custom_sum), // 自定义数据总和 5
				getContent(R.string.same_goal_reach), // 相同PK目标达成 6
				getContent(R.string.defferent_goal_reach),// 不同PK目标达成 7
				getContent(R.string.average_rate),// 平均达成率
				getContent(R.string.customer_price),// 客单价
				getContent(R.string.unit_price),// 连带率
		};
		// Only area and shop are offered for new contests; the branch label appears only when an
		// edited record already has player type 2.
		organtype = new String[] {
				getContent(R.string.area), getContent(R.string.shop) };
		// Order matches the watch codes "2", "1" and "0" that choosePKParams stores for these
		// entries.
		watchType = new String[] { getContent(R.string.premiss_ranking_watch),
				getContent(R.string.country_ranking_watch),
				getContent(R.string.no_watch) };
		if (pkBaseData != null) {
			initdata(pkBaseData);
		}
	}

	/**
	 * The model every selection writes to and the body later sent to the server; in edit mode it
	 * is replaced by the passed-in record, so fields the form never touches go out unchanged.
	 */
	private PkBaseData requestOrgainType = new PkBaseData();

	private void initdata(PkBaseData pkBaseData) {
		pk_ed_title.setText(deleteString(pkBaseData.getTitle()));
		// substring(0,16) keeps "yyyy-MM-dd HH:mm" (10 date characters, a space and 5 time
		// characters) from a server value that carries seconds, and requires that value to be at
		// least 16 characters long.
		pk_ed_starttime.setText(deleteString(pkBaseData.getBeginDate().substring(0,16)));
		pk_show_time.setText(deleteString(pkBaseData.getBeginShowDate().substring(0,16)));
		pk_ed_endtime.setText(deleteString(pkBaseData.getEndDate().substring(0,16)));
		// The full description is kept for saving, while the label below may be shortened.
		rewradDescript = pkBaseData.getRewardDesc();
		// A description longer than 15 characters is shown as its first 15 characters plus "...";
		// for example a 20-character text shows 15 characters and the dots.
		pk_ed_reward.setText(deleteString(pkBaseData.getRewardDesc().length()>15?pkBaseData.getRewardDesc().substring(0, 15)+"...":pkBaseData.getRewardDesc()));
		pk_ed_params.setText(pkBaseData.getIndexName());
		// Player type 4 maps to the area label, 5 to shop and 2 to branch, the same codes
		// choosePKParams writes when the user changes the organization type.
		if (pkBaseData.getPlayerType() == 4) {
			// 代表区域
			pk_ed_orgaintype.setText(organtype[0]);
			requestOrgainType.setPlayerType(4);
		} else if (pkBaseData.getPlayerType() == 5) {
			pk_ed_orgaintype.setText(organtype[1]);
			requestOrgainType.setPlayerType(5);
		} else if (pkBaseData.getPlayerType() == 2) {
			pk_ed_orgaintype.setText(getContent(R.string.branch));
			requestOrgainType.setPlayerType(2);
		}
		
		// PK types 3 and 4 are the goal-reach types, the only ones for which choosePKParams shows
		// the hide-target toggle, so edit mode restores the same visibility rule.
		if(pkBaseData.getPkType()==4||pkBaseData.getPkType()==3){
			ll_invisit_target.setVisibility(View.VISIBLE);
			if("yes".equals(pkBaseData.getHiddenTargetValue())){
				target_switch_btn.openSwitch();
			}else{
				target_switch_btn.closeSwitch();
			}
		}else{
			ll_invisit_target.setVisibility(View.GONE);
		}
		
		// Watch codes map "2" to premise ranking, "1" to country ranking and "0" to no watch; any
		// other value leaves the label empty, which greaseData then rejects.
		if (!TextUtil.isEmpty(pkBaseData.getWatchType())) {
			String wType=pkBaseData.getWatchType();
			if("2".equals(wType)){
				switch_btn_top.setText(getContent(R.string.premiss_ranking_watch));
			}else if("1".equals(wType)){
				switch_btn_top.setText(getContent(R.string.country_ranking_watch));
			}else if("0".equals(wType)){
				switch_btn_top.setText(getContent(R.string.no_watch));
			}
		}

		// A stored zero is treated as unset and leaves the field empty, so the value goes back as
		// null unless the user types one.
		if (pkBaseData.getMinSubmitAmount() != null&&pkBaseData.getMinSubmitAmount()!=0) {
			tv_value_min.setText(""+pkBaseData.getMinSubmitAmount());
		}
		
		if (pkBaseData.getMaxSubmitAmount() != null&&pkBaseData.getMaxSubmitAmount()!=0) {
			tv_value_max.setText(""+pkBaseData.getMaxSubmitAmount());
		}

		// From this step on every edit goes into the passed-in record itself, which already holds
		// the player type set just above.
		this.requestOrgainType = pkBaseData;
		loading_views.load(true);
		
		// Type 99 (custom data) never offers the challenge task entry, matching the rule applied
		// in choosePKParams.
		if(requestOrgainType.getPkType()==99){
			ll_own_challenge.setVisibility(View.GONE);
		}else{
			ll_own_challenge.setVisibility(View.VISIBLE);
		}
		
		// Both tasks are started with the record id of the contest being edited.
		new TaskNewGetPlayerData(this, pkBaseData.getId(),true).start(new Void[] {});
		new TaskGetOwnTaskList(this, pkBaseData.getId()).start(new Void[] {});
		setBusinessId(pkBaseData.getId());
	}

	/**
	 * Goal data returned by ActivitySetGoalReach; cleared whenever another parameter is chosen,
	 * and read by greaseData for the minimum-versus-target check and for the per-side target
	 * amounts.
	 */
	PkGoalInfo pkGoalInfo;

	@Override
	public void onClick(View v) {
		long l = System.currentTimeMillis();
		switch (v.getId()) {
		case R.id.switch_btn:
			if (switchButton.isSwitchOpen()) {
				switchButton.closeSwitch();
			} else {
				switchButton.openSwitch();
			}
			break;
        case R.id.ll_pk_end_time:
        	UtileUse.hideSoftKeyboard(this);
			showDatePickerDialogNormal(pk_ed_endtime, getContent(R.string.please_chose, R.string.end_time));
			break;
        case R.id.ll_pk_A_orgain:
        	UtileUse.hideSoftKeyboard(this);
            Intent intent = new Intent(this, ActivityCreateDefaultTerm.class);
            // The participant picker needs the organization type, so without it only a toast is
            // shown and no screen opens.
            if (!TextUtils.isEmpty(pk_ed_orgaintype.getText().toString())) {
               String area = pk_ed_orgaintype.getText().toString();
                if (organtype[0].equals(area)) {
                    chosetype = "" + 4;
                } else if (organtype[1].equals(area)) {
                    chosetype = "" + 5;
                } else if (getContent(R.string.branch).equals(area)) {
                	chosetype = "" + 2;
                }
                intent.putExtra("orgainType", chosetype);
                // An existing side A choice is passed as a one-element "already" list so the
                // picker can show it as selected.
                if(orgainTypeA!=null){
                	List<CreateDefaultTermInfo> data = new ArrayList<CreateDefaultTermInfo>();
                	data.add(orgainTypeA);
                	intent.putParcelableArrayListExtra("already", (ArrayList<? extends Parcelable>)data);
                }
				intent.putExtra("comeFrom","1");
                // The chosen participant comes back in onActivityResult under request 13 with
                // result code 22.
                startActivityForResult(intent, 13);
            }else{
            	ToastUtil.toast(this, getContent(R.string.please_chose_orgin_type));
            }
            break;
        case R.id.ll_pk_B:
            UtileUse.hideSoftKeyboard(this);
            Intent intent1 = new Intent(this, ActivityCreateDefaultTerm.class);
            if (!TextUtils.isEmpty(pk_ed_orgaintype.getText().toString())) {
           	 String area = pk_ed_orgaintype.getText().toString();
                   if (organtype[0].equals(area)) {
                      chosetype = "" + 4;
                   } else if (organtype[1].equals(area)) {
                      chosetype = "" + 5;
                   } else if (getContent(R.string.branch).equals(area)) {
                 	  chosetype = "" + 2;
                   }
                   // Side B uses the same flow as side A, with its own previous choice and request
                   // code 23.
                   if(orgainTypeB!=null){
                 		List<CreateDefaultTermInfo> data = new ArrayList<CreateDefaultTermInfo>();
                 		data.add(orgainTypeB);
                 		intent1.putParcelableArrayListExtra("already", (ArrayList<? extends Parcelable>)data);
                 	}
                  intent1.putExtra("orgainType", chosetype);
                  intent1.putExtra("comeFrom","1");
                  startActivityForResult(intent1, 23);
            }else{
            	ToastUtil.toast(this, getContent(R.string.please_chose_orgin_type));
            }
            break;
        case R.id.ll_pk_orgain_type:
			UtileUse.hideSoftKeyboard(this);
			choosePKParams(organtype, pk_ed_orgaintype, getContent(R.string.organization_type));
			break;
        case R.id.ll_pk_params:
			UtileUse.hideSoftKeyboard(this);
			choosePKParams(gen, pk_ed_params, getContent(R.string.PK_parameter));
			break;
        case R.id.ll_pk_starttime:
        	UtileUse.hideSoftKeyboard(this);
			showDatePickerDialogNormal(pk_ed_starttime,
					getContent(R.string.please_chose, R.string.start_time));
			break;
        case R.id.ll_pk_showtime:
        	UtileUse.hideSoftKeyboard(this);
        	showDatePickerDialogNormal(pk_show_time, getContent(R.string.please_chose, R.string.show_time_event));
			break;
        case R.id.ll_ranging_see: // 排名局监看
        	UtileUse.hideSoftKeyboard(this);
			choosePKParams(watchType, switch_btn_top,
					getContent(R.string.is_or_no_watch));
			break;
		// The literal string "null" is treated like no description, so the editor opens empty; the
		// text is limited to 500 characters and returns under request 33.
		case R.id.ll_pk_reward: // 奖励说明
				Intent intent7 = new Intent(this,ActivityPKReawrdDescript.class);
				if (requestOrgainType.getRewardDesc() != null && !"null".equals(requestOrgainType.getRewardDesc())) {
					intent7.putExtra("data", requestOrgainType.getRewardDesc());
				}
				intent7.putExtra("hint",getContent(R.string.tv_text_input_ac_info));
				intent7.putExtra("limit", 500);
				startActivityForResult(intent7, 33);
			break;
		// greaseData both validates and copies the form into requestOrgainType, so the JSON built
		// right after it reflects the form at the moment of the click.
		case R.id.pk_bt_save:
			// 保存
			if (greaseData()) {
				loading_views.load(true);
				new TaskRankingSave(ActivityCreate1V1Pk.this, gson.toJson(requestOrgainType), true).execute();
			}
			break;
		// Publishing is a two-step path: this sends the same save request with the flag false, and
		// the publish request itself is sent later by onbackSave once an id is returned.
		case R.id.pk_bt_release:
			// 发布
			if (greaseData()) {
				loading_views.load(true);
				isRelase = true ;
				new TaskRankingSave(ActivityCreate1V1Pk.this, gson.toJson(requestOrgainType), false).execute();
			}
			break;
		// The switch is flipped first and then read, so the stored "yes" or "no" always matches
		// the state now shown.
		case R.id.ll_invisit_target: //隐藏目标值
			if(target_switch_btn.isSwitchOpen()){
				target_switch_btn.closeSwitch();
			}else{
				target_switch_btn.openSwitch();
			}
			String status = "no";
			if(target_switch_btn.isSwitchOpen()){
				status = "yes";
			}
			requestOrgainType.setHiddenTargetValue(status);
			break;
		case R.id.ll_own_challenge: // 自定义挑战任务
			// Both times must be filled before the task screen opens, because it receives them as
			// epoch milliseconds.
			if(TextUtil.isEmpty(pk_ed_starttime.getText().toString())){
				ToastUtil.toast(this, "请选择开始时间");
				break;
			}
			if(TextUtil.isEmpty(pk_ed_endtime.getText().toString())){
				ToastUtil.toast(this, "请选择结束时间");
				break;
			}
			if(isCanTurnIntoOwnTaskConfig()){
				Intent intent2=new Intent(this,ActivityOwnTaskConfiguration.class);
				// formatTime turns "yyyy-MM-dd HH:mm" text into milliseconds; the key spellings
				// "startTime" and "endTIme" must match what the task configuration screen reads.
				intent2.putExtra("startTime", formatTime(pk_ed_starttime.getText().toString()));
				intent2.putExtra("endTIme",formatTime(pk_ed_endtime.getText().toString()));
				// Tasks already configured or loaded are handed over so they can be edited rather
				// than re-entered.
				ArrayList<OwnChallengeTaskBean> data = (ArrayList) ownchallengetaskinfo.getPkTaskList();
				intent2.putParcelableArrayListExtra("data", data);
				startActivityForResult(intent2, 36);
			}
			break;
		}
	}

	/**
	 * 选择PK参数
	 * 
	 * @param list
	 * @param textView
	 * @param desc
	 */
	public void choosePKParams(final String[] list, final TextView textView, String desc) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(desc);
		// The chosen text is written to the target view first, then the branch is picked by
		// comparing the array reference with the field arrays, so callers must pass organtype, gen
		// or watchType themselves and not a copy.
		builder.setItems(list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				textView.setText(list[which]);
				if (list == organtype) {
					if (getContent(R.string.area).equals(list[which])) {
						//代表区域
						chosetype = "4";
						requestOrgainType.setPlayerType(4);
					} else if (getContent(R.string.branch).equals(list[which])) {
						chosetype = "2";
						requestOrgainType.setPlayerType(2);
					} else {
						chosetype = "5";
						requestOrgainType.setPlayerType(5);
					}
				} else if (list == gen) {
					//重置PK方式时 隐藏目标值
					ll_invisit_target.setVisibility(View.GONE);
					requestOrgainType.setHiddenTargetValue("no");
					target_switch_btn.closeSwitch();
					// Each option sets a PK type and calc type pair: performance 1/1, quantity
					// 2/1, max performance 1/2, max quantity 2/2, custom max 99/2, custom sum
					// 99/1, same goal 3/1, different goal 4/1, and average rate, customer price
					// and unit price 5 with calc 5, 7 and 6.
					if (getContent(R.string.performmance).equals(list[which])) { // 如果pk参数选择为
						// 业绩
						requestOrgainType.setPkType(1);
						requestOrgainType.setCalcType(1);
						pkGoalInfo = null;
						requestOrgainType.setPkTypeName("元");
					} else if (getContent(R.string.average_rate).equals(list[which])) {
						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(5);
						requestOrgainType.setPkTypeName("件");
					} else if (getContent(R.string.customer_price).equals(list[which])) {
						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(7);
						requestOrgainType.setPkTypeName("元");
					} else if (getContent(R.string.unit_price).equals(list[which])) {
						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(6);
						requestOrgainType.setPkTypeName("元");
					} else if (getContent(R.string.performmance_quantity).equals(list[which])) { // 业务量

						requestOrgainType.setPkType(2);
						pkGoalInfo = null;
						requestOrgainType.setCalcType(1);
						requestOrgainType.setPkTypeName("件");

					} else if (getContent(R.string.performance_max).equals(list[which])) { // 最大业绩

						requestOrgainType.setPkType(1);
						pkGoalInfo = null;
						requestOrgainType.setCalcType(2);
						requestOrgainType.setPkTypeName("元");
					} else if (getContent(R.string.performance_quantity_max).equals(list[which])) { // 最大业务量

						requestOrgainType.setPkType(2);
						requestOrgainType.setCalcType(2);
						requestOrgainType.setPkTypeName("件");

					} else if (getContent(R.string.custom_max).equals(list[which])) { // 自定义数据最大值

						requestOrgainType.setCalcType(2);
						requestOrgainType.setPkType(99);
						pkGoalInfo = null;
						// The label is cleared so the parameter stays empty until the naming
						// screen returns; request 21 then writes the entered name into the label,
						// saveParamsMAX and the PK type name.
						textView.setText("");
						Intent intent2 = new Intent(ActivityCreate1V1Pk.this, ActivityPKReawrdDescript.class);
						intent2.putExtra("hint",list[which] + getContent(R.string.tv_text_word_with_ten));
						if (saveParamsMAX != null&& !TextUtils.isEmpty(saveParamsMAX)) {
							intent2.putExtra("data", saveParamsMAX);
						}
						intent2.putExtra("limit", 10);
						// The name is limited to 10 characters, and a name entered earlier for
						// this option is offered again.
						intent2.putExtra("limittype", 0);
						startActivityForResult(intent2, 21);
					} else if (getContent(R.string.custom_sum).equals(list[which])) { // 自定义数据总和

						requestOrgainType.setCalcType(1);
						requestOrgainType.setPkType(99);
						pkGoalInfo = null;
						// Same flow as custom max but answered under request 22, which fills
						// saveParamsSUM instead.
						textView.setText("");
						Intent intent2 = new Intent(ActivityCreate1V1Pk.this, ActivityPKReawrdDescript.class);
						intent2.putExtra("hint",list[which] + getContent(R.string.tv_text_word_with_ten));
						if (saveParamsSUM != null&& !TextUtils.isEmpty(saveParamsSUM)) {
							intent2.putExtra("data",saveParamsSUM);
						}
						
						intent2.putExtra("limittype", 0);
						intent2.putExtra("limit", 10);
						startActivityForResult(intent2, 22);
					} else if (getContent(R.string.same_goal_reach).equals(list[which])) { // 相同PK目标达成

						ll_invisit_target.setVisibility(View.VISIBLE);
						requestOrgainType.setPkType(3);
						requestOrgainType.setCalcType(1);
						// A goal set earlier is shown again and passed back to the goal screen, so
						// reopening the option edits it rather than starting over.
						if (pkGoalInfo != null) {
							textView.setText(pkGoalInfo.getPkTypeName());
						} else {
							textView.setText("");
						}
						Intent intent2 = new Intent(ActivityCreate1V1Pk.this, ActivitySetGoalReach.class);
						intent2.putExtra("data", pkGoalInfo);
						startActivityForResult(intent2, 24);

					} else if (getContent(R.string.defferent_goal_reach).equals(list[which])) { // 不同PK目标达成

						requestOrgainType.setPkType(4);
						ll_invisit_target.setVisibility(View.VISIBLE);
						requestOrgainType.setCalcType(1);
						if (pkGoalInfo != null) {
							textView.setText(pkGoalInfo.getPkTypeName());
						} else {
							textView.setText("");
						}
						Intent intent2 = new Intent(ActivityCreate1V1Pk.this, ActivitySetGoalReach.class);
						// The "isdiff" flag asks the goal screen for separate targets per side;
						// the answer comes back under request 25.
						intent2.putExtra("isdiff", true);
						intent2.putExtra("data", pkGoalInfo);
						startActivityForResult(intent2, 25);
					}else if(getContent(R.string.average_rate).equals(list[which])){//平均达成率

						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(5);
						textView.setText(list[which]);

					} else if (getContent(R.string.customer_price).equals(list[which])) {//客单价

						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(7);
						textView.setText(list[which]);

					} else if (getContent(R.string.unit_price).equals(list[which])) {
						requestOrgainType.setPkType(5);
						requestOrgainType.setCalcType(6);
						textView.setText(list[which]);
					}
					// 自定义任务方式 不显示自定义任务按钮
					if(requestOrgainType.getPkType()==99){
						ll_own_challenge.setVisibility(View.GONE);
						if(ownchallengetaskinfo!=null && ownchallengetaskinfo.getPkTaskList()!=null && ownchallengetaskinfo.getPkTaskList().size()>0){
							ownchallengetaskinfo.getPkTaskList().clear();
						}
					}else{
						ll_own_challenge.setVisibility(View.VISIBLE);
					}
				} else if (list == watchType) {
					if (getContent(R.string.premiss_ranking_watch).equals(list[which])) {
						requestOrgainType.setWatchType(""+ 2);
					} else if (getContent(R.string.country_ranking_watch)
							.equals(list[which])) {
						requestOrgainType.setWatchType(""+ 1);
					} else if (getContent(R.string.no_watch).equals(list[which])) {
						requestOrgainType.setWatchType(""+ 0);
					}
				}
			}
		});
		builder.show();
	}

	/**
	 * Checks the form in a fixed order, toasts the first problem and returns false; only when
	 * every check passes does it copy the values into requestOrgainType and return true, so it
	 * must run before requestOrgainType is serialized.
	 */
	private boolean greaseData() {
		
		String pk_title = pk_ed_title.getText().toString();
		String pk_params = pk_ed_params.getText().toString();
		String pk_sTime = pk_ed_starttime.getText().toString();
		String pk_sStart = pk_show_time.getText().toString();
		String pk_eTime = pk_ed_endtime.getText().toString();
		String pk_reward = pk_ed_reward.getText().toString();
		String pK_orgain = pk_ed_A.getText().toString();
		String pK_name = pk_ed_A_name.getText().toString();
		String pk_orgain_name = pk_ed_B.getText().toString();
		String pk_A_Person_name = pk_ed_B_name.getText().toString();
		// 开关
		boolean pkSwitchBtn = switchButton.isSwitchOpen();

		long nowTime = System.currentTimeMillis();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		String pkSaveParamMin = null; // 最小值
		String pkSaveParamMax = null; // 最大值
		// A blank field becomes null so every numeric check below skips it.
		if (TextUtil.isEmpty(tv_value_min.getText().toString())) {
			pkSaveParamMin = null;
		} else {
			pkSaveParamMin = tv_value_min.getText().toString();
		}
		if (TextUtil.isEmpty(tv_value_max.getText().toString())) {
			pkSaveParamMax = null;
		} else {
			pkSaveParamMax = tv_value_max.getText().toString();
		}
		try {
			String endTimeString = pk_ed_endtime.getText().toString();
			// Empty or malformed time text makes parse throw ParseException, which is caught here,
			// so the past-time checks are skipped and the emptiness checks below report the
			// missing field instead.
			long endTimeLong = simpleDateFormat.parse(endTimeString).getTime();

			String starttimeString = pk_ed_starttime.getText().toString();
			long starttimeLong = simpleDateFormat.parse(starttimeString).getTime();

			if (starttimeLong < nowTime) {
				ToastUtil.toast(this, R.string.tv_text_start_time_out_current);
				return false;
			}

			if (endTimeLong < nowTime) {
				ToastUtil.toast(this, R.string.tv_text_end_time_out_current);
				return false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The emptiness checks follow a fixed order: title, parameter, start, show, end,
		// organization type, side A, watch type, side B and reward.
		if (isWhertherNull(pk_title, getContent(R.string.title_not_empty)))
			return false;
		if (isWhertherNull(pk_params, getContent(R.string.please_chose, R.string.PK_parameter)))
			return false;
		if (isWhertherNull(pk_sTime, getContent(R.string.please_chose, R.string.start_time)))
			return false;
		if (isWhertherNull(pk_sStart, getContent(R.string.please_chose, R.string.show_time_event)))
			return false;
		if (isWhertherNull(pk_eTime, getContent(R.string.please_chose, R.string.end_time)))
			return false;

		if (isWhertherNull(pk_ed_orgaintype.getText().toString(),
				getContent(R.string.please_chose, R.string.organization_ranging)))
			return false;
		if (isWhertherNull(pK_orgain, getContent(R.string.tv_text_select_a_org)))
			return false;
			
		// Values above 1e12 are rejected for both fields; for example "2000000000000" fails with
		// the length toast.
		if(!TextUtil.isEmpty(pkSaveParamMax)){
			 if(1000000000000.0<Double.valueOf(pkSaveParamMax)){
				 ToastUtil.toast(this, getContent(R.string.enter_params_length_more_then));
				return false;
			 }
		 }
		if(!TextUtil.isEmpty(pkSaveParamMin)){
			if(1000000000000.0<Double.valueOf(pkSaveParamMin)){
				ToastUtil.toast(this,getContent(R.string.enter_params_length_more_then));
				return false;
			}
		}
		
		// The minimum must be positive, so "0" or "-3" are rejected.
		if(!TextUtil.isEmpty(pkSaveParamMin)){
			if(0>=Double.valueOf(pkSaveParamMin)){
				ToastUtil.toast(this, getContent(R.string.input_min_must_big_zero));
				return false;
			}
		}

		if (isWhertherNull(switch_btn_top.getText().toString(),getContent(R.string.tv_text_look_pk)))
			return false;
		if (isWhertherNull(pk_orgain_name,getContent(R.string.tv_text_select_b_org)))
			return false;

		if (isWhertherNull(pk_reward, "请输入奖励说明"))
			return false;

		// comparsonTime is true only when the show time is strictly later than the start, so equal
		// times pass.
		if (comparsonTime(pk_show_time, pk_ed_starttime)&& !TextUtils.isEmpty(pk_sStart)) {
			ToastUtil.toast(this, getContent(R.string.show_time_less_than_start));
			return false;
		}
		if (comparsonTime(pk_ed_starttime, pk_ed_endtime)
				&& !TextUtils.isEmpty(pk_ed_endtime.getText().toString())) {
			ToastUtil.toast(this, getContent(R.string.end_time_more_than_start));
			return false;
		}
		
		// Both sides having the same default player id means the same organization was picked
		// twice.
		if(orgainTypeA!=null&&orgainTypeB!=null){
			if(orgainTypeA.getDefaultPlayerId().equals(orgainTypeB.getDefaultPlayerId())){
				ToastUtil.toast(this, getContent(R.string.don_chose_sample_term));
				return false;
			}
		}

		 // For example a maximum of "5" with a minimum of "10" is rejected.
		 if(!TextUtil.isEmpty(pkSaveParamMax)&&!TextUtil.isEmpty(pkSaveParamMin)){
			if(Double.valueOf(pkSaveParamMax)<Double.valueOf(pkSaveParamMin)){
				ToastUtil.toast(this, getContent(R.string.enter_max_must_big_min));
				return false;
			}
		 }
		
		// The minimum is checked against the shared target only when a goal is set and its target
		// is non-zero; a different-goal choice stores target 0, so the check is skipped for it.
		if(!TextUtil.isEmpty(pkSaveParamMin)){
			if(pkGoalInfo!=null){
				if(0!=requestOrgainType.getTargetAmount()){
					if(Double.valueOf(pkSaveParamMin)>Double.valueOf(requestOrgainType.getTargetAmount())){
						ToastUtil.toast(this, getContent(R.string.target_max_must_big_min_value));
						return false;
					}
				}
			}
		}
		
		requestOrgainType.setTitle(pk_title);
		requestOrgainType.setRewardDesc(rewradDescript);
		// ":00" adds seconds to the stored times; when the record is edited again initdata strips
		// them back off with substring(0,16).
		requestOrgainType.setBeginDate(pk_sTime.trim() + ":00");// 开始时间
		requestOrgainType.setBeginShowDate(pk_sStart.trim() + ":00");// 开始展示时间
		requestOrgainType.setEndDate(pk_eTime.trim() + ":00");
		requestOrgainType.setPlayerCountType(1);
		// Side A is always first and side B second; onresultBack reads players back in the same
		// order.
		List<CreateDefaultTermInfo> playDefalutData = new ArrayList<CreateDefaultTermInfo>();
		playDefalutData.add(orgainTypeA);
		playDefalutData.add(orgainTypeB);
		requestOrgainType.setPlayers(playDefalutData);
		try {
			// Integer.valueOf accepts only whole numbers up to 2147483647, so "1.5" or
			// "3000000000" pass the 1e12 check yet throw here, and the failure is reported with
			// the same length toast.
			requestOrgainType.setMinSubmitAmount(pkSaveParamMin==null?null:Integer.valueOf(pkSaveParamMin));
			requestOrgainType.setMaxSubmitAmount(pkSaveParamMax==null?null:Integer.valueOf(pkSaveParamMax));
		} catch (NumberFormatException e) {
			ToastUtil.toast(this, getContent(R.string.enter_params_length_more_then));
			return false;
		}
		// Both sides are non-null here because the side A and side B label checks passed, and each
		// place in this class that fills those labels also assigns orgainTypeA or orgainTypeB.
		if(pkGoalInfo!=null&&0!=pkGoalInfo.getPkAGoalnum()){
			orgainTypeA.setTargetAmount(pkGoalInfo.getPkAGoalnum());
			orgainTypeB.setTargetAmount(pkGoalInfo.getPkBGoalNum());
		}
		return true;
	}
	
	/**
	 * 进入自定义任务时来判断
	 */
	public boolean isCanTurnIntoOwnTaskConfig(){
		// Repeats the future-time and start-before-end checks from greaseData, without the show
		// time, so the task screen only opens with a usable period.
		long nowTime = System.currentTimeMillis();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			String endTimeString = pk_ed_endtime.getText().toString();
			long endTimeLong = simpleDateFormat.parse(endTimeString).getTime();

			String starttimeString = pk_ed_starttime.getText().toString();
			long starttimeLong = simpleDateFormat.parse(starttimeString).getTime();

			if (starttimeLong < nowTime) {
				ToastUtil.toast(this, R.string.tv_text_start_time_out_current);
				return false;
			}
			if (endTimeLong < nowTime) {
				ToastUtil.toast(this, R.string.tv_text_end_time_out_current);
				return false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (comparsonTime(pk_ed_starttime, pk_ed_endtime)&& !TextUtils.isEmpty(pk_ed_endtime.getText().toString())) {
			ToastUtil.toast(this, getContent(R.string.end_time_more_than_start));
			return false;
		}
		return true;
	}

	/**
	 * 比较时间大小
	 * @param start 开始时间
	 * @param end 结束时间
	 * @return
	 */
	public boolean comparsonTime(TextView start, TextView end) {
		// Returns true only when start is strictly later than end; null views or text that fails
		// to parse yield false, which is why callers also test the text for emptiness.
		if(start==null||end==null){
			return false;
		}
		long startTIme;
		long endTime;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		try {
			Date st = simpleDateFormat.parse(start.getText().toString());
			Date et = simpleDateFormat.parse(end.getText().toString());
			startTIme = st.getTime();
			endTime = et.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return startTIme > endTime;
	}

	/**
	 * 判断编辑框是否为空或者空串 如果为空弹出Toast 返回true 不为空返回false
	 * 
	 * @param edContent
	 *            内容
	 * @param toastContent
	 *            Toast弹出的内容
	 * @return
	 */

	private boolean isWhertherNull(String edContent, String toastContent) {
		// True means the content was empty and a toast was shown, so callers return false at once.
		if (TextUtils.isEmpty(edContent)) {
			ToastUtil.toast(this, toastContent);
			return true;
		}
		return false;

	}

	/**
	 * Full reward text; the label may show only a shortened copy, so greaseData saves this field
	 * rather than the label.
	 */
	private String rewradDescript;
	/**
	 * Last names entered for the custom-sum and custom-max options, offered again when those
	 * options are reopened.
	 */
	private String saveParamsSUM, saveParamsMAX;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A null result, as from a screen closed without answering, is ignored for every request
		// code.
		if (data != null) {
			if (requestCode == 13 && resultCode == 22) {
				// The picker's list is read as a Parcelable list and only its first entry is used
				// as side A.
				List<CreateDefaultTermInfo> d = data.getParcelableArrayListExtra("data");
				String type = data.getStringExtra("type");
				if (d != null && d.size() > 0) {
					orgainTypeA = d.get(0);
					if (d.size() != 0) {
						pk_ed_A.setText(orgainTypeA.getPlayerName());
					} else {
						pk_ed_A.setText("");
					}
				}
			} else if (requestCode == 23 && resultCode == 22) { // B
				// Side B's list is read with getSerializableExtra and cast to a list; again only
				// the first entry is used.
				List<CreateDefaultTermInfo> data2 = (List<CreateDefaultTermInfo>) data.getSerializableExtra("data");
				String type = data.getStringExtra("type");
				if (data2 != null && data2.size() > 0) {
					orgainTypeB = data2.get(0);
					if (data2.size() != 0) {
						pk_ed_B.setText(orgainTypeB.getPlayerName());
					} else {
						pk_ed_B.setText("");
					}
				}
			} else if (requestCode == 33 && resultCode == 34) {
				// 奖励说明
				if (data != null && !"null".equals(data.getStringExtra("reward"))) {
					// The literal "null" is ignored, keeping the previous description and label.
					rewradDescript = data.getStringExtra("reward").toString();
					pk_ed_reward.setText(rewradDescript);
				}
			} else if (requestCode == 21 && resultCode == 34) {
				// 自定义最大值

				String string = data.getStringExtra("reward").toString();
				pk_ed_params.setText(string);
				saveParamsMAX = string;
				requestOrgainType.setPkTypeName(string);

			} else if (requestCode == 22 && resultCode == 34) {
				// 自定义总和
				String string = data.getStringExtra("reward").toString();
				pk_ed_params.setText(string);
				saveParamsSUM = string;
				requestOrgainType.setPkTypeName(string);
			} else if (requestCode == 24 && resultCode == 33) {
				pkGoalInfo = null;
				// 相同PK目标达成
				PkGoalInfo goalInfo = data.getParcelableExtra("goalData");
				// Same goal: the shared target amount and its unit come from the goal data.
				requestOrgainType.setTargetAmount(goalInfo.getPkGoalNum());
				requestOrgainType.setTargetAmountUnit(goalInfo.getPkTypeName());
				pkGoalInfo = goalInfo;
				pk_ed_params.setText(pkGoalInfo.getPkTypeName());
			} else if (requestCode == 25 && resultCode == 33) {
				pkGoalInfo = null;
				// 不同PK目标达成
				PkGoalInfo goalInfo = data.getParcelableExtra("goalData");
				requestOrgainType.setTargetAmountUnit(goalInfo.getPkTypeName());
				// Different goal: the shared target is set to 0 because the per-side targets are
				// copied onto each participant in greaseData.
				requestOrgainType.setTargetAmount(0L);
				pkGoalInfo = goalInfo;
				pk_ed_params.setText(pkGoalInfo.getPkTypeName());
			}else if(requestCode==36&&resultCode==33){//排名自定义任务配置
				// A missing list keeps the tasks that were already configured; an empty one clears them.
				if((ArrayList) data.getParcelableArrayListExtra("data")==null){
					return;
				}
				ArrayList<OwnChallengeTaskBean> listBeans=(ArrayList) data.getParcelableArrayListExtra("data");
				 ArrayList  mList=new ArrayList();
				 // The returned tasks are copied into a fresh list that ownchallengetaskinfo then
				 // holds.
				 mList.addAll(listBeans);
				ownchallengetaskinfo.setPkTaskList(mList);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Posts a refresh event so listeners can reload the contest list; eventRefresh is a
		// non-static inner class, so it needs an ActivityRanking instance as its outer object.
		ActivityRanking activityRanking = new ActivityRanking();
		ActivityRanking.eventRefresh ef = activityRanking.new eventRefresh();
		EventBus.getDefault().post(ef);
		super.onBackPressed();
	}

	@Override
	public void executeActivityBack() {
		ActivityRanking activityRanking = new ActivityRanking();
		ActivityRanking.eventRefresh ef = activityRanking.new eventRefresh();
		EventBus.getDefault().post(ef);
	}

	/**
	 * 判断下服务器返回的数据 是否有null字符
	 * 
	 * @param content
	 * @return
	 */
	public String deleteString(String content) {
		// Turns both the literal "null" and null or empty content into "", so labels never show
		// "null".
		if ("null".equals(content)) {
			return "";
		}
		if(TextUtils.isEmpty(content)){
			return "";
		}
		return content;
	}

	/**
	 * 保存方法的回调
	 * 
	 * @param rankingID
	 */
	public void onbackSave(String rankingID,boolean isSave) {
		// When isSave is true the loading view is stopped here; on the publish path it keeps
		// running until the publish answer arrives.
		if(isSave){
			loading_views.stop();
		}
		// An empty id means the save did not return a record, so loading stops and the screen
		// stays open with the form intact.
		if (!TextUtils.isEmpty(rankingID)) {
			// The id is stored before any JSON is built, so the task request and the publish
			// request both refer to the saved record.
			requestOrgainType.setId(rankingID);
			// Challenge tasks are sent only when at least one exists.
			if(ownchallengetaskinfo==null||ownchallengetaskinfo.getPkTaskList()==null||ownchallengetaskinfo.getPkTaskList().size()==0){
				
			}else{
				new TaskSaveChallengeTask(rankingID,gson.toJson(ownchallengetaskinfo)).execute();
			}
			if (isSave) {
				ToastUtil.toast(this, getContent(R.string.save_success));
				ActivityRanking activityRanking = new ActivityRanking();
				ActivityRanking.eventRefresh ef = activityRanking.new eventRefresh();
				EventBus.getDefault().post(ef);
				finish();
			}else{
				// The second step of publishing: the saved model, now carrying its id, is sent to
				// TaskRankingPublish.
				loading_views.load(true);
				new TaskRankingPublish(this,gson.toJson(requestOrgainType)).execute();
			}
		}else{
			loading_views.stop();
		}
	}

	/**
	 * 发布局的返回
	 * @param isSuccess
	 */
	public void onpublishBack(Boolean isSuccess){
		// Loading always stops; on failure no toast is shown and the screen stays open so the user
		// can try again.
		loading_views.stop();
		if(isSuccess){
			ToastUtil.toast(this, getContent(R.string.ranking_publish_success));
			ActivityRanking activityRanking = new ActivityRanking();
			ActivityRanking.eventRefresh ef = activityRanking.new eventRefresh();
			EventBus.getDefault().post(ef);
			finish();
		}
	}
	
	/**
	 *  打开时间选择控件
	 */
	private void showDatePickerDialogNormal(final TextView v,String title) {
		// The initial selection is formatted with dots, while the picked result is written with
		// dashes to match the "yyyy-MM-dd HH:mm" pattern used by greaseData, comparsonTime and
		// formatTime.
		Date date=new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		String timestamp = sdf.format(date);
		DateTimePickerDialog numericPickerDialog = (DateTimePickerDialog) new DatePickerDialog.Builder(
				this , new DatePickerDialog.OnDatePickedListener() {
			@Override
			public void onDatePickCompleted(int year, int month,
											int dayOfMonth, String dateDesc) {
			}

			@Override
			public void onDateTimePickCompleted(int year, int month, int day, int hourOfMonth, int minute) {
				// Single-digit parts are zero-padded, for example month 3 becomes "03" and minute
				// 7 becomes "07", so the text parses and sorts as expected.
				String months=month<10 ? "0"+month:month+"" ;
				String days=day<10 ? "0"+day:day+"" ;
				String hours=hourOfMonth<10 ? "0"+hourOfMonth:hourOfMonth+"" ;
				String time =year+"-"+months+"-"+days+" "+hours+":"+(minute<10 ? "0"+minute:""+minute);
				v.setText(time);

			}
		}).textTitle(title).minYear(2016)
				.maxYear(2050)
				.minDay(9)
				.minMonth(10)
				.setMode(DatePickerDialog.DatePickerMode.DAY)
				.dateChose(timestamp) // 初始化当前日期
				.Timebuild();
		numericPickerDialog.showDialog(ActivityCreate1V1Pk.this);
	}

	/**
	 * PK 基本信息返回后填充双方
	 * @param baseData
	 */
	public void onresultBack(PkBaseData baseData,boolean isSave) {
		// Loading always stops; the sides are filled only when at least two players are present,
		// taking the first as A and the second as B.
		loading_views.stop();
		if(baseData!=null){
			List<CreateDefaultTermInfo> players=baseData.getPlayers();
			if(players!=null&&players.size()>=2){
				orgainTypeA = players.get(0);
				orgainTypeB = players.get(1);
				pk_ed_A.setText(orgainTypeA.getPlayerShowName());
				pk_ed_B.setText(orgainTypeB.getPlayerShowName());
				requestOrgainType.setPlayers(players);
			}
		}
	}
	/**
	 * PK 获取PK双方方信息
	 * @param defaultPlayerInfos
	 */
	public void onNewPlayerDataReturn(List<DefaultPlayerInfo> defaultPlayerInfos) {
		loading_views.stop();
		// A non-null converted list must hold at least two entries, because both get(0) and get(1)
		// are read.
		List<CreateDefaultTermInfo> createDefaultTermInfos=DataTypeChange.defaultplayerDataTurnCreateDefaultTermInfo(defaultPlayerInfos);
		if(createDefaultTermInfos!=null){
			orgainTypeA = createDefaultTermInfos.get(0);
			orgainTypeB = createDefaultTermInfos.get(1);
			pk_ed_A.setText(orgainTypeA.getPlayerShowName());
			pk_ed_B.setText(orgainTypeB.getPlayerShowName());
			requestOrgainType.setPlayers(createDefaultTermInfos);
		}
	}
	private void pkbasedataToPlayBean(PkBaseData.PlayBean pkBean, PkBaseData.PlayBean playBean,
			TextView ordinaryview, TextView nameview) {
		// Copies the show name and members from one play bean to another and labels the views with
		// the name and the member count.
		playBean.setPlayerShowName(pkBean.getPlayerShowName());
		playBean.setMembers(pkBean.getMembers());
		ordinaryview.setText(pkBean.getPlayerShowName());
		nameview.setText(getContent(R.string.already_chose) + pkBean.getMembers().size()+getContent(R.string.num));
	}
	
	public long formatTime(String time) {
		// Returns -1 for empty text or text that does not match "yyyy-MM-dd HH:mm", otherwise
		// epoch milliseconds in the device time zone.
		if(TextUtil.isEmpty(time)){
			return -1;
		}
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd "+"HH:mm");
		try {
			long timetemp=format.parse(time).getTime();
			return timetemp;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return -1;
	}
	/**
	 * 自定义挑战任务列表回调
	 * @param listData
	 */
	public void onOwnTaskDataReturn(ArrayList<OwnChallengeTaskBean> listData) {
		// A null or empty list is ignored, keeping any tasks already configured on this screen.
		if(listData==null||listData.size()<=0){
			return;
		}
		ownchallengetaskinfo.setPkTaskList(listData);
	}
	@Override
	public Object requestBody(int id) {
		// Returns null for every request id; this screen builds its request bodies with Gson
		// instead.
		return null;
	}
	@Override
	public void requestRespone(Class clazz, Object data, int id, int stat) {
		
	}


}
