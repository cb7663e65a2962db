/*
 * Collects a post and a shop for a profile task identified by the "taskId" extra. With a positive
 * taskId, initView shows the title's right action, puts the "des" text into qy_text1 and seeds
 * userEd from the current User. Otherwise it shows a toast and closes. The post and shop buttons
 * open pickers with request codes 11 and 12, and onActivityResult copies what they return into
 * userEd and the button labels. The right action checks that both values are set, then callTask
 * sends userEd through Task_Exterprise. getTaskret handles the string result.
 */
package com.midebex.cjdg.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.login.HTTP_Login;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;

import net.tsz.afinal.annotation.view.ViewInject;

public class Enterprise_Activity extends MyActivity implements View.OnClickListener {
	/**
	 * Filled by the afinal ViewInject annotation, not by a findViewById call in this class.
	 */
	@ViewInject(id = R.id.qy_text1)
	TextView qy_text1;

	View_Loading loading_view;
	/**
	 * 0 when the extra is missing. initView closes the screen for any value of 0 or less.
	 */
	long taskId;
	LinearLayout title_other;
	private Button button_job, button2;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiyeziliao);
		title = ("企业注册");
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		taskId = intent.getLongExtra("taskId", 0);
		String des = intent.getStringExtra("des");
		if (taskId > 0) {

			showRight();
			qy_text1.setText(des);
			User user = UserManager.getUser();
			// Starting from the current user's post, post type, shop and shop id means values
			// already on file appear on the buttons and pass the check in onClick without being
			// picked again.
			userEd = new UserInfoEdit();
			userEd.setPost(user.getGangwei());
			userEd.setGangwei_Type(user.getGangwei_Type());
			userEd.setBelongStore(user.getDianpu());
			userEd.setStoreId(user.getDianpu_id());
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			button_job = (Button) findViewById(R.id.bt_gangwei);
			button2 = (Button) findViewById(R.id.bt_dianpu);
			button_job.setOnClickListener(this);
			button2.setOnClickListener(this);

			if (userEd.getPost() != null && userEd.getPost().length() > 0) {
				button_job.setText(userEd.getPost());
			}
			if (userEd.getBelongStore() != null
					&& userEd.getBelongStore().length() > 0) {
				button2.setText(userEd.getBelongStore());
			}
		} else {
			ToastUtil.toast(getApplicationContext(), "获取任务信息失败！");
			finish();
		}
	}

	String shopId, index;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent leaves userEd and the labels unchanged. resultCode is never checked.
		if (data != null) {
			if (requestCode == 11) {
				// 返回岗位
				Bundle bundle = data.getBundleExtra("bundle");
				// Expects a Bundle extra "bundle" that holds a Serializable "UserInfoEdit".
				UserInfoEdit ed = (UserInfoEdit) bundle
						.getSerializable("UserInfoEdit");

				// Only the post and the post type are copied, so the shop fields chosen earlier
				// are kept.
				userEd.setPost(ed.getPost());
				userEd.setGangwei_Type(ed.getGangwei_Type());

				if (ed.getPost() != null && ed.getPost().length() > 0) {
					button_job.setText(ed.getPost());
				} else {
					// An empty post returned by the picker puts the prompt back on the button and
					// also empties userEd's post, so the next submit is refused.
					button_job.setText("请选择您的岗位");
				}

			} else if (requestCode == 12) {
				// 返回店铺
				Bundle bundle = data.getBundleExtra("bundle");
				UserInfoEdit ed = (UserInfoEdit) bundle
						.getSerializable("UserInfoEdit");

				// The shop name and the shop id are copied together, so they stay paired.
				userEd.setBelongStore(ed.getBelongStore());
				userEd.setStoreId(ed.getStoreId());

				if (ed.getBelongStore() != null
						&& ed.getBelongStore().length() > 0) {
					button2.setText(ed.getBelongStore());
				} else {
					button2.setText(getResources().getString(
							R.string.choose_shop_name));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.title_back:
			// Sends the back click through onBackPressed, so it shows the same confirmation.
			onBackPressed();
			break;
		case R.id.title_other:
			// The post is checked before the shop, and only the first missing value gets a toast.
			// The loading view starts only when both are present.
			if (userEd.getPost() == null || userEd.getPost().length() == 0) {
				ToastUtil.toast(mcontext, "请选择您的岗位");
			} else if (userEd.getBelongStore() == null
					|| userEd.getBelongStore().length() == 0) {
				ToastUtil.toast(mcontext,
						getResources().getString(R.string.choose_shop_name));
			} else {
				loading_view.load();
				callTask();
			}
			break;

		case R.id.bt_gangwei:
			Intent intent = new Intent(this, Activity_position.class);
			startActivityForResult(intent, 11);
			break;
		case R.id.bt_dianpu:
			Intent intent2 = new Intent(this, Shop_Activity.class);
			startActivityForResult(intent2, 12);
			break;

		default:
			// Any id not listed here is passed to the base class's click handling.
			super.onClick(v);
			break;
		}
	}

	UserInfoEdit userEd;

	/**
	 * Sends nothing when UserManager has no user.
	 */
	public void callTask() {
		if (UserManager.getUser() != null) {
			Task_Exterprise task = new Task_Exterprise(Enterprise_Activity.this,userEd);
			task.execute();
		}
	}

	public void Task_movemen() {
		Task_movement task = new Task_movement();
		// taskId is passed as a Long.
		task.execute(taskId);
	}

	/**
	 * The loading view stops for every result. Only the exact string "102" runs Task_movement,
	 * refreshes the user info, sets the refresh flag and closes; any other value leaves the screen
	 * open with no message.
	 */
	public void getTaskret(String result) {
		loading_view.stop();
		if ("102".equals(result)) {
			Task_movemen();
			ToastUtil.toast(this, "完善成功！");
			HTTP_Login.getUserInfo(this);
			CjdgApplacation.isTaskNeedRefesh = true;
			// The static counter goes up by one for each success.
			UserManager.reward_num++;
			finish();
		}
	}

	/**
	 * Back, including the title_back click above, asks for confirmation. Only dialog button
	 * BT_CLICK closes the screen.
	 */
	@Override
	public void onBackPressed() {

		new ConfirmDialog(mcontext, "是否放弃完善企业任务资料？", true, new DialogClickImp() {

			@Override
			public void onBtClick(int pos) {
				if (pos == ConfirmDialog.BT_CLICK) {
					Enterprise_Activity.this.finish();
				}
			}
		});
	}

}
