/*
 * Builds the shop-center page: a user header with name and avatar, a sorted list of modules, and
 * entries for personal info, settings and customer-service chat. Modules load lazily: lazyLoad
 * starts TaskGetModules only when the fragment is prepared and visible, no modules are held and no
 * load is pending. updateView stores the result in the static list, sorts it by display order and
 * refreshes the adapter. The header is reread from UserManager on every resume. Tapping a module
 * logs the operation, then opens a screen chosen by its custom-page flag and type.
 */
package com.midebex.cjdg.shopercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.TaskAddOperationLog;
import com.midebex.cjdg.main.TaskGetModules;
import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.personalcenter.Personalcenter_Activity;
import com.midebex.cjdg.setting.Activity_settings;
import com.midebex.cjdg.shop.Activity_exchange;
import com.midebex.cjdg.shopercenter.achievements.Activity_Achievements;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyListview;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Fragment_shoper extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	MainActivity act;
	private MyListview model_list;
	/**
	 * Static, so loaded modules outlive a fragment instance and a new instance shows them without
	 * reloading; the adapter holds this same list.
	 */
	public static List<ModuleInfo> list = new ArrayList<ModuleInfo>();
	Adapter_Fragment_ShopCenture adapter;

	private TextView username;

	MyCircleImageView cover_user_photo;

	private RelativeLayout feedback;
	private View person_info;
	private View setting;

	ScrollView scroview;
	/**
	 * True while no module load is running. lazyLoad clears it before starting TaskGetModules and
	 * updateView sets it again, so repeated visibility changes do not start overlapping loads.
	 */
	boolean hasComplete = true;

	/**
	 * Prefix of the growth page URL; the current access token is appended when the module is
	 * opened.
	 */
	final String MY_GROUN = MyConst.URIO.DOMAIN
			+ "shopguide/mobile/html/jobGradeView.html?acceToken=";

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_shoper, null);
	}

	@Override
	protected void initView(View v) {
		scroview = (ScrollView) v.findViewById(R.id.scroview);
		model_list = (MyListview) v.findViewById(R.id.model_list);
		person_info = v.findViewById(R.id.person_info);
		person_info.setOnClickListener(this);
		setting = v.findViewById(R.id.setting);
		setting.setOnClickListener(this);

		username = (TextView) v.findViewById(R.id.username);

		cover_user_photo = (MyCircleImageView) v
				.findViewById(R.id.cover_user_photo_2);
		cover_user_photo.setOnClickListener(this);

		feedback = (RelativeLayout) v.findViewById(R.id.feedback);
		feedback.setOnClickListener(this);

		adapter = new Adapter_Fragment_ShopCenture(getActivity(), list);
		model_list.setAdapter(adapter);
		model_list.setOnItemClickListener(this);

		// Focus goes to the scroll view, and the embedded list is made non-focusable so that it
		// does not take focus when the page opens.
		scroview.setFocusable(true);
		scroview.setFocusableInTouchMode(true);
		scroview.requestFocus();
		model_list.setFocusable(false);
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}

		// Modules already loaded are only redrawn.
		if (list.size() > 0) {
			adapter.notifyDataSetChanged();
		} else {
			if (hasComplete) {
				hasComplete = false;
				new TaskGetModules(this, 2).execute();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host activity to be a MainActivity.
		act = (MainActivity) activity;
	}

	public void updateView(List<ModuleInfo> result) {
		hasComplete = true;
		// The list is emptied even when result is null, which leaves no modules shown.
		list.clear();
		if (result != null) {
			list.addAll(result);
			Collections.sort(list, new MyCompartor());
		} else {
			getActivity();
		}
		// The adapter is null until initView has run, so a result that arrives earlier only fills
		// the list.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		init();
	}

	private void init() {
		User user = UserManager.getUser();
		String userName = user.getName();

		// A null or empty name shows a placeholder in the warning color instead of black text.
		if (userName != null && userName.length() != 0) {
			username.setText(userName);
			username.setTextColor(getResources().getColor(
					R.color.common_text_color_black));
		} else {
			username.setText("未设置用户名");
			username.setTextColor(getResources().getColor(
					R.color.common_text_color_warring));
		}

		String headPic = user.getHeadPic();
		if (headPic != null && headPic.length() > 0) {
			// The avatar loads from FileManager's 200x200 image URL for headPic; without a head
			// picture the default portrait is shown.
			BitmapManager.getFinalBitmap(getActivity()).display(
					cover_user_photo,
					FileManager.getPublicURL(user.getHeadPic(),
							FileManager.Type.img_w200_h200));
		} else {
			cover_user_photo.setImageResource(R.drawable.grzl_touxiang);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ModuleInfo info = list.get(position);

		// Every tap is logged with the module id, name and type before any navigation, even for
		// types that open nothing.
		new TaskAddOperationLog(getActivity(),
				String.valueOf(info.getAppModuleId()), info.getModuleName(),
				String.valueOf(info.getType())).execute();
		// 自己的模块
		if (!"2".equals(info.getCustomPage())) {
			// Built-in modules, whose custom page is not "2", map type 6 to the growth web page, 7
			// to scores, 8 to achievements, 9 to earnings, 10 to exchange and 12 to member
			// management. Other types open nothing.
			if (info.getType() == 6) {
				Intent intent = new Intent(getActivity(),
						ActivityWebShow.class);
				intent.putExtra("name", "我的成长");
				intent.putExtra("url", MY_GROUN
						+ UserManager.getUser().getAccessToken());
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			} else if (info.getType() == 7) {
				Intent intent = new Intent(getActivity(), ActivityMyScores.class);
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			} else if (info.getType() == 8) {
				Intent intent = new Intent(getActivity(), Activity_Achievements.class);
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			}else if (info.getType() == 9) {
				Intent intent = new Intent(getActivity(), ActivityEarning.class);
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			} else if (info.getType() == 10) {
				Intent intent = new Intent(getActivity(), Activity_exchange.class);
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			}else if (info.getType() == 12) {
				Intent intent = new Intent(getActivity(), Activity_Member.class);
				intent.putExtra("name", info.getModuleName());
				startActivity(intent);
			}
			// 自定义模块
		} else {
			// Custom modules open only for type 13, which shows the module's own URL in
			// ActivityWebShow.
			if (info.getType() == 13) {
				Intent intent = new Intent(getActivity(),
						ActivityWebShow.class);
				intent.putExtra("name", info.getModuleName());
				intent.putExtra("url", info.getUrl());
				startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == person_info) {
			Intent intent = new Intent(getActivity(),
					Personalcenter_Activity.class);
			startActivity(intent);

		} else if (v == feedback) {
			// When RongIM has an instance, the chat opens only if the client is connected;
			// otherwise a toast reports that the message server is not connected. With no instance
			// the tap does nothing.
			if (RongIM.getInstance() != null) {
				RongIMClient.ConnectionStatusListener.ConnectionStatus state = RongIMClient.getInstance()
						.getCurrentConnectionStatus();
				if (state
						.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
					RongIM.getInstance().startCustomerServiceChat(
							getActivity(),
							RongConsts.getInstance().KEFU,
							"在线客服");
				} else {
					ToastUtil.toast(getActivity(), "消息服务器未连接");
				}
			}
		} else if (v == setting) {
			Intent intent = new Intent(getActivity(), Activity_settings.class);
			startActivity(intent);
		} else if (v == cover_user_photo) {
			String headPic = UserManager.getUser().getHeadPic();
			// 查看用户头像
			if (headPic != null && headPic.length() != 0) {
				// The avatar viewer takes an array of URLs and a start index, so the single head
				// picture is wrapped in a one-element array and shown from position 0.
				String[] list_pic = new String[1];
				list_pic[0] = headPic;
				Intent intent = new Intent(getActivity(),
						ActivityShowImgList.class);
				intent.putExtra("position", 0);
				intent.putExtra("fileUrl", list_pic);
				startActivity(intent);
			}
		}
	}

	/** 排序 */
	class MyCompartor implements Comparator<ModuleInfo> {
		@Override
		public int compare(ModuleInfo lhs, ModuleInfo rhs) {
			// Ascending by display order: for orders 3 and 1 the result is 2, so the module with
			// order 1 sorts first.
			return lhs.getDispOrder() - rhs.getDispOrder();
		}
	}

}
