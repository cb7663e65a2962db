/*
 * Login screen with two routes. Tapping bbb_qidong asks the server for the login type with
 * TaskGetDepponLoginType: "enterprise" sends an auth request through the WWAPI SDK, whose returned
 * code is exchanged at the oauthLogin endpoint for a user code and password that TaskLogin then
 * uses; "mobile_office" opens an external app by URI. other_login passes the push extras and data
 * URI on to ActivityLogin. onLogin routes on a result flag to activation, an optional popup web
 * page or the main screen. Login errors arrive through an EventBus subscription that is registered
 * in onCreate and removed in onDestroy.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.jpush.BeanJpush;
import com.midebex.cjdg.login.info.EventLoginError;
import com.midebex.cjdg.login.task.TaskLogin;
import com.midebex.cjdg.main.PopInfo;
import com.midebex.cjdg.login.Task_versin_update;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.WWAPIImpl;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ActivityDepponLogin extends MyActivity implements View.OnClickListener {

    @ViewInject(id = R.id.version_name)
    TextView version_name;
    @ViewInject(click = "onClick", id = R.id.bbb_qidong)
    TextView bbb_qidong;
    @ViewInject(click = "onClick", id = R.id.other_login)
    TextView other_login;
    @ViewInject(id = R.id.news_user_view)
    BaseWebview news_user_view;

    /**
     * Opened with ACTION_VIEW for the mobile-office route; it works only if an installed app
     * handles this URI.
     */
    private final String DEBANG_URL = "dpm://auth.example/?action=login&app=邦帮帮";

    private WWAPIImpl iwwapi;
    /**
     * True while a login-type request is pending, so extra taps on bbb_qidong do not start a
     * second request.
     */
    private boolean isLoginType;

    /**
     * Push extras from the launching intent, kept only to pass on to ActivityLogin.
     */
    BeanJpush beanJpush;
    int jpushType;
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deppon_login);
        FinalActivity.initInjectedView(this);
        EventUtil.register(this);
        action = getIntent().getStringExtra("action");
        jpushType = getIntent().getIntExtra("jpushType", 0);
        beanJpush = (BeanJpush) getIntent().getSerializableExtra("beanJpush");
        String version = UtileUse.getVersionName(this);
        if (version != null) {
            // String.split takes a regex here, so each dot matches any character; "1.2.V.A.3.4"
            // gives ["1.2.", "3.4"] and shows V3.4, while a name without such a marker shows no
            // version.
            String[] split = version.split("V.A.");
            if (split.length >= 2) {
                version_name.setText(getContent(R.string.Current_version) + "：V" + split[1]);
            }
        }

        // Registers the scheme before any auth message is sent; loginWx relies on iwwapi being set
        // here.
        registerWW();

    }


    private void registerWW() {
        iwwapi = (WWAPIImpl) WWAPIFactory.createWWAPI(this);
        iwwapi.registerApp(getString(R.string.SCHEMA));
    }

    private void loginMobileOffice() {
        try {
            // If no activity can handle the URI, startActivity throws and the catch shows an
            // install-the-app toast.
            Intent onent = new Intent(Intent.ACTION_VIEW, Uri.parse(DEBANG_URL));
            startActivity(onent);
        } catch (Exception e) {
            ToastUtil.toast(this, "您的手机未安装移动办公应用，请安装后重试!");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bbb_qidong) {
            if (!isLoginType)  //获取登录类型
                getLoginType();
        } else if (other_login == v) {
            // CLEAR_TOP plus the forwarded action, jpushType, beanJpush and data URI let
            // ActivityLogin carry on the same launch; this screen then finishes.
            Intent intent = new Intent(this, ActivityLogin.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("action", action);
            intent.putExtra("jpushType", jpushType);
            intent.putExtra("beanJpush", beanJpush);
            intent.setData(getIntent().getData());
            startActivity(intent);
            finish();
        }
    }

    //企业微信授权登录
    private void loginWx() {
        // The scheme, appId and agentId come from string resources. errCode -1 and 1 only show a
        // toast, 0 passes resp.code to getWWSDKLogin, and any other code does nothing.
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = getString(R.string.SCHEMA);
        req.appId = getString(R.string.APPID);
        req.agentId = getString(R.string.AGENTID);
        req.state = "dd";
        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            public void handleResp(BaseMessage message) {
                if ((message instanceof WWAuthMessage.Resp)) {
                    WWAuthMessage.Resp resp = (WWAuthMessage.Resp) message;
                    if (resp.errCode == -1) {
                        ToastUtil.toast(ActivityDepponLogin.this, "登录取消");
                    } else if (resp.errCode == 1) {
                        ToastUtil.toast(ActivityDepponLogin.this, "登录失败");
                    } else if (resp.errCode == 0) {
                        String code = resp.code;
                        getWWSDKLogin(code);
                    }
                }
            }
        });
    }

    //获取登录类型
    private void getLoginType() {
        // Set before the request and cleared as soon as the callback runs, whatever the response
        // holds.
        isLoginType = true;
        TaskGetDepponLoginType loginType = new TaskGetDepponLoginType();
        loginType.setiResponseCallback(new IResponseCallback<JSONObject>() {
            @Override
            public void responseCallback(int what, JSONObject response) {
                isLoginType = false;
                try {
                    if (response != null) {
                        if (response.has("result")) {
                            // Only "enterprise" and "mobile_office" lead anywhere; a missing
                            // "result" or another value does nothing. The enterprise route first
                            // checks that the SDK's app is installed.
                            if (TextUtils.equals("enterprise", response.getString("result"))) {// 企业登录
                                if (!ActivityDepponLogin.this.iwwapi.isWWAppInstalled()) { //手机未安装企业微信
                                    ToastUtil.toast(ActivityDepponLogin.this,
                                            "您的手机未安装企业微信，请安装后重试!");
                                    return;
                                }
                                loginWx();
                            } else if (TextUtils.equals("mobile_office", response.getString("result"))) {
                                loginMobileOffice();//移动办公
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        loginType.startTaskPool();
    }

    /**
     * Credentials from the oauth exchange, kept so onLogin can store them with
     * UserManager.storeEscPwd once login succeeds.
     */
    private String pwd;
    private String userName;

    /**
     * 企业微信授权后的登录流程
     *
     * @param code 消息中解析的code
     */
    private void getWWSDKLogin(String code) {
        // The code goes in under both "code" and "accessToken". A response with a result passes
        // its user code and password to TaskLogin; a null result or onFail ends the flow with no
        // message.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("code", code);
        paramMap.put("accessToken", code);
        ApiUtil.postDataNoCheck("https://api.example/", "https://api.example/oauthLogin/enterpriseSDK"
                , paramMap, this, DepponLoginBean.class, new IResponseCall<DepponLoginBean>() {
            @Override
            public void onSuccess(DepponLoginBean object) {
                try {
                    if (object != null) {
                        if (object != null) {
                            if (object.getResult() != null) {
                                DepponWWBean result = object.getResult();
                                userName = result.getUserCode();
                                pwd = result.getPassword();
                                login(userName, pwd);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * "2001" asks the user to update and, on confirm, runs Task_versin_update on the thread pool.
     * "102" stores the credentials, then opens ActivityActivate for appId "ganp", calls loadPop
     * when isDeppon holds, or else goes to the main screen. "401" opens ActivityForSafe, and any
     * flag containing "http" opens ActivityLocked with the flag as its url. A null flag matches
     * none of these.
     */
    public void onLogin(String flag) {
        if ("102".equals(flag) || "2001".equals(flag)) {
            if ("2001".equals(flag))
                new ConfirmDialog(this, getContent(R.string.user_not_latest_please_update), true, new DialogClickImp() {
                    @Override
                    public void onBtClick(int clickType) {
                        if (clickType == ConfirmDialog.BT_CLICK) {
                            new Task_versin_update(ActivityDepponLogin.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }).show();
            else {
                UserManager.storeEscPwd(this, pwd, userName);
                if ("ganp".equals(UserManager.getUser().getAppId())) {
                    Intent intent = new Intent(this, ActivityActivate.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (UtileUse.isDeppon(this)) {
                    loadPop();
                } else {
                    turnMain();
                }
            }
        } else if ("401".equals(flag)) {
            startActivity(new Intent(this, ActivityForSafe.class));
        } else if (flag != null && flag.contains("http")) {
            Intent intent = new Intent(this, ActivityLocked.class);
            intent.putExtra("url", flag);
            startActivity(intent);
        }
    }

    private void turnMain() {
        Intent i = new Intent();
        // Hands an empty intent to Deppon.turnMain, which picks the destination.
        Deppon.turnMain(this, i);
    }

    private void login(String username, String password) {
        TaskLogin task = new TaskLogin(this, username, password);
        task.execute();
    }


    /**
     * The event may be posted off the UI thread, so all view work runs through runOnUiThread. For
     * a login error it builds a ConfirmDialog whose right button reads "find password" and opens
     * ActivityFindPwd on confirm; other messages are just toasted.
     */
    @Subscribe
    public void loginError(EventLoginError event) {
        runOnUiThread(() -> {
            if (event.isLoginError()) {
                new ConfirmDialog(this, event.getMessage(), true, new DialogClickImp() {
                    @Override
                    public void onBtClick(int clickType) {
                        if (clickType == ConfirmDialog.BT_CLICK) {
                            Intent intent = new Intent(ActivityDepponLogin.this, ActivityFindPwd.class);
                            startActivity(intent);
                        }

                    }
                }).setRightBtnName("找回密码");
            } else {
                ToastUtil.toast(this, event.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        if (iwwapi != null) {
            iwwapi.detach();
        }
    }


    /**
     * A non-empty url from the Main.Info response is shown in news_user_view, and closing it goes
     * to the main screen. A null response, null data, empty url or failure goes straight there.
     */
    private void loadPop() {
        Map<String, String> params = new HashMap<>();
        ApiUtil.getData(MyConst.DOMAIN_API, MyConst.URI.Main.Info, params, this, PopInfo.class, new IResponseCall<PopInfo>() {
            @Override
            public void onSuccess(PopInfo popInfo) {
                if (popInfo != null && popInfo.getDataObject() != null) {
                    String uri = popInfo.getDataObject().getUrl();
                    if (TextUtils.isEmpty(uri)) {
                        turnMain();
                    } else {
                        news_user_view.setVisibility(View.VISIBLE);
                        news_user_view.loadUrl(uri);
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


}
