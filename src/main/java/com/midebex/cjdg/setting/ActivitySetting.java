/*
 * Settings screen with cache size, a phone-hiding switch, company or identity switching, a
 * dark-mode switch and entries to other settings screens. initView starts TaskFileSize to fill
 * file_size, sets views from version_tag and user or config data, and attaches two switch
 * listeners. The phone switch only records a pending telType in infoEdit, which onDestroy sends
 * through TaskUpdateUser. Clearing the cache runs getAllFiles on a worker thread that posts
 * message 1 to handler. The quit dialog logs out through loginOut, then UserManager.quit. The
 * update row starts Task_versin_update, whose answer arrives in onVersionInfoBack.
 */
package com.midebex.cjdg.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.login.ActivityDepponLogin;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.main.EventMainBarBackColor;
import com.midebex.cjdg.login.Task_versin_update;
import com.midebex.cjdg.main.changeAccount.ActivityChangeAccount;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.socket.EventSocketClose;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileSizeUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.VersionUpdaterDialog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import skin.support.SkinCompatManager;

public class ActivitySetting extends BaseActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_setting);
    }

    @ViewInject(id = R.id.content_view)
    View                    content_view;
    @ViewInject(id = R.id.main_content)
    View                    main_content;
    @ViewInject(id = R.id.account_linear)
    LinearLayout            account_linear;
    @ViewInject(id = R.id.diver1)
    View                    diver1;
    @ViewInject(click = "onClick", id = R.id.account)
    LinearLayout            account;
    @ViewInject(id = R.id.account_sec)
    TextView                account_sec;
    @ViewInject(id = R.id.pho_hide)
    TextView                pho_hide;
    @ViewInject(id = R.id.close_phone)
    Switch                  close_phone;
    @ViewInject(id = R.id.push_message)
    TextView                push_message;
    @ViewInject(id = R.id.tvcompany_name)
    TextView                tvcompany_name;
    @ViewInject(click = "onClick", id = R.id.change_company)
    LinearLayout            change_company;
    @ViewInject(id = R.id.tv_change_company)
    TextView                tv_change_company;
    @ViewInject(click = "onClick", id = R.id.msg_switch_linear)
    LinearLayout            msg_switch_linear;
    @ViewInject(id = R.id.clean_cache)
    TextView                clean_cache;
    @ViewInject(click = "onClick", id = R.id.clear_catch)
    LinearLayout            clear_catch;
    @ViewInject(id = R.id.recommend_frs)
    TextView                recommend_frs;
    @ViewInject(click = "onClick", id = R.id.recommend)
    LinearLayout            recommend;
    @ViewInject(id = R.id.latest_version)
    TextView                latest_version;
    @ViewInject(click = "onClick", id = R.id.change_account)
    LinearLayout            change_account;
    @ViewInject(click = "onClick", id = R.id.update)
    LinearLayout            update;
    @ViewInject(id = R.id.switch_account)
    TextView                switch_account;
    @ViewInject(click = "onClick", id = R.id.about)
    LinearLayout            about;
    @ViewInject(id = R.id.about_text)
    TextView                about_text;
    @ViewInject(click = "onClick", id = R.id.quit)
    TextView                quit;
    @ViewInject(id = R.id.file_size)
    TextView                file_size;
    @ViewInject(id = R.id.swipe_back)
    View                    swipe_back;
    @ViewInject(id = R.id.switch_bg)
    TextView                switch_bg;
    @ViewInject(id = R.id.btn_swipe_back)
    Switch                  btn_swipe_back;
    /**
     * Collects profile edits made while the screen is open; it is built in the constructor so the
     * phone switch listener can write to it at any time after initView.
     */
    private UserInfoEdit    infoEdit;
    /**
     * Set by any change of close_phone after its listener is attached; onDestroy submits infoEdit
     * only when this is true, so leaving without touching the switch sends nothing.
     */
    private boolean         isUpdatePhoneType;

    /**
     * Field initializers, including handler, run before this body, so infoEdit and handler both
     * exist before setContent or initView are called.
     */
    public ActivitySetting() {
        super();
        infoEdit = new UserInfoEdit();
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * handleMessage runs there; the worker in getAllFiles sends what == 1 after cleanup to stop
     * loading, toast success and hide the old size label.
     */
    @SuppressLint("HandlerLeak")
    Handler                 handler  = new Handler() {
                                         @Override
                                         public void handleMessage(Message msg) {
                                             if (msg.what == 1) {
                                                 loading_views.stop();
                                                 ToastUtil.toast(mcontext,
                                                         getContent(R.string.clear_success));
                                                 file_size.setVisibility(View.GONE);
                                             }
                                         }
                                     };

    @Override
    public void initView() {
        setTitle(R.string.setting);
        // The size is summed off the main thread and written to file_size in onPostExecute.
        new TaskFileSize().execute();

        // "0" unchecks and "1" checks the switch; any other value, including null, leaves the
        // layout default. This runs before the listener at 272 is set, so restoring the state does
        // not mark isUpdatePhoneType.
        String telType = UserManager.getUser().getTelType();
        if ("0".equals(telType)) {
            close_phone.setChecked(false);
        } else if ("1".equals(telType)) {
            close_phone.setChecked(true);
        }

        // Only version_tag "zsy" or "bwx" keeps change_company; any other tag hides it. "zsy"
        // always shows the company label and companies text, while "bwx" switches to the identity
        // label only when the config holds getDepponDepponNewInfo, and otherwise falls back to the
        // company text.
        if ((("zsy".equals(getResources().getString(R.string.version_tag)))||("bwx".equals(getResources().getString(R.string.version_tag))))) {
            if(("bwx".equals(getResources().getString(R.string.version_tag)))){
                if((UserManager.getConfig()!=null)&&(UserManager.getConfig().getDepponDepponNewInfo()!= null)){
                    // isIs_manage decides only whether the switching row is visible; the label and
                    // role name are still filled in when it is false.
                    if(UserManager.getConfig().getDepponDepponNewInfo().isIs_manage()){
                        //有切换权限
                        change_company.setVisibility(View.VISIBLE);
                    } else {
                        change_company.setVisibility(View.GONE);
                    }

                    //显示切换身份信息
                    tv_change_company.setText("切换身份");
                    // Shows the role name, or an empty string when TextUtil.isEmpty reports it
                    // empty.
                    tvcompany_name.setText(TextUtil.isEmpty(UserManager.getConfig().getDepponDepponNewInfo().getRole_name())?"":(TextUtil.isEmpty(UserManager.getConfig().getDepponDepponNewInfo().getRole_name())?"":UserManager.getConfig().getDepponDepponNewInfo().getRole_name()));
                } else {
                    tv_change_company.setText("切换企业");
                    tvcompany_name.setText(UserManager.getUser().getCompanies());
                }
            }  else {
                tv_change_company.setText("切换企业");
                tvcompany_name.setText(UserManager.getUser().getCompanies());
            }
        } else {
            change_company.setVisibility(View.GONE);
        }

        // When isDeppon is true the account security row and its divider are hidden, so
        // ActivitySafe cannot be opened from this screen.
        if (UtileUse.isDeppon()) {
            account_linear.setVisibility(View.GONE);
            diver1.setVisibility(View.GONE);
        }

        // Checked maps to "1" and unchecked to "0", the same coding initView reads from the user;
        // only the last change before onDestroy is sent.
        close_phone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                if (isChecked) {
                    infoEdit.setTelType("1");
                } else {
                    infoEdit.setTelType("0");
                }
                isUpdatePhoneType = true;
            }
        });

        // change_account and swipe_back are made visible only for V6 apps; otherwise they keep
        // their layout visibility, although btn_swipe_back's listener is attached in both cases.
        if (CjdgApplacation.isV6App()) {
            change_account.setVisibility(View.VISIBLE);
            if (UtileUse.isDeppon()) {// 不显示深色模式开关
                swipe_back.setVisibility(View.GONE);
            } else {
                swipe_back.setVisibility(View.VISIBLE);
            }
            // setChecked(true) runs before the listener at 296 is attached, so restoring the saved
            // mode does not reload the skin.
            if (ViewUtile.isDeepColor()) {
                btn_swipe_back.setChecked(true);
            }
        }
        btn_swipe_back.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The preference is saved first, then the skin is loaded or restored, and an
                // EventMainBarBackColor carrying the new state is sent so other screens can
                // recolor their bars. Deppon.swipeTime and noSwipeTime hold the time each
                // direction was last chosen.
                ViewUtile.setDeepColor(isChecked);
                if (isChecked) {
                    /**
                     * 加载夜间模式
                     */
                    SkinCompatManager.getInstance().loadSkin("cjhbappskin-debug.skin", 0);
                    EventMainBarBackColor eventMainBarBackColor = new EventMainBarBackColor();
                    eventMainBarBackColor.setSwipe(true);
                    EventUtil.sendMessage(eventMainBarBackColor, getClass().getName());
                    Deppon.swipeTime = System.currentTimeMillis();
                } else {
                    Deppon.noSwipeTime = System.currentTimeMillis();
                    /**
                     * 恢复默认模式
                     */
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    EventMainBarBackColor eventMainBarBackColor = new EventMainBarBackColor();
                    eventMainBarBackColor.setSwipe(false);
                    EventUtil.sendMessage(eventMainBarBackColor, getClass().getName());
                }
            }
        });
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate so skins loaded by SkinCompatManager are applied to
        // this activity's views.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Sets fixed hex dark backgrounds and white text on the rows and the toolbar; defaultColor
     * below resets the same views to resource colors, so a view added to one list belongs in the
     * other.
     */
    private void nightColor() {
        content_view.setBackgroundColor(Color.parseColor("#121227"));
        toolbar.setBackgroundColor(Color.parseColor("#121227"));
        main_content.setBackgroundColor(Color.parseColor("#232338"));
        account_sec.setTextColor(getResources().getColor(R.color.white));
        push_message.setTextColor(getResources().getColor(R.color.white));
        clean_cache.setTextColor(getResources().getColor(R.color.white));
        recommend_frs.setTextColor(getResources().getColor(R.color.white));
        pho_hide.setTextColor(getResources().getColor(R.color.white));
        latest_version.setTextColor(getResources().getColor(R.color.white));
        switch_account.setTextColor(getResources().getColor(R.color.white));
        about_text.setTextColor(getResources().getColor(R.color.white));
        switch_bg.setTextColor(getResources().getColor(R.color.white));
    }

    private void defaultColor() {
        // Resets each view nightColor changes, using resource colors where they exist and a fixed
        // hex color for main_content.
        content_view.setBackgroundColor(getResources().getColor(R.color.window_back_ground));
        main_content.setBackgroundColor(Color.parseColor("#FAFAFA"));
        toolbar.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg));
        account_sec.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        push_message.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        clean_cache.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        recommend_frs.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        pho_hide.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        latest_version.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        switch_account.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        about_text.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        switch_bg.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
    }

    @Override
    public void onClick(View view) {
        if (view == account) {
            Intent i = new Intent(mcontext, ActivitySafe.class);
            startActivity(i);
        } else if (view == clear_catch) {
            // File deletion starts on a worker thread, while the search data, the WebView cache,
            // web storage and cookies are cleared here on the UI thread. The loading view stays
            // until handler receives message 1.
            loading_views.load(true);
            // rootPath is handed to deleteDirFiles at the end of the worker's sequence, after the
            // app's cache, external cache, files and current-user preferences.
            getAllFiles(new File(CjdgApplacation.rootPath));
            DbAccountUtil.getInstance().deleteWhoSearchLocalData(mcontext);
            WebViewCacheInterceptorInst.getInstance().clearCache();// 清空cache目录的文件缓存
            WebStorage.getInstance().deleteAllData();
            // createInstance must run before CookieSyncManager.getInstance is used in the
            // pre-Lollipop branch; Lollipop and later persist the cookie removal with flush
            // instead of sync.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
        } else if (view == recommend) {
            Intent i = new Intent(mcontext, ActivityShare.class);
            startActivity(i);
        } else if (view == change_account) {
            Intent intent1 = new Intent(this, ActivityChangeAccount.class);
            startActivity(intent1);
        } else if (view == update) {
            loading_views.load(true);
            new Task_versin_update(ActivitySetting.this).start();
        } else if (view == about) {
            Intent i = new Intent(mcontext, ActivityAbout.class);
            startActivity(i);
        } else if (view == quit) {
            // finishSubmit runs as soon as quit is tapped, before the user confirms or cancels the
            // dialog.
            CountlyUtils.finishSubmit();
            ConfirmDialog be = new ConfirmDialog(mcontext,
                    getContent(R.string.exit_will_not_receive_message) + "？", true, new DialogClickImp() {
                @Override
                public void onBtClick(int button) {
                    // Only BT_CLICK logs out; any other code just closes the dialog.
                    if (button == ConfirmDialog.BT_CLICK) {
                        Intent intent;
                        // The login screen is chosen by isDeppon(mcontext);
                        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of
                        // it in the task.
                        if (UtileUse.isDeppon(mcontext)) {
                            intent = new Intent(mcontext, ActivityDepponLogin.class);
                        } else {
                            intent = new Intent(mcontext, ActivityLogin.class);
                        }

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // The socket close event is sent before logout so the connection can be
                        // closed while the session data still exists.
                        EventUtil.sendMessage(new EventSocketClose(), getClass().getName());

                        // loginOut must run before UserManager.quit, because it reads the access
                        // token from UserManager.getUser().
                        loginOut();

                        UserManager.quit();
                        finish();
                    }
                }
            });
            be.show();
        } else if(view == msg_switch_linear){
            Intent intent = new Intent(this,ActivityMsgSwitch.class);
            startActivity(intent);
        }else if(view == change_company){
            // Same version_tag split as initView: "zsy" opens company switching, "bwx" opens
            // identity switching, any other tag does nothing.
            if ("zsy".equals(getResources().getString(R.string.version_tag))) {
                Intent _intent = new Intent(this, ActivityChangeCompany.class);
                startActivity(_intent);
            }else if(("bwx".equals(getResources().getString(R.string.version_tag)))){
                Intent inten = new Intent(this, ActivityChangeIdentity.class);
                startActivity(inten);
            }
        }
    }

    private void loginOut() {
        // Sends the current access token to MyConst.URI.LOGIN.LOGOUT on MyConst.DOMAIN through
        // ApiUtil.getData, with JSONObject as the result type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.LOGIN.LOGOUT, params, this, JSONObject.class, null);
    }

    /**
     * One thread runs the cache, files and preference cleanup, empties dir through deleteDirFiles
     * and posts message 1.
     */
    private void getAllFiles(final File dir) {
        // The steps run one after another on a single thread, and message 1 is sent only after the
        // last one returns, so the success toast follows all of them.
        new Thread() {
            public void run() {
                cleanInternalCache(mcontext);
                cleanExternalCache(mcontext);
                cleanFiles(mcontext);
                clearDisplayLocalData();
                deleteDirFiles(dir);
                handler.sendEmptyMessage(1);
            };
        }.start();
    }

    /**
     * Walks dir recursively and deletes files but keeps directories. A path equal to
     * CjdgApplacation.getDB() is skipped entirely, file or directory, and so is any file whose
     * absolute path contains "cache/video". Example: root/cache/video/a.mp4 is kept,
     * root/cache/b.tmp is deleted.
     */
    private void deleteDirFiles(File dir) {
        // listFiles returns null when dir does not exist or is not a directory; then nothing is
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getAbsolutePath().equals(CjdgApplacation.getDB())) {
                    if (file.isDirectory()) {
                        deleteDirFiles(file);
                    } else if (!file.getAbsolutePath().contains("cache/video")) {
                        file.delete();
                    }
                }
            }
        }
    }

    // 清除当前用户的 SharedPreferences 数据
    private void clearDisplayLocalData() {
        // The preferences file is named by the current user's sysUserId, so only that user's
        // entries are cleared; apply writes the empty file in the background.
        SharedPreferences sp = getSharedPreferences(UserManager.getUser().getSysUserId(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Divides by 1024 until the value is below 1 in the next unit, then rounds half-up to two
     * decimals. Example: 1536 gives kiloByte 1.5 and megaByte about 0.0015 < 1, so it returns
     * "1.50KB"; 500 gives kiloByte < 1 and returns the raw double, "500.0Byte(s)".
     */
    public String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte(s)";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString first gives BigDecimal the short decimal text, such as "1.5", so
            // rounding is applied to that value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)    * * @param context
     */
    public void cleanInternalCache(Context context) {
        // getCacheDir is the app's internal cache; its files are deleted and its subdirectories
        // kept.
        deleteFilesByDirectory(context.getCacheDir());
    }
    /**
     * * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)    * * @param context
     */

    public void cleanDatabases(Context context) {

        // Builds the databases path from the package name; deleteFilesByDirectory removes the
        // files inside and keeps the directories.
        deleteFilesByDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));

    }

    /**
     * * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)    * * @param
     * context
     */

    public void cleanSharedPreference(Context context) {

        deleteFilesByDirectory(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));

    }

    /**
     * * 按名字清除本应用数据库    * * @param context    * @param dbName
     */

    public void cleanDatabaseByName(Context context, String dbName) {
        // Delegates to Context.deleteDatabase; its boolean result is ignored.
        context.deleteDatabase(dbName);
    }

    /**
     * * 清除/data/data/com.xxx.xxx/files下的内容    * * @param context
     */
    public void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * * 清除外部cache下的内容    * * @param
     * context
     */
    public void cleanExternalCache(Context context) {
        // Runs only when the external storage state equals MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除    * * @param filePath
     */
    public void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }
    /**
     * * 清除本应用所有的数据    * * @param context    * @param filepath
     */
    public void cleanApplicationData(Context context, String... filepath) {
        // Clears the internal cache, external cache, databases, shared preferences and files, then
        // each custom path in order; with no extra paths only the built-in directories are
        // cleared.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }
    /**
     * * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理    * * @param directory
     */

    public static void deleteFilesByDirectory(File directory) {
        // Deletes every file below directory recursively and keeps the directories themselves. A
        // plain file as argument makes listFiles return null, so nothing happens; that is why the
        // call on a file at 594 does nothing. Exceptions from delete are caught so one failure
        // does not stop the loop.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    if (item.exists()) {
                        deleteFilesByDirectory(item);
                        try {
                            item.delete();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    public void onVersionInfoBack(final VersionUpdating versionUpdating) {
        loading_views.stop();
        if (versionUpdating != null) {
            // An update is offered only when priority_code is strictly greater than the installed
            // versionCode; equal or lower shows the latest-version toast, and a null result only
            // stops loading.
            if (versionUpdating.getPriority_code() > UtileUse.getPackageInfo(this).versionCode) {
                VersionUpdaterDialog vd = new VersionUpdaterDialog(this, versionUpdating.getContent(),
                        new DialogClickImp() {

                            @Override
                            public void onBtClick(int button) {
                                // BT_CLICK starts the update through TurnUtile, using the
                                // activity's serviceConnection.
                                if (button == VersionUpdaterDialog.BT_CLICK) {
                                    // The activity's serviceConnection is passed so TurnUtile can
                                    // run the update against it.
                                    TurnUtile.undateVersion(ActivitySetting.this, versionUpdating,
                                            serviceConnection);
                                }
                            }
                        });
            } else {
                ToastUtil.toast(mcontext, getContent(R.string.is_the_latest_version) + "！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUpdatePhoneType) {
            // Runs on the thread pool, so the profile change is sent once, with the last telType
            // chosen, after the screen is gone.
            new TaskUpdateUser(this, infoEdit).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Its size is the sum of FileSizeUtil.getTotalCacheSize and the folder sizes of the cache,
     * files and shared_prefs directories.
     */
    @SuppressLint("StaticFieldLeak")
    class TaskFileSize extends AsyncTask<Void, Integer, Double> {

        @Override
        protected Double doInBackground(Void... params) {

            double folderSize = 0;
            try {
                folderSize = FileSizeUtil.getTotalCacheSize(mcontext)
                        + FileSizeUtil.getFolderSize(mcontext.getCacheDir())
                        + FileSizeUtil.getFolderSize(mcontext.getFilesDir())
                        + FileSizeUtil.getFolderSize(new File("/data/data/" + mcontext.getPackageName()
                        + "/shared_prefs"));

            } catch (Exception e) {
                // Any failure while summing reports 0, so the label shows a formatted zero instead
                // of staying empty.
                e.printStackTrace();
                return Double.parseDouble("0");
            }
            return folderSize;
        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);
            // Formatting goes through FileSizeUtil.getFormatSize, not this activity's
            // getFormatSize.
            String formatSize = FileSizeUtil.getFormatSize(result);
            file_size.setText(formatSize);
        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
