/*
 * Builds the home screen: a header carousel, a vertically paged grid of module icons and a sign-in
 * panel. The module and header lists are static, so they outlive this fragment instance. lazyLoad
 * reuses them or starts TaskGetModules and TaskGetActivityList, whose results come back through
 * updateView and HomePageImage, and every redraw goes through initHomepage. hasHeadComplete and
 * hasModleComplete keep at most one request of each kind pending. On first show the fragment may
 * also open an activation dialog or send the user to Activity_Select_Post.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.info.ModuleInfo;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.TaskActiveID;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.cultivate.Activity_Book_List;
import com.midebex.cjdg.cultivate.Activity_Emigrated_List;
import com.midebex.cjdg.forum.Forum_activity;
import com.midebex.cjdg.function.guide.Activity_guide_main;
import com.midebex.cjdg.function.q2a.Activity_function_q2a_main;
import com.midebex.cjdg.function.sign.SignManager;
import com.midebex.cjdg.function.sign.View_Dialog_sign;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.opensthestory.FragmentActArticles;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.VerticleScroview;
import com.midebex.cjdg.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_main extends BaseFragment implements OnClickListener {

	private MainActivity act;
	public View_Loading loading_view;
	public VerticleScroview mScroll;// 首页：垂直翻页
	/**
	 * Grid size per page is 3 columns by 2 rows, so 6 icons fill one page of mScroll.
	 */
	private int COL = 3;// 每行几个模块
	private int ROW = 2;
	/**
	 * Index of the last page built by initHomepage, so pages 0 through MSG are inflated.
	 */
	private int MSG;
	float x, y;
	public static List<HeadJson> list_head = new ArrayList<HeadJson>();
	public static List<ModuleInfo> list = new ArrayList<ModuleInfo>();

	public View_Dialog_sign view_sign;
	public View_Main_Top_Video videos;
	SignManager mSignManger;
	Dialog activeDialog;

	/**
	 * True while no request of that kind is pending. Each flag is cleared when a task starts and
	 * set again in HomePageImage or updateView.
	 */
	boolean hasHeadComplete = true;
	boolean hasModleComplete = true;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_main, null);
	}

	@Override
	protected void initView(View v) {
		act = (MainActivity) getActivity();
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);

		mScroll = (VerticleScroview) v.findViewById(R.id.srcoview);
		view_sign = (View_Dialog_sign) v.findViewById(R.id.sign);// 签到窗口
		videos = (View_Main_Top_Video) v.findViewById(R.id.top_videos);// 滚动视频
		showSign();
		User user = UserManager.getUser();
		// Only the "mona" app on a first login sees the activation dialog. The flag is flipped
		// before the dialog is shown, so later calls skip it while this User stays cached. All
		// other users go straight to the post and store check.
		if ("mona".equals(user.getAppId()) && "0".equals(user.getIsFirstLogin())) {
			user.setIsFirstLogin("1");
			showActivateDia();
		} else {
			checkPostAndStore();
		}
	}

	private void showActivateDia() {
		activeDialog = new Dialog(getActivity(), R.style.MyDialog);
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.activate_dialog, null);
		final EditText code_ed = (EditText) v.findViewById(R.id.code_ed);
		TextView jump_tv = (TextView) v.findViewById(R.id.jump_tv);
		TextView active_tv = (TextView) v.findViewById(R.id.active_tv);
		jump_tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				checkPostAndStore();
				activeDialog.cancel();
			}
		});
		active_tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String code = code_ed.getText().toString().trim();
				if (code.length() > 0) {
					ToastUtil.toast(getActivity(), "开始激活");
					new TaskActiveID(Fragment_main.this, code).execute();
				} else {
					ToastUtil.toast(getActivity(), "激活码不能为空");
				}
			}
		});

		activeDialog.setContentView(v);
		// Not cancelable, so the dialog closes only through skip, which still runs the post and
		// store check, or through a successful activation in onActiveBack.
		activeDialog.setCancelable(false);
		activeDialog.show();
	}

	/**
	 * Callback for TaskActiveID. Only "1" counts as success, after which the app restarts at
	 * LaunchActivity and the current user is dropped. Any other result leaves the dialog open.
	 */
	public void onActiveBack(String result) {
		if ("1".equals(result)) {
			ToastUtil.toast(act, "激活成功");
			if (activeDialog != null) {
				activeDialog.dismiss();
			}
			Intent intent1 = new Intent(act, LaunchActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
			act.finish();
			UserManager.quit();
		}
	}

	private void checkPostAndStore() {
		User user = UserManager.getUser();
		// Users of any app other than "mona" who lack either a post or a store are sent to fill
		// them in.
		if (!"mona".equals(user.getAppId()) && (user.getGangwei() == null || user.getGangwei().length() <= 0 || user.getDianpu() == null || user.getDianpu().length() <= 0)) {
			Intent intent = new Intent(getActivity(), Activity_Select_Post.class);
			startActivity(intent);
		}

	}

	public void showSign() {
		// Works once per request: clearing act.action keeps the panel from reopening on a later
		// call.
		if (act != null && "sign".equals(act.action) && view_sign != null) {
			view_sign.show(this);
			act.action = "";
		}
	}

	@Override
	protected void lazyLoad() {// 懒加载

		// Runs only after the views are ready and while the fragment is visible.
		if (!isPrepared || !isVisible) {
			return;
		}
		videos.init(this);
		if (list_head.size() <= 0) {// 获取头部图片
			if (hasHeadComplete) {
				hasHeadComplete = false;
				new TaskGetActivityList().execute(this);
			}
		} else {
			videos.refeshHead(list_head);
		}
		// An empty list still goes through initHomepage first, which removes any old pages before
		// the fetch refills them.
		if (list.size() < 1) {// 获取主页模块
			initHomepage();
			if (hasModleComplete) {
				hasModleComplete = false;
				new TaskGetModules(this, 1).execute();
			}
		} else {
			initHomepage();
		}

	}

	public void getModel() {
		// A list with at most one module, such as only the added sign-in entry, counts as not
		// loaded and is cleared and fetched again.
		if (list.size() <= 1) {
			list.clear();
			initHomepage();
			if (hasModleComplete) {
				hasModleComplete = false;
				new TaskGetModules(this, 1).execute();
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		videos.stopAutoScroll();
	}

	public void updateView(List<ModuleInfo> result) {
		// The request flag is freed first so a failed fetch can be retried. A null result empties
		// the grid and shows a network-failure toast.
		hasModleComplete = true;
		list.clear();
		if (result != null) {
			list.addAll(result);
		} else {
			ToastUtil.toast(act, "网络连接失败");
		}
		initHomepage();
	}

	public void initHomepage() {// 按页生成模块图标
		
		if (act != null) {
			mScroll.removeAllViews();
			int i, j = 0, iconlength = list.size();
			// 模块少于2行的处理办法
			if (iconlength % (COL * ROW) == 1) {//若剩余一个
				iconlength += 3;
			} else if (iconlength % (COL * ROW) == 2) {
				iconlength += 2;
			} else if (iconlength % (COL * ROW) == 3) {
				iconlength += 1;
			}
			// An exact multiple would otherwise add an empty last page. For example, 6 modules
			// give MSG 1, then 0, which builds one page. An empty list gives -1 and builds no
			// page.
			MSG = iconlength / (COL * ROW);// 模块可以分页的页数
			if (iconlength % (COL * ROW) == 0) {
				MSG -= 1;
			}
			for (i = 0; i <= MSG; i++) {// 模块分页
				TableLayout page_view = (TableLayout) LayoutInflater.from(act).inflate(R.layout.home_page, null);
				page_view.setStretchAllColumns(true);
				page_view.setGravity(Gravity.CENTER);
				// j counts rows across all pages and is never reset, so page i takes rows 2i and
				// 2i+1, and cell ids run on as col + j*COL.
				for (; j < ROW * (i + 1); j++) {
					TableRow tableRow = new TableRow(act);// 每一行
					for (int col = 0; col < COL; col++) {		//COL——每行模块数
						if (col + ((j) * COL) < iconlength) {
							View view = LayoutInflater.from(act).inflate(R.layout.home_page_item, null);// 每一行添加元素
							ImageView image = (ImageView) view.findViewById(R.id.image);
							TextView title = (TextView) view.findViewById(R.id.title);
							TextView tv_hongdian = (TextView) view.findViewById(R.id.tv_hongdian);
							int id = col + ((j) * COL);

							// Cells past the real list are padding: they keep the item layout but
							// get no title, image, tag or listener.
							if (id < list.size()) {
								title.setText(list.get(id).getModuleName());//给模块名字赋值
								// The first entry is the sign-in module; without an image URL it
								// falls back to the built-in sign icon.
								if (id == 0) {// 第一个签到
									if (list.get(0).getImg() != null && list.get(0).getImg().length() > 0) {
										BitmapManager.getFinalBitmap(act).display(image, list.get(0).getImg());
									} else {
										image.setImageResource(R.drawable.main_icon_sign);
									}
								} else {
									BitmapManager.getFinalBitmap(act).display(image, list.get(id).getImg());
								}
								// Red dots follow static flags in MainActivity for types 4, 20 and
								// 3. onClick clears the flags for types 3 and 20 when those
								// modules are opened.
								if (list.get(id).getType() == 4 && MainActivity.isShowQANew) {// 显示问答红点
									tv_hongdian.setVisibility(View.VISIBLE);
								} else if (list.get(id).getType() == 20 && MainActivity.isShowCourse) {// 显示新内容
									tv_hongdian.setVisibility(View.VISIBLE);
								} else if (list.get(id).getType() == 3 && MainActivity.isShowDynamic) {
									tv_hongdian.setVisibility(View.VISIBLE);
								} else {
									tv_hongdian.setVisibility(View.GONE);
								}

								image.setOnClickListener(this);
								// The tag holds the list index that onClick reads back to find the
								// module.
								image.setTag(id);
							}
							tableRow.addView(view);
							tableRow.setWeightSum(1.0f);
						}
					}
					page_view.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
				}
				page_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				mScroll.addView(page_view);//垂直滚动
			}
			if (mScroll != null) {
				mScroll.requestLayout();
			}
		}
	}

	public void HomePageImage(List<HeadJson> result) {// 头部图片
		hasHeadComplete = true;
		if (result != null && result.size() > 0) {
			list_head.clear();
			list_head.addAll(result);
			videos.refeshHead(list_head);//视频头图
			startSc();
		}
	}

	public void startSc() {
		if (list_head.size() > 1) {}
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing until UtileUse.hasActivate passes.
		if (UtileUse.hasActivate(getActivity())) {//未激活check
			switch (v.getId()) {
			case R.id.image:
				int pos = (Integer) v.getTag();//获取存储的index，用于模块加载
				int type = list.get(pos).getType();
				int id = list.get(pos).getAppModuleId();
				// Each tapped module is logged through TaskAddOperationLog before dispatch. Types
				// with no branch below are only logged.
				addlog(id, list.get(pos).getModuleName(), type);
				if (type == 1) {// 签到
					view_sign.show(this);
				} else if (type == 2) {
					Intent scan = new Intent(act, CaptureActivity.class);
					scan.putExtra("name", list.get(pos).getModuleName());
					startActivity(scan);
				} else if (type == 3) {
					MainActivity.isShowDynamic = false;
					Intent intent = new Intent(act, FragmentActArticles.class);// 课程新闻
					intent.putExtra("act_id", id);
					intent.putExtra("name", list.get(pos).getModuleName());
					startActivity(intent);
				} else if (type == 4) {
					Intent intent = new Intent(act, Activity_function_q2a_main.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("name", list.get(pos).getModuleName());
					startActivity(intent);
				} else if (type == 5) {
					Intent intent = new Intent(act, Activity_guide_main.class);// 导购
					intent.putExtra("name", list.get(pos).getModuleName());
					startActivity(intent);
				} else if (type == 11) {//论坛
					Intent intent = new Intent(act, Forum_activity.class);
					intent.putExtra("name", list.get(pos).getModuleName());
					intent.putExtra("type", 1);
					startActivity(intent);
				} else if (type == 20) {//课程教材
					Intent intent = new Intent(act, Activity_Book_List.class);
					intent.putExtra("name", list.get(pos).getModuleName());
					startActivity(intent);
					MainActivity.isShowCourse = false;
				} else if (type == 21) {//培训安排
					Intent intent = new Intent(act, Activity_Emigrated_List.class);
					intent.putExtra("name", list.get(pos).getModuleName());
					startActivity(intent);
				} else if (type == 22) {
					Intent intent = new Intent(getActivity(), ActivityWebShow.class);
					intent.putExtra("name", list.get(pos).getModuleName());
					intent.putExtra("url", list.get(pos).getUrl());
					startActivity(intent);
				}
				break;
			}
		}
	}

	void addlog(int moduleId, String moduleName, int type) {
		new TaskAddOperationLog(getActivity(), moduleId + "", moduleName, type + "").execute();
	}

	/**
	 * Returns false when the press was used to hide the loading view or the sign panel, with
	 * loading checked first. True means neither was showing, and the press is left to the caller.
	 */
	public boolean onBackPressed() {// 签到和加载的隐藏
		if (loading_view != null && loading_view.isShown()) {
			loading_view.stop();
			return false;
		} else if (view_sign != null && view_sign.isShown()) {
			view_sign.setVisibility(View.INVISIBLE);
			return false;
		}
		return true;
	}
}
