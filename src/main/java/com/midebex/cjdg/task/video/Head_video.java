package com.midebex.cjdg.task.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.qiniu.io.PutExtra;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Resolves the course video URL through FileManager, then opens the URL in an installed video player,
 * also passing it under "video_url".
 */
public class Head_video extends MyActivity implements FileManager.FileManagerCallback {
	private boolean emig = false;
	@ViewInject(id = R.id.topass)
	TextView topass;
	CourseInfo courseInfo;
	@ViewInject(id = R.id.loading_view)
	public View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initView() {
		courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
	}

	@Override
	public void onClick(View v) {
		emig = true;
		// A missing or empty video key shows a toast instead of resolving a URL.
		if (courseInfo != null && courseInfo.getVideo() != null && courseInfo.getVideo().length() > 0) {
			loading_view.load();
			FileManager.getVideoUrl(this, courseInfo.getVideo(), this);

		} else {
			ToastUtil.toast(mcontext, "没有视频信息");
		}
		super.onClick(v);
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(token), "video/*");
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", courseInfo);
			intent.putExtra("video_url", token);
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
			// Only courses whose checkpoints value is "1" turn topass green; otherwise its colour
			// is left unchanged.
			if ("1".equals(courseInfo.getCheckpoints())) {
				topass.setBackgroundColor(getResources().getColor(R.color.common_text_color_green));
			}
			emig = true;
			loading_view.stop();
		} catch (Exception e) {
			ToastUtil.toast(mcontext, "请先安装播放器");
			topass.setBackgroundColor(getResources().getColor(R.color.common_text_color_second));
			emig = false;
			loading_view.stop();
		}
	}
}
