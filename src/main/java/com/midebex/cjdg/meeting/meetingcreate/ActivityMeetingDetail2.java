/*
 * Shows one meeting passed in the intent as the serialized extra "MeetingBean": its QR code image,
 * a sign-in count, and up to five signed-in people in a horizontal list. Two background tasks
 * share one callback and are told apart by service code: 1 loads the people through
 * TaskGetMeetingCount, and 2 ends sign-in through TaskStopSign. Ending sign-in needs a
 * confirmation first. On success the screen broadcasts a list refresh and a stop-sign event, then
 * closes.
 */
package com.midebex.cjdg.meeting.meetingcreate;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.meeting.ActivityMeetingPeopleDetail;
import com.midebex.cjdg.meeting.AdapterMeetingPeople;
import com.midebex.cjdg.meeting.EventMeetingListRefresh;
import com.midebex.cjdg.meeting.EventStopMeetingSign;
import com.midebex.cjdg.meeting.TaskGetMeetingCount;
import com.midebex.cjdg.meeting.TaskStopSign;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMeetingDetail2 extends BaseActivity implements IResponseCallback {

	@ViewInject(id = R.id.meeting_name)
	TextView meeting_name;
	
	@ViewInject(id = R.id.people_num)
	TextView people_num;
	@ViewInject(id = R.id.peoples_num)
	TextView peoples_num;
	@ViewInject(id = R.id.peoples_listView)
	WrapRecyclerView peoples_listView;
	@ViewInject(id = R.id.all_people)
	RelativeLayout all_people;
	@ViewInject(id = R.id.end_sign)
	TextView end_sign;
	@ViewInject(id = R.id.code_img)
	ImageView code_img;
	
	private WrapAdapter mAdapter;
	/**
	 * Backing list handed to AdapterMeetingPeople. responseCallback appends to it without
	 * clearing, and getPeople runs only once, from initView.
	 */
	private List<MeetingSignBean> listData = new ArrayList<>();
	
	private MeetingBean bean;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_detail2);
	}

	@Override
	public void initView() {
		setTitle(R.string.text_meeting_detail);

		Intent intent = getIntent();
		if (intent != null) {
			bean = (MeetingBean) intent.getSerializableExtra("MeetingBean");
			if (bean != null) {
				loading_views.load(true);
				getPeople();
				// The end-sign button is visible only while the meeting has no end-sign date.
				if(TextUtils.isEmpty(bean.getEndsignDate())){
					end_sign.setVisibility(View.VISIBLE);
				}else{
					end_sign.setVisibility(View.GONE);
				}
			}
		}
		AdapterMeetingPeople hAdapter = new AdapterMeetingPeople(this, listData);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		peoples_listView.setLayoutManager(layoutManager);
		peoples_listView.setAdapter(hAdapter);
		// The adapter the view reports back, typed WrapAdapter, is kept and is the one notified
		// after listData changes.
		mAdapter = peoples_listView.getAdapter();

		end_sign.setOnClickListener(this);
		all_people.setOnClickListener(this);
		peoples_num.setOnClickListener(this);

		// Shows the count stored in the bean right away; a non-empty people response replaces it
		// later.
		signCount(getContent(R.string.tv_text_a_Person),String.valueOf(bean.getSignCount()),peoples_num);

		BitmapManager.loadListPic(this, bean.getMeetingQrcode(), code_img);
	}
	/**
	 * Builds the text as planP followed by meetP and colours only the planP characters blue. For
	 * example, "3" and "/10" give "3/10" with "3" blue.
	 */
	private void signCount(String meetP, String planP, TextView tv) {
		SpannableStringBuilder ss = new SpannableStringBuilder();
		ss.append(planP);
		ss.append(meetP);
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 0, planP.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ss);  
		tv.setMovementMethod(LinkMovementMethod.getInstance());  
	}

	private void getPeople() {
		TaskGetMeetingCount getTask = new TaskGetMeetingCount();
		getTask.setMeetingId(bean.getMeetingId());
		// Service code 1 routes this task's result to the people branch of responseCallback. Only
		// page "1" is requested, and dt and signed are left unset.
		getTask.setServiceCode(1);
		getTask.setPage("1");
		getTask.setiResponseCallback(this);
		getTask.startTaskPool();
	}

	@Override
	public void onClick(View v) {
		if (v == end_sign) {
			showDialog();
		} else if (v == all_people || v == peoples_num) {
			Intent intent = new Intent(this, ActivityMeetingPeopleDetail.class);
			intent.putExtra("meetingId", bean.getMeetingId());
			startActivity(intent);
		}
	}

	private void showDialog() {
		new ConfirmDialog(this, getContent(R.string.tv_text_want_to_end_the_check_in), true, new DialogClickImp() {

			@Override
			public void onBtClick(int btID) {
				// Only BT_CLICK triggers the stop; any other id does nothing.
				if (ConfirmDialog.BT_CLICK == btID) {
					// The loading view is stopped by responseCallback once TaskStopSign reports
					// back.
					loading_views.load(true);
					stopSign();
				}
			}

		}).show();
	}

	private void stopSign() {
		TaskStopSign task = new TaskStopSign();
		task.setMeetingId(bean.getMeetingId());
		task.setiResponseCallback(this);
		task.setServiceCode(2);
		task.startTaskPool();
	}

	@Override
	public void responseCallback(int serviceCode, Object result) {
		loading_views.stop();
		// A null result from either task ends here, after the loading view has been hidden, and
		// changes nothing on screen.
		if(result==null){
			return;
		}
		if(1==serviceCode){
			List<MeetingSignBean> signBeans = (List<MeetingSignBean>) result;
			if(signBeans.size()>0){
				// The count text comes from the first entry's getCount, not from the list size.
				signCount(getContent(R.string.tv_text_a_Person),signBeans.get(0).getCount(),peoples_num);
			}
			// Shows the number of returned entries over the estimated number, for example "4/20".
			signCount("/"+String.valueOf(bean.getEstimatedNumber()),String.valueOf(signBeans.size()),people_num);
			// Only the first five entries are shown. When there are more, the all_people row
			// appears as the way into the full list; with exactly five it stays in its layout
			// state.
			if(signBeans.size()>5){
				for (int i = 0; i < 5; i++) {
					listData.add(signBeans.get(i));
				}
				all_people.setVisibility(View.VISIBLE);
			}else if(signBeans.size()<=5){
				listData.addAll(signBeans);
			}
			mAdapter.notifyDataSetChanged();
		}else if(2==serviceCode){
			boolean success = (Boolean) result;
			if(!success){
				return;
			}
			// Both events carry this class's name, and the screen closes only after the task
			// reports true.
			EventUtil.sendMessage(new EventMeetingListRefresh(), this.getClass().getName());
			EventUtil.sendMessage(new EventStopMeetingSign(), this.getClass().getName());
			finish();
		}
	}

}
