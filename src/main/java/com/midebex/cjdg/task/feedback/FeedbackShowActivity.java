/*
 * Shows a feedback task fetched by TaskGetFeedbackShow for the TaskInfo passed in the intent, with
 * one grid cell per FeedbackShowInfoItem, and lets the user attach a photo to each cell before
 * submitting. A tap on a cell opens the photo dialog, opens ActivityFeedbackDetail, or shows the
 * image full screen. The chosen picture comes back through onActivityResult and is stored on the
 * item at position_click. Submitting from the title button uploads each item's local file in turn
 * through IO.putFile, with index_upload as the shared cursor. Once the cursor passes the end,
 * TaskAddGameTaskFeedDetail runs.
 */
package com.midebex.cjdg.task.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.function.guide.FeedbackDetail;
import com.midebex.cjdg.task.TaskInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class FeedbackShowActivity extends MyActivity implements FileManager.FileManagerCallback {

	public Uri mOutPutFileUri;
	@ViewInject(id = R.id.show_title)
	TextView show_title;
	@ViewInject(id = R.id.show_time)
	TextView show_time;
	@ViewInject(id = R.id.show_content)
	TextView show_content;
	@ViewInject(id = R.id.show_img)
	BaseWebview show_img;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.mygridView)
	GridView mygridView;
	FeedbackShowAdapter adapter;
	List<FeedbackShowInfoItem> list = new ArrayList<FeedbackShowInfoItem>();
	/**
	 * Stays -1 until a cell is tapped; camera and gallery results are applied only when it lies
	 * inside the list.
	 */
	int position_click = -1;
	boolean can_submit = false;

	@Override
	public void setContent() {
		title = "陈列反馈";
		setContentView(R.layout.feed_back_show);
	}

	LinearLayout feedback_re4;
	TaskInfo taskInfo;

	@Override
	public void initView() {
		// Without a TaskInfo extra nothing is loaded and no adapter or click listener is set.
		taskInfo = (TaskInfo) getIntent().getSerializableExtra("info");
		if (taskInfo != null) {
			adapter = new FeedbackShowAdapter(mcontext, list);
			mygridView.setAdapter(adapter);
			loading_view.load();
			TaskGetFeedbackShow feedbackshow = new TaskGetFeedbackShow();
			feedbackshow.execute(mcontext, taskInfo.getTaskId() + "");
			mygridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					FeedbackShowInfoItem info = list.get(position);
					position_click = position;
					// Branch order: usFlag 2 with no uploaded URL asks for a new photo. usFlag 0
					// on a reloadable feedback opens the detail screen with request code 10.
					// Anything else shows the item's local pic_path.
					if (info.getUsFlag()==2&&info.getPic_url() == null) {
						// Kept in a field so onActivityResult can check the same file after the
						// camera returns.
						photoFile = ToastUtil.getPicFile();
						dialog = new ShowPhotoDialog(R.style.dialog, photoFile,FeedbackShowActivity.this,1);
						dialog.show();
					} else if (info.getUsFlag()==0&&feedbackShowInfo.isReload()) {
						FeedbackDetail feedbackDetail = new FeedbackDetail();
						feedbackDetail.picUrl = info.getPic_url();
						feedbackDetail.userName = info.getUserName();
						feedbackDetail.feedbackDate = info.getFeedbackDate();
						feedbackDetail.amendMents = info.getAmendMents();
						feedbackDetail.taskName = taskInfo.getTaskTitle();
						feedbackDetail.taskId = taskInfo.getTaskId();
						feedbackDetail.paramName = info.getParamName();
						feedbackDetail.orgName = info.getOrgName();
						Intent intent = new Intent(FeedbackShowActivity.this, ActivityFeedbackDetail.class);
						intent.putExtra("FeedbackDetail", feedbackDetail);
						startActivityForResult(intent, 10);

					} else {
						String[] arr = { info.getPic_path() };
						Intent intent = new Intent(mcontext, ActivityShowImgList.class);
						intent.putExtra("position", 0);
						intent.putExtra("fileUrl", arr);
						startActivity(intent);

					}

				}
			});

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_other:

			if (feedbackShowInfo != null) {
				// Unless the feedback is reloadable, every item needs a local picture path; the
				// loop stops at the first item without one and leaves can_submit false.
				if (!feedbackShowInfo.isReload()) {
					for (FeedbackShowInfoItem info : feedbackShowInfo.getParamList()) {
						if (info.getPic_path() != null && info.getPic_path().length() > 0) {
							can_submit = true;
						} else {
							can_submit = false;
							break;
						}
					}
				} else {
					can_submit = true;
				}
				if (can_submit) {
					loading_view.load();
					FileManager.upLoad(this, this);
				} else {
					ToastUtil.toast(mcontext, "请先设置图片");
				}
			}

			break;
		default:
			super.onClick(v);
			break;
		}
	}

	FeedbackShowInfo feedbackShowInfo;

	public void updateView(FeedbackShowInfo result) {
		loading_view.stop();
		if (result != null) {
			// A negative sysTaskId is treated as a server error and leaves the previous content
			// shown.
			if (result.getSysTaskId() >= 0) {
				feedbackShowInfo = result;

				showRight();
				show_title.setText(result.getTaskName());
				show_time.setText(result.getFromDate().stime);
				if (result.getTaskDescriptions() != null && result.getTaskDescriptions().length() > 0) {
					show_img.loadText(result.getTaskDescriptions());
					show_img.setVisibility(View.VISIBLE);
				} else {
					show_img.setVisibility(View.GONE);
				}
				list.clear();
				// addAll copies references, so a pic_path set on a list item is also seen through
				// feedbackShowInfo.getParamList(), which the submit check in onClick reads.
				list.addAll(result.getParamList());
				adapter.notifyDataSetChanged();

			} else {
				ToastUtil.toast(mcontext, "服务器错误");
			}
		} else {
			ToastUtil.toast(mcontext, "没有数据");
		}

	}

	Dialog dialog;
	File photoFile;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// TAKE_PHOTO: 拍照返回
		if (requestCode == ShowPhotoDialog.TAKE_PHOTO) {
			// A zero-size file means no photo was written, so the cell is left unchanged.
			if (ToastUtil.getFileSizes(photoFile) > 0 && position_click >= 0 && position_click < list.size()) {
				list.get(position_click).setPic_path(photoFile.getAbsolutePath());
				adapter.notifyDataSetChanged();
			}

		// CHOOSE_PHOTO: 相册选图返回
		} else if (requestCode == ShowPhotoDialog.CHOOSE_PHOTO) {
			if (null != data) {
				Bundle bundle = data.getExtras();
				List<PhotoModel> photos = (List<PhotoModel>) bundle.getSerializable("photos");
				if (!(photos == null || photos.isEmpty())) {
					// Every returned photo is written to the same item, so with several photos
					// only the last one's original path is kept.
					for (int i = 0; i < photos.size(); i++) {
						if (position_click >= 0 && position_click < list.size()) {
							list.get(position_click).setPic_path(photos.get(i).getOriginalPath());
						}

					}
				}
				adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 10) {
			if (null != data) {
				// The detail screen's result replaces the tapped item's path with the picUrl it
				// returns.
				String picUrl = data.getStringExtra("picUrl");
				list.get(position_click).setPic_path(picUrl);
				adapter.notifyDataSetChanged();
			}
		}
	}

	int upload_num;

	@Override
	public void toDo(String token, PutExtra extra, Object... obs) {
		uploadFile(token, extra);

	}

	int index_upload = 0;

	/**
	 * Uploads the item at index_upload. Items with no path or a missing file are skipped by
	 * advancing the cursor. On success the item's pic_url is built from the upload key and the
	 * chain moves on. On failure the cursor goes back to 0 so the next submit starts from the
	 * first item.
	 */
	public void uploadFile(String token, PutExtra extra) {
		// 判断文件是否存在，不存在直接添加为空

		File file_loacl = list.get(index_upload).getPic_path() == null ? null : new File(list.get(index_upload).getPic_path());
		if (file_loacl == null || !file_loacl.exists()) {
			index_upload = index_upload + 1;
			needUP(token, extra);
			return;
		}
		// A fresh key from FileManager.getKey names the stored file and also forms the item's
		// pic_url.
		final String key = FileManager.getKey();
		if (list.get(index_upload).getPic_path() != null && list.get(index_upload).getPic_path().length() > 0) {
			File file = new File(list.get(index_upload).getPic_path());
			IO.putFile(token, key, file, extra, new JSONObjectRet() {
				@Override
				public void onSuccess(JSONObject obj) {

					list.get(index_upload).setPic_url("http://images.example/" + key);
					index_upload = index_upload + 1;
					// The toast uses the already advanced cursor, so the first item reports 1.
					ToastUtil.toast(mcontext, "第" + index_upload + "张图片上传成功");
					needUP(token, extra);
				}

				@Override
				public void onFailure(Exception ex) {
					loading_view.stop();
					ToastUtil.toast(mcontext, "图片上传失败");
					index_upload = 0;
				}
			}, true, mcontext);
		}
	}

	/**
	 * Keeps the chain going by calling uploadFile until index_upload reaches list.size(). It then
	 * resets the cursor and sends feedbackShowInfo, whose shared items now carry the new pic_urls,
	 * through TaskAddGameTaskFeedDetail.
	 */
	void needUP(String token, PutExtra extra) {
		if (index_upload < list.size()) {
			uploadFile(token, extra);
		} else {
			index_upload = 0;
			TaskAddGameTaskFeedDetail task = new TaskAddGameTaskFeedDetail(this, feedbackShowInfo, taskInfo);
			task.execute();
		}

	}

}
