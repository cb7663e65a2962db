/*
 * Launch screen that checks runtime permissions and sends a first-time user to the guide pages.
 * Otherwise, after 1.5 seconds, it may show a splash image with a countdown while it starts an
 * automatic login from deep-link or stored credentials. Routing happens in onLogin. It acts only
 * once isJump is set and logintimes is still 0. isJump is set by the countdown ending, a countdown
 * click, or the absence of a splash image, so whichever comes last, the result code or the end of
 * the splash, drives the single navigation. turnLogin and turnMain forward the push, action and
 * share data taken from the launch intent. While the default domain is in use, the candidate
 * domains are probed one by one, and the first reachable one becomes MyConst.DOMAIN.
 */
package com.midebex.cjdg.login;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.info.LoadingInfo;
import com.midebex.cjdg.jpush.BeanJpush;
import com.midebex.cjdg.login.task.TaskLogin;
import com.midebex.cjdg.main.PopInfo;
import com.midebex.cjdg.msg.huanxin.MessageUtil;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.httputil.NetWorkUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.count.Action;
import com.midebex.cjdg.view.count.CountdownView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import net.tsz.afinal.annotation.view.ViewInject;

public class LaunchActivity extends MyActivity implements View.OnClickListener {

    @ViewInject(id = R.id.login_loading)
    ImageView login_loading;
    @ViewInject(id = R.id.lauch_bg)
    ImageView lauch_bg;
    @ViewInject(id = R.id.launch_logo)
    TextView launch_logo;
    @ViewInject(click = "onClick", id = R.id.countdown)
    CountdownView countdown;

    /**
     * Web view looked up in onCreate and shown only by loadPop, when the popup info carries a URL.
     */
    BaseWebview news_user_view;

    /**
     * Last non-empty code passed to onLogin. It is kept so the countdown's finish action or a
     * click can replay it. While it is null, a countdown click does nothing.
     */
    String result_back;
    /**
     * Launch-intent extras (push type, push bean, business route) kept only to be forwarded by
     * turnLogin and turnMain.
     */
    int jpushType;
    String action;
    BeanJpush beanJpush;
    String route;
    /**
     * Request code sent with each permission request and matched in doNext.
     */
    private final int Permission_code=3;

