/*
 * Shows another forum user's profile, requested by Task_userMessage for the "userid" extra.
 * initView binds the views, starts the loading view and the task. showData stops the loading view,
 * then fills the fields, or finishes the screen when given null. Clicks open the avatar full size,
 * list the user's posts in Forum_activity, or start a RongIM private chat. The posts and chat
 * clicks use user_info, which only showData sets.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyCircleImageView;

import io.rong.imkit.RongIM;

/**
 * 个人信息
 * 
 */
public class Froum_message_activity extends MyActivity implements View.OnClickListener {

	ImageView title_back;
	TextView user_name_froum, dengji_but, tv_froum_fatie_gangwei, tv_froum_fatie_qq, tv_froum_fatie_weixin,
			tv_froum_fatie_dianpu, tv_froum_fatie_num, user_froum_daogoudengji;
	MyCircleImageView cover_user_froum_icon;
	View_Loading loading_view;
	RelativeLayout re_froum_grzl, re_froum_qq, re_froum_weixin, re_froum_tieze;
	LinearLayout lin_wxqq;
	View view1,view2;
	TextView tv_qq, tv_wx;
	Button button_login;
	/**
	 * Taken from the "userid" extra and passed to Task_userMessage unchanged.
	 */
	String userid;
	/**
	 * Set in showData from getGuanxi: 2 for "1", 3 for "0", and 1 after a null result.
	 */
	int type;
	/**
	 * Stays null until showData gets a non-null result; while null, the posts and chat clicks do
	 * nothing.
	 */
	Froum_user_info user_info;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_froum_user_message);
		title = "个人信息";

	}

	@Override
	public void initView() {
		// Without an intent the screen finishes at once and no request starts.
		if (getIntent() != null) {
			userid = getIntent().getStringExtra("userid");
			title_back = (ImageView) findViewById(R.id.title_back);
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			title_back.setOnClickListener(this);
			user_name_froum = (TextView) findViewById(R.id.user_name_froum);
			user_froum_daogoudengji = (TextView) findViewById(R.id.user_froum_daogoudengji);
			cover_user_froum_icon = (MyCircleImageView) findViewById(R.id.cover_user_froum_icon);
			cover_user_froum_icon.setOnClickListener(this);
			dengji_but = (TextView) findViewById(R.id.dengji_but);
			tv_froum_fatie_gangwei = (TextView) findViewById(R.id.tv_froum_fatie_gangwei);
			tv_froum_fatie_qq = (TextView) findViewById(R.id.tv_froum_fatie_qq);
			tv_froum_fatie_weixin = (TextView) findViewById(R.id.tv_froum_fatie_weixin);
			tv_froum_fatie_dianpu = (TextView) findViewById(R.id.tv_froum_fatie_dianpu);
			tv_froum_fatie_num = (TextView) findViewById(R.id.tv_froum_fatie_num);
			re_froum_grzl = (RelativeLayout) findViewById(R.id.re_froum_grzl);
			re_froum_grzl.setOnClickListener(this);
			re_froum_grzl.setVisibility(View.GONE);
			re_froum_qq = (RelativeLayout) findViewById(R.id.re_froum_qq);
			re_froum_weixin = (RelativeLayout) findViewById(R.id.re_froum_weixin);
			re_froum_tieze = (RelativeLayout) findViewById(R.id.re_froum_tieze);
			re_froum_tieze.setOnClickListener(this);
			button_login = (Button) findViewById(R.id.butt_login_froum);
			button_login.setOnClickListener(this);
			view1 = findViewById(R.id.view1);
			view2 = findViewById(R.id.view2);
			// Loading starts before the request; showData stops it on both the success and the
			// null path.
			loading_view.load();
			new Task_userMessage(this, userid).execute();
		} else {
			finish();
		}

	}

	public void showData(final Froum_user_info info) {
		loading_view.stop();
		if (info != null) {
			user_info = info;
			user_name_froum.setText(info.getUser_name());
			if (info.getUser_icon() != null && info.getUser_icon().length() > 0) {
				BitmapManager.getFinalBitmap(this).display(cover_user_froum_icon,
						FileManager.getPublicURL(info.getUser_icon(), FileManager.Type.img_head));
				// The raw icon name goes into the view tag so onClick can open it full size. With
				// no icon the tag stays unset and a tap does nothing.
				cover_user_froum_icon.setTag(info.getUser_icon());
			} else {
				cover_user_froum_icon.setBackgroundResource(R.drawable.grzl_touxiang);
			}
			dengji_but.setText("V" + info.get_level() + "");
			tv_froum_fatie_num.setText(info.getFatie_num() + "");
			tv_froum_fatie_dianpu.setText(info.getUser_dp());
			// An empty or "0" QQ value leaves the field with its layout text.
			if (info.getUser_qq().length() > 0 && !"0".equals(info.getUser_qq())) {
				tv_froum_fatie_qq.setText(info.getUser_qq());

			}
			tv_froum_fatie_weixin.setText(info.getUser_wx());
			String nickName = info.getNickName();
			if (nickName != null && nickName.length() > 0) {
				user_froum_daogoudengji.setText(nickName);
			} else {
				user_froum_daogoudengji.setText("[无]");
			}
			if (info.getUser_gw() != null && info.getUser_gw().length() > 0)
				tv_froum_fatie_gangwei.setText(info.getUser_gw());
			else
				tv_froum_fatie_gangwei.setText("无");
			// For "1" the QQ and WeChat rows and their dividers become visible; any other value
			// leaves them as laid out.
			if (info.getGuanxi().equals("1")) {
				// 关系
				re_froum_qq.setVisibility(View.VISIBLE);
				re_froum_weixin.setVisibility(View.VISIBLE);
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.VISIBLE);
				type = 2;
			} else if (info.getGuanxi().equals("0")) {
				type = 3;
			}

		} else {
			// A failure toast appears only when the current user has an access token; the screen
			// finishes either way.
			if (UserManager.getUser().getAccessToken() != null) {
				ToastUtil.toast(this, "获取信息失败");
			}
			finish();
			type = 1;

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cover_user_froum_icon:// 显示大图
			String icon = (String) v.getTag();
			if (icon != null && icon.length() > 0) {
				String[] arr2 = { icon };
				Intent intent = new Intent(this, ActivityShowImgList.class);
				intent.putExtra("position", 0);
				intent.putExtra("fileUrl", arr2);
				startActivity(intent);
			}
			break;
		case R.id.re_froum_tieze:// 他的主题
			if (user_info == null)
				break;
			Intent intent = new Intent(this, Forum_activity.class);
			intent.putExtra("name", "他的发帖");
			intent.putExtra("type", 3);
			// Type 3 makes the adapter in Forum_activity hide the froum_fatie marker on every row.
			intent.putExtra("userid", user_info.getUser_id() + "");
			startActivity(intent);
			break;
		case R.id.butt_login_froum:// 发起会话
			if (user_info == null)
				break;
			// A chat starts only when the profile has a login name that differs from the current
			// user's. A null or matching name shows the refusal toast instead. A null RongIM
			// instance shows a not-connected toast.
			if (user_info.getLoginName() != null
					&& !user_info.getLoginName().equals(UserManager.getUser().getLoginName())) {
				if (RongIM.getInstance() != null) {
					RongIM.getInstance().startPrivateChat(mcontext,user_info.getUser_id()+"",user_info.getUser_name());
				} else {
					ToastUtil.toast(mcontext, "未连接消息服务器");
				}
			}else{
				ToastUtil.toast(this, "不能发起会话");
			}
			break;
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}

	}
}
