/*
 * Shows the details of a user who is leaving and lets the viewer answer with one of two buttons.
 * initView reads the "taskid", "lizhi" (user id) and "pas" extras, shows the loading view and
 * starts Task_My_User with the id and accounts as strings. showData fills in the name, avatar,
 * shop, post, time and reason, and closes the screen when it gets null. Both buttons restart the
 * shared loading view and call callTask, with type 2 for lizhi_stay and 1 for lizhi_nots.
 * getRetain handles the integer result and closes on 102.
 */
package com.midebex.cjdg.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_info;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.forum.Froum_user_info;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyCircleImageView;

public class Enterpise_Activity_stay extends MyActivity implements
		View.OnClickListener {

	@SuppressWarnings("unused")
	String task_id;
	String password;
	/**
	 * Both default to 0 when the extra is missing. They are sent to Task_My_User as decimal
	 * strings, so 0 becomes "0".
	 */
	int id, accounts;// id 用户ID
	TextView tv_froum_fatie_dianpu;
	TextView tv_froum_fatie_gangwei;
	TextView tv_froum_fatie_time;
	TextView tv_froum_fatie_cause;
	LinearLayout linear_dianpu;
	LinearLayout linear_gangwei;
	LinearLayout linear_time;
	LinearLayout linear_cause;
	Button lizhi_stay;
	Button lizhi_nots;
	Froum_info info;
	String cause;
	MyCircleImageView lizhi_icon;
	TextView lizhi_name;
	ImageView qiye_zhuce_1;
	ImageView title_back;
	TextView title_name;

	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.enterpise_activity_stay);

	}

	@SuppressWarnings("unused")
	@Override
	public void initView() {
		task_id = getIntent().getStringExtra("taskid");

		id = getIntent().getIntExtra("lizhi", 0);
		accounts = getIntent().getIntExtra("pas", 0);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("离职挽留");

		title_back = (ImageView) findViewById(R.id.title_back);
		title_back.setOnClickListener(this);

		lizhi_name = (TextView) findViewById(R.id.lizhi_name);
		lizhi_icon = (MyCircleImageView) findViewById(R.id.lizhi_icon);
		lizhi_icon.setOnClickListener(this);
		tv_froum_fatie_dianpu = (TextView) findViewById(R.id.tv_enterpise_dianpu);
		tv_froum_fatie_gangwei = (TextView) findViewById(R.id.tv_enterpise_gangwei);
		tv_froum_fatie_time = (TextView) findViewById(R.id.tv_enterpis_time);
		tv_froum_fatie_cause = (TextView) findViewById(R.id.tv_enter_cause);

		lizhi_stay = (Button) findViewById(R.id.lizhi_stay);
		lizhi_stay.setOnClickListener(this);
		lizhi_nots = (Button) findViewById(R.id.lizhi_nots);
		lizhi_nots.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_stay_haoyou);
		loading_view.load();
		Task_My_User task = new Task_My_User();
		task.execute(this, id + "", accounts + "");

	}

	@SuppressWarnings("deprecation")
	void showData(Froum_user_info info) {
		loading_view.stop();
		if (info != null) {
			lizhi_name.setText(info.getUser_name());
			// An icon value that is empty or at most 10 characters long gets the default drawable.
			// A longer value is turned into a URL by FileManager.getPublicURL as img_head and
			// loaded through BitmapManager, and the raw value is kept as the view's tag.
			if ("".equals(info.getUser_icon()) || info.getUser_icon().length() <= 10) {
				lizhi_icon.setBackgroundResource(R.drawable.grzl_touxiang);
			} else {

				BitmapManager.getFinalBitmap(this).display(lizhi_icon, FileManager.getPublicURL(
						info.getUser_icon(), FileManager.Type.img_head));
				lizhi_icon.setTag(info.getUser_icon());
			}
			// Shows the stime field of the create time, or the placeholder "无" when there is none.
			if (info.getCreateTime() != null)
				tv_froum_fatie_time.setText(info.getCreateTime().stime);
			else
				tv_froum_fatie_time.setText("无");
			tv_froum_fatie_dianpu.setText(info.getUser_dp());
			tv_froum_fatie_cause.setText(info.getLeaveReason());

			String gw = info.getUser_gw();
			// A null or empty post shows as blank text.
			if (gw != null && gw.length() > 0) {
				tv_froum_fatie_gangwei.setText(gw);
			} else {
				tv_froum_fatie_gangwei.setText("");
			}
		} else {
			this.finish();
		}

	}

	@Override
	public void onClick(View v) {
		// The back view finishes the screen, then the switch still runs on its id, which matches
		// no case.
		if (title_back == v)
			finish();

		switch (v.getId()) {
		case R.id.lizhi_icon:
			Intent intent = new Intent(this, Froum_message_activity.class);
			// The user id goes to the profile screen as a string, together with a "boolean" flag
			// set to true.
			intent.putExtra("userid", id + "");
			intent.putExtra("boolean", true);
			startActivity(intent);
			break;
		case R.id.lizhi_stay:
			loading_view.load();
			callTask(2);
			break;
		case R.id.lizhi_nots:
			loading_view.load();
			callTask(1);
			break;
		default:
			break;
		}
	}

	/**
	 * The codes 0, 102 and 101 stop the loading view. No other code is handled here, so for any
	 * other code the view stays shown and no toast appears.
	 */
	public void getRetain(int data) {
		if (data == 0) {
			loading_view.stop();
			ToastUtil.toast(getApplicationContext(), "服务器错误");
		} else if (data == 102) {
			loading_view.stop();
			ToastUtil.toast(getApplicationContext(), "操作成功");
			// The static flag is set only on 102, just before the screen closes.
			CjdgApplacation.isMoreTaskNeedRefresh = true;
			this.finish();
		} else if (data == 101) {
			loading_view.stop();
			ToastUtil.toast(getApplicationContext(), "操作失败");
		}
	}

	/**
	 * Unlike Task_My_User, this task gets the user id as an int, plus the task id string and the
	 * type (2 or 1).
	 */
	public void callTask(int type) {
		// id 用户id
		Task_imission imission = new Task_imission();
		imission.execute(this, id, task_id, type);
	}

}
