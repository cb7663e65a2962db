/*
 * Builds the editing screen for a free-expression task (type 1) or a proposition task (any other
 * type). On it the user picks a course, start and end dates and, for propositions, a criterion,
 * then either submits or hands off to ActivityAddPraphrased. A course choice comes back through
 * onActivityResult with request code 102, and a recorded video comes back with code 104. The video
 * result is forwarded together with the chosen course and dates. The submit menu item exists only
 * when type is 0; it starts TaskCkExerciseSave, and onSubmitBack handles the submit result.
 */
package com.midebex.cjdg.jourey;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.BottomDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.tsz.afinal.annotation.view.ViewInject;

/** 支持创建任意自由和命题作文的编辑页面 **/
public class ActivityPraphrasedEdit extends BaseActivity {

	// 1-自由表达 其他-命题
	int type;
	/**
	 * Other screens can set this static flag to make this screen finish on its next onResume. It
	 * is reset in initView so that a value left over from an earlier instance cannot close a fresh
	 * screen.
	 */
	public static boolean needRefresh = false;

	@ViewInject(click = "onClick", id = R.id.start_time)
	TextView start_time;

	@ViewInject(click = "onClick", id = R.id.end_time)
	TextView end_time;

	@ViewInject(click = "onClick", id = R.id.add)
	TextView add;

	String taskDetailId;
	String userId;
	InfoLevel infoLevel;

	@ViewInject(id = R.id.add_linear)
	LinearLayout add_linear;
	@ViewInject(click = "onClick", id = R.id.course_linear)
	LinearLayout course_linear;
	@ViewInject(id = R.id.coure_name)
	TextView coure_name;

	@ViewInject(id = R.id.tv_target)
	EditText tv_target;

