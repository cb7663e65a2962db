/*
 * A RecyclerView adapter that lists Countly SDK Event objects, one row per event, built from the
 * event's segmentation map. Each bind shows the event type, and shows the event time only when
 * that time falls today or yesterday. The copy button reports the row position to the callback set
 * by setItemClick. The expand button and a tap on the whole row report it to the callback set by
 * setDoubleClick. A row's expanded text comes from Event.isShow() and Event.toString().
 * getMapToString is a separate static helper that this class never calls.
 */
package com.midebex.cjdg.countly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.pkactivity.view.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ly.count.android.sdk.Event;

public class AdapterAboutCountlyUndoList extends RecyclerView.Adapter<AdapterAboutCountlyUndoList.Viewhold> {
    private Context context;
    private List<Event> list;
    private LikeClick likeClick;
    /**
     * Receives both the expand-button tap and the whole-row tap, so both gestures reach the same
     * handler.
     */
    private LikeClick doubleClick;
    private Handler handler = new Handler();
    private long lastTime;
    private long endTime;
    private float x, y;
    private int index = 0;

    public AdapterAboutCountlyUndoList(Context context, List<Event> list) {
        this.context = context;
        this.list = list;
    }

    public void setDoubleClick(LikeClick doubleClick) {
        this.doubleClick = doubleClick;
    }

    public void setItemClick(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    @NonNull
    @Override
    public Viewhold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_about_countly_undo, parent, false);
        return new Viewhold(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final Viewhold holder, final int position) {
        Event modelData = list.get(position);
        Map<String, String> defaultMap = modelData.segmentation;
        // Cleared first because holders are recycled and the time is only set for today or
        // yesterday; without this, a row could keep a previous event's time.
        holder.tv_countly_time.setText("");
        //判断接收到的数据是否含有时间数据
        if (defaultMap.containsKey(ArticleInfo.EVENTTIME)) {
            // S is milliseconds in SimpleDateFormat, so an event at 14:05:09.123 renders as
            // "14-05-09: 123".
            SimpleDateFormat format = new SimpleDateFormat("HH-mm-ss: SS");
            try {
                // Yesterday (offset -1) and today (offset 0) are computed as day strings and
                // compared with the event's own day string; an event from any other day leaves the
                // time text empty.
                String lasdayDate = DateUtils.getCalculateDay(new Date(System.currentTimeMillis()), -1);
                String newNowDate = DateUtils.getCalculateDay(new Date(System.currentTimeMillis()), 0);
                // A missing or non-numeric eventTime makes parseLong throw, and the empty catch
                // then leaves the time text empty.
                String s = DateUtils.getFormatLineDate(Long.parseLong(defaultMap.get(ArticleInfo.EVENTTIME)));
                if (TextUtils.equals(lasdayDate, s)) {
                    holder.tv_countly_time.setText("时间: " + format.format(new Date(Long.parseLong(defaultMap.get(ArticleInfo.EVENTTIME)))) + "昨天");
                } else if (TextUtils.equals(newNowDate, s)) {
                    holder.tv_countly_time.setText("时间: " + format.format(new Date(Long.parseLong(defaultMap.get(ArticleInfo.EVENTTIME)))) + "今天");
                }
            } catch (Exception e) {
            }
        }
        //判断接收到的数据是否含有事件数据
        if (defaultMap.containsKey(ArticleInfo.EVENTTYPE)) {
            // The type value is taken verbatim from the segmentation map under the eventType key.
            holder.tv_countly_type.setText("事件类型: " + defaultMap.get(ArticleInfo.EVENTTYPE));
        }
        //复制事件
        holder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClick != null) {
                    likeClick.onClickListener(position);
                }
            }
        });
        //展开事件
        holder.tv_show_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleClick != null) {
                    doubleClick.onClickListener(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleClick != null) {
                    doubleClick.onClickListener(position);
                }
            }
        });

        // Visibility is set in both branches so a recycled holder never keeps another row's
        // expanded state.
        if (modelData.isShow()) {
            holder.tv_show_event.setVisibility(View.VISIBLE);
            holder.tv_show_event.setText(modelData.toString());
        } else {
            holder.tv_show_event.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "key:value" pairs in sorted key order, joined by commas; blank values (after trim)
     * drop their pair but still get the separator, so {a:" ", b:"2", c:"3"} yields ",b:2,c:3", a
     * null value prints as "key:null", and an empty map yields "".
     */
    public static String getMapToString(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            if (String.valueOf(map.get(keyArray[i])).trim().length() > 0) {
                sb.append(keyArray[i]).append(":").append(String.valueOf(map.get(keyArray[i])).trim());
            }
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four TextViews of one inflated row so findViewById runs once per inflation, not
     * per bind.
     */
    class Viewhold extends RecyclerView.ViewHolder {
        TextView tv_countly_type, tv_countly_time, tv_show_event, tv_copy;

        public Viewhold(View itemView) {
            super(itemView);
            tv_countly_type = (TextView) itemView.findViewById(R.id.tv_countly_type);
            tv_countly_time = (TextView) itemView.findViewById(R.id.tv_countly_time);
            tv_show_event = (TextView) itemView.findViewById(R.id.tv_show_event);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
        }
    }

}
