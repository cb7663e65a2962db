/*
 * Collects a logged-in user's profile (name, nickname, QQ, WeChat, email, gender, birthday, staff
 * code, store, post, entry date), with each row's visibility and required status set by a server
 * field map, then submits it. initView attaches text watchers and then prefills the form from
 * UserManager.getUser(), so every value ends up mirrored in the UserInfoEdit model userEd. Dialogs
 * and the store and post picker screens also write into userEd. TaskFieldlist fetches the field
 * map, and onLimitListBack stores it in checkSubmitStrong, which shows or hides rows and unblocks
 * validation. Focus and tap handlers record touched fields in the click map, and checkData(String)
 * highlights other touched required fields left empty. The submit menu item runs checkData() and
 * then TaskUpdateUserInfo; on success the app jumps to the main screen, while back navigation
 * returns to login and quits the user.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MainInfoStore;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.info.UserInfoResponse;
import com.midebex.cjdg.info.UserInfoResponseBean;
import com.midebex.cjdg.login.task.TaskUpdateUserInfo;
import com.midebex.cjdg.main.ActivityMainChoseStore;
import com.midebex.cjdg.myinfo.TaskFieldlist;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.widget.SexSelectDialog;
import com.midebex.cjdg.widget.date.DatePickDialog;
import com.midebex.cjdg.widget.date.OnSureLisener;
import com.midebex.cjdg.widget.date.bean.DateType;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Requires UserManager.getUser() to return a user before initView runs, since initData and the
 * store click handler dereference it without a null check.
 */
public class ActivitySelectStoresAndPosts extends BaseActivity {

	/**
	 * Views are bound through the ViewInject annotation; the six EditTexts feed userEd through
	 * text watchers, while the TextViews are filled only by initData, the dialogs or
	 * onActivityResult.
	 */
	@ViewInject(id = R.id.person_name)
	EditText person_name;
	@ViewInject(id = R.id.person_nickname)
	EditText person_nickname;
	@ViewInject(id = R.id.person_qq)
	EditText person_qq;
	@ViewInject(id = R.id.person_weixin)
	EditText person_weixin;
	@ViewInject(id = R.id.email_name)
	EditText email_name;
	@ViewInject(id = R.id.work_num)
	EditText work_num;
	/**
	 * Shows the chosen gender as text; its hint is replaced by checkDataView, and its hint color
	 * is switched to the warning color by the checks.
	 */
	@ViewInject(id = R.id.sex)
	TextView msex;
	@ViewInject(id = R.id.birthday)
	TextView birthday;
	@ViewInject(id = R.id.store)
	TextView store;
	@ViewInject(id = R.id.post)
	TextView post;
	
	@ViewInject(id = R.id.entry_date)
	TextView entry_date;

	@ViewInject(id = R.id.et_company_name)
	TextView et_company_name;
	@ViewInject(id = R.id.rl_company)
	RelativeLayout rl_company;
	@ViewInject(id = R.id.tv_company_name)
	TextView tv_company_name;

	// 5个必填按钮
	@ViewInject(id = R.id.sex_btn, click = "onClick")
	RelativeLayout sex_btn;
	/**
	 * Rows declared with click = "onClick" are routed to onClick, which distinguishes them by
	 * comparing the clicked view reference against these fields.
	 */
	@ViewInject(id = R.id.store_btn, click = "onClick")
	RelativeLayout store_btn;
	@ViewInject(id = R.id.post_btn, click = "onClick")
	RelativeLayout post_btn;
	@ViewInject(id = R.id.birthday_btn, click = "onClick")
	RelativeLayout birthday_btn;
	
	@ViewInject(id = R.id.entry_date_btn, click = "onClick")
	RelativeLayout entry_date_btn;
	