	@ViewInject(id = R.id.tv_target_content)
	TextView tv_target_content;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_praphrased_edit);
	}

	@Override
	public void initView() {
		needRefresh = false;
		// When the "type" extra is missing, the screen defaults to 1, the free-expression mode.
		type = getIntent().getIntExtra("type", 1);
		infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		taskDetailId = getIntent().getStringExtra("taskDetailId");
		userId = getIntent().getStringExtra("userId");
		// Free expression shows the criterion as read-only text. Proposition hides the add row and
		// shows the editable criterion field instead.
		if (type == 1) {
			setTitle(getContent(R.string.free_expression));
		} else {
			setTitle(getContent(R.string.proposition));
			add_linear.setVisibility(View.GONE);
		}
		if (type == 1) {
			tv_target_content.setVisibility(View.VISIBLE);
			tv_target.setVisibility(View.GONE);
		} else {
			tv_target_content.setVisibility(View.GONE);
			tv_target.setVisibility(View.VISIBLE);
		}
		// Lets a long criterion scroll inside the read-only text view.
		tv_target_content.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		if (v == add) {
			// Adding content needs a chosen course, because the forwarded intent reads courseId
			// and courseName from cInfo.
			if (cInfo == null) {
				ToastUtil.toast(this, getContent(R.string.chose_course));
				return;
			}
			// Falls back to the logged-in user's id when no userId extra was passed in.
			if (userId == null) {
				userId = UserManager.getUser().getSysUserId();
			}
			new BottomDialog(this, getContent(R.string.add_graphic),  getContent(R.string.add_video), true, new DialogClickImp() {

				@Override
				public void onBtClick(int type) {
					if (type == BottomDialog.POS_BT1) {
						Intent intent = new Intent(ActivityPraphrasedEdit.this, ActivityAddPraphrased.class);
						intent.putExtra("userId", userId);
						intent.putExtra("InfoLevel", infoLevel);
						// Inside this callback, `type` is the button parameter, so the screen's
						// task type is read through the outer instance. The separate "type" extra
						// marks the content kind: 1 for graphic here and 2 for video in
						// onActivityResult.
						intent.putExtra("taskType", ActivityPraphrasedEdit.this.type);
						intent.putExtra("courseId", cInfo.getCourseId());
						intent.putExtra("courseName", cInfo.getCourseName());
						intent.putExtra("start_Time", start_Time);
						intent.putExtra("endt_Time", endt_Time);
						intent.putExtra("type", 1);
						intent.putExtra("criterion", tv_target.getText().toString().trim());
						startActivity(intent);
					} else if (type == BottomDialog.POS_BT2) {
						// The recording result returns to onActivityResult under request code 104.
						TurnUtile.turnVideoRecord(ActivityPraphrasedEdit.this, 1, 1, 104);
					}
				}
			});
		} else if (v == start_time) {
			DatePickerDialog dlg = new DatePickerDialog(mcontext, R.style.MyDatePickerDialogTheme, onDateSetListener, 1, 2, 6);
			// The minimum date is the current moment, so days before today cannot be picked.
			dlg.getDatePicker().setMinDate(System.currentTimeMillis());
			dlg.show();
			// Setting clickType after show() is enough, because the listener only reads it when
			// the user later confirms a date.
			clickType = 1;
		} else if (v == end_time) {
			DatePickerDialog dlg = new DatePickerDialog(mcontext, R.style.MyDatePickerDialogTheme, onDateSetListener, 1, 2, 6);
			dlg.getDatePicker().setMinDate(System.currentTimeMillis());
			dlg.show();
			clickType = 2;
		} else if (v == course_linear) {
			Intent intent = new Intent(this, ActivityChooseCourse.class);
			intent.putExtra("InfoLevel", infoLevel);
			startActivityForResult(intent, 102);
		}
	}

	/**
	 * Stays null until a course is returned from ActivityChooseCourse; add and submit both refuse
	 * to run while it is null.
	 */
	CourseInfo cInfo;

	/**
	 * These hold epoch milliseconds of the picked dates and stay 0 until a date is chosen.
	 */
	long endt_Time;
	long start_Time;
	int clickType;

	DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			Calendar c = Calendar.getInstance();
			// Only the year, month and day are replaced, so the stored millis keep the current
			// time of day. The month arrives zero-based from DatePicker, which is the same
			// convention Calendar uses.
			c.set(year, month, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// A clickType of 1 writes the start date; any other value, including the initial 0,
			// writes the end date.
			if (clickType == 1) {
				start_Time = c.getTimeInMillis();
				start_time.setText(sdf.format(start_Time));
				start_time.setTextColor(Color.parseColor("#2d2d2d"));
			} else {
				endt_Time = c.getTimeInMillis();
				end_time.setText(sdf.format(endt_Time));
				end_time.setTextColor(Color.parseColor("#2d2d2d"));
			}

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A course result replaces cInfo and fills both criterion views. A non-empty criterion
		// switches even a proposition to the read-only view, so a course-defined criterion is
		// shown rather than edited.
		if (data != null && requestCode == 102) {
			CourseInfo cInfo = (CourseInfo) data.getSerializableExtra("CourseInfo");
			coure_name.setTextColor(Color.parseColor("#2d2d2d"));
			coure_name.setText(cInfo.getCourseName());
			tv_target_content.setText(cInfo.getCriterion());
			tv_target.setText(cInfo.getCriterion());
			this.cInfo = cInfo;
			if (UtileUse.notEmpty(cInfo.getCriterion())) {
				tv_target_content.setVisibility(View.VISIBLE);
				tv_target.setVisibility(View.GONE);
				tv_target_content.setText(cInfo.getCriterion());
			}
		} else if (data != null && requestCode == 104) {
			// The recorded video's key is passed on as video_name, together with the same course
			// and date extras used for graphic content.
			String videoName = data.getStringExtra("videoKey");
			Intent intent = new Intent(this, ActivityAddPraphrased.class);
			intent.putExtra("userId", userId);
			intent.putExtra("InfoLevel", infoLevel);
			intent.putExtra("taskType", type);
			intent.putExtra("courseId", cInfo.getCourseId());
			intent.putExtra("courseName", cInfo.getCourseName());
			intent.putExtra("start_Time", start_Time);
			intent.putExtra("endt_Time", endt_Time);
			intent.putExtra("type", 2);
			intent.putExtra("video_name", videoName);
			startActivity(intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The submit action is added only for type 0, so neither free expression (1) nor other
		// types get a menu item.
		if (type == 0) {
			MenuItem item = menu.add(Menu.NONE, Menu.NONE + 1, 1, getContent(R.string.submit));
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag before finish() keeps it from closing the next instance of this
		// screen.
		if (needRefresh) {
			needRefresh = false;
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// Matches the id Menu.NONE + 1 given to the submit item in onCreateOptionsMenu.
		if (Menu.NONE + 1 == itemId) {
			if (cInfo == null) {
				ToastUtil.toast(this, getContent(R.string.chose_course));
				return false;
			}
			loading_views.load(true);
			if (userId == null) {
				userId = UserManager.getUser().getSysUserId();
			}
			// The criterion comes from the editable field even when the read-only view is the one
			// showing; the first three ids come from the level passed in.
			new TaskCkExerciseSave(this, infoLevel.getPathId(), infoLevel.getCheckpointId(), infoLevel.getGrowupLevelId(), userId, taskDetailId, cInfo.getCourseId(),
					cInfo.getCourseName(), start_Time, endt_Time, type, null, tv_target.getText().toString().trim()).start();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	public void onSubmitBack(Boolean isSucc) {
		loading_views.stop();
		// On failure, only the loading view stops and the screen stays open for another try.
		if (isSucc) {
			ToastUtil.toast(this, getContent(R.string.submit_success));
			// Marks the screen that launched this task type for reload: FragmentTrain for free
			// expression, FragmentManagerJourey otherwise.
			if (type == 1) {
				FragmentTrain.needRefresh = true;
			} else {
				FragmentManagerJourey.needRefresh = true;
			}
			finish();
		}
	}
}
