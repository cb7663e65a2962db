/*
 * Shows another user's profile. initView reads the user id and chat login name from the launching
 * Intent and starts TaskGetUserByAccountsOrId, which hands its result to onInfoBack. onInfoBack
 * stores the fetched InfoUser in both info and infoUser, saves the user as a chat contact through
 * DemoHelper, and fills the profile views. onClick then works from that stored user to show the
 * avatar, open the user's posts or shop detail, dial phone numbers, or start a chat through
 * tunMsg. The avatar, posts, shop and chat branches do nothing until that user has been stored.
 */
package com.midebex.cjdg.forum;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoUser;
import com.midebex.cjdg.msg.huanxin.ChatActivity;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

public class ActivityUserInfo extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.phone_num)
	TextView phone_num;
	@ViewInject(id = R.id.nick_name)
	TextView nick_name;
	@ViewInject(id = R.id.user_name)
	TextView user_name;

	@ViewInject(id = R.id.shop_name)
	TextView shop_name;
	@ViewInject(id = R.id.post_name)
	TextView post_name;

	@ViewInject(id = R.id.address)
	TextView address;

	@ViewInject(click = "onClick", id = R.id.head_icon)
	CircleImageView head_icon;

	@ViewInject(id = R.id.gender)
	TextView gender;

	@ViewInject(click = "onClick", id = R.id.ll_post)
	LinearLayout ll_post;
	
	@ViewInject(click = "onClick", id = R.id.forum_linear)
	RelativeLayout forum_linear;
	@ViewInject(click = "onClick", id = R.id.remark_linear)
	RelativeLayout remark_linear;

	@ViewInject(click = "onClick", id = R.id.send_msg)
	TextView send_msg;
	
	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;
	@ViewInject(id = R.id.ll_phone)
	LinearLayout ll_phone;

	@ViewInject(click = "onClick", id = R.id.ll_office_phone)
	LinearLayout ll_office_phone;
	@ViewInject(click = "onClick", id = R.id.tv_office_phone_num)
	TextView tv_office_phone_num;

	/**
	 * Starts as the id from the Intent and is replaced by the returned user's sysUserId in
	 * onInfoBack; the posts screen receives this value.
	 */
	String userId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_user_info);
	}

	/**
	 * Set in onInfoBack to the same object as infoUser; it stays null until a fetch succeeds, and
	 * the avatar, posts and chat branches check for that.
	 */
	InfoUser info;

	@Override
	public void initView() {
		String tel = getIntent().getStringExtra("hxLoginName");
		setTitle(getContent(R.string.details_data));
		userId = getIntent().getStringExtra("sysUserId");
		// An id of "0" or an empty one counts as no user: a toast is shown and the screen closes
		// without fetching.
		if (!"0".equals(userId) && UtileUse.notEmpty(userId)) {
			// The loading view keeps running until onInfoBack stops it.
			loading_views.load(true);
			new TaskGetUserByAccountsOrId(ActivityUserInfo.this, userId, tel).execute();
		} else {
			ToastUtil.toast(ActivityUserInfo.this, getContent(R.string.get_infofrom_failed));
			finish();
		}
	}
	/**
	 * Request code sent with the camera and audio permission request; onRequestPermissionsResult
	 * only passes the result to super and does not read this code.
	 */
	public int Permission_code = 4;

	@Override
	public void onClick(View v) {
		if (v == head_icon) {
			if (info != null)
				if (UtileUse.notEmpty(info.getHeadPic()))
					TurnUtile.showPhotoList(mcontext, 0, new String[] { info.getHeadPic() });
		} else if (v == forum_linear) {
			if (info != null) {
				Intent intent = new Intent(mcontext, ActivityOnePost.class);
				intent.putExtra("sysUserId", userId);
				intent.putExtra("headIcon",info.getHeadPic());
				intent.putExtra("name",ViewUtile.getName(info.getNickName()) );
				startActivity(intent);
			}
		} else if (v == send_msg && info != null) {
			
			// Chat is offered only when the profile has a login name that differs from the
			// signed-in user's login name; otherwise a no-chat toast is shown.
			if (info.getLoginName() != null && !info.getLoginName().equals(UserManager.getUser().getLoginName())){//注释此行后可以自己跟自己聊天信息
			// Asks for the camera and microphone if either is missing. The request does not wait
			// for an answer, so tunMsg runs straight away in both cases.
			if (ContextCompat.checkSelfPermission(ActivityUserInfo.this, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(ActivityUserInfo.this, Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(ActivityUserInfo.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},Permission_code);
			}
			tunMsg();
			}else{
				ToastUtil.toast(ActivityUserInfo.this, getContent(R.string.no_chat));
			}
		} else if (v.getId() == R.id.ll_post) {
			// Opens the shop detail only when the user has a belongOrg value, and passes the head
			// picture with it.
			if (infoUser != null && !TextUtils.isEmpty(infoUser.getBelongOrg())){
				Intent intent = new Intent(this,ActivityOnselfShopDetail.class);
				intent.putExtra("belongOrg",infoUser.getBelongOrg());
				intent.putExtra("headIcon",infoUser.getHeadPic());
				startActivity(intent);
			}
		} else if (v.getId() == R.id.phone_num) {
			if (!TextUtil.isEmpty(infoUser.getTel())) {
				TextUtil.callPhoneUser(ActivityUserInfo.this, infoUser.getTel());
			}

		} else if (v.getId() == R.id.tv_office_phone_num) {// 办公电话
			if (!TextUtil.isEmpty(infoUser.getBusinessTel())) {
				TextUtil.callPhoneUser(ActivityUserInfo.this, infoUser.getBusinessTel());
			}
		}
	}

	public void tunMsg(){
		// A second self-check that compares the chat login name with the chat client's current
		// account, not with the app login name.
		if(infoUser.getHxLoginName().equals(EMClient.getInstance().getCurrentUser())) {
			Toast.makeText(this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
		} else {

			Intent intent = new Intent(this, ChatActivity.class);
			intent.putExtra("userId", infoUser.getHxLoginName());
			// The chat title falls back to the real name when the nickname is empty.
			intent.putExtra("NickName", TextUtils.isEmpty(infoUser.getNickName()) ? infoUser.getName() : infoUser.getNickName());
			intent.putExtra("share", false);
			startActivity(intent);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	}

	InfoUser infoUser;

	/**
	 * Callback for the fetch. A null user means the fetch failed, so the scroll view is hidden and
	 * the empty view is shown instead.
	 */
	public void onInfoBack(final InfoUser infoUser) {
		loading_views.stop();
		if (infoUser != null) {
			this.infoUser = infoUser;
			DemoHelper instance = DemoHelper.getInstance();
			EaseUser easeUse = new EaseUser(infoUser.getHxLoginName());
			// A user without a head picture gets the configured default image at the img_w640
			// size, so the saved contact always carries an avatar URL.
			String url = TextUtil.isEmpty(infoUser.getHeadPic()) ? FileManager.getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640) : infoUser.getHeadPic();
			easeUse.setAvatar(url);

			easeUse.setNick(infoUser.getNickName());
			easeUse.setName(infoUser.getName());
			easeUse.setInitialLetter("");
			instance.saveContact(easeUse);

			scrollview.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);

			// Overwrites the Intent's id with the server's id, so later navigation to the posts
			// screen uses the returned value.
			userId = infoUser.getSysUserId();

			info = infoUser;
			ViewUtile.setHeadIcon(mcontext, head_icon, infoUser.getHeadPic());

			user_name.setText(ViewUtile.getUserName(infoUser.getName()));
			nick_name.setText(getContent(R.string.nickname) + "：" + ViewUtile.getName(infoUser.getNickName()));
			// Phone numbers are written and given a span only when present; an empty number leaves
			// the layout's own text in place.
			if (UtileUse.notEmpty(infoUser.getTel())) {
				phone_num.setText(infoUser.getTel());
				new TextUtil().setTextViewSpan(phone_num);
			}
			if (UtileUse.notEmpty(infoUser.getBusinessTel())) {
				tv_office_phone_num.setText(infoUser.getBusinessTel());
				new TextUtil().setTextViewSpan(tv_office_phone_num);
			}

			// 判断电话显示类型telType 1-办公电话
			if ("1".equals(infoUser.getTelType())) {
				// 不显示手机号
				ll_phone.setVisibility(View.GONE);
				ll_office_phone.setVisibility(View.VISIBLE);
			} else if (!"1".equals(infoUser.getTelType())) {
				// Any telType other than "1", including null, shows both rows; in both branches
				// the office row stays visible.
				ll_phone.setVisibility(View.VISIBLE);
				ll_office_phone.setVisibility(View.VISIBLE);
			}

			if (UtileUse.notEmpty(infoUser.getPostName())) post_name.setText(infoUser.getPostName());
			if (UtileUse.notEmpty(infoUser.getShopName())) {
				shop_name.setText(infoUser.getShopName());
			}
			// The address row falls back to the shop name when no shop address is given.
			if (UtileUse.notEmpty(infoUser.getShopAddress())) {
				address.setText(infoUser.getShopAddress());
			}else {
				address.setText(infoUser.getShopName());
			}
			
			// A gender of "1" shows the male icon; any other value, including null, shows the
			// female icon.
			if("1".equals(info.getGender())){
				gender.setBackgroundResource(R.drawable.male_icon);
			}else{
				gender.setBackgroundResource(R.drawable.female_icon);
			}
			
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.get_infofrom_failed));
			scrollview.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
