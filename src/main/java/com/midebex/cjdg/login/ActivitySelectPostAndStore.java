/*
 * Screen where a logged-in user picks a post and a store before entering the app. Tapping a row
 * opens a chooser for a result, with request code 11 for post and 12 for store. The returned
 * UserInfoEdit is copied into userEd, and its label is updated. Submit checks that both choices
 * are present, shows the loading view and runs TaskSubmitPost. getTaskret stops the loading view
 * and, on success, opens MainActivity in a fresh task. Back returns to login and logs the user
 * out.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.login.task.TaskSubmitPost;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivitySelectPostAndStore extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.store_re)
	RelativeLayout store_re;

	@ViewInject(click = "onClick", id = R.id.post_re)
	RelativeLayout post_re;

	@ViewInject(click = "onClick", id = R.id.post_submit)
	TextView post_submit;

	@ViewInject(id = R.id.choose_post)
	TextView choose_post;

	@ViewInject(id = R.id.choose_store)
	TextView choose_store;

	@ViewInject(id = R.id.post_shop_tv)
	TextView post_shop_tv;

	/**
	 * Builds up the pending selection. initView seeds it with the user's current post but not the
	 * store, so a store must always be picked on this screen before submit passes.
	 */
	UserInfoEdit userEd;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_select_post);
	}

	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.chosePostShop));

		User user = UserManager.getUser();
		userEd = new UserInfoEdit();
		userEd.setPostName(user.getPostName());
		userEd.setPostId(user.getPostId());

		if (user.getPostName() != null && user.getPostName().length() > 0) {
			choose_post.setText(user.getPostName());
		} else {
			choose_post.setText(getContent(R.string.please_chose_you) + getResources().getString(R.string.post));
		}

		choose_store.setText(getResources().getString(R.string.choose_shop_name));
		post_shop_tv.setText(getContent(R.string.please_chose_you_where) + getResources().getString(R.string.store) + getContent(R.string.about_you) + getResources().getString(R.string.post));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 接收岗位选择
		if (data != null) {
			// The result code must equal the request code. The data must carry a UserInfoEdit
			// under the key "UserInfoEdit" inside a "bundle" extra, or the lookups throw.
			if (requestCode == 11 && resultCode == 11) {
				Bundle bundle = data.getBundleExtra("bundle");
				UserInfoEdit ed = (UserInfoEdit) bundle.getSerializable("UserInfoEdit");
				userEd.setPostName(ed.getPostName());
				userEd.setPostId(ed.getPostId());

				if (ed.getPostName() != null && ed.getPostName().length() > 0) {
					choose_post.setText(ed.getPostName());
				} else {
					choose_post.setText(getContent(R.string.please_chose_you) + getResources().getString(R.string.post));
				}

			} else if (requestCode == 12 && resultCode == 12) {// 接收店铺选择
				Bundle bundle = data.getBundleExtra("bundle");
				UserInfoEdit ed = (UserInfoEdit) bundle.getSerializable("UserInfoEdit");

				userEd.setStoreName(ed.getStoreName());
				userEd.setStoreId(ed.getStoreId());
				if (ed.getStoreName() != null && ed.getStoreName().length() > 0) {
					choose_store.setText(ed.getStoreName());
				} else {
					choose_store.setText(getResources().getString(R.string.choose_shop_name));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == store_re) {
			// 选择店铺
			Intent intent = new Intent(this, ActivityChoseStore.class);
			startActivityForResult(intent, 12);

		} else if (v == post_re) {
			// 选择岗位
			Intent intent = new Intent(this, ActivityChosePost.class);
			startActivityForResult(intent, 11);

		} else if (v == post_submit) {
			// Store is checked before post, so when neither is chosen only the store prompt shows.
			if (userEd.getStoreName() == null || userEd.getStoreName().length() == 0) {
				ToastUtil.toast(mcontext, getResources().getString(R.string.choose_shop_name));
				return;
			}
			if (userEd.getPostName() == null || userEd.getPostName().length() == 0) {
				ToastUtil.toast(mcontext, getContent(R.string.please_chose_you) + getResources().getString(R.string.post));
				return;
			}
			// The loading view stays up until getTaskret stops it.
			loading_views.load(true);
			new TaskSubmitPost(this, userEd).execute();
		}
	}

	@Override
	public void onBackPressed() {
		// 返回到登录页面
		Intent intent = new Intent(this, ActivityLogin.class);
		// CLEAR_TOP closes any activities above an existing login instance, so back does not stack
		// a second login screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		// Logout runs after the navigation to login has been started.
		UserManager.quit();
	}

	public void getTaskret(boolean ret) {
		loading_views.stop();
		// On failure only the loading view stops, and the user stays here to retry.
		if (ret) {
			ToastUtil.toast(mcontext, getContent(R.string.submit_success));
			turnMain();
		}
	}

	public void turnMain() {
		Intent intent = new Intent(this, MainActivity.class);
		// NEW_TASK together with CLEAR_TASK empties the task, so back from the main screen cannot
		// return here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}
}
