/*
 * Shows a sales feedback form whose rows come from a template fetched for the user's app id, then
 * either submits the typed values or passes them on to the competitor screen. initView binds 19
 * label and input pairs in a fixed order and starts Task_marketInfo, whose result arrives in
 * getData; ifbutton and showData then pick the button to show and reveal as many rows as the
 * template needs. setdata pairs each input with its template entry's add_name, geiJSon turns that
 * list into JSON with Gson, and NoVlaue checks it, so setdata must run before NoVlaue. The control
 * flag, cleared when the submit icon is tapped, blocks the next button and makes back ask before
 * leaving, while Task_submit_market reports the submit result to ifsucceed.
 */
package com.midebex.cjdg.market;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Task_movement;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售信息录入
 */
public class Market_activity extends MyActivity implements OnClickListener {
	/**
	 * Number of template entries, set in getData; setdata collects the first idnex - 1 inputs.
	 */
	int idnex = 0;
	private ImageView im_fanhui;
	private ImageView im_tijiao;
	private Button but_xiayibu;

	private LinearLayout layout;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	private LinearLayout layout5;
	private LinearLayout layout6;
	private LinearLayout no_content;

	private TextView title_name;
	private TextView title_jinbi;

	private EditText ed_dr_xs;
	private TextView tv_dr_xs;

	private EditText ed_dr_js;
	private TextView tv_dr_js;

	private EditText ed_dr_ds;
	private TextView tv_dr_ds;

	private EditText ed_dr_lj;
	private TextView tv_dr_lj;

	private EditText ed_dr_vip;
	private TextView tv_dr_vip;

	private EditText ed_dr_hd;
	private TextView tv_dr_hd;

	private EditText ed_dr_zk;
	private TextView tv_dr_zk;

	private EditText ed_dr_cl;
	private TextView tv_dr_cl;

	private EditText ed_dr_ks;
	private TextView tv_dr_ks;

	private EditText ed_dr_dm;
	private TextView tv_dr_dm;

	private EditText ed_dr_jd;
	private TextView tv_dr_jd;

	private EditText ed_dr_sy;
	private TextView tv_dr_sy;

	private EditText ed_dr_ayj;
	private TextView tv_dr_ayj;

	private EditText ed_dr_byj;
	private TextView tv_dr_byj;

	private EditText ed_mr_mb;
	private TextView tv_dr_mb;

	private EditText ed_zy_cs;
	private TextView tv_dr_cs;

	private EditText ed_dr_xh;
	private TextView tv_dr_xh;

	private EditText ed_dr_num;
	private TextView tv_dr_num;

	private EditText ed_dr_num1;
	private TextView tv_dr_num1;

	private LinearLayout lin_1;
	private LinearLayout lin_2;
	private LinearLayout lin_3;
	private LinearLayout lin_4;
	private LinearLayout lin_5;
	private LinearLayout lin_6;
	private LinearLayout lin_7;
	private LinearLayout lin_8;
	private LinearLayout lin_9;
	private LinearLayout lin_10;
	private LinearLayout lin_11;
	private LinearLayout lin_12;
	private LinearLayout lin_13;
	private LinearLayout lin_14;
	private LinearLayout lin_15;
	private LinearLayout lin_16;
	private LinearLayout lin_17;
	private LinearLayout lin_18;
	private LinearLayout lin_19;
	private LinearLayout lin_0;

	private long task_id;

	/**
	 * True until the submit icon is tapped; once false, the next button refuses to go on and back
	 * asks for confirmation.
	 */
	boolean control = true;
	/**
	 * Result shared by setdata and NoVlaue: setdata sets it to true and NoVlaue lowers it at the
	 * first empty name.
	 */
	boolean contNovalue = false;
	FormworkInfo info = new FormworkInfo();

	/**
	 * Template entries from the server; entry i labels and types row i of the form.
	 */
	private List<FormworkInfo> list = new ArrayList<FormworkInfo>();
	/**
	 * Row containers, kept in the same order as tv_list and ed_list, so one index picks a row, its
	 * label and its input.
	 */
	private List<LinearLayout> linlist = new ArrayList<LinearLayout>();
	private List<TextView> tv_list = new ArrayList<TextView>();
	private List<EditText> ed_list = new ArrayList<EditText>();
	/**
	 * Payload rebuilt by setdata on each call and read back by NoVlaue.
	 */
	private List<MarketInfos> mrInfo = new ArrayList<MarketInfos>();
	private List<View> viewList = new ArrayList<View>();

