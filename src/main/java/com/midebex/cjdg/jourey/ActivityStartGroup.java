/*
 * Shows the start screen for one checkpoint passed in as the "InfoLevel" extra, optionally with a
 * custom background image, and lets the user begin it. initView starts one background task and the
 * start button starts another, each showing the loading view first. onComentBack and onSubmitBack
 * stop that view. The result "1" opens the checkpoint details. "0" opens teacher confirmation.
 * Both of those results mark FragmentGroupJourey for refresh and close this screen.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityStartGroup extends BaseActivity {

	@ViewInject(id = R.id.content_tv)
	EditText content_tv;

	@ViewInject(click = "onClick", id = R.id.start)
	TextView start;
	@ViewInject(id = R.id.custom_bg)
	ImageView custom_bg;
	@ViewInject(id = R.id.Original_bg)
	TextView Original_bg;

	@ViewInject(id = R.id.bg_linear)
	LinearLayout bg_linear;

	InfoLevel info;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_start_group);
	}

	@Override
	public void initView() {

		setTitle(R.string.begin_through);
		// Without this extra nothing below can build its tasks, so the screen closes at once with
		// a toast.
		info = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		if (info == null) {
			ToastUtil.toast(this, getContent(R.string.get_incomplete));
			finish();
			return;
		}
		// The map may be absent, so the key is read only when it exists. A non-empty "targetImg"
		// switches to a white background, hides the default one and loads the image into
		// custom_bg.
		String targetImg = info.getImg_map() != null ? info.getImg_map().get("targetImg") : null;
		if (info.getImg_map() != null && UtileUse.notEmpty(targetImg)) {
			bg_linear.setBackgroundColor(Color.parseColor("#ffffff"));
			Original_bg.setVisibility(View.GONE);
			BitmapManager.loadPic(this, FileManager.getPublicURL(targetImg, FileManager.Type.default_type) , custom_bg);
		}
		loading_views.load(true);
		// The task is run on the thread pool executor, so it can run alongside other AsyncTasks
		// instead of waiting in the serial queue.
		new TaskCheckpontTargetFind(this, "1", info.getCheckpointId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onClick(View v) {
		if (v == start) {
			loading_views.load(true);
			new TaskCheckpointBegin(this, info.getPathId(), info.getGrowupLevelId(), info.getCheckpointId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Handles the result of the begin request; the loading view is stopped first whatever the
	 * outcome. Any value other than "1" or "0", and null, leaves the screen open with nothing else
	 * shown.
	 */
	public void onSubmitBack(String str) {
		loading_views.stop();
		if (str != null) {
			if ("1".equals(str)) {
				Intent it = new Intent(mcontext, ActivityCheckpointDetails.class);
				it.putExtra("InfoLevel", info);
				startActivity(it);
				FragmentGroupJourey.needRefresh = true;
				finish();
			} else if ("0".equals(str)) {
				// Before moving to teacher confirmation, the current user's id is stored as the
				// student id in the info passed on, and type 2 is sent with it.
				info.setStudentId(UserManager.getUser().getSysUserId());
				Intent it = new Intent(mcontext, ActivityConfirmTeacher.class);
				it.putExtra("InfoLevel", info);
				it.putExtra("title", getContent(R.string.tv_text_edit_teacher));
				it.putExtra("type", 2);
				startActivity(it);
				FragmentGroupJourey.needRefresh = true;
				finish();
			}

		} else if (str != null) {
			ToastUtil.toast(mcontext, str);
		}
	}

	/**
	 * Puts the received text into content_tv. Null or empty text leaves the field as it was.
	 */
	public void onComentBack(String str) {
		loading_views.stop();
		if (UtileUse.notEmpty(str)) {
			content_tv.setText(str);

		}
	}

}
