/*
 * Form for entering a new meeting. The start and end fields are filled from a date picker, the
 * text fields show length toasts and change their alignment, and Save checks everything before
 * sending. All clicks go through onClick, and timeType records which time field opened the picker
 * so that onSure writes back to that field. canSubmit checks the fields in a fixed order and runs
 * meetingTimeCheck. Only after that does it copy the values into the shared submit entity, which
 * TaskAddMeeting sends. responseCallback closes the screen and broadcasts a list refresh only when
 * the task reports true.
 */
package com.midebex.cjdg.meeting.meetingcreate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingListRequestEntity;
import com.midebex.cjdg.meeting.EventMeetingListRefresh;
import com.midebex.cjdg.meeting.TaskAddMeeting;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.widget.date.DatePickDialog;
import com.midebex.cjdg.widget.date.OnSureLisener;
import com.midebex.cjdg.widget.date.bean.DateType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCreateMeeting extends BaseActivity implements OnSureLisener, IResponseCallback {

	@ViewInject(id = R.id.meeting_name)
	EditText meeting_name;/* 会议名称 */
	@ViewInject(id = R.id.meeting_title)
	EditText meeting_title;/*主题*/
	@ViewInject(id = R.id.meeting_start_time)
	TextView meeting_start_time;
	@ViewInject(id = R.id.meeting_end_time)
	TextView meeting_end_time;
	@ViewInject(id = R.id.meeting_address)
	EditText meeting_address;
	@ViewInject(id = R.id.plan_persons)
	EditText plan_persons;
	@ViewInject(id = R.id.relation_info_text)
	EditText relation_info_text;/*备注,描述*/

	@ViewInject(id = R.id.save)
	TextView save;
	@ViewInject(id = R.id.cancel)
	TextView cancel;
	
	/**
	 * Set by onClick just before the picker opens and read by onSure. Any value other than 0
	 * writes to the end field.
	 */
	private int timeType = 0;/* 0: 会议开始时间, 1: 结束时间 */
	/**
	 * One entity is reused for every Save. canSubmit overwrites its fields only after all checks
	 * pass, so a failed check leaves the earlier values in place.
	 */
	private MeetingListRequestEntity submit = new MeetingListRequestEntity();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_create_meeting);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_meeting_detail);
		initListener();
	}
	
	private void initListener() {
		// All four views share this activity as their click listener, and onClick tells them apart
		// by identity.
		meeting_start_time.setOnClickListener(this);
		meeting_end_time.setOnClickListener(this);
		save.setOnClickListener(this);
		cancel.setOnClickListener(this);
		meeting_address.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				changeTextLayout(meeting_address);
				// The toast fires only when the length equals exactly 100, so it appears once the
				// text reaches that length and not on every later edit. The title and name
				// watchers below follow the same rule at 30 and 20.
				if(s.toString().length()==100){
					ToastUtil.toast(mcontext, R.string.tv_text_100_words_can_be_entered);
				}
			}
		});
		
		meeting_title.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				changeTextLayout(meeting_title);
				if(s.toString().length()==30){
					ToastUtil.toast(mcontext, R.string.tv_text_30_words_can_be_entered);
				}
			}
		});
		
		meeting_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				changeTextLayout(meeting_name);
				if(s.toString().length()==20){
					ToastUtil.toast(mcontext, R.string.tv_text_20_words_can_be_entered);
				}
			}
		});
	}
	
	/**
	 * 改变输入框显示样式
	 */
	private void changeTextLayout(final EditText et) {
		// Posted to run later, so getLineCount is read after the edited text has been laid out
		// again rather than from the previous layout.
		et.post(new Runnable() {

			@Override
			public void run() {
				// Text that wraps onto two or more lines is aligned left, and single-line text is
				// aligned right.
				if(et.getLineCount()>1){
					et.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				}else{
					et.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				}
				
			}
		});
		
	}

	/**
	 * 添加会议信息
	 */
	private boolean canSubmit() {
		String meetingName = meeting_name.getText().toString().trim();
		String theme = meeting_title.getText().toString().trim();
		String beginTime = meeting_start_time.getText().toString().trim();
		String EdnTime = meeting_end_time.getText().toString().trim();
		String meetingPlace = meeting_address.getText().toString().trim();
		String estimatedNum = plan_persons.getText().toString().trim();
		String descrip = relation_info_text.getText().toString().trim();
		// Checks run in order and stop at the first failure, so only one toast is shown. Theme and
		// description are never checked and may be empty.
		if (TextUtils.isEmpty(meetingName)) {
			ToastUtil.toast(this, R.string.text_meeting_name_not_empty);
			return false;
		}
		else if(TextUtils.isEmpty(beginTime)){
			ToastUtil.toast(this, R.string.text_meeting_startT_not_empty);
			return false;
		}else if(TextUtils.isEmpty(EdnTime)){
			ToastUtil.toast(this, R.string.text_meeting_startE_not_empty);
			return false;
		}else if(TextUtils.isEmpty(meetingPlace)){
			ToastUtil.toast(this, R.string.text_meeting_address_not_empty);
			return false;
		}else if(TextUtils.isEmpty(estimatedNum)){
			ToastUtil.toast(this, R.string.text_meeting_planP_not_empty);
			return false;
		}else if("0".equals(estimatedNum)){
			ToastUtil.toast(this, R.string.text_meeting_planP_not_zero);
			return false;
		}else if(!meetingTimeCheck(beginTime,EdnTime)){
			return false;
		}
		// Seconds are appended to the picked times, so a field ending in "09:30" is sent ending in
		// "09:30:00".
		submit.setBeginDate(beginTime + ":00");
		submit.setEndDate(EdnTime + ":00");
		submit.setDescription(descrip);
		submit.setMeetingTheme(theme);
		submit.setMeetingTitle(meetingName);
		submit.setEstimatedNumber(estimatedNum);
		submit.setMeetingPlace(meetingPlace);
		return true;
	}

	/**
	 * Parses both fields with the "yy-MM-dd HH:mm" pattern and compares month, day, hour and
	 * minute against the current time and against each other; the year is not compared. It returns
	 * false after toasting the first rule that fails.
	 */
	private boolean meetingTimeCheck(String beginT, String EdnT) {
		SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm",Locale.CHINA);
		Calendar calBefore = Calendar.getInstance();
		Calendar calAfter = Calendar.getInstance();
		
		Calendar calSys = Calendar.getInstance();
		calSys.setTime(new Date());
		try {
			Date dtAfter = df.parse(EdnT);
			Date dtBefore = df.parse(beginT);
			calAfter.setTime(dtAfter);
			calBefore.setTime(dtBefore);
			int bMonth = calBefore.get(Calendar.MONTH);
			int bDay = calBefore.get(Calendar.DAY_OF_MONTH);
			int bHour = calBefore.get(Calendar.HOUR_OF_DAY);
			int bMin = calBefore.get(Calendar.MINUTE);
			
			int aMonth = calAfter.get(Calendar.MONTH);
			int aDay = calAfter.get(Calendar.DAY_OF_MONTH);
			int aHour = calAfter.get(Calendar.HOUR_OF_DAY);
			int aMin = calAfter.get(Calendar.MINUTE);
			
			int sMonth = calSys.get(Calendar.MONTH);
			int sDay = calSys.get(Calendar.DAY_OF_MONTH);
			int sHour = calSys.get(Calendar.HOUR_OF_DAY);
			int sMin = calSys.get(Calendar.MINUTE);
			
			
			// Begin is compared with now field by field, from month down to minute. For example,
			// if it is now 10:15 on the same day and the meeting begins at 10:05, month, day and
			// hour are equal and 5 < 15, so the start is rejected. A begin equal to now passes.
			if(bMonth<sMonth
					||(bDay<sDay&&bMonth==sMonth)
					||(bHour<sHour&&bMonth==sMonth&&bDay==sDay)
					||(bMin<sMin&&bMonth==sMonth&&bDay==sDay&&bHour==sHour)
					){
				ToastUtil.toast(this, R.string.text_meeting_startT_not_small_NowT);
				return false;
			}
			// The same field-by-field comparison is applied to the end time against the current
			// time.
			if(aMonth<sMonth
					||(aMonth==sMonth&&aDay<sDay)
					||(aMonth==sMonth&&aHour<sHour&&aDay==sDay)
					||(aMin<sMin&&aDay==sDay&&aMonth==sMonth&&aHour==sHour)
					){
				ToastUtil.toast(this, R.string.text_meeting_EndT_not_small_NowT);
				return false;
			}
			// Begin later than end is rejected, while an equal begin and end passes.
			if(bMonth>aMonth
					||(bDay>aDay&&bMonth==aMonth)
					||(bHour>aHour&&bMonth==aMonth&&bDay==aDay)
					||(bMin>aMin&&bMonth==aMonth&&bDay==aDay&&bHour==aHour)
					){
				ToastUtil.toast(this, R.string.text_meeting_EndT_not_small_StartT);
			return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return true;
	}

	private void submit() {
		// The loading view stays up until responseCallback stops it.
		loading_views.load(true);
		TaskAddMeeting task = new TaskAddMeeting();
		task.setEntity(submit);
		task.setiResponseCallback(this);
		task.startTaskPool();
	}

	@Override
	public void onClick(View v) {
		if (v == meeting_start_time) {
			// timeType must be set before the dialog opens, because onSure has no other way to
			// know which field to fill.
			timeType = 0;
			showDatePickDialog(DateType.TYPE_ALL);
		} else if (v == meeting_end_time) {
			timeType = 1;
			showDatePickDialog(DateType.TYPE_ALL);
		} else if (v == cancel) {
			finish();
		} else if (v == save) {
			if (canSubmit()) {
				submit();
			}
		}
	}

	/**
	 * 显示日期选择器
	 */
	private void showDatePickDialog(DateType type) {
		DatePickDialog dialog = new DatePickDialog(this);
		// 设置上下年分限制
		dialog.setYearLimt(0);
		// 设置标题
		dialog.setTitle(R.string.tv_text_selection_period);
		// 设置起始时间
		dialog.setStartDate(new Date());
		// 设置类型
		dialog.setType(type);
		// 设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy-MM-dd HH:mm");
		// 设置选择回调
		dialog.setOnSureLisener(this);
		// 显示
		dialog.show();
	}

	/**
	 * 日期选择
	 */
	@Override
	public void onSure(Date date) {
		// The chosen date is formatted by UtileUse.toShortDateString, and canSubmit later reads
		// this text back for parsing.
		String s = UtileUse.toShortDateString(date.getTime());
		if (timeType == 0) {
			meeting_start_time.setText(s);
		} else {
			meeting_end_time.setText(s);
		}
	}

	@Override
	public void responseCallback(int servideCode, Object object) {
		loading_views.stop();
		// The result is unboxed as Boolean. On false the form stays open with its inputs so the
		// user can try again.
		boolean result = (Boolean) object;
		if (!result) {
			return;
		}
		// The refresh event is tagged with this class's name, and the screen closes only after it
		// has been sent.
		EventUtil.sendMessage(new EventMeetingListRefresh(), this.getClass().getName());
		finish();
	}

}
