package com.midebex.cjdg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.mazaiting.sp.SpUtil;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppEndpoints;
import stubserver.StubServer;

/** Shared set-up of the screen tests: the stand-in server with data the test writes, the app pointed at it, a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /** A phone-sized screen, 360x640 dp at xhdpi (720x1280 px), as a user has: for @Config(qualifiers = PHONE_SCREEN). */
    public static final String PHONE_SCREEN = "w360dp-h640dp-xhdpi";

    @Rule public TemporaryFolder data = new TemporaryFolder();
    protected StubServer server;
    protected Application app;

    static {
        // Retrofit hands its answers to the main thread only on Android ("Dalvik"); the sandbox may reset the name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, data.getRoot()).start();
        AppEndpoints.pointAppAt(server);
        app = RuntimeEnvironment.getApplication();
        // The app's crash reporter (bugly) ends the whole JVM on an exception in any thread; here it is printed instead,
        // and each test's own checks judge its job.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught in thread " + thread.getName() + ":");
            e.printStackTrace();
        });
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        SpUtil.Companion.getInstance().put(app, "removeHttpsLogin", "1");
        // The greenDAO account/history sessions are statics of the process; each test's app has a new database folder,
        // as a new process would.
        for (String session : new String[] {"mDaoSession", "mReadDaoSession"}) {
            java.lang.reflect.Field f = DbAccountUtil.class.getDeclaredField(session);
            f.setAccessible(true);
            f.set(null, null);
        }
        UserManager.getUser().setAccessToken("tok-1");
        UserManager.getUser().setSysUserId("7");
        UserManager.getUser().setLoginName("li.lei");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The stand-in answers a request for path with json. */
    protected void answer(String path, String json) throws Exception {
        File doc = new File(data.getRoot(), path + ".json");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), json.getBytes("UTF-8"));
    }

    /** Runs the main looper until done holds (true) or seconds pass (false). */
    protected boolean waitFor(int seconds, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The last request whose path ends with pathEnd; while there is none, the main looper runs for up to 5 s; then null. */
    protected StubServer.Request sent(String pathEnd) {
        return sentWhere(pathEnd, r -> true);
    }

    /** The last request whose path ends with pathEnd and that matches; while there is none, as sent(). */
    protected StubServer.Request sentWhere(String pathEnd, java.util.function.Predicate<StubServer.Request> match) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            StubServer.Request found = null;
            for (StubServer.Request r : server.requests()) if (r.path.endsWith(pathEnd) && match.test(r)) found = r;
            if (found != null || System.currentTimeMillis() > end) return found;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    /** The screen of class next that from starts within seconds (other screens it starts are passed over), or null. */
    protected Intent started(int seconds, Activity from, Class<? extends Activity> next) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(seconds, () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && next.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps v as a finger does: a touch at its centre, dispatched through the screen's window, so a view with no size is missed. */
    protected static void tap(Activity activity, View v) {
        tap(activity.getWindow().getDecorView(), v);
    }

    /** The same tap on v in the given window's decor view (a dialog's, say). */
    protected static void tap(View window, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag far upward across list, which loads the next page when the list's end is reached. */
    protected static void pullUp(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, list.getHeight() - 10, 0));
        for (int i = 1; i <= 40; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, list.getHeight() - 10 - i * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, list.getHeight() - 10 - 4000, 0));
    }

    /** The list row that holds v: its ancestor (or v itself) whose parent is a RecyclerView. */
    protected static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Whether v is laid out with a height, wholly within the screen. */
    protected static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** Whether upper is laid out with a height, on the screen and wholly above lower, which ends on the screen too. */
    protected static boolean liesAbove(View upper, View lower) {
        int[] a = new int[2], b = new int[2];
        upper.getLocationInWindow(a);
        lower.getLocationInWindow(b);
        return upper.getHeight() > 0 && a[1] >= 0 && a[1] + upper.getHeight() <= b[1]
                && b[1] + lower.getHeight() <= lower.getRootView().getHeight();
    }

    /** Whether inner is shown with a height, wholly within outer's bounds. */
    protected static boolean liesInside(View inner, View outer) {
        int[] a = new int[2], b = new int[2];
        inner.getLocationInWindow(a);
        outer.getLocationInWindow(b);
        return inner.isShown() && inner.getHeight() > 0 && a[0] >= b[0] && a[1] >= b[1]
                && a[0] + inner.getWidth() <= b[0] + outer.getWidth() && a[1] + inner.getHeight() <= b[1] + outer.getHeight();
    }

    /** Whether a shown TextView of the screen holds text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View v, String text) {
        return textView(v, text) != null;
    }

    /** The first shown TextView in v (v itself included) that holds text, or null. */
    protected static TextView textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = textView(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
