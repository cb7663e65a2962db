package com.midebex.cjdg.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.ui.ShareDataInfo;
import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.msg.huanxin.ActivityHuanxinGroups;
import com.midebex.cjdg.task.TaskAddGameTaskAtricle;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;

/**
 * A share task ("info", an InfoTask; "open" "1" for a finished one): its title and intro, and a
 * button that shares its page into a chat group. A share that reaches the chat (code 1, set by
 * the chat) completes the task.
 */
public class ActivityTaskShare extends BaseActivity {

	/** The last share's outcome: 0 none, 1 sent, 2 failed (set by msg/huanxin/ChatFragment). */
	public static int code = 0;

	InfoTask info;
	TextView tv_title;
	TextView tv_content;
	TextView share_btn;
	InfoArticle article;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_share);
	}

	@Override
	public void initView() {
		info = (InfoTask) getIntent().getSerializableExtra("info");
		setTitle(info == null || info.getTaskTitle() == null ? "" : info.getTaskTitle());
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		share_btn = (TextView) findViewById(R.id.share_btn);
		share_btn.setOnClickListener(this);
		share_btn.setVisibility("1".equals(getIntent().getStringExtra("open")) ? View.GONE : View.VISIBLE);
		code = 0;
		if (info != null) {
			tv_title.setText(info.getTaskTitle());
			tv_content.setText(info.getTaskIntro());
			new TaskGetShareTitle(this, info.getTaskId()).execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == share_btn && info != null) {
			ShareDataInfo data = new ShareDataInfo();
			data.setTitle(article != null ? article.getTitle() : info.getTaskTitle());
			data.setContent(article != null ? article.getIntro() : info.getTaskIntro());
			data.setIconUrl(info.getPicUrl());
			data.setShareUrl(info.getPageUrl());
			Intent intent = new Intent(this, ActivityHuanxinGroups.class);
			intent.putExtra("sharedata", data);
			intent.putExtra("chatType", 2);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (code == 1 && info != null) {
			code = 0;
			new TaskAddGameTaskAtricle(this, info.getTaskId()).start();
		}
	}

	/** The share text the server gives for the task. */
	public void getshareTitle(InfoArticle result) {
		if (result != null) {
			article = result;
			tv_title.setText(result.getTitle());
			tv_content.setText(result.getIntro());
		}
	}

	/** The task was (or was not) marked done after the share. */
	public void onSubmitBack(Boolean result) {
		if (result != null && result) {
			ToastUtil.toast(this, "任务完成");
			TextUtil.isNeedRefreshFragmentTask();
			finish();
		} else {
			ToastUtil.toast(this, "提交失败");
		}
	}
}
