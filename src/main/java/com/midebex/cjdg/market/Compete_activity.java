/*
 * Lists the competitor entries the user adds through a dialog, then submits the feedback and the
 * entries in two server steps. The add dialog checks the name, then the amount, then whether the
 * name is already listed. It puts each new entry at the top of the list and sets idfind to false,
 * so a back press asks before leaving. The title's extra button shows loading and runs
 * Task_submit_market with Market_activity.json. ifsucceed, given 102, sends the list as JSON with
 * findID through Task_addComp, and add, given 102, runs Task_movement, updates the reward and
 * energy state and closes the screen.
 */
package com.midebex.cjdg.market;

import android.app.Dialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Task_movement;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞品列表
 */
public class Compete_activity extends MyActivity implements
		View.OnClickListener {

	private TextView title; // 标题

	LinearLayout title_other;

	private ImageView im_fanhui;

	private RelativeLayout layout_tianjia; // 布局添加按钮

	EditText ed_jpname; // 竞品名字

	Spinner ed_ld; // 竞品力度下拉列表
	private ArrayAdapter adapter2;

	EditText ed_jinbi; // 竞品金币数目

	private ListView listView; // 竞品列表

	LinearLayout no_content_com;

	Compete_adapter adapter;
	/**
	 * Spinner items: position 0 sets jp_ld to "1" and any other position sets it to "2", through
	 * SpinnerXMLSelectedListener.
	 */
	private String[] num = { "1：强", "2：弱" }; // 竞品力度的下拉列表项目

	int feedbackId; // 反馈单ID
	long task_id; // 任务的ID
	int energy; // 可转的能量点
	/**
	 * Newest entry first; after the first add, the adapter holds this same list, so later adds
	 * need only notifyDataSetChanged.
	 */
	private List<CompeteInfo> list = new ArrayList<CompeteInfo>();

	String jp_name; // 竞品名字
	String jp_moye; // 竞品金额
	String jp_ld; // 竞品力度
	View_Loading loading; // 一个加点的窗口

	boolean addcomp = false; // 是否添加的标识
	/**
	 * Static, written by HTTP_market.addFeedbackDetail from the response's feedbackId and sent
	 * with the entries in ifsucceed.
	 */
	public static int findID = 0; // 当前的Id

	public boolean idfind = true;// true代表没有未提交的内容 false代表本界面添加了未提交的内容
	private boolean fankui = true; // 是否需要提交反馈的标识

	@Override
	public void setContent() {
		setContentView(R.layout.activity_compete);
	}

	@Override
	public void initView() {

		// Each extra falls back to 0 when the intent does not carry it; energy is later passed to
		// UtileUse.changeEnergy.
		feedbackId = getIntent().getIntExtra("id", 0);
		task_id = getIntent().getLongExtra("task", 0);
		energy = getIntent().getIntExtra("energy", 0);

		loading = (View_Loading) findViewById(R.id.loading_view_com);

		title = (TextView) findViewById(R.id.title_name);
		title.setText("竞品信息");

		title_other = (LinearLayout) findViewById(R.id.title_other);
		title_other.setVisibility(View.VISIBLE);
		title_other.setOnClickListener(this);
		im_fanhui = (ImageView) findViewById(R.id.title_back);
		im_fanhui.setOnClickListener(this);
		layout_tianjia = (RelativeLayout) findViewById(R.id.layout_tianjia);
		layout_tianjia.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.compete_list);

		no_content_com = (LinearLayout) findViewById(R.id.no_content_com);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.layout_tianjia: // 添加竞品信息的实现

			showdias();

			break;
		case R.id.title_back: // 返回按钮

			onBackPressed();

			break;

		case R.id.title_other: // 最终提交的实现

			Task_Statad();

			break;
		}
	}

	/**
	 * 添加竞品信息弹窗
	 */
	public void showdias() {

		// A new dialog and new field views are built on each call, and the activity fields are
		// pointed at this dialog's views, which the confirm handler reads.
		View view = LayoutInflater.from(this).inflate(R.layout.dilage_jinpin,
				null);

		final Dialog dialogs = new Dialog(Compete_activity.this,
				R.style.MyDialog);
		dialogs.setCanceledOnTouchOutside(false);
		dialogs.setContentView(view);

		ed_jinbi = (EditText) view.findViewById(R.id.ed_jp_moye);
		// Phone input type brings up a numeric-style keyboard for the amount.
		ed_jinbi.setInputType(InputType.TYPE_CLASS_PHONE);

		ed_jpname = (EditText) view.findViewById(R.id.ed_jp_name);

		ed_ld = (Spinner) view.findViewById(R.id.ed_jp_ld);

		adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, num);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ed_ld.setAdapter(adapter2);
		// The listener keeps jp_ld at "1" or "2" to match the selected strength, and getdata
		// stores that value.
		ed_ld.setOnItemSelectedListener(new SpinnerXMLSelectedListener());
		ed_ld.setVisibility(View.VISIBLE);

		// Confirm button: only the first failed check is reported, and the dialog stays open until
		// all three pass.
		TextView btn_no = (TextView) view.findViewById(R.id.bt_jp_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				jp_name = ed_jpname.getText().toString();
				jp_moye = ed_jinbi.getText().toString();
				System.out.println("jp_name = " + jp_name);
				System.out.println("jp_moye = " + jp_moye);

				if (jp_name.equals("")) {
					ToastUtil.toast(getApplicationContext(), "竞品名称没有填写");
				} else {
					if (jp_moye.equals("")) {
						ToastUtil.toast(getApplicationContext(), "竞品金额没有填写");
					} else {
						// For example, with "A" already listed, entering "A" again makes isChed
						// return false and shows the duplicate-brand dialog instead of adding.
						if (isChed()) {
							getdata();
							addcomp = true;
							dialogs.cancel();
							// 本界面有数据并没有提交到服务器
							idfind = false;
						} else {
							showdia("已经有该品牌！", "提示");
						}
					}
				}
			}
		});
		// Closes the dialog without changing the list or idfind.
		TextView btn_ok = (TextView) view.findViewById(R.id.bt_jp_no);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogs.cancel();
			}
		});

		dialogs.show();
	}

	/**
	 * 判断竞品品牌是不是重复
	 * 
	 * @return
	 */
	private boolean isChed() {
		// Exact, case-sensitive match on the name; an empty list always allows the add.
		for (int i = 0; i < list.size(); i++) {
			if (jp_name.equals(list.get(i).getName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 最终提交竞品信息到服务信息
	 */
	public void Task_Statad() {
		// The loading view stays up until add runs or ifsucceed gets a non-zero failure code.
		loading.load();
		startTask();
	}

	/**
	 * Only code 102 counts as success; any other code stops loading, shows a toast and keeps the
	 * screen and list as they are.
	 */
	public void add(int code) {
		loading.stop();
		if (code == 102) {
			Task_movement try_Stad = new Task_movement();
			try_Stad.execute(task_id);

			CjdgApplacation.isTaskNeedRefesh = true;
			UserManager.reward_num++;
			UtileUse.changeEnergy(energy);

			fankui = false;

			// Marks the entries as submitted before closing the screen.
			idfind = true;
			finish();
		} else {
			ToastUtil.toast(getApplicationContext(), "添加失败");
		}
	}

	/**
	 * 把新填写的竞品加入列表
	 */
	public void getdata() {

		CompeteInfo info = new CompeteInfo();
		info.setName(jp_name);
		info.setJnum(jp_moye);
		info.setType(jp_ld);

		// Inserting at index 0 shows the newest entry at the top.
		list.add(0, info);

		// The first add (size 1) creates the adapter over this list; later adds (size above 1)
		// reuse it and only refresh.
		if (list != null && list.size() > 1) {
			adapter.notifyDataSetChanged();
			no_content_com.setVisibility(View.GONE);
		} else {
			adapter = new Compete_adapter(Compete_activity.this, list);
			listView.setAdapter(adapter);
			no_content_com.setVisibility(View.GONE);
		}
	}

	// in=1,点击确认按钮退出 in = 2，点击取消按钮退出
	public void bareakShowDialog(String num, String title, final int in) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_view_common, null);
		final Dialog dialog = new Dialog(this, R.style.MyDialog);
		TextView textView = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		texttile.setVisibility(View.VISIBLE);

		dialog.setCanceledOnTouchOutside(false);

		textView.setText(num);
		texttile.setText(title);

		dialog.setContentView(view);

		TextView btn_no = (TextView) view.findViewById(R.id.bt_s_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (in == 1) {
					finish();
				}
			}
		});
		TextView btn_ok = (TextView) view.findViewById(R.id.bt_s_no);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (in == 2) {
					finish();
				}
			}
		});
		dialog.show();
	}

	/**
	 * 提交反馈数据
	 */
	public void startTask() {

		Task_submit_market submit_market = new Task_submit_market();
		submit_market.execute(0, this, Market_activity.json);

	}

	/**
	 * 提交竞品信息。。。要根据返回判断。
	 */
	public void ifsucceed(int type) {

		// Code 0 changes nothing, and any other non-102 code stops loading and reports failure.
		if (type != 0) {
			if (type == 102) {
				// Gson writes the entire list as a JSON array, using CompeteInfo's field names as
				// keys.
				String json = getJSon(list);
				Task_addComp compet_list = new Task_addComp();
				compet_list.execute(this, json, findID);
			} else {
				loading.stop();
				ToastUtil.toast(getApplicationContext(), "提交失败");
			}
		}
	}

	@Override
	public void onBackPressed() {
		/*
		 * 本界面添加了未提交的内容时，提示是否退出
		 */
		if (idfind == false) {
			bareakShowDialog("您有信息未提交。是否退出？", getResources()
					.getString(R.string.super_name), 1);
		} else {
			super.onBackPressed();
		}
	}

	class SpinnerXMLSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// For example, picking "2：弱" (position 1) sets jp_ld to "2".
			if (position == 0) {
				jp_ld = "1";
			} else {
				jp_ld = "2";
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * One-button message dialog; here it is used for the duplicate-brand notice.
	 */
	public void showdia(String num, String titles) {
		View view = LayoutInflater.from(this).inflate(R.layout.diaog_main_sign,
				null);
		final Dialog dialog = new Dialog(Compete_activity.this, R.style.MyDialog);
		dialog.setContentView(view);

		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		TextView con = (TextView) dialog.findViewById(R.id.conten_tv);

		title.setText(titles);
		con.setText(num);
		TextView btn_no = (TextView) dialog.findViewById(R.id.button_ok);
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	private String getJSon(List<CompeteInfo> reslut) {

		Gson gson = new Gson();
		String jsons = gson.toJson(reslut);

		return jsons;

	}
}
