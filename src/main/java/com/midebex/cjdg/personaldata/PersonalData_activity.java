package com.midebex.cjdg.personaldata;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PersonalData_activity extends MyActivity implements View.OnClickListener, FileManager.FileManagerCallback {

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			updateDateDisplay(year, monthOfYear, dayOfMonth);
		}
	};

	/**
	 * Fields hold views bound in initView; they stay null if taskId is not positive.
	 */
	ImageView cover_user_photo;
	private ImageView im_fanhui;
	private TextView ed_chusheng;
	private TextView ed_nan, ed_nv;
	private EditText ed_xingming;
	private EditText ed_QQ;
	private EditText ed_weixing;
	private EditText ed_username;
	private TextView title_name;
	/**
	 * 1 for male, 0 for female; submit sends it as "1" or "0".
	 */
	private int gender;
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_gerendata);
	}

	long taskId;
	private LinearLayout title_other;

	@Override
	public void initView() {
		// A missing extra reads as 0, so only a positive id binds views and loads data; anything
		// else shows a toast and finishes.
		taskId = getIntent().getLongExtra("taskId", 0l);
		if (taskId > 0) {
			title_other = (LinearLayout) findViewById(R.id.title_other);
			title_other.setVisibility(View.VISIBLE);
			title_other.setOnClickListener(this);
			cover_user_photo = (ImageView) findViewById(R.id.cover_user_photos);
			loading_view = (View_Loading) findViewById(R.id.loading_view);
			ed_chusheng = (TextView) findViewById(R.id.gr_chushengriqi_1);
			// No keyboard appears for the birth date; it changes only through the date picker.
			ed_chusheng.setInputType(InputType.TYPE_NULL);
			im_fanhui = (ImageView) findViewById(R.id.title_back);
			ed_nv = (TextView) findViewById(R.id.re_nv);
			ed_nan = (TextView) findViewById(R.id.re_nan);
			ed_username = (EditText) findViewById(R.id.name);
			ed_xingming = (EditText) findViewById(R.id.nickname);
			ed_QQ = (EditText) findViewById(R.id.gr_QQ);
			ed_weixing = (EditText) findViewById(R.id.gr_weixin_1);
			title_name = (TextView) findViewById(R.id.title_name);
			title_name.setText("个人资料");

			im_fanhui.setOnClickListener(this);
			cover_user_photo.setOnClickListener(this);
			ed_chusheng.setOnClickListener(this);
			ed_nv.setOnClickListener(this);
			ed_nan.setOnClickListener(this);
			showData();
		} else {
			ToastUtil.toast(getApplicationContext(), "获取任务信息失败！");
			finish();
		}
	}

	void showData() {
		User entity = UserManager.getUser();
		String date = entity.getDate();
		if (date != null) {
			// Keeps the text before the first space, e.g. "1990-01-01 00:00:00" shows as
			// "1990-01-01".
			String[] dates = date.split(" ");
			String shortDate = dates[0];
			ed_chusheng.setText(shortDate);
		}
		ed_username.setText(entity.getName());
		ed_username.setSelection(ed_username.length());
		String qq = entity.getQq();
		// A stored QQ of "0" is left blank.
		if (!"0".equals(qq)) {
			ed_QQ.setText(qq + "");
		}
		String wx = entity.getWx();
		if (!"0".equals(wx) || !"".equals(entity.getPhon())) {
			ed_weixing.setText(wx + "");
			ed_weixing.setSelection(ed_weixing.length());
		}
		ed_xingming.setText(entity.getNickName());
		// "1" or "男" selects male; any other value, including null, selects female.
		if ("1".equals(entity.getGender()) || "男".equals(entity.getGender())) {
			ed_nan.setBackgroundResource(R.drawable.gou1);
			ed_nv.setBackgroundResource(R.drawable.ic_sex_normal);
			gender = 1;
		} else {
			ed_nv.setBackgroundResource(R.drawable.gou1);
			ed_nan.setBackgroundResource(R.drawable.ic_sex_normal);
			gender = 0;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10002 shows the cropped image, but only if the file is non-empty.
		if (requestCode == 10002) {
			if (ToastUtil.getFileSizes(img_crop) > 0) {
				BitmapManager.getFinalBitmap(mcontext).display(cover_user_photo, img_crop.getAbsolutePath());
			}
		} else if (requestCode == 10003) {
			if (data != null) {
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					// With several photos, the loop leaves img_crop on the last one's original
					// path.
					for (int i = 0; i < photos.size(); i++) {
						img_crop = new File(photos.get(i).getOriginalPath());
					}
				}
				// This runs even when no photos came back, using the file set when the avatar was
				// tapped.
				BitmapManager.getFinalBitmap(mcontext).display(cover_user_photo, img_crop.getAbsolutePath());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_nv:
			ed_nv.setBackgroundResource(R.drawable.gou1);
			ed_nan.setBackgroundResource(R.drawable.ic_sex_normal);
			gender = 0;
			break;

		case R.id.re_nan:
			ed_nan.setBackgroundResource(R.drawable.gou1);
			ed_nv.setBackgroundResource(R.drawable.ic_sex_normal);
			gender = 1;
			break;
		case R.id.gr_chushengriqi_1:
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.title_back:
			this.onBackPressed();
			break;
		case R.id.title_other:
			String text = ed_username.getText().toString();
			if (text != null && text.length() > 0) {
				loading_view.load();
				// The image is uploaded first only when img_crop exists and has content; otherwise
				// submit keeps the cached headPic.
				if (img_crop != null && ToastUtil.getFileSizes(img_crop) > 0)
					FileManager.upLoad(this, this, img_crop);
				else
					submit();
			} else {
				ToastUtil.toast(this, "请填写姓名");
			}

			break;
		case R.id.cover_user_photos:
			// 打开菜单对话框
			img_crop = ToastUtil.getPicFile();
			dialog = new ShowPhotoDialog(R.style.dialog, img_crop, PersonalData_activity.this, 1);
			dialog.show();
			break;
		}

	}

	/**
	 * headPic comes from UserManager, so a new avatar counts only if onSuccess has already stored
	 * its key.
	 */
	private void submit() {
		UserInfoEdit info = new UserInfoEdit();
		info.setHeadPic(UserManager.getUser().getHeadPic());
		info.setNikeName(ed_xingming.getText().toString());
		info.setQq(ed_QQ.getText().toString());
		info.setWx(ed_weixing.getText().toString());
		info.setName(ed_username.getText().toString());
		info.setBirthDay(ed_chusheng.getText().toString());
		info.setGender(gender + "");
		new TaskPersonData(PersonalData_activity.this, info, taskId + "").execute();
	}

	private static final int DATE_DIALOG_ID = 1;
	private Dialog dialog;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// The DatePickerDialog month is zero-based, so this opens at 1 January 1990.
			DatePickerDialog pickerDialog = new DatePickerDialog(this, mDateSetListener, 1990, 0, 1);
			return pickerDialog;
		}
		return null;
	}

	/**
	 * Accepts only years strictly before the current one, so any date in the current year is
	 * rejected. Months are stored zero-based and shown padded and one-based, e.g. (1995, 2, 5)
	 * gives "1995-03-05".
	 */
	private void updateDateDisplay(int mYear, int mMonth, int mDay) {
		int Year = Calendar.getInstance().get(Calendar.YEAR);
		if (mYear < Year) {
			myDay = mDay;
			myYear = mYear;
			myMonth = mMonth;
			ed_chusheng.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
		} else {
			ToastUtil.toast(mcontext, "不能大于当前日期");
		}
	}

	/**
	 * These are 0 until a date is accepted; onPrepareDialog reads myYear to choose the start date.
	 */
	private int myDay;
	private int myMonth;
	private int myYear;

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			// onCreateDialog builds the dialog once, but this runs before each showing. It reopens
			// at the last accepted date, or at 1990-01-01 if none yet.
			if (myYear > 0)
				((DatePickerDialog) dialog).updateDate(myYear, myMonth, myDay);
			else
				((DatePickerDialog) dialog).updateDate(1990, 0, 1);
			break;
		}
	}

	private File img_crop;

	@Override
	public void toDo(String upToken, PutExtra extra, Object... values) {
		// The key is kept in mImgPaths so onSuccess can turn it into headPic. values[0] is the
		// File passed to FileManager.upLoad.
		mImgPaths = FileManager.getKey();
		IO.putFile(upToken, mImgPaths, (File) values[0], extra, new JSONObjectRet() {
			@Override
			public void onFailure(Exception ex) {
				// 上传失败
				ToastUtil.toast(PersonalData_activity.this, "上传失败");
				// Stops only the spinner; the screen and its edits stay, so the user can retry.
				loading_view.stop();
			}

			@Override
			public void onSuccess(JSONObject obj) {
				// Must run before submit, which reads headPic from UserManager.
				UserManager.getUser().setHeadPic(FileManager.getUPLoadKey(mImgPaths));
				submit();// 执行操作，提交接口信息等等。。

			}

		}, false, mcontext);
	}

	private String mImgPaths;

	@Override
	public void onBackPressed() {
		new ConfirmDialog(mcontext, "您确定要放弃当前编辑的资料吗？", true, new DialogClickImp() {

			@Override
			public void onBtClick(int pos) {
				// Only BT_CLICK closes the screen; any other position keeps the edits.
				if (pos == ConfirmDialog.BT_CLICK) {
					finish();
				}
			}
		});
	}

	/**
	 * On success, the reward counter goes up and the task list is flagged for refresh before the
	 * screen closes. On failure, the screen stays open.
	 */
	public void onUpdateBack(boolean result) {
		if (result) {
			UserManager.reward_num++;
			CjdgApplacation.isTaskNeedRefesh = true;
			ToastUtil.toast(mcontext, "提交成功");
			finish();
		} else {
			loading_view.stop();
			ToastUtil.toast(mcontext, "提交失败");
		}
	}

}