    @Override
    protected void onCreate(Bundle bundle) {
        // On API 21 and above the layout draws under a transparent status bar and the navigation
        // bar is black. This window setup is done before super.onCreate.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置状态栏颜色透明
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        super.onCreate(bundle);
        // When the flag shows this launch only brought an existing task to the front, the activity
        // finishes at once, so the running screens stay as they are instead of the login flow
        // starting again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        jpushType = getIntent().getIntExtra("jpushType",0);
        beanJpush = (BeanJpush) getIntent().getSerializableExtra("beanJpush");
        route = getIntent().getStringExtra("businessRoute");
        setContentView(R.layout.activity_loading);
        login_loading = (ImageView) findViewById(R.id.login_loading);
        lauch_bg = (ImageView) findViewById(R.id.lauch_bg);
        launch_logo = (TextView) findViewById(R.id.launch_logo);
        news_user_view = findViewById(R.id.news_user_view);
        countdown = findViewById(R.id.countdown);
        countdown.setOnClickListener(this);
        // Probing starts only while DOMAIN still equals the first entry of domains. The callback
        // then walks the list from index 0.
        if (MyConst.DOMAIN.equals("http://bms.first.example/"))//默认域名时检测可用域名
            NetWorkUtile.isNetWorkAvailable(domains[0], callback);
        // Posting defers the read until the view has been laid out and its measured size is known;
        // a 1080 by 2340 view stores "1080-2340".
        lauch_bg.post(() -> {
            int width = lauch_bg.getMeasuredWidth();
            int height = lauch_bg.getMeasuredHeight();
            UserManager.setScreenProportion(width + "-" + height);
            LogUtile.LogE("屏幕宽高", "宽=" + width + " 高=" + height + "比例=" + (1f * width / height));
        });

        // initData runs only if all four permissions are granted. Otherwise five permissions are
        // requested, WRITE_SETTINGS among them, and the answer arrives in
        // onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED)){//如果 有权限 就执行下一步
            initData();
        }else ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},Permission_code);
    }

    /**
     * Chooses between the guide pages and the splash-and-login path using the "isfirst" flag in
     * the "login" preferences, which defaults to true when nothing is stored yet.
     */
    public void initData(){
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        boolean isfirst = sp.getBoolean("isfirst", true);
        Intent intent = getIntent();
        // A deep link that carries userName counts as a returning user. The flag is cleared, the
        // guide is skipped, and loginname is already filled for init.
        if (intent != null && intent.getData() != null) {
            loginname = intent.getData().getQueryParameter("userName");
            if (loginname != null) {
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("isfirst", false);
                edit.commit();
                isfirst = false;
            }
        }

        // First run: open the guide, persist the flag synchronously with commit, and finish, so no
        // login is attempted from this screen.
        if (isfirst) {
            startActivity(new Intent(this, ActivityPageGuide.class));
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean("isfirst", false);
            edit.commit();
            finish();
        } else {
            // After a 1.5 s delay on the main thread, the stored launch info decides whether a
            // splash image with a countdown is shown. The login in init starts either way.
            new Handler().postDelayed(() -> {
                LoadingInfo oAuth = UtileUse.readOAuth(this);
                if (oAuth != null && UtileUse.notEmpty(oAuth.getImgUrl())) {
                    launch_logo.setVisibility(View.GONE);
                    // Stops here if the activity is already finishing or destroyed, since Glide
                    // refuses to start a load for a destroyed activity. The countdown and init are
                    // then skipped too.
                    if (LaunchActivity.this.isDestroyed() || LaunchActivity.this.isFinishing()) return;

                    RequestOptions options = new RequestOptions().placeholder(R.drawable.launch_bg).error(R.drawable.launch_bg);
                    Glide.with(this).load(oAuth.getImgUrl()).apply(options).into(lauch_bg);
                    countdown.setVisibility(View.VISIBLE);
                    // The countdown length comes from the stored display time cast to int, with an
                    // update step of 50. When it runs out, the stored result is routed unless a
                    // click already did so.
                    countdown.setTotalTime((int) oAuth.getTimeShow());
                    countdown.setUpdateTime(50);
                    countdown.start();
                    countdown.setOnFinishAction(new Action() {
                        @Override
                        public void onAction() {
                            if (!isJump) {
                                isJump = true;
                                onLogin(result_back);
                            }
                        }
                    });
                } else {
                    // With no splash image, isJump is set right away, so onLogin routes as soon as
                    // a result code arrives.
                    if (!isJump) {
                        isJump = true;
                    }
                }


                action = getIntent().getStringExtra("action");

                init();
            }, 1500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }
    /**
     * Only the first entry of grantResults decides; READ_PHONE_STATE is first in both request
     * arrays. On refusal a dialog asks again, and its button re-requests just phone state and
     * storage, so the cycle repeats until that first permission is granted.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == Permission_code) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, getContent(R.string.no_perimissions_please_set_permissions),false,new DialogClickImp() {
                    @Override
                    public void onBtClick(int index) {
                        ActivityCompat.requestPermissions(LaunchActivity.this,new String[]{android.Manifest.permission.READ_PHONE_STATE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Permission_code);
                    }
                });
                confirmDialog.show();
            }
        }
    }

    /**
     * Login name, possibly filled by initData from the deep link before init runs.
     */
    String loginname = null;
    String userPwd;
    /**
     * True when the launch intent carried a data URI. After a "102" result it selects
     * UserManager.store over DbAccountUtil for saving the credentials.
     */
    boolean app_turn = false;

    /**
     * Starts the loading animation, whose drawable must be an AnimationDrawable for the cast. It
     * then gathers credentials and either starts TaskLogin or goes to the login screen.
     */
    void init() {
        login_loading.setVisibility(View.VISIBLE);
        ((AnimationDrawable) login_loading.getDrawable()).start();

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            loginname = data.getQueryParameter("userName");
            userPwd = data.getQueryParameter("passWord");
            app_turn = true;
        }
        // If either the name or the password is missing, both are reloaded from preferences. The
        // stored password is first AES-decrypted; if that yields nothing, it is decoded with
        // decodePwd and saved again through storeEscPwd.
        if (!UtileUse.notEmpty(loginname) || !UtileUse.notEmpty(userPwd)) {
            SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
            loginname = sp.getString("loginname", "");
            userPwd = AesUtils.decrypt("AES_KEY_PLACEHOLDER_000000000000", sp.getString("userPwd", ""));
            if (TextUtils.isEmpty(userPwd)) {
                userPwd = UtileUse.decodePwd(sp.getString("userPwd", ""));
                if (!TextUtils.isEmpty(userPwd)) {
                    UserManager.storeEscPwd(LaunchActivity.this, userPwd, loginname);
                }
            }
        }

        // A non-empty password is enough to start the login task, with a toast when on mobile
        // data. Without one, the user is sent to the login screen.
        if (UtileUse.notEmpty(userPwd)) {
            if (UtileUse.isMobileConnected(this)) {
                Toast.makeText(this, getContent(R.string.current_mobile_network), Toast.LENGTH_SHORT).show();
            }
            UserManager.getUser().setLoginName(loginname);
            new TaskLogin(this, loginname, userPwd, true).execute();
        } else {
            turnLogin();
        }
    }

    /**
     * Set once the splash is over or skipped. Until it is true, onLogin stores codes but does not
     * route.
     */
    boolean isJump = false;
    /**
     * Counts routings; the check against 0 in onLogin keeps a second call from navigating again.
     */
    int logintimes = 0;

    /**
     * Example: a "102" arriving while the countdown still runs is only stored. When the countdown
     * ends, isJump becomes true and onLogin("102") raises logintimes to 1, saves the credentials
     * and opens the main flow. Any later call returns without navigating.
     */
    public void onLogin(String result_back) {
        if (TextUtils.isEmpty(result_back)) {
            return;
        }
        this.result_back = result_back;
        if (isJump && logintimes == 0) {
            logintimes++;
            // "2001" opens the login screen with action "update" without finishing this one. "102"
            // saves the credentials and goes on to the main flow.
            if ("102".equals(result_back) || "2001".equals(result_back)) {
                if ("2001".equals(result_back)) {
                    Intent intent = new Intent(this, ActivityLogin.class);
                    intent.putExtra("action", "update");
                    startActivity(intent);
                } else {
                    if (app_turn) {
                        UserManager.store(this, userPwd, loginname);
                    } else {
                        DbAccountUtil.getInstance().storeUserInfo(this, userPwd);
                    }
                    // For the "ganp" app id, a successful login still leads to the login screen,
                    // and this one finishes.
                    if ("ganp".equals(UserManager.getUser().getAppId())) {
                        startActivity(new Intent(LaunchActivity.this, ActivityLogin.class));
                        finish();
                    } else {
                        // The customized variant first checks for a popup page before the main
                        // screen.
                        if (UtileUse.isDeppon(LaunchActivity.this)) {
                            loadPop();
                        } else {
                            turnMain();
                        }
                    }
                    // Runs after the routing call on each "102" path.
                    UserProfileManager.haveLoginHuanxin(LaunchActivity.this);
                }
            } else if ("401".equals(result_back)) {
                startActivity(new Intent(this, ActivityForSafe.class));
                finish();
            } else if (result_back != null && result_back.contains("http")) {
                Intent intent = new Intent(this, ActivityLocked.class);
                intent.putExtra("url", result_back);
                startActivity(intent);
                finish();
            } else {
                if (UtileUse.notEmpty(result_back)) {
                    ToastUtil.toast(this, result_back);
                }
                turnLogin();
            }
        }
    }

    /**
     * Requests the main info. A non-empty URL is shown in the web view, and turnMain waits until
     * it closes. A missing object, an empty URL or a failure goes to turnMain at once.
     */
    private void loadPop() {
        ApiUtil.getData(MyConst.DOMAIN_API, MyConst.URI.Main.Info, new HashMap<>(), this, PopInfo.class, new IResponseCall<PopInfo>() {
            @Override
            public void onSuccess(PopInfo popInfo) {
                if (popInfo != null && popInfo.getDataObject() != null) {
                    String turnUrl = popInfo.getDataObject().getUrl();
                    if (TextUtils.isEmpty(turnUrl)) {
                        turnMain();
                    } else {
                        news_user_view.setVisibility(View.VISIBLE);
                        news_user_view.loadUrl(turnUrl);
                        news_user_view.setOnWebClose(() -> turnMain());
                    }
                } else {
                    turnMain();
                }
            }

            @Override
            public void onFail() {
                turnMain();
            }
        });
    }

    /**
     * Picks the login screen for the variant and copies the share parameters from the deep-link
     * URI. It also forwards the launch extras and the URI; CLEAR_TOP removes anything above an
     * existing copy of the target in the stack.
     */
    void turnLogin() {
        Intent intent = null;
        if (UtileUse.isDeppon(this)) {
            intent = new Intent(this, ActivityDepponLogin.class);
        } else {
            intent = new Intent(this, ActivityLogin.class);
        }
        if (getIntent() != null && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            String shareType = data.getQueryParameter("type");
            String shareContentId = data.getQueryParameter("contentId");
            String shareId = data.getQueryParameter("shareId");

            intent.putExtra("shareType", shareType);
            intent.putExtra("shareContentId", shareContentId);
            intent.putExtra("shareId", shareId);

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", action);
        intent.putExtra("jpushType",jpushType);
        intent.putExtra("beanJpush",beanJpush);
        intent.putExtra("businessRoute",route);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    void turnMain() {
        try {
            // Any exception from loading route messages is ignored, so the navigation below still
            // happens.
            MessageUtil.Companion.loadRouteMessage(this);
        } catch (Exception e) {
        }

        // The intent names no target class; it is handed with this activity to the static turnMain
        // helper. NEW_TASK with CLEAR_TASK starts a fresh task, leaving no screen to go back to.
        Intent intent = new Intent();
        if (getIntent() != null && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            String shareType = data.getQueryParameter("type");
            String shareContentId = data.getQueryParameter("contentId");
            String shareId = data.getQueryParameter("shareId");
            intent.putExtra("shareType", shareType);
            intent.putExtra("shareContentId", shareContentId);
            intent.putExtra("shareId", shareId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("action", action);
        intent.putExtra("jpushType",jpushType);
        intent.putExtra("beanJpush",beanJpush);
        intent.putExtra("businessRoute", route);
        intent.setData(getIntent().getData());
        Deppon.turnMain(this,intent);
        finish();
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == countdown && result_back != null) {
            if (!isJump) {
                isJump = true;
                if (countdown != null) {
                    countdown.stop();
                }
                onLogin(result_back);
            }
        }
    }

    int timeLong = 5000;// 默认时间 5秒


    /**
     * Index into domains of the candidate being probed.
     */
    int domain_pos = 0;
    String[] domains = new String[]{"http://bms.first.example/","http://bms.second.example/","http://bms.third.example/","http://bms.fourth.example/",""};

    // 依次检测候选域名，找到可用的即设为当前域名
    Comparable callback = new Comparable<Boolean>() {
        // Used as the probe callback. A reachable candidate becomes MyConst.DOMAIN and
        // MyConst.reset is called; an unreachable one moves on to probe the next index until the
        // list runs out. Example: if the first fails and the second answers, domain_pos is 1 and
        // DOMAIN becomes the second entry.
        @Override
        public int compareTo(@NonNull Boolean isAvailable) {
            if (isAvailable) {
                if (domain_pos >= 0) {//有域名
                    MyConst.DOMAIN=domains[domain_pos];//得到了可用域名 存入静态常量DOMAIN
                    MyConst.reset();
                }
            } else {
                domain_pos++;
                if (domain_pos < domains.length ) {
                    NetWorkUtile.isNetWorkAvailable(domains[domain_pos], callback);
                }
            }
            return 0;
        }
    };

}
