/*
 * Shows one exercise's details (course, time range, criterion) and the expressions submitted for
 * it. TaskCkExerciseDetailFind loads them for the ExerciseId extra and onInfoBack receives them.
 * Type 2, the default, is an assessment view with adding hidden; other types may add image or
 * video entries through ActivityAddPraphrased, and video recording returns under request code 104.
 * The static needFinish and needRefresh flags let other screens close or reload this one on its
 * next onResume. JZVideoPlayer playback is released on pause and back, and the JZVD_PROGRESS
 * preferences are cleared on every pause.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoExerCiseContent;
import com.midebex.cjdg.info.InfoExerciseList;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/** 练习详情及表达列表 **/
public class ActivityPraphrasedList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;

	@ViewInject(id = R.id.scroll)
	MyNestedScrollView scroll;

	@ViewInject(id = R.id.time)
	TextView time;

	@ViewInject(id = R.id.coure_name)
	TextView coure_name;

	@ViewInject(click = "onClick", id = R.id.add)
	TextView add;

	@ViewInject(click = "onClick", id = R.id.course_linear)
	LinearLayout course_linear;

	@ViewInject(id = R.id.scan)
	TextView scan;

	@ViewInject(id = R.id.tv_target)
	EditText tv_target;

	AdapterPraphrasedList adapter;
	List<InfoExerCiseContent> list = new ArrayList<InfoExerCiseContent>();
	/**
	 * Read and cleared in onResume: needFinish closes the screen, and needRefresh reloads the
	 * detail.
	 */
	public static boolean needFinish = false;
	public static boolean needRefresh = false;

	int type;
	InfoLevel leInfo;

	String exerciseId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_praphrased_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.free_expression);
		needFinish = false;
		exerciseId = getIntent().getStringExtra("ExerciseId");
		leInfo = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		// The default of 2 selects the assessment mode, in which adding is hidden.
		type = getIntent().getIntExtra("type", 2);
		// Without an exercise id nothing can be loaded, so the screen closes immediately.
		if (exerciseId == null) {
			ToastUtil.toast(this, getContent(R.string.get_infofrom_failed));
			finish();
			return;
		}
		if (type == 2) {
			setTitle(R.string.training_assessment);
			add.setVisibility(View.GONE);
		} else {
			setTitle(R.string.add_statement);
			add.setVisibility(View.VISIBLE);
		}
		swip_view.setOnRefreshListener(this);

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		recycler_view.setNestedScrollingEnabled(false);
		recycler_view.setFocusable(false);
		adapter = new AdapterPraphrasedList(ActivityPraphrasedList.this, list, Width);
		recycler_view.setAdapter(adapter);
		adapter.onItemClick(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int position) {
				// Opens the evaluation screen for the tapped entry and passes along this screen's
				// type and level.
				Intent intent = new Intent(mcontext, ActivityEvaluationPraphrased.class);
				intent.putExtra("InfoExerCiseContent", list.get(position));
				intent.putExtra("type", type);
				intent.putExtra("InfoLevel", leInfo);
				startActivity(intent);
			}
		});
		// Adding stays hidden until onInfoBack decides from isCantAdd and type.
		add.setVisibility(View.GONE);
		// 触摸目标输入框时阻止父布局拦截滑动
		tv_target.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				// Returning false lets the EditText still handle the touch itself, for example to
				// scroll its text.
				return false;
			}
		});
		// With focus disabled the criterion field cannot be edited and only displays text.
		tv_target.setFocusable(false);
		tv_target.setFocusableInTouchMode(false);

		// Content stays hidden until the detail arrives, and the loading view covers the wait.
		scroll.setVisibility(View.GONE);

		loading_views.load(false);
		new TaskCkExerciseDetailFind(ActivityPraphrasedList.this, exerciseId).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both checks run, so if both flags are set, a refresh is still started after finish() has
		// been requested.
		if (needFinish) {
			needFinish = false;
			finish();
		}
		if (needRefresh) {
			needRefresh = false;
			onRefresh();
		}
	}

	@Override
	public void onBackPressed() {
		JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
		// In full screen, back only leaves full screen (onBack) and the screen stays open.
		if (player == null || player.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
			super.onBackPressed();
		}
		// Runs after the super call as well, and either leaves full screen or releases every
		// video.
		onBack();
	}

	@Override
	public void executeActivityBack() {
		JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
		// Videos are released only when the player is not in full screen.
		if (player == null || player.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
			JZVideoPlayer.releaseAllVideos();
		}
	}

	public void onBack() {
		JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
		if (player != null && player.currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
			JZVideoPlayer.backPress();
		} else {
			JZVideoPlayer.releaseAllVideos();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		JZVideoPlayer.releaseAllVideos();
		destroyProgress(CjdgApplacation.getApplication());
	}

	/**
	 * Each step returns early on a null, and the final apply() writes the clear without waiting.
	 * The clear removes every saved playback position in JZVD_PROGRESS, so videos start from the
	 * beginning next time.
	 */
	public void destroyProgress(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences shared = context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
		if (shared == null) {
			return;
		}
		SharedPreferences.Editor editor = shared.edit();
		if (editor == null) {
			return;
		}
		editor = editor.clear();
		if (editor == null) {
			return;
		}
		editor.apply();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && requestCode == 104) {
			String videoName = data.getStringExtra("videoKey");
			Intent intent = new Intent(this, ActivityAddPraphrased.class);
			// Relies on infoExerciseList, which is set only after a successful onInfoBack.
			intent.putExtra("exerciseId", infoExerciseList.getExerciseId());
			intent.putExtra("InfoLevel", leInfo);
			intent.putExtra("type", 2);
			intent.putExtra("video_name", videoName);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == course_linear) {
			Intent intent = new Intent(this, ActivityCourseDetails.class);
			CourseInfo info = new CourseInfo();
			// The course detail screen gets a CourseInfo built from the loaded exercise's course
			// id and name, with interface_type "4".
			info.setCourseId(infoExerciseList.getCourseId());
			info.setCourseName(infoExerciseList.getCourseName());
			intent.putExtra("course", info);
			intent.putExtra("interface_type", "4");
			intent.putExtra("leInfo", leInfo);
			startActivity(intent);
		} else if (v == add) {
			new BottomDialog(this, getContent(R.string.text_add_img), getContent(R.string.text_add_video), true, new DialogClickImp() {

				@Override
				public void onBtClick(int type) {
					if (type == BottomDialog.POS_BT1) {
						Intent intent = new Intent(ActivityPraphrasedList.this, ActivityAddPraphrased.class);
						intent.putExtra("exerciseId", infoExerciseList.getExerciseId());
						intent.putExtra("InfoLevel", leInfo);
						intent.putExtra("type", 1);
						startActivity(intent);
					} else if (type == BottomDialog.POS_BT2) {
						TurnUtile.turnVideoRecord(ActivityPraphrasedList.this, 1, 1, 104);
					}
				}
			});
		}
	}

	InfoExerciseList infoExerciseList;

	// 刷新回调
	public void onInfoBack(InfoExerciseList info) {
		// Both the pull-to-refresh spinner and the first-load view are stopped whatever the
		// result.
		swip_view.setRefreshing(false);
		loading_views.stop();
		if (info != null) {
			infoExerciseList = info;
			coure_name.setText(info.getCourseName());


			String startTime = "";
			String endTime = "";
			// A non-positive time leaves its side empty. For example, a start of 0 and a valid end
			// give " ～ " followed by the end date.
			if(info.getStartTime() > 0 ){
				startTime = UtileUse.toDateString(info.getStartTime());
			}
			if(info.getEndTime() > 0 ){
				endTime = UtileUse.toDateString(info.getEndTime());
			}
			time.setText(startTime + " \uff5e " + endTime);

			// The list is replaced rather than appended, so repeated refreshes do not duplicate
			// entries.
			list.clear();
			if (info.getContents() != null) {
				list.addAll(info.getContents());
			}
			// isCantAdd 1 hides adding; the type 2 check after it hides adding regardless of this
			// flag.
			if(info.isCantAdd()==1)
			{
				add.setVisibility(View.GONE);
			}
			else
			{
				add.setVisibility(View.VISIBLE);
			}
			if (type == 2) {
				add.setVisibility(View.GONE);
			}
			tv_target.setText(info.getCriterion());
			tv_target.setMovementMethod(ScrollingMovementMethod.getInstance());
			adapter.notifyDataSetChanged();
			scroll.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
		} else {
			scroll.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		// Reloads the same exercise; the result returns through onInfoBack.
		new TaskCkExerciseDetailFind(ActivityPraphrasedList.this, exerciseId).start();
	}
}
