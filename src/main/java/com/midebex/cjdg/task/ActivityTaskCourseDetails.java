package com.midebex.cjdg.task;

import android.content.Intent;
import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.college.DocTypeBean;
import com.midebex.cjdg.college.TaskGetDocType;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A course task (template 6) or a course opened from the home page: the college course screen
 * ("course" extra), which with submitType 1 reports the task done when the user leaves after
 * watching the course. A document course opens its file in the document viewer.
 */
public class ActivityTaskCourseDetails extends ActivityCourseDetails {

	/** Set when the course's break-through quiz is passed. */
	public static boolean hasBreakThough = false;

	private boolean submitted;

	@Override
	public void initView() {
		hasBreakThough = false;
		super.initView();
	}

	@Override
	public void onCourseBack(CourseInfo info) {
		super.onCourseBack(info);
		if (info != null && "3".equals(info.getContentType()) && !TextUtils.isEmpty(info.getMaterialId())) {
			new TaskGetDocType(this, info.getMaterialId()).start();
		}
	}

	public void getDocTypeReturn(DocTypeBean bean) {
		if (bean == null) {
			return;
		}
		try {
			String url = MyConst.DOMAIN + "h5-mb-collections/fileViewer/?type=" + bean.getDocumentType() + "&url="
					+ URLEncoder.encode(bean.getDocumentPath(), "UTF-8");
			Intent intent = TurnUtile.getWebViewIntent(this);
			intent.putExtra("url", url);
			startActivity(intent);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		CourseInfo course = (CourseInfo) getIntent().getSerializableExtra("course");
		if (!submitted && hasWatch && getIntent().getIntExtra("submitType", 0) == 1 && course != null
				&& !TextUtils.isEmpty(course.getTaskId())) {
			submitted = true;
			new TaskAddGameTaskVideo(this, course.getTaskId()).execute();
			return;
		}
		super.onBackPressed();
	}

	public void onSubmitBack(Boolean result) {
		if (result != null && result) {
			ToastUtil.toast(mcontext, "任务完成");
			TextUtil.isNeedRefreshFragmentTask();
		}
		super.onBackPressed();
	}
}
