/*
 * Lets a signed-in user pick a post and a store, then submits both. initView seeds a UserInfoEdit
 * from the cached User. The two pickers are launched for results, request 11 for the post and 12
 * for the store, and their replies overwrite the matching fields. post_submit sends the edit
 * through TaskSubmitPost, whose reply comes back in getTaskret. Pressing back signs the user out
 * instead of returning to the previous screen.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Activity_position;
import com.midebex.cjdg.enterprise.Shop_Activity;
import com.midebex.cjdg.enterprise.TaskSubmitPost;
import com.midebex.cjdg.login.LoginActivity;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Select_Post extends MyActivity {//添加岗位

	@ViewInject(id = R.id.choose_post)
	TextView choose_post;
	@ViewInject(id = R.id.choose_store)
	TextView choose_store;
	@ViewInject(id = R.id.post_re, click = "onClick")
	RelativeLayout post_re;
	@ViewInject(id = R.id.store_re, click = "onClick")
	RelativeLayout store_re;
	@ViewInject(id = R.id.post_submit, click = "onClick")
	TextView post_submit;

	@ViewInject(id = R.id.loading_view, click = "onClick")
	View_Loading loading_view;

	/**
	 * Working copy of the choice. It starts from the cached user and is what TaskSubmitPost
	 * receives, so each picker result must be written here, not only into the labels.
	 */
	UserInfoEdit userEd;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_select_post);
		title = "完善企业资料";
	}

	@Override
	public void initView() {
		User user = UserManager.getUser();
		userEd = new UserInfoEdit();
		userEd.setPost(user.getGangwei());
		userEd.setGangwei_Type(user.getGangwei_Type());
		userEd.setBelongStore(user.getDianpu());
		userEd.setStoreId(user.getDianpu_id());
		// Labels change only when a value exists, so an empty post or store keeps the layout's
		// default text.
		if (user.getGangwei() != null && user.getGangwei().length() > 0) {
			choose_post.setText(user.getGangwei());
		}
		if (user.getDianpu() != null && user.getDianpu().length() > 0) {
			choose_store.setText(user.getDianpu());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker that returns no Intent leaves both the working copy and the labels unchanged.
		if (data != null) {
			if (requestCode == 11) {
				UserInfoEdit ed = (UserInfoEdit) data.getBundleExtra("bundle").getSerializable("UserInfoEdit");
				userEd.setPost(ed.getPost());
				userEd.setGangwei_Type(ed.getGangwei_Type());
				if (ed.getPost() != null && ed.getPost().length() > 0) {
					choose_post.setText(ed.getPost());
				} else {
					choose_post.setText("请选择您的岗位");
				}
			} else if (requestCode == 12) {
				UserInfoEdit ed = (UserInfoEdit) data.getBundleExtra("bundle").getSerializable("UserInfoEdit");
				userEd.setBelongStore(ed.getBelongStore());
				userEd.setStoreId(ed.getStoreId());
				if (ed.getBelongStore() != null && ed.getBelongStore().length() > 0) {
					choose_store.setText(ed.getBelongStore());
				} else {
					choose_store.setText(getResources().getString(R.string.choose_shop_name));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.store_re:
			Intent intent2 = new Intent(this, Shop_Activity.class);
			startActivityForResult(intent2, 12);
			break;
		case R.id.post_re:
			Intent intent = new Intent(this, Activity_position.class);
			startActivityForResult(intent, 11);
			break;
		case R.id.post_submit:
			// The store is checked before the post, so with both missing only the store prompt
			// shows. Either failure returns before super.onClick runs.
			if (userEd.getBelongStore() == null || userEd.getBelongStore().length() == 0) {
				ToastUtil.toast(mcontext, getResources().getString(R.string.choose_shop_name));
				return;
			}
			if (userEd.getPost() == null || userEd.getPost().length() == 0) {
				ToastUtil.toast(mcontext, "请选择您的岗位");
				return;
			}
			loading_view.load();
			new TaskSubmitPost(this, userEd).execute();
			break;
		}
		super.onClick(v);
	}

	@Override
	public void onBackPressed() {
		// Leaving this screen means signing out: login is brought to the front with the stack
		// above it cleared, and the current user is dropped.
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		UserManager.quit();

	}

	public void getTaskret(String result) {
		// Loading stops on any reply. Only "102" counts as success and closes the screen; any
		// other reply leaves it open for another try.
		loading_view.stop();
		if ("102".equals(result)) {
			ToastUtil.toast(mcontext, "提交成功");
			finish();
		}
	}
}
