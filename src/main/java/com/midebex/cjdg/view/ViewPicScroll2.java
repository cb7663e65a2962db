/*
 * A RelativeLayout banner carousel that shows a list of InfoHeadPic images in a ViewPager, with
 * one dot per image and a timed auto-advance. init must run first: it inflates the layout, finds
 * the pager and dot row, registers this view as the page listener and creates the handler.
 * refeshHead then installs the list, builds a new adapter, redraws the dots and starts or stops
 * the timer. In infinite mode with two or more images, the adapter reports Integer.MAX_VALUE
 * pages, and every position is reduced modulo the list size. The handler posts message 0x001 to
 * itself every time_long ms to move one page forward; attach and detach start and stop that loop.
 */
package com.midebex.cjdg.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import androidx.cardview.widget.CardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ViewPicScroll2<T extends InfoHeadPic> extends RelativeLayout implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    Activity act;

    HeadPicItemClickListener listener;

    LinearLayout points;

    /**
     * Picks the image scale type in instantiateItem: 0 is CENTER_CROP, -2 is FIT_XY, and any other
     * value is FIT_CENTER.
     */
    int scanType;

    /**
     * refeshHead assigns the caller's list object here, not a copy, and the adapter gets the same
     * reference.
     */
    List<InfoHeadPic> list = new ArrayList<>();

    private MyHandler myHandler;
    /**
     * When true, pages load the img_w640 public URL built from the picture path; when false, they
     * load the raw path. It only affects pages created after it changes.
     */
    private boolean isImgSizeSetting = true;
    long time_long = 5000;
    /**
     * Raw ViewPager position of the selected page, not reduced; the dot code takes present %
     * list.size().
     */
    int present = 0;
    boolean infinite = true; // 首页是无限循环滚动
    /**
     * Only startAutoScroll reads this, so once the handler loop is running, clearing it does not
     * stop the loop.
     */
    boolean audio = true; // 首页是否自动滚动


    public ViewPicScroll2(Context context) {
        super(context);
    }

    public ViewPicScroll2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgSizeSetting(boolean size) {
        isImgSizeSetting = size;
    }

    /**
     * Does nothing before init, because points and viewPager are still null.
     */
    public void setViewShow(boolean isShow) {
        if (points != null && viewPager != null) {
            if (isShow) {
                points.setVisibility(VISIBLE);
                viewPager.setVisibility(VISIBLE);
            } else {
                points.setVisibility(GONE);
                viewPager.setVisibility(GONE);
            }
        }
    }

    /**
     * Needs init first, since viewPager is created there.
     */
    public void setPageMargin(int dp) {
        viewPager.setPageMargin(ViewUtile.dp2px(dp, getContext()));
    }

    /**
     * Call once, before refeshHead or any method that uses viewPager; a second call adds another
     * inflated layout.
     */
    public void init(Activity act, int scanType) {
        this.act = act;
        this.scanType = scanType;
        // Both init overloads create the handler. The handler holds the activity only weakly.
        myHandler = new MyHandler(act);

        View view = act.getLayoutInflater().inflate(R.layout.view_top_video2, null);
        addView(view);
        viewPager = (ViewPager) view.findViewById(R.id.viewpage);
        points = (LinearLayout) view.findViewById(R.id.points);
        // Registers this view so onPageSelected can move the dot highlight.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Sets infinite and audio before any adapter exists, so the first getCount and startAutoScroll
     * see the new values.
     */
    public void init(Activity act, int scanType, boolean iscyc, boolean audio) {
        this.act = act;
        this.scanType = scanType;
        this.infinite = iscyc;
        this.audio = audio;
        myHandler = new MyHandler(act);

        View view = act.getLayoutInflater().inflate(R.layout.view_top_video2, null);
        addView(view);
        viewPager = (ViewPager) view.findViewById(R.id.viewpage);
        points = (LinearLayout) view.findViewById(R.id.points);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Uses scanType 0, which gives CENTER_CROP.
     */
    public void init(Activity act) {
        init(act, 0);
    }

    /**
     * A null list is ignored. With 3 images in infinite mode, the pager gets MAX_VALUE pages, dot
     * 0 is lit and the timer starts. With 1 image there is a single page and the timer stops. With
     * an empty list there are no pages, no dots and no timer.
     */
    public void refeshHead(List<T> lp) {
        if (lp != null) {
            list = (List) lp;

            MyPagerAdapter<T> mPagerAdapter = new MyPagerAdapter<T>(act, this.list);
            viewPager.setAdapter(mPagerAdapter);

            // Reset before initRedPoint so the first dot is the lit one.
            present = 0;
            initRedPoint();
            if (lp.size() <= 1) {
                stopAutoScroll();
            } else {
                startAutoScroll();
            }
        }
    }

    /**
     * getCount reads this live, so set it before refeshHead builds the adapter.
     */
    public void isInfinite(boolean iscyc) {
        this.infinite = iscyc;
    }

    public void isAudio(boolean audio) {
        this.audio = audio;
    }

    public void setItemClickListener(HeadPicItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each virtual pager position to a list index with position % size.
     */
    class MyPagerAdapter<T extends InfoHeadPic> extends PagerAdapter {
        Context context;
        List<InfoHeadPic> pic_list;

        public MyPagerAdapter(Context c, List<InfoHeadPic> lp) {
            context = c;
            this.pic_list = lp;
        }

        /**
         * Example: 3 images in infinite mode gives Integer.MAX_VALUE, so the user can keep swiping
         * forward. 1 image gives 1 page, and a non-infinite list gives its own size.
         */
        public int getCount() {
            if (infinite) {
                if (pic_list.size() > 1)
                    return Integer.MAX_VALUE;//10进制最大数
                else if (pic_list.size() == 1)
                    return 1;
                else
                    return 0;
            } else {
                return pic_list.size();
            }

        }

        /**
         * The position is reduced to a list index before it is passed to super.
         */
        public void setPrimaryItem(final ViewGroup container, int position, final Object object) {
            int pointPosition = 0;
            if (pic_list.size() > 0)
                pointPosition = position % pic_list.size();
            super.setPrimaryItem(container, pointPosition, object);
        }

        /**
         * Builds a new rounded CardView holding a GIF-capable image for each page. Example:
         * position 7 with 3 images gives index 1. It is never reached for an empty list, because
         * getCount is then 0.
         */
        public Object instantiateItem(ViewGroup view, int position) {
            int pic_position = 0;
            if (pic_list.size() > 0)
                pic_position = position % pic_list.size();
            final InfoHeadPic pic = pic_list.get(pic_position);
            CardView cardview = new CardView(context);
            cardview.setRadius(20);//设置图片圆角的半径大小
            cardview.setUseCompatPadding(true);//设置内边距，V21之后的属性
            cardview.setCardElevation(3);//设置阴影部分大小
            cardview.setPreventCornerOverlap(false);//防止边角的阴影


//创建链接网络的图片
            GifImageView imageView = new GifImageView(act);

            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            imageView.setLayoutParams(lp);

            //需要将Imageview添加到Cardview当中，作为Cardview的一个子view
            cardview.addView(imageView, lp);

            // Only 0 and -2 change the result; 3 and every other value both use FIT_CENTER.
            if (scanType == 0) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (scanType == -2) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (scanType == 3) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            if (isImgSizeSetting) {
                // A missing path shows the loading drawable instead of starting a load.
                if (TextUtils.isEmpty(pic.getPicPath())) {
                    imageView.setImageResource(R.drawable.common_image_loading);
                } else {
                    BitmapManager.loadPic(act, FileManager.getPublicURL(pic.getPicPath(), FileManager.Type.img_w640), imageView);
                }
            } else {
                if (TextUtils.isEmpty(pic.getPicPath())) {
                    imageView.setImageResource(R.drawable.common_image_loading);
                } else {
                    BitmapManager.loadPic(act, pic.getPicPath(), imageView);
                }
            }

            // The returned card is the key that isViewFromObject compares and destroyItem removes.
            view.addView(cardview);

            // The click handler gets the list index, not the virtual position.
            cardview.setOnClickListener(new ViewListener(pic_position));
            return cardview;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);// 删除页卡
        }

        /**
         * 这个方法用来判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是
         * 原先的那个
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * A tap restarts the timer: sendScrollMessage drops the pending message and posts a new one,
     * so the next auto-advance comes a full time_long after the tap. The tap is then passed to the
     * listener.
     */
    private class ViewListener implements OnClickListener {
        private int position;

        public ViewListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            startAutoScroll();
            if (listener != null)
                listener.onHeadItemclick(position);
        }
    }

    /**
     * Rebuilds one dot per image and lights the one at present % size. On an empty list the loop
     * body never runs, so the modulo by zero is never reached.
     */
    void initRedPoint() {

        points.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView point = new ImageView(act);

            if (i == present % list.size()) {
                point.setBackgroundResource(R.drawable.bg_home_head_point_select);
            } else {
                point.setBackgroundResource(R.drawable.bg_home_head_point);
            }
            // Dots are 5dp square; the margins set below are raw pixels.
            points.addView(point, UtileUse.dip2px(5), UtileUse.dip2px(5));
            // The margins are set on the params the dot already holds after addView, so no
            // setLayoutParams call is needed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) point.getLayoutParams();
            params.leftMargin = 10;
            params.rightMargin = 10;
        }

    }

    /**
     * Called from refeshHead, taps and onAttachedToWindow. It schedules only when there are at
     * least two images and audio is on.
     */
    public void startAutoScroll() {
        if (list.size() > 1) {
            if (audio)
                sendScrollMessage(time_long);
        }
    }

    /**
     * Does nothing before init, because the handler is still null.
     */
    public void stopAutoScroll() {
        if (myHandler != null)
            myHandler.removeMessages(0x001);
    }

    /**
     * Removing first keeps at most one 0x001 message queued, so repeated calls reset the delay
     * instead of stacking advances.
     */
    private void sendScrollMessage(long delayTimeInMills) {
        if (myHandler != null) {
            myHandler.removeMessages(0x001);
            myHandler.sendEmptyMessageDelayed(0x001, delayTimeInMills);
        }
    }

    /**
     * Scrolls with animation and then reads back the index the pager actually kept. Any exception
     * is printed and dropped.
     */
    public void setCurentPage(int page) {
        try {
            viewPager.setCurrentItem(page, true);
            present = viewPager.getCurrentItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler stops moving the pager while the view is off screen.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * last_pos must be computed from present before present is overwritten. Example with 3 images,
     * present 4 and new position 5: pos is 2 and last_pos is 1, so dot 2 lights and dot 1 dims.
     */
    @Override
    public void onPageSelected(int position) {
        int pos = 0;
        int last_pos = 0;
        if (list.size() > 0) {
            pos = position % list.size();
            last_pos = present % list.size();
        }
        present = position;
        if (points.getChildAt(pos) != null) {
            points.getChildAt(pos).setBackgroundResource(R.drawable.bg_home_head_point_select);
            points.getChildAt(last_pos).setBackgroundResource(R.drawable.bg_home_head_point);
        }
    }

    /**
     * An inner class, so it reaches the outer pager fields, while holding the activity only
     * weakly; once the activity is collected, messages are ignored. Each 0x001 message moves one
     * page and posts the next, until removeMessages breaks the chain.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Context> contextWeakReference;

        public MyHandler(Context contextWeakReference) {
            this.contextWeakReference = new WeakReference<Context>(contextWeakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            if (contextWeakReference.get() == null)
                return;
            switch (msg.what) {
                case 0x001:
                    if (viewPager != null) {
                        // In non-infinite mode, ViewPager clamps an index past the end, so the
                        // carousel stays on the last page.
                        setCurentPage(viewPager.getCurrentItem() + 1);
                        sendScrollMessage(time_long);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
