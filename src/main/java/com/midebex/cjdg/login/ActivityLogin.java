/*
 * Runs the sign-in screen. The account and password come from intent extras, the "login"
 * preferences or the saved-account popup. checkLoginParams validates them, then Task_Login runs on
 * the thread pool, and its result code leads to an update dialog, activation, a post-login web
 * page or the main screen through turnMain. The bbb_qidong button takes a second path: it asks the
 * server for a login type, then either runs WWAPI authorisation and exchanges the returned code
 * for credentials, or opens an external app through a dpm URI. The fields loginName and pwd are
 * written on the UI thread and read by Task_Login's background thread, so they must be set before
 * the task executes.
 */
package com.midebex.cjdg.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.jpush.BeanJpush;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.login.info.EventLoginError;
import com.midebex.cjdg.main.PopInfo;
import com.midebex.cjdg.login.Task_versin_update;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;
import com.midebex.cjdg.msg.huanxin.MessageUtil;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.SpaceFilter;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.WWAPIImpl;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 登录
 */
public class ActivityLogin extends MyActivity implements View.OnClickListener {

    @ViewInject(click = "onClick", id = R.id.quick_login)
    TextView quick_login;

    @ViewInject(click = "onClick", id = R.id.login_tv)
    TextView login_tv;

    @ViewInject(click = "onClick", id = R.id.logo_icon)
    TextView logo_icon;

    @ViewInject(click = "onClick", id = R.id.bbb_qidong)
    TextView bbb_qidong;

    @ViewInject(click = "onClick", id = R.id.find_pwd)
    TextView find_pwd;

    /**
     * Shows an up or down arrow icon that follows whether the saved-account popup is open.
     */
    @ViewInject(id = R.id.account_btn_logo)
    IconTextView account_btn_logo;

    /**
     * Has no click attribute in its annotation, so its listener is attached at the end of
     * onCreate.
     */
    @ViewInject(id = R.id.btn_more_account)
    View btn_more_account;

    @ViewInject(id = R.id.version)
    TextView version;

    /**
     * Counts logo taps. Every third tap opens the environment-switch dialog, so taps 3, 6, 9 and
     * so on open it.
     */
    int click_num = 0;
    Dialog activeDialog;

    /**
     * loginName and pwd are the credentials Task_Login sends. action comes from the launching
     * intent, chooses the startup message in onCreate and is forwarded again by turnMain.
     */
    String loginName, pwd,action;

    /**
     * Push payload taken from the launching intent and passed unchanged to the main screen in
     * turnMain.
     */
    int jpushType;
    BeanJpush beanJpush;

    /**
     * Read from the "businessRoute" extra and put back under the same key in turnMain.
     */
    String route;

    String device_token;

    @ViewInject(id = R.id.login_name)
    EditText login_name;

    @ViewInject(id = R.id.login_pwd)
    EditText login_pwd;

    @ViewInject(click = "onClick", id = R.id.register_tv)
    TextView register_tv;

    @ViewInject(id = R.id.loading_views)
    ViewLoading loading_views;

    @ViewInject(id = R.id.root_rel)
    RelativeLayout root_rel;

    /**
     * Guards getLoginType against overlapping requests. It is set before the request and cleared
     * when the callback finishes.
     */
    private boolean isLoginType;

    @ViewInject(id = R.id.account_view)
    RecyclerView account_view;
    /**
     * Created lazily by showAccountPop and dropped in onPause, so a fresh popup is built on the
     * next open.
     */
    PopLoginAccount pop;

    @ViewInject(id = R.id.login_view)
    View login_view;

    @ViewInject(id = R.id.news_user_view)
    BaseWebview news_user_view;

    /**
     * Saved accounts from the local database in queryDesc order. It is loaded once in onCreate, so
     * the popup shows the list as it was when the screen was created.
     */
    private List<InfoAccount> mAccountlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before initInjectedView binds fields, and
        // every injected field such as logo_icon is used only after that binding.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Registers for EventBus delivery of EventLoginError to loginError; onDestroy unregisters
        // it.
        EventUtil.register(this);
        FinalActivity.initInjectedView(this);
        logo_icon.setBackgroundResource(R.mipmap.logo);

        // SpaceFilter is applied to the password box as the user types.
        login_pwd.setFilters(new InputFilter[]{new SpaceFilter() } );

