/*
 * A horizontal scroll view that reports every scroll offset to a listener and, once a drag has
 * ended and scrolling has settled, snaps to either 0 or the right-view width. onScrollChanged
 * records the offset and timestamps each event, and starts a polling runnable on the first event
 * of a scroll. dispatchTouchEvent marks whether the finger is up, and the runnable fires the snap
 * only when both are true. Touch input can be switched off entirely, and the background is
 * skinnable through a skin helper.
 */
package com.midebex.cjdg.pkactivity;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.HorizontalScrollView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Px;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class MyHorizontalScrollView extends HorizontalScrollView implements SkinCompatSupportable {
    private View mLeftMenu;
    private View mMainPage;
    private int mRightViewWidth;
    /**
     * Latest left offset from onScrollChanged; the snap decision and the animation start value
     * both read it.
     */
    private int scrollX = 0;
    private Runnable actionRunable;
    /**
     * True after an ACTION_UP or ACTION_CANCEL passes through dispatchTouchEvent, false during any
     * other event; the end-of-scroll check needs it true.
     */
    private boolean isActionFinished = false;
    private long lastScrollUpdate = -1;//上次scroll事件时间为-1
    private static final long INIT_TIME = -1;
    private static final long DELAY_MILLIS = 20;
    /**
     * When false, onTouchEvent consumes every event without passing it to the scroller, so the
     * user cannot drag.
     */
    private boolean enableScroll = true;
    private int endX;
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public void setScrollInterface(scrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    private scrollInterface scrollInterface;

    public void setScrollDistance(com.midebex.cjdg.pkactivity.MyHorizontalScrollView.scrollDistance scrollDistance) {
        this.scrollDistance = scrollDistance;
    }

    private com.midebex.cjdg.pkactivity.MyHorizontalScrollView.scrollDistance scrollDistance;

    /**
     * Jumps straight to the given x with no animation.
     */
    public void setEndX(int x) {
        endX = x;
        scrollTo(endX, 0);
    }

    public interface scrollInterface {
        public void scrollX(float x);
    }


    public interface scrollDistance {
        public void scrollX(float x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private boolean isReturn;

    /**
     * Stores the flag, then always smooth-scrolls back to the start, whatever value is passed.
     */
    public void isReturn(boolean isReturn) {
        this.isReturn = isReturn;
        smoothScrollTo(0, 0);
    }

    public interface OnScrollChangedListner {
        void onScrollEnd(int x);
    }

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The null check is needed because the four-argument constructor never creates the helper.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    /**
     * The skin helper is created after super, so background calls made during super construction
     * skip it.
     */
    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unlike the three-argument constructor, this one creates no skin helper, so applySkin and
        // background tinting do nothing for instances built here.
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * scroll结束检测的runnable
     */
    private void init() {
        actionRunable = new Runnable() {
            @Override
            public void run() {
                // Example: the last scroll event was at t=100 and this check runs at t=125 with
                // the finger up; 25 > 20, so the scroll has ended. While the finger is down, or an
                // event came within 20 ms, the runnable re-posts itself.
                if (System.currentTimeMillis() - lastScrollUpdate > DELAY_MILLIS && isActionFinished) {
                    //上次scroll事件距离现在大于20ms且ActionUP的情况，判定为scroll结束状态
                    lastScrollUpdate = INIT_TIME;
                    scrollAndActionEnd();
                    return;
                }
                postDelayed(this, DELAY_MILLIS);//否则，scroll仍然处于滚动状态，20ms之后再次检测
            }
        };
    }



    public void setLeftViewWidth(@IdRes int id) {

    }

    /**
     * The id must belong to this view or one of its descendants, because the result of
     * findViewById is used without a check.
     */
    public void setLeftViewWidth(@IdRes int id, @Px int leftViewWidth) {
        View view = findViewById(id);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = leftViewWidth;
        view.setLayoutParams(layoutParams);
    }


    public void setRightViewHeight(@IdRes int id, @Px int rightViewHeight) {
        View view = findViewById(id);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = rightViewHeight;
        view.setLayoutParams(layoutParams);
    }


    /**
     * The snap span. At 0 neither branch of scrollAndActionEnd matches, so nothing snaps.
     */
    public void setRightViewWidth(@Px int rightViewWidth) {
        mRightViewWidth = rightViewWidth;
    }


    private void scrollAndActionEnd() {
        // Example with width 200: an offset of 80 animates to 0, and an offset from 100 to 199
        // animates to 200. An offset of 0, or 200 and beyond, is left alone, so a snap that lands
        // exactly on 0 or 200 does not trigger another.
        if (scrollX > 0 && scrollX < mRightViewWidth / 2) {
            startAnim(0);

        } else if (scrollX >= mRightViewWidth / 2 && scrollX < mRightViewWidth) {
            startAnim(mRightViewWidth);
        }
    }
    private void startAnim(int end) {
        // Animates from the current offset to the target over 200 ms with an accelerating curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scrollX, end);
        // 使用加速插值器
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        // 动画执行时间为200ms
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Each frame scrolls the view, which fires onScrollChanged and starts a new end
                // check.
                smoothScrollTo((int) value, 0);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            return true;
        }

        // On finger lift, the touch x relative to this view is reported before super handles any
        // fling.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            if (null!=scrollDistance){
                scrollDistance.scrollX(ev.getX());
            }
        }

        return super.onTouchEvent(ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event resets the flag, so a new ACTION_DOWN marks the gesture as unfinished again.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {//判断ActionEvent是否终止
            this.isActionFinished = true;
        } else {
            this.isActionFinished = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        this.scrollX = l;
        Log.i("MyHorizontalScrollView", "onScrollChanged: " + l);
        // The listener receives every offset change, including ones produced by the snap
        // animation.
        if (null!=scrollInterface){
            scrollInterface.scrollX(l);
        }

        if (lastScrollUpdate == INIT_TIME) {
            //处于初始状态时，判定为一次新scroll的开始，启动结束检测
            this.postDelayed(actionRunable, DELAY_MILLIS);
        }

        // Updated after the check above, so the runnable measures its gap from the most recent
        // event.
        lastScrollUpdate = System.currentTimeMillis();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    public boolean isEnableScroll() {
        return enableScroll;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public void applySkin() {
        // Reapplies the skinned background; this does nothing when the helper was never created.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

}
