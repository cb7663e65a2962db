/*
 * Shows activity previews as cards in a RecyclerView, with sizing delegated to CardAdapterHelper
 * at create and bind time. Each card shows a logo, a participant count, a countdown, and an
 * introduction panel that expands or collapses on tap. The expanded state is kept on the
 * ActivityPreviewBean, so it survives recycling. Both clock buttons send the bound bean to one
 * IOnClockCallback, and the bean's isClock flag decides whether they read set-clock or
 * cancel-clock. The context must be an Activity, because binding casts it to read the screen
 * width.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.cardrecycle.CardAdapterHelper;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 预览活动 adapter
 */
public class AdapterPreviewPager extends RecyclerView.Adapter<AdapterPreviewPager.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityPreviewBean> mList;
    /**
     * Card layout helper that is told about every created and bound item, together with the total
     * count, so it can size and space cards.
     */
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    /**
     * Receiver for taps on either clock button. It may be null, and taps are then ignored.
     */
    private IOnClockCallback iOnClockCallback;

    public AdapterPreviewPager(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_preview_activity_pager, parent, false);
        // Lets the card helper adjust the fresh item view before the holder wraps it.
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        final ActivityPreviewBean bean = mList.get(position);
        holder.btn_activity_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnClockCallback != null) {
                    iOnClockCallback.clockListener(bean);
                }
            }
        });
        String partNum = bean.getPartNum();
        // A participant count of "0" hides the line; any other value is placed between the two
        // resource strings.
        if ("0".equals(partNum)) {
            holder.activity_person.setVisibility(View.GONE);
        } else {
            holder.activity_person.setVisibility(View.VISIBLE);
            holder.activity_person.setText(context.getResources().getString(R.string.tv_text_have) + partNum + context.getResources().getString(R.string.tv_text_people_take));
        }
        BitmapManager.loadPic(context, bean.getActLogo(), holder.activity_preview_img, new RequestOptions());
        // The bean's time gap is in milliseconds and is shown as an hour:minute:second countdown
        // after conversion to seconds; zero or less hides the countdown block.
        if (bean.getBetweenTime() > 0) {
            holder.time_lay.setVisibility(View.VISIBLE);
            setTimeShow(bean.getBetweenTime() / 1000, holder.itemView);
        } else if (bean.getBetweenTime() <= 0) {
            holder.time_lay.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = holder.item_view.getLayoutParams();
        if (layoutParams != null) {
            // Sizes the card to the full screen width at a 16:9 ratio. Example: 1080 px wide gives
            // a height of 1080*9/16 = 607 px.
            layoutParams.width = CommonUtils.getWidthPixels((Activity) context);
            layoutParams.height = CommonUtils.getWidthPixels((Activity) context) * 9 / 16;
        }
        holder.btn_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnClockCallback != null) {
                    iOnClockCallback.clockListener(bean);
                }
            }
        });
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean and sets the panel to match, so a rebind of this bean
                // restores the same state.
                if (bean.isShowintrodction()) {
                    bean.setShowintrodction(false);
                    holder.introduction_view.setVisibility(View.GONE);
                } else {
                    bean.setShowintrodction(true);
                    holder.introduction_view.setVisibility(View.VISIBLE);
                }
            }
        });
        // Re-applies the stored expanded state, because the holder may have been recycled from
        // another bean.
        if (bean.isShowintrodction()) {
            holder.introduction_view.setVisibility(View.VISIBLE);
        } else if (!bean.isShowintrodction()) {
            holder.introduction_view.setVisibility(View.GONE);
        }
        holder.introduction_info.setText(bean.getIntro());
        // Both buttons show the same label, taken from the bean's clock flag.
        if (bean.isClock()) {
            holder.btn_clock.setText(context.getResources().getString(R.string.tv_text_cancel_clock));
            holder.btn_activity_clock.setText(context.getResources().getString(R.string.tv_text_cancel_clock));
        } else {
            holder.btn_clock.setText(context.getResources().getString(R.string.tv_text_set_clock));
            holder.btn_activity_clock.setText(context.getResources().getString(R.string.tv_text_set_clock));
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setiOnClockCallback(IOnClockCallback iOnClockCallback) {
        this.iOnClockCallback = iOnClockCallback;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView activity_preview_img;
        private TextView activity_person;
        private View time_lay;
        private View item_view;
        private TextView btn_clock;
        private View introduction_view;
        private TextView introduction_info;
        private TextView btn_activity_clock;

        public ViewHolder(View view) {
            super(view);
            this.activity_preview_img = (ImageView) view.findViewById(R.id.activity_preview_img);
            this.btn_activity_clock = (TextView) view.findViewById(R.id.btn_activity_clock);
            this.activity_person = (TextView) view.findViewById(R.id.activity_person);
            this.item_view = view.findViewById(R.id.item_view);
            this.time_lay = view.findViewById(R.id.time_lay);
            this.btn_clock = (TextView) view.findViewById(R.id.btn_clock);
            this.introduction_info = (TextView) view.findViewById(R.id.introduction_info);
            this.introduction_view = view.findViewById(R.id.introduction_view);
        }

    }

    /**
     * Replaces the data without notifying; callers must refresh the adapter afterwards.
     */
    public void setmList(List<ActivityPreviewBean> mList) {
        this.mList = mList;
    }

    public interface IOnClockCallback {
        void clockListener(ActivityPreviewBean bean);
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Formats a whole-second count as two-digit hours, minutes and seconds, showing one second
     * less than given. Hours are not wrapped at 24, so 90000 seconds shows hour 25. Example: 3725
     * seconds gives 1 h 2 m 5 s, then shows 01:02:04.
     */
    private void setTimeShow(long seconds, View convertView) {
        long totalHours = seconds / 3600;
        int hour = (int) totalHours;
        int minute = (int) (seconds / 60 % 60);
        int second = (int) (seconds % 60);
        long day = totalHours / 24;
        // show one second less, borrowing from minutes and hours
        second--;
        // Borrows across fields when the decrement underflows. Example: 3600 seconds becomes
        // 00:59:59. With 0 seconds, hour drops to -1, and its "0-1" string fails the check below,
        // so the views keep their old text.
        if (second < 0) {
            second = 59;
            minute--;
            if (minute < 0) {
                minute = 59;
                hour--;
            }
        }
        String strHour = null;
        if (hour < 10) {
            strHour = "0" + hour + "";
        } else {
            strHour = "" + hour;
        }
        String strMinute = null;
        if (minute < 10) {
            strMinute = "0" + minute + "";
        } else {
            strMinute = "" + minute;
        }
        String strSecond = null;
        if (second < 10) {
            strSecond = "0" + second + "";
        } else {
            strSecond = "" + second;
        }

        TextView tvHour = (TextView) convertView.findViewById(R.id.hour);
        TextView tvMinute = (TextView) convertView.findViewById(R.id.minute);
        TextView tvSecond = (TextView) convertView.findViewById(R.id.second);
        // Texts are set only when no field went negative.
        if (!strHour.contains("-") && !strSecond.contains("-") && !strSecond.contains("-")) {
            tvHour.setText(strHour);
            tvMinute.setText(strMinute);
            tvSecond.setText(strSecond);
        }
    }
}
