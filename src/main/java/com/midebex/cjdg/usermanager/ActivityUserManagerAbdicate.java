/*
 * Lets a manager record that a staff member has left: it shows the person passed in the launching
 * Intent, collects a leave reason and a leave date, then asks for a password before anything is
 * sent. Submission is two background tasks that report to the same responseCallback: a password
 * check with service code 1 and, only when that returns true, the leave request with service code
 * 2. That request posts an EventLeaveEntity and closes the screen when it succeeds. The shared
 * request entity is filled in three places: the date in onDateSet, the reason in onClick and the
 * user id in leave(), so a date must be picked before submitting.
 */
package com.midebex.cjdg.usermanager;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IDialogDataCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.info.UserManagerUserBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.TitleTextView;
import com.midebex.cjdg.view.dialog.PassWordCheckDialog;

import java.util.Calendar;
import java.util.Date;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 人员离职办理界面
 */
public class ActivityUserManagerAbdicate extends BaseActivity implements
        DatePickerDialog.OnDateSetListener, IResponseCallback {
    //姓名
    @ViewInject(id = R.id.user_name)
    TitleTextView user_name;
    //登陆名
    @ViewInject(id = R.id.login_name)
    TitleTextView login_name;
    //昵称
    @ViewInject(id = R.id.user_nickname)
    TitleTextView user_nickname;
    //门店
    @ViewInject(id = R.id.user_shop)
    TitleTextView user_shop;
    //性别
    @ViewInject(id = R.id.user_sex)
    TitleTextView user_sex;
    //职务
    @ViewInject(id = R.id.user_job)
    TitleTextView user_job;
    //离职时间
    @ViewInject(id = R.id.user_outDate)
    TitleTextView user_outDate;
    //离职原因
    @ViewInject(id = R.id.loss_reason)
    EditText loss_reason;
    //提交
    @ViewInject(id = R.id.action_work_do)
    Button action_work_do;

    /**
     * Created once in initView and reused across attempts, so a date picked earlier stays set if
     * the password dialog is dismissed and the user submits again.
     */
    private UserManagerRequestEntity entity;
    //人员实体
    private UserManagerUserBean bean;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_usermanagera_abdicate);
    }

    @Override
    public void initView() {
        setTitle(R.string.leave);
        user_outDate.setOnClickListener(this);
        action_work_do.setOnClickListener(this);
        initData();
        // A fresh entity starts with no leave time, and onClick reads a leave time of 0 as "no
        // date picked yet".
        entity = new UserManagerRequestEntity();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = (UserManagerUserBean) intent
                    .getSerializableExtra("UserManagerBEAN");
        }
        // Without a bean the fields stay blank, and leave() later sends no request.
        if (bean != null) {
            String name = bean.getName();
            String sysId = bean.getNickName();
            String gender = bean.getGender();
            String orgStr = bean.getOrgName();
            String postName = bean.getPostName();
            login_name.setTextTitleContent(bean.getLoginName());
            user_name.setTextTitleContent(name);
            user_nickname.setTextTitleContent(sysId);
            user_shop.setTextTitleContent(orgStr);
            // Gender codes: "0" shows the women label, "1" the man label, and anything else, null
            // included, shows a single space.
            if ("0".equals(gender)) {
                user_sex.setTextTitleContent(getContent(R.string.women));
            } else if ("1".equals(gender)) {
                user_sex.setTextTitleContent(getContent(R.string.man));
            } else {
                user_sex.setTextTitleContent(" ");
            }
            user_job.setTextTitleContent(postName);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing view references, because one listener serves both the
        // date field and the submit button.
        if (user_outDate == view) {// 时间选择
            showDateDialog();
        } else if (action_work_do == view) {//用户提交离职
            String content = loss_reason.getText().toString().trim();
            // The reason is trimmed before this check, so a reason made only of spaces is
            // rejected.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.toast(this, getContent(R.string.please_fill_reason_for_leaving));
                return;
            }
            if (entity.getLeaveTime() == 0) {
                ToastUtil.toast(this, getContent(R.string.please_chose_leave_time));
                return;
            }
            // The reason is stored only after both checks pass, and the password dialog comes
            // last.
            entity.setLeaveReason(content);
            showPasswordDialog();
        }
    }

    /**
     * 显示密码确认框
     */
    private void showPasswordDialog() {
        PassWordCheckDialog dialog = new PassWordCheckDialog(this);
        dialog.setiRightBtnListener(new IDialogDataCallback() {

            @Override
            public void onDataCallback(Object obj) {
                // The dialog hands back its input as an Object, so toString turns it into the
                // password string for the check task.
                String password = obj.toString();
                loadCheckPassword(password);
            }
        });
        dialog.show();
    }

    /**
     * 校检密码
     *
     * @param password
     */
    private void loadCheckPassword(String password) {
        // The loading indicator is stopped in responseCallback; after a correct password it keeps
        // running through the leave request.
        loading_views.load(true);
        TaskUserManagerCheckPassword task = new TaskUserManagerCheckPassword();
        // Service code 1 sends this task's result to the password branch of responseCallback.
        task.setServiceCode(1);
        task.setiResponseCallback(this);
        task.setPassword(password);
        task.execute();
    }

    /**
     * 显示时间选择框
     */
    private void showDateDialog() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        // selectDate is moved back one month to give the earliest date that can be picked, and
        // today is the latest. Opened on day 20 of a month, the picker allows day 20 of the
        // previous month up to today.
        selectDate.add(Calendar.MONTH, -1);
        DatePickerDialog datePick = new DatePickerDialog(this, this,
                currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker dp = datePick.getDatePicker();
        dp.setMinDate(selectDate.getTime().getTime());
        dp.setMaxDate(currentCalendar.getTime().getTime());
        datePick.show();
    }

    /**
     * 时间选择器，点击确定按钮触发事件
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear counts from zero, so month index 2 is shown as 3, with no zero padding.
        user_outDate.setTextTitleContent((year) + "-" + (monthOfYear + 1) + "-"
                + dayOfMonth);
        // Only year, month and day are replaced, so leaveTime keeps the current time of day on the
        // chosen date.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, year);
        now.set(Calendar.MONTH, monthOfYear);
        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        long leaveTime = now.getTimeInMillis();// 离职时间
        entity.setLeaveTime(leaveTime);
    }

    @Override
    public void responseCallback(int serviceCode, Object obj) {
        // A null result from either task only stops the loading indicator and shows nothing.
        if (obj == null) {
            loading_views.stop();
            return;
        }
        if (serviceCode == 1) {
            // Both service codes expect a Boolean payload; any other type would fail at this cast.
            Boolean result = (Boolean) obj;
            if (result) {//密码正确
                leave();
            } else {//密码错误
                loading_views.stop();
            }
        } else if (serviceCode == 2) {
            Boolean result = (Boolean) obj;
            loading_views.stop();
            if (result) {
                // The event is tagged with this class's name before the screen closes.
                EventUtil.sendMessage(new EventLeaveEntity(), this.getClass().getName());
                finish();
            }
        }
    }

    private void leave() {
        if (bean != null) {
            // The leaving user is known by the sysUserId of the bean from the Intent, added only
            // now that the password has passed.
            entity.setLeaveUser(bean.getSysUserId());
            TaskUserManagerLeave task = new TaskUserManagerLeave();
            task.setEntity(entity);
            task.setiResponseCallback(this);
            // Service code 2 sends the result to the second branch of responseCallback.
            task.setServiceCode(2);
            task.execute();
        }
    }
}