	/**
	 * Passed as the id extra to Compete_activity; this class only reads it.
	 */
	public static int num = 0;
	View_Loading loading_view_market;
	/**
	 * Set by ifbutton when some template entry has for_jinp 1; showData then leaves the last entry
	 * without a row.
	 */
	private boolean index = false;
	/**
	 * Coin reward from the launching intent, shown in the welcome title.
	 */
	private int jinbi;
	/**
	 * Energy value from the intent, forwarded to Compete_activity or applied with
	 * UtileUse.changeEnergy after a successful submit.
	 */
	int energy;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_market);
	}

	@Override
	public void initView() {
		// A missing extra leaves task_id at 0; it is forwarded to Compete_activity and to
		// Task_movement after a successful submit.
		task_id = getIntent().getLongExtra("info", 0);
		jinbi = getIntent().getIntExtra("jinbi", 0);
		energy = getIntent().getIntExtra("energy", 0);

		title_jinbi = (TextView) findViewById(R.id.tv_nu);
		title_jinbi.setText("欢迎使用" + getResources().getString(R.string.super_name) + "，请完善您的销售信息，您将获得" + jinbi + "金币");

		loading_view_market = (View_Loading) findViewById(R.id.loading_view_market);
		no_content = (LinearLayout) findViewById(R.id.no_content_1);

		layout5 = (LinearLayout) findViewById(R.id.layout5);
		layout = (LinearLayout) findViewById(R.id.lin_layout_1);
		layout2 = (LinearLayout) findViewById(R.id.lin_layout_2);
		layout3 = (LinearLayout) findViewById(R.id.lin_layout_3);
		layout4 = (LinearLayout) findViewById(R.id.lin_layout_4);
		layout6 = (LinearLayout) findViewById(R.id.layout6);

		title_name = (TextView) findViewById(R.id.title);
		title_name.setText("销售反馈");
		im_fanhui = (ImageView) findViewById(R.id.im_qy_fanhuishangyiji1);
		im_fanhui.setOnClickListener(this);
		im_tijiao = (ImageView) findViewById(R.id.ws_qy_tijiao);
		im_tijiao.setOnClickListener(this);
		but_xiayibu = (Button) findViewById(R.id.bt_qy_tijiao);
		but_xiayibu.setOnClickListener(this);

		// Each pair is added to tv_list and ed_list right after lookup, so the order of these
		// blocks fixes which template entry fills which row; the 19 pairs here match the 19 row
		// containers below.
		ed_dr_xs = (EditText) findViewById(R.id.ed_dr_xs);
		tv_dr_xs = (TextView) findViewById(R.id.tv_dr_xs);
		tv_list.add(tv_dr_xs);
		ed_list.add(ed_dr_xs);

		ed_dr_js = (EditText) findViewById(R.id.ed_dr_js);
		tv_dr_js = (TextView) findViewById(R.id.tv_dr_js);
		tv_list.add(tv_dr_js);
		ed_list.add(ed_dr_js);

		ed_dr_ds = (EditText) findViewById(R.id.ed_dr_ds);
		tv_dr_ds = (TextView) findViewById(R.id.tv_dr_ds);
		tv_list.add(tv_dr_ds);
		ed_list.add(ed_dr_ds);

		ed_dr_lj = (EditText) findViewById(R.id.ed_dr_lj);
		tv_dr_lj = (TextView) findViewById(R.id.tv_dr_lj);
		tv_list.add(tv_dr_lj);
		ed_list.add(ed_dr_lj);

		ed_dr_vip = (EditText) findViewById(R.id.ed_dr_vip);
		tv_dr_vip = (TextView) findViewById(R.id.tv_dr_vip);
		tv_list.add(tv_dr_vip);
		ed_list.add(ed_dr_vip);

		ed_dr_hd = (EditText) findViewById(R.id.ed_dr_hd);
		tv_dr_hd = (TextView) findViewById(R.id.tv_dr_hd);
		tv_list.add(tv_dr_hd);
		ed_list.add(ed_dr_hd);

		ed_dr_zk = (EditText) findViewById(R.id.ed_dr_zk);
		tv_dr_zk = (TextView) findViewById(R.id.tv_dr_zk);
		tv_list.add(tv_dr_zk);
		ed_list.add(ed_dr_zk);

		ed_dr_cl = (EditText) findViewById(R.id.ed_dr_cl);
		tv_dr_cl = (TextView) findViewById(R.id.tv_dr_cl);
		tv_list.add(tv_dr_cl);
		ed_list.add(ed_dr_cl);

		ed_dr_ks = (EditText) findViewById(R.id.ed_dr_ks);
		tv_dr_ks = (TextView) findViewById(R.id.tv_dr_ks);
		tv_list.add(tv_dr_ks);
		ed_list.add(ed_dr_ks);

		ed_dr_dm = (EditText) findViewById(R.id.ed_dr_dm);
		tv_dr_dm = (TextView) findViewById(R.id.tv_dr_dm);
		tv_list.add(tv_dr_dm);
		ed_list.add(ed_dr_dm);

		ed_dr_jd = (EditText) findViewById(R.id.ed_dr_jd);
		tv_dr_jd = (TextView) findViewById(R.id.tv_dr_jd);
		tv_list.add(tv_dr_jd);
		ed_list.add(ed_dr_jd);

		ed_dr_sy = (EditText) findViewById(R.id.ed_dr_sy);
		tv_dr_sy = (TextView) findViewById(R.id.tv_dr_sy);
		tv_list.add(tv_dr_sy);
		ed_list.add(ed_dr_sy);

		ed_dr_ayj = (EditText) findViewById(R.id.ed_dr_ayj);
		tv_dr_ayj = (TextView) findViewById(R.id.tv_dr_ayj);
		tv_list.add(tv_dr_ayj);
		ed_list.add(ed_dr_ayj);

		ed_dr_byj = (EditText) findViewById(R.id.ed_dr_byj);
		tv_dr_byj = (TextView) findViewById(R.id.tv_dr_byj);
		tv_list.add(tv_dr_byj);
		ed_list.add(ed_dr_byj);

		ed_mr_mb = (EditText) findViewById(R.id.ed_mr_mb);
		tv_dr_mb = (TextView) findViewById(R.id.tv_dr_mb);
		tv_list.add(tv_dr_mb);
		ed_list.add(ed_mr_mb);

		ed_zy_cs = (EditText) findViewById(R.id.ed_zy_cs);
		tv_dr_cs = (TextView) findViewById(R.id.tv_dr_cs);
		tv_list.add(tv_dr_cs);
		ed_list.add(ed_zy_cs);

		ed_dr_xh = (EditText) findViewById(R.id.ed_dr_hahah);
		tv_dr_xh = (TextView) findViewById(R.id.tv_dr_haha);
		tv_list.add(tv_dr_xh);
		ed_list.add(ed_dr_xh);

		ed_dr_num = (EditText) findViewById(R.id.ed_dr_num);
		tv_dr_num = (TextView) findViewById(R.id.tv_dr_num);
		tv_list.add(tv_dr_num);
		ed_list.add(ed_dr_num);

		ed_dr_num1 = (EditText) findViewById(R.id.ed_dr_num1);
		tv_dr_num1 = (TextView) findViewById(R.id.tv_dr_num1);
		tv_list.add(tv_dr_num1);
		ed_list.add(ed_dr_num1);

		View view_1 = findViewById(R.id.view_1);
		View view_2 = findViewById(R.id.view_2);
		View view_3 = findViewById(R.id.view_3);
		View view_4 = findViewById(R.id.view_4);
		View view_5 = findViewById(R.id.view_5);
		View view_6 = findViewById(R.id.view_6);
		View view_7 = findViewById(R.id.view_7);
		View view_8 = findViewById(R.id.view_8);
		View view_9 = findViewById(R.id.view_9);
		View view_10 = findViewById(R.id.view_10);
		View view_11 = findViewById(R.id.view_11);
		View view_12 = findViewById(R.id.view_12);

		viewList.add(view_1);
		viewList.add(view_2);
		viewList.add(view_3);
		viewList.add(view_4);
		viewList.add(view_5);
		viewList.add(view_6);
		viewList.add(view_7);
		viewList.add(view_8);
		viewList.add(view_9);
		viewList.add(view_10);
		viewList.add(view_11);
		viewList.add(view_12);

		lin_1 = (LinearLayout) findViewById(R.id.lin_1);
		lin_2 = (LinearLayout) findViewById(R.id.lin_2);
		lin_3 = (LinearLayout) findViewById(R.id.lin_3);
		lin_4 = (LinearLayout) findViewById(R.id.lin_4);
		lin_5 = (LinearLayout) findViewById(R.id.lin_5);
		lin_6 = (LinearLayout) findViewById(R.id.lin_6);
		lin_7 = (LinearLayout) findViewById(R.id.lin_7);
		lin_8 = (LinearLayout) findViewById(R.id.lin_8);
		lin_9 = (LinearLayout) findViewById(R.id.lin_9);
		lin_10 = (LinearLayout) findViewById(R.id.lin_10);
		lin_11 = (LinearLayout) findViewById(R.id.lin_11);
		lin_12 = (LinearLayout) findViewById(R.id.lin_12);
		lin_13 = (LinearLayout) findViewById(R.id.lin_13);
		lin_14 = (LinearLayout) findViewById(R.id.lin_14);
		lin_15 = (LinearLayout) findViewById(R.id.lin_15);
		lin_16 = (LinearLayout) findViewById(R.id.lin_16);
		lin_17 = (LinearLayout) findViewById(R.id.lin_17);
		lin_18 = (LinearLayout) findViewById(R.id.lin_18);
		lin_19 = (LinearLayout) findViewById(R.id.lin_19);

		// linlist must keep the same order as tv_list and ed_list, since showData uses one index
		// for all three.
		linlist.add(lin_1);
		linlist.add(lin_2);
		linlist.add(lin_3);
		linlist.add(lin_4);
		linlist.add(lin_5);
		linlist.add(lin_6);
		linlist.add(lin_7);
		linlist.add(lin_8);
		linlist.add(lin_9);
		linlist.add(lin_10);
		linlist.add(lin_11);
		linlist.add(lin_12);
		linlist.add(lin_13);
		linlist.add(lin_14);
		linlist.add(lin_15);
		linlist.add(lin_16);
		linlist.add(lin_17);
		linlist.add(lin_18);
		linlist.add(lin_19);

		// Started last, because getData, called when the task ends, uses the views bound above.
		startTask();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_qy_fanhuishangyiji1:
			onBackPressed();
			break;

		case R.id.ws_qy_tijiao:
			// Sends the current inputs at once; clearing control afterwards makes back ask before
			// leaving and blocks the next button.
			Task_template();
			control = false;
			break;

		case R.id.bt_qy_tijiao:
			if (control) {
				// geiJSon runs setdata, which refills mrInfo, so it must come before NoVlaue; the
				// payload is also kept in the static json field, which outlives this activity
				// after finish().
				json = geiJSon();
				if (NoVlaue()) {
					Intent intent = new Intent(Market_activity.this, Compete_activity.class);
					intent.putExtra("id", num);
					intent.putExtra("task", task_id);
					intent.putExtra("energy", energy);
					startActivity(intent);
					finish();
				} else {
					ToastUtil.toast(getApplicationContext(), "信息录入不完整");
				}
			} else {
				ToastUtil.toast(getApplicationContext(), "信息已经提交。不能添加竞品");
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 确认是否放弃已编辑信息的对话框
	 * 
	 * @param num 提示内容
	 * @param title 标题
	 */
	public void showdias(String num, String title) {
		// Inflated without a parent, since the dialog becomes its container through
		// setContentView.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_common, null);
		final Dialog dialogs = new Dialog(this, R.style.MyDialog);
		TextView textView = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		// Touching outside does not close it, so the user has to pick one of the two buttons.
		dialogs.setCanceledOnTouchOutside(false);
		textView.setText(num);
		texttile.setText(title);
		dialogs.setContentView(view);

		// The view with id bt_s_ok, held in btn_no, discards the edits: it closes the dialog and
		// finishes the activity.
		TextView btn_no = (TextView) dialogs.findViewById(R.id.bt_s_ok);
		btn_no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogs.cancel();
				finish();
			}
		});

		// The view with id bt_s_no only closes the dialog and keeps the user on the form.
		TextView btn_ok = (TextView) dialogs.findViewById(R.id.bt_s_no);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogs.cancel();
			}
		});
		dialogs.show();

	}

	// 返回按钮
	@Override
	public void onBackPressed() {
		// control is still true when nothing has been submitted, so the normal back behaviour
		// applies.
		if (control) {
			super.onBackPressed();
		} else {
			showdias("是否放弃编辑的信息？", getResources().getString(R.string.super_name));
		}
	}

	// 加载模板信息
	public void startTask() {
		// The loading view stays up until getData stops it.
		loading_view_market.load();
		User user = UserManager.getUser();
		Task_marketInfo info = new Task_marketInfo();
		System.out.println("APPID = " + user.getAppId());
		// The activity goes first and the app id second, the order Task_marketInfo casts them in;
		// its result comes back to getData on the main thread.
		info.execute(Market_activity.this, user.getAppId());
	}

	// 获取数据
	public void getData(List<FormworkInfo> res) {
		List<FormworkInfo> formworkInfoList = res;
		System.out.println((formworkInfoList == null ? 0 : formworkInfoList.size()) + "---");
		// A null or empty list shows the no-content view and leaves the form rows hidden.
		if (formworkInfoList != null && formworkInfoList.size() > 0) {
			no_content.setVisibility(View.GONE);
			layout5.setVisibility(View.VISIBLE);
			list = formworkInfoList;
			title_jinbi.setVisibility(View.VISIBLE);
			// idnex is set before showData and setdata use it; ifbutton must run before showData
			// because it sets index, which decides how many rows are shown.
			idnex = list.size();
			ifbutton();
			showData();
			loading_view_market.stop();
		} else {
			loading_view_market.stop();
			// lin_0 is not assigned anywhere in this class, so the null check keeps this branch
			// from throwing.
			if (lin_0 != null) {
				lin_0.setVisibility(View.GONE);
			}
			no_content.setVisibility(View.VISIBLE);
		}
	}

	// 保存模板信息
	public void Task_template() {
		loading_view_market.load();
		Task_submit_market market = new Task_submit_market();
		// Type 1 makes Task_submit_market cast the second argument to Market_activity and call
		// ifsucceed on it with the server result.
		market.execute(1, this, geiJSon());
	}

	// 判断模板是否提交成功
	public void ifsucceed(int type) {
		// 0 does nothing here, leaving the loading view running; 102 is the only value treated as
		// success, and any other value is shown as a failure.
		if (type == 0) {
		} else if (type == 102) {
			ToastUtil.toast(getApplicationContext(), "提交成功");
			Task_movement movement = new Task_movement();
			// Reports the task id through Task_movement once the feedback is stored.
			movement.execute(task_id);

			CjdgApplacation.isTaskNeedRefesh = true;
			loading_view_market.stop();
			UtileUse.changeEnergy(energy);
			// finish() only asks for the activity to close, so the reward counter below is still
			// incremented.
			finish();

			UserManager.reward_num++;

		} else {
			loading_view_market.stop();
			ToastUtil.toast(getApplicationContext(), "提交失败");
		}
	}

	// 为View赋值
	public void showData() {
		System.out.println("list.size() = " + list.size());
		int list_size;
		// With a for_jinp entry the last template entry gets no row, e.g. 8 entries show rows 0 to
		// 6; list_size must not exceed 19, the number of rows in linlist, or get(i) throws.
		if (index) {
			list_size = list.size() - 1;
		} else {
			list_size = list.size();
		}
		System.out.println("lalalal = " + list_size);
		for (int i = 0; i < list_size; i++) {
			System.out.println(" i =" + i);
			// info is a field, so after the loop it holds the last shown entry.
			info = list.get(i);
			linlist.get(i).setVisibility(View.VISIBLE);
			ed_list.get(i).setSingleLine(true);
			tv_list.get(i).setText(info.getFor_name() + ": ");
			System.out.println("号码 ：" + info.getFor_name() + "编号 = " + info.getTxttype());
			System.out.println("从空间上读取值 = " + tv_list.get(i).getText().toString());
			// txttype 2 switches the input to a phone keypad for digits; 1 only changes the hint;
			// any other value gets the text hint.
			if (info.getTxttype() == 2) {
				ed_list.get(i).setEms(10);
				ed_list.get(i).setHint("请输入数字");
				ed_list.get(i).setInputType(InputType.TYPE_CLASS_PHONE);
			} else if (info.getTxttype() == 1) {
				ed_list.get(i).setHint("可以输入小数点");
			} else {
				ed_list.get(i).setHint("请输入中文");
			}

			// Section containers open once row 4, 6, 10, 13 or 17 is reached, e.g. 8 rows (i up to
			// 7) reveal layout and layout2 only.
			if (i >= 4) {
				System.out.println("lala");
				layout.setVisibility(View.VISIBLE);
			}

			if (i >= 6) {
				layout2.setVisibility(View.VISIBLE);
			}

			if (i >= 10) {
				layout3.setVisibility(View.VISIBLE);
			}

			if (i >= 13) {
				layout4.setVisibility(View.VISIBLE);
			}

			if (i >= 17) {
				layout6.setVisibility(View.VISIBLE);
			}
		}
	}

	// 判断下一步还是提交按钮
	public void ifbutton() {
		// Any entry with for_jinp 1 swaps the submit icon for the next button; nothing here sets
		// them back, so a list without such an entry keeps the layout's defaults.
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (1 == list.get(i).getFor_jinp()) {
					but_xiayibu.setVisibility(View.VISIBLE);
					im_tijiao.setVisibility(View.GONE);
					index = true;
				}
			}
		}
	}

	// 提交传递数据
	static public String json;

	/**
	 * Builds one MarketInfos per collected row, with the typed text as name and the template
	 * entry's add_name as id. The loop stops at idnex - 1, so with 8 template entries only inputs
	 * 0 to 6 are sent, whether or not index is set.
	 */
	public List<MarketInfos> setdata() {
		System.out.println("idnex000000000 = " + mrInfo.size());
		if (mrInfo != null || mrInfo.size() > 0) {
			System.out.println("111");
			// Clearing first keeps repeated calls, from the next button and from each geiJSon,
			// from piling up duplicate entries.
			mrInfo.clear();
		}

		// Starts as true, so an empty result makes NoVlaue report the form as complete.
		contNovalue = true;
		for (int i = 0; i < idnex - 1; i++) {
			MarketInfos infos = new MarketInfos();
			String name = ed_list.get(i).getText().toString();
			infos.setName(name);
			String id = list.get(i).getAdd_name();
			infos.setId(id);
			mrInfo.add(infos);
			contNovalue = true;
		}
		return mrInfo;
	}

	/**
	 * Returns false as soon as one collected name is empty. With no collected entries, it returns
	 * true, as setdata left it.
	 */
	public boolean NoVlaue() {
		// Reads mrInfo from the last setdata call, not the current inputs.
		for (int i = 0; i < mrInfo.size(); i++) {
			System.out.println("----" + mrInfo.get(i).getName());
			System.out.println("=====" + tv_list.get(i).getText().toString());
			// Names come from getText().toString(), which does not return null, so the
			// empty-string test is the one that decides here.
			if (mrInfo.get(i).getName().equals("") || mrInfo.get(i).getName() == null) {
				contNovalue = false;
				System.out.println("1");
				break;
			} else {
				contNovalue = true;
				System.out.println("2");
			}
		}
		return contNovalue;
	}

	/**
	 * A new Gson per call turns the rebuilt mrInfo list into a JSON array, one object per
	 * collected row.
	 */
	public String geiJSon() {
		Gson gson = new Gson();
		return gson.toJson(setdata());
	}
}
