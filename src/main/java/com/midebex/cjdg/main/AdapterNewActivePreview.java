/*
 * Shows upcoming-activity cards in a RecyclerView. Each row is one ActivePreviewBeanForList group
 * holding one or two ActivityPreviewBean entries; getItemViewType picks the one-card or two-card
 * layout from the group size, and onBindViewHolder fills it. For an entry due within 48 hours, a
 * CountDownTimer writes the remaining time into a text view each second. When that timer finishes,
 * the entry is dropped from its group, and the group is dropped too once it is empty; the
 * listeners and an EventActivePreviewRefresh message report each change. Timers are kept on each
 * view holder and in two SparseArrays, so cancelAllTimers can stop every started timer at once.
 * Card clicks open either the details screen or a web page, and clock-button taps go to
 * OnPreviewTimeListener.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.activity.EventActivePreviewRefresh;
import com.midebex.cjdg.info.ActivePreviewBeanForList;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TimeUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 活动预告adapter
 */
public class AdapterNewActivePreview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity: the bind and click code casts it to Activity to read the screen width
     * and to open web pages.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each element is one row; its getmList() holds the one or two previews shown in that row, and
     * finished timers remove entries at both levels.
     */
    private List<ActivePreviewBeanForList> listData;

    /**
     * Receives clock-button taps with the tapped preview; the adapter itself never changes
     * isClock.
     */
    private OnPreviewTimeListener onPreviewTimeListener;
    /**
     * Told after any single preview is removed by a finished timer.
     */
    private OnPreviewRemoveItemLitener onPreviewRemoveItemLitener;
    /**
     * Told, with the updated outer list, only when a removal empties a row's group and that group
     * is dropped from listData.
     */
    private OnPreviewTimeRemoveListener onPreviewTimeRemoveListener;
    /**
     * Timers for the first card of each row, keyed by the holder's hashCode, so rebinding the same
     * holder replaces its entry instead of adding one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Same as countDownMap but for the second card of two-card rows, kept separate because both
     * timers of one holder share the same key.
     */
    private SparseArray<CountDownTimer> countDownMap2;

    public void setOnPreviewRemoveItemLitener(OnPreviewRemoveItemLitener onPreviewRemoveItemLitener) {
        this.onPreviewRemoveItemLitener = onPreviewRemoveItemLitener;
    }

    /**
     * Only replaces the reference; it does not notify the RecyclerView and does not stop running
     * timers.
     */
    public void setListData(List<ActivePreviewBeanForList> listData) {
        this.listData = listData;
    }

    public void setOnPreviewTimeRemoveListener(OnPreviewTimeRemoveListener onPreviewTimeRemoveListener) {
        this.onPreviewTimeRemoveListener = onPreviewTimeRemoveListener;
    }

    public void setOnPreviewTimeListener(OnPreviewTimeListener onPreviewTimeListener) {
        this.onPreviewTimeListener = onPreviewTimeListener;
    }

    /**
     * listData may be null, which getItemCount treats as an empty list.
     */
    public AdapterNewActivePreview(List<ActivePreviewBeanForList> listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
        countDownMap = new SparseArray<>();
        countDownMap2 = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewDoble;
        // Type 1 is a one-card row; every other type, including 0 from a failed lookup in
        // getItemViewType, gets the two-card layout. Inflating without a parent drops the root's
        // own layout attributes, so RecyclerView supplies default params.
        if (viewType == 1) {
            viewDoble = inflater.inflate(R.layout.item_new_active_priview, null);
            ViewHolder1 vh = new ViewHolder1(viewDoble);
            return vh;
        } else {
            viewDoble = inflater.inflate(R.layout.item_new_active_priview_double, null);
            ViewHolder2 vh = new ViewHolder2(viewDoble);
            return vh;
        }
    }

    /**
     * Stops every timer recorded in both maps but clears neither the maps nor the holders'
     * references, so a later rebind still cancels and replaces them as usual.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
        int length2 = countDownMap2.size();
        for (int i = 0; i < length2; i++) {
            CountDownTimer cdt = countDownMap2.get(countDownMap2.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Holder for a one-card row; countDownTimer remembers the timer started for this holder so the
     * next bind can cancel it before the view is reused.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        View content;
        View item_content1;
        CountDownTimer countDownTimer;
        ImageView preview_img;
        TextView preview_name, end_time, clock_bg, clock_t;

        public ViewHolder1(View view) {
            super(view);
            preview_img = (ImageView) view.findViewById(R.id.preview_img);
            preview_name = (TextView) view.findViewById(R.id.preview_name);
            end_time = (TextView) view.findViewById(R.id.end_time);
            clock_bg = (TextView) view.findViewById(R.id.clock_bg);
            clock_t = (TextView) view.findViewById(R.id.clock_t);
            item_content1 = view.findViewById(R.id.item_content1);
            content = view.findViewById(R.id.content);

        }
    }

    /**
     * Holder for a two-card row; the second card's views end in 2, and its timer is
     * countDownTime2, separate from the first card's countDownTimer.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        View content;
        View item_content1, item_content2, item_line;
        ImageView preview_img, preview_img2;
        TextView preview_name, end_time, clock_bg, clock_t, preview_name2, end_time2, clock_bg2,
                clock_t2;
        CountDownTimer countDownTime2;
        CountDownTimer countDownTimer;

        public ViewHolder2(View view) {
            super(view);
            preview_img = (ImageView) view.findViewById(R.id.preview_img);
            preview_name = (TextView) view.findViewById(R.id.preview_name);
            end_time = (TextView) view.findViewById(R.id.end_time);
            clock_bg = (TextView) view.findViewById(R.id.clock_bg);
            clock_t = (TextView) view.findViewById(R.id.clock_t);

            preview_img2 = (ImageView) view.findViewById(R.id.preview_img2);
            preview_name2 = (TextView) view.findViewById(R.id.preview_name2);
            end_time2 = (TextView) view.findViewById(R.id.end_time2);
            clock_bg2 = (TextView) view.findViewById(R.id.clock_bg2);
            clock_t2 = (TextView) view.findViewById(R.id.clock_t2);
            item_content2 = view.findViewById(R.id.item_content2);
            item_content1 = view.findViewById(R.id.item_content1);
            content = view.findViewById(R.id.content);
            item_line = view.findViewById(R.id.item_line);
        }
    }


    /**
     * 根据isShare、intoru获取h5素材页面以及该素材的分享url
     *
     * @param shareType
     * @param title;     标题
     * @param intoru;    简介
     * @param logo
     * @param materialPreviewRespon;模型
     */
    private void getPreviewURL(String intoru, String title, String logo,
                               int shareType, ActivityPreviewBean materialPreviewRespon) {
        // Both branches make the same call and differ only in the final flag: shareType 0 passes
        // false, any other value passes true.
        if (shareType == 0) {
            TurnUtile.turnWebViewActAndShareContent((Activity) context, title, intoru,
                    materialPreviewRespon.getMaterialUrl(), materialPreviewRespon.getShareUrl(),
                    logo, false);
        } else {
            TurnUtile.turnWebViewActAndShareContent((Activity) context, title, intoru,
                    materialPreviewRespon.getMaterialUrl(), materialPreviewRespon.getShareUrl(),
                    logo, true);
        }

    }

    // 用数据源中的元素来设置ViewHolder中的显示内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // data and mList are captured by the timer and click callbacks below, so those callbacks
        // keep referring to this row's group even after positions shift.
        ActivePreviewBeanForList data = listData.get(position);
        List<ActivityPreviewBean> mList = data.getmList();
        LinearLayout.LayoutParams layoutParams;

        if (holder instanceof ViewHolder1) {
            final ViewHolder1 viewHolder = (ViewHolder1) holder;
            // The cast requires the content view to sit inside a LinearLayout; its margins and
            // width are set at the end of this method.
            layoutParams = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
            ActivityPreviewBean preViewBean = mList.get(0);
            ViewGroup.LayoutParams params = viewHolder.item_content1.getLayoutParams();
            // Card width is fixed at 302 dp, whatever the screen width.
            params.width = ViewUtile.dp2px(302, context);
            viewHolder.preview_name.setText(preViewBean.getActTitle());
            BitmapManager.loadPic(context, preViewBean.getActLogo(), viewHolder.preview_img);
            // pubTime must be empty or a decimal millisecond count, or parseLong throws; empty
            // counts as 0, which puts countTime below zero, so no timer starts and the static
            // text shows.
            long endTime = TextUtils.isEmpty(preViewBean.getPubTime()) ? 0 : Long
                    .parseLong(preViewBean.getPubTime());
            long current = System.currentTimeMillis();
            // The extra 4000 ms makes the countdown end four seconds after pubTime; for example, a
            // pubTime 10 s ahead gives countTime 14000 and a 14-second timer.
            long countTime = endTime - current + 4000;
            // Whole hours left, by integer division: 172,800,000 ms (48 h) gives 48, so 48 hours
            // or more shows static text; a negative countTime gives a negative hour.
            int hour = (int) (countTime / 1000 / 3600);

            // A recycled holder may still run a timer for its previous row; cancelling it stops
            // that timer from overwriting this row's text or removing the old preview.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
            }
            if (countTime > 0 && hour < 48) {
                // Ticks once per second; onTick shows the remaining time and onFinish runs once
                // when the count reaches zero.
                viewHolder.countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        viewHolder.end_time
                                .setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // Removes the finished preview from the captured group and redraws all
                        // rows; if the group is now empty, the whole row leaves listData and the
                        // remaining list is passed to the listener.
                        mList.remove(preViewBean);
                        notifyDataSetChanged();
                        EventUtil.sendMessage(new EventActivePreviewRefresh(),
                                getClass().getName());
                        if (onPreviewRemoveItemLitener != null) {
                            onPreviewRemoveItemLitener.onRemovePreviewItem();
                        }
                        if (mList.size() == 0) {
                            listData.remove(data);
                            if (onPreviewTimeRemoveListener != null) {
                                onPreviewTimeRemoveListener.onTimeRemove(listData);
                            }
                        }
                    }
                }.start();
                // Keyed by hashCode so each holder has one entry; the timer cancelled above is
                // overwritten here.
                countDownMap.put(viewHolder.hashCode(), viewHolder.countDownTimer);
            } else {
                // Reached when 48 hours or more remain or the time has passed; the raw countTime
                // is formatted once and never updated.
                viewHolder.end_time
                        .setText(TimeUtil.getCountTimeByLongTheme(countTime));
            }
            // 点击查看事件
            viewHolder.clock_t.setOnClickListener(v -> {
                if (onPreviewTimeListener != null) {
                    onPreviewTimeListener.onClock(preViewBean);

                }
            });
            // 如果时间没有闹钟的显示  设置闹钟 ， 有闹钟的显示 取消闹铃
            if (preViewBean.isClock()) {
                viewHolder.clock_bg.setText(context.getResources().getString(R.string.dlg_cancel));
                viewHolder.clock_t.setText(context.getResources().getString(R.string.dlg_cancel));
            } else {
                viewHolder.clock_bg.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
                viewHolder.clock_t.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
            }
            viewHolder.item_content1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 opens the details screen with the activity id and isScan set to true;
                    // any other type opens the material page through getPreviewURL.
                    if (preViewBean.getActType() == 0) {
                        Intent intent = new Intent(context, ActivityActivitiesDetails.class);
                        intent.putExtra("isScan", true);
                        intent.putExtra("actId", preViewBean.getActId());
                        context.startActivity(intent);

                    } else {
                        getPreviewURL(preViewBean.getIntro(), preViewBean.getActTitle(),
                                preViewBean.getActLogo(), preViewBean.getIsShare(),
                                preViewBean);
                    }

                }
            });
        } else {

            // This branch reads indices 0 and 1, so the group must hold at least two previews; the
            // first card is handled here and the second further down.
            ActivityPreviewBean preViewBean = mList.get(0); // 第一个item
            final ActivityPreviewBean preViewBean2 = mList.get(1); // 第2个item

            final ViewHolder2 viewHolder = (ViewHolder2) holder;
            layoutParams = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();

            ViewGroup.LayoutParams params = viewHolder.item_content1.getLayoutParams();
            params.width = ViewUtile.dp2px(302, context);
            viewHolder.preview_name.setText(preViewBean.getActTitle());
            BitmapManager.loadPic(context, preViewBean.getActLogo(), viewHolder.preview_img);
            long endTime = 0;
            endTime = TextUtils.isEmpty(preViewBean.getPubTime()) ? 0 : Long.parseLong(preViewBean
                    .getPubTime());
            long current = System.currentTimeMillis();
            long countTime = endTime - current + 4000;
            int hour = (int) (countTime / 1000 / 3600);

            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
            }
            // Same 48-hour rule and four-second offset as the one-card branch.
            if (countTime > 0 && hour < 48) {
                viewHolder.countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        viewHolder.end_time
                                .setText(TimeUtil.getCountTimeByLong(millisUntilFinished));

                    }

                    @Override
                    public void onFinish() {
                        // After this removal a group of two has one preview left, so
                        // getItemViewType returns 1 on the rebind and the row switches to the
                        // one-card layout.
                        mList.remove(preViewBean); // 剩下个一个item
                        notifyDataSetChanged();
                        EventUtil.sendMessage(new EventActivePreviewRefresh(),
                                getClass().getName());
                        if (onPreviewRemoveItemLitener != null) {
                            onPreviewRemoveItemLitener.onRemovePreviewItem();
                        }
                        if (mList.size() == 0) {

                            listData.remove(data);
                            if (onPreviewTimeRemoveListener != null) {
                                onPreviewTimeRemoveListener.onTimeRemove(listData);
                            }
                        }
                    }
                }.start();
                countDownMap.put(viewHolder.hashCode(), viewHolder.countDownTimer);
            } else {
                viewHolder.end_time
                        .setText(TimeUtil.getCountTimeByLongTheme(countTime));
            }
            // 点击查看事件
            viewHolder.clock_t.setOnClickListener(v -> {
                if (onPreviewTimeListener != null) {
                    onPreviewTimeListener.onClock(preViewBean);


                }
            });
            // 如果时间没有闹钟的显示  设置闹钟 ， 有闹钟的显示 取消闹铃
            if (preViewBean.isClock()) {
                viewHolder.clock_bg.setText(context.getResources().getString(R.string.dlg_cancel));
                viewHolder.clock_t.setText(context.getResources().getString(R.string.dlg_cancel));
            } else {
                viewHolder.clock_bg.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
                viewHolder.clock_t.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
            }
            viewHolder.item_content1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (preViewBean.getActType() == 0) {
                        Intent intent = new Intent(context, ActivityActivitiesDetails.class);
                        intent.putExtra("isScan", true);
                        intent.putExtra("actId", preViewBean.getActId());
                        context.startActivity(intent);

                    } else {
                        getPreviewURL(preViewBean.getIntro(), preViewBean.getActTitle(),
                                preViewBean.getActLogo(), preViewBean.getIsShare(),
                                preViewBean);
                    }


                }
            });


            // The second card gets the same fixed 302 dp width as the first.
            ViewGroup.LayoutParams pream2 = viewHolder.item_content2.getLayoutParams();
            pream2.width = ViewUtile.dp2px(302, context);

            viewHolder.item_content2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    if (preViewBean2.getActType() == 0) {
                        Intent intent = new Intent(context, ActivityActivitiesDetails.class);
                        intent.putExtra("isScan", true);
                        intent.putExtra("actId", preViewBean2.getActId());
                        context.startActivity(intent);

                    } else {
                        getPreviewURL(preViewBean2.getIntro(), preViewBean2.getActTitle(),
                                preViewBean2.getActLogo(), preViewBean2.getIsShare(),
                                preViewBean2);
                    }

                }
            });

            viewHolder.preview_name2.setText(preViewBean2.getActTitle());
            BitmapManager.loadPic(context, preViewBean2.getActLogo(), viewHolder.preview_img2);
            //如果时间没有闹钟的显示  设置闹钟 ， 有闹钟的显示 取消闹铃
            if (preViewBean2.isClock()) {
                viewHolder.clock_bg2.setText(context.getResources().getString(R.string.dlg_cancel));
                viewHolder.clock_t2.setText(context.getResources().getString(R.string.dlg_cancel));
            } else if (!preViewBean2.isClock()) {
                viewHolder.clock_bg2.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
                viewHolder.clock_t2.setText(context.getResources().getString(
                        R.string.tv_text_my_set_clock));
            }

            long endTime2 = TextUtils.isEmpty(preViewBean2.getPubTime()) ? 0 : Long
                    .parseLong(preViewBean2.getPubTime());
            long current2 = System.currentTimeMillis();
            long countTime2 = endTime2 - current2 + 4000;
            // Same hour calculation as the first card: whole hours from integer division of the
            // remaining milliseconds.
            final int hour2 = (int) (countTime2 / 1000 / 3600);

            // Cancels the second card's old timer independently of the first card's timer.
            if (viewHolder.countDownTime2 != null) {
                viewHolder.countDownTime2.cancel();
            }
            // Like the first card, the second card starts a timer only when time actually
            // remains.
            if (hour2 < 48) {

                if (countTime2 > 0) {
                    viewHolder.countDownTime2 = new CountDownTimer(countTime2, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            viewHolder.end_time2
                                    .setText(TimeUtil.getCountTimeByLong(millisUntilFinished));

                        }

                        @Override
                        public void onFinish() {
                            // Unlike the first card's timer, this one sends the refresh event
                            // before removing its preview.
                            EventUtil.sendMessage(new EventActivePreviewRefresh(),
                                    getClass().getName());
                            mList.remove(preViewBean2);
                            notifyDataSetChanged();
                            if (onPreviewRemoveItemLitener != null) {
                                onPreviewRemoveItemLitener.onRemovePreviewItem();
                            }
                            if (mList.size() == 0) {

                                listData.remove(data);
                                if (onPreviewTimeRemoveListener != null) {
                                    onPreviewTimeRemoveListener.onTimeRemove(listData);
                                }
                            }
                        }
                    }.start();
                    // Stored in the second map under the same hashCode key the first card's timer
                    // uses in countDownMap.
                    countDownMap2.put(viewHolder.hashCode(), viewHolder.countDownTime2);
                }
            } else {
                // Reached only when 48 hours or more remain for the second card.
                viewHolder.end_time2.setText(TimeUtil
                        .getCountTimeByLongTheme(countTime2));
            }
            viewHolder.clock_t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPreviewTimeListener != null) {
                        onPreviewTimeListener.onClock(preViewBean2);

                    }
                }
            });
        }

        // The first row gets 10 dp left and 0 right, middle rows get 5 dp left, and the last row
        // gets 5 dp left and 10 dp right; a single row matches only the first branch, so it gets
        // 10 dp left and 0 right.
        if (position == 0) {
            layoutParams.leftMargin = ViewUtile.dp2px(10, context);
            layoutParams.rightMargin = ViewUtile.dp2px(0, context);
        } else if (position < listData.size() - 1) {
            layoutParams.leftMargin = ViewUtile.dp2px(5, context);
            layoutParams.rightMargin = ViewUtile.dp2px(0, context);
        } else {
            layoutParams.leftMargin = ViewUtile.dp2px(5, context);
            layoutParams.rightMargin = ViewUtile.dp2px(10, context);
        }

        // A single row spans the screen width minus 20 dp; otherwise each row is 320 dp wide,
        // which is the 302 dp card plus 18 dp.
        if (listData.size() == 1) {
            layoutParams.width = CommonUtils.getWidthPixels((Activity) context)
                    - ViewUtile.dp2px(5 + 5 + 5 + 5, context);
        } else {
            layoutParams.width = ViewUtile.dp2px(302 + 8 + 5 + 5, context);
        }
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int dx;
        try {
            // Any exception while reading the group, such as a null entry or a null inner list,
            // gives type 0, which onCreateViewHolder treats as two-card.
            int size = listData.get(position).getmList().size();
            if (size == 1) {
                dx = 1;
            } else {
                dx = 2;
            }
        } catch (Exception e) {
            dx = 0;
        }
        return dx;
    }
 /**
  * Called with the preview whose clock button was tapped, on either card.
  */
 public interface OnPreviewTimeListener {
        void onClock(ActivityPreviewBean activePreviewBean1);
    }
    public interface OnPreviewRemoveItemLitener {
        void onRemovePreviewItem();
    }

    /**
     * Receives the outer list after an emptied group has been removed from it.
     */
    public interface OnPreviewTimeRemoveListener {
        void onTimeRemove(List<ActivePreviewBeanForList> mList);
    }
}
