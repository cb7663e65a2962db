package com.midebex.cjdg.main;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.ActivityNewDymic;
import com.midebex.cjdg.exchange.AdapterCommoditys;
import com.midebex.cjdg.info.InfoSign;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.MoodInfo;
import com.midebex.cjdg.info.SignInfor;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The check-in screen (the check-in module): opening it checks the user in for today. It shows the
 * last seven days (a missed day can be checked in afterwards while supplements are left), the
 * user's gold, today's mood to choose, the gold ranking, and the daily tasks with their gold to claim.
 */
public class ActivitySignin extends BaseActivity {

	/** The check-in module's id and name, taken from the module list (HttpMain). */
	public static int MODLEID = 0;
	public static String MODLEID_NAME = "";

	RecyclerView recycleview;
	RecyclerView recycle_task;
	GridView gridview;
	TextView gold_num;
	TextView ranking;
	final List<CheckInInfo.BaseCheckInfo> days = new ArrayList<>();
	final List<MoodInfo> moods = new ArrayList<>();
	final List<SignInfor> tasks = new ArrayList<>();
	AdapterCheckState dayAdapter;
	AdapterCheckMood moodAdapter;
	AdapterCommoditys taskAdapter;
	CheckNumAndGoldInfo checkNumAndGold;
	Map<String, String> moodData;
	/** The user's modules of type 3, 4 and 106, by type (TaskHasModel). */
	Map<String, List<ModuleInfo>> mapPermission;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_signin);
	}

	@Override
	public void initView() {
		setTitle(MODLEID_NAME == null || MODLEID_NAME.isEmpty() ? "签到" : MODLEID_NAME);
		recycleview = (RecyclerView) findViewById(R.id.recycleview);
		gridview = (GridView) findViewById(R.id.gridview);
		gold_num = (TextView) findViewById(R.id.gold_num);
		ranking = (TextView) findViewById(R.id.tv_ranking);
		recycle_task = (RecyclerView) findViewById(R.id.recycle_task);
		dayAdapter = new AdapterCheckState(this, days);
		dayAdapter.setItemClick(position -> new TaskCheckIn(this, days.get(position).getPastDay()).start());
		recycleview.setLayoutManager(new GridLayoutManager(this, 7));
		recycleview.setAdapter(dayAdapter);
		moodAdapter = new AdapterCheckMood(this, moods);
		gridview.setAdapter(moodAdapter);
		gridview.setOnItemClickListener((parent, view, position, id) ->
				new TaskCheckMood(this, moods.get(position).getMoodId(), position).start());
		ranking.setOnClickListener(v -> new TaskGetGoldRankingData(this).start());
		taskAdapter = new AdapterCommoditys(this, tasks);
		recycle_task.setLayoutManager(new LinearLayoutManager(this));
		recycle_task.setAdapter(taskAdapter);
		taskAdapter.setLikeClick(this::goNewDymic);
		taskAdapter.setGoNewDymicClick(this::goNewDymic);
		TaskHasModel hasModel = new TaskHasModel();
		hasModel.setiResponse(map -> taskAdapter.setMapPermission(mapPermission = map));
		hasModel.startTaskPool();
		showGold();
		new TaskAddNewUserSignin(this).start();
		new TaskGetMoodBaseData(this).start();
		new TaskGetMoodData(this).start();
		new TaskIsGoldRankingReaded(this).start();
		TaskEveryDay everyDay = new TaskEveryDay();
		everyDay.setiResponse(result -> returnEveryDayTask((String) result));
		everyDay.start();
	}

	@Override
	public void onClick(View v) {
	}

	private void showGold() {
		gold_num.setText(String.valueOf(UserManager.getUser().getGold()));
	}

	/** Today's check-in is done (or was done before): the week reloads. */
	public void onSignBack(InfoSign info) {
		if (info != null) {
			EventBus.getDefault().post(new MessageAreadyRead());
		}
		new TaskGetCheckInOnSevernDays(this).start();
		new TaskGETtadayRemainCheckNumAndGold(this).start();
	}

	public void ReturnCheckInOnSevenDays(CheckInInfo info) {
		days.clear();
		if (info != null && info.getData() != null) {
			days.addAll(info.getData());
			if (info.getCheckNumAndGoldInfo() != null) {
				checkNumAndGold = info.getCheckNumAndGoldInfo();
			}
		}
		showSupplements();
	}

	/** The supplements left today and the gold one gives. */
	public void returnCheckGoldAndNum(CheckNumAndGoldInfo info) {
		if (info != null) {
			checkNumAndGold = info;
			showSupplements();
		}
	}

	/** A missed day (not checked in, not made up) is tapped to make it up, while supplements are left. */
	private void showSupplements() {
		for (CheckInInfo.BaseCheckInfo day : days) {
			day.setClickAble(day.getIsSigin() == 0 && day.getIsSuppleSigin() == 0
					&& checkNumAndGold != null && checkNumAndGold.getTime() > 0);
		}
		dayAdapter.notifyDataSetChanged();
	}

	/** Today's daily tasks (the JSON list); a done one's gold is claimed from its row. */
	public void returnEveryDayTask(String result) {
		tasks.clear();
		if (UtileUse.notEmpty(result)) {
			tasks.addAll(new Gson().<List<SignInfor>>fromJson(result, new TypeToken<List<SignInfor>>() {
			}.getType()));
		}
		taskAdapter.notifyDataSetChanged();
	}

	/** A like or post task (type 1 or 2) is done in its row's dynamic module, opened as the home page opens it. */
	private void goNewDymic(int position) {
		int moduleId = tasks.get(position).getModuleId();
		Intent intent = new Intent(this, ActivityNewDymic.class);
		intent.putExtra("moduleId", moduleId);
		if (mapPermission != null && mapPermission.get("3") != null) {
			for (ModuleInfo module : mapPermission.get("3")) {
				if (module.getAppModuleId() == moduleId) {
					intent.putExtra("name", module.getModuleName());
				}
			}
		}
		startActivity(intent);
	}

	/** A missed day checked in afterwards: the reply is shown and the week reloads. */
	public void checkInReturn(String result) {
		ToastUtil.toast(this, result == null ? "补签失败" : result);
		if (result != null) {
			new TaskGetCheckInOnSevernDays(this).start();
			new TaskGETtadayRemainCheckNumAndGold(this).start();
		}
	}

	public void getBaseMoodData(List<MoodInfo> list) {
		moods.clear();
		if (list != null) {
			moods.addAll(list);
		}
		moodAdapter.notifyDataSetChanged();
	}

	/** How many chose each mood today. */
	public void getMoodData(Map<String, String> map) {
		moodData = map;
	}

	/** The reply to the mood chosen at position; today's moods reload. */
	public void onDataBack(String result, int position) {
		if (result != null) {
			ToastUtil.toast(this, result);
		}
		new TaskGetMoodData(this).start();
	}

	/** Opens the gold ranking page. */
	public void getRankingDataReturn(String url) {
		if (url != null) {
			ranking.setSelected(false);
			TurnUtile.turnWebViewAct(this, "金币排行", url);
		}
	}

	/** A ranking not yet read is marked. */
	public void goldRankingReadStatus(Boolean read) {
		ranking.setSelected(read != null && !read);
	}

	/** Shows the gold just gained (a daily task's, before the user's gold is raised) and the task as claimed. */
	public void showGoldAnimate(int gold) {
		gold_num.setText(String.valueOf(UserManager.getUser().getGold() + gold));
		taskAdapter.notifyDataSetChanged();
		if (gold > 0) {
			ToastUtil.toast(this, "+" + gold);
		}
	}
}
