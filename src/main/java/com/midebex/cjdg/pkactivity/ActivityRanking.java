/*
 * Drives a screen that creates or edits a ranking contest. The user fills in the title, the start,
 * show and end times, the organisation type, the PK parameter, the reward text, the teams, the
 * watch mode and the min/max submit amounts through time pickers, list dialogs and child
 * activities started for a result. Each choice is mirrored into one shared PkBaseData,
 * requestOrgainType, which the dialog callbacks and onActivityResult keep updating. When a record
 * arrives in the "data" extra, initdata fills the fields, loads its teams and tasks, and the
 * public callbacks onNewPlayerDataReturn, onOwnTaskDataReturn and onresultBack put loaded data
 * back into the same state. Save and release both run greaseData before saveRanking serialises
 * requestOrgainType with Gson; onbackSave then either finishes or starts publishing, whose outcome
 * arrives in onpublishBack.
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
import android.widget.RelativeLayout;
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

public class ActivityRanking extends BaseActivity {

    /**
     * Labels for the PK parameter list. choosePKParams recognises this array by reference (items
     * == gen) and maps a choice by comparing label text, so the order here only matters for the
     * hint text built from gen[which].
     */
    private String[] gen;
    /**
     * Two organisation labels: index 0 maps to player type 4 and index 1 to player type 5. The
     * branch label (type 2) is not in this array, but initdata and onClick can still show or match
     * it.
     */
    String[] organtype;
    /**
     * String form of the player type, sent as the "orgainType" extra to the organisation chooser
     * and to the custom team page. It stays null until a type is chosen in the dialog or loaded by
     * initdata; "2" is also used, for branch.
     */
    String chosetype ;//4-组织（大员)	5-组织(门店)
    /**
     * Three watch labels, which choosePKParams maps to the watch codes "2", "1" and "0" in that
     * order.
     */
    private String[] watchType;

    /**
     * 获得初次加载进入的数据
     */
    private PkBaseData pkBaseData;
    /**
     * The click attribute routes taps on the annotated view to onClick, where the view id selects
     * the branch.
     */
    @ViewInject(click = "onClick", id = R.id.ll_create_term)
    LinearLayout ll_create_term;
    @ViewInject(click = "onClick", id = R.id.ll_own_challenge)
    LinearLayout ll_own_challenge;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_endtime)
    LinearLayout ranking_endtime;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_particle_rang)
    LinearLayout ranking_particle_rang;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_params)
    LinearLayout ranging_params;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_orgaintype)
    LinearLayout ranking_orgaintype;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_reward_descript)
    LinearLayout ranking_particle_reward_descript;
    @ViewInject(click = "onClick", id = R.id.ll_ranging_see)
    LinearLayout ranging_see;
    @ViewInject(click = "onClick", id = R.id.ll_set_target)
    LinearLayout ll_set_target;
    /**
     * 活动存储
     */
    @ViewInject(click = "onClick",id = R.id.pk_bt_save)
    Button pk_bt_save;
    @ViewInject(click = "onClick",id = R.id.pk_bt_release)
    Button pk_bt_release;
    @ViewInject(id = R.id.ll_ranging_title)
    LinearLayout ranking_title;
    @ViewInject(click = "onClick",id = R.id.ll_ranging_starttime)
    LinearLayout ranking_starttime;

    @ViewInject(click = "onClick",id = R.id.ll_ranging_showtime)
    LinearLayout ranking_showtime;
    /**
     * Despite its name this is a TextView that shows the chosen watch label; greaseData rejects an
     * empty value here.
     */
    @ViewInject(id = R.id.switch_btn_top)
    TextView switch_btn_top;


    @ViewInject(id = R.id.pk_ed_title)
    EditText pk_ed_title;
    @ViewInject(id = R.id.pk_ed_starttime)
    TextView pk_ed_starttime;
    @ViewInject(id = R.id.pk_ed_showtime)
    TextView pk_ed_showtime;
    @ViewInject(id = R.id.pk_ed_endtime)
    TextView pk_ed_endtime;
    @ViewInject(id = R.id.pk_ed_orgaintype)
    TextView pk_ed_orgaintype;

    @ViewInject(id = R.id.pk_reward_title)
    TextView pk_reward_title;
    @ViewInject(id = R.id.pk_ed_reward_descript)
    TextView pk_ed_reward_descript;
    @ViewInject(id = R.id.pk_ed_particle_rang)
    TextView pk_ed_particle_rang;
    @ViewInject(id = R.id.pk_ed_create_term)
    TextView pk_ed_create_term;
    @ViewInject(id = R.id.pk_ed_paramer)
    TextView pk_ed_paramer;
    @ViewInject(id = R.id.parent_view)
    RelativeLayout parent_view;
    @ViewInject(id = R.id.switch_btn)
    EaseSwitchButton switch_btn;
    /**
     * Optional submit bounds. A blank field becomes null, and greaseData parses a filled one to
     * Integer.
     */
    @ViewInject(id = R.id.tv_value_min)
    EditText tv_value_min;
    @ViewInject(id = R.id.tv_value_max)
    EditText tv_value_max;
    /**
     * Last names typed for the two custom parameters (maximum and cumulative). Each is kept
     * separately and prefilled when its entry page reopens, so switching between the two options
     * keeps both names.
     */
    private String saveParamsMAX;
    private String saveParamsSUM;
    /**
     * Request object that every handler writes into and that is sent as JSON on save and publish.
     * initdata replaces it with the loaded record, so edits change that record directly.
     */
    private PkBaseData requestOrgainType = new PkBaseData();
    /**
     * Set only by the goal page result (request 24). It is passed back into that page when
     * reopened, and greaseData compares the minimum bound with the target only while it is
     * non-null.
     */
    PkGoalInfo pkGoalInfo;
    private View title_View;
    private Gson gson = new Gson();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_ranking);
    }

    @Override
    public void initView() {
        // A Parcelable under "data" means an existing ranking is being edited; null leaves the
        // form empty for a new one.
        pkBaseData = getIntent().getParcelableExtra("data");
        // These arrays must be built here rather than as field initialisers because getContent
        // needs the activity's resources.
        gen = new String[]{getContent(R.string.performmance), getContent(R.string.performmance_quantity),
                getContent(R.string.performance_max), getContent(R.string.performance_quantity_max),
                getContent(R.string.custom_max), getContent(R.string.custom_sum),
                getContent(R.string.same_goal_reach), getContent(R.string.defferent_goal_reach), getContent(R.string.average_rate),getContent(R.string.customer_price),getContent(R.string.unit_price)};
        organtype = new String[]{getContent(R.string.area), getContent(R.string.shop)};
        watchType = new String[]{getContent(R.string.premiss_ranking_watch),getContent(R.string.country_ranking_watch),getContent(R.string.no_watch)};
        setTitle(R.string.create_ranking);
        if (pkBaseData != null) {
            initdata(pkBaseData);
        }
        title_View = findViewById(cn.jzvd.R.id.title);

    }

    /**
     * Each date must be at least 16 characters long: a stored value in yyyy-MM-dd HH:mm:ss form is
     * cut to yyyy-MM-dd HH:mm, the form the pickers write and greaseData parses.
     */
    private void initdata(PkBaseData pkBaseData) {
        pk_ed_title.setText(deleteString(pkBaseData.getTitle()));
        pk_ed_starttime.setText(deleteString(pkBaseData.getBeginDate().substring(0, 16)));
        pk_ed_showtime.setText(deleteString(pkBaseData.getBeginShowDate().substring(0, 16)));
        pk_ed_endtime.setText(deleteString(pkBaseData.getEndDate().substring(0, 16)));
        // Only the shown text is shortened: a 20-character description shows its first 15
        // characters plus "...", while the full text stays in the record for the description
        // editor.
        pk_ed_reward_descript.setText(deleteString(pkBaseData.getRewardDesc().length() > 15 ? pkBaseData.getRewardDesc().substring(0, 15) + "..." : pkBaseData.getRewardDesc()));
        pk_ed_paramer.setText(pkBaseData.getIndexName());
        // Player types 4, 5 and 2 pick the label and chosetype; any other value leaves the field
        // blank and chosetype unchanged.
        if (pkBaseData.getPlayerType() == 4) {
            pk_ed_orgaintype.setText(organtype[0]);
            chosetype = "4";
        } else if (pkBaseData.getPlayerType() == 5) {
            pk_ed_orgaintype.setText(organtype[1]);
            chosetype = "5";
        } else if (pkBaseData.getPlayerType() == 2) {
            pk_ed_orgaintype.setText(getContent(R.string.branch));
            chosetype = "2";
        }
        // Watch codes map back to labels: "2" to the superior-ranking label, "1" to the national
        // label and "0" to no watching; other codes leave the field blank.
        if (!TextUtil.isEmpty(pkBaseData.getWatchType())){
            String watchType1 = pkBaseData.getWatchType();
            if ("2".equals(watchType1)){
                switch_btn_top.setText(getContent(R.string.premiss_ranking_watch));
            }else if ("1".equals(watchType1)){
                switch_btn_top.setText(getContent(R.string.country_ranking_watch));
            }else if ("0".equals(watchType1)){
                switch_btn_top.setText(getContent(R.string.no_watch));
            }
        }
        // A bound of null or 0 counts as unset and leaves the field blank, so greaseData will
        // later save it as null.
        if (pkBaseData.getMinSubmitAmount() !=null&&pkBaseData.getMinSubmitAmount() !=0){
            tv_value_min.setText(pkBaseData.getMinSubmitAmount()+"");
        }
        if (pkBaseData.getMaxSubmitAmount() !=null&&pkBaseData.getMaxSubmitAmount() !=0){
            tv_value_max.setText(pkBaseData.getMaxSubmitAmount()+"");
        }
        // From here requestOrgainType and pkBaseData are the same object; the later read of
        // pkBaseData.getPkTypeName in choosePKParams therefore sees names set during this edit.
        requestOrgainType = pkBaseData;
        // The spinner started here is stopped by onNewPlayerDataReturn or onresultBack.
        loading_views.load(true);
        // pkType 99 (custom parameter) hides the own-challenge entry, matching what choosePKParams
        // does when that type is chosen.
        if(requestOrgainType.getPkType()==99){
            ll_own_challenge.setVisibility(View.GONE);
        }else{
            ll_own_challenge.setVisibility(View.VISIBLE);
        }
        // Loads this record's teams and custom tasks in the background, then records the id
        // through setBusinessId.
        new TaskNewGetPlayerData(this,pkBaseData.getId(),true).start();
        new TaskGetOwnTaskList(this,pkBaseData.getId()).start();
        setBusinessId(pkBaseData.getId());
    }

    /**
     * Maps null, empty text and the literal string "null" to "", so a null serialised as text
     * never shows in a field.
     */
    public String deleteString(String data){
        if ("null".equals(data)){
            return "";
        }else{
            if (TextUtils.isEmpty(data)){
                return "";
            }else{
                return data;
            }
        }
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.ll_ranging_starttime:
                UtileUse.hideSoftKeyboard(this);
                showDatePickerDialogNormal(pk_ed_starttime,"选择开始日期");
                break;
            case R.id.ll_ranging_showtime:
                UtileUse.hideSoftKeyboard(this);
                showDatePickerDialogNormal(pk_ed_showtime,"选择展示日期");
                break;
            case R.id.ll_ranging_endtime:
                UtileUse.hideSoftKeyboard(this);
                showDatePickerDialogNormal(pk_ed_endtime,"选择结束日期");
                break;
            case R.id.ll_ranging_orgaintype:
                UtileUse.hideSoftKeyboard(this);
                // Besides filling the field, this dialog updates chosetype and the player type in
                // requestOrgainType.
                choosePKParams(organtype, pk_ed_orgaintype,getContent(R.string.organization_type));
                break;
            case R.id.ll_ranging_params:
                UtileUse.hideSoftKeyboard(this);
                choosePKParams(gen, pk_ed_paramer,getContent(R.string.PK_parameter));
                break;
            // The current description is passed in unless it is null or the text "null", with a
            // 500-character limit. The result comes back under request 34 with result code 34.
            case R.id.ll_ranging_reward_descript:
                Intent intent_rang = new Intent(this, ActivityPKReawrdDescript.class);
                if (requestOrgainType.getRewardDesc()!=null&&!"null".equals(requestOrgainType.getRewardDesc())){
                    intent_rang.putExtra("data",requestOrgainType.getRewardDesc());
                }
                intent_rang.putExtra("hint","请输入活动说明");
                intent_rang.putExtra("limit", 500);
                startActivityForResult(intent_rang, 34);
                break;
            case R.id.ll_ranging_particle_rang:
                UtileUse.hideSoftKeyboard(this);
                // Organisation range and custom teams are alternatives: this branch refuses while
                // a custom team label is set, and the ll_create_term branch refuses while a range
                // label is set, so only one source fills the players list.
                if(TextUtils.isEmpty(pk_ed_orgaintype.getText().toString())){
                    ToastUtil.toast(this, getContent(R.string.please_chose_orgin_type));
                }else{
                    if (!TextUtils.isEmpty(pk_ed_create_term.getText().toString())) {
                        ToastUtil.toast(this, "你已经自定义了战队,请清除");
                        break;
                    }
                    // chosetype is re-derived from the shown label so that it also matches a label
                    // written by initdata.
                    String type = pk_ed_orgaintype.getText().toString();
                    if (organtype[0].equals(type)){
                        chosetype = "4";
                    }else if (organtype[1].equals(type)){
                        chosetype = "5";
                    }else if (getContent(R.string.branch).equals(type)){
                        chosetype = "2";
                    }
                    Intent intent = new Intent(this, ActivityChoseOrgain.class);
                    // Members of all current teams are flattened and sent as "ownData" so the
                    // chooser can show the current picks. Its result is handled under request 32
                    // with result code 11.
                    List<CreateDefaultTermInfo> players = requestOrgainType.getPlayers();
                    List<MemberInfo> members = deletePlayBean(players);
                    if (players != null && members.size() > 0){
                        intent.putParcelableArrayListExtra("ownData", (ArrayList<? extends Parcelable>) members);
                    }
                    intent.putExtra("orgainType",chosetype);
                    startActivityForResult(intent, 32);
                }
                break;
            case R.id.ll_create_term:
                if (!TextUtils.isEmpty(pk_ed_particle_rang.getText().toString())) {
                    ToastUtil.toast(this, "你已经选择了组织范围,请清除");
                    break;
                }

                if(TextUtils.isEmpty(pk_ed_orgaintype.getText().toString())){
                    ToastUtil.toast(this, getContent(R.string.please_chose_orgin_type));
                }else{
                    // The custom team page receives the organisation type and any existing teams
                    // under "already". It returns result code 22 under request 33.
                    Intent intent1 = new Intent(this, ActivityCreateDefaultTerm.class);
                    intent1.putExtra("orgainType",chosetype);
                    if (requestOrgainType.getPlayers()!= null && requestOrgainType.getPlayers().size() > 0){
                        intent1.putParcelableArrayListExtra("already",(ArrayList<? extends Parcelable>)requestOrgainType.getPlayers());
                    }
                    startActivityForResult(intent1,33);
                }
                break;
            case  R.id.ll_own_challenge:
                // Both times are required before configuring custom tasks. They are handed over as
                // millisecond values from formatTime, and the result is read under request 36.
                if (TextUtil.isEmpty(pk_ed_starttime.getText().toString())){
                    ToastUtil.toast(this,"请选择开始时间");
                    return;
                }
                if (TextUtil.isEmpty(pk_ed_endtime.getText().toString())){
                    ToastUtil.toast(this,"请选择结束时间");
                    return;
                }
                if (isCanTurnIntoOwnTaskConfig()){
                    Intent intent = new Intent(this,ActivityOwnTaskConfiguration.class);
                    intent.putExtra("startTime",formatTime(pk_ed_starttime.getText().toString()));
                    intent.putExtra("endTIme",formatTime(pk_ed_endtime.getText().toString()));
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) ownchallengetaskinfo.getPkTaskList());
                    startActivityForResult(intent,36);
                }
                break;
            case R.id.ll_ranging_see:
                UtileUse.hideSoftKeyboard(this);
                choosePKParams(watchType, switch_btn_top,getContent(R.string.is_or_no_watch));
                break;
            case R.id.pk_bt_save:
                // Save and release run the same validation. The flag given to saveRanking is true
                // for save and false for release; onbackSave treats true as save only and false as
                // save then publish.
                if(greaseData()){
                    loading_views.load(true);
                    saveRanking(true);
                }
                break;
            case R.id.pk_bt_release:
                if(greaseData()){
                    loading_views.load(true);
                    saveRanking(false);
                }
                break;
            case R.id.ll_set_target:
                // Targets are set per team, so at least one team must exist. This page also
                // answers under request 33 but with result code 23, which onActivityResult handles
                // apart from code 22.
                if (requestOrgainType==null||requestOrgainType.getPlayers()==null||requestOrgainType.getPlayers().size()==0){
                    ToastUtil.toast(this,getContent(R.string.please_chose_term_first));
                    return;
                }
                Intent intent = new Intent(this,ActivitySetTargetWithTermOrOrigin.class);
                intent.putParcelableArrayListExtra("data",(ArrayList<CreateDefaultTermInfo>)requestOrgainType.getPlayers());
                startActivityForResult(intent,33);
                break;
        }
    }

    private void saveRanking(boolean isSave) {
        // The whole request object is serialised, so every value set through its setters so far is
        // sent, including ones from earlier choices that were later replaced in the UI.
        String json = gson.toJson(requestOrgainType);
        new TaskRankingSave(this,json,isSave).execute();
    }


    /**
     * Concatenates the members of every team in order: teams of 3 and 2 members give a list of 5.
     * A null or empty list of teams gives null rather than an empty list.
     */
    private List<MemberInfo> deletePlayBean(List<CreateDefaultTermInfo> players) {
        if (players != null && players.size() > 0){
            List<MemberInfo> list = new ArrayList<>();
            for (int i = 0; i < players.size(); i++) {
                list.addAll(players.get(i).getMembers());
            }
            return list;
        }else{
            return null;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast and false.
     * The order is: times against now, required fields, a team source, time order, team count,
     * bounds, watch mode, minimum against the target, and type 4 targets. Only when every check
     * passes are the title, the three dates and the bounds written into requestOrgainType.
     */
    private boolean greaseData() {
        String title = pk_ed_title.getText().toString();
        String paramer = pk_ed_paramer.getText().toString();
        String starttime = pk_ed_starttime.getText().toString();
        String showtime = pk_ed_showtime.getText().toString();
        String endtime = pk_ed_endtime.getText().toString();
        String orgaintype = pk_ed_orgaintype.getText().toString();
        boolean isOpen = switch_btn.isSwitchOpen();
        String reward = pk_ed_reward_descript.getText().toString();
        long time = System.currentTimeMillis();
        // Picker text looks like "yyyy-MM-dd HH:mm " with a trailing space; SimpleDateFormat.parse
        // reads from the start and ignores trailing text, so the space does no harm here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String min=null;
        String max=null;
        if (TextUtil.isEmpty(tv_value_min.getText().toString())){
            min=null;
        }else{
            min=tv_value_min.getText().toString();
        }
        if (TextUtil.isEmpty(tv_value_max.getText().toString())){
            max=null;
        }else{
            max=tv_value_max.getText().toString();
        }
        // An empty or unparsable time makes parse throw. The exception is caught and printed, so
        // those checks are skipped and the required-field checks below report the empty field
        // instead.
        try {
            long endtime_result = simpleDateFormat.parse(pk_ed_endtime.getText().toString()).getTime();
            long starttime_result = simpleDateFormat.parse(pk_ed_starttime.getText().toString()).getTime();
            if (starttime_result<time){
                ToastUtil.toast(this,"开始日期不能小与当前日期");
                return false;
            }
            if (endtime_result<time){
                ToastUtil.toast(this,"结束日期不能小与当前日期");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /**
         * 检查是否不为空
         */
        if (isWhertherNull(title, getContent(R.string.title_not_empty))){
            return false;
        }
        if (isWhertherNull(paramer, getContent(R.string.please_chose, R.string.PK_parameter))){
            return false;
        }
        if (isWhertherNull(starttime, getContent(R.string.please_chose , R.string.start_time))){
            return false;
        }
        if (isWhertherNull(showtime, getContent(R.string.please_chose , R.string.show_time_event))){
            return false;
        }
        if (isWhertherNull(endtime, getContent(R.string.please_chose ,R.string.activity, R.string.start_time))){
            return false;
        }
        if (isWhertherNull(orgaintype, getContent(R.string.please_chose , R.string.organization_type))){
            return false;
        }
        if (isWhertherNull(reward, getContent(R.string.please_enter , R.string.activity_description))){
            return false;
        }

        // The varargs overload fails only when both the range label and the custom team label are
        // empty; either one is enough to pass.
        if (isWhertherNull(getContent(R.string.please_enter , R.string.organization_ranging), pk_ed_particle_rang.getText().toString(), pk_ed_create_term.getText().toString())){
            return false;
        }

        // Only a strictly later first time fails, so equal times pass: show time equal to start
        // time is accepted, and so is start equal to end.
        if (comparsonTime(pk_ed_showtime,pk_ed_starttime)){
            ToastUtil.toast(this, getContent(R.string.show_time_less_than_start));
            return false;
        }
        if (comparsonTime(pk_ed_starttime,pk_ed_endtime)){
            ToastUtil.toast(this, getContent(R.string.end_time_more_than_start));
            return false;
        }
        // A ranking needs at least two teams; one team alone is rejected.
        if (requestOrgainType.getPlayers().size()<=1){
            ToastUtil.toast(this,getContent(R.string.term_shoule_more_than_two));
            return false;
        }
        // Bounds must be at most 1e12, the minimum must be above 0, and the maximum must not be
        // below the minimum: min 50 with max 20 is rejected, and min 20 with max 20 passes.
        if (!TextUtil.isEmpty(max))
            if (Double.valueOf(max)>1000000000000.00){
                ToastUtil.toast(this,getContent(R.string.enter_params_length_more_then));
                return false;
            }
        if (!TextUtil.isEmpty(min))
            if (Double.valueOf(min)>1000000000000.00){
                ToastUtil.toast(this,getContent(R.string.enter_params_length_more_then));
                return false;
            }
        if (!TextUtil.isEmpty(min))
            if (Double.valueOf(min)<=0){
                ToastUtil.toast(this,getContent(R.string.input_min_must_big_zero));
                return false;
            }
        if (!TextUtil.isEmpty(max)&&!TextUtil.isEmpty(min))
            if (Double.valueOf(max)<Double.valueOf(min)){
                ToastUtil.toast(this,getContent(R.string.enter_max_must_big_min));
                return false;
            }
        /**
         * 是否可否观战
         */
        if (isWhertherNull(switch_btn_top.getText().toString(),"请选择是否观战")){
            return false;
        }

        // Applies only after a goal was set and the target is non-zero: with target 100, a minimum
        // of 150 is rejected and a minimum of 100 passes.
        if (!TextUtil.isEmpty(min)&&pkGoalInfo!=null&&0L!=requestOrgainType.getTargetAmount())
            if (Double.valueOf(min)>Double.valueOf(requestOrgainType.getTargetAmount())){
                ToastUtil.toast(this,"目标最大值必须大于数值控制最小值");
                return false;
            }
        //不为固定的时候需要检查
        if (requestOrgainType.getPkType()==4&&!checkTargetIsInput()){
            ToastUtil.toast(this,R.string.please_set_target);
            return false;
        }

        requestOrgainType.setTitle(title);
        // trim removes the picker's trailing space before seconds are appended, so "HH:mm "
        // becomes "HH:mm:00", the form initdata later cuts back to 16 characters.
        requestOrgainType.setBeginDate(starttime.trim()+":00");
        requestOrgainType.setEndDate(endtime.trim()+":00");

        requestOrgainType.setBeginShowDate(showtime.trim()+":00");


        requestOrgainType.setPlayerCountType(0);//写死设置为0
        try {
            // Integer.valueOf accepts only whole numbers within int range, so "1.5" or
            // "3000000000" pass the 1e12 check above but stop here with a toast and false.
            requestOrgainType.setMinSubmitAmount(min==null?null:Integer.valueOf(min));
            requestOrgainType.setMaxSubmitAmount(max==null?null:Integer.valueOf(max));
        } catch (NumberFormatException e) {
            ToastUtil.toast(this,getContent(R.string.enter_params_length_more_then));
            return false;
        }
        return true;
    }

    /**
     * Returns true and shows the message when the single value is null or empty.
     */
    private boolean isWhertherNull(String value,String message){
        if (TextUtils.isEmpty(value)){
            ToastUtil.toast(this,message);
            return true;
        }
        return false;
    }

    /**
     * goin starts true and is ANDed per value, so it stays true only if every value is empty. With
     * no values it also returns true and shows the message.
     */
    private boolean isWhertherNull(String message,String ... value){
        boolean goin = true;
        for (int i = 0; i < value.length; i++) {
            if(TextUtils.isEmpty(value[i])){
                goin&=true;
            }else{
                goin&=false;
            }
        }
        if (goin){
            ToastUtil.toast(this,message);
        }
        return goin;
    }


    /**
     * 比较开始时间是否大于结束时间
     */
    public boolean comparsonTime(TextView ed_start, TextView edEndTime) {

        if (ed_start == null || edEndTime == null) {
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (TextUtils.isEmpty(ed_start.getText()) || TextUtils.isEmpty(edEndTime.getText())) {
                return false;
            } else {
                Date strTime = simpleDateFormat.parse(ed_start.getText().toString());
                Date endTime = simpleDateFormat.parse(edEndTime.getText().toString());
                long strStampTime = strTime.getTime();
                long endStampTime = endTime.getTime();
                if (strStampTime > endStampTime) {
                    return true;
                }
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows a list dialog and writes the chosen label into tv. Side effects are then chosen by
     * which array was passed (compared by reference), so only organtype, gen and watchType update
     * requestOrgainType.
     */
    public void choosePKParams(final String[] items, final TextView tv,String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 显示选中项
                tv.setText(items[which]);
                // 控制参数
                if (items == organtype) {
                        // Labels are matched by text against string resources, and each match sets
                        // chosetype and the matching player type.
                        if (getContent(R.string.area).equals(items[which])){
                            chosetype = "4";
                            requestOrgainType.setPlayerType(4);//	4-组织（大员)
                        }else if (getContent(R.string.branch).equals(items[which])){
                            chosetype = "2";
                            requestOrgainType.setPlayerType(2);
                        }else if (getContent(R.string.shop).equals(items[which])){
                            chosetype = "5";
                            requestOrgainType.setPlayerType(5);//	5-组织（门店）
                        }
                } else if (items == gen) {
                    // Each fixed parameter sets a pkType and calcType pair plus a unit name.
                    // Amount is type 1 and quantity type 2; calcType 1 means cumulative and 2
                    // means maximum, so "amount, maximum" becomes pkType 1, calcType 2 with unit
                    // 元.
                    if (getContent(R.string.performmance).equals(items[which])) {//大员业绩（元）(累计)
                        requestOrgainType.setPkType(1);
                        requestOrgainType.setCalcType(1);
                        requestOrgainType.setPkTypeName("元");
                    } else if(getContent(R.string.performmance_quantity).equals(items[which])){//大员业绩数量(累计)
                        requestOrgainType.setPkType(2);
                        requestOrgainType.setCalcType(1);
                        requestOrgainType.setPkTypeName("件");
                    }else if(getContent(R.string.performance_max).equals(items[which])){//大员业绩（元）（最大值）
                        requestOrgainType.setPkType(1);
                        requestOrgainType.setCalcType(2);
                        requestOrgainType.setPkTypeName("元");
                    }else if(getContent(R.string.performance_quantity_max).equals(items[which])){//大员业绩数量（最大值）
                        requestOrgainType.setPkType(2);
                        requestOrgainType.setCalcType(2);
                        requestOrgainType.setPkTypeName("件");
                    }else if(getContent(R.string.custom_max).equals(items[which])){//自定义(最大值)
                        //弹出窗口输入自定义称呼
                        requestOrgainType.setCalcType(2);
                        // Custom parameters use type 99. The label is cleared until a name comes
                        // back from a 10-character entry page: request 11 for the maximum variant,
                        // request 12 for the cumulative one.
                        requestOrgainType.setPkType(99);//自定义
                        tv.setText("");
                        Intent intent_params1 = new Intent(ActivityRanking.this, ActivityPKReawrdDescript.class);
                        intent_params1.putExtra("hint", gen[which] + "字数不超过十个");
                        if (saveParamsMAX!=null&&!TextUtils.isEmpty(saveParamsMAX)){
                            intent_params1.putExtra("data",saveParamsMAX);
                        }
                        intent_params1.putExtra("limit", 10);
                        intent_params1.putExtra("limittype", 0);
                        startActivityForResult(intent_params1, 11);

                    }else if(getContent(R.string.custom_sum).equals(items[which])){//自定义（累计）
                        //弹出窗口输入自定义称呼
                        requestOrgainType.setCalcType(1);
                        requestOrgainType.setPkType(99);//自定义
                        tv.setText("");
                        Intent intent_params1 = new Intent(ActivityRanking.this, ActivityPKReawrdDescript.class);
                        intent_params1.putExtra("hint", gen[which] + "字数不超过十个");
                        if (saveParamsSUM!=null&&!TextUtils.isEmpty(saveParamsSUM)){
                            intent_params1.putExtra("data",saveParamsSUM);
                        }
                        intent_params1.putExtra("limit", 10);
                        intent_params1.putExtra("limittype", 0);
                        startActivityForResult(intent_params1, 12);
                    }else if(getContent(R.string.same_goal_reach).equals(items[which])){//大员同目标达成
                        // Same-goal ranking shows any earlier goal name, then opens the goal page
                        // with the current pkGoalInfo. Its result (request 24, code 33) stores the
                        // target amount and unit.
                        requestOrgainType.setPkType(3);
                        requestOrgainType.setCalcType(1);
                        if (pkGoalInfo!=null){
                            tv.setText(pkGoalInfo.getPkTypeName());
                        }else{
                            tv.setText("");
                        }
                        Intent intent_params1 = new Intent(ActivityRanking.this, ActivitySetGoalReach.class);
                        intent_params1.putExtra("data",pkGoalInfo);
                        startActivityForResult(intent_params1, 24);
                    }else if(getContent(R.string.defferent_goal_reach).equals(items[which])){//大员不同目标达成
                        // Different-goal ranking asks for a name up to 10 characters under request
                        // 15. The prefill reads pkBaseData, which after initdata is the same
                        // object as requestOrgainType.
                        requestOrgainType.setPkType(4);
                        requestOrgainType.setCalcType(1);
                        tv.setText(requestOrgainType.getPkTypeName());
                        Intent intent_params1 = new Intent(ActivityRanking.this, ActivityPKReawrdDescript.class);
                        intent_params1.putExtra("hint", gen[which] + "字数不超过十个");
                        if (pkBaseData!=null&&!TextUtils.isEmpty(pkBaseData.getPkTypeName())){
                            intent_params1.putExtra("data",pkBaseData.getPkTypeName());
                        }
                        intent_params1.putExtra("limit", 10);
                        intent_params1.putExtra("limittype", 0);
                        startActivityForResult(intent_params1,15);
                    }else if(getContent(R.string.average_rate).equals(items[which])){//平均折扣率
                        // The three rate and price options share pkType 5 and differ only in
                        // calcType: 5 for average discount rate, 7 for customer price and 6 for
                        // unit price.
                        requestOrgainType.setPkType(5);
                        requestOrgainType.setCalcType(5);
                        tv.setText(items[which]);
                    }else if(getContent(R.string.customer_price).equals(items[which])){//客单价
                        requestOrgainType.setPkType(5);
                        requestOrgainType.setCalcType(7);
                        tv.setText(items[which]);
                    }else if(getContent(R.string.unit_price).equals(items[which])){//件单价
                        requestOrgainType.setPkType(5);
                        requestOrgainType.setCalcType(6);
                        tv.setText(items[which]);
                    }

                    //不同目标达成且已选战队时显示设置目标
                    if (requestOrgainType.getPlayers()!=null&&requestOrgainType.getPlayers().size() > 0&&requestOrgainType.getPkType()==4
                            &&!TextUtil.isEmpty(requestOrgainType.getPkTypeName())){
                        ll_set_target.setVisibility(View.VISIBLE);
                    }else{
                        ll_set_target.setVisibility(View.GONE);
                    }
                    // Switching to the custom type hides the own-challenge entry and empties any
                    // configured tasks, so onbackSave finds nothing to send for them.
                    if (requestOrgainType.getPkType()==99){
                        ll_own_challenge.setVisibility(View.GONE);
                        if (ownchallengetaskinfo!= null && ownchallengetaskinfo.getPkTaskList()!= null && ownchallengetaskinfo.getPkTaskList().size() > 0){
                            ownchallengetaskinfo.getPkTaskList().clear();
                        }
                    }else{
                        ll_own_challenge.setVisibility(View.VISIBLE);
                    }

                } else if (items == watchType) {
                    // Watch labels map to codes "2" (superior ranking), "1" (national ranking) and
                    // "0" (no watching), the same codes initdata reads back.
                    if (getContent(R.string.premiss_ranking_watch).equals(items[which])){//上级排行可观战
                        requestOrgainType.setWatchType("2");
                    }else if (getContent(R.string.country_ranking_watch).equals(items[which])){//全国排行可观战
                        requestOrgainType.setWatchType("1");
                    }else if (getContent(R.string.no_watch).equals(items[which])){//不可观战
                        requestOrgainType.setWatchType("0");
                    }
            }
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed without a result intent leaves all state unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 32) {
            if (resultCode == 11 && data != null) {
                // Request 32, code 11: each chosen member becomes its own one-member team named
                // after the member, so 3 members give 3 teams and a label with the count 3. An
                // empty choice clears the players and hides the set-target row.
                List<MemberInfo> members = (List<MemberInfo>) data.getSerializableExtra("data");
                String shuxing = data.getStringExtra("type");
                List<CreateDefaultTermInfo> playBean = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    CreateDefaultTermInfo bean = new CreateDefaultTermInfo();
                    List<MemberInfo> memberInfos = new ArrayList<>();
                    memberInfos.add(members.get(i));
                    bean.setMembers(memberInfos);
                    bean.setPlayerShowName(members.get(i).getMemberName());
                    playBean.add(bean);
                }
                if (playBean.size() != 0) {
                    pk_ed_particle_rang.setText(getContent(R.string.already_chose)+ playBean.size() + getContent(R.string.num));
                    requestOrgainType.setPlayers(playBean);
                    //不同目标达成时显示设置目标
                    if (requestOrgainType.getPkType()==4){
                        ll_set_target.setVisibility(View.VISIBLE);
                    }
                } else {
                    pk_ed_particle_rang.setText("");
                    requestOrgainType.setPlayers(null);
                    ll_set_target.setVisibility(View.GONE);
                }
            }
        }else if(requestCode==34&&resultCode==34){
            //返回活动说明
            if (data!= null&&!"null".equals(data.getStringExtra("reward"))){
                String reward = data.getStringExtra("reward").toString();
                requestOrgainType.setRewardDesc(reward);
                pk_ed_reward_descript.setText(reward);
            }
        }else if (requestCode==11&&resultCode==34){
            //自定义称呼 最大值
            String params = data.getStringExtra("reward").toString();
            pk_ed_paramer.setText(params);
            saveParamsMAX = params;
            requestOrgainType.setPkTypeName(params);
        }else if (requestCode==15&&resultCode==34){
            //大员不同目标达成称呼
            String params = data.getStringExtra("reward").toString();
            pk_ed_paramer.setText(params);
            requestOrgainType.setTargetAmountUnit(params);
            requestOrgainType.setPkTypeName(params);
            //不同目标达成且已选战队时显示设置目标
            if (requestOrgainType.getPlayers()!=null&&requestOrgainType.getPlayers().size() > 0&&requestOrgainType.getPkType()==4
                    &&!TextUtil.isEmpty(requestOrgainType.getPkTypeName())){
                ll_set_target.setVisibility(View.VISIBLE);
            }else{
                ll_set_target.setVisibility(View.GONE);
            }

        }else if (requestCode==12&&resultCode==34){
            //自定义称呼
            String params = data.getStringExtra("reward").toString();
            pk_ed_paramer.setText(params);
            saveParamsSUM = params;
            requestOrgainType.setPkTypeName(params);
        }else if (requestCode == 33&&resultCode == 22){
            //自定义战队
            List<CreateDefaultTermInfo> playBean = data.getParcelableArrayListExtra("data");
            if (playBean != null && playBean.size() != 0){
                requestOrgainType.setPlayers(playBean);
                pk_ed_create_term.setText(getContent(R.string.already_chose)+playBean.size()+getContent(R.string.num));
                if (requestOrgainType.getPkType()==4){
                    ll_set_target.setVisibility(View.VISIBLE);
                }
            }else{
                requestOrgainType.setPlayers(null);
                pk_ed_create_term.setText("");
                ll_set_target.setVisibility(View.GONE);
            }
        }else if(requestCode==24&&resultCode==33){
            // The goal page's amount and unit go into the request; pkGoalInfo is kept so
            // greaseData can compare the minimum bound against this target.
            PkGoalInfo data1 = (PkGoalInfo) data.getParcelableExtra("goalData");
            requestOrgainType.setTargetAmount(data1.getPkGoalNum());
            requestOrgainType.setTargetAmountUnit(data1.getPkTypeName());
            pk_ed_paramer.setText(data1.getPkTypeName());
            pkGoalInfo = data1;//判断控制成不成功用的
        }else if (requestCode==33&&resultCode==23){
            // Request 33, code 23 comes from the set-target page: the returned teams, now carrying
            // targets, replace the players without changing any label. A null list leaves the
            // players as they were.
            List<CreateDefaultTermInfo> playBean = data.getParcelableArrayListExtra("data");
            if (playBean==null){
                return;
            }
            if (playBean != null && playBean.size() != 0){
                requestOrgainType.setPlayers(playBean);

            }else{
                requestOrgainType.setPlayers(null);
            }
        }else if(requestCode == 36&&resultCode == 33){
            //获取到任务集合
            ArrayList<OwnChallengeTaskBean>  list = data.<OwnChallengeTaskBean>getParcelableArrayListExtra("data");
            // A missing task list returns early. Otherwise the list, even an empty one, is copied
            // into a new ArrayList.
            if (list==null){
                return;
            }
            ArrayList<OwnChallengeTaskBean>  list2 = data.getParcelableArrayListExtra("data");
            ArrayList<OwnChallengeTaskBean>  list3 = new ArrayList<>();
            list3.addAll(list2);
            // Replaces the stored task list; onbackSave sends it under the saved ranking id.
            ownchallengetaskinfo.setPkTaskList(list3);
        }
    }

    /**
     * 保存后的回调，iscallBack 为 true 时只保存，否则继续发布
     * @param id 保存后返回的活动 id
     * @param iscallBack 是否只保存
     */
    public void onbackSave(String id,boolean iscallBack){
        // A save-only request stops the spinner at once; the publish path keeps it running until
        // onpublishBack.
        if (iscallBack){
            loading_views.stop();
        }
        // An empty id means the save did not succeed: the spinner stops and the screen stays open
        // with its data.
        if (!TextUtils.isEmpty(id)){
            requestOrgainType.setId(id);
            //保存自定义任务
            if(ownchallengetaskinfo!=null && ownchallengetaskinfo.getPkTaskList()!= null && ownchallengetaskinfo.getPkTaskList().size() != 0){
                // Custom tasks are saved in a separate request tied to the new id, only when the
                // list is non-empty, and on both the save and publish paths.
                new TaskSaveChallengeTask(id,gson.toJson(ownchallengetaskinfo)).execute();
            }

            if (iscallBack){
                ToastUtil.toast(this, getContent(R.string.save_success));
                EventBus.getDefault().post(new eventRefresh());
                finish();
            }else{
                loading_views.load(true);
                // Publishing sends the request object again, now carrying the id set above.
                new TaskRankingPublish(this,gson.toJson(requestOrgainType)).execute();
            }

        }else{
            loading_views.stop();
        }
    }

    public void onpublishBack(Boolean iscallBack){
        // A failed publish only stops the spinner and keeps the screen open; success posts the
        // refresh event and closes it.
        loading_views.stop();
        if (iscallBack){
            EventBus.getDefault().post(new eventRefresh());
            ToastUtil.toast(this, getContent(R.string.ranking_publish_success));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The refresh event is posted on every exit, even without saving, so listeners reload
        // their lists.
        EventBus.getDefault().post(new eventRefresh());
        super.onBackPressed();
    }

    @Override
    public void executeActivityBack() {
        EventBus.getDefault().post(new eventRefresh());
    }

    /**
     * 战队数据返回
     */
    public void onresultBack(PkBaseData bean, boolean iscallBack) {
        loading_views.stop();
        if (bean != null){
            List<CreateDefaultTermInfo> players = bean.getPlayers();
            // The first team decides which label gets the count: no default player id means the
            // teams came from an organisation range, otherwise from custom teams. The list must
            // hold at least one team.
            if(TextUtil.isEmpty(players.get(0).getDefaultPlayerId())){
                pk_ed_particle_rang.setText(getContent(R.string.already_chose)+players.size()+getContent(R.string.num));
            }else{
                pk_ed_create_term.setText(getContent(R.string.already_chose)+players.size()+getContent(R.string.num));
            }
            requestOrgainType.setPlayers(players);
        }
    }

    /**
     * 回来的默认战队
     * @param defaultPlayerInfo
     */
    public void onNewPlayerDataReturn(List<DefaultPlayerInfo> defaultPlayerInfo) {
        loading_views.stop();
        // Loaded default players are converted to the team form. The first one picks the label in
        // the same way as onresultBack, and the set-target row is shown for type 4.
        List<CreateDefaultTermInfo> createDefaultTermInfos = DataTypeChange.defaultplayerDataTurnCreateDefaultTermInfo(defaultPlayerInfo);//转换
        if(TextUtil.isEmpty(createDefaultTermInfos.get(0).getDefaultPlayerId())){
            pk_ed_particle_rang.setText(getContent(R.string.already_chose)+createDefaultTermInfos.size()+getContent(R.string.num));
        }else{
            pk_ed_create_term.setText(getContent(R.string.already_chose)+createDefaultTermInfos.size()+getContent(R.string.num));
        }

        if (defaultPlayerInfo!=null&&defaultPlayerInfo.size()>0&&requestOrgainType.getPkType()==4){
            ll_set_target.setVisibility(View.VISIBLE);
        }else{
            ll_set_target.setVisibility(View.GONE);
        }
        requestOrgainType.setPlayers(createDefaultTermInfos);
    }

    /**
     * 弹出日期时间选择框，选中结果写入 tv
     *
     * @param tv
     * @param title
     */
    private void showDatePickerDialogNormal(final TextView tv, String title) {
        // The picker opens preset to the current time and is limited by the minimum year, month
        // and day constants and a maximum year of 2050.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time = simpleDateFormat1.format(date);
        int startDay = 9;
        int startMonth = 10;
        int startYear = 2016;
        DateTimePickerDialog cal = (DateTimePickerDialog) new DatePickerDialog.Builder(this, new DatePickerDialog.OnDatePickedListener() {

            @Override
            public void onDateTimePickCompleted(int year, int month, int day, int hour, int minute) {

                String mon = "";
                String da = "";
                String h = "";
                // Month, day, hour and minute are padded to two digits: month 3, day 7, hour 9 and
                // minute 5 become "03", "07", "09" and "05".
                if (month < 10) {
                    mon = 0 + "" + month;
                } else {
                    mon = month + "";
                }
                if (day < 10) {
                    da = 0 + "" + day;
                } else {
                    da = day + "";
                }
                if (hour < 10) {
                    h = 0 + "" + hour;
                } else {
                    h = hour + "";
                }

                // The text ends with a trailing space; greaseData trims it before adding seconds,
                // and SimpleDateFormat parsing ignores it.
                StringBuffer sb = new StringBuffer().append(year).append("-").append(mon).append("-").append(da).append(" ").append(h).append(":").append(minute < 10 ? "0" + minute : minute +"").append(" ");

                tv.setText(sb.toString());
            }

            @Override
            public void onDatePickCompleted(int year, int month, int day, String description) {
            }
        }).minYear(startYear)//可选择最早的时间
                .textTitle(title)
                .maxYear(2050)//可选择最晚的时间
                .minDay(startDay)
                .minMonth(startMonth)
                .setMode(DatePickerDialog.DatePickerMode.DAY)
                .dateChose(time).Timebuild();

        cal.showDialog(ActivityRanking.this);
    }

    /**
     * 检查是否所有战队都已设置目标值
     * @return 为true 代表所有战队都已设置
     *          为false 有未设置的目标值
     */
    private boolean checkTargetIsInput(){
        // Any team whose target equals CreateDefaultTermInfo.fixedValue counts as unset and gives
        // false. True means every team has a target.
        if (requestOrgainType == null){
            return false;
        }
        List<CreateDefaultTermInfo> players = requestOrgainType.getPlayers();
        for (int i = 0; i < players.size(); i++) {
            if(players.get(i).getTargetAmount() == CreateDefaultTermInfo.fixedValue){
                return false;
            }
        }
        return true;//所有的值都是有值
    }
    /**
     * Empty marker posted on EventBus after a save, after a publish and on leaving the screen.
     */
    public class eventRefresh {
    }

    /**
     * 时间和long进行转换
     * @param time 时间
     * @return 毫秒时间戳，为空或解析失败时返回 -1
     */
    public long formatTime(String time){
        // Converts picker text to epoch milliseconds, returning -1 for empty or unparsable text.
        if (TextUtil.isEmpty(time)){
            return -1;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long timelong = simpleDateFormat.parse(time).getTime();
            return timelong;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Created up front so it is not null where the code here reads it. It is filled by
     * onOwnTaskDataReturn and by request 36, and emptied when the custom parameter type is chosen.
     */
    OwnChallengeTaskInfo ownchallengetaskinfo = new OwnChallengeTaskInfo();
    public void onOwnTaskDataReturn(ArrayList<OwnChallengeTaskBean> taskList) {
        // A null or empty list is ignored, so a previously stored task list is kept.
        if (taskList != null && taskList.size() > 0){
            ownchallengetaskinfo.setPkTaskList(taskList);
        }
    }

    /**
     * 判断是否能跳转到自定义任务的页面
     */
    public boolean isCanTurnIntoOwnTaskConfig(){
        // Applies the same checks against the current time as greaseData, with its own messages; a
        // parse failure skips them. It then rejects a start later than the end.
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long endtime_result = simpleDateFormat.parse(pk_ed_endtime.getText().toString()).getTime();
            long starttime_result = simpleDateFormat.parse(pk_ed_starttime.getText().toString()).getTime();
            if (starttime_result<time){
                ToastUtil.toast(this,R.string.tv_text_start_time_out_current);
                return  false;
            }
            if (endtime_result<time){
                ToastUtil.toast(this,R.string.tv_text_end_time_out_current);
                return  false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (comparsonTime(pk_ed_starttime,pk_ed_endtime)){
            if (!TextUtils.isEmpty(pk_ed_endtime.getText().toString())){
                ToastUtil.toast(this, getContent(R.string.end_time_more_than_start));
                return false;
            }
        }
        return true;
    }

}
