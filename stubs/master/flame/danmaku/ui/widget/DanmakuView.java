// Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), the fork the app used: the
// scrolling-comment renderer is not rebuilt; a plain view keeps the items added to it.
// prepare() reads the parser's items and reports prepared() on the main thread; addDanmaku measures
// an item with the context's stuffer, keeps it and reports it shown; a click hands the kept items
// to the click listener (or the view itself when there are none).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Danmakus mDanmakus = new Danmakus();
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DanmakuContext mContext;
    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mClickListener;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private long mResumedAt;

    public DanmakuView(Context context) {
        super(context);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Any click offers all kept items to onDanmakuClick, and onDanmakuLongClick is never
        // called; the library passes only the items under the touch point.
        setOnClickListener(v -> {
            if (mClickListener == null) {
                return;
            }
            if (mDanmakus.isEmpty() || !mClickListener.onDanmakuClick(getCurrentVisibleDanmakus())) {
                mClickListener.onViewClick(this);
            }
        });
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        IDanmakus items = parser == null ? null : parser.getDanmakus();
        if (items != null) {
            for (BaseDanmaku item : items.getItems()) {
                mDanmakus.addItem(item);
            }
        }
        mHandler.post(() -> {
            mPrepared = true;
            if (mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void start() {
        mStarted = true;
        mPaused = false;
        mTimer.currMillisecond = 0;
        mResumedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (mStarted && !mPaused) {
            mTimer.update(getCurrentTime());
            mPaused = true;
        }
    }

    @Override
    public void resume() {
        if (mStarted && mPaused) {
            mPaused = false;
            mResumedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void release() {
        mStarted = false;
        mPrepared = false;
        clear();
    }

    @Override
    public void clear() {
        if (mContext != null && mContext.cacheStuffer.getProxy() != null) {
            for (BaseDanmaku item : mDanmakus.getItems()) {
                mContext.cacheStuffer.getProxy().releaseResource(item);
            }
        }
        mDanmakus.clear();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        if (mContext != null) {
            if (mContext.cacheStuffer.getProxy() != null) {
                mContext.cacheStuffer.getProxy().prepareDrawing(item, Looper.myLooper() != Looper.getMainLooper());
            }
            mContext.cacheStuffer.measure(item, new TextPaint(), Looper.myLooper() != Looper.getMainLooper());
        }
        mDanmakus.addItem(item);
        if (mCallback != null) {
            mHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.danmakuShown(item);
                }
            });
        }
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mTimer.currMillisecond;
        }
        return mTimer.currMillisecond + SystemClock.uptimeMillis() - mResumedAt;
    }

    /**
     * Gives all items added since the last clear, since none ever leave the screen here; the
     * library gives only those shown at the current time.
     */
    @Override
    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus copy = new Danmakus();
        for (BaseDanmaku item : mDanmakus.getItems()) {
            copy.addItem(item);
        }
        return copy;
    }

    /**
     * Only prepared and danmakuShown ever reach this callback; updateTimer and drawingFinished,
     * which the library calls as frames are drawn, never do.
     */
    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Ignored here, unlike the library.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }
}