	// 必填布局
	@ViewInject(id = R.id.sex_lay)
	RelativeLayout sex_lay;
	/**
	 * Each row layout is recolored white once its field gets a value and given the highlight
	 * background when a required value is missing; checkDataView can hide it entirely.
	 */
	@ViewInject(id = R.id.store_lay)
	RelativeLayout store_lay;
	@ViewInject(id = R.id.post_lay)
	RelativeLayout post_lay;
	@ViewInject(id = R.id.entry_date_lay)
	RelativeLayout entry_date_lay;
	@ViewInject(id = R.id.birthday_lay)
	RelativeLayout birthday_lay;
	@ViewInject(id = R.id.name_lay)
	RelativeLayout name_lay;
	@ViewInject(id = R.id.work_num_lay)
	RelativeLayout work_num_lay;
	@ViewInject(id = R.id.weixin_lay)
	RelativeLayout weixin_lay;
	@ViewInject(id = R.id.qq_lay)
	RelativeLayout qq_lay;
	@ViewInject(id = R.id.email_lay)
	RelativeLayout email_lay;
	@ViewInject(id = R.id.nick_name_lay)
	RelativeLayout nick_name_lay;
	/**
	 * Single source of truth for validation and submission: the checks read userEd, never the
	 * views, so every input path must write here.
	 */
	private UserInfoEdit userEd;
	
