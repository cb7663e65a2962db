/*
 * Sets up a DanmakuFlameMaster view for scrolling chat bullets in a live room and turns chat
 * messages into danmaku on it. The constructor converts fixed sizes to pixels, then prepares the
 * view with an empty parser and a context that limits right-to-left scrolling to three lines,
 * merges duplicates and prevents overlap. Playback starts only when the library reports that the
 * view is prepared. addDanmakusss needs that setup to have run, because it takes the danmaku
 * factory from the context. The inner cache stuffer paints each item's translucent rounded
 * background, and the proxy drops spanned text when the library frees an item.
 */
package com.midebex.cjdg.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.Log;

import com.midebex.cjdg.R;
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕的位置、样式以及防止重叠等各项设置都在这个类中。
 */
public class DanmuViewLiveSetting {
    //各类弹幕的最大行数
    HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
    /**
     * Types mapped to true here (right-to-left scrolling and fixed-top) get overlap prevention
     * once the map is passed to preventOverlapping during setup.
     */
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>() {
        {
            put(BaseDanmaku.TYPE_SCROLL_RL, true);
            put(BaseDanmaku.TYPE_FIX_TOP, true);
        }
    };

    private static final int PINK_COLOR = Color.parseColor("#FF5651");
    private static final int BLUE_COLOR = Color.parseColor("#4CAAFF");
    private int DANMU_PADDING;
    private int DANMU_PADDING_INNER;
    private int DANMU_RADIUS;
    private int BITMAP_WIDTH;
    private int BITMAP_HEIGHT;
    private int BITMAP_WIDTH1;
    private int BITMAP_HEIGHT1;
    private Context context;

    private DanmakuContext danmakuContext;
    /**
     * Set to true only by the prepared callback.
     */
    private boolean showDanmaku;
    private DanmakuView danmakuView;

    public DanmuViewLiveSetting(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
        // Sizes are converted to pixels once, at construction, and the background painter reads
        // them later; initDanmakuView runs last and does not depend on them.
        BITMAP_WIDTH = sp2px(context, 14f);
        BITMAP_WIDTH1 = sp2px(context, 14f);
        BITMAP_HEIGHT = sp2px(context, 15f);
        BITMAP_HEIGHT1 = sp2px(context, 15f);
        DANMU_PADDING = sp2px(context, 8f);
        DANMU_PADDING_INNER = sp2px(context, 10f);
        DANMU_RADIUS = sp2px(context, 20f);
        initDanmakuView(context, danmakuView);
    }

    private void initDanmakuView(Context context, final DanmakuView danmakuView) {
        // 设置最大显示行数
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);// 滚动弹幕最大显示3行
        // The context is created only in this branch, so addDanmakusss needs a non-null view here:
        // it reads the factory from danmakuContext.
        if (danmakuView != null) {
            // 空解析器，弹幕都在运行时添加
            final BaseDanmakuParser parser = new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
            // Registered before prepare() is called, so the prepared hook can start playback; the
            // other hooks ignore their events.
            danmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    showDanmaku = true;
                    danmakuView.start();
                }
            });
            danmakuContext = DanmakuContext.create();
            danmakuContext.setDanmakuStyle(2, 3).setDuplicateMergingEnabled(true) // 是否启用合并重复弹幕
                    .setScrollSpeedFactor(1.2f) // 设置弹幕滚动速度系数,只对滚动弹幕有效
                    .setScaleTextSize(0.8f) // 弹幕的缩放系数
                    .setMaximumLines(maxLinesPair) // 设置弹幕滚动最大行数
                    .setFTDanmakuVisibility(true)
                    .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
                    .preventOverlapping(overlappingEnablePair);
            danmakuView.enableDanmakuDrawingCache(true);
            danmakuView.prepare(parser, danmakuContext);
        }
    }
    /**
     * Multiplies by the display density rather than the font scale, then adds 0.5 and truncates to
     * round half up: 8 at density 3 gives 24.5, which becomes 24.
     */
    public int sp2px(Context context, float value) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5F);
    }

    /**
     * Passed to the context together with the background stuffer. It does nothing before drawing,
     * and on release it replaces spanned text, which can carry images, so the freed item no longer
     * holds it.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 释放图文混排的文本
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };

    public void addDanmakusss(final RoomListViewAdapter.TextChatMsg msg) {
        // A right-to-left scrolling item is made from the context's factory, so this fails if
        // setup never created danmakuContext.
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmu == null || danmakuView == null) {
            return;
        }

        danmu.text = createSpannable(msg);
        danmu.borderColor = 1;//边框颜色
        // Padding goes through sp2px, while text size uses ViewUtile.dp2px.
        danmu.padding = sp2px(context,10);
        danmu.textSize =   ViewUtile.dp2px(13f, context);
        danmu.priority = 0;//这里如果为1，那么当前条弹幕将一定会发送，不管弹幕密度
        danmu.textColor = Color.parseColor("#93F6FF");//字体颜色
        danmu.textShadowColor = context.getResources().getColor(R.color.bg_forum_hot_label_list);//字体阴影
        // Scheduled 1200 ms past the view's current time, so the item enters about 1.2 s after
        // this call.
        danmu.setTime(danmakuView.getCurrentTime() + 1200);//弹幕的显示时间
        danmakuView.addDanmaku(danmu);

    }

    private SpannableString createSpannable(final RoomListViewAdapter.TextChatMsg msg) {
        Log.i("wucong12","弹幕设置\t\t\t"+msg.getName() + "     " + msg.getMsg()+"      "+msg.getCmd());
        return TextUtil.liveTextDelete(msg);
    }

    private IDanmuItemClickListener iDanmuItemClickListener;

    public interface IDanmuItemClickListener {
        void onDanmuItemClick(int position);
    }

    /**
     * Keeps the parent's spanned-text measuring, draws no stroke outline, and paints a background
     * under each item with one Paint that it reuses on every call.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmu, String lineText, Canvas c, float left, float top, Paint paint) {
        }

        @Override
        public void drawBackground(BaseDanmaku danmu, Canvas canvas,
                                   float left, float top) {//绘制背景

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(ViewUtile.dp2px(15, context));
            paint.setColor(Color.parseColor("#44000000"));
            // The rectangle is inset by the inner padding at the top, widened by 6 sp on each side
            // and extended 3 sp at the bottom, and filled translucent black. At density 2 (inner
            // padding 20, 6 sp = 12, 3 sp = 6), an item at (0,0) that is 200 by 60 gets the
            // rectangle (8, 20, 192, 46) with corner radius 40.
            canvas.drawRoundRect(
                    new RectF(left + DANMU_PADDING_INNER - sp2px(context, 6f),
                            top + DANMU_PADDING_INNER,
                            left + danmu.paintWidth - DANMU_PADDING_INNER + sp2px(context, 6f),
                            top + danmu.paintHeight - DANMU_PADDING_INNER + sp2px(context, 3f)),
                    DANMU_RADIUS,
                    DANMU_RADIUS,
                    paint);
        }
    }
}
