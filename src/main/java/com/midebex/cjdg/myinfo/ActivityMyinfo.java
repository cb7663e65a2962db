/*
 * Shows the signed-in user's profile without editing. initView hides the scroll view, starts the
 * loading indicator and runs TaskMyGetUserInfo. onUserInfoback is the result handler: it stops the
 * indicator, then either reveals the content and calls setCont, or shows a failure toast when the
 * user is null. setCont reads every value from UserManager.getUser(), so it shows whatever user
 * that holds at the time of the call. An options-menu item opens ActivityMyInfoEdit, and the
 * static needRefesh flag makes the next onResume fill the views again.
 */
package com.midebex.cjdg.myinfo;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.RoundView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Views are bound from their layout ids by the ViewInject annotations; only head_icon_comment also
 * sends its clicks to onClick.
 */
public class ActivityMyinfo extends BaseActivity {

	@ViewInject(id = R.id.phone)
	TextView phone;
	@ViewInject(id = R.id.name)
	TextView name;
	@ViewInject(id = R.id.head_icon_comment, click = "onClick")
	CircleImageView head_icon_comment;
	@ViewInject(id = R.id.store)
	TextView store;
	@ViewInject(id = R.id.post)
	TextView post;
	@ViewInject(id = R.id.sex)
	TextView sex;
	@ViewInject(id = R.id.grade)
	TextView grade;
	@ViewInject(id = R.id.upgrade)
	TextView upgrade;
	@ViewInject(id = R.id.energy)
	TextView energy;
	@ViewInject(id = R.id.progress_bar)
	ProgressBar progress_bar;
	@ViewInject(id = R.id.energy_progress)
	ProgressBar energy_progress;

	@ViewInject(id = R.id.company_name)
	TextView company_name;
	@ViewInject(id = R.id.display_lv)
	TextView display_lv;
	@ViewInject(id = R.id.sell_lv)
	TextView sell_lv;
	@ViewInject(id = R.id.commodity_lv)
	TextView commodity_lv;

	@ViewInject(id = R.id.birthday)
	TextView birthday;
	@ViewInject(id = R.id.nick_name)
	TextView nick_name;
	@ViewInject(id = R.id.tv_office_phone_num)
	TextView tv_office_phone_num;
	@ViewInject(id = R.id.wx)
	TextView wx;
	@ViewInject(id = R.id.qq)
	TextView qq;
	@ViewInject(id = R.id.job_num)
	TextView job_num;
	@ViewInject(id = R.id.entry_time)
	TextView entry_time;
	@ViewInject(id = R.id.entry_time_linear)
	LinearLayout entry_time_linear;
	@ViewInject(id = R.id.company_linear)
	LinearLayout company_linear;
	@ViewInject(id = R.id.job_num_linear)
	LinearLayout job_num_linear;
	@ViewInject(id = R.id.addr_name)
	TextView addr_name;
	@ViewInject(id = R.id.addr_linear)
	LinearLayout addr_linear;
	@ViewInject(id = R.id.addr_tv)
	TextView addr_tv;
	@ViewInject(id = R.id.shop_tv)
	TextView shop_tv;
	@ViewInject(id = R.id.lv_linear)
	LinearLayout lv_linear;
	@ViewInject(id = R.id.ene_linear)
	RelativeLayout ene_linear;

	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;

