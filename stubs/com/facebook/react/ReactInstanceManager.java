// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
// The host instance: it keeps its packages and the activity it runs in, passes activity results to
// the modules' listeners and, with no script to handle it, hands the back button straight to the
// activity's default handler.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages;
    private final JSBundleLoader mBundleLoader;
    private final ReactApplicationContext mContext;
    private LifecycleState mLifecycleState;
    private DefaultHardwareBackBtnHandler mBackBtnHandler;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        mPackages = new ArrayList<>(builder.mPackages);
        mBundleLoader = builder.mJSBundleLoader;
        mLifecycleState = builder.mInitialLifecycleState;
        mContext = new ReactApplicationContext(builder.mApplication);
        mContext.setCurrentActivity(builder.mCurrentActivity);
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        mContext.setCurrentActivity(activity);
        mBackBtnHandler = handler;
        mLifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        mContext.setCurrentActivity(null);
        mBackBtnHandler = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void onBackPressed() {
        if (mBackBtnHandler != null) {
            mBackBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** Developer tools need the script host: nothing to show. */
    public void showDevOptionsDialog() {
    }
}
