/*
 * Binds a list of activity records into swipeable rows, one inflated from pk_fragment_test per
 * item. Each row is a MyHorizontalScrollView: a screen-wide front panel (ll_show), and behind it a
 * panel of publish and delete buttons (ll_hidden) that a swipe reveals. The type string picks the
 * mode. "publish" shows pending rows with start and end dates. Any other type shows status 1, 2 or
 * 3 from getPkStatus, with a day count or a live countdown. Running timers are kept in
 * countDownCounters so that cancelAllTimers can stop them. Taps, swipes and finished countdowns
 * are passed out through LikeClick callbacks that carry the bound position.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.midebex.cjdg.util.ViewUtile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterPkActivity extends RecyclerView.Adapter<AdapterPkActivity.ViewHold> {

    private Context context;

    private List<PkBaseData> pkBaseDatas;
    /**
     * Optional callbacks, each given the adapter position. like fires on touch, click on tap,
     * publish and delete from the hidden buttons, and removeItem when a running PK countdown
     * reaches zero.
     */
    private LikeClick like, publish, delete, click, removeItem;

    /**
     * Display mode. "publish" and "proceed" are checked in onBindViewHolder; any other value,
     * including null, falls through to the status-based display.
     */
    private String type;
    /**
     * Row whose scroll view last reported a scroll; it is read when another row is swiped, so that
     * it can be collapsed.
     */
    private ViewHold preViewHolder;// 上次滑动的ViewHolder
    private int CurrentPostion;

    // 只有最后一个item添加padding
    private PaddingListern paddingListern;
    /**
     * Countdown timers keyed by the hash code of the row's start-time TextView. Rebinding the same
     * holder reuses the same view, so its new timer replaces the old entry.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    private Handler handler;

    public void setPaddingListern(PaddingListern paddingListern) {
        this.paddingListern = paddingListern;
    }

    public ViewHold getPreViewHolder() {
        return preViewHolder;
    }

    /**
     * Cancels every timer still in the map. The entries are left in place, and a timer that was
     * already cancelled or finished is simply cancelled again.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * With this constructor isCanScroll stays false and type stays null, so rows cannot be swiped
     * and the status-based display is used.
     */
    public AdapterPkActivity(Context context, List<PkBaseData> pkBaseDatas) {
        super();
        this.context = context;
        this.pkBaseDatas = pkBaseDatas;
        this.countDownCounters = new SparseArray<>();
    }

    /**
     * Passed to each row's scroll view in onBindViewHolder; when false, the hidden button panel
     * cannot be revealed.
     */
    private boolean isCanScroll;
    private long time;

    public AdapterPkActivity(Context context, List<PkBaseData> pkBaseDatas, boolean isCanScroll, String type) {
        super();
        this.context = context;
        this.pkBaseDatas = pkBaseDatas;
        this.countDownCounters = new SparseArray<>();
        this.isCanScroll = isCanScroll;
        this.type = type;

    }

    public void setLike(LikeClick like) {
        this.like = like;
    }

    public void publishRanking(LikeClick publish) {
        this.publish = publish;
    }

    public void deleteRanking(LikeClick delete) {
        this.delete = delete;
    }

    public void onClickRanking(LikeClick click) {
        this.click = click;
    }

    public void removeITem(LikeClick removeItem) {
        this.removeItem = removeItem;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pk_fragment_test, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        // A recycled holder may still own the timer of the item it showed before; cancelling it
        // stops old ticks from overwriting this item's text.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        holder.mhsv.setEnableScroll(isCanScroll);
        // A recycled row may have been left swiped open; scrolling it back to 0 shows the front
        // panel first.
        if (isCanScroll && holder.mhsv.getScrollX() > 0) {
            holder.mhsv.smoothScrollTo(0, 0);
        }
        if ("proceed".equals(type)) {
            holder.tv_publish.setVisibility(View.GONE);
            // In "proceed" mode the publish button is hidden and the button panel is narrowed to
            // 90 scaled units, leaving room for delete only.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtile.sp2px(90, context), LinearLayout.LayoutParams.MATCH_PARENT);
            holder.ll_hidden.setLayoutParams(layoutParams);
        }
        // The swipe distance is the hidden panel's width plus 30 dp, so the same call serves both
        // the narrowed and the default layout width.
        holder.mhsv.setRightViewWidth(holder.ll_hidden.getLayoutParams().width + ViewUtile.dp2px(30, context));
        final PkBaseData data = pkBaseDatas.get(position);
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(outMetrics);
        //活动图标
        if (PkBaseData.PK_ONSELF == data.getPlayerType()) {
            holder.im_icon.setImageResource(R.drawable.pk_onself_icon);
            holder.is_pk_or_rank.setText("");
        } else {
            if (data.getPlayerCountType() == 0) {
                holder.im_icon.setImageResource(R.drawable.pk_ranking);
                holder.is_pk_or_rank.setText("排行榜");
            } else {
                holder.im_icon.setImageResource(R.drawable.performance_pk);
                holder.is_pk_or_rank.setText("1对1");
            }
        }
        holder.mhsv.setLeftViewWidth(R.id.ll_show, outMetrics.widthPixels);
        //活动标题
        if (!TextUtil.isEmpty(data.getTitle()))
            holder.title.setText(data.getTitle().trim());
        // sdf parses the full server timestamps and sdf1 reformats them as a date only, e.g.
        // "2000-01-02 08:00:00" becomes "2000-01-02". If parsing fails, the stack trace is printed
        // and the affected text views keep their previous content.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        //活动待发布改状态
        if ("publish".equals(type)) {
            holder.pk_status.setText("待发布");
            TextUtil.dynamicSetColor(Color.parseColor("#2cdbb8"), holder.pk_status);
            holder.tv_start_name.setText("开始时间");
            holder.tv_end_time.setText("结束时间");
            holder.pk_start_time.setText(data.getBeginDate());
            try {
                holder.pk_end_time.setText(sdf1.format(new Date(sdf.parse(data.getEndDate()).getTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            if (1 == data.getPkStatus()) {
                //预热中
                holder.pk_status.setText("预热中");
                TextUtil.dynamicSetColor(Color.parseColor("#439DFF"), holder.pk_status);
                holder.tv_end_time.setText("开始时间");
                try {
                    holder.pk_end_time.setText(sdf1.format(new Date(sdf.parse(data.getBeginDate()).getTime())));
                    // Milliseconds from server time to start. The result is stored in the shared
                    // field resultDate, which is overwritten on every bind.
                    resultDate = sdf.parse(data.getBeginDate()).getTime() - sdf.parse(data.getServerDate()).getTime();
                    // More than one day left shows a whole-day count instead of a timer. For 2.5
                    // days, 216,000,000 ms / 3600 / 24 / 1000 = 2 by integer division, plus 1
                    // gives "3" days. Exactly one day or less starts a per-second countdown.
                    if ((resultDate - 24 * 60 * 60 * 1000) > 0) {
                        int xia = 1;
                        int resDate = (int) (resultDate / 3600 / 24 / 1000);
                        xia = resDate + xia;
                        holder.tv_start_name.setText("开始倒计时");
                        holder.pk_start_time.setText(xia + TextUtil.getContent(context,
                                R.string.daily));
                    } else {
                        holder.countDownTimer = new CountDownTimer(resultDate,
                                1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                String str = long2Date(millisUntilFinished);
                                holder.tv_start_name.setText("距开始还有");
                                holder.pk_start_time.setText("" + str);
                            }

                            @Override
                            public void onFinish() {
                                holder.pk_start_time.setText("活动已开始");
                            }
                        };
                        holder.countDownTimer.start();
                        // The timer is registered so that cancelAllTimers can stop it when the
                        // screen goes away.
                        countDownCounters.put(holder.pk_start_time.hashCode(), holder.countDownTimer);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (2 == data.getPkStatus()) {
                //正在pk
                holder.pk_status.setText("PK中");
                TextUtil.dynamicSetColor(Color.parseColor("#FF5651"), holder.pk_status);
                holder.tv_end_time.setText("结束时间");
                try {
                    holder.pk_end_time.setText(sdf1.format(new Date(sdf.parse(data.getEndDate()).getTime())));

                    // Same rule as the warm-up branch, but measured from server time to the end
                    // date.
                    resultDate = sdf.parse(data.getEndDate()).getTime() - sdf.parse(data.getServerDate()).getTime();
                    if ((resultDate - 24 * 60 * 60 * 1000) > 0) {
                        int xia = 1;
                        int resDate = (int) (resultDate / 3600 / 24 / 1000);
                        xia = resDate + xia;
                        holder.tv_start_name.setText("结束倒计时");
                        holder.pk_start_time.setText(xia + TextUtil.getContent(context,
                                R.string.daily));
                    } else {
                        holder.countDownTimer = new CountDownTimer(resultDate,
                                1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                //剩余时间
                                String str = long2Date(millisUntilFinished);
                                holder.tv_start_name.setText("距结束还有");
                                holder.pk_start_time.setText("" + str);
                            }

                            @Override
                            public void onFinish() {
                                // When the running PK ends, the position captured at bind time is
                                // reported so that the owner can remove the row.
                                if (removeItem != null) {
                                    removeItem.onClickListener(position);
                                }
                            }
                        };
                        holder.countDownTimer.start();
                        countDownCounters.put(holder.pk_start_time.hashCode(), holder.countDownTimer);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (3 == data.getPkStatus()) {
                // Ended records show the raw end-date string unchanged, with no reformatting, and
                // an empty countdown.
                holder.pk_status.setText("已结束");
                TextUtil.dynamicSetColor(Color.parseColor("#d9d9d9"), holder.pk_status);
                holder.tv_end_time.setText("结束时间");
                holder.pk_end_time.setText(data.getEndDate());
                holder.tv_start_name.setText("已结束");
                holder.pk_start_time.setText("");
            }
        }

        // Every touch event on the front panel (down, move and up) reports to like. Returning
        // false leaves the event unconsumed, so clicks and horizontal scrolling still work.
        holder.ll_show.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (like != null) {
                    like.onClickListener(position);
                }
                return false;
            }
        });

        // A tap first slides the row closed, then waits 100 ms on the thread handling the click
        // before calling click. If that sleep is interrupted, the callback is skipped.
        holder.ll_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果处于2级状态，返回1级状态
                if (holder.mhsv != null) {
                    holder.mhsv.smoothScrollTo(0, 0);
                }
                if (click != null) {
                    try {
                        Thread.sleep(100L);
                        click.onClickListener(position);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // The divider is hidden under the last item only.
        if (position == pkBaseDatas.size() - 1) {
            holder.pk_fragment_draive.setVisibility(View.GONE);
        } else {
            holder.pk_fragment_draive.setVisibility(View.VISIBLE);
        }
        // Publish and delete collapse the row only when a callback is set; with no callback, the
        // tap does nothing.
        holder.tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (publish != null) {
                    publish.onClickListener(position);
                    holder.mhsv.smoothScrollTo(0, 0);
                }
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delete != null) {
                    delete.onClickListener(position);
                    holder.mhsv.smoothScrollTo(0, 0);
                }
            }
        });

        // 滑动其他项时收回上次展开的项
        holder.mhsv.setScrollDistance(new MyHorizontalScrollView.scrollDistance() {
            @Override
            public void scrollX(float scrollX) {
                // When this row starts scrolling, a different row left open by more than 40 px is
                // told to return. This row then becomes the one remembered for the next swipe.
                if (preViewHolder != null && preViewHolder.mhsv.getScrollX() > 40 && preViewHolder != holder) {
                    preViewHolder.mhsv.isReturn(true);
                }
                preViewHolder = holder;
            }
        });
        TextUtil.dynamicSetCornerRadius(ViewUtile.dp2px(7, context), holder.mhsv);

        // The padding listener is told on every bind whether the bound item is the last one, so
        // padding is added for the final row and removed for the others.
        if (position == pkBaseDatas.size() - 1) {
            if (paddingListern != null) {
                paddingListern.paddingOperation();
            }
        } else {
            if (paddingListern != null) {
                paddingListern.doNotAddPadding();
            }
        }
    }

    /**
     * Time remaining in ms, computed in the warm-up and PK branches of onBindViewHolder and used
     * only to size the timer or the day count.
     */
    private long resultDate;

    /**
     * Formats a duration as HH:mm:ss with zero padding. For example, 3,723,000 ms gives hour 1,
     * minute 2 and second 3, so "01:02:03". Hours are not wrapped at 24.
     */
    private String long2Date(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        long hour = ms / hh;
        long minute = (ms - hour * hh) / mi;
        long second = (ms - hour * hh - minute * mi) / ss;
        String sh = hour < 10 ? "0" + hour : hour + "";
        String sm = minute < 10 ? "0" + minute : minute + "";
        String ss1 = second < 10 ? "0" + second : second + "";
        return sh + ":" + sm + ":" + ss1;
    }

    /**
     * @return 返回数据集合的长度
     */
    @Override
    public int getItemCount() {
        return pkBaseDatas.size();
    }

    /**
     * Looks up the row's views once per holder. The publish and delete buttons are found inside
     * the hidden panel and the text and icon views inside the front panel. countDownTimer holds
     * the timer from the latest bind, so that the next bind can cancel it.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        MyHorizontalScrollView mhsv;
        View ll_hidden, ll_show;
        LinearLayout ll_item;
        private ImageView tv_publish, tv_delete;
        TextView tv_title, pk_stop_time, pk_countdown;
        ImageView img, pk_im;
        private TextView pk_fragment_draive;
        private TextView title, pk_start_time, pk_end_time, tv_start_name, tv_end_time;
        private ImageView im_icon;
        private TextView pk_status;
        private TextView is_pk_or_rank;
        CountDownTimer countDownTimer;

        public ViewHold(View item) {
            super(item);
            mhsv = (MyHorizontalScrollView) item.findViewById(R.id.mhsv);
            ll_hidden = item.findViewById(R.id.ll_hidden);
            ll_show = item.findViewById(R.id.ll_show);
            ll_item = (LinearLayout) item.findViewById(R.id.ll_item);
            tv_publish = (ImageView) ll_hidden.findViewById(R.id.tv_publish);
            tv_delete = (ImageView) ll_hidden.findViewById(R.id.tv_delete);
            tv_title = (TextView) ll_show.findViewById(R.id.pk_title);
            pk_stop_time = (TextView) ll_show.findViewById(R.id.pk_stop_time);
            pk_countdown = (TextView) ll_show.findViewById(R.id.pk_countdown);
            img = (ImageView) ll_show.findViewById(R.id.img);
            pk_im = (ImageView) ll_show.findViewById(R.id.pk_im);
            pk_fragment_draive = (TextView) ll_show.findViewById(R.id.pk_fragment_draive);
            title = (TextView) ll_show.findViewById(R.id.tv_title);
            im_icon = (ImageView) ll_show.findViewById(R.id.iv_icon);
            pk_start_time = (TextView) ll_show.findViewById(R.id.tv_start_time);
            pk_end_time = (TextView) ll_show.findViewById(R.id.pk_end_time);
            tv_start_name = (TextView) ll_show.findViewById(R.id.tv_start_name);
            tv_end_time = (TextView) ll_show.findViewById(R.id.tv_end_name);
            pk_status = (TextView) ll_show.findViewById(R.id.pk_status);
            is_pk_or_rank = (TextView) ll_show.findViewById(R.id.is_pk_or_rank);
        }

    }
}
