/*
 * An Activity that runs a separate React Native bundle for each app, chosen by the "appkey" intent
 * extra, and gives each app its own files directory through a ContextWrapper. If CodePush already
 * holds a bundle inside that directory, React starts at once. If not, a background task asks the
 * update server for a package, downloads it, unzips it into the directory and then starts React
 * with the bundle path it gets. initReact builds the ReactInstanceManager with the native packages
 * and passes name, key, domains and location as initial props. Lifecycle, back, menu key, activity
 * results and permission calls go to the instance manager once it exists; before that they go to
 * the activity.
 */
package com.midebex.pty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BuildConfig;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.pty.bdmap.BDMapRNPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.google.gson.Gson;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.CodePushUtils;
import com.microsoft.codepush.react.FileUtils;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.reactnative.camera.RNCameraPackage;

public class Pantao extends BaseActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    private String key; // 当前选择的key
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private AsyncTask contextVoidStringAsyncTask;
    /**
     * Built with no main component name and used only to forward permission requests.
     */
    ReactActivityDelegate mDelegate = new ReactActivityDelegate(this, null);
    boolean isDebug;
    private String name;
    /**
     * Set in setContent to a wrapper whose files directory is this app's own folder.
     */
    private Context isolatedContext = null;
    /**
     * Holds the React listener from the last permission request until it reports that it handled a
     * result.
     */
    private PermissionListener mPermissionListener;

    /**
     * The same instance is passed to the server constructor and later added as a React package, so
     * the JS side shares its state.
     */
    CodePush codePush;

    @Override
    public void setContent() {
        // The extra is split on "/": for "shop/x/abc", name is "shop" and key is "abc". A value
        // with fewer than three parts leaves key null.
        String appkey = getIntent().getStringExtra("appkey");
        String[] split = appkey.split("/");
        isDebug = BuildConfig.DEV_MODE;
        name = split[0];
        if (split.length > 2) key = split[2];

        if (key == null) {
            ToastUtil.toast(this, "key值为空，请管理员设置");
            finish();
            return;
        }


        // Each app name gets one folder under the app's files directory, and mkdir creates only
        // that one level.
        File isolatedSpace = new File(getApplication().getFilesDir(), name);
        if (!isolatedSpace.exists()) {
            isolatedSpace.mkdir();
        }

        // Only getFilesDir is overridden, so CodePush keeps its files under the per-app folder
        // while every other call goes to the application context.
        isolatedContext = new ContextWrapper(getApplicationContext()) {
            @Override
            public File getFilesDir() {
                return isolatedSpace;
            }
        };


        codePush = new CodePush(key, isolatedContext, BuildConfig.DEV_MODE, "http://live.updates.example:3000/");
        mReactRootView = new ReactRootView(this);

        String JSBundleFile = codePush.getJSBundleFile();
        CodePushUtils.log("--------------" + JSBundleFile);
        File bundleFile = new File(isolatedSpace, "CodePush/index.android.bundle");
        // A stored bundle is used only if its path is non-empty, exists on disk and contains name,
        // that is, if it sits under this app's folder. Otherwise a fresh package is fetched.
        if (UtileUse.notEmpty(JSBundleFile) && new File(JSBundleFile).exists() && JSBundleFile.indexOf(name) != -1)
            initReact(codePush.getJSBundleFile());
        else {

            // Runs on the thread-pool executor, so it runs alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            contextVoidStringAsyncTask = new AsyncTask<Context, Void, String>() {

                @Override
                protected String doInBackground(Context... params) {
                    String version = UtileUse.getVersionName(Pantao.this.mcontext);
                    String temAppVersion = null;
                    if (version != null) {
                        // split takes a regex, so each "." matches any character. For "1.0V.A.5"
                        // the result is ["1.0", "5"], and the second part is added to the fixed
                        // prefix.
                        String[] arr = version.split("V.A.");
                        if (arr.length >= 2) {
                            temAppVersion = "Shopguide.V.A." + arr[1];
                        }
                    }

                    // The device's ANDROID_ID is sent as the client id in the update check.
                    String temClientUniqueId = Settings.Secure.getString(Pantao.this.isolatedContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    String temDeploymentKey = key;
                    // With no usable version, null goes to onPostExecute, and initReact then
                    // leaves the screen.
                    if (temAppVersion == null) {
                        return null;
                    }
                    String checkURL = "http://live.updates.example:3000/updateCheck?appVersion=APP_VERSION___&clientUniqueId=CLIENT_UNIQUE_ID___&deploymentKey=DEPLOYMENT_KEY___";
                    // The three placeholder tokens are swapped for the version, client id and
                    // deployment key.
                    checkURL = checkURL.replace("APP_VERSION___", temAppVersion).replace("CLIENT_UNIQUE_ID___", temClientUniqueId).replace("DEPLOYMENT_KEY___", temDeploymentKey);
                    CodePushUtils.log("------------checkURL:" + checkURL);

                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(checkURL).build();


                    // Any failure (network, a JSON response missing updateInfo or downloadURL,
                    // file IO) is logged and ends in a null result, so the activity closes.
                    try {
                        Response response = httpClient.newCall(request).execute();
                        String responseString = response.body().string();
                        JSONObject responseJSON = new JSONObject(responseString);
                        JSONObject updateInfo = responseJSON.getJSONObject("updateInfo");
                        String downloadURL = updateInfo.getString("downloadURL");

                        CodePushUtils.log("---------downloadURL:" + downloadURL);

                        request = new Request.Builder().url(downloadURL).build();
                        Response download = httpClient.newCall(request).execute();

                        new File(isolatedSpace, "tmp").mkdir();
                        File downloadFile = new File(isolatedSpace, "tmp/download.zip");
                        CodePushUtils.log("---------downloadFile:" + downloadFile.getAbsolutePath());

                        // The whole download is read into memory and then written at once. The
                        // finally block closes the stream even if the write fails.
                        FileOutputStream out = new FileOutputStream(downloadFile);

                        try {
                            out.write(download.body().bytes());
                        } finally {
                            out.close();
                        }

                        // The returned path assumes the archive holds
                        // CodePush/index.android.bundle at its root.
                        FileUtils.unzipFile(downloadFile, isolatedSpace.getAbsolutePath());
                        return isolatedSpace.getAbsolutePath() + "/CodePush/index.android.bundle";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String jsBundleFile) {
                    initReact(jsBundleFile);
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void initReact(String jsBundleFile) {
        // With no bundle there is nothing to show, so the default back action closes the activity.
        // React back handling is skipped because no manager exists yet.
        if (!UtileUse.notEmpty(jsBundleFile)) {
            super.onBackPressed();
            return;
        }
        JSBundleLoader jsBundleLoader = null;

        if (jsBundleFile.startsWith("assets://")) {
            jsBundleLoader = JSBundleLoader.createAssetLoader(getApplicationContext(), jsBundleFile, false);
        } else {
            jsBundleLoader = JSBundleLoader.createFileLoader(jsBundleFile);
        }
        // The initial state is RESUMED because the manager may be built after onResume has already
        // run, for example once the download finishes.
        mReactInstanceManager =
                ReactInstanceManager.builder()
                        .setApplication(getApplication())
                        .setCurrentActivity(this)
                        .setJSBundleLoader(jsBundleLoader)
                        .setJSMainModulePath("index")
                        .addPackage(new MainReactPackage())
                        .addPackage(new AllMethodPackage())//android方法
                        .addPackage(new RNCameraPackage())
                        .addPackage(new BDMapRNPackage())
                        .addPackage(new AsyncStoragePackage())
                        .addPackage(new RNCWebViewPackage())
                        .addPackage(new ReactVideoPackage())
                        .addPackage(new RNGestureHandlerPackage())
                        .addPackage(new VectorIconsPackage())
                        .addPackage(codePush)
                        .setUseDeveloperSupport(isDebug)
                        .setInitialLifecycleState(LifecycleState.RESUMED)
                        .build();

        // The original extras are reused; they are not null here, because setContent already read
        // "appkey" from them. The values added below reach JS as extra initial props.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("appName", name);
        bundle.putString("appkey", key);
        // Coordinates are sent as a JSON string, such as {"longitude":"…","latitude":"…"}, in the
        // "location" prop.
        Map<String, String> map = new HashMap<String, String>();
        String longitude = UserManager.getUser().getLongitude();
        String latitude = UserManager.getUser().getLatitude();
        map.put("longitude", longitude);
        map.put("latitude", latitude);


        String domains = UserManager.getConfig().getDomainString();
        Gson gson = new Gson();
        if (domains != null) {
            bundle.putString("domains", domains);
        }
        bundle.putString("location", gson.toJson(map).toString());
        // "pantao" must match the component name that the loaded JS bundle registers.
        mReactRootView.startReactApplication(mReactInstanceManager, "pantao", bundle);
        setContentView(mReactRootView);
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The manager may still be null while the bundle downloads, so each lifecycle forward
        // checks for it.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {


        // The download task is cancelled with interruption before teardown, so it cannot start
        // React on a destroyed activity.
        if (contextVoidStringAsyncTask != null) {

            contextVoidStringAsyncTask.cancel(true);
        }

        super.onDestroy();
        // The root view is unmounted before the host is destroyed, and the reference is cleared.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }

    }

    @Override
    public void onBackPressed() {

        // Once React runs, JS handles back first and falls back to invokeDefaultOnBackPressed.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key is used up and opens the React developer options only after the manager
        // exists.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mReactInstanceManager != null) {
            // A result that carries the extra "isVideo" is rewritten to request code 10005 and
            // result code 104. 10005 is the code that RNBridgePictureModule.chooseVideo uses and
            // handles.
            boolean isVideo = data != null ? data.getBooleanExtra("isVideo", false) : false;
            if (isVideo) {
                requestCode = 10005;
                resultCode = 104;
            }
            mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // The listener is stored here so onRequestPermissionsResult can reach it after the
        // delegate starts the system request.
        mPermissionListener = listener;
        if (mDelegate != null) {
            mDelegate.requestPermissions(permissions, requestCode, listener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is cleared only once it returns true, so it keeps getting results until it
        // reports one as handled.
        if (mPermissionListener != null && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            mPermissionListener = null;
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

}
