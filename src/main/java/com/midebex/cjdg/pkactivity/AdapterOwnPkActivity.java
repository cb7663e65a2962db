/*
 * Shows the user's PK and ranking activity terms as rows, each with a type icon, title, status
 * label, end or start date, and a countdown. Each bind parses the term's begin or end date and its
 * server date with one format. With more than a day left, the row shows a whole-day count;
 * otherwise it starts a per-second CountDownTimer. That timer is kept both on the holder and in a
 * shared SparseArray so that cancelAllTimers can stop it. Row clicks, and a PK-stage timer
 * reaching zero, are reported through two LikeClick callbacks with the bound position.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterOwnPkActivity extends RecyclerView.Adapter<AdapterOwnPkActivity.ViewHold> {
    private Context context;
    List<PkBaseDataAboutOwnTerm> pkBaseDatas;
    private LikeClick itemClick;

    /**
     * Timers are keyed by the hashCode of each holder's start-time TextView, so re-binding the
     * same holder replaces its earlier entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownCounters;


    private LikeClick removeItem;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setRemoveItem(LikeClick removeItem) {
        this.removeItem = removeItem;
    }

    /**
     * Cancels every stored timer but leaves the entries in the array. Nothing in this adapter
     * calls it, so running timers keep ticking until they finish or the owner calls this.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null)
            return;

        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public AdapterOwnPkActivity(Context context, List<PkBaseDataAboutOwnTerm> pkBaseDatas) {
        this.context = context;
        this.pkBaseDatas = pkBaseDatas;
        countDownCounters = new SparseArray<>();
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.pk_fragment_about_own_default_join_pk, null);
        ViewHold pkViewHold = new ViewHold(view);
        return pkViewHold;

    }

    /**
     * Milliseconds from server time to the target date. It is overwritten on each bind and read
     * only within that bind and its timer setup.
     */
    private long resultDate;
    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        //取消重新绑定，计时器计时重置
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();
       PkBaseDataAboutOwnTerm term = pkBaseDatas.get(position);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // A playerCountType of 0 selects the ranking icon and label; any other value is shown as a
        // one-to-one PK.
        if (term.getPlayerCountType() == 0) {//0代表排行类型，其他代表PK
            holder.im_icon.setImageResource(R.drawable.pk_ranking);
            holder.is_pk_or_rank.setText("排行榜");
        } else {
            holder.im_icon.setImageResource(R.drawable.performance_pk);
            holder.is_pk_or_rank.setText("1对1");
        }
        holder.title.setText(term.getTitle());
        // If a date string does not match this pattern, parse throws ParseException. The catch
        // below then skips the countdown part for that row.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        // Status 1 counts down to the begin date and ends with a started message; status 2 below
        // uses the same steps against the end date.
        if (1 == term.getPkStatus()) {
            holder.pk_status.setText("预热中");
            TextUtil.dynamicSetColor(Color.parseColor("#439DFF"), holder.pk_status);
            holder.pk_end_time.setText(term.getBeginDate());
            holder.tv_end_time.setText("开始时间");
            try {
                Date startDate = sdf.parse(term.getBeginDate());
                Date endDate = sdf.parse(term.getServerDate());
                // Example: a begin time 30 hours after server time gives 108,000,000 ms.
                resultDate = startDate.getTime() - endDate.getTime();

                // This is positive only when strictly more than 24 hours (86,400,000 ms) remain.
                long timeSpan = resultDate - 24 * 3600 * 1000;
                if (timeSpan > 0) {//超过1天
                    // Whole days are truncated and then increased by one: 108,000,000 ms gives 1 +
                    // 1 = 2 days, and exactly 48 hours gives 2 + 1 = 3.
                    int currentDate = (int) (resultDate / 3600 / 24 / 1000) + 1;
                    holder.tv_start_name.setText("开始倒计时");
                    holder.pk_start_time.setText(currentDate + TextUtil.getContent(context, R.string.daily));
                } else {//一天倒计时
                    // This branch also covers zero and negative differences; a CountDownTimer with
                    // no time left goes straight to onFinish.
                    holder.countDownTimer = new CountDownTimer(resultDate, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s1 = long2Date(millisUntilFinished);
                            holder.tv_start_name.setText("距开始还有");
                            holder.pk_start_time.setText(s1 + "");

                        }

                        @Override
                        public void onFinish() {
                            holder.pk_start_time.setText("活动已开始");
                        }
                    }.start();
                    // Registers the timer so cancelAllTimers can stop it even after the holder is
                    // rebound.
                    countDownCounters.put(holder.pk_start_time.hashCode(), holder.countDownTimer);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (2 == term.getPkStatus()) {
            // Status 2 is the running PK, timed against the end date instead of the begin date.
            holder.pk_status.setText("PK中");
            TextUtil.dynamicSetColor(Color.parseColor("#FF5651"), holder.pk_status);
            holder.tv_end_time.setText("结束时间");
            holder.pk_end_time.setText(term.getEndDate());

            try {
                Date startDate4 = sdf.parse(term.getEndDate());
                Date endDate4 = sdf.parse(term.getServerDate());
                resultDate = startDate4.getTime() - endDate4.getTime();
                long timeSpan = resultDate - 24 * 3600 * 1000;
                if (timeSpan > 0) {//超过1天
                    int currentDate = (int) (resultDate / 3600 / 24 / 1000) + 1;

                    holder.tv_start_name.setText("结束倒计时");

                    holder.pk_start_time.setText(currentDate + TextUtil.getContent(context, R.string.daily));
                } else {//一天倒计时
                    holder.countDownTimer = new CountDownTimer(resultDate, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s1 = long2Date(millisUntilFinished);
                            holder.tv_start_name.setText("距结束还有");
                            holder.pk_start_time.setText(s1 + "");

                        }

                        @Override
                        public void onFinish() {
                            // When the PK ends, the owner is asked through removeItem to drop the
                            // row, using the position this row had when it was bound.
                            if (removeItem != null) {
                                removeItem.onClickListener(position);
                            }
                        }
                    }.start();
                    countDownCounters.put(holder.pk_start_time.hashCode(), holder.countDownTimer);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (3 == term.getPkStatus()) {//已结束
            // Ended terms start no timer and clear the countdown text. Status values other than 1,
            // 2 and 3 set none of the status views.
            holder.pk_status.setText("已结束");
            TextUtil.dynamicSetColor(Color.parseColor("#d9d9d9"), holder.pk_status);
            holder.tv_end_time.setText("结束时间");
            holder.pk_end_time.setText(term.getEndDate());
            holder.tv_start_name.setText("已结束");
            holder.pk_start_time.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; nothing is sent if no listener is
                // set.
                if (itemClick != null) itemClick.onClickListener(position);

            }
        });

    }


    /**
     * 毫秒转时分秒
     */

    private String long2Date(long ms) {
        // Splits milliseconds into hours, minutes and seconds, padding each to two digits. Hours
        // are not capped at 24. Example: 3,723,000 ms gives 1 h, 2 min, 3 s, which becomes
        // "01:02:03".
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int hour = (int) (ms / hh);
        int minute = (int) ((ms - hour * hh) / mi);
        int second = (int) ((ms - hour * hh - minute * mi) / ss);
        String strH = hour < 10 ? "0" + hour : hour + "";
        String strM = minute < 10 ? "0" + minute : minute + "";
        String strS = second < 10 ? "0" + second : second + "";
        return strH + ":" + strM + ":" + strS;

    }



    @Override
    public int getItemCount() {
        return pkBaseDatas.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView im_icon;
        private TextView pk_start_time;
        /**
         * Kept per holder so that onBindViewHolder can cancel the timer of the row this view
         * showed before.
         */
        CountDownTimer countDownTimer;
        private TextView is_pk_or_rank, pk_end_time, tv_end_time, pk_status, tv_start_name;


        private LinearLayout ll_pk_end;

        public ViewHold(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            im_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            pk_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            pk_end_time = (TextView) itemView.findViewById(R.id.pk_end_time);

            tv_start_name = (TextView) itemView.findViewById(R.id.tv_start_name);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_name);
            pk_status = (TextView) itemView.findViewById(R.id.pk_status);
            is_pk_or_rank = (TextView) itemView.findViewById(R.id.is_pk_or_rank);
            ll_pk_end = (LinearLayout) itemView.findViewById(R.id.ll_pk_end);

        }


    }
}
