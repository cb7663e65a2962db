package com.midebex.cjdg.jourey;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Adds one entry (extra "type": 1 text, 2 the recorded video "video_name") to a practice exercise:
 * with "courseId" (from ActivityPraphrasedEdit) it saves a new exercise for that course with
 * TaskCkExerciseSave, else it adds the entry to the exercise "exerciseId" with
 * TaskCkExerciseContentSave. The entry goes as JSON {exerciseId, title, content, images,
 * content_type}.
 */
public class ActivityAddPraphrased extends BaseActivity {

	@ViewInject(id = R.id.et_title)
	EditText et_title;
	@ViewInject(id = R.id.et_content)
	EditText et_content;

	InfoLevel infoLevel;
	String exerciseId, userId, courseId, courseName, videoName, criterion;
	int type, taskType;
	long startTime, endTime;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_add_praphrased);
	}

	@Override
	public void initView() {
		infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		exerciseId = getIntent().getStringExtra("exerciseId");
		userId = getIntent().getStringExtra("userId");
		courseId = getIntent().getStringExtra("courseId");
		courseName = getIntent().getStringExtra("courseName");
		videoName = getIntent().getStringExtra("video_name");
		criterion = getIntent().getStringExtra("criterion");
		type = getIntent().getIntExtra("type", 1);
		taskType = getIntent().getIntExtra("taskType", 0);
		startTime = getIntent().getLongExtra("start_Time", 0);
		endTime = getIntent().getLongExtra("endt_Time", 0);
		setTitle(type == 2 ? R.string.add_video : R.string.add_graphic);
		if (infoLevel == null) {
			finish();
			ToastUtil.toast(mcontext, R.string.get_data_failed);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(0, 11, 11, getContent(R.string.submit));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 11) {
			String title = et_title.getText().toString().trim();
			String content = et_content.getText().toString().trim();
			if (!UtileUse.notEmpty(title) || (type == 1 && !UtileUse.notEmpty(content))) {
				ToastUtil.toast(mcontext, getContent(R.string.have_content_no_complete));
				return true;
			}
			Map<String, Object> entry = new HashMap<>();
			entry.put("exerciseId", exerciseId);
			entry.put("title", title);
			entry.put("content", content);
			entry.put("images", type == 2 ? videoName : "");
			entry.put("content_type", type);
			String json = new Gson().toJson(entry);
			loading_views.load(true);
			if (UtileUse.notEmpty(courseId)) {
				new TaskCkExerciseSave(this, infoLevel.getPathId(), infoLevel.getCheckpointId(), infoLevel.getGrowupLevelId(),
						userId == null ? UserManager.getUser().getSysUserId() : userId, null, courseId, courseName,
						startTime, endTime, taskType, json, criterion).start();
			} else {
				new TaskCkExerciseContentSave(this, json, infoLevel.getCheckpointId(), infoLevel.getPathId(),
						infoLevel.getGrowupLevelId(), type, criterion).start();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public void onSubmitBack(Boolean success) {
		loading_views.stop();
		if (success) {
			ToastUtil.toast(this, getContent(R.string.submit_success));
			FragmentTrain.needRefresh = true;
			// The exercise screen that opened this one closes (a new exercise) or reloads (an entry).
			if (UtileUse.notEmpty(courseId)) {
				ActivityPraphrasedEdit.needRefresh = true;
			} else {
				ActivityPraphrasedList.needRefresh = true;
			}
			finish();
		} else {
			ToastUtil.toast(this, R.string.submit_failed);
		}
	}
}