	@ViewInject(id = R.id.commodity_roundView)
	RoundView commodity_roundView;
	@ViewInject(id = R.id.sell_roundView)
	RoundView sell_roundView;
	@ViewInject(id = R.id.display_roundView)
	RoundView display_roundView;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_info);
	}

	@Override
	public void initView() {
		setTitle(R.string.personal_infomation);

		// The content stays hidden until onUserInfoback gets a non-null user, so a half-filled
		// profile is never shown while loading.
		scrollview.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskMyGetUserInfo(this).execute();
	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		// Returns the delegate from SkinAppCompatDelegateImpl in place of the default AppCompat
		// delegate.
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	/**
	 * Fills the views from UserManager.getUser() and calls methods on that user directly, so it
	 * must be non-null whenever this runs.
	 */
	public void setCont() {
		User user = UserManager.getUser();
		ViewUtile.setHeadIcon(mcontext, head_icon_comment, user.getHeadPic());
		name.setText(ViewUtile.getName(user.getName()));
		company_name.setText(user.getCompanies());
		nick_name.setText(user.getNickName());
		wx.setText(user.getWx());
		// A QQ value of "0" is shown as blank; any other value is shown as it is.
		if (!"0".equals(user.getQq())) {
			qq.setText(user.getQq());
		} else {
			qq.setText("");
		}

		birthday.setText(user.getBirthday());
		phone.setText(user.getPhoneNum());
		tv_office_phone_num.setText(user.getBusinessTel());
		store.setText(user.getStoreName());
		post.setText(user.getPostName());
		// Gender "1" shows the man string and "0" the women string; any other value, including
		// null, shows a single space.
		if ("1".equals(user.getGender())) {
			sex.setText(getContent(R.string.man));
		} else if ("0".equals(user.getGender())) {
			sex.setText(getContent(R.string.women));
		} else {
			sex.setText(" ");
		}

		String tv = getContent(R.string.my_rank) + " — ";
		SpannableStringBuilder builder = new SpannableStringBuilder(tv
				+ "LV" + user.getLevel());
		// Only the part after the label is styled: with label "Rank — " the span starts at index
		// 7, so just "LV3" gets style_tv.
		builder.setSpan(
				new TextAppearanceSpan(this, R.style.style_tv),
				tv.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		grade.setText(builder);
		// The next level and the remaining experience are computed here; for example, level 3 with
		// upgradExp 500 and experience 320 reads as Lv4 with 180 points to go.
		upgrade.setText(getContent(R.string.distance) + "Lv"
				+ (user.getLevel() + 1L)
				+ getContent(R.string.worse)
				+ (user.getUpgradExp() - user.getExperience())
				+ getContent(R.string.point_experience));
		energy.setText(user.getCurrEnergy() + "/100");
		// The bar's maximum is the experience needed for the next level and its progress is the
		// current experience, both cast to int because ProgressBar takes ints.
		progress_bar.setMax((int) user.getUpgradExp());
		progress_bar.setProgress((int) user.getExperience());
		// Energy is drawn on a fixed scale of 100, matching the "/100" text above.
		energy_progress.setMax(100);
		energy_progress.setProgress(user.getCurrEnergy());
		job_num.setText(user.getUserCode());
		// These three rows are shown only when their string resource is exactly "true"; any other
		// value hides the row.
		if ("true".equals(getResources().getString(R.string.isShowEntryTime))) {
			entry_time_linear.setVisibility(View.VISIBLE);
			entry_time.setText(user.getEntryOperationTime());
		} else {
			entry_time_linear.setVisibility(View.GONE);
		}

		if ("true".equals(getResources().getString(R.string.isShowCompny))) {
			company_linear.setVisibility(View.VISIBLE);
		} else {
			company_linear.setVisibility(View.GONE);
		}

		if ("true".equals(getResources().getString(R.string.isShowAbility))) {
			job_num_linear.setVisibility(View.VISIBLE);
		} else {
			job_num_linear.setVisibility(View.GONE);
		}
		addr_name.setText(user.getShopAddress());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id 1 is the value onOptionsItemSelected checks to open the edit screen.
		menu.add(Menu.NONE, 1, 1, getContent(R.string.edit))
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (1 == item.getItemId()) {
			startActivity(new Intent(this, ActivityMyInfoEdit.class));
		}
		// The superclass is still called after starting the edit screen, so its own menu handling
		// runs too.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Public static flag; when it is set, the next onResume of this activity clears it and refills
	 * the views once from UserManager.
	 */
	public static boolean needRefesh=false;
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefesh)
		{
			// Cleared before refilling, so later resumes don't repeat the refill until the flag is
			// set again.
			needRefesh=false;
			setCont();
		}
	}

	@Override
	public boolean isChangeBackground() {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == head_icon_comment) {
			// The photo viewer opens only when a head picture is present, with that single picture
			// at index 0.
			if (UtileUse.notEmpty(UserManager.getUser().getHeadPic())) {
				TurnUtile.showPhotoList(mcontext, 0,
						new String[] { UserManager.getUser().getHeadPic() });
			}
		}
	}

	public void onUserInfoback(User user) {
		loading_views.stop();
		if (user != null) {
			scrollview.setVisibility(View.VISIBLE);
			setCont();
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.get_user_infomation_failed));
		}
	}

}
