/*
 * Shows one meeting, passed in as a MeetingBean extra, and lets the user sign in, browse attendees
 * and add a calendar reminder. initView fills the fields, starts TaskUpdateMeeting and registers
 * for events. onResume fetches the attendee count and first entries every time the screen returns.
 * Both network tasks report through responseCallback, which tells them apart by service code: 1
 * for attendees, 2 for signing. A successful sign runs the same handler as an EventSignRefresh
 * event. The calendar switch asks for calendar permissions before the reminder is added.
 */
package com.midebex.cjdg.meeting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.info.MeetingSignResultBean;
import com.midebex.cjdg.main.EventMeetingLimitRedRefresh;
import com.midebex.cjdg.meeting.meetingcreate.ActivityMeetingDetail2;
import com.midebex.cjdg.meeting.meetingcreate.ActivityMeetingList;
import com.midebex.cjdg.util.CalendarUtile;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.MeetingSignSuccessDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.zxing.CaptureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ActivityMeetingDetail extends BaseActivity implements IResponseCallback {

    @ViewInject(id = R.id.peoples_listView)
    WrapRecyclerView peoples_listView;

    @ViewInject(id = R.id.open)
    Switch open;

    @ViewInject(id = R.id.all_people)
    RelativeLayout all_people;

    @ViewInject(id = R.id.peoples)
    RelativeLayout peoples;

    @ViewInject(id = R.id.sign)
    TextView sign;

    @ViewInject(id = R.id.clock_lay)
    RelativeLayout clock_lay;

    @ViewInject(id = R.id.peoples_num)
    TextView peoples_num;

    @ViewInject(id = R.id.meeting_name)
    TextView meeting_name;

    @ViewInject(id = R.id.time_distance)
    TextView time_distance;

    @ViewInject(id = R.id.people_num)
    TextView people_num;

    @ViewInject(id = R.id.meeting_title_text)
    TextView meeting_title_text;

    @ViewInject(id = R.id.meeting_address_text)
    TextView meeting_address_text;

    @ViewInject(id = R.id.meeting_relation_info_text)
    TextView meeting_relation_info_text;

    @ViewInject(id = R.id.meeting_info_img)
    ImageView meeting_info_img;

    @ViewInject(id = R.id.meeting_start_time_text)
    TextView meeting_start_time_text;

    @ViewInject(id = R.id.meeting_start_time)
    TextView meing_start_time;

    @ViewInject(id = R.id.meeting_end_time_text)
    TextView meeting_end_time_text;

    @ViewInject(id = R.id.meeting_end_time)
    TextView meeting_end_time;

    /**
     * Null when the extra is missing; the fetch and update methods check for that before using it.
     */
    private MeetingBean bean;

    /**
     * Holds at most five attendees for the horizontal strip: responseCallback keeps only the first
     * five, and the sign handler adds only while there are fewer than five.
     */
    private List<MeetingSignBean> listData = new ArrayList();

    private WrapAdapter mAdapter;

    /**
     * Name of the calling screen, read from the "CaptureActivity" extra; it decides the sign
     * button's text and what a tap on it does.
     */
    private String className;

    /**
     * Any non-empty value hides both the sign button and the reminder row in setView.
     */
    private String history;

    /**
     * Total signed count taken from the first attendee record; once the strip is full, the count
     * shown after this user signs is this value plus one.
     */
    private int totalSign;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_meeting_detail);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_meeting_detail);

        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the screen exists.
        EventUtil.register(this);

        Intent intent = getIntent();
        if (null != intent) {
            bean = (MeetingBean) intent.getSerializableExtra("MeetingBean");
            history = intent.getStringExtra("history");
            className = intent.getStringExtra("CaptureActivity");
            if (bean != null) {
                setView();
                loading_views.load(true);
                setBusinessId(bean.getMeetingId());
                updateMeeting();
            }
            // Coming from the scanner hides the reminder row, and coming from ActivityMeetingList
            // changes the button text; any other caller keeps the layout defaults.
            if (!TextUtils.isEmpty(className) && CaptureActivity.class.getName().equals(className)) {
                clock_lay.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(className) && ActivityMeetingList.class.getName().equals(className)) {
                sign.setText(R.string.sign_meeting);
            }
        }

        AdapterMeetingPeople adapterMeetingPeople = new AdapterMeetingPeople(this, listData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        peoples_listView.setLayoutManager(mLayoutManager);

        peoples_listView.setAdapter(adapterMeetingPeople);
        mAdapter = peoples_listView.getAdapter();
        sign.setOnClickListener(this);
        all_people.setOnClickListener(this);
        peoples_num.setOnClickListener(this);
        peoples.setOnClickListener(this);

        // Only turning the switch on requests permission; turning it off does nothing here.
        open.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                try {
                    fetchPermission(REQUEST_CALENDAR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the strip and the count refresh whenever the screen
        // returns to the front.
        getPeople();
    }

    private void updateMeeting() {
        if (bean != null) {
            TaskUpdateMeeting task = new TaskUpdateMeeting();
            task.setMeetingId(bean.getMeetingId());
            task.execute();
            // The event is sent right after the task starts, without waiting for the task's
            // result.
            EventUtil.sendMessage(new EventMeetingLimitRedRefresh(), getClass().getName());
        }
    }

    private void setView() {
        meeting_name.setText(bean.getMeetingTitle());
        signCount(getContent(R.string.tv_text_a_Person), String.valueOf(bean.getSignCount()), peoples_num);
        people_num.setText(String.valueOf(bean.getEstimatedNumber()));
        meeting_title_text.setText(bean.getMeetingTheme());
        time_distance.setText(bean.getMeetingSpan());
        meeting_address_text.setText(bean.getMeetingPlace());
        meeting_relation_info_text.setText(bean.getDescription());
        dataSetting(bean.getBeginDate(), meeting_start_time_text, meing_start_time);
        dataSetting(bean.getEndDate(), meeting_end_time_text, meeting_end_time);
        // Either timestamp being set counts as already signed; the else-if is the exact
        // complement, so one of the two branches always runs.
        if (TextUtils.isEmpty(bean.getSignDate()) && TextUtils.isEmpty(bean.getEndsignDate())) {
            //未签过到
            sign.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bean.getSignDate()) || !TextUtils.isEmpty(bean.getEndsignDate())) {
            //签过到
            sign.setVisibility(View.GONE);
        }
        // history must be checked after the sign state above, because it overrides that
        // visibility.
        if (!TextUtils.isEmpty(history)) {
            sign.setVisibility(View.GONE);
            clock_lay.setVisibility(View.GONE);
        }
    }


    /**
     * Parses "yy-MM-dd HH:mm:ss", then writes month and day to one view and hour:minute to the
     * other. If parsing fails, both views keep their previous text.
     */
    private void dataSetting(String meetingTime, TextView date, TextView time) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            calendar.setTime(format.parse(meetingTime));
            // Calendar.MONTH counts from 0, so adding 1 gives the usual month number.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            // Only the minutes are padded: hour 9 and minute 7 show as 9:07, and hour 14 with
            // minute 30 shows as 14:30.
            if (min < 10) {
                time.setText(hour + ":0" + min);
            } else {
                time.setText(hour + ":" + min);
            }
            date.setText(month + "月" + day + "日");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the count before the label and colours only the count's characters; for the count "12",
     * indices 0 to 2 (end exclusive) get the colour.
     */
    private void signCount(String text_name, String tv_count, TextView peopleNum) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tv_count);
        builder.append(text_name);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
        builder.setSpan(redSpan, 0, tv_count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        peopleNum.setText(builder);
        peopleNum.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // From the scanner, sign signs at once; from ActivityMeetingList it opens
        // ActivityMeetingDetail2; from any other caller it opens ActivityMeetingSign with the
        // meeting id and code.
        if (v == sign) {
            if (!TextUtils.isEmpty(className) && (CaptureActivity.class.getName().equals(className) || ActivityMeetingList.class.getName().equals(className))) {
                if (!TextUtils.isEmpty(className) && CaptureActivity.class.getName().equals(className)) {
                    sign();
                } else if (!TextUtils.isEmpty(className) && ActivityMeetingList.class.getName().equals(className)) {
                    Intent intent = new Intent(this, ActivityMeetingDetail2.class);
                    intent.putExtra("MeetingBean", bean);
                    intent.putExtra("className", ActivityMeetingList.class.getName());
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, ActivityMeetingSign.class);
                intent.putExtra("meetingId", bean.getMeetingId());
                intent.putExtra("meetingCode", bean.getMeetingCode());
                startActivity(intent);
            }
        } else if (v == all_people || v == peoples_num) {
            if (bean != null) {
                Intent intent = new Intent(this, ActivityMeetingPeopleDetail.class);
                intent.putExtra("meetingId", bean.getMeetingId());
                startActivity(intent);
            }
        } else if (v == peoples) {
            if (bean != null) {
                Intent intent = new Intent(this, ActivityMeetingPeopleDetail.class);
                intent.putExtra("meetingId", bean.getMeetingId());
                startActivity(intent);
            }
        }
    }

    /**
     * Service code 2 makes responseCallback treat the result as a sign response.
     */
    private void sign() {
        loading_views.load(true);
        TaskMeetingSign task = new TaskMeetingSign();
        task.setMeetingId(bean.getMeetingId());
        task.setMeetingCode(bean.getMeetingCode());
        task.setServiceCode(2);
        task.setiResponseCallback(this);
        task.startTaskPool();
    }


    /**
     * Service code 1 with page "1" only: that first page supplies both the total count and the
     * entries shown in the strip.
     */
    private void getPeople() {
        if (bean != null) {
            TaskGetMeetingCount task = new TaskGetMeetingCount();
            task.setMeetingId(bean.getMeetingId());
            task.setiResponseCallback(this);
            task.setPage("1");
            task.setServiceCode(1);
            task.startTaskPool();
        }
    }


    @Override
    public void responseCallback(int serviceCode, Object responseObject) {
        // The loading view stops for every response; a null response then changes nothing else.
        loading_views.stop();
        if (responseObject == null) {
            return;
        }

        if (serviceCode == 1) {
            List newList = (List) responseObject;
            if (newList.size() > 0) {
                // The total comes from the first record's count field, not from the list size, and
                // parseInt throws NumberFormatException if that field is not numeric.
                totalSign = Integer.parseInt(((MeetingSignBean) newList.get(0)).getCount());
                signCount(getContent(R.string.tv_text_a_Person), ((MeetingSignBean) newList.get(0)).getCount(), peoples_num);
            }
            listData.clear();
            // Example: 8 records leave 5 in the strip and show the all-people link, while 3
            // records are all kept.
            if (newList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    ((List) listData).add(newList.get(i));
                }
                all_people.setVisibility(View.VISIBLE);
            } else if (newList.size() <= 5) {
                listData.addAll(newList);
            }
            mAdapter.notifyDataSetChanged();

        } else if (serviceCode == 2) {
            MeetingSignResultBean bean = (MeetingSignResultBean) responseObject;
            // Info code "1" means success and calls the event handler directly, so a direct sign
            // and a posted EventSignRefresh share one path; any other code toasts the server's
            // message.
            if ("1".equals(bean.getInfoCode())) {
                onEventMainThread(new EventSignRefresh());
            } else {
                ToastUtil.toast(mcontext, bean.getInfo());
            }
        }
    }

    private void showSignDialog() {
        MeetingSignSuccessDialog dialog = new MeetingSignSuccessDialog(this);
        dialog.show();
    }


    @Subscribe
    public void onEventMainThread(EventSignRefresh eventSignRefresh) {
        // Example: with 3 people in the strip, the user becomes the 4th and the count shows 4,
        // taken from the strip size rather than from totalSign.
        if (listData.size() < 5) {
            //小于5个人，加入当前用户
            MeetingSignBean bean = new MeetingSignBean();
            bean.setHeadPic(UserManager.getUser().getHeadPic());
            bean.setUserName(UserManager.getUser().getName());
            bean.setUserId(UserManager.getUser().getSysUserId());
            listData.add(bean);
            mAdapter.notifyDataSetChanged();
            signCount(getContent(R.string.tv_text_a_Person), String.valueOf(listData.size()), peoples_num);
        } else {
            //5个人及以上，只改变总人数
            signCount(getContent(R.string.tv_text_a_Person), String.valueOf(totalSign + 1), peoples_num);
            all_people.setVisibility(View.VISIBLE);
        }

        // After the step above the strip always holds at least one entry, so this check leaves the
        // link visible.
        if (listData.size() == 0) {
            all_people.setVisibility(View.GONE);
        } else if (listData.size() > 0) {
            all_people.setVisibility(View.VISIBLE);
        }

        //签到完成，去掉按钮
        sign.setVisibility(View.GONE);
        //弹出签到成功dialog
        showSignDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Only the sign button is hidden; the strip and the count stay as they are.
     */
    @Subscribe
    public void onEventMainThread(EventStopMeetingSign eventSignRefresh) {
        sign.setVisibility(View.GONE);
    }

    /**
     * Combined bits, 4096 + 256 + 1 = 4353, so onRequestPermissionsResult can recognise this
     * activity's calendar request.
     */
    private final static int REQUEST_CALENDAR = 1 << 12 | 1 << 8 | 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALENDAR) {
            // Only the first result is checked, and that is WRITE_CALENDAR in the order requested.
            // On success the reminder is added with the meeting start time.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CalendarUtile.addCalendar(mcontext, getContent(R.string.tv_text_Meeting_time_reminder), meetingStartMillis());
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR);
            }
        }
    }

    /**
     * Falls back to the current time when there is no bean or the begin date cannot be parsed, so
     * the reminder always gets a time.
     */
    private long meetingStartMillis() {
        if (bean != null) {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                return format.parse(bean.getBeginDate()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Adds the reminder at once only if both write and read are already granted; otherwise it asks
     * for both, and the answer comes back to onRequestPermissionsResult with the same code.
     */
    public void fetchPermission(int requestCode) {
        int check;
        int check2;
        try {
            check = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
            check2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (check == PackageManager.PERMISSION_GRANTED && check2 == PackageManager.PERMISSION_GRANTED) {
            CalendarUtile.addCalendar(mcontext, getContent(R.string.tv_text_Meeting_time_reminder), meetingStartMillis());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCode);
        }
    }
}
