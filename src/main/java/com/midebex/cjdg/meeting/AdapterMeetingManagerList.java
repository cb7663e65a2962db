/*
 * Binds a list of MeetingBean records to item_meeting_list rows in a RecyclerView. Each row shows
 * a signed or not-signed label, a shortened title and span, the start date, the place, and a
 * meeting state with either a two-digit countdown or a "today" marker. onBindViewHolder sets every
 * text and visibility from the bean at that position. Tapping a row opens ActivityMeetingDetail
 * with that bean as an extra. The adapter keeps the caller's list reference, so changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.midebex.cjdg.meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.MeetingBean;

import java.util.List;

public class AdapterMeetingManagerList extends RecyclerView.Adapter<AdapterMeetingManagerList.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as given. getItemCount treats null as empty, so a null list never
     * reaches list.get during binding.
     */
    private List<MeetingBean> list;


    public AdapterMeetingManagerList(Context context, List<MeetingBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied to
        // the row. RecyclerView supplies its default layout params instead.
        View view = inflater.inflate(R.layout.item_meeting_list, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetingBean bean = list.get(position);
        String meetingFlag = bean.getMeetingFlag();
        // A null or empty sign date shows the not-signed text in grey. Any other value shows the
        // signed text in the text_blue colour. Both branches set text and colour, so a recycled
        // row never keeps the previous state.
        if (TextUtils.isEmpty(bean.getSignDate())) {
            holder.sign_num.setText(R.string.text_meeting_sign_not);
            holder.sign_num.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            holder.sign_num.setText(R.string.text_have_signed);
            holder.sign_num.setTextColor(context.getResources().getColor(R.color.text_blue));
        }

        // A title longer than 15 characters is cut to its first 15 and followed by "...". For
        // example, a 20-character title shows as 18 characters. A null title goes to the else
        // branch and is set as is.
        if(!TextUtils.isEmpty(bean.getMeetingTitle())&&bean.getMeetingTitle().length()>15){
            String substring = bean.getMeetingTitle().substring(0, 15);
            holder.meeting_name.setText(substring+ "...");
        }else {
            holder.meeting_name.setText(bean.getMeetingTitle());
        }
        // The span is cut at 7 characters the same way, but without an empty check, so
        // getMeetingSpan must not return null here. The second test is the exact complement of the
        // first, so one branch always runs.
        if (bean.getMeetingSpan().length() > 7) {
            String substring = bean.getMeetingSpan().substring(0, 7);
            holder.meeting_time.setText(substring + "...");
        } else if (bean.getMeetingSpan().length() <= 7) {
            holder.meeting_time.setText(bean.getMeetingSpan());
        }
        holder.meeting_start_time.setText(bean.getDateDesc());
        holder.meeting_address.setText(bean.getMeetingPlace());

        String meetingDist = bean.getMeetingDist();
        // Views are changed only when the flag is non-empty. With an empty flag or a negative flag
        // the recycled row keeps the visibility and state text from its previous binding, and flag
        // 0 with an empty dist keeps the visibility. parseInt is outside the try, so a non-numeric
        // flag throws out of the bind.
        if (!TextUtils.isEmpty(meetingFlag)) {
            int i = Integer.parseInt(meetingFlag);
            // Flag 0 means the meeting has not started.
            if (i == 0) {
                holder.meeting_state.setText(R.string.text_out_meeting);
                holder.meeting_state.setTextColor(Color.parseColor("#9b9b9b"));
            }
            // Any positive flag counts as in progress. The countdown digits, the line and both
            // scan views are hidden, and only the today marker is shown.
            if (i > 0) {
                holder.meeting_state.setText(R.string.text_in_meeting);
                holder.meeting_state.setTextColor(context.getResources().getColor(R.color.text_blue));
                holder.time1.setVisibility(View.GONE);
                holder.time2.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.today.setVisibility(View.VISIBLE);
                holder.time_scan.setVisibility(View.GONE);
                holder.time_scan2.setVisibility(View.GONE);
            } else if (i == 0 && !TextUtils.isEmpty(meetingDist)) {
                // A dist of "0" also shows the "today" marker.
                if (!"0".equals(meetingDist)) {
                    holder.time1.setVisibility(View.VISIBLE);
                    holder.time2.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.today.setVisibility(View.GONE);
                    holder.time_scan.setVisibility(View.VISIBLE);
                    holder.time_scan2.setVisibility(View.VISIBLE);
                    // Dist is parsed again inside this try. A non-numeric dist only prints the
                    // error and leaves the digit views visible with whatever text they held from
                    // an earlier binding.
                    try {
                        int pint = Integer.parseInt(meetingDist);
                        // The number is split across two one-character views. 7 gives "0" and "7",
                        // and 42 gives "4" and "2". A value of 100 or more falls to the last
                        // branch. A negative value such as -3 takes the first branch and shows "0"
                        // and "-3".
                        if (pint < 10) {
                            holder.time1.setText("0");
                            holder.time2.setText(pint + "");
                        } else if (pint < 100 && pint >= 10) {
                            String str = pint + "";
                            String substring1 = str.substring(0, 1);
                            String substring2 = str.substring(1, 2);

                            holder.time1.setText(substring1);
                            holder.time2.setText(substring2);
                        } else {
                            //   显示99
                            holder.time1.setText("9");
                            holder.time2.setText("9");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    holder.time1.setVisibility(View.GONE);
                    holder.time2.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                    holder.today.setVisibility(View.VISIBLE);
                    holder.time_scan.setVisibility(View.GONE);
                    holder.time_scan2.setVisibility(View.GONE);
                }
            }
        }

        // The listener reads list.get(position) at click time, using the position captured at
        // bind. If the list changes without a rebind, the click opens whichever bean is now at
        // that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingBean bean = list.get(position);
                Intent intent = new Intent(context, ActivityMeetingDetail.class);
                intent.putExtra(MeetingConst.MeetingBean, bean);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Builds text in which sapnString comes first, coloured with the colour resource blue, and
     * endString follows uncoloured. The span covers indexes 0 to sapnString.length(). It then
     * installs a CircleMovementMethod on the view so the text can react to touches.
     */
    private void signNum(String endString, String sapnString, TextView sign_num_text, int blue) {
        SpannableStringBuilder style = new SpannableStringBuilder();

        style.append(sapnString);
        style.append(endString);

        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(blue)),
                0, sapnString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sign_num_text.setText(style);

        CircleMovementMethod l = new CircleMovementMethod(context);
        sign_num_text.setMovementMethod(l);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not repeat
     * the findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sign_num, time1, time2, time_scan, time_scan2, today;
        private View line, diver;
        private TextView meeting_name;
        private TextView meeting_time;
        private TextView meeting_state;
        private TextView meeting_start_time;
        private TextView meeting_address;

        public ViewHolder(View itemView) {
            super(itemView);
            time1 = itemView.findViewById(R.id.time1);
            time2 = itemView.findViewById(R.id.time2);
            time_scan = itemView.findViewById(R.id.time_scan);
            time_scan2 = itemView.findViewById(R.id.time_scan2);
            today = itemView.findViewById(R.id.today);
            meeting_name = itemView.findViewById(R.id.meeting_name);
            meeting_time = itemView.findViewById(R.id.meeting_time);
            sign_num = itemView.findViewById(R.id.sign_num);
            meeting_state = itemView.findViewById(R.id.meeting_state);
            meeting_start_time = itemView.findViewById(R.id.meeting_start_time);
            meeting_address = itemView.findViewById(R.id.meeting_address);
            line = itemView.findViewById(R.id.line);
            diver = itemView.findViewById(R.id.diver);
        }
    }
}
