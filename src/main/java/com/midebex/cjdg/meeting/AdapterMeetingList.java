/*
 * Binds MeetingBean items to rows of the meeting list. Each row shows the title, time, place and a
 * signed-of-estimated count, plus the theme name when the meeting belongs to a series. The meeting
 * flag and the day count choose what else appears: an in-meeting label, a not-started label with a
 * two-digit countdown or a today marker, or no state at all. A row click opens ActivitySignDetail
 * for series meetings and ActivityMeetingDetail otherwise. The list passed to the constructor is
 * stored as is, so the owner changes it and notifies the adapter.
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
 * 会议列表（更多 里面）
 */

public class AdapterMeetingList extends RecyclerView.Adapter<AdapterMeetingList.ViewHolder> {

    private List<MeetingBean> list;
    private LayoutInflater inflater;
    private Context context;

    public AdapterMeetingList(Context context, List<MeetingBean> listMeeting) {
        this.context = context;
        this.list = listMeeting;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AdapterMeetingList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_meeting_list, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(AdapterMeetingList.ViewHolder holder, int position) {
        final MeetingBean bean = list.get(position);

        String flag = bean.getMeetingFlag();
        //已签到人数
        String s = "/" + String.valueOf(bean.getEstimatedNumber());
        // For example, 6 signed of 30 estimated shows "6/30" with "6" in text_blue.
        signNum(s, String.valueOf(bean.getSignCount()), holder.sign_num, R.color.text_blue);

        holder.meeting_name.setText(bean.getMeetingTitle());

        holder.meeting_time.setText(bean.getMeetingSpan());//会议时长
        holder.meeting_start_time.setText(bean.getDateDesc());//会议开始时间
        holder.meeting_address.setText(bean.getMeetingPlace());

        // Days left until the meeting, as a string; it is read only when the flag is 0.
        String d = bean.getMeetingDist();//剩余天数
        // The theme row is set on every bind, either shown or hidden, so recycled rows don't keep
        // an old theme.
        if (UtileUse.notEmpty(bean.getSeriesId())) {//如果有主题显示主题
            holder.zhuti.setVisibility(View.VISIBLE);
            holder.zhuti_name.setText(bean.getSeriesName());
        } else {
            holder.zhuti.setVisibility(View.GONE);
        }

        // A positive flag means in meeting and 0 means not started. A negative or empty flag
        // clears the state text and hides the countdown views.
        if (TextUtils.isEmpty(flag) || Integer.parseInt(flag) < 0) {
            holder.meeting_state.setText("");
            holder.time1.setVisibility(View.GONE);
            holder.time2.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.today.setVisibility(View.GONE);
            holder.time_scan.setVisibility(View.GONE);
            holder.time_scan2.setVisibility(View.GONE);
        }
        // This block handles only a zero or positive flag. A positive flag, or a zero flag with a
        // non-empty day count, sets every countdown view. A zero flag with an empty day count sets
        // only the state text and its color.
        if (!TextUtils.isEmpty(flag)) {
            int f = Integer.parseInt(flag);
            if (f > 0) {//开会中
                holder.meeting_state.setText(R.string.text_in_meeting);
                holder.meeting_state.setTextColor(context.getResources().getColor(R.color.text_blue));
                holder.time1.setVisibility(View.GONE);
                holder.time2.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                // While the meeting is running, the today marker is the only countdown view shown.
                holder.today.setVisibility(View.VISIBLE);
                holder.time_scan.setVisibility(View.GONE);
                holder.time_scan2.setVisibility(View.GONE);
            } else if (f == 0) {//未开会
                holder.meeting_state.setText(R.string.text_out_meeting);
                holder.meeting_state.setTextColor(Color.parseColor("#9b9b9b"));
                if (!TextUtils.isEmpty(d)) {
                    // A day count other than "0" shows the two-digit countdown; "0" shows the
                    // today marker instead.
                    if (!"0".equals(d)) {//不为0，倒计时
                        holder.time1.setVisibility(View.VISIBLE);
                        holder.time2.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.VISIBLE);
                        holder.today.setVisibility(View.GONE);
                        holder.time_scan.setVisibility(View.VISIBLE);
                        holder.time_scan2.setVisibility(View.VISIBLE);
                        // A day count that isn't a number is caught here and only logged, which
                        // leaves the digit texts unchanged.
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            int j = Integer.parseInt(d);
                            // The day count becomes a tens digit and a units digit: 7 gives "0"
                            // and "7", 42 gives "4" and "2", and 100 or more is capped at "9" and
                            // "9".
                            if (j < 10) {
                                holder.time1.setText("0");
                                stringBuilder.append("");
                                stringBuilder.append(j);
                                holder.time2.setText(stringBuilder.toString());
                            } else if (j < 100 && j >= 10) {
                                //取得十位数和个位数来更改
                                StringBuilder sb = new StringBuilder();
                                sb.append("");
                                sb.append(j);
                                String sb1 = sb.toString();
                                // j has exactly two digits in this branch, so characters 0 and 1
                                // of its decimal string are the tens and units digits.
                                String substring = sb1.substring(0, 1);
                                String substring1 = sb1.substring(1, 2);
                                holder.time1.setText(substring);
                                holder.time2.setText(substring1);
                            } else {
                                holder.time1.setText("9");
                                holder.time2.setText("9");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {//为0
                        holder.time1.setVisibility(View.GONE);
                        holder.time2.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                        holder.today.setVisibility(View.VISIBLE);
                        holder.time_scan.setVisibility(View.GONE);
                        holder.time_scan2.setVisibility(View.GONE);
                    }
                }
            }
        }

        //点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看详情
                // Meetings without a series open ActivityMeetingDetail with ActivityMeetingList
                // named as CaptureActivity; series meetings open ActivitySignDetail.
                if (!UtileUse.notEmpty(bean.getSeriesId())) {//如果没有主题，跳转到会议详情
                    Intent intent = new Intent(context, ActivityMeetingDetail.class);
                    intent.putExtra("MeetingBean", bean);
                    intent.putExtra("CaptureActivity", ActivityMeetingList.class.getName());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivitySignDetail.class);
                    intent.putExtra("MeetingBean", bean);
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
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s2);
        builder.append(s);
        // The count is appended first, so the span from 0 to s2.length() colors only the signed
        // number and leaves the "/" and estimate in the default color.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(new CircleMovementMethod(context));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind sets their text and visibility
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time2;
        private TextView time_scan;
        private TextView time_scan2;
        private TextView meeting_name; //会议名称
        private TextView meeting_time; //开会时间
        private TextView sign_num; //签到人数
        private TextView meeting_state; //进行中或结束
        private TextView meeting_start_time; //会议开始时间
        private TextView meeting_address; //会议地址

        private View line;
        private View diver;
        private TextView time1;
        private TextView today;

        private TextView zhuti_name;//主题活动名称
        private RelativeLayout zhuti; //主题活动选项


        /**
         * Every view that onBindViewHolder touches is looked up here, so the layout must contain
         * each of these ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            time1 = (TextView) itemView.findViewById(R.id.time1); //时间数字1
            time2 = (TextView) itemView.findViewById(R.id.time2); //时间数字2
            time_scan = (TextView) itemView.findViewById(R.id.time_scan); //时间数字1
            time_scan2 = (TextView) itemView.findViewById(R.id.time_scan2); //时间数字2
            today = (TextView) itemView.findViewById(R.id.today); //还剩下几天
            meeting_name = (TextView) itemView.findViewById(R.id.meeting_name); //会议名称
            meeting_time = (TextView) itemView.findViewById(R.id.meeting_time); //开会时间
            sign_num = (TextView) itemView.findViewById(R.id.sign_num); //签到人数
            meeting_state = (TextView) itemView.findViewById(R.id.meeting_state); //进行中或结束
            meeting_start_time = (TextView) itemView.findViewById(R.id.meeting_start_time); //会议开始时间
            meeting_address = (TextView) itemView.findViewById(R.id.meeting_address); //会议地址
            line = itemView.findViewById(R.id.line);
            diver = itemView.findViewById(R.id.diver);
            zhuti = (RelativeLayout) itemView.findViewById(R.id.zhuti); //主题
            zhuti_name = (TextView) itemView.findViewById(R.id.zhuti_name);
        }
    }
}
