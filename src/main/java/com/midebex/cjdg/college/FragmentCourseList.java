/*
 * Shows one course's header (title, HTML description, view count), a list of the host activity's
 * other courses, a video download control and a quiz ("break through") button. All data comes from
 * the host ActivityCourseDetailNew1, which initView casts and stores in act. initList returns
 * early when act is null, but initHead, the click handler and the download helpers use act without
 * a check, so initView must run first. The download control's look and behaviour follow the mode
 * field, which initHead sets from local files and running downloads, a click moves to loading, and
 * the shared callBack moves to complete or back to start. A quiz result with data marks the course
 * status "1" and submits it through the activity.
 */
package com.midebex.cjdg.college;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.DownLoadInfo;
import com.midebex.cjdg.task.ActivityBreakThrough;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.view.IconTextView;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentCourseList extends BaseFragment implements View.OnClickListener {
	@ViewInject(id = R.id.course_title)
	TextView course_title;
	@ViewInject(id = R.id.course_introduce)
	TextView course_introduce;
	@ViewInject(id = R.id.recyc_view)
	RecyclerView recyc_view;
	@ViewInject(id = R.id.nestedscrollview)
	NestedScrollView nestedscrollview;
	@ViewInject(id = R.id.read_num)
	TextView read_num;
	@ViewInject(click = "onClick", id = R.id.breakthroughs)
	TextView breakthroughs;
	@ViewInject(click = "onClick", id = R.id.download_linear)
	LinearLayout download_linear;
	@ViewInject(id = R.id.icon_download)
	IconTextView icon_download;
	@ViewInject(id = R.id.download_tv)
	TextView download_tv;
	@ViewInject(id = R.id.more)
	TextView more;
	public static final int BREAK_CODE = 100;
	ActivityCourseDetailNew1 act;
	public final int STATE_START = 1;// 开始下载
	public final int STATE_LONGDING = 2;
	public final int STATE_COMPLATE = 3;// 下载完成
	/**
	 * Only STATE_START lets a click begin a download, so taps while loading or after completion do
	 * nothing.
	 */
	public int mode = STATE_START;
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course_list, null);
		return view;
	}

	@Override
	protected void initView(View view) {
		act = (ActivityCourseDetailNew1) getActivity();
		recyc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Tapping a list item passes its position to act.loadCourseInfo with true, so the host
		// activity decides how the selected course is loaded.
		fAdapter = new AdapterFragmentCourseList(act.list, getActivity());
		recyc_view.setAdapter(fAdapter);
		// Nested scrolling is turned off so the list scrolls together with the enclosing
		// NestedScrollView.
		recyc_view.setNestedScrollingEnabled(false);
		// The header stays hidden until initHead fills it with course data.
		nestedscrollview.setVisibility(View.INVISIBLE);
		fAdapter.setOnItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				act.loadCourseInfo(position, true);
			}
		});
	}

	@Override
	protected void lazyLoad() {

	}

	public void initList() {
		if (act == null) {
			return;
		}
		// A null or empty list shows no_content_view. With exactly one item the list is hidden and
		// the label reads no more content; with two or more the list is shown.
		if (act.list != null && act.list.size() > 0) {
			if (act.list.size() == 1) {
				recyc_view.setVisibility(View.INVISIBLE);
				more.setText("无更多内容");
			} else {
				more.setText("更多内容");
				recyc_view.setVisibility(View.VISIBLE);
			}
			no_content_view.setVisibility(View.GONE);
			fAdapter.notifyDataSetChanged();
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	public void setPlayComplete(boolean complete) {
		act.courseInfo.setComplete(complete);
		// The quiz button appears only when checkpoints is "1". Its background is gray until the
		// course is complete.
		if ("1".equals(act.courseInfo.getCheckpoints())) {
			breakthroughs.setVisibility(View.VISIBLE);
			if (complete) {
				breakthroughs.setBackgroundResource(R.drawable.shap_button);
			} else {
				breakthroughs.setBackgroundResource(R.drawable.shap_button_gray);
			}
		} else {
			breakthroughs.setVisibility(View.GONE);
		}
	}

	public void initHead() {
		nestedscrollview.setVisibility(View.VISIBLE);
		course_title.setText(act.courseInfo.getCourseName());
		course_introduce.setText(Html.fromHtml(act.courseInfo.getCourseDescription()));
		setPlayComplete(act.courseInfo.isComplete());
		fAdapter.notifyDataSetChanged();
		read_num.setText(act.courseInfo.getBrowsNum());
		// The download row is shown only when download is "1" and content type is "0".
		if ("1".equals(act.courseInfo.getDownload()) && "0".equals(act.courseInfo.getContentType())) {
			download_linear.setVisibility(View.VISIBLE);
		} else {
			download_linear.setVisibility(View.GONE);
		}
		// A video already saved on the device takes priority. Next comes a download still running
		// for the same video, which gets this fragment's callBack. Otherwise the control starts in
		// STATE_START.
		if (DownloadManagers.isLocalVideoExists(act.courseInfo.getVideo(), getActivity())){
			mode = STATE_COMPLATE;
			download_tv.setText(getContent(R.string.downloaded));
			icon_download.setIcon(R.string.icon_xiazaihou);
		} else {
			DownLoadInfo dInfo = DownloadManagers.getDownloadCourse(act.courseInfo.getVideo());
			if (dInfo!=null){
				// a download is already running: attach to its progress
				dInfo.setCallback(callBack);
				mode = STATE_LONGDING;
				download_tv.setText(getContent(R.string.downloading));
			} else {
				download_tv.setText(getContent(R.string.download));
				mode = STATE_START;
				icon_download.setIcon(R.string.icon_xiazai);
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v == (download_linear)) {
			// A null or empty video name shows a toast and returns before mode changes, so the
			// user can tap again later.
			if (act.courseInfo.getVideo() == null || act.courseInfo.getVideo().length() <= 0) {
				ToastUtil.toast(getActivity(), getContent(R.string.no_video_infomation));
				return;
			}
			if (mode == STATE_START) {
				// mode moves to loading before the download begins, so a second tap cannot start
				// another download.
				mode = STATE_LONGDING;
				String video_path = MyConst.VIDEO_PATH + act.courseInfo.getVideo();
				downloadVideo(act.courseInfo.getVideo(), video_path);
			}
		} else if (v == (breakthroughs)) {
			// The quiz opens only after the course is complete; its result comes back in
			// onActivityResult under BREAK_CODE.
			if (!act.courseInfo.isComplete()) {
				ToastUtil.toast(act, "完成课程学习才能进行闯关");
				return;
			}
			Intent intent = new Intent(getActivity(), ActivityBreakThrough.class);
			intent.putExtra("courseId", act.courseInfo.getCourseId());
			startActivityForResult(intent, BREAK_CODE);
		}

	}

	/**
	 * Each callback returns early when act is null. onLoad writes the percent into the icon, so a
	 * count of 45 shows "45%". Success sets mode to complete. Failure sets it back to start, so
	 * the next tap retries.
	 */
	DownloadCallBack callBack = new DownloadCallBack() {
		@Override
		public void onStart() {
			if (act == null) {
				return;
			}
			download_tv.setText(TextUtil.getContent(act, R.string.downloading));
		}

		@Override
		public void onLoad(int count) {
			if (act == null) {
				return;
			}
			mode = STATE_LONGDING;
			icon_download.setText(count + "%");
			download_tv.setText(TextUtil.getContent(act, R.string.downloading));
		}

		@Override
		public void onDownSuccess(File file) {
			if (act == null) {
				return;
			}
			mode = STATE_COMPLATE;
			icon_download.setIcon(R.string.icon_xiazaihou);
			download_tv.setText(TextUtil.getContent(act, R.string.downloaded));
		}

		@Override
		public void onDownFailed() {
			if (act == null) {
				return;
			}
			mode = STATE_START;
			download_tv.setText(TextUtil.getContent(act, R.string.download));
			icon_download.setIcon(R.string.icon_xiazai);
			ToastUtil.toast(act, getContent(R.string.Failed_to_download_file));
		}
	};

	/**
	 * The cache path adds ".text" to the video name: name "a.mp4" gives the video cache directory
	 * + "/a.mp4.text". That path is recorded with the course name and image, and the "APP_DB_1"
	 * database is set up before DownloadManagers receives them.
	 */
	private void downloadVideo(String name, String path) {
		act.courseInfo.setCallback(callBack);
		String videoCacheUrl = CjdgApplacation.getVideoCache() + "/" + name + ".text";
		VideoEntity mVideoEntity = new VideoEntity();
		mVideoEntity.setContentText(act.courseInfo.getCourseName());
		mVideoEntity.setVedioCacehurl(videoCacheUrl);
		mVideoEntity.setIconUrl(act.courseInfo.getCourseImg());
		DbUtil.initDBEvent(getActivity(), "APP_DB_1");
		DownloadManagers.downloadMyVideo(name, path, act.courseInfo, mVideoEntity, getContext());
	}

	AdapterFragmentCourseList fAdapter;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked: any result from the quiz screen that carries data marks the
		// course as passed.
		if (requestCode == BREAK_CODE && data != null) {
			act.courseInfo.setStatus("1");
			fAdapter.notifyDataSetChanged();
			act.submitCourse();
		}
	}
	
	/**
	 * Refreshes only the view count label from courseInfo.
	 */
	public void initReaNum() {
		read_num.setText(act.courseInfo.getBrowsNum());
	}
}
