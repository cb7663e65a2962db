/*
 * Rotates text notices, one TextView per string, using a two-second interval and the notify_in and
 * notify_out animations. addNotice rebuilds the children and keeps the list. A click reads the
 * child's index tag back to report both the position and the text.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.midebex.cjdg.R;

import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {
    private List<String> mNotices;
    private Context mContext;



    /** 通告项点击 */
    public interface OnNoticeClickListener {
        void onNotieClick(int position, String item);
    }

    private OnNoticeClickListener mOnNoticeClickListener;

    /**
     * Creates the view in code with the same interval, animations and context as from XML.
     */
    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;

        // The interval matters only once flipping runs, through startFlipping or the auto-start
        // attribute; init does not start it.
        this.setFlipInterval(2* 1000);
        this.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_in));
        this.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_out));
    }

    public void addNotice(List<String> data) {
        // Old items are removed first, so each call replaces the notices instead of appending; a
        // null list throws at size().
        removeAllViews();

        // The caller's list reference is kept, so later changes to that list change what onClick
        // reports for a given tag.
        this.mNotices = data;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < data.size(); i++) {
            String item = data.get(i);
            TextView tv = (TextView) inflater.inflate(R.layout.view_notice_item, null);
            tv.setText(item);
            // This index into mNotices is what onClick reads back.
            tv.setTag(i);
            tv.setOnClickListener(this);
            this.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        String item = mNotices.get(position);
        if (mOnNoticeClickListener != null) {
            mOnNoticeClickListener.onNotieClick(position, item);
        }

    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.mOnNoticeClickListener = listener;
    }


    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

}