	/**
	 * Stays null until onLimitListBack delivers the map; while null, checkData(String) does
	 * nothing and checkData() returns false, so submission is blocked. Values per key are "1"
	 * required, "2" optional, "3" hidden.
	 */
	private Map<String, String> checkSubmitStrong;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_select_stores_and_posts);
	}
	@Override
	public void initView() {
		setTitle(R.string.text_improving_personal_data);
		// Must exist before the watchers below run, because initData's setText calls fire them and
		// they write into userEd.
		userEd = new UserInfoEdit();
		// Stays visible until onLimitListBack stops it, i.e. until the field map arrives.
		loading_views.load(true);
		person_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only clears the warning look when text is present; erasing the text does not
				// re-highlight the row, that happens only through the checks. The trimmed value is
				// always stored, so "  " becomes "" and counts as empty.
				if (s.toString().trim().length() > 0) {
					name_lay.setBackgroundColor(getResources().getColor(R.color.white));
					person_name.setHintTextColor(Color.parseColor("#BBBBBB"));
				}
				userEd.setName(s.toString().trim());
			}
		});
		person_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Name focus only marks the name as touched; unlike the other fields it does
					// not run checkData, so other rows are not re-checked here.
					click.put("0", "0");
				}
			}
		});
		email_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Email is marked touched first, then every other touched required field is
					// checked; tag "2" makes checkData skip email itself.
					click.put("2", "2");
					checkData("2");
				}
			}
		});
		person_nickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Nickname, staff code, QQ and WeChat follow the same pattern using the string
					// tag constants instead of numeric tags.
					click.put(nickName, nickName);
					checkData(nickName);
				}
			}
		});
		person_nickname.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0) {
					nick_name_lay.setBackgroundColor(getResources().getColor(R.color.white));
					person_nickname.setHintTextColor(Color.parseColor("#BBBBBB"));
				}
				userEd.setNikeName(s.toString().trim());
			}
		});
		work_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					click.put(workCode, workCode);
					checkData(workCode);
				}
			}
		});
		work_num.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0) {
					work_num_lay.setBackgroundColor(getResources().getColor(R.color.white));
					work_num.setHintTextColor(Color.parseColor("#BBBBBB"));
				}
				userEd.setUserCode(s.toString().trim());
			}
		});
		person_qq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					click.put(qq, qq);
					checkData(qq);
				}
			}
		});
		person_qq.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0) {
					qq_lay.setBackgroundColor(getResources().getColor(R.color.white));
					person_qq.setHintTextColor(Color.parseColor("#BBBBBB"));
				}
				userEd.setQq(s.toString().trim());;
			}
		});
		person_weixin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					click.put(weiXin, weiXin);
					checkData(weiXin);
				}
			}
		});
		 person_weixin.addTextChangedListener( new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0) {
					weixin_lay.setBackgroundColor(getResources().getColor(R.color.white));
					person_weixin.setHintTextColor(Color.parseColor("#BBBBBB"));
				}
				userEd.setWx(s.toString().trim());
			}
		});
		 
		email_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0) {
					email_lay.setBackgroundColor(getResources().getColor(R.color.white));
					email_name.setHintTextColor(Color.parseColor("#BBBBBB"));
					// After checkData() clears an invalid email and swaps in the correct-email
					// prompt, typing again restores the required hint, but only when the email is
					// configured as required.
					if(checkSubmitStrong!=null&&"1".equals(checkSubmitStrong.get("isEmailRequired"))){
						email_name.setHint("请输入您的邮箱（必填）");
					}
				}
				userEd.setEmail(s.toString().trim());
			}
		});
		// Requests the per-field configuration for code "7"; onLimitListBack takes the resulting
		// map and stops the loading indicator shown above.
		new TaskFieldlist("7", this).start(); // 该接口获取信息，是否必填
		// Runs after all watchers are attached, so each setText on an EditText also updates
		// userEd; email in particular reaches userEd only through its watcher.
		initData();
	}

	/** 初始化数据 */
	private void initData() {
		// 用户姓名
		String name = UserManager.getUser().getName();
		// The explicit userEd setters below duplicate what the watchers already store, and they
		// also cover TextView fields that have no watcher.
		person_name.setText(name);
		userEd.setNikeName(UserManager.getUser().getNickName());
		userEd.setName(UserManager.getUser().getName());
		person_nickname.setText(UserManager.getUser().getNickName());
		//微信号
		person_weixin.setText(UserManager.getUser().getWx());
		userEd.setWx(UserManager.getUser().getWx());
		//公司
		et_company_name.setText(UserManager.getUser().getCompanies());
		// A QQ of "0" is treated as unset, leaving both the field and userEd's QQ untouched.
		if (!"0".equals(UserManager.getUser().getQq())) {
			userEd.setQq(UserManager.getUser().getQq());
			person_qq.setText(UserManager.getUser().getQq());
		}
		// 邮箱
		email_name.setText(UserManager.getUser().getEmail());

		// 性别：0女，1男
		String sex = UserManager.getUser().getGender();
		// Gender "0" and "1" get display text; any other value leaves the text empty but is still
		// copied into userEd, where a non-empty value passes the required check.
		if ("0".equals(sex)) {
			msex.setText("女");
		} else if ("1".equals(sex)) {
			msex.setText("男");
		}
		userEd.setGender(sex);
		// 生日
		userEd.setBirthday(UserManager.getUser().getBirthday());
		birthday.setText(UserManager.getUser().getBirthday());

		// 工号
		userEd.setUserCode(UserManager.getUser().getUserCode());
		work_num.setText(UserManager.getUser().getUserCode());

		// 店铺
		userEd.setStoreId(UserManager.getUser().getStoreId());

		//组织类型为0或1时不显示门店名
		if(1 == UserManager.getUser().getOrgType() || UserManager.getUser().getOrgType() == 0) {
			store.setText("");
		}else{
			store.setText(UserManager.getUser().getStoreName());
		}
		// The int orgType is converted to a String for the model; a later store pick overwrites it
		// in onActivityResult.
		userEd.setOrgType(UserManager.getUser().getOrgType()+"");

		// 岗位
		userEd.setPostId(UserManager.getUser().getPostId());
		post.setText(UserManager.getUser().getPostName());

		userEd.setPostName(UserManager.getUser().getPostName());
		userEd.setStoreName(UserManager.getUser().getStoreName());

		// 员工入职时间
		if (!TextUtil.isEmpty(UserManager.getUser().getEntryOperationTime())
				&&
			!"0".equals(UserManager.getUser().getEntryOperationTime())) {
			// Only runs when the entry time is neither empty nor "0", so "0" leaves both the model
			// and the view blank.
			userEd.setEntryOperationTime(UserManager.getUser().getEntryOperationTime());
			entry_date.setText(UserManager.getUser().getEntryOperationTime());
		}


	}
	
	
	/**
	 * Receives the field map: the loading stops in every case, but a null map leaves
	 * checkSubmitStrong null and submission blocked.
	 */
	public void onLimitListBack(Map<String, String> valueMap){
		loading_views.stop();
		checkSubmitStrong=valueMap;
		if(checkSubmitStrong!=null){
			checkDataView();
		}
	}
	
	/**
	 * 根据字段配置显示或隐藏各项：3为不显示，2为显示（非必填），1为显示（必填）
	 */
	public void checkDataView() {
		if (checkSubmitStrong != null) {
			// 姓名
			if ("3".equals(checkSubmitStrong.get("isUserNameRequired"))) {
				name_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isUserNameRequired"))) {
				name_lay.setVisibility(View.VISIBLE);
				person_name.setHint("请填写真实姓名（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isUserNameRequired"))) {
				name_lay.setVisibility(View.VISIBLE);
				person_name.setHint("请填写真实姓名（必填）");
			}
			// 昵称
			if ("3".equals(checkSubmitStrong.get("isNickNameRequired"))) {
				nick_name_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isNickNameRequired"))) {
				nick_name_lay.setVisibility(View.VISIBLE);
				person_nickname.setHint("请输入您的昵称（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isNickNameRequired"))) {
				nick_name_lay.setVisibility(View.VISIBLE);
				person_nickname.setHint("请输入您的昵称（必填）");
			}
			// 微信
			if ("3".equals(checkSubmitStrong.get("isWeChatRequired"))) {
				weixin_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isWeChatRequired"))) {
				weixin_lay.setVisibility(View.VISIBLE);
				person_weixin.setHint("请输入您的微信（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isWeChatRequired"))) {
				weixin_lay.setVisibility(View.VISIBLE);
				person_weixin.setHint("请输入您的微信（必填）");
			}
			// QQ
			if ("3".equals(checkSubmitStrong.get("isQQRequired"))) {
				qq_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isQQRequired"))) {
				qq_lay.setVisibility(View.VISIBLE);
				person_qq.setHint("请输入您的QQ（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isQQRequired"))) {
				qq_lay.setVisibility(View.VISIBLE);
				person_qq.setHint("请输入您的QQ（必填）");
			}
			// 性别
			if ("3".equals(checkSubmitStrong.get("isGenderRequired"))) {
				sex_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isGenderRequired"))) {
				sex_lay.setVisibility(View.VISIBLE);
				msex.setHint("请选择您的性别（非必选）");
			}
			if ("1".equals(checkSubmitStrong.get("isGenderRequired"))) {
				sex_lay.setVisibility(View.VISIBLE);
				msex.setHint("请选择您的性别（必选）");
			}
			// 邮箱
			if ("3".equals(checkSubmitStrong.get("isEmailRequired"))) {
				email_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isEmailRequired"))) {
				email_lay.setVisibility(View.VISIBLE);
				email_name.setHint("请输入您的邮箱（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isEmailRequired"))) {
				email_lay.setVisibility(View.VISIBLE);
				email_name.setHint("请输入您的邮箱（必填）");
			}
			// 生日
			if ("3".equals(checkSubmitStrong.get("isBirthRequired"))) {
				birthday_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isBirthRequired"))) {
				birthday_lay.setVisibility(View.VISIBLE);
				birthday.setHint("请选择生日（非必选）");
			}
			if ("1".equals(checkSubmitStrong.get("isBirthRequired"))) {
				birthday_lay.setVisibility(View.VISIBLE);
				birthday.setHint("请选择生日（必选）");
			}
			// 工号
			if ("3".equals(checkSubmitStrong.get("isUserCodeRequired"))) {
				work_num_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isUserCodeRequired"))) {
				work_num_lay.setVisibility(View.VISIBLE);
				work_num.setHint("请输入您的工号（非必填）");
			}
			if ("1".equals(checkSubmitStrong.get("isUserCodeRequired"))) {
				work_num_lay.setVisibility(View.VISIBLE);
				work_num.setHint("请输入您的工号(必填)");
			}
			// 所属分店
			if ("3".equals(checkSubmitStrong.get("isShopRequired"))) {
				store_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isShopRequired"))) {
				store_lay.setVisibility(View.VISIBLE);
				store.setHint("请选择您的店铺/部门(非必选)");
			}
			if ("1".equals(checkSubmitStrong.get("isShopRequired"))) {
				store_lay.setVisibility(View.VISIBLE);
				store.setHint("请选择您的店铺/部门(必选)");
			}
			// 岗位
			if ("3".equals(checkSubmitStrong.get("isPositionRequired"))) {
				post_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isPositionRequired"))) {
				post_lay.setVisibility(View.VISIBLE);
				post.setHint("请选择您的岗位(非必选)");
			}
			if ("1".equals(checkSubmitStrong.get("isPositionRequired"))) {
				post_lay.setVisibility(View.VISIBLE);
				post.setHint("请选择您的岗位(必选)");
			}

			// 入职时间
			if ("3".equals(checkSubmitStrong.get("isEntryTimeRequired"))) {
				entry_date_lay.setVisibility(View.GONE);
			}
			if ("2".equals(checkSubmitStrong.get("isEntryTimeRequired"))) {
				entry_date_lay.setVisibility(View.VISIBLE);
				entry_date.setHint("请选择入职日期(非必选)");
			}
			if ("1".equals(checkSubmitStrong.get("isEntryTimeRequired"))) {
				entry_date_lay.setVisibility(View.VISIBLE);
				entry_date.setHint("请选择入职日期(必选)");
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_diplays_img_submit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item returns true, so selections of other items are consumed here and never reach
		// the base class.
		if (item.getItemId() == R.id.action_submit) {
			submit();
		}
		return true;
	}
	
	/**
	 * 用户信息提交
	 */
	private void submit() {
		// The loading indicator starts only when validation passes; the submitInfo callback stops
		// it.
		if(checkData()) {
			loading_views.load(true);
			submitInfo();
		}
	}
	
	/**
	 * Records which fields the user has touched; only key presence matters. Keys are "0" name, "1"
	 * gender, "2" email, "3" birthday, "4" store, "5" post, plus the tag constants below.
	 */
	private Map<String, String> click = new HashMap<String, String>();
	
	/**
	 * Tags shared by the click map and checkData(String); each must stay distinct from the numeric
	 * tags and from the others.
	 */
	private final String weiXin = "weiXinClick";
	private final String qq = "qqClick";
	private final String workCode = "workCodeClick";
	
	private final String workData = "workDateClick";
	private final String nickName = "nickNameClick";

	/**
	 * 
	 * @param clickTag
	 *            0人名，1性别 2邮箱 3生日 4门店 5岗位，其他为各字段的点击标记
	 */
	
	private void checkData(String clickTag) {
		if (this.checkSubmitStrong != null) {
			if (!"0".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getName()) && "1".equals(checkSubmitStrong.get("isUserNameRequired"))&&
					click.containsKey("0")) {
					person_name.setHintTextColor(getResources().getColor(R.color.title_name_red));
					name_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!"1".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getGender()) && "1".equals(checkSubmitStrong.get("isGenderRequired"))
					&&
					click.containsKey("1")) {
					msex.setHintTextColor(getResources().getColor(R.color.title_name_red));
					sex_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!"2".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getEmail()) && "1".equals(checkSubmitStrong.get("isEmailRequired"))&&
					click.containsKey("2")) {
					email_name.setHintTextColor(getResources().getColor(R.color.title_name_red));
					email_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!"3".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getBirthday()) && "1".equals(checkSubmitStrong.get("isBirthRequired"))&&
					click.containsKey("3")) {
					birthday.setHintTextColor(getResources().getColor(R.color.title_name_red));
					birthday_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if(!workData.equals(clickTag)){
				if (TextUtils.isEmpty(userEd.getEntryOperationTime()) && "1".equals(checkSubmitStrong.get("isEntryTimeRequired"))&&
					click.containsKey(workData)) {
					entry_date.setHintTextColor(getResources().getColor(R.color.title_name_red));
					entry_date_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!"4".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getStoreName()) && "1".equals(checkSubmitStrong.get("isShopRequired"))&&
					click.containsKey("4")) {
					store.setHintTextColor(getResources().getColor(R.color.title_name_red));
					store_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!"5".equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getPostName()) && "1".equals(checkSubmitStrong.get("isPositionRequired"))&&
					click.containsKey("5")) {
					post.setHintTextColor(getResources().getColor(R.color.title_name_red));
					post_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!qq.equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getQq()) && "1".equals(checkSubmitStrong.get("isQQRequired"))&&
					click.containsKey(qq)) {
					person_qq.setHintTextColor(getResources().getColor(R.color.title_name_red));
					qq_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!weiXin.equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getWx()) && "1".equals(checkSubmitStrong.get("isWeChatRequired"))&&
					click.containsKey(weiXin)) {
					person_weixin.setHintTextColor(getResources().getColor(R.color.title_name_red));
					weixin_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!workCode.equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getUserCode()) && "1".equals(checkSubmitStrong.get("isUserCodeRequired"))&&
					click.containsKey(workCode)) {
					work_num.setHintTextColor(getResources().getColor(R.color.title_name_red));
					work_num_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (!nickName.equals(clickTag)) {
				if (TextUtils.isEmpty(userEd.getNikeName()) && "1".equals(checkSubmitStrong.get("isNickNameRequired"))&&
					click.containsKey(nickName)) {
					person_nickname.setHintTextColor(getResources().getColor(R.color.title_name_red));
					nick_name_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
		}
	}
	
	/**
	 * Checks every field without returning early, so all offending rows are highlighted in one
	 * pass. It returns false while the map is null. Otherwise it returns true unless a required
	 * field is empty, or a non-empty email fails CommonUtils.isEmail, whether or not email is
	 * required.
	 */
	private boolean checkData() {
		boolean result=false;
		if (this.checkSubmitStrong != null) {
			result=true;
			if (TextUtils.isEmpty(userEd.getName())) {
				if ("1".equals(checkSubmitStrong.get("isUserNameRequired"))) {
					result=false;
					person_name.setHintTextColor(getResources().getColor(R.color.title_name_red));
					name_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getNikeName())) {
				if("1".equals(checkSubmitStrong.get("isNickNameRequired"))){
					result=false;
					person_nickname.setHintTextColor(getResources().getColor(R.color.title_name_red));
					nick_name_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getQq())) {
				if ("1".equals(checkSubmitStrong.get("isQQRequired"))) {
					result=false;
					person_qq.setHintTextColor(getResources().getColor(R.color.title_name_red));
					qq_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getWx())) {
				if ("1".equals(checkSubmitStrong.get("isWeChatRequired"))) {
					result=false;
					person_weixin.setHintTextColor(getResources().getColor(R.color.title_name_red));
					weixin_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getUserCode())) {
				if ("1".equals(checkSubmitStrong.get("isUserCodeRequired"))) {
					result=false;
					work_num.setHintTextColor(getResources().getColor(R.color.title_name_red));
					work_num_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getGender())) {
				if ("1".equals(checkSubmitStrong.get("isGenderRequired"))) {
					result=false;
					msex.setHintTextColor(getResources().getColor(R.color.title_name_red));
					sex_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getEmail())) {
				if ("1".equals(checkSubmitStrong.get("isEmailRequired"))) {
					result=false;
					email_name.setHintTextColor(getResources().getColor(R.color.title_name_red));
					email_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}else{
				if (!CommonUtils.isEmail(userEd.getEmail())) {
					result=false;
					email_name.setHintTextColor(getResources().getColor(R.color.title_name_red));
					email_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
					// Clearing the text fires the email watcher, which stores "" in userEd, so the
					// rejected address is not kept in the model.
					email_name.setText("");
					email_name.setHint("请填写正确的邮箱");
				}
			}
			if (TextUtils.isEmpty(userEd.getBirthday())) {
				if ("1".equals(checkSubmitStrong.get("isBirthRequired"))) {
					result=false;
					birthday.setHintTextColor(getResources().getColor(R.color.title_name_red));
					birthday_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getStoreName())) {
				if ("1".equals(checkSubmitStrong.get("isShopRequired"))) {
					result=false;
					store.setHintTextColor(getResources().getColor(R.color.title_name_red));
					store_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if (TextUtils.isEmpty(userEd.getPostName())) {
				if ("1".equals(checkSubmitStrong.get("isPositionRequired"))) {
					result=false;
					post.setHintTextColor(getResources().getColor(R.color.title_name_red));
					post_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
			if(TextUtils.isEmpty(userEd.getEntryOperationTime())){
				if ("1".equals(checkSubmitStrong.get("isEntryTimeRequired"))) {
					result=false;
					entry_date.setHintTextColor(getResources().getColor(R.color.title_name_red));
					entry_date_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// Each branch re-checks the other touched fields and marks its own field as touched. The
		// order of checkData and put does not matter because checkData skips the tag it is given.
		if (v == sex_btn) {
			checkData("1");
			click.put("1", "1");
			showSex();
		} else if (v == birthday_btn) { // 生日选择
			checkData("3");
			showDatePickDialog();
			click.put("3", "3");
		} else if (v == store_btn) { // 门店选择
			checkData("4");
			click.put("4", "4");
			Intent intent = new Intent(this, ActivityMainChoseStore.class);
			// For orgType 5 the current store is passed along as a MainInfoStore marked as the
			// user's own shop.
			if(5 == UserManager.getUser().getOrgType()){
				MainInfoStore shopInfo = new MainInfoStore();
				shopInfo.setMyShop(true);
				shopInfo.setOrgName(UserManager.getUser().getStoreName());
				shopInfo.setSysOrgId(UserManager.getUser().getStoreId());
				shopInfo.setOrgType(String.valueOf(5));
				intent.putExtra("shopInfo", shopInfo);
			}
			//传递一个表明是在注册用户信息，可以选择区域部门等信息
			intent.putExtra("isAllShopSearch", true);
			// Request code 12 pairs with the store branch in onActivityResult, which also requires
			// result code 12.
			startActivityForResult(intent, 12);
		} else if (v == post_btn) { // 岗位选择
			checkData("5");
			click.put("5", "5");
			Intent intent = new Intent(this, ActivityChosePost.class);
			// Request code 11 pairs with the post branch in onActivityResult, which also requires
			// result code 11.
			startActivityForResult(intent, 11);
		} else if (v == entry_date_btn) { // 入职日期选择
			checkData(workData);
			showWorkDatePickDialog();
			click.put(workData, workData);
		}
	}

	/**
	 * 生日选择
	 */
	private void showDatePickDialog() {
		// Birthday picker: a 70-year limit, a year-month-day type and a yyyy-MM-dd message format,
		// opening at the date from getStartBirthDay.
		DatePickDialog dialog = new DatePickDialog(this);
		// 设置上下年分限制
		dialog.setYearLimt(70);
		// 设置标题
		dialog.setTitle("选择时间");
		// 设置类型
		dialog.setType(DateType.TYPE_YMD);
		// 设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy-MM-dd");
		// 设置起始日期
		dialog.setStartDate(getStartBirthDay());
		dialog.setOnSureLisener(new OnSureLisener() {
			@Override
			public void onSure(Date date) {
				// The picked date is formatted once for the model and once for the view, then the
				// row's warning background is cleared.
				userEd.setBirthday(UtileUse.toDateString(date.getTime()));
				birthday.setText(UtileUse.toDateString(date.getTime()));
				birthday_lay.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
			}
		});
		dialog.show();
	}

	/**
	 * Entry-date picker with the same settings as the birthday one but no start date, so it opens
	 * at the dialog's default.
	 */
	private void showWorkDatePickDialog(){
		DatePickDialog dialog = new DatePickDialog(this);
		// 设置上下年分限制
		dialog.setYearLimt(70);
		// 设置标题
		dialog.setTitle("选择时间");
		// 设置类型
		dialog.setType(DateType.TYPE_YMD);
		// 设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy-MM-dd");
		// 设置选择回调
		dialog.setOnSureLisener(new OnSureLisener() {
			@Override
			public void onSure(Date date) {
				userEd.setEntryOperationTime(UtileUse.toDateString(date.getTime()));
				entry_date.setText(UtileUse.toDateString(date.getTime()));
				entry_date_lay.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
			}
		});
		dialog.show();
	}
	
	private Date getStartBirthDay() {
		Calendar c = Calendar.getInstance();
		// Month index 0 is January in Calendar, so for current year Y this yields January 1 of
		// Y−19; hour and minute keep the current time.
		c.set(c.get(Calendar.YEAR) - 19, 0, 1);
		return c.getTime();
	}

	private void showSex() {
		SexSelectDialog dialog = new SexSelectDialog(this);
		dialog.setOnSexDialogCallback(new SexSelectDialog.OnSexDialogCallback() {
			@Override
			public void sexSelectListener(int sex) {
				// Any int is stored as its string form; only 0 and 1 change the shown text, but
				// the row is cleared of the warning look either way.
				if (userEd != null) {
					userEd.setGender(String.valueOf(sex));
					if (sex == 0) {
						msex.setText("女");
					} else if (sex == 1) {
						msex.setText("男");
					}
					sex_lay.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
				}
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent is ignored, and each branch requires matching request and result codes.
		// The picker returns a UserInfoEdit serialized under "UserInfoEdit" inside the "bundle"
		// extra.
		if (data != null) {
			if (requestCode == 11 && resultCode == 11) {
				Bundle bundle = data.getBundleExtra("bundle");
				UserInfoEdit tem = (UserInfoEdit) bundle.getSerializable("UserInfoEdit");
				userEd.setPostName(tem.getPostName());
				userEd.setPostId(tem.getPostId());
				// An empty post name shows a prompt as text rather than a hint, and userEd's post
				// name stays empty, so checkData() still fails when the post is required.
				if (tem.getPostName() != null && tem.getPostName().length() > 0) {
					post.setText(tem.getPostName());
					post_lay.setBackgroundColor(getResources().getColor(R.color.white));
					post.setHintTextColor(getResources().getColor(R.color.color_text_info));
				} else {
					post.setText(getContent(R.string.please_chose_you) + getResources().getString(R.string.post));
					post.setHintTextColor(getResources().getColor(R.color.title_name_red));
					post_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			} else if (requestCode == 12 && resultCode == 12) {
				Bundle bundle = data.getBundleExtra("bundle");
				UserInfoEdit tem = (UserInfoEdit) bundle.getSerializable("UserInfoEdit");
				userEd.setStoreName(tem.getStoreName());
				userEd.setStoreId(tem.getStoreId());
				// The picked store's orgType replaces the one loaded by initData.
				userEd.setOrgType(tem.getOrgType());
				if (tem.getStoreName() != null && tem.getStoreName().length() > 0) {
					store.setText(tem.getStoreName());
					store_lay.setBackgroundColor(getResources().getColor(R.color.white));
					store.setHintTextColor(getResources().getColor(R.color.color_text_info));
				} else {
					// With an empty store name the row keeps its previous text while userEd's
					// store name becomes empty.
					store.setHintTextColor(getResources().getColor(R.color.title_name_red));
					store_lay.setBackgroundColor(Color.parseColor("#FDF4F4"));
				}
			}
		}
	}
	
	/**
	 * The callback always stops the loading indicator. Code 102 shows success and leaves for the
	 * main screen, and code 101 toasts the message from the response bean. A null result, another
	 * type or any other code does nothing more.
	 */
	private void submitInfo() {
		TaskUpdateUserInfo info = new TaskUpdateUserInfo();
		info.setInfo(userEd);
		info.setiResponseCallback(new IResponseCallback() {
			
			@Override
			public void responseCallback(int taskCode, Object Obj) {
				loading_views.stop();
				if(Obj==null){
					return ;
				}
				if(Obj instanceof UserInfoResponse){
					UserInfoResponse userInfoResponse=(UserInfoResponse) Obj;
					if(102==userInfoResponse.getCode()){// 信息修改成功
						ToastUtil.toast(mcontext, getContent(R.string.submit_success));
						turnMain();
					}else if(101==userInfoResponse.getCode()){
						UserInfoResponseBean userInfoResponseBean=userInfoResponse.getDateObject();
						ToastUtil.toast(mcontext, userInfoResponseBean.getValue());
					}
				}
			}
		});
		info.execute();
	}
	
	@Override
	public void onBackPressed() {
		// Returns to login with FLAG_ACTIVITY_CLEAR_TOP, finishes this screen via super, then ends
		// the user session through UserManager.quit.
		Intent intent = new Intent(ActivitySelectStoresAndPosts.this, ActivityLogin.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	super.onBackPressed();
		UserManager.quit();
	}
	
	@Override
	public void executeActivityBack() {
		Intent intent = new Intent(ActivitySelectStoresAndPosts.this, ActivityLogin.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
		UserManager.quit();
    }
	
	/**
	 * Alternative completion path taking a plain success flag: it stops the loading indicator,
	 * then either goes to the main screen or toasts a failure.
	 */
	public void getTaskret(boolean b) {
		loading_views.stop();
		if (b) {
			ToastUtil.toast(mcontext, getContent(R.string.submit_success));
			turnMain();
		} else
			ToastUtil.toast(mcontext, getContent(R.string.submit_failed));
	}
	
	public void turnMain() {
		Intent turnMainintent = new Intent();
		// NEW_TASK with CLEAR_TASK makes the main screen start a fresh task, so back cannot return
		// to this form; finish closes it as well.
		turnMainintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Deppon.turnMain(this, turnMainintent);
		finish();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down the focused view is passed to ViewUtile, which decides whether to
		// hide the keyboard; the event is always forwarded to super, so normal touch handling
		// continues.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (ViewUtile.isShouldHideInput(v, ev)) {
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
