/*
 * Collects one own challenge task from a form and hands it back to the calling screen. The user
 * first picks a date type from the names in info, which sets witch. witch then selects which task
 * list is offered and which date rows are shown. Dates come from a date picker bounded by times
 * passed in the intent, and amount and reward are typed in. Saving with menu item 1 copies the
 * form into ownChallengeTaskBean and validates it with checkData; a valid bean goes back under
 * "task" with result code 32 and the screen closes.
 */
package com.midebex.cjdg.pkactivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.DatePickBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityAddOwnChallengeTask extends BaseActivity {

    @ViewInject(id = R.id.ll_own_challenge_task, click = "onClick")
    LinearLayout ll_own_challenge_task;
    @ViewInject(id = R.id.tv_challenge_task)
    TextView tv_challenge_task;
    @ViewInject(id = R.id.et_finish_performance)
    EditText et_finish_performance;
    @ViewInject(id = R.id.et_reward_gold)
    EditText et_reward_gold;
    @ViewInject(id = R.id.ll_own_challenge_task_start_time, click = "onClick")
    LinearLayout ll_own_challenge_task_start_time;
    @ViewInject(id = R.id.ll_own_challenge_task_end_time, click = "onClick")
    LinearLayout ll_own_challenge_task_end_time;
    @ViewInject(id = R.id.ed_start_time)
    TextView ed_start_time;
    @ViewInject(id = R.id.ed_end_time)
    TextView ed_end_time;
    @ViewInject(id = R.id.pk_ed_title)
    TextView pk_ed_title;
    @ViewInject(id = R.id.ll_chose_task_type, click = "onClick")
    LinearLayout ll_chose_task_type;
    @ViewInject(id = R.id.tv_start_name)
    TextView tv_start_name;

    /**
     * Filled in step by step by the dialogs and the save handler; checkData treats 0 in the date
     * type or task type field as not chosen.
     */
    OwnChallengeTaskBean ownChallengeTaskBean = new OwnChallengeTaskBean();
    private PkOwnChallengeTaskInfo info;
    private long startTime;
    private long endTime;
    /**
     * Index of the chosen date type, -1 until the first choice; it also indexes
     * info.getPkChallenges() when the task list is built.
     */
    private int witch = -1;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_add_own_challenge_task);

    }

    @Override
    public void initView() {
        setTitle(R.string.new_add_own_challenge_task);
        info = new PkOwnChallengeTaskInfo();
        // Both extras default to -1 when absent; startTime bounds the start picker and endTime is
        // the upper bound of every picker opened through dialogDataChose.
        startTime = getIntent().getLongExtra("startTIme", -1);
        endTime = getIntent().getLongExtra("endTime", -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chose_task_type:
                TextUtil.dialogItemChose(this, info.getPkTypeName().toArray(new String[0]), "任务类型", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing a different type clears the chosen task because each type has
                        // its own task list; choosing the same type again keeps it.
                        if (witch != which) {
                            tv_challenge_task.setText("");
                            ownChallengeTaskBean.setTaskType(0);
                        }
                        witch = which;
                        // Index 0 is the single-day type: only the start row is shown, and on save
                        // its date is used as the end date too.
                        if (which == 0) {
                            ll_own_challenge_task_start_time.setVisibility(View.VISIBLE);
                            ll_own_challenge_task_end_time.setVisibility(View.GONE);
                            tv_start_name.setText("单日");
                        } else {
                            ll_own_challenge_task_start_time.setVisibility(View.VISIBLE);
                            ll_own_challenge_task_end_time.setVisibility(View.VISIBLE);
                            tv_start_name.setText("开始时间");
                        }

                        pk_ed_title.setText(info.getPkTypeName().get(witch));
                        // Stored 1-based, so index 0 becomes 1 and index 1 becomes 2;
                        // onOptionsItemSelected and checkData test for 1 as single-day.
                        ownChallengeTaskBean.setTaskDateType(which + 1);
                    }
                });

                break;
            case R.id.ll_own_challenge_task_start_time:
                dialogDataChose(ed_start_time, startTime);
                break;
            case R.id.ll_own_challenge_task_end_time:
                // The end picker uses the start date as its lower bound, so it cannot open until a
                // start date exists.
                if (TextUtil.isEmpty(ed_start_time.getText().toString())) {
                    ToastUtil.toast(this, "请选择开始时间");
                    return;
                }
                // The picker writes month and day without zero padding, and this pattern still
                // parses them; if parsing fails, only the stack trace is printed and no picker
                // opens.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    long parse = format.parse(ed_start_time.getText().toString()).getTime();
                    dialogDataChose(ed_end_time, parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_own_challenge_task:

                // The task list depends on the chosen type, so without one only a toast is shown.
                if (witch != -1) {
                    TextUtil.dialogItemChose(this, info.getPkChallenges().get(witch).getTaskName().toArray(new String[0]), "任务", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tv_challenge_task.setText(info.getPkChallenges().get(witch).getTaskName().get(which));
                            // Stored 1-based, so 0 keeps meaning no task chosen.
                            ownChallengeTaskBean.setTaskType(which + 1);
                        }
                    });
                } else {
                    ToastUtil.toast(this, "请选择任务类型");
                }

                break;
        }
    }

    /**
     * Opens a date picker through DatePickBean that runs from timeStart up to endTime, and writes
     * the picked date into textView as year-month-day, adding 1 to the month because DatePicker
     * months start at 0.
     */
    public void dialogDataChose(final TextView textView, long timeStart) {
        DatePickBean data = new DatePickBean();
        data.setContext(this);
        data.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        });
        data.setEndTime(endTime);
        data.setStartTime(timeStart);
        TextUtil.dataChoseTools(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the save item added in onCreateOptionsMenu.
        if(item.getItemId() == 1){
            ownChallengeTaskBean.setRewardGold(deleStringToInt(et_reward_gold));
            // Both dates are sent with a midnight time suffix; for date type 1 the start date also
            // becomes the end date, so the hidden end row is ignored.
            ownChallengeTaskBean.setStartTime(ed_start_time.getText().toString() + " 00:00:00");

            if(ownChallengeTaskBean.getTaskDateType() == 1){
                ownChallengeTaskBean.setEndTime(ed_start_time.getText().toString() + " 00:00:00");
            }else{
                ownChallengeTaskBean.setEndTime(ed_end_time.getText().toString() + " 00:00:00");

            }
            ownChallengeTaskBean.setAmount(deleStringToInt(et_finish_performance));
            // checkData returns true for invalid input, so the result is sent only when it returns
            // false; otherwise the screen stays open and the next save overwrites these bean
            // fields again.
            if(!checkData()){
                Intent intent = new Intent();
                intent.putExtra("task",ownChallengeTaskBean);
                setResult(32,intent);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty text becomes 0. Non-numeric text also becomes 0.
     */
    private float deleStringToInt(TextView view){
        try {
            // For example, "12.5" gives 12.5 and "abc" gives 0 through the catch.
            return TextUtil.isEmpty(view.getText().toString()) ? 0 : (Float.valueOf(view.getText().toString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Returns true for invalid input, checked in this order: type, task, amount, reward, start
     * date, end date, reward over 30000. Only the last case shows a toast.
     */
    private boolean checkData(){
        if(ownChallengeTaskBean.getTaskDateType() == 0){
            return true;
        }else if(ownChallengeTaskBean.getTaskType() == 0){
            return true;
        }
        else if(TextUtil.isEmpty(et_finish_performance.getText().toString())){
            return true;
        }else if(TextUtil.isEmpty(et_reward_gold.getText().toString())){
            return true;
        }else if(TextUtil.isEmpty(ed_start_time.getText().toString())){
            return true;
        }else if(ownChallengeTaskBean.getTaskDateType() != 1 && TextUtil.isEmpty(ed_end_time.getText().toString())){
            return true;
        }else if(!TextUtil.isEmpty(et_reward_gold.getText().toString()) && deleStringToInt(et_reward_gold) > 30000){
            ToastUtil.toast(this,"请输入1-30000的奖励金币数");
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 1, id 1, order 1; the id is what onOptionsItemSelected matches.
        MenuItem item = menu.add(1, 1, 1, getContent(R.string.save));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
}
