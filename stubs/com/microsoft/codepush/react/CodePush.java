// Stand-in for CodePush (com.microsoft.codepush.react), the script-bundle updater of React Native:
// a package with no modules; it names the bundle already downloaded into the context's files
// (CodePush/index.android.bundle), or null when there is none. It does not download.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {
    private final String mDeploymentKey;
    private final Context mContext;
    private final boolean mIsDebugMode;
    private final String mServerUrl;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        mDeploymentKey = deploymentKey;
        mContext = context;
        mIsDebugMode = isDebugMode;
        mServerUrl = serverUrl;
    }

    public String getJSBundleFile() {
        File bundle = new File(new File(mContext.getFilesDir(), "CodePush"), "index.android.bundle");
        return bundle.exists() ? bundle.getAbsolutePath() : null;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
