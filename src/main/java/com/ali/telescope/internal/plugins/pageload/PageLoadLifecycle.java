/*
 * Measures page loads by listening to activity lifecycle callbacks; it registers itself in its
 * constructor. Each callback stamps a millisecond timestamp and forwards to a recorder and a page
 * listener that are set from outside. Until the recorder is set, creation records only the time.
 * On creation, a whitelist in PageLoadState decides whether the activity is ignored. On start,
 * fresh global-layout and pre-draw listeners tagged with a rising layoutSequence replace the
 * previous ones on the root view. The window callback is also wrapped so every touch and key event
 * passes through dispatchEvent. dispatchEvent times dispatch and reports taps that were not part
 * of a scroll or fling.
 */
package com.ali.telescope.internal.plugins.pageload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.ali.telescope.data.DeviceInfoManager;
import com.ali.telescope.util.TelescopeLog;

import java.util.ArrayList;

public class PageLoadLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds toString of each activity created while a recorder was set; the entry is removed on
     * destroy.
     */
    ArrayList<String> activityNames;
    PageLoadRecorder recorder;
    PageLoadListener pageListener;
    Application mApplication;
    ViewTreeObserver viewTreeObserver;
    View listenerView;
    PreDrawListener preDrawListener;
    GestureDetector gestureDetector;

    /**
     * activity is set on resume and cleared on pause. rootView is set on resume and start and
     * cleared on stop once no activity remains started.
     */
    volatile Activity activity;
    volatile View rootView;
    long createTime;
    long startTime;
    long resumeTime;
    long pauseTime;
    long stopTime;
    long destroyTime;
    boolean inForeground;
    /**
     * Carries over from one creation to the next. Once true, the whitelist block below is skipped
     * for later activities unless PageLoadState.disabled is set.
     */
    boolean ignoreActivity;  //是否忽略当前页面

    /**
     * Touch statistics in milliseconds per dispatched event: the longest, the count and the sum.
     * They grow only while a recorder is set.
     */
    long maxTouchDuration;
    int touchCount;
    int touchTotal;
    boolean touchActive = true;

    int startDelay;

    volatile short startedActivities = 0; //当前已经启动（start）但尚未停止的Activity数量
    short createdIndex = 0;  //用来记录创建的第几个Activity（仅用于启动白名单）

    boolean scrolled; //是否产生了滑动事件
    /**
     * Increases on each start that installs listeners. Each PreDrawListener keeps the value it was
     * created with.
     */
    int layoutSequence;

    public PageLoadLifecycle(Application application) {
        activityNames = new ArrayList<>();
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Activity a, Bundle bundle) {
        // nanoTime divided by 1,000,000 gives monotonic milliseconds; for example, 5,000,000,000
        // ns becomes 5000 ms.
        long time = System.nanoTime() / 1000000;
        createTime = time;

        if (recorder == null) //检测目标是否已经设置
            return;

        activityNames.add(a.toString());

        if (!ignoreActivity || PageLoadState.disabled) {

            try {
                // A failure here is swallowed and leaves the previous detector, or null, which
                // dispatchEvent checks.
                gestureDetector = new GestureDetector(mApplication, new GestureListener());
            } catch (Throwable e) {
            }

            //冷启动
            if (PageLoadState.firstCreateTime < 0 ||
                PageLoadState.disabled) {

                // A positive firstCreateTime means a first creation was already seen, so this pass
                // comes from the disabled flag. The index and cold-start flag are reset, and the
                // next match counts as a first page again.
                if (PageLoadState.firstCreateTime > 0) { //发生了启动白名单的重置
                    createdIndex = 0;

                    PageLoadState.coldStart = false;
                    recorder.firstPage = true;
                }

                PageLoadState.firstCreateTime = time;

                // For example, with lastExitTime 1000, time 4000 and a threshold of 5000, the gap
                // of 3000 is within the threshold, so coldStart becomes true.
                if (!PageLoadState.coldStart && time - PageLoadState.lastExitTime <= recorder.coldStartThreshold) {
                    PageLoadState.coldStart = true;
                }
            }

            //根据启动白名单检测是否需要记录本Activity
            if (createdIndex < PageLoadState.maxTrackedPages) {
                // The entry at createdIndex must equal the class name exactly. A null entry or any
                // other name ignores this activity and clears firstPage. trackedActivities needs
                // at least maxTrackedPages entries.
                String trackedPage = PageLoadState.trackedActivities[createdIndex];

                if (trackedPage == null || !trackedPage.equals(a.getClass().getName())) {

                    ignoreActivity = true;
                    recorder.firstPage = false; //不是第一个目标Screen
                } else {
                    ignoreActivity = false;
                }
            }

            createdIndex++;

            // With maxTrackedPages 2, the first match leaves the index at 1 and the second at 2.
            // ignoreActivity then turns true, so later creations skip the whitelist.
            if (!ignoreActivity &&
                createdIndex == PageLoadState.maxTrackedPages) {
                ignoreActivity = true;
            }
        }

        // Read in onActivityStarted to tell a start that directly follows a creation.
        inForeground = true;

        recorder.onActivityCreate(a);
        if (pageListener != null)
            pageListener.onActivityCreate(a);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResumed(Activity a) {
        long time = System.nanoTime() / 1000000;
        resumeTime = time;
        activity = a;
        rootView = a.getWindow().getDecorView().getRootView();

        if (recorder != null) {
            recorder.onActivityResumed(a);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityStarted(Activity activity) {
        // A start needs both targets. Without them nothing is counted, but onActivityStopped still
        // decrements and clamps at zero.
        if (recorder == null|| pageListener == null) //检测目标是否已经设置
            return;

        long time = System.nanoTime() / 1000000;
        startTime = time;

        // Created at 1000 and started at 1180 gives 180. After a pause, inForeground stays false
        // until the next creation, so the delay is 0.
        if (inForeground) {
            startDelay = (int) (time - createTime);
        } else {
            startDelay = 0;
        }
        startedActivities ++;

        // A TabActivity is counted as started but gets no listeners and no callback wrapper.
        if (activity instanceof TabActivity) //不支持TabActivity
            return;

        //尝试设置布局监听
        try {
            rootView = activity.getWindow().getDecorView().getRootView();
        } catch (Throwable e) {

        }
        if (rootView == null)
            return;

        viewTreeObserver = rootView.getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            // The previous pair of listeners comes off before new ones are added. Without this,
            // every start would stack another pair on the same observer.
            // The listeners come off the observer that now holds them: a view's observer from before
            // it was attached is merged into its window's observer and dies.
            ViewTreeObserver listenerObserver = listenerView != null ? listenerView.getViewTreeObserver() : null;
            // Nothing is removed before the first install, when recorder.layoutListener is still
            // null, or after the old view was destroyed and listenerView was cleared.
            if (recorder.layoutListener != null && listenerObserver != null && listenerObserver.isAlive()) {
                // removeOnGlobalLayoutListener exists from API 16 on; older levels only have the
                // deprecated name.
                if (DeviceInfoManager.instance().getApiLevel() >= 16) {
                    listenerObserver.removeOnGlobalLayoutListener(pageListener.layoutListener);
                    listenerObserver.removeOnGlobalLayoutListener(recorder.layoutListener);
                } else {
                    listenerObserver.removeGlobalOnLayoutListener(pageListener.layoutListener); //deprecated
                    listenerObserver.removeGlobalOnLayoutListener(recorder.layoutListener);
                }
                listenerObserver.removeOnPreDrawListener(preDrawListener);
            }

            ++layoutSequence;
            // The recorder and the listener each build their listener from the same sequence
            // number.
            recorder.layoutListener = recorder.createLayoutListener(layoutSequence);
            pageListener.layoutListener = pageListener.createLayoutListener(layoutSequence);
            viewTreeObserver.addOnGlobalLayoutListener(pageListener.layoutListener);
            viewTreeObserver.addOnGlobalLayoutListener(recorder.layoutListener);

            preDrawListener = new PreDrawListener(layoutSequence);
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
            // Remembered so the next start and onActivityDestroyed know which view holds the
            // listeners.
            listenerView = rootView;
        }

        // The window callback is wrapped only when there was no pause since the last creation. The
        // instanceof check keeps a window from being wrapped twice.
        if (inForeground) {
            Window window = activity.getWindow();
            Window.Callback c = window.getCallback();

            if (!(c instanceof WindowCallbackWrapper)) {
                window.setCallback(new WindowCallbackWrapper(c));
            }
        }

        if (recorder.currentRecord != null) {
            recorder.currentRecord.createTime = recorder.getPageCreateTime(activity);
            recorder.currentRecord.pageHashCode = recorder.getPageHashCode(activity);
        }

        if (pageListener != null) {
            pageListener.onActivityStart(activity, rootView);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityPaused(Activity a) {
        long time = System.nanoTime() / 1000000;
        pauseTime = time;
        // Stays false until the next creation, which also sets startDelay to 0 on later starts.
        inForeground = false;

        if (recorder != null) {
            recorder.onActivityPaused(a);
        }
        if (pageListener != null) {
            pageListener.onActivityPaused(a);
        }
        activity = null;

        // Only the reference is dropped; the listeners stay on listenerView until the next start
        // or the destroy.
        viewTreeObserver = null;
    }

    @Override
    public void onActivityStopped(Activity a) {
        long time = System.nanoTime() / 1000000;
        stopTime = time;

        --startedActivities ;
        // Stops can outnumber counted starts because onActivityStarted returns before counting
        // when a target is unset.
        if (startedActivities < 0)
            startedActivities = 0;

        // The root view is released only once no started activity is left.
        if (recorder != null && startedActivities == 0) {
            rootView = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        destroyTime = System.nanoTime() / 1000000;
        activityNames.remove(a.toString());
        // peekDecorView returns the existing decor, or null, without creating one. The listener
        // view is forgotten only if it belongs to this activity.
        if (listenerView != null && listenerView == a.getWindow().peekDecorView())
            listenerView = null;
    }

    @SuppressLint("NewApi")
    public boolean dispatchEvent(Window.Callback callback, MotionEvent ev, KeyEvent keyEvent) {
        boolean result = false;

        if (ev == null && keyEvent == null) {
            return result;
        }

        long startTime = System.nanoTime() / 1000000;

        // The gesture detector sees the touch before dispatch, so onScroll and onFling can set
        // scrolled before the ACTION_UP check below.
        if (pageListener != null && gestureDetector != null) {
            if (ev != null) {
                gestureDetector.onTouchEvent(ev);
            }
        }

        int action;
        if (ev != null) {
            action = ev.getAction();
        }
        else {
            action = keyEvent.getAction();
        }

        // Key events share these checks because KeyEvent's down and up actions have the same
        // values, 0 and 1, as MotionEvent's.
        if (action == MotionEvent.ACTION_DOWN) {
            touchActive = true;
            scrolled = false;
        }

        if (ev != null) {
            result = callback.dispatchTouchEvent(ev);
        }
        else if (keyEvent != null){
            result = callback.dispatchKeyEvent(keyEvent);
        }

        if (recorder != null) {
            long endTime = System.nanoTime() / 1000000;
            // Whole milliseconds, so a dispatch under 1 ms adds 0 to the total but still counts.
            long duration = endTime - startTime;

            ++touchCount;
            touchTotal += duration;

            if (maxTouchDuration < duration) {
                maxTouchDuration = duration;
            }
        }

        // A tap is an up event the window handled, with no scroll or fling since the last down.
        if (action == MotionEvent.ACTION_UP && result) {
            if (pageListener != null && !scrolled) {
                pageListener.onTap();
            }
        }
        return result;
    }

    @SuppressLint("NewApi")
    class WindowCallbackWrapper implements Window.Callback {
        Window.Callback wrappedCallback;

        public WindowCallbackWrapper(Window.Callback c) {
            wrappedCallback = c;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            // A throw here is logged and the event is reported as not handled, even if the wrapped
            // callback had already consumed it.
            try {
                return dispatchEvent(wrappedCallback, null, keyEvent);
            } catch (Throwable e) {
                TelescopeLog.e("pageload@ActivityLifecycleCallbackfindbug", Log.getStackTraceString(e));
            }
            return false;
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
            return wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            try {
                return dispatchEvent(wrappedCallback, motionEvent, null);
            } catch (Throwable e) {
                TelescopeLog.e("pageload@ActivityLifecycleCallbackfindbug", Log.getStackTraceString(e));
            }
            return false;
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
            return wrappedCallback.dispatchTrackballEvent(motionEvent);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
            return wrappedCallback.dispatchGenericMotionEvent(motionEvent);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
            return wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrappedCallback.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrappedCallback.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return wrappedCallback.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrappedCallback.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
            return wrappedCallback.onMenuItemSelected(featureId, menuItem);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
            wrappedCallback.onWindowAttributesChanged(layoutParams);
        }

        @Override
        public void onContentChanged() {
            wrappedCallback.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrappedCallback.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            wrappedCallback.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            wrappedCallback.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrappedCallback.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return wrappedCallback.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrappedCallback.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrappedCallback.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrappedCallback.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode actionMode) {
            wrappedCallback.onActionModeStarted(actionMode);
        }

        @Override
        public void onActionModeFinished(ActionMode actionMode) {
            wrappedCallback.onActionModeFinished(actionMode);
        }
    }


    class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        int sequence;

        public PreDrawListener(int s) {
            sequence = s;
        }

        /**
         * Returns true, so the draw always goes ahead.
         */
        @Override
        public boolean onPreDraw() {
            if (layoutSequence != sequence) {

            }
            return true;
        }
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning false leaves the event unconsumed; only the scrolled flag changes.
         */
        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
            scrolled = true;
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            scrolled = true;
            return false;
        }
    }
}
