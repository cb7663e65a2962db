/*
 * Collects a user's answers to a task form and submits them. initView reads the task from the
 * Intent and starts loading the form, and onDataResult fills the shared list that Adapter_Featured
 * renders and edits in place. Pressing the title action checks the rows and then submits at once,
 * or first uploads each chosen picture in turn through uploadFile. After the uploads it stores the
 * returned URLs, joins them into each row's input in addData and submits. Adapter_Pic_Show sets
 * pot and pic_file before a photo dialog opens, and onActivityResult reads them back.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.view.MyListview;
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

public class ActivityTaskShare extends MyActivity implements FileManager.FileManagerCallback {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;
	@ViewInject(id = R.id.featrued_list)
	MyListview featrued_list;

	/**
	 * The adapter holds this same object, so the list must be changed in place with clear and
	 * addAll, never reassigned, or the list view stops tracking it.
	 */
	List<MainTaskInfo> list = new ArrayList<MainTaskInfo>();

	Adapter_Featured adapter;

	/**
	 * Each Point is (row index in list, slot index in that row's picture array) for a picture
	 * waiting to upload; checkInput rebuilds it on every submit.
	 */
	List<Point> pic_list = new ArrayList<Point>();
	long taskId;
	long relId;
	int type;

	int energy;

	Point pot = new Point();
	/**
	 * Index into pic_list of the picture being uploaded; it returns to 0 when the chain finishes
	 * or fails.
	 */
	int pic_pos = 0;
	File pic_file;
	ShowPhotoDialog dialog;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_featured);
	}

	@Override
	public void initView() {
		taskId = getIntent().getLongExtra("taskId", 0);
		relId = getIntent().getLongExtra("relId", 0);
		type = getIntent().getIntExtra("type", 0);
		energy = getIntent().getIntExtra("energy", 0);
		// A missing taskId extra reads as 0, which ends the screen with a toast; type is used
		// directly as an index into TaskInfo.task_name.
		if (taskId > 0) {
			setTitle(TaskInfo.task_name[type]);
			showRight();
			loading_view.load();
			new TaskGetNewFormTask(this, type + "", relId + "").execute();
			adapter = new Adapter_Featured(this, list);
			featrued_list.setAdapter(adapter);

		} else {
			ToastUtil.toast(mcontext, "获取任务失败");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == title_other) {
			// Clearing focus from the list makes the focused EditText's focus listener copy its
			// text into the row before checkInput reads it.
			featrued_list.clearFocus();
			v.requestFocus();
			upload();
		}
		super.onClick(v);
	}

	void upload() {
		boolean tag = checkInput();
		if (tag) {
			loading_view.load();
			if (pic_list.size() > 0) {
				FileManager.upLoad(this, this);
			} else {
				new TaskAddNewShareDeatil(this, list, taskId + "", relId + "", type, energy).execute();
			}

		} else {
			ToastUtil.toast(mcontext, "您有问题或图片未设置内容");
		}
	}

	boolean checkInput() {
		pic_list.clear();
		
		/*
		 * 5 及6 图片 7 图文 8 文本
		 */
		for (int i = 0; i < list.size(); i++) {
			MainTaskInfo info = list.get(i);
			// A picture row passes if at least one local path is non-empty, and each such slot is
			// queued; for example local paths {"a", "", "b"} in row 0 queue (0,0) and (0,2). Types
			// 7 and 8 are not checked, and any other type needs non-blank input.
			if (info.getAttrType() == 5 || info.getAttrType() == 6) {
				String str = "";
				for (int j = 0; j < info.getLocalPic().length; j++) {
					if (info.getLocalPic()[j].length() > 0) {
						str += info.getLocalPic()[j];
						Point pot = new Point(i, j);
						pic_list.add(pot);
					}
				}
				if (str.length() <= 0) {
					return false;
				}
			}else if(info.getAttrType() != 8 && info.getAttrType() != 7){
				if (info.getInput() == null || info.getInput().trim().length() <= 0) {
					return false;
				}
			}
		}
		return true;
	}

	void addData() {
		// 图片数据填入main
		for (int i = 0; i < list.size(); i++) {
			MainTaskInfo info = list.get(i);
			if (info.getAttrType() == 5 || info.getAttrType() == 6) {
				String url = "";
				// Joins the non-empty uploaded URLs with commas, so {"u1", "", "u2"} becomes
				// "u1,u2"; a row with none keeps its old input.
				for (int j = 0; j < info.getPic_list().length; j++) {
					if (info.getPic_list()[j].length() > 0) {
						if (url.length() <= 0) {
							url = info.getPic_list()[j];
						} else {
							url += "," + info.getPic_list()[j];
						}
						info.setInput(url);
					}
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ShowPhotoDialog.TAKE_PHOTO) {
			// A zero-size file means the camera wrote nothing, so the slot is left as it was.
			if (ToastUtil.getFileSizes(pic_file) > 0) {
				list.get(pot.x).getLocalPic()[pot.y] = pic_file.getAbsolutePath();
				adapter.notifyDataSetChanged();
			}
		} else if (requestCode == ShowPhotoDialog.CHOOSE_PHOTO) {
			if (data != null) {
				Bundle extras = data.getExtras();
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) extras.getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					// Every returned photo is written to the same slot, so only the last one
					// stays.
					for (int i = 0; i < photos.size(); i++) {
						list.get(pot.x).getLocalPic()[pot.y] = photos.get(i).getOriginalPath();
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void onDataResult(List<MainTaskInfo> result) {
		loading_view.stop();
		if (result != null && result.size() > 0) {
			no_content.setVisibility(View.GONE);
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
		} else {
			no_content.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... parm) {
		uploadFile(token, extra);
	}

	public void uploadFile(final String token, final PutExtra extra) {
		final String key = FileManager.getKey();

		// Uploads one queued picture per call; each success calls uploadFile again for the next
		// index with the same token and extra, so files go strictly one after another.
		final Point up_pot = pic_list.get(pic_pos);

		final File file = new File(list.get(up_pot.x).getLocalPic()[up_pot.y]);

		IO.putFile(token, key, file, extra, new JSONObjectRet() {
			@Override
			public void onSuccess(JSONObject obj) {
				ToastUtil.toast(mcontext, "第" + (pic_pos + 1) + "张图片上传成功");
				// The remote URL goes into getPic_list at the same row and slot as the local file,
				// which is where addData later reads it.
				list.get(up_pot.x).getPic_list()[up_pot.y] = "http://files.example/" + key;
				
				if (++pic_pos < pic_list.size()) {
					uploadFile(token, extra);
				} else {
					pic_pos = 0;
					addData();
					new TaskAddNewShareDeatil(ActivityTaskShare.this, list, taskId + "", relId + "", type, energy).execute();
				}
			}

			@Override
			public void onFailure(Exception ex) {
				loading_view.stop();
				ToastUtil.toast(mcontext, "图片上传失败");
				// Resetting here lets the next press of the title action restart from the first
				// queued picture.
				pic_pos = 0;
			}
		}, true, mcontext);
	}
}
