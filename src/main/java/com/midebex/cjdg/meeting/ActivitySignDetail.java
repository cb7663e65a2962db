/*
 * Shows the sign-in details of one meeting that belongs to a themed activity. initView reads the
 * MeetingBean passed in the intent and fills the title, theme, summary state and sign-in counts
 * from it. It then sets up a horizontal people list backed by listData and starts
 * TaskGetMeetingCount. The task reports back through responseCallback, which adds to listData and
 * refreshes the list through mAdapter; mAdapter is set only in initView, so the callback relies on
 * initView having run first. Clicking the count row opens the full attendee list, and clicking the
 * summary row opens the linked questionnaire page.
 */
package com.midebex.cjdg.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 主题活动 签到详情
 */

public class ActivitySignDetail extends BaseActivity implements IResponseCallback {

    @ViewInject(id = R.id.peoples_listView)
    WrapRecyclerView peoples_listView;

    @ViewInject(id = R.id.meeting_name)
    TextView meeting_name;

    @ViewInject(id = R.id.zhuti_name)
    TextView zhuti_name;

    @ViewInject(id = R.id.peoples_num)
    TextView peoples_num;

    @ViewInject(id = R.id.people_num)
    TextView people_num;

    @ViewInject(id = R.id.meeting_state)
    TextView meeting_state;

    /**
     * Made visible only when the fetched list has more than five people, because the list then
     * shows just the first five.
     */
    @ViewInject(id = R.id.all_people)
    RelativeLayout all_people;

    /**
     * Click is routed to onClick by the annotation; the row is hidden when the fetched list is
     * empty.
     */
    @ViewInject(id = R.id.linear_num, click = "onClick")
    LinearLayout linear_num;

    @ViewInject(id = R.id.num_text)
    TextView num_text;

    @ViewInject(id = R.id.conclusion, click = "onClick")
    LinearLayout conclusion;

    /**
     * Meeting received under the "MeetingBean" extra; onClick and getPeople read it without a null
     * check, so it must be set by initView.
     */
    private MeetingBean bean;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_sign_detail);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.sign_meeting));
        bean = (MeetingBean) getIntent().getSerializableExtra("MeetingBean");
        // Without a meeting there is nothing to show, so the screen closes with a toast, and the
        // return skips the setup below that would use bean.
        if (bean == null) {
            finish();
            ToastUtil.toast(this, R.string.tv_text_Data_acquisition_failed);
            return;
        }
        setBusinessId(bean.getMeetingId());

        // A questionnaire id marks the summary as complete in blue; without one it is shown as
        // undone in grey.
        if (UtileUse.notEmpty(bean.getQuestionnaireId())){
            meeting_state.setText(R.string.complete);
            meeting_state.setTextColor(Color.parseColor("#0099ff"));
        }else {
            meeting_state.setText(R.string.undone);
            meeting_state.setTextColor(Color.parseColor("#707070"));
        }

        zhuti_name.setText(bean.getSeriesName());

        meeting_name.setText(bean.getMeetingTitle());

        // The adapter is built on listData itself, so later additions to listData appear once
        // notifyDataSetChanged is called.
        AdapterMeetingPeople adapter_people = new AdapterMeetingPeople(ActivitySignDetail.this, listData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        peoples_listView.setLayoutManager(mLayoutManager);
        peoples_listView.setAdapter(adapter_people);
        // Kept for responseCallback, which calls notifyDataSetChanged on it after new people
        // arrive.
        mAdapter = peoples_listView.getAdapter();

        // Counts come from the bean, not from the fetched list; for example, 3 signed of 10
        // estimated shows "3/10" with "3" in blue.
        String unit = "/" + String.valueOf(bean.getEstimatedNumber());
        signCount(unit, String.valueOf(bean.getSignCount()), people_num);

        signCount(getContent(R.string.tv_text_a_Person), String.valueOf(bean.getSignCount()), peoples_num);

        // The loading view stays up until responseCallback stops it.
        loading_views.load(true);
        getPeople();
    }

    @Override
    public void onClick(View v) {
        if (v == conclusion) {
            if (UtileUse.notEmpty(bean.getQuestionnaireUrl())){
               TurnUtile.turnWebViewAct(ActivitySignDetail.this,bean.getMeetingTitle(),bean.getQuestionnaireUrl());
            }else {
                ToastUtil.toast(mcontext,R.string.tv_text_No_associated_summary_task);
            }
        } else if (v == linear_num) {
            Intent intent = new Intent(this, ActivityMeetingPeopleDetail.class);
            intent.putExtra("meetingId", bean.getMeetingId());
            startActivity(intent);
        }
    }

    private WrapAdapter mAdapter;
    private List<MeetingSignBean> listData = new ArrayList<>();

    private void getPeople() {
        TaskGetMeetingCount task = new TaskGetMeetingCount();
        task.setMeetingId(bean.getMeetingId());
        task.setiResponseCallback(this);
        task.startTaskPool();
    }

    @Override
    public void responseCallback(int responseEvent, Object o) {
        loading_views.stop();
        if (o == null) {
            return;
        }
        List<MeetingSignBean> beans = (List<MeetingSignBean>) o;
        if (beans.size() > 5) {
            for (int i = 0; i < 5; i++) {
                listData.add(beans.get(i));
            }
            all_people.setVisibility(View.VISIBLE);
        } else if (beans.size() <= 5) {
            listData.addAll(beans);
            all_people.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();

        if (beans.size() > 0) {
            linear_num.setVisibility(View.VISIBLE);
        } else {
            linear_num.setVisibility(View.GONE);
        }
    }

    /**
     * 更改签到人员颜色通知
     *
     * @param s
     * @param s2
     * @param textView
     */
    private void signCount(String s, String s2, TextView textView) {
        // The sign count is appended first, so the span from 0 to s2.length() colors only that
        // count; for s2 "12" and s "/20", only "12" is blue.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s2);
        builder.append(s);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
