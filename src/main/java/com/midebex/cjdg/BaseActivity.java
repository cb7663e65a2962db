/*
 * Provides the common lifecycle for the app's screens. onCreate logs the class name and runs init,
 * which calls the subclass's setContent, reads the screen size, finds the optional toolbar,
 * loading and empty-content views, sets the toolbar as the action bar and then calls initView. The
 * same pass asks for storage read access and builds a screenshot listener, which onResume starts
 * and onPause stops. onResume also sends the user to the launch screen when no access token is
 * held. Permission requests made through checkPermission report back to one stored callback in
 * onRequestPermissionsResult.
 */
package com.midebex.cjdg;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.applacation.ScreenShotListenManager;
import com.midebex.cjdg.applacation.TaskScreenShotDo;
import com.midebex.cjdg.callback.PermissionCallback;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.logs.TaskRecordUserLoginLog;
import com.midebex.cjdg.main.ScreenShotInfo;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.NoContentView;
import com.midebex.cjdg.view.ViewLoading;

import net.tsz.afinal.FinalActivity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseActivity extends MyActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public int Width;
    public int Hight;
    public ViewLoading loading_views;
    public NoContentView no_content_view;
    public Context mcontext;
    /**
     * Read only inside init, which runs from onCreate, so setInitHead has an effect only if it is
     * called before super.onCreate; after that the toolbar lookup is already done.
     */
    private boolean initHead = true;
    private ScreenShotListenManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtile.LogI("activityName=", getClass().getName());
        mcontext = this;
        init();
    }

    public void setInitHead(boolean initHead) {
        this.initHead = initHead;
    }

    public void init() {
        // Runs first so the subclass's layout is in place before the findViewById calls below;
        // views missing from that layout come back null and are skipped by the null checks.
        setContent();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Width = dm.widthPixels;
        Hight = dm.heightPixels;
        if (initHead) {
            toolbar = findViewById(com.midebex.cjdg.R.id.title);
        }
        loading_views = findViewById(R.id.loading_views);
        no_content_view = findViewById(R.id.no_content_view);
        FinalActivity.initInjectedView(this);
        if (no_content_view != null) {
            no_content_view.setVisibility(View.GONE);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> {
                UtileUse.hideSoftKeyboard(BaseActivity.this);
                onBackPressed();
            });
        }
        // Runs after the toolbar, loading and empty views are set, so a subclass's initView can
        // use them; if isChangeBackground from the parent returns false, the window then gets the
        // white drawable.
        initView();
        if (!isChangeBackground()) {
            getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.white) );
        }

        String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE };
        int REQUEST_FOR_READ = 1001;
        // Asks for storage read access on every screen that lacks it, using request code 1001,
        // which onRequestPermissionsResult checks only to log the outcome.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions , REQUEST_FOR_READ);
        }

        startScreenShopListern();

    }

    public abstract void setContent();

    public abstract void initView();

    @Override
    public boolean isRightScrollBack() {
        return true;
    }

    public boolean isSettingBottomBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen; the screen
        // closes normally only when backPress returns false.
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.backPress();
        } else
            super.onBackPressed();
    }

    public void setTitle(String t) {
        if (toolbar != null) {
            toolbar.setTitle(t);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.setIgnoreScreenSizeShowSpeed(false);
    }

    @Override
    public void setTitle(int t) {
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(t));
        }
    }

    public String getActTitle() {
        if (toolbar != null)
            if (toolbar.getTitle() != null && !TextUtil.isEmpty(toolbar.getTitle().toString())) {
                return toolbar.getTitle().toString();
            }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no access token, this opens the launch screen with screens above it cleared,
        // finishes this one and calls UserManager.quit; the screenshot listener below is still
        // started.
        if (!UtileUse.notEmpty(UserManager.getUser().getAccessToken())) {
            Intent i = new Intent(this, LaunchActivity.class);
            i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            UserManager.quit();
        } else {
            // isHomeReturn is a one-shot flag: it is reset before the login log task starts, so
            // the log is sent once per return rather than on every resume.
            if (UserManager.getUser().isHomeReturn()) {
                UserManager.getUser().setHomeReturn(false);
                if (!TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
                    new TaskRecordUserLoginLog(BaseActivity.this).start();
                }
            }
        }
        if (manager != null) {
            manager.startListen();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewUtile.closeVideo();
        JZVideoPlayer.showDownLoad(false);
        if (manager != null) {
            manager.stopListen();
        }
    }

    @Override
    public String getContent(int... args) {
        StringBuilder sb = new StringBuilder();
        try {
            // Concatenates the strings in argument order, so two ids give the first text followed
            // by the second; a bad id stops the loop, and the text gathered so far is returned.
            for (int arg : args) {
                sb.append(getResources().getString(arg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public int Permission_code = 1236;

    public void checkPermission(String permission, PermissionCallback callback) {
        // Only one callback is kept, so a second checkPermission call before the first result
        // arrives replaces the earlier callback.
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, Permission_code);
        } else {
            callback.onPersionSuccess();
        }
    }

    PermissionCallback callback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, int[] grantResults) {
        // Only the first grant result is read, and the stored callback is called whatever the
        // request code, so the storage request from init also reaches it.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback.onPersionSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onPersionFaild();
                }
            }
            int REQUEST_FOR_READ=1001;
            if (requestCode == REQUEST_FOR_READ) {
                if (grantResults[0] == 0) {
                    Log.i("devlog","onRequestPermissionsResult: 权限申请成功");
                } else {
                    Log.i("devlog","onRequestPermissionsResult: 权限申请失败");
                }
            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void  startScreenShopListern(){
        manager = ScreenShotListenManager.newInstance(this);
        // Each screenshot the manager reports starts a TaskScreenShotDo bound to this activity;
        // the image path passed in is not used here.
        manager.setListener(imagePath -> {
            TaskScreenShotDo taskScreenShotDo = new TaskScreenShotDo(BaseActivity.this);
            taskScreenShotDo.start();
        });
    }

    public void getScreenShopListern(ScreenShotInfo body){
        if(body==null){
            return;
        }
        // An allowScreenShot of 0 shows the warning toast, which the Handler cancels after 5000
        // ms; if isLocked is also 1, the login screen is opened as a new task.
        if(body.getAllowScreenShot()==0){
            Toast toast= Toast.makeText(BaseActivity.this, "您好，超级导购APP累计截图3次，将会锁定账号，请慎重", Toast.LENGTH_LONG);
            toast.show();
            final Handler handler = new Handler();
            handler.postDelayed(toast::cancel, 5000);
            if(body.getIsLocked()==1){
                Intent intent = new Intent(this, ActivityLogin.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

}
