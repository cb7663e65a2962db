/*
 * Shows one user's Q&A page: a ViewPager with two FragmentQaListDeppon tabs, one for questions
 * asked and one for answers given, under a header that differs for the signed-in user and for
 * another user. initView reads the intent extras, picks that mode, builds the tabs, then requests
 * medal info through TaskGetXunzhang. onInfoBack writes the counts into the shared titles array
 * and stores the medal URL that onClick opens. The static isMyShowDeppon flag is set when the ask
 * button starts the question flow, and the EventBus handler clears it once it requests the medal
 * dialog. Each fragment's refresh callback requests the counts again.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.main.deppon.bean.EventDialogShowCircleNewMy;
import com.midebex.cjdg.main.deppon.bean.InfoXunZhang;
import com.midebex.cjdg.main.deppon.bean.ShowQaDialogInfo;
import com.midebex.cjdg.main.deppon.callbaks.CallbackActivityFra;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetQaShowDialog;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetXunzhang;
import com.midebex.cjdg.main.deppon.view.QaDialogShowInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyNightTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import skin.support.widget.SkinCompatToolbar;

public class ActivityDepponMyQa extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.fab_bt)
	Button fab_bt;

	@ViewInject(id = R.id.top_rel)
	RelativeLayout top_rel;  //我的相关信息
	@ViewInject(click = "onClick", id = R.id.cons_layout)
	ConstraintLayout cons_layout; //勋章的点击事件

	@ViewInject(id = R.id.frame_layout)
	FrameLayout frame_layout;  //我的提问和我的回答，FragmentQaListDeppon
	//我的勋章
	@ViewInject(click = "onClick", id = R.id.xunzhang_tv)
	TextView xunzhang_tv;
	@ViewInject(click = "onClick", id = R.id.xunzhang_icon)
	TextView xunzhang_icon;
	@ViewInject(id = R.id.user_name)
	TextView user_name;

	@ViewInject(id = R.id.head_icon)
	CircleImageView head_icon;

	//tab皮肤：for布局
	@ViewInject(id = cn.jzvd.R.id.title)
	SkinCompatToolbar title;

	@ViewInject(id = R.id.toolbar_layout) //标题栏
	CollapsingToolbarLayout toolbar_layout;
	@ViewInject(click = "onClick", id = R.id.right_icon)
	IconTextView right_icon;

	MyFragmentPagerAdapter pagerAdapter;
	@ViewInject(id = R.id.view_pager)
	ViewPager viewPager;

	@ViewInject(id = R.id.tabLayout)
	MyNightTabLayout tabLayout;

	private List<FragmentQaListDeppon> fragments = new ArrayList<>();
	/**
	 * Changed in place by initView and onInfoBack; getPageTitle reads it by position, so the
	 * adapter must be notified after each change.
	 */
	String[] titles = { "我的提问", "我的回答" };
	/**
	 * Static, so every instance of this activity shares it; only the ask button sets it and only
	 * onEventMainThread or onDestroy resets it.
	 */
	static public boolean isMyShowDeppon = false; //是否是我的展示勋章

	private String userId;
	int selectPos;  //选中了第几个tab
	/**
	 * Stays empty until medal info arrives, so a medal click before then opens the web view with
	 * "".
	 */
	String turnPageUrl = "";

	@Override
	public void initView() {
		//获取上一个界面跳转时过来所传的值
		userId = getIntent().getStringExtra("userId");
		selectPos = getIntent().getIntExtra("selectPos", 0);
		String userName = getIntent().getStringExtra("userName");
		String url = getIntent().getStringExtra("headIcon");

		// With no userId extra this is the user's own page. The toolbar grows by the status bar
		// height because setContent lays the window out under the status bar, e.g. 63px status bar
		// plus a 150px tab height gives 213px, and the user header row is hidden.
		if (!UtileUse.notEmpty(userId)) {
			// Looks up the platform dimen by name; if it is not found the id is 0 and the added
			// height stays 0.
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			int height = 0;
			if (resourceId > 0) {
				height = getResources().getDimensionPixelSize(resourceId);
			}

			//状态栏高度的适配
			toolbar_layout.getLayoutParams().height = (int) (height + getResources().getDimension(R.dimen.deppon_tab_hight));
			title.setBackgroundColor(Color.parseColor("#0181FF"));
			top_rel.setVisibility(View.GONE);
		}

		if (UtileUse.notEmpty(userId)) {
			//其他人
			user_name.setText(userName);
			ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());
			ViewUtile.setHeadIcon(this, head_icon, url);

			// Only for another user are the labels shortened and the medal label changed; if the
			// passed id equals the signed-in id, the "我的" labels stay.
			if (!userId.equals(UserManager.getUser().getSysUserId())) {
				titles[0] = "提问";
				titles[1] = "回答";

				xunzhang_tv.setText("勋章");
			}
		} else {
			//本人
			userId = UserManager.getUser().getSysUserId();
			user_name.setText(UserManager.getUser().getName());
			ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());
		}


		// The inflated layout holds view_pager and tabLayout; initInjectedView binds those fields
		// and must run before they are used below.
		View infoViewpager = LayoutInflater.from(this).inflate(R.layout.activity_qa_viewpager, null);
		frame_layout.addView(infoViewpager);
		//每个布局中控件初始化
		FinalActivity.initInjectedView(this, infoViewpager);

		pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);

		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setBold(true);

		tabLayout.initTab();

		// Fragment order must match titles order because getPageTitle indexes titles by position;
		// the adapter was attached while the list was empty, hence the notify after both are
		// added.
		fragments.add(newInstance(titles[0], "-1"));
		tabLayout.addTab(tabLayout.newTab());
		fragments.add(newInstance(titles[1], "-2"));
		tabLayout.addTab(tabLayout.newTab());
		pagerAdapter.notifyDataSetChanged();

		//监听切换
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Tracks the current tab so onInfoBack can pass it when it rebuilds the badges.
				selectPos = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Only positions 0 and 1 exist; a larger selectPos extra is ignored and the first tab
		// stays selected.
		if (selectPos < 2) {
			viewPager.setCurrentItem(selectPos);
		}
		new TaskGetXunzhang(info -> {
			onInfoBack(info);
		}, userId).start();
	}

	//初始化
	public FragmentQaListDeppon newInstance(String title, String filterType) {
		Bundle args = new Bundle();
		FragmentQaListDeppon fragment = new FragmentQaListDeppon();
		args.putString("tagId", "0");
		args.putString("filterType", filterType);
		args.putString("otherUserId", userId);
		fragment.setArguments(args);
		fragment.setHead_title(title);
		fragment.setCallback(new CallbackActivityFra() {
			@Override
			public void onNeedRefresh() {
				// When a fragment asks for a refresh, the counts and medal URL are fetched again
				// through onInfoBack.
				if (userId!=null){
					new TaskGetXunzhang(info -> {
						onInfoBack(info);
					}, userId).start();
				}
			}
		});
		return fragment;
	}

	@Override
	public void setContent() {
		// The fullscreen layout flags let content draw under the status bar, which is why initView
		// enlarges the toolbar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		getWindow().setStatusBarColor(Color.parseColor("#0181FF"));

		setContentView(R.layout.activity_deppon_my_qa);
	}

	/**
	 * Serves pages straight from the activity's fragments list and titles array.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@NotNull
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getItemPosition(@NotNull Object object) {
			// POSITION_NONE makes every notifyDataSetChanged re-check all pages, so updated titles
			// appear.
			return POSITION_NONE;
		}

	}

	@Override
	public void onClick(View view) {
		// All four medal views open the medal center web page with the activity title and
		// turnPageUrl.
		if (view == cons_layout || view == xunzhang_tv || view == xunzhang_icon||view==right_icon) {
			//勋章(H5的详情页)
			TurnUtile.turnWebViewAct(this, getTitle().toString(), turnPageUrl);
		}
		if (view == fab_bt) { //发起提问
			// Marks that this screen started the ask flow, so a later medal event shows a dialog
			// here.
			isMyShowDeppon = true;
			startActivityForResult(Deppon.getAskIntent(getApplicationContext()), 0x68);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to both fragments, the answers fragment first.
		if (fragments != null && fragments.size() > 1) {
			fragments.get(1).onActivityResult(requestCode, resultCode, data);
		}
		if (fragments != null && fragments.get(0) != null) {
			fragments.get(0).onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * For the own page, titles get the "我的" prefix plus counts, e.g. question_count 5 and
	 * answer_count 2 give "我的提问(5)" and "我的回答(2)"; another user's page uses "提问(5)" and "回答(2)".
	 * Both branches store the same medal URL.
	 */
	public void onInfoBack(BaseDepponInfo<InfoXunZhang> result) {

		if (result != null && result.getResult() != null) {
			if (UserManager.getUser().getSysUserId().equals(userId)) {
				turnPageUrl = result.getResult().getMedal_center_url();
				titles[0] = "我的提问(" + result.getResult().getQuestion_count() + ")";
				titles[1] = "我的回答(" + result.getResult().getAnswer_count() + ")";
				pagerAdapter.notifyDataSetChanged();
			} else {
				turnPageUrl = result.getResult().getMedal_center_url();
				titles[0] = "提问(" + result.getResult().getQuestion_count() + ")";
				titles[1] = "回答(" + result.getResult().getAnswer_count() + ")";
				pagerAdapter.notifyDataSetChanged();
			}

			// The tab views are relabelled from the new titles, with selectPos passed for each
			// tab.
			tabLayout.setUpTabBadge(titles[0], 0, false, selectPos);
			tabLayout.setUpTabBadge(titles[1], 1, false, selectPos);

		}
	}

	//EventBus的事件监听
	@Subscribe
	public void onEventMainThread(EventDialogShowCircleNewMy event) {
		// Acts only after this screen started the ask flow. The flag is cleared as soon as the
		// task starts, so a repeated event shows nothing, and only the first returned medal is
		// shown.
		if (isMyShowDeppon) {
			TaskGetQaShowDialog mTaskQaShowDialog = new TaskGetQaShowDialog(event.getMedal_type());
			mTaskQaShowDialog.setiResponseCallback((type, result) -> {
				if(result!=null&&result.isSuccess()){
					List<ShowQaDialogInfo> list = result.getResult();
					if (list != null && list.size() > 0) {
						ShowQaDialogInfo mInfo = list.get(0);
						QaDialogShowInfo mDialog = new QaDialogShowInfo(mcontext);
						mDialog.setmTitle(mInfo.getName()); //标题
						mDialog.setmInfo(mInfo.getMedal_desc()); //描述
						mDialog.setmType_img(mInfo.getMedal_url()); //弹窗显示的勋章图标
						mDialog.show();
					}
				}
			});
			mTaskQaShowDialog.startTaskPool();
			isMyShowDeppon = false;
		}
	}

	//取消事件总线的注册
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the static flag so a later instance does not start with it set.
		isMyShowDeppon = false;
		EventUtil.unregister(this);
	}
}