        // When version_name is "zsy" the register link is removed from the layout.
        if ("zsy".equals(getString(R.string.version_name))) {
            register_tv.setVisibility(View.GONE);
        }

        // Must run before any click handler, because getLoginType and loginWx use the iwwapi
        // instance created here.
        registerWW();

        Intent intent = getIntent();

        if (intent != null) {
            action = intent.getStringExtra("action");
            jpushType = intent.getIntExtra("jpushType", 0);
            beanJpush = (BeanJpush) intent.getSerializableExtra("beanJpush");
            loginName = intent.getStringExtra("loginName");
            route = intent.getStringExtra("businessRoute");
            pwd = intent.getStringExtra("pwd");

            // Cleared before any request this screen starts; what the flag controls lives in
            // BaseHandler.
            BaseHandler.isCheckToken = false;

            // action picks the startup message. "error" shows a toast, "loginAgain" and "timeout"
            // build a ConfirmDialog, "update" shows a dialog whose confirm button starts
            // Task_versin_update, and "newAccount" switches to add-account mode.
            if ("error".equals(action)) {
                ToastUtil.toast(this, getContent(R.string.sorry_program_wrong));
            } else if ("loginAgain".equals(action)) {
                new ConfirmDialog(ActivityLogin.this, getContent(R.string.account_offsite_is_not_own_please_change_password), false, null);
            } else if ("timeout".equals(action)) {
                new ConfirmDialog(ActivityLogin.this, getContent(R.string.account_offsite_time_out), false, null);
            } else if ("update".equals(action)) {
                new ConfirmDialog(ActivityLogin.this, getContent(R.string.user_not_latest_please_update), false, new DialogClickImp() {
                    @Override
                    public void onBtClick(int colseType) {
                        if (colseType == ConfirmDialog.BT_CLICK) {
                            loading_views.load(true);
                            new Task_versin_update(ActivityLogin.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }).show();
            } else if("newAccount".equals(action)){
                // Set here, before loadLoginParams runs further down, so stored credentials are
                // read but not shown and the back button simply returns.
                addNewAccount = true;
            }

        }

        // The quick-login entry is visible only when version_tag is "zsy".
        if ("zsy".equals(getResources().getString(R.string.version_tag))) {
            quick_login.setVisibility(View.VISIBLE);
        } else {
            quick_login.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the space these two links take in the layout.
        if (UtileUse.isDeppon()) {
            find_pwd.setVisibility(View.INVISIBLE);
            register_tv.setVisibility(View.INVISIBLE);
        }

        // split takes a regex, so each dot in "V.A." matches any character. For example "release
        // V.A.3.2" splits into "release " and "3.2", and the label becomes "：V3.2". With no match
        // there is one element and the label is left unchanged. Only the second element is ever
        // used.
        String ver = UtileUse.getVersionName(ActivityLogin.this);
        if (ver != null) {
            String arr[] = ver.split("V.A.");
            if (arr.length >= 2) {
                version.setText(getContent(R.string.Current_version) +"：V" + arr[1]);
            }
        }
        if (UtileUse.isDeppon(this)) {
            bbb_qidong.setVisibility(View.VISIBLE);
        } else {
            bbb_qidong.setVisibility(View.GONE);
        }

        device_token = JpushUtile.getDeviceId(ActivityLogin.this);

        // Hides the logo while the soft keyboard covers part of the window.
        controlKeyboardLayout(root_rel, login_tv);

        // A loginName passed in the intent takes priority over stored preferences, and the pwd
        // extra from the same intent is shown with it.
        if(!UtileUse.notEmpty(loginName)){
            loadLoginParams();
        }else{
            login_name.setText(loginName);
            login_pwd.setText(pwd);
        }

        // btn_more_account gets its listener only after this list is loaded, so showAccountPop
        // never sees a null list.
        mAccountlist = DbAccountUtil.getInstance().queryDesc(ActivityLogin.this);

        btn_more_account.setOnClickListener(this);

    }

    /**
     * Toggles the saved-account dropdown. The first call builds the popup with a selection
     * callback that fills both input boxes and closes it.
     */
    private void showAccountPop() {
        if (pop == null) {
            pop = new PopLoginAccount(ActivityLogin.this, mAccountlist, (bean, position) -> {
                login_name.setText(bean.getAccount());
                // Each saved password is first tried as AES ciphertext. If that decrypts to an
                // empty string, it is treated as the older encoding and decoded with
                // UtileUse.decodePwd.
                if (TextUtils.isEmpty(AesUtils.decrypt("AES_KEY_PLACEHOLDER_0123456789AB", bean.getPassword()))) {
                    login_pwd.setText(UtileUse.decodePwd(bean.getPassword()));
                } else {
                    login_pwd.setText(AesUtils.decrypt("AES_KEY_PLACEHOLDER_0123456789AB", bean.getPassword()));
                }
                pop.dismiss();
            }, loginName);

        }

        // Reset on every call so the arrow returns to down however the popup closes, including
        // outside taps.
        pop.setOnPopDismiss(() -> account_btn_logo.setText(R.string.icon_down_flag));
        if (!pop.isShowing()) {
            // Anchored below login_view and shifted 120 pixels up, so it overlaps the bottom of
            // the form.
            pop.showAsDropDown(login_view,0,-120,Gravity.CENTER_HORIZONTAL);
            account_btn_logo.setText(R.string.icon_up_flag);
        } else {
            pop.dismiss();
            account_btn_logo.setText(R.string.icon_down_flag);
        }

    }
    /**
     *上次登录的账号和密码
     */
    private void loadLoginParams() {
        // Reads the "login" preferences file, with empty-string defaults when a key is missing. In
        // add-account mode the values still reach loginName and pwd but are not put into the
        // boxes.
        SharedPreferences preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        loginName = preferences.getString("loginname", "");
        if(!addNewAccount) {
            login_name.setText(loginName);
        }
        String userPwd = preferences.getString("userPwd", "");

        if (UtileUse.notEmpty(userPwd)) {
            // AES is tried first; an empty result falls back to UtileUse.decodePwd, the same
            // two-format rule the account popup uses.
            pwd = AesUtils.decrypt("AES_KEY_PLACEHOLDER_000000000000", userPwd);
            if(TextUtil.isEmpty(pwd)) {
                pwd = UtileUse.decodePwd(userPwd);
            }
            if(!addNewAccount) {
                login_pwd.setText(pwd);
            }
        }
    }



    // 校验输入
    private boolean checkLoginParams() {

        // Both values are trimmed first, so only inner spaces are rejected. " ab " becomes "ab"
        // and passes, while "a b" shows a toast. The space checks run before the emptiness check.
        loginName = login_name.getText().toString().trim();
        pwd = login_pwd.getText().toString().trim();
        if(loginName.contains(" ")){
            ToastUtil.toast(ActivityLogin.this, getContent(R.string.username_conclude_space));
            return false;
        }
        if(pwd.contains(" ")){
            ToastUtil.toast(ActivityLogin.this, getContent(R.string.tv_password_cannot_not_empty));
            return false;
        }

        if (UtileUse.notEmpty(loginName) && UtileUse.notEmpty(pwd)) {
            return true;
        } else {

            ToastUtil.toast(ActivityLogin.this, getContent(R.string.username_password_cannot_empty));
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's identity against the injected fields.
        if (v == login_tv) {
            if (checkLoginParams()) {
                loading_views.load(true);
                // isMd5 is true for a password typed by the user. getNewTime runs in parallel and
                // the login does not wait for it.
                new Task_Login(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                getNewTime();
            }

        } else if (v == quick_login) {

            startActivity(new Intent(this, ActivityQuickLogin.class));

        } else if (v == register_tv) {

            startActivity(new Intent(this, ActivityRegister.class));

        } else if (v == find_pwd) {

            startActivity(new Intent(this, ActivityFindPwd.class));

        } else if (v == logo_icon) {
            click_num++;
            if (click_num % 3 == 0)
                showActivateDia();

        } else if (v == bbb_qidong) {
            // Ignored while a login-type request is in flight.
            if (!isLoginType) {
                isLoginType = true;
                getLoginType();
            }
        } else if (v == btn_more_account) {

            showAccountPop();
        }
    }

    /**
     * Measures the offset between server and device clocks from the Date header of
     * MyConst.TIME_URL and stores server time minus device time as the Countly time gap. For
     * example, a server 1500 ms ahead gives +1500. URLConnection.getDate returns 0 when the header
     * is absent, which makes the gap the negative of device time.
     */
    private void getNewTime() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                URLConnection conn = null;
                try {
                    URL netUrl = new URL(MyConst.TIME_URL);
                    conn = netUrl.openConnection();
                    conn.connect();
                    long lll = conn.getDate();
                    long nowTime = System.currentTimeMillis();
                    CountlyConfig.newInstance().setTimeGap(lll - nowTime);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Only HTTP connections have a disconnect method; connections for other
                    // schemes are left as they are.
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * The response's "result" picks the path. "enterprise" starts WWAPI login if that app is
     * installed, otherwise it shows a toast. "mobile_office" opens the external app. Any other
     * value or a missing key does nothing, and thrown exceptions are swallowed. Every path leaves
     * isLoginType false so the button works again.
     */
    private void getLoginType() {
        TaskGetDepponLoginType taskGetDepponLoginType = new TaskGetDepponLoginType();
        taskGetDepponLoginType.setiResponseCallback(new IResponseCallback<JSONObject>() {
            @Override
            public void responseCallback(int responseCode, JSONObject resultT) {
                try {
                    if (resultT != null && resultT.has("result")) {
                        if (TextUtils.equals("enterprise", resultT.getString("result"))) {
                            if (!iwwapi.isWWAppInstalled()) {
                                ToastUtil.toast(ActivityLogin.this,"您的手机未安装企业微信，请安装后重试!");
                                isLoginType = false;
                                return;
                            }
                            loginWx();
                        } else if (TextUtils.equals("mobile_office", resultT.getString("result"))) {
                            loginMobileOffice();
                        }
                    }
                } catch (Exception e) {
                }
                isLoginType = false;
            }
        });
        taskGetDepponLoginType.startTaskPool();
    }

    private WWAPIImpl iwwapi;
    /**
     * The scheme registered here is chosen by the same isDeppon test as req.sch in loginWx, so the
     * auth response is routed back to this registration.
     */
    private void registerWW() {
        iwwapi = (WWAPIImpl) WWAPIFactory.createWWAPI(ActivityLogin.this);
        if (UtileUse.isDeppon()) {
            iwwapi.registerApp(getString(R.string.SCHEMA));
        } else {
            iwwapi.registerApp(getString(R.string.wxWork_scheme));
        }
    }

    /**
     * A custom-scheme URI. When no installed app handles it, startActivity throws and the catch
     * shows an install prompt.
     */
    private final String DEBANG_URL = "dpm://project.authorization.com/?action=login&app=邦帮帮";
    private void loginMobileOffice() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEBANG_URL)));
        } catch (Exception e) {
            ToastUtil.toast(ActivityLogin.this, "您的手机未安装移动办公，请安装后重试!");

        }
    }

    /**
     * 企业微信登录
     */
    private void loginWx() {
        // appId, agentId and sch come from the same resource set that registerWW chose; state is a
        // fixed value.
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        if (UtileUse.isDeppon()) {
            req.sch = getString(R.string.SCHEMA);
            req.appId = getString(R.string.APPID);
            req.agentId = getString(R.string.AGENTID);
        } else {
            req.sch = getString(R.string.wxWork_scheme);
            req.appId = getString(R.string.wx_appId);
            req.agentId = getString(R.string.wxWork_agent);
        }

        req.state = "dd";
        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseMessage) {
                if (baseMessage instanceof WWAuthMessage.Resp) {
                    WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
                    // errCode -1 is ignored silently, 1 shows a failure toast and 0 passes the
                    // auth code to getWWSDKLogin. Any other value is also ignored.
                    if (resp.errCode != -1) {
                        if (resp.errCode == 1) {
                            ToastUtil.toast(ActivityLogin.this, "登录失败");
                        } else if (resp.errCode == 0) {
                            String code = ((WWAuthMessage.Resp) baseMessage).code;
                            getWWSDKLogin(code);
                        }
                    }
                }
            }
        });
    }

    /**
     * Exchanges the auth code for account credentials. The same code goes into both the "code" and
     * "accessToken" fields.
     */
    private void getWWSDKLogin(String code) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("accessToken", code);

        ApiUtil.postDataNoCheck("https://nbms.partner.example/", "https://nbms.partner.example/oauthLogin/enterpriseSDK", map, this, DepponLoginBean.class, new IResponseCall<DepponLoginBean>() {
        @Override
        public void onSuccess(DepponLoginBean resultBean) {
            // The credentials returned go into the fields and boxes and log in with isMd5 false,
            // so the server-supplied password is sent without hashing. The spinner starts only
            // here, so onFail leaves the screen unchanged.
            if (resultBean != null && resultBean.getResult() != null) {
                DepponWWBean userLoginBean = resultBean.getResult();
                loginName = userLoginBean.getUserCode();
                pwd = userLoginBean.getPassword();
                login_name.setText(loginName);
                login_pwd.setText(pwd);
                loading_views.load(true);
                new Task_Login(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                getNewTime();
            }
        }

        @Override
        public void onFail() {

        }
    });
}


    /**
     * 显示登录错误信息
     */
    @Subscribe
    public void loginError(EventLoginError o) {
        // Posted to the UI thread because EventBus's default mode calls subscribers on the posting
        // thread. A login error opens a dialog whose right button leads to ActivityFindPwd; other
        // messages become a toast.
        runOnUiThread(() -> {
                               if (o.isLoginError()) {
                                   ConfirmDialog dialog = new ConfirmDialog(this, o.getMessage(), true, new DialogClickImp() {

                                       @Override
                                       public void onBtClick(int colseType) {
                                           if (colseType == ConfirmDialog.BT_CLICK) {
                                               Intent intent = new Intent(ActivityLogin.this, ActivityFindPwd.class);
                                               startActivity(intent);
                                           }
                                       }
                                   });
                                   dialog.setRightBtnName("找回密码");
                                   dialog.show();
                               } else {
                                   ToastUtil.toast(this, o.getMessage());
                               }
                           }

                          );


    }

    /**
     * 获取登录后展示的页面地址，没有地址时直接进入主页
     */
    private void loadPop() {
        // Sends an empty parameter map. A non-empty url shows it in news_user_view and goes to the
        // main screen when that view closes. A null bean, null data, empty url or a failed request
        // goes straight to turnMain.
        Map<String, String> params = new HashMap<>();
        ApiUtil.getData(MyConst.DOMAIN_API, MyConst.URI.Main.Info, params,this, PopInfo.class, new IResponseCall<PopInfo>() {
            @Override
            public void onSuccess(PopInfo resultBean) {
                if(resultBean!=null&&resultBean.getDataObject()!=null){
                    String url = resultBean.getDataObject().getUrl();
                    if(TextUtils.isEmpty(url)){
                        turnMain();
                    }else {
                        news_user_view.setVisibility(View.VISIBLE);
                        news_user_view.loadUrl(url);
                        news_user_view.setOnWebClose(() -> {
                            turnMain();
                        });
                    }
                }else {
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
     * Stops the spinner shown when Task_versin_update was started and hands the version data and
     * the serviceConnection field to TurnUtile.undateVersion.
     */
    public void onVersionInfoBack(VersionUpdating versionUpdating) {
        loading_views.stop();
        ToastUtil.toast(this, getContent(R.string.is_downing) + "...");
        TurnUtile.undateVersion(this, versionUpdating, serviceConnection);
    }

    public void turnMain() {

        // Failures here are ignored so navigation to the main screen always continues.
        try {
            MessageUtil.Companion.loadRouteMessage(this);
        } catch (Exception e) {
        }
        CommonUtils.closeKeybord(login_name, this);

        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the main
        // screen cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("action", action);
        intent.putExtra("jpushType", jpushType);
        intent.putExtra("beanJpush", beanJpush);
        intent.putExtra("businessRoute", route);
        // Forwards the launch data URI and, through loadShareData, any article share extras along
        // with the push and route extras.
        intent.setData(getIntent().getData());
        loadShareData(intent);
        Deppon.turnMain(this, intent);
        finish();
    }

    /**
     * Copies share extras only when shareType is "article" and both ids are non-empty; otherwise
     * none of the three is forwarded.
     */
    private void loadShareData(Intent intent) {
        if (getIntent() != null) {
            Intent intentt = getIntent();
            String shareType = intentt.getStringExtra("shareType");
            String shareContentId = intentt.getStringExtra("shareContentId");
            String shareId = intentt.getStringExtra("shareId");
            if (TextUtils.equals("article", shareType) && !TextUtil.isEmpty(shareContentId) && !TextUtil.isEmpty(shareId)) {
                intent.putExtra("shareType", shareType);
                intent.putExtra("shareContentId", shareContentId);
                intent.putExtra("shareId", shareId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        if (iwwapi != null)
            iwwapi.detach();
    }

    /**
     * Static so other screens can set it. The next onResume reloads the stored credentials once
     * and clears the flag.
     */
    static public boolean needReload = false;

    @Override
    protected void onResume() {
        super.onResume();
        if(needReload){
            needReload = false;
            loadLoginParams();
        }

    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    /**
     * Add-account mode. It hides stored credentials and makes back return to the previous screen
     * instead of quitting.
     */
    boolean addNewAccount = false;

    @Override
    public void onBackPressed() {
        // While loading, back only hides the spinner. The running Task_Login is not cancelled, so
        // its onPostExecute still navigates.
        if (loading_views.isRun()) {
            loading_views.stop();
        } else {
            if(addNewAccount){
                super.onBackPressed();
                return;
            }
            // Outside add-account mode, back clears the user session and restarts on ActivityBlank
            // in a new, cleared task.
            UserManager.quit();
            Intent intent = new Intent(this, ActivityBlank.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    /**
     * Runs the login request off the UI thread and routes on the returned code. "102" means
     * success, "2001" means an update is required, "401" opens ActivityForSafe, a string
     * containing "http" opens ActivityLocked with that URL, and anything else just stops the
     * spinner.
     */
    class Task_Login extends AsyncTask<Object, Void, String> {
        /**
         * Passed to HTTPLogin.LoginUser. It is true for typed passwords and false for credentials
         * from the WWAPI exchange.
         */
        private boolean isMd5 = true;
        public Task_Login(boolean isMd5) {
            this.isMd5 = isMd5;
        }

        @Override
        protected String doInBackground(Object... params) {

            // Reads the loginName and pwd fields from the worker thread, so they must be final
            // before execute is called.
            UserManager.getUser().setLoginName(loginName);
            return HTTPLogin.LoginUser(ActivityLogin.this, loginName, pwd, isMd5);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if ("102".equals(result) || "2001".equals(result)) {

                if ("2001".equals(result)) {

                    loading_views.stop();

                    String text = getContent(R.string.user_not_latest_please_update);
                    DialogClickImp dialogClickImp = new DialogClickImp() {

                        @Override
                        public void onBtClick(int colseType) {
                            if (colseType == ConfirmDialog.BT_CLICK) {
                                loading_views.load(true);
                                new Task_versin_update(ActivityLogin.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    };

                    new ConfirmDialog(ActivityLogin.this, text, true, dialogClickImp).show();

                } else {
                    loading_views.stop();

                    // Credentials are stored before any navigation, so loadLoginParams can refill
                    // them on the next visit.
                    UserManager.storeEscPwd(ActivityLogin.this, pwd,loginName);


                    // The appId "ganp" sends the user to ActivityActivate and closes login,
                    // skipping the main screen.
                    if ("ganp".equals(UserManager.getUser().getAppId())) {

                        Intent intent = new Intent(ActivityLogin.this, ActivityActivate.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    } else {
                        // Only when UtileUse.isDeppon(context) holds is a post-login web page
                        // fetched first.
                        if (UtileUse.isDeppon(ActivityLogin.this)) {
                            loadPop();
                        }else {
                            turnMain();
                        }
                    }

                }

            } else {
                loading_views.stop();
                if ("401".equals(result)) {
                    Intent intent = new Intent(ActivityLogin.this, ActivityForSafe.class);
                    startActivity(intent);
                } else if (result != null && result.contains("http")) { // 冻结账户跳url
                    Intent intent = new Intent(ActivityLogin.this, ActivityLocked.class);
                    intent.putExtra("url", result);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Builds the hidden environment-switch dialog. Each button overwrites static base URLs in
     * MyConst and calls MyConst.reset(), so the choice lasts for the rest of the process, not only
     * for this screen.
     */
    @SuppressLint("InflateParams")
    private void showActivateDia() {
        activeDialog = new Dialog(this, R.style.MyDialog);
        View dialogView = LayoutInflater.from(ActivityLogin.this).inflate(R.layout.dialog_change_network, null);

        TextView official = (TextView) dialogView.findViewById(R.id.official);
        TextView demonstration = (TextView) dialogView.findViewById(R.id.demonstration);
        TextView test = (TextView) dialogView.findViewById(R.id.test);
        TextView yushengchan = (TextView) dialogView.findViewById(R.id.yushengchan);
        TextView insert_ip = (TextView) dialogView.findViewById(R.id.insert_ip);
        TextView tencent = (TextView) dialogView.findViewById(R.id.tencent);
        insert_ip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    ActivityLogin.this.getClassLoader().loadClass("com.midebex.cjdgback.MyConst");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                MyConst.DOMAIN = "http://bms.apphost.example/";
                MyConst.DOMAIN_GROUPUP = "http://203.0.113.10:801/om-web/growup/";
                MyConst.DOMAIN_CRUISE_API = "http://bms.apphost.example/om-web";
                MyConst.Lecture_API = "http://client.subhost.example/allstar/api";
                MyConst.DOUYIN_API = "http://sub.subhost.example/dollyin/api";
                MyConst.PLATFORMCHANGE_API = "http://sub.subhost.example/dbMonitor/api/";
                MyConst.BASEEXHIBIT = "http://sub.subhost.example/display";
                MyConst.DOMAIN_API_QUICK = "http://203.0.113.11:8081/";
                HttpDepponUtile.resetTaskConst("http://lesson.apphost.example:301");
                // reset is called after the base URLs are assigned, so anything it derives from
                // them sees the new values.
                MyConst.reset();
                ToastUtil.toast(ActivityLogin.this, getContent(R.string.currently_of_offcial_version));
                activeDialog.dismiss();
            }
        });
        official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ActivityLogin.this.getClassLoader().loadClass("com.midebex.cjdgback.MyConst");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                MyConst.DOMAIN = "http://bms.apphost.example/";
                MyConst.DOMAIN_GROUPUP = "http://203.0.113.10:801/om-web/growup/";
                MyConst.DOMAIN_CRUISE_API = "http://bms.apphost.example/om-web";
                MyConst.Lecture_API = "http://client.subhost.example/allstar/api";
                MyConst.DOUYIN_API = "http://sub.subhost.example/dollyin/api";
                MyConst.PLATFORMCHANGE_API = "http://sub.subhost.example/dbMonitor/api/";
                MyConst.BASEEXHIBIT = "http://sub.subhost.example/display";
                MyConst.DOMAIN_API_QUICK = "http://203.0.113.11:8081/";
                HttpDepponUtile.resetTaskConst("http://lesson.apphost.example:301");
                MyConst.reset();
                ToastUtil.toast(ActivityLogin.this, getContent(R.string.currently_of_offcial_version));
                MyConst.XTEP_UPLOAD_URL = "http://amdk.devhost.example:8004/pk/queryPkIndexDataByReceiptNo";
                activeDialog.dismiss();
            }
        });
        demonstration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyConst.DOMAIN = "http://it.devhost.example/";
                MyConst.DOMAIN_GROUPUP = "http://203.0.113.10:701/om-web/growup/";
                MyConst.DOMAIN_CRUISE_API = "http://it.devhost.example/om-web";
                activeDialog.dismiss();
                MyConst.reset();

                ToastUtil.toast(ActivityLogin.this, getContent(R.string.currently_of_demo_version));

            }
        });

        yushengchan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyConst.DOMAIN = "http://it.devhost.example/";
                MyConst.DOMAIN_GROUPUP = "http://203.0.113.10:701/om-web/growup/";
                MyConst.DOMAIN_CRUISE_API = "http://it.devhost.example/om-web";
                activeDialog.dismiss();
                MyConst.reset();

                ToastUtil.toast(ActivityLogin.this, getContent(R.string.currently_of_demo_version));

            }
        });

        yushengchan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyConst.DOMAIN = "http://pre.devhost.example/";
                MyConst.DOMAIN_CRUISE_API = "http://203.0.113.12:8089/om-si";
                activeDialog.dismiss();
                MyConst.PLATFORMCHANGE_API = "http://203.0.113.13:8083/dbMonitor/api/";
                MyConst.reset();

                ToastUtil.toast(ActivityLogin.this, getContent(R.string.current_pre_production));
                MyConst.DOMAIN_API_QUICK = "http://203.0.113.14:8081/";
            }
        });

        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyConst.DOMAIN = "http://test.devhost.example/";
                MyConst.DOMAIN_CRUISE_API = "http://test.devhost.example/om-si";
                MyConst.Lecture_API = "http://test.devhost.example:8780/allstar/api";
                MyConst.DOMAIN_GROUPUP = "http://172.16.0.200:18080/om-web/growup/";
                MyConst.DOUYIN_API = "http://test.devhost.example:8980/dollyin/api";
                MyConst.PLATFORMCHANGE_API = "http://172.16.0.221:8083/dbMonitor/api/";
                MyConst.BASEEXHIBIT = "http://sub.subhost.example/display";
                activeDialog.dismiss();
                MyConst.reset();

                ToastUtil.toast(ActivityLogin.this, getContent(R.string.current_beta_only_development));
                MyConst.DOMAIN_API_QUICK = "http://203.0.113.14:8081/";

            }
        });

        tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyConst.DOMAIN = "http://test.devhost.example/";
                MyConst.DOMAIN_CRUISE_API = "http://test.devhost.example/om-si";
                MyConst.Lecture_API = "http://test.devhost.example:8780/allstar/api";
                MyConst.DOMAIN_GROUPUP = "http://172.16.0.200:18080/om-web/growup/";
                MyConst.DOUYIN_API = "http://test.devhost.example:8980/dollyin/api";
                MyConst.PLATFORMCHANGE_API = "http://172.16.0.221:8083/dbMonitor/api/";
                MyConst.BASEEXHIBIT = "http://sub.subhost.example/display";
                activeDialog.dismiss();
                MyConst.reset();
                ToastUtil.toast(ActivityLogin.this, getContent(R.string.current_beta_only_development));
                MyConst.XTEP_UPLOAD_URL = "http://172.16.1.117:8085/pk/queryPkIndexDataByReceiptNo";
                MyConst.DOMAIN_API_QUICK = "http://203.0.113.14:8081/";
            }
        });

        tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyConst.DOMAIN = "http://newv.devhost.example/";
                MyConst.DOMAIN_CRUISE_API = MyConst.DOMAIN + "om-web";
                activeDialog.dismiss();
                MyConst.reset();
                ToastUtil.toast(ActivityLogin.this, getContent(R.string.tencent_development));
            }
        });

        // Opens the manual address dialog, then closes this one.
        insert_ip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog();
                activeDialog.dismiss();
            }
        });

        activeDialog.setContentView(dialogView);
        activeDialog.setCancelable(true);
        activeDialog.show();

    }

    Dialog dialog;

    public void showDialog() {
        dialog = new Dialog(this, R.style.MyDialog);
        View dialogView = LayoutInflater.from(ActivityLogin.this).inflate(R.layout.dialog_input_ip, null);
        final EditText ip_ed = (EditText) dialogView.findViewById(R.id.ip_ed);

        TextView confirm_tv = (TextView) dialogView.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ip_ed.getText() != null && (ip_ed.getText().toString() != null && ip_ed.getText().length() > 0)) {
                    String tmp = "http://" + ip_ed.getText().toString().trim() + "/";
                    MyConst.DOMAIN_GROUPUP = "http://" + ip_ed.getText().toString().trim() + "/om-web/growup/";
                    MyConst.DOMAIN = tmp;
                    dialog.dismiss();
                    ToastUtil.toast(ActivityLogin.this, getContent(R.string.current_adress) + tmp);
                    MyConst.reset();
                } else {
                    ToastUtil.toast(ActivityLogin.this, getContent(R.string.address_connot_empty));
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Runs on every layout pass of root. The hidden height is the root view's height minus the
     * bottom of the visible window frame, and more than 200 px is taken as the keyboard being
     * open. For example, 1920 minus 1100 gives 820 and hides the logo, while 1920 minus 1920 gives
     * 0 and shows it again.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;

                // 若不可视区域高度大于200，则键盘显示
                if (rootInvisibleHeight > 200) {
                    logo_icon.setVisibility(View.GONE);
                } else {
                    logo_icon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, ViewUtile decides from the focused view and the event whether to
        // hide the keyboard. The event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing and dropping the popup here keeps it from outliving the paused screen;
        // showAccountPop rebuilds it on the next open.
        if(pop != null && pop.isShowing()){
            account_btn_logo.setText(R.string.icon_down_flag);
            pop.dismiss();
            pop= null;
        }
    }
}
