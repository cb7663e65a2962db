package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityLectureRewardDetail;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Profile screen for a lecturer. An empty "id" extra means the signed-in user's own page;
 * otherwise another lecturer's page. The header views are bound from a separate layout in
 * initHead.
 */
public class ActivityLectureUserInfo extends BaseActivity implements IListCallback,SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh,
		RecyclerViewItemClickListener {

	private String id;

	@ViewInject(id = R.id.person_info)
	TextView person_info;

	@ViewInject(id = R.id.fans_btn)
	RelativeLayout fans_btn;

	@ViewInject(id = R.id.content_num)
	TextView content_num;

	@ViewInject(id = R.id.fans_num)
	TextView fans_num;

	@ViewInject(id = R.id.person_edit)
	TextView person_edit;

	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;

	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;

	@ViewInject(id = R.id.head_user_name)
	TextView head_user_name;

	@ViewInject(id = R.id.focusable)
	TextView focusable;

	@ViewInject(id = R.id.is_focusable)
	TextView is_focusable;

	@ViewInject(id = R.id.space_hot_num)
	TextView space_hot_num;

	@ViewInject(id = R.id.level_icon)
	TextView level_icon;

	@ViewInject(id = R.id.level_name)
	TextView level_name;

	@ViewInject(id = R.id.head_img)
	ImageView head_img;

	@ViewInject(id = R.id.tag_lay)
	LinearLayout tag_lay;

	@ViewInject(id = R.id.head_icon)
	com.midebex.cjdg.view.CircleImageView head_icon;

	@ViewInject(id = R.id.tag_1)
	TextView  tag_1;

	@ViewInject(id = R.id.tag_2)
	TextView  tag_2;

	@ViewInject(id = R.id.tag_3)
	TextView  tag_3;

	@ViewInject(id = R.id.message_new)
	TextView message_new;

	@ViewInject(id = R.id.reward_info_lay)
	View reward_info_lay;

	@ViewInject(id = R.id.message_btn)
	RelativeLayout message_btn;

	private String lecrid, type, odertype = "8";
	private int page = 1;

	private WrapAdapter mAdapter;
	private List<LectureCenterContentBean> listData = new ArrayList<>();
	private Map<String, List<LectureCenterContentBean>> listMap = new HashMap<>();
	private int listIndex;
	private LectureUserInfoBean lectureBean;
	private int messageNum;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lecture_info);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_lecture_main_page);

		list_view.setLayoutManager(new LinearLayoutManager(this));
		LectureContentListAdapter lectureContentListAdapter = new LectureContentListAdapter(listData, this);
		lectureContentListAdapter.setItemClickListener(this);
		list_view.setAdapter(lectureContentListAdapter);

		mAdapter = list_view.getAdapter();
		list_view.setLoadMoreListener(list_view.getFootView(this), this);
		initHead();
		swipe_view.setOnRefreshListener(this);
		person_edit.setOnClickListener(this);
		fans_btn.setOnClickListener(this);
		reward_info_lay.setOnClickListener(this);

		// listIndex defaults to -1, which means the screen was not opened from a list. Fans events
		// are only broadcast when it is above -1.
		Intent data = getIntent();
		if (data != null) {
			lecrid = data.getStringExtra("lecrid");
			setBusinessId(lecrid);
			id = data.getStringExtra("id");
			loading_views.load(true);
			listIndex = data.getIntExtra("index", -1);
			if (TextUtils.isEmpty(id)) {
				loadOwnData();
			} else {
				loadLecture();
			}
			// With no lecrid in the intent, the list is loaded later from the serviceCode 1
			// callback, once the lecturer id arrives.
			if (lecrid != null) {
				loadDataList(true);
			}
		}

		EventUtil.register(this);

	}

	/**
	 * The header views live in a separately inflated layout. initInjectedView must bind them
	 * before the listeners below are set on is_focusable, focusable and message_btn.
	 */
	private void initHead() {
		View headView = LayoutInflater.from(this).inflate(R.layout.view_lecuture_info, null);
		list_view.addHeaderView(headView);
		FinalActivity.initInjectedView(this, headView);
		is_focusable.setOnClickListener(this);
		focusable.setOnClickListener(this);
		message_btn.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		if (v == person_edit) {
			Intent intent = new Intent(this, ActivityLectureInfoEdit.class);
			intent.putExtra("lecrId", lecrid);
			intent.putExtra("lecturerDes", person_info.getText().toString().trim());
			intent.putExtra("lectureBean", lectureBean);
			startActivity(intent);
		} else if (v == fans_btn) {
			Intent intent = new Intent(this, ActivityLectureFansListData.class);
			intent.putExtra("lecturerId", lecrid);
			startActivity(intent);
		} else if (v == focusable) {
			addFans();

		} else if (v == is_focusable) {
			delFans();

		} else if (v == reward_info_lay) {
			Intent intent = new Intent(this, ActivityLectureRewardDetail.class);
			intent.putExtra("DOUYIN", false);
			startActivity(intent);
		} else if (v == message_btn) {
			// The lecturer's own page opens the message list with the current count. Any other
			// user is taken to the lecturer's user profile.
			if (lectureBean == null) return;
			if (UserManager.getUser().getSysUserId().equals(lectureBean.getLecturerUserId())) {
				Intent intent = new Intent(this, ActivityLectureMessage.class);
				intent.putExtra("lecturerId",lecrid);
				intent.putExtra("messageNum",messageNum);
				startActivity(intent);
			}else if(!UserManager.getUser().getSysUserId().equals(lectureBean.getLecturerUserId())){
				TurnUtile.turnUserInfo(this,lectureBean.getLecturerUserId());
			}
		}
	}

	/**
	 * Updates the flag and the buttons before the request is sent. No rollback is shown if the
	 * request fails.
	 */
	private void addFans() {
		if (lectureBean == null) return;
		lectureBean.setFansFlag(1);
		is_focusable.setVisibility(View.VISIBLE);
		focusable.setVisibility(View.GONE);

		if (listIndex > -1) {
			EventFansUpdate eventFansUpdate = new EventFansUpdate();
			eventFansUpdate.setFansFlag("1");
			EventUtil.sendMessage(eventFansUpdate, this.getClass().getName());
		}

		TaskFocusLecture focusTask = new TaskFocusLecture();
		LectureRequestEntity focusBean = new LectureRequestEntity();
		focusBean.setId(lectureBean.getLecturerId());
		focusTask.setEntity(focusBean);
		focusTask.startTaskPool();
	}

	private void delFans() {
		if (lectureBean == null) return;
		lectureBean.setFansFlag(0);
		is_focusable.setVisibility(View.GONE);
		focusable.setVisibility(View.VISIBLE);
		focusable.setText(R.string.text_lecture_center_fans);
		focusable.setTextColor(Color.parseColor("#FFFFFF"));
		focusable.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_user_fanus));
		Drawable drawable = getResources().getDrawable(R.drawable.item_menu_add_que);
		focusable.setGravity(Gravity.CENTER);
		focusable.setCompoundDrawablePadding(5);// 左侧加图标时，与文字间预留5个像素的空间
		// setCompoundDrawables draws using the drawable's bounds. Without setBounds the icon has
		// no size. This gives a 25×30 px box offset 5 px from the left.
		drawable.setBounds(5, 0, 30, 30);
		focusable.setCompoundDrawables(drawable, null, null, null);

		if (listIndex > -1) {
			EventFansUpdate eventFansUpdate = new EventFansUpdate();
			eventFansUpdate.setFansFlag("0");
			EventUtil.sendMessage(eventFansUpdate, this.getClass().getName());
		}

		TaskDelFans delTask = new TaskDelFans();
		delTask.setId(lectureBean.getLecturerId());
		delTask.startTaskPool();
		
	}

	private void loadOwnData() {
		TaskGetLectureInfo task = new TaskGetLectureInfo();
		task.setServiceCode(1);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	private void loadLecture() {
		LectureRequestEntity bean = new LectureRequestEntity();
		bean.setId(id);
		TaskLectureInfo task = new TaskLectureInfo();
		task.setEntity(bean);
		task.setServiceCode(3);
		task.setiListCallback(this);
		task.startTaskPool();

	}

	/**
	 * A refresh resets page to 1. Otherwise page is advanced before the request is sent.
	 */
	private void loadDataList(boolean isRefresh) {

		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		TaskGetLectureContentList task = new TaskGetLectureContentList();
		LectureCenterRequestEntity requestEntity = new LectureCenterRequestEntity();
		requestEntity.setOdertype(odertype);
		requestEntity.setPage(page);
		requestEntity.setType(type);
		requestEntity.setLecrid(lecrid);
		task.setServiceCode(2);
		task.setEntity(requestEntity);
		task.setRefresh(isRefresh);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	/**
	 * Service codes: 1 is the own profile, 2 is the content list, 3 is another lecturer's profile,
	 * and 4 is the new-message count. The refresh and loading indicators stop even when the result
	 * is null.
	 */
	@Override
	public void onListDataCallback(int serviceCode, boolean isRefresh, Object object) {
		swipe_view.setRefreshing(false);
		loading_views.stop();
		if (object == null) return;
		if (serviceCode == 1) {// 个人信息
			LectureUserInfoBean bean = (LectureUserInfoBean) object;
			infoSetting(bean);
			lectureBean = bean;

			// On the own page, lecrid is only known now, so the content list and the message count
			// are requested here rather than in initView.
			if (!TextUtils.isEmpty(bean.getLecturerId())) {
				lecrid = bean.getLecturerId();
				loadDataList(true);
				loadNewRedMessage();
			}
		} else if (serviceCode == 2) {// 列表数据
			List<LectureCenterContentBean> data = (List<LectureCenterContentBean>) object;

			list_view.initRecyclerView(isRefresh, data, 10);
			if (isRefresh) {
				listData.clear();
				listMap.clear();
			}
			sortContentList(data);
			mAdapter.notifyDataSetChanged();

			viewSetting();
		}else if (serviceCode == 3){
			LectureUserInfoBean bean = (LectureUserInfoBean) object;
			lecrid = bean.getLecturerId();
			lectureBean = bean;
			infoSetting(bean);
			loadNewRedMessage();
		} else if(serviceCode == 4) {//新消息数量
			// A count that is not numeric throws NumberFormatException here.
			messageNum = Integer.valueOf(object.toString());
			// The badge is only shown to the lecturer who owns this page.
			if ( lectureBean != null && UserManager.getUser().getSysUserId().equals(lectureBean.getLecturerUserId())) {
				if (redNewMessage()){
					message_new.setVisibility(View.VISIBLE);
				}else{
					message_new.setVisibility(View.GONE);
				}

			}
		}

	}

	private void viewSetting() {

	}

	/**
	 * Groups items by the createTime key and flags the first item of each new group with
	 * setTimeShow(true), so only that row shows a time header. Items without createTime share the
	 * null key. listData is rebuilt from every group on each call. That is why a refresh must
	 * clear listMap first, or old pages would stay in the list.
	 */
	private void sortContentList(List<LectureCenterContentBean> data) {
		for (int i = 0; i < data.size(); i++) {
			LectureCenterContentBean lectureCenterContentBean = data.get(i);
			LectureCenterContentBean.CreateTime createTime = lectureCenterContentBean.getCreateTime();
			String time = null;
			if (createTime != null) {
				time = createTime.getYear() + createTime.getMonthValue() + "";
			}
			if (listMap.containsKey(time)) {
				listMap.get(time).add(lectureCenterContentBean);
			} else if (!listMap.containsKey(time)) {
				List<LectureCenterContentBean> list_time = new ArrayList<>();
				lectureCenterContentBean.setTimeShow(true);
				list_time.add(lectureCenterContentBean);
				listMap.put(time, list_time);
			}
		}
		listData.clear();
		for (String key : listMap.keySet()) {
			listData.addAll(listMap.get(key));
		}
	}

	private void infoSetting(final LectureUserInfoBean bean) {
		person_info.setText(bean.getLecturerDes());
		content_num.setText(bean.getCourseNum());
		fans_num.setText(bean.getFansNum());
		if (TextUtils.isEmpty(bean.getHeadPic())){
			head_img.setBackgroundResource(R.drawable.bg_lecture_info_head_bk);
		}else if (!TextUtils.isEmpty(bean.getHeadPic())){
			BitmapManager.loadPic(this, bean.getHeadPic(), head_img);
		}
		ViewUtile.setHeadIcon(this, head_icon, bean.getHeadPic());
		if (!TextUtils.isEmpty(bean.getAggregativeIndc())){
			// The index string may be decimal and is truncated toward zero, so "87.9" shows as 87.
			int space_hot = (int)Double.parseDouble(bean.getAggregativeIndc());
			space_hot_num.setText(String.valueOf(space_hot));
		}
		head_user_name.setText(bean.getLecturerName());
		if (bean.getFansFlag() == 0){
			focusable.setText(R.string.text_lecture_center_fans);
			focusable.setTextColor(Color.parseColor("#FFFFFF"));
			focusable.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_user_fanus));
			Drawable drawable = getResources().getDrawable(R.drawable.item_menu_add_que);
			focusable.setGravity(Gravity.CENTER);
			focusable.setCompoundDrawablePadding(5);// 左侧加图标时，与文字间预留5个像素的空间
			drawable.setBounds(5, 0, 30, 30);
			focusable.setCompoundDrawables(drawable, null, null, null);
			is_focusable.setVisibility(View.GONE);
			focusable.setVisibility(View.VISIBLE);
		}else if (1 == bean.getFansFlag()){
			focusable.setVisibility(View.GONE);
			is_focusable.setVisibility(View.VISIBLE);
		}

		// This replaces the focusable listener set in initHead. After info loads, taps come here
		// instead of addFans, and no EventFansUpdate is sent.
		focusable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == bean.getFansFlag()) return;
				bean.setFansFlag(1);
				is_focusable.setVisibility(View.VISIBLE);
				focusable.setVisibility(View.GONE);
				//请求添加关注
				TaskFocusLecture focusTask = new TaskFocusLecture();
				LectureRequestEntity focusBean = new LectureRequestEntity();
				focusBean.setId(bean.getLecturerId());
				focusTask.setEntity(focusBean);
				focusTask.startTaskPool();
			}
		});

		// Must run after the fans-flag block, since it hides both follow buttons on the user's own
		// page.
		if (UserManager.getUser().getSysUserId().equals(bean.getLecturerUserId())){
			person_edit.setVisibility(View.VISIBLE);
			message_btn.setVisibility(View.VISIBLE);
			focusable.setVisibility(View.GONE);
			is_focusable.setVisibility(View.GONE);
			reward_info_lay.setVisibility(View.VISIBLE);
		}

		//技能标签
		if (bean.getSkillList() != null && bean.getSkillList().size()>0) {
			tag_lay.setVisibility(View.VISIBLE);
			tag_1.setVisibility(View.GONE);
			tag_2.setVisibility(View.GONE);
			tag_3.setVisibility(View.GONE);
			List<LectureSkillBean> skillList = bean.getSkillList();
			for (int i = 0;i<skillList.size();i++){
				LectureSkillBean bean1 = skillList.get(i);
				if (i == 0){
					tag_1.setText(bean1.getSkillName());
					tag_1.setVisibility(View.VISIBLE);
				}else if (i == 1){
					tag_2.setText(bean1.getSkillName());
					tag_2.setVisibility(View.VISIBLE);
				}else if (i == 2){
					tag_3.setText(bean1.getSkillName());
					tag_3.setVisibility(View.VISIBLE);
				}
			}
		}

		//等级图标
		if (!TextUtils.isEmpty(bean.getLevel())) {
			level_icon.setVisibility(View.VISIBLE);
			// A non-numeric level throws NumberFormatException. A level outside 1–10 leaves the
			// icon visible with its previous background.
			switch (Integer.valueOf(bean.getLevel())) {
				case 1:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_1));
					break;
				case 2:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_2));
					break;
				case 3:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_3));
					break;
				case 4:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_4));
					break;
				case 5:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_5));
					break;
				case 6:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_6));
					break;
				case 7:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_7));
					break;
				case 8:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_8));
					break;
				case 9:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_9));
					break;
				case 10:
					level_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_level_10));
					break;
			}
		} else {
			level_icon.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(bean.getHonorDes())){
			level_name.setVisibility(View.GONE);
		}else if (!TextUtils.isEmpty(bean.getHonorDes())){
			level_name.setVisibility(View.VISIBLE);
			level_name.setText(bean.getHonorDes());
		}
		// Honor text longer than five characters gets an 80dp width, for example a six-character
		// title. Shorter text gets 50dp.
		if (!TextUtils.isEmpty(bean.getHonorDes()) && bean.getHonorDes().length() > 5){
			level_name.getLayoutParams().width = ViewUtile.dp2px(80,this);
		}else {
			level_name.getLayoutParams().width = ViewUtile.dp2px(50,this);
		}
	}

	@Override
	public void onRefresh() {
		if (TextUtils.isEmpty(id)) {
			loadOwnData();
		} else {
			loadLecture();
		}
		if (lecrid != null) {
			loadDataList(true);
		}
	}

	@Override
	public void onFootViewRefresh() {
		if (lecrid != null) {
			loadDataList(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

	@Subscribe
	public void onEventMainThread(EventInfoEdit mEvent) {
		if (TextUtils.isEmpty(id)) {
			loadOwnData();
		} else {
			loadLecture();
		}
	}

	@Override
	public void OnItemClickListener(int pos) {
		// pos is used directly as an index into listData.
		LectureCenterContentBean contentBean = listData.get(pos);
		Intent intent = new Intent(this, ActivityLectureDetail.class);
		intent.putExtra("contId", contentBean.getContentId());
		intent.putExtra("lecrId",contentBean.getLecturerId());
		intent.putExtra("lectureBean",contentBean);
		startActivity(intent);
	}

	private static final String lectureNum = "LectureRedNum";
	/**
	 * Computed once, when the class is first loaded, from the user signed in at that moment. The
	 * stored "seen" message count is kept per user under this file name.
	 */
	private static final String lectureData = "LectureData"+UserManager.getUser().getSysUserId();

	private void loadNewRedMessage(){
		TaskGetMessageCountNew task = new TaskGetMessageCountNew();
		task.setServiceCode(4);
		task.setiListCallback(this);
		task.setLectureId(lecrid);
		task.startTaskPool();
	}

	/**
	 * Decides whether to show the new-message badge by comparing the server count with the last
	 * count the user has seen. For example: stored 0, server 4 gives true; stored 3, server 5
	 * gives true; stored 5, server 5 gives false; any stored value with server 0 gives false.
	 */
	private boolean redNewMessage(){
		int messageNum2 = CjdgApplacation.getApplication().getSharedPreferences(lectureData, Context.MODE_PRIVATE).getInt(lectureNum, 0);
		if (messageNum2 == 0 && messageNum>0){
			return true;
		}else if (messageNum2>0 && messageNum>0 && messageNum != messageNum2){
			return true;
		}else if (messageNum2 > 0 && messageNum == 0){
			return false;
		}else if (messageNum2 == 0 && messageNum == 0){
			return false;
		}
		return false;
	}

	/**
	 * Treats the current count as seen. A positive count is stored only when it differs from the
	 * saved one. The badge and messageNum are then cleared, so a later redNewMessage call returns
	 * false until a new count arrives.
	 */
	@Subscribe
	public void onEventMainThread(EventLectureMessage mEvent) {
		SharedPreferences sharedPreferences = CjdgApplacation.getApplication().getSharedPreferences(lectureData, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		int messageNum2 = sharedPreferences.getInt(lectureNum, 0);
		if (messageNum2 == 0 && messageNum>0){
			edit.putInt(lectureNum,messageNum);
			edit.apply();
		}else if (messageNum2>0 && messageNum>0 && messageNum != messageNum2){
			edit.putInt(lectureNum, messageNum);
			edit.apply();
		}

		message_new.setVisibility(View.GONE);
		messageNum = 0;

	}
}
