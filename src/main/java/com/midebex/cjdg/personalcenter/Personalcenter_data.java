/*
 * Lets the user pick a birth date and saves it to the server when they leave the screen. The date
 * passed in the "data" extra is shown and kept as the baseline. Tapping the date text posts a
 * message to dateandtimeHandler, which opens the date dialog, and a chosen date reaches the text
 * through updateDateDisplay. On back, a changed date is sent through TaskChangeBirth, and
 * onBirthBack closes the screen once the server answers "102".
 */
package com.midebex.cjdg.personalcenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

import java.util.Calendar;

public class Personalcenter_data extends MyActivity implements View.OnClickListener {

	private TextView tv_date;

	private ImageView im_fanhui;

	private ImageView im_shanchu;

	private TextView title_name;
	private String data;
	
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_data);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		im_fanhui = (ImageView) findViewById(R.id.title_back);
		im_shanchu = (ImageView) findViewById(R.id.nicheng_im_data);
		tv_date = (TextView) findViewById(R.id.username_data);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("出生日期");
		im_fanhui.setOnClickListener(this);
		im_shanchu.setOnClickListener(this);
		tv_date.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		tv_date.setText(intent.getStringExtra("data"));
		data = tv_date.getText().toString();
	}

	static final private int DATE_DIALOG_ID = 1;

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			updateDateDisplay(year, monthOfYear, dayOfMonth);
		}
	};

	/**
	 * Accepts only a year strictly below the current calendar year, so a date in the current year
	 * is also refused with a toast. The picker's month is zero-based and is shown plus one, with
	 * month and day padded to two digits: 1990, 2, 5 becomes "1990-03-05".
	 */
	private void updateDateDisplay(int mYear, int mMonth, int mDay) {
		Calendar c = Calendar.getInstance();
		int Year = c.get(Calendar.YEAR);
		if (mYear < Year) {
			myYear = mYear;
			myMonth = mMonth;
			myDay = mDay;
			tv_date.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? ("0" + mDay) : mDay));
		} else {
			ToastUtil.toast(mcontext, "不能大于当前日期");
		}
	}

	private static final int SHOW_DATAPICK = 0;

	private int myYear;

	private int myMonth;

	private int myDay;

	Handler dateandtimeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;
			default:
				break;

			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 点击事件
		case R.id.title_back:
			Personalcenter_data.this.onBackPressed();
			break;
		case R.id.username_data:
			Message m = new Message();
			if (tv_date == v)
				m.what = SHOW_DATAPICK;
			dateandtimeHandler.sendMessage(m);
			break;
		case R.id.nicheng_im_data:
			// Clearing the text counts as a change, so the next back press submits an empty birth
			// date.
			tv_date.setText("");
			break;

		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, 1990, 0, 1);
		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			// myYear stays 0 until a date has been accepted, so the picker opens on 1 January 1990
			// until then, and on the last accepted date afterwards.
			if( myYear > 0){
				((DatePickerDialog) dialog).updateDate(myYear, myMonth, myDay);
			}else{
				((DatePickerDialog) dialog).updateDate(1990, 0, 1);
			}
			break;
		}
	}

	boolean hasSubmit = false;

	void fanwenHttp() {
		this.hasSubmit  = true;
		loading_view.load();
		String birthDay = tv_date.getText().toString();
		UserInfoEdit info = new UserInfoEdit();
		info.setBirthDay(birthDay);
		new TaskChangeBirth(this, info).execute();
	}

	@Override
	public void onBackPressed() {
		// hasSubmit is true while a request is pending, so a second back press closes the screen
		// without waiting for the answer.
		if (data.trim().equals(tv_date.getText().toString()) || hasSubmit) {
			finish();
		} else {
			fanwenHttp();
		}
	}

	public void onBirthBack(String result) {
		loading_view.stop();
		hasSubmit  = false;
		// Any other result leaves the screen open with hasSubmit cleared, so the next back press
		// sends again.
		if ("102".equals(result)) {
			ToastUtil.toast(mcontext, "出生日期已保存");
			finish();
		}
	}

}
