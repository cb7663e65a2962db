/*
 * Custom ViewGroup that inflates one layout and keeps its five row views. Once startAnimation
 * runs, it pops each row in with a fade and scale, then nudges the row up or down by a small
 * per-row step on a handler tick until the view is detached. startAnimation stores each row's
 * random step and direction as view tags and records its starting position. On every tick,
 * setWordsOffSet reads both lists by the same index and keeps each row within a fixed band around
 * that start.
 */
package com.midebex.cjdg.platformchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CustomViewPlatformChange extends ViewGroup {

    //每一次执行的偏移范围
    private static final int CHANGE_RANGE = 10;
    /**
     * Guards initAnimaTextView, which the chained constructors call up to three times for one
     * instance, so the layout is inflated and the rows are collected only once.
     */
    private boolean isInitLayout = true;


    /**
     * Per-tick step sizes in pixels; setWordsSpeed gives each row one of these at random.
     */
    private final List<Float> mSpds = Arrays.asList(.5f, .3f, .4f, .6f);

    /**
     * Message code that runs startAnimation when the handler receives it.
     */
    private final static int INIT_ANIMATION = 2;

    private boolean isOpenAnimation;
    private boolean isCancelAnimation;

    public static final int ANIMATION_SHOW_VIEW_DURATION = 500;
    public static final int PROGRESS_DELAY_MILLIS = 12;

    /**
     * Rows in the order ll1 to ll5; index i here pairs with index i in mViewPoint.
     */
    private final List<LinearLayout> mViewList = new ArrayList<>();
    /**
     * Base position of each row, captured by startAnimation; setWordsOffSet clamps movement around
     * these points.
     */
    private ArrayList<Point> mViewPoint = new ArrayList<>();

    private final LayoutInflater mInflater;
    private final Random mRandom = new Random();
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private LinearLayout ll5;

    public CustomViewPlatformChange(Context context) {
        this(context, null);
        initAnimaTextView();
    }
    public CustomViewPlatformChange(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAnimaTextView();
    }

    public CustomViewPlatformChange(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(getContext());
        initAnimaTextView();
    }

    /**
     * Inflates with attachToRoot false, adds the inflated view as the only child and collects the
     * five rows in a fixed order, which is the order used by mViewList and mViewPoint.
     */
    private void initAnimaTextView() {
        if (isInitLayout) {
            View view = mInflater.inflate(R.layout.platform_change_top, this, false);
            addView(view);
            ll1 = (LinearLayout) view.findViewById(R.id.ll1);
            ll2 = (LinearLayout) view.findViewById(R.id.ll2);
            ll3 = (LinearLayout) view.findViewById(R.id.ll3);
            ll4 = (LinearLayout) view.findViewById(R.id.ll4);
            ll5 = (LinearLayout) view.findViewById(R.id.ll5);
            mViewList.add(ll1);
            mViewList.add(ll2);
            mViewList.add(ll3);
            mViewList.add(ll4);
            mViewList.add(ll5);
            initOtherViewLayout(view);
            isInitLayout = false;
        }
    }

    private void initOtherViewLayout(View view) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places every child at the top-left corner at its measured size, ignoring the bounds
        // passed in, so the inflated layout alone decides where the rows sit.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes this view's own size from the specs, then measures the children with the same
        // specs so onLayout has measured sizes to use.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    private static final int WHAT_ADD_PROGRESS = 1;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick reposts itself, so the loop runs until isCancelAnimation is true (set
                // when the view is detached); the flag is checked before the next post is queued.
                case WHAT_ADD_PROGRESS:
                    //如果直接取消了动画，则return
                    if (isCancelAnimation) return;
                    setWordsOffSet();
                    //每隔PROGRESS_DELAY_MILLIS更新一次偏移
                    mHandler.sendEmptyMessageDelayed(WHAT_ADD_PROGRESS, PROGRESS_DELAY_MILLIS);
                    break;
                case INIT_ANIMATION:
                    startAnimation();
                    break;
            }
        }
    };

    private void setWordsOffSet() {
        for (int i = 0; i < mViewList.size(); i++) {
            View view = mViewList.get(i);
            // startAnimation sets these tags before it sends the first tick, so they exist
            // whenever a tick reads them.
            float spd = (float) view.getTag(R.string.spd);
            float pointY = mViewPoint.get(i).y;
            float getY;
            if ((boolean) view.getTag(R.string.isUp)) {
                getY = view.getY() - spd;
            } else {
                getY = view.getY() + spd;
            }
            // Example: a row moving up at 0.5 px per tick from base y 100 reaches 90 after 20
            // ticks; the next tick gives 89.5, an offset of -10.5, which is clamped back to 90.
            float offset = getY - pointY;
            if (offset > CHANGE_RANGE) {
                getY = pointY + CHANGE_RANGE;
            } else if (offset < -CHANGE_RANGE) {
                getY = pointY - CHANGE_RANGE;
            }
            view.setY(getY);
        }
    }


    /**
     * 开启动画
     */
    public void startAnimation() {
        for (LinearLayout view : mViewList) {
            addShowViewAnimation(view);
            setWordsSpeed(view);
            view.setTag(R.string.isUp, mRandom.nextBoolean());
            // The position at start becomes the centre of the band, truncated to whole pixels.
            Point point = new Point((int) view.getX(), (int) view.getY());
            mViewPoint.add(point);
        }
        isOpenAnimation = true;
        isCancelAnimation = false;
        // Drops the tick an earlier start left queued, so only one loop runs.
        mHandler.removeMessages(WHAT_ADD_PROGRESS);
        mHandler.sendEmptyMessage(WHAT_ADD_PROGRESS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only startAnimation clears this flag, so reattaching alone does not resume the movement.
        isCancelAnimation = true;
    }
    /**
     * view的显示动画
     *
     * @param view
     */
    private void addShowViewAnimation(View view) {
        view.setAlpha(0);
        view.setScaleX(0);
        view.setScaleY(0);
        // Grows and fades the row in over 500 ms alongside the offset ticks, which change only Y.
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_SHOW_VIEW_DURATION).start();
    }

    private void setWordsSpeed(View tv) {
        tv.setTag(R.string.spd, mSpds.get(mRandom.nextInt(mSpds.size())));
    }
}
