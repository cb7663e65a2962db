package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.ActivityNewDymic;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.main.TaskDrawTaskRecord;
import com.midebex.cjdg.main.deppon.bean.DepponTaskBean;
import com.midebex.cjdg.main.deppon.bean.InfoDepponTask;
import com.midebex.cjdg.main.deppon.consts.DepponConst;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetDepponTaskList;
import com.midebex.cjdg.main.deppon.tasknet.TaskSubmitTask;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.util.StatusBarUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.webview.WebJavaScript;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Task list screen. Tapping a task opens the screen for its t_type, and completions counted
 * locally in DbAccountUtil are reported when the user returns.
 */
public class ActivityDepponTask extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;
	AdapterDepponTask adapter;
	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
	 */
	List<InfoDepponTask> list = new ArrayList<>();
	private int submitPos = -1;
	Map<String, DepponTaskBean> taskMap;

	@ViewInject(id = R.id.tv_title)
	TextView tv_title;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_deppon_task);
		ViewUtile.setStatusBarColor(this, R.color.white);
		StatusBarUtil.setStatusBarTheme(this, true);
	}

	@Override
	public void initView() {
		tv_title.setText("做任务增加抽奖机会");
		recycle_view.setNestedScrollingEnabled(false);
		recycle_view.setLayoutManager(new LinearLayoutManager(this));
		swip_refresh.setOnRefreshListener(this);
		adapter = new AdapterDepponTask(this, list);
		recycle_view.setAdapter(adapter);
		taskMap = DbAccountUtil.getInstance().getDepponTaskList(this);
		adapter.setTaskMap(taskMap);

		// The share callback reads this flag, so invites are counted only while this screen
		// exists. onDestroy resets it.
		DepponConst.isfromTask = true;

		adapter.setItemClickListener((position) -> {
			InfoDepponTask info = list.get(position);
			// Tasks without a type are ignored, and clicktPos keeps its previous value.
			if (info.getT_type() == null) {
				return;
			}
			// Remembered so that onResume can report progress for this task after the user comes
			// back.
			clicktPos = position;
			switch (info.getT_type()) {
				case "INVITE_LOGIN":
					ShareDialog dialog = new ShareDialog(this);
					dialog.setCanShareChatGroup(false);
					dialog.setCanShareDingDing(false);
					dialog.setCanShareMoreUser(false);
					dialog.setCanShareForum(false);
					dialog.shareDataConfig(getContent(R.string.deppon_task_share), getContent(R.string.deppon_task_share_introduction), getResources().getString(R.string.logo_url), shareUrl, t -> {
						if (DepponConst.isfromTask) {
							// The local invite count is raised only when the share callback fires
							// and the flag is still set.
							DbAccountUtil.getInstance().insertOrAddDepponTask(this, "INVITE_LOGIN");
						}
					});
					dialog.show();
					break;
				case "LEARN_COURSE":
					String lesson = UserManager.getConfig().getDepponCourseUrl().getLesson();
					if (lesson != null) {
						// Removes every "hide_title" substring from the lesson URL. A null lesson
						// is passed on unchanged.
						lesson = lesson.replace("hide_title", "");
					}

					startActivity(TurnUtile.getWebViewIntent(mcontext, info.getName(), lesson));
					break;
				case "READ_MESSAGE":
					Intent intent = new Intent(mcontext, ActivityNewDymic.class);
					intent.putExtra("moduleId", 8767);
					intent.putExtra("name", getString(R.string.main_activity));
					intent.putExtra("isShowNew", "1");
					startActivity(intent);
					break;
				case "ISSUE_DOUYIN":
					startActivity(new Intent(mcontext, ActivityDouyinMain.class));
					break;
				case "DISCUSS_TOPIC":
					startActivity(new Intent(mcontext, ActivitySendForum.class));
					break;
				case "ANSWER_QUESTION":
					startActivity(new Intent(mcontext, ActivityQaList.class));
					break;
				case "PUT_QUESTION":
					startActivity(Deppon.getAskIntent(mcontext));
					break;
			}

		});

		loading_views.load(false);
		loadData();
	}

	/**
	 * -1 means no task has been tapped, and onResume reports nothing. Once set, it is never reset,
	 * so every later resume reports the same task again.
	 */
	private int clicktPos = -1;
	final String shareUrl = "http://share.example/";

	@Override
	public void onClick(View v) {
		loadData();
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	public void loadData() {
		new TaskGetDepponTaskList((BaseDepponInfo<List<InfoDepponTask>> info) -> {
			onTaskListBack(info);
		}).start();
	}

	/**
	 * p must be a valid index into list. It is kept so that onSubmitBack can mark that row
	 * finished.
	 */
	public void submitTask(int p) {
		loading_views.load(true);
		submitPos = p;
		new TaskSubmitTask("" + list.get(p).getId(), (BaseDepponInfo<String> info) -> {
			onSubmitBack(info);
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			taskMap = DbAccountUtil.getInstance().getDepponTaskList(this);
			adapter.setTaskMap(taskMap);
			adapter.notifyDataSetChanged();
			// The size check covers a reload that made the list shorter after the click.
			if (clicktPos >= 0 && list.size() > clicktPos) {
				InfoDepponTask info = list.get(clicktPos);
				int id = list.get(clicktPos).getId();
				DepponTaskBean depponTaskBean = taskMap.get(info.getT_type());
				// Sends the task id and the local finish count as strings, e.g. id 12 with count 3
				// sends "12" and "3".
				if (depponTaskBean != null && depponTaskBean.getFinishiTimes() > 0) {
					new TaskDrawTaskRecord("" + id, "" + depponTaskBean.getFinishiTimes()).start();
				}

			}
		}
	}

	public void onTaskListBack(BaseDepponInfo<List<InfoDepponTask>> info) {
		loading_views.stop();
		swip_refresh.setRefreshing(false);
		// On a null or empty result the old rows stay in the list and only the empty view is
		// shown.
		if (info.getResult() == null || info.getResult().size() == 0) {
			no_content_view.setVisibility(View.VISIBLE);
			return;
		} else {
			no_content_view.setVisibility(View.GONE);
		}

		list.clear();
		list.addAll(info.getResult());
		adapter.notifyDataSetChanged();
	}

	public void onSubmitBack(BaseDepponInfo<String> info) {

		loading_views.stop();
		if (info.isSuccess()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("task", "success");
			// 设置结果，并进行传送
			this.setResult(WebJavaScript.REFRESH_H5, mIntent);
			// submitPos stays -1 until submitTask runs, so a result can only mark a row that was
			// actually submitted.
			if (submitPos >= 0) {
				list.get(submitPos).setDraw_status("FINISHED");
				adapter.notifyDataSetChanged();
			}
		} else
			ToastUtil.toast(this, info.getMsg());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so that share callbacks arriving after this screen is gone are no longer
		// counted.
		DepponConst.isfromTask = false;
	}
}
