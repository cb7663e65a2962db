/*
 * Binds MeetingBean items to the rows of a past-meeting list. The type passed to the constructor
 * and the className set by the owner choose the row variant. Type 2 shows the theme row and sends
 * themed meetings to ActivitySignDetail. className chooses between a signed or not-signed label
 * and a signed-of-estimated count, and if it matches neither class, sign_num is not set here. Each
 * row click opens a detail screen, passing the bean as a serializable extra.
 */
package com.midebex.cjdg.meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.meeting.meetingcreate.ActivityMeetingList;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

/**
 * 查询我的会议（历史列表）
 */

public class AdapterHistoryMeeting extends RecyclerView.Adapter<AdapterHistoryMeeting.ViewHolder> {


    /**
     * Held by reference as given to the constructor; getItemCount treats null as empty.
     */
    private List<MeetingBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Name of the owning activity class, compared with ActivityMeetingManager and
     * ActivityMeetingList to choose what sign_num shows.
     */
    private String className;
    private int type;//2 会议列表

    public void setClassName(String className) {
        this.className = className;
    }

    public AdapterHistoryMeeting(List<MeetingBean> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;

    }


    @Override
    public AdapterHistoryMeeting.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_history_meeting_list, null));
    }

    @Override
    public void onBindViewHolder(AdapterHistoryMeeting.ViewHolder holder, int position) {
        final MeetingBean bean = list.get(position);

        // The theme row appears only for a meeting in a series when the list is type 2; otherwise
        // it is hidden, so recycled rows don't keep it.
        if (UtileUse.notEmpty(bean.getSeriesId())&&type==2){//会议列表，主题活动，会议列表使用
            holder.zhuti.setVisibility(View.VISIBLE);
            holder.zhuti_name.setText(bean.getSeriesName());
        }else {
            holder.zhuti.setVisibility(View.GONE);
        }

        // In this history list the state text is always grey, whatever the flag.
        holder.meeting_state.setTextColor(Color.parseColor("#9b9b9b"));
        //判断当前时间内比较开会中签到人数未签到还是已签到
        String s = null;
        // For the organiser's own list, an empty sign date means not signed; any value means
        // signed.
        if (ActivityMeetingManager.class.getName().equals(className)) {
            //我组织的
            if (TextUtils.isEmpty(bean.getSignDate())) {
                holder.sign_num.setText(R.string.text_meeting_sign_not);
            } else {
                holder.sign_num.setText(R.string.text_have_signed);
            }

        } else if (ActivityMeetingList.class.getName().equals(className)) {
            //会议列表
            s = "/" + String.valueOf(bean.getEstimatedNumber());
            // For example, 4 signed of 12 estimated shows "4/12" with "4" in title_time_black.
            signNum(s, String.valueOf(bean.getSignCount()), holder.sign_num, R.color.title_time_black);
        }
        // The flag is signed: negative means ended, 0 means not started, positive means in
        // meeting. An empty flag clears the meeting_state text.
        String flag = bean.getMeetingFlag();
        if (!TextUtils.isEmpty(flag)) {
            int f = Integer.parseInt(flag);
            if (f < 0) {
                holder.meeting_state.setText(R.string.text_the_end);
            } else if (f == 0) {
                holder.meeting_state.setText(R.string.text_out_meeting);
            } else {
                holder.meeting_state.setText(R.string.text_in_meeting);
            }
        } else {
            holder.meeting_state.setText("");
        }
        // The countdown views are always hidden in the history list, whatever the flag.
        holder.time1.setVisibility(View.GONE);
        holder.time2.setVisibility(View.GONE);
        holder.today.setVisibility(View.GONE);
        holder.time_scan.setVisibility(View.GONE);
        holder.time_scan2.setVisibility(View.GONE);

        // Titles longer than nine characters are cut to their first nine followed by "..."; a
        // 12-character title shows 9 characters and the ellipsis.
        if (!TextUtils.isEmpty(bean.getMeetingTitle()) && bean.getMeetingTitle().length() > 9) {
            String s1 = bean.getMeetingTitle().substring(0, 9);
            holder.meeting_name.setText(s1 + "...");
        } else {
            holder.meeting_name.setText(bean.getMeetingTitle());
        }
        holder.meeting_address.setText(bean.getMeetingPlace());

        holder.meeting_start_time.setText(bean.getDateDesc());
        holder.meeting_time.setText(bean.getMeetingSpan());

        //点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看详情
                // For type 2, a meeting without a series goes to ActivityMeetingDetail with
                // ActivityMeetingList named as CaptureActivity, and a series meeting goes to
                // ActivitySignDetail. Other types always go to ActivityMeetingDetail. Both
                // ActivityMeetingDetail paths pass the "history" extra.
                if (type == 2) {//会议列表
                    if (!UtileUse.notEmpty(bean.getSeriesId())) {
                        Intent intent = new Intent(context, ActivityMeetingDetail.class);
                        intent.putExtra("MeetingBean", bean);
                        intent.putExtra("CaptureActivity", ActivityMeetingList.class.getName());
                        intent.putExtra("history", "history");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActivitySignDetail.class);
                        intent.putExtra("MeetingBean", bean);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, ActivityMeetingDetail.class);
                    intent.putExtra("MeetingBean", bean);
                    intent.putExtra("history", "history");
                    context.startActivity(intent);
                }
            }
        });

    }


    /**
     * 更改签到人员数量颜色
     *
     * @param s        "/" 加预计人数
     * @param s2       已签到人数
     * @param textView
     */
    private void signNum(String s, String s2, TextView textView, int color) {
        // The count goes first, so the color span from 0 to s2.length() covers only the signed
        // number and not the "/" and estimate after it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s2);
        builder.append(s);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);

        // Touches on the text are handled by CircleMovementMethod.
        textView.setMovementMethod(new CircleMovementMethod(context));
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind can set them without a new
     * findViewById call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time1; //时间数字1
        private TextView time2; //时间数字2
        private TextView time_scan; //时间数字1
        private TextView time_scan2;
        private TextView today; //还剩下几天
        private TextView meeting_name; //会议名称
        private TextView meeting_time; //开会时间
        private TextView sign_num; //签到人数或签到状态
        private TextView meeting_state; //进行中或结束
        private TextView meeting_start_time; //会议开始时间
        private TextView meeting_address; //会议地址
        private View line;//倒计时的线
        private TextView zhuti_name;//主题活动名称
        private RelativeLayout zhuti; //主题活动选项

        public ViewHolder(View itemView) {
            super(itemView);
            time1 = (TextView) itemView.findViewById(R.id.time1);
            time2 = (TextView) itemView.findViewById(R.id.time2);
            time_scan = (TextView) itemView.findViewById(R.id.time_scan);
            time_scan2 = (TextView) itemView.findViewById(R.id.time_scan2);
            today = (TextView) itemView.findViewById(R.id.today);
            meeting_name = (TextView) itemView.findViewById(R.id.meeting_name);
            meeting_time = (TextView) itemView.findViewById(R.id.meeting_time);
            sign_num = (TextView) itemView.findViewById(R.id.sign_num);
            meeting_state = (TextView) itemView.findViewById(R.id.meeting_state);
            meeting_start_time = (TextView) itemView.findViewById(R.id.meeting_start_time);
            meeting_address = (TextView) itemView.findViewById(R.id.meeting_address);
            line = itemView.findViewById(R.id.line);
            zhuti = (RelativeLayout) itemView.findViewById(R.id.zhuti); //主题
            zhuti_name = (TextView) itemView.findViewById(R.id.zhuti_name);
        }
    }


}
