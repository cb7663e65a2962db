/*
 * Static helpers shared by the app's screens. They send a module or task record to the screen that
 * handles it, lay out image grids and single-image previews, and provide small view, keyboard,
 * system bar, fragment, tab and unit-conversion utilities. Routing methods read a numeric type or
 * a template-flag string from a data bean, build an Intent with the extras the target screen
 * expects, and start it on the supplied context. The image-grid methods size a supplied array of
 * ImageViews from a total width and bind click callbacks that report the tapped index. State kept
 * across calls is limited to a click-throttle timestamp, an atomic view-id counter, a shared Date
 * and Calendar, and a preferences flag for deep-colour mode.
 */
package com.midebex.cjdg.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFunc;
import com.midebex.cjdg.BuildConfig;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.achievement.ActivityAchievements;
import com.midebex.cjdg.activity.ActivityNewSingleActive;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.college.ActivityCollege;
import com.midebex.cjdg.college.ActivityEmigratedList;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopQueFeedback;
import com.midebex.cjdg.cruiseshop.ActivityCruiseTaskRecords;
import com.midebex.cjdg.cruiseshop.questionnaire.ActivityQuestionnaire;
import com.midebex.cjdg.display.ActivitySearchDisplay;
import com.midebex.cjdg.displays.ActivityDisplaysList;
import com.midebex.cjdg.dynamic.ActivityNewDymic;
import com.midebex.cjdg.exam.ActivityMainExam;
import com.midebex.cjdg.exchange.ActivityExchange;
import com.midebex.cjdg.exhibit.ActivityExhibitFeedback;
import com.midebex.cjdg.exhibit.ActivityExhibitMainPage;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.forum.ActivityLikeList;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.info.MessageTaskResponseBean;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.jourey.ActivityMoreJoureyNew;
import com.midebex.cjdg.lecturercenter.ActivityLectureCenterHomePage;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.live.ActivityLiveHome;
import com.midebex.cjdg.login.ActivityApplyActivationCode;
import com.midebex.cjdg.logs.TaskAddOperationLog;
import com.midebex.cjdg.main.ActivityGoldBill;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.main.ActivityTaskShare;
import com.midebex.cjdg.main.ExtendDialogEvent;
import com.midebex.cjdg.main.TaskRequestNewChatGroup;
import com.midebex.cjdg.meeting.ActivityMeetingManager;
import com.midebex.cjdg.meeting.meetingcreate.ActivityMeetingList;
import com.midebex.cjdg.msg.ActivityMessageEmpty;
import com.midebex.cjdg.msg.huanxin.ChatActivity;
import com.midebex.cjdg.myinfo.ActivityBankCardList;
import com.midebex.cjdg.myinfo.ActivityMyInfoEdit;
import com.midebex.cjdg.pkactivity.ActivityPKInterface;
import com.midebex.cjdg.pkactivity.ActivitySinglePkChallenge;
import com.midebex.cjdg.platformchange.ActivityPlatformChange;
import com.midebex.cjdg.product.ActivityProductList;
import com.midebex.cjdg.professionals.ActivityProfessionalFeedback;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.task.ActivityExamInfo;
import com.midebex.cjdg.task.ActivityFeedback;
import com.midebex.cjdg.task.ActivityResearch;
import com.midebex.cjdg.task.ActivityResearchDetail;
import com.midebex.cjdg.task.ActivityTaskArticle;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;
import com.midebex.cjdg.task.ActivityTaskList;
import com.midebex.cjdg.task.ActivityTaskMaterialShare;
import com.midebex.cjdg.usermanager.ActivityUserManagerSearch;
import com.midebex.cjdg.util.annimate.SpringScaleInterpolator;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.midebex.cjdg.view.webview.WebUtils;
import com.midebex.cjdg.view.webview.WebViewNewFinishCallBack;
import com.midebex.cjdg.widget.MySkinImageView;
import com.midebex.cjdg.zxing.CaptureActivity;
import com.midebex.pty.Pantao;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class ViewUtile {

    /**
     * Picks the avatar source in three steps. A non-empty userIcon that already carries an
     * "?imageMogr" query is loaded as is; any other userIcon is turned into a public head-image
     * URL first. With no userIcon, the configured user default is loaded at the w640 size. With
     * neither, the bundled grzl_touxiang drawable is set directly. Both network paths use that
     * same drawable as placeholder and error image, so a failed load still shows it.
     */
    public static void setHeadIcon(Context context, ImageView imgIcon,
                                   String userIcon) {
        if (UtileUse.notEmpty(userIcon)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.grzl_touxiang).error(R.drawable.grzl_touxiang);
            if (userIcon.contains("?imageMogr")){
                BitmapManager.loadPic(context, userIcon, imgIcon, requestOptions);
            }else {
                BitmapManager.loadPic(context, FileManager
                        .getPublicURL(userIcon, FileManager.Type.img_head), imgIcon, requestOptions);
            }
        } else {
            if (UtileUse.notEmpty(UserManager.getConfig().getUserDefault())) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.grzl_touxiang).error(R.drawable.grzl_touxiang);
                BitmapManager.loadPic(context, FileManager
                        .getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640),
                        imgIcon, requestOptions);
            } else {
                imgIcon.setImageResource(R.drawable.grzl_touxiang);
            }
        }
    }

    /**
     * Returns the nickname unchanged when UtileUse.notEmpty accepts it, otherwise a fixed
     * placeholder label. getUserName below does the same for full names with a different label.
     */
    public static String getName(String nickname) {
        if (UtileUse.notEmpty(nickname)) {
            return nickname;
        }
        return "[无昵称]";
    }

    public static String getUserName(String fullName) {
        if (UtileUse.notEmpty(fullName)) {
            return fullName;
        }
        return "[未命名]";
    }

    /**
     * Dispatches a home-screen module by its numeric type. Before any branch it records the type
     * through CountlyConfig and starts a TaskAddOperationLog with the module id, name and type as
     * strings. So a type with no matching branch is still logged, but nothing opens. Most branches
     * start one screen and pass the module name as the "name" extra; some pass other keys such as
     * "titleName", "URL" or "moduleId", or none. A null module only shows a toast.
     */
    public static void getModleView(Context context, ModuleInfo obj) {
        if (obj != null) {
            CountlyConfig.newInstance().setType(obj.getType());
            new TaskAddOperationLog(obj.getAppModuleId() + "", obj.getModuleName(), obj.getType() + "").start();
            if (obj.getType() == 1) {
                Intent intent = new Intent(context, ActivitySignin.class);
                context.startActivity(intent);
            } else if (obj.getType() == 3) {// 动态
                Intent intent = new Intent(context, ActivityNewDymic.class);
                intent.putExtra("moduleId", obj.getAppModuleId());
                intent.putExtra("name", obj.getModuleName());
                intent.putExtra("isShowNew", String.valueOf(obj.getIsShowNew()));
                context.startActivity(intent);
                // The map entry is set to "0" before the EventBus post, so a subscriber that reads
                // the map when the event arrives sees the updated value. When Deppon has no map
                // the update is skipped and the post still happens.
                if (Deppon.getRedMap() != null) {
                    Deppon.getRedMap().put(obj.getAppModuleId() + "", "0");
                }
                EventBus.getDefault().post("1");//清除小红点
            } else if (obj.getType() == 4) {// 问答
                Intent intent = new Intent(context, ActivityQaList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 5) {// 陈列
                Intent intent = new Intent(context, ActivityDisplaysList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 24 || obj.getType() == 8) {// 成就
                Intent intent = new Intent(context, ActivityAchievements.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 11) {// 论坛
                Intent intent = new Intent(context, ActivityForumList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 21) {
                Intent intent = new Intent(context, ActivityEmigratedList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 20) {
                Intent intent = new Intent(context, ActivityCollege.class);
                intent.putExtra("name", obj.getModuleName());
                intent.putExtra("moduleId", String.valueOf(obj.getAppModuleId()));
                context.startActivity(intent);
            } else if (obj.getType() == 2) {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 6 || obj.getType() == 34) {
                // Types 6 and 34 open a web view at MY_GROUN with the current user's access token
                // appended as the acceToken value. UserManager.getUser() must be non-null here.
                TurnUtile.turnWebViewAct(context, obj.getModuleName(), MY_GROUN + UserManager.getUser().getAccessToken());
            } else if (obj.getType() == 30) {
                Intent intent = new Intent(context, ActivitySearchDisplay.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 10) {//积分兑换
                Intent intent = new Intent(context, ActivityExchange.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 22 || obj.getType() == 13 || obj.getType() == 29 && context instanceof MyActivity) {
                // A URL starting with "pantao" goes to turnPantao and skips the module-type update
                // below. Other URLs open in a web view, where any URL containing "canyin" is
                // swapped for FileDownUtil.fileZHCY. Module type 36 is then recorded.
                if (obj.getUrl() != null && obj.getUrl().startsWith("pantao")) {
                    turnPantao(context, obj.getUrl());
                } else {
                    if (!TextUtils.isEmpty(obj.getUrl()) && obj.getUrl().contains("canyin")) {
                        TurnUtile.turnWebViewAct((Activity) context, obj.getModuleName(), FileDownUtil.fileZHCY);
                    } else {
                        TurnUtile.turnWebViewAct((Activity) context, obj.getModuleName(), obj.getUrl());
                    }
                    CountlyConfig.newInstance().setModuleType(36);
                }
            } else if (obj.getType() == 31 || obj.getType() == 32 || obj.getType() == 33) {
                Intent intent = new Intent(context, ActivityApplyActivationCode.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 36) {// 银行卡管理
                Intent intent = new Intent(context, ActivityBankCardList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 35) {
                Intent intent = new Intent(context, ActivityCruiseTaskRecords.class);
                intent.putExtra("URL", obj.getUrl());
                context.startActivity(intent);
            } else if (obj.getType() == 99) {//我的历程
                Intent intent = new Intent(context, ActivityMoreJoureyNew.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 37 || obj.getType() == 38 || obj.getType() == 39) {//激活码
                context.startActivity(new Intent(context, ActivityApplyActivationCode.class));
            } else if (obj.getType() == 40) {//用户信息查询
                Intent intent = new Intent(context, ActivityUserManagerSearch.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 50) {//专业反馈
                Intent intent = new Intent(context, ActivityProfessionalFeedback.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 100) {//金币账单
                Intent intent = new Intent(context, ActivityGoldBill.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 27) {// 论坛发表
                Intent intent = new Intent(context, ActivitySendForum.class);
                intent.putExtra("name", obj.getModuleName());
                intent.putExtra("sendPost", "32");
                context.startActivity(intent);
            } else if (obj.getType() == 28) {
                // Deppon.getAskIntent supplies the target screen; this branch only adds an empty
                // "from" extra.
                Intent intent = Deppon.getAskIntent(context);
                intent.putExtra("from", "");
                context.startActivity(intent);
            } else if (obj.getType() == 102) {// 产品列表
                Intent intent = new Intent(context, ActivityProductList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 105) {//单人PK
                // Types 105 and 104 open the same screen and differ only in the "whichView" extra,
                // "1" versus "2".
                Intent intent = new Intent(context, ActivityPKInterface.class);
                intent.putExtra("name", obj.getModuleName());
                intent.putExtra("whichView", "1");
                context.startActivity(intent);
            } else if (obj.getType() == 104) {//PK赛
                Intent intent = new Intent(context, ActivityPKInterface.class);
                intent.putExtra("name", obj.getModuleName());
                intent.putExtra("whichView", "2");
                context.startActivity(intent);
            } else if (obj.getType() == 51) {//会议管理
                Intent intent = new Intent(context, ActivityMeetingManager.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 52) {// 会议列表
                Intent intent = new Intent(context, ActivityMeetingList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 103) {
                Intent intent = new Intent(context, ActivityLectureCenterHomePage.class);
                intent.putExtra("titleName", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 106) {//抖音执行
                context.startActivity(new Intent(context, ActivityDouyinMain.class));
            } else if (obj.getType() == 107) {//问卷调查
                context.startActivity(new Intent(context, ActivityQuestionnaire.class));
            } else if (obj.getType() == 108) {//组队学习
                // Throttle for type 108. The group request is sent only when more than 1000 ms
                // have passed since the last sent request, and currentTime is updated only when a
                // request is sent. Example: after a send at t=0, taps at t=600 and t=1000 are
                // dropped and a tap at t=1001 sends again. currentTime starts at 0, so the first
                // tap always sends.
                if (System.currentTimeMillis() - currentTime > 1000) {
                    requestNewGroup(context, obj.getAppModuleId());
                    currentTime = System.currentTimeMillis();
                }
            } else if (obj.getType() == 109) {//考试系统
                Intent intent = new Intent(context, ActivityMainExam.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 111) {//平台切换
                context.startActivity(new Intent(context, ActivityPlatformChange.class));
            } else if (obj.getType() == 110) {//小程序
                // Type 110 expects url in the form path#####appName. An empty url, or one with
                // fewer than two parts, returns silently, and parts after the second are ignored.
                // Example: "a#####b" gives path "a" and app name "b", while "a" alone returns.
                if (!UtileUse.notEmpty(obj.getUrl())) {
                    return;
                }
                String[] split = obj.getUrl().split("#####");//0 pathUrl 1 appName
                if (split.length < 2) {
                    return;
                }
                String pathUrl = split[0];
                String appName = split[1];
                if (pathUrl != null) {
                    pathUrl = WebUtils.getInstance().getReplaceUrl(pathUrl);
                }
                // A new API object is created for each launch, using the app id from the wx_appId
                // string resource.
                IWXAPI api = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.wx_appId));
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appName; // 填小程序原始id
                req.path = pathUrl;                        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // DEV_MODE builds request mini-program type 1 and other builds request type 0; the
                // opensdk defines what those values select.
                if (BuildConfig.DEV_MODE) {
                    req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
                } else {
                    req.miniprogramType = 0;
                }

                api.sendReq(req);
            } else if (obj.getType() == 112) {
                Intent intent = new Intent(context, ActivityExhibitFeedback.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 113) {
                Intent intent = new Intent(context, ActivityExhibitMainPage.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 114) {
                TurnUtile.turnWebViewAct(context, obj.getModuleName(), obj.getUrl());
            } else if (obj.getType() == 115) {
                Intent intent = new Intent(context, ActivityTaskList.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 116) {//单人线上活动
                Intent intent = new Intent(context, ActivityNewSingleActive.class);
                intent.putExtra("name", obj.getModuleName());
                context.startActivity(intent);
            } else if (obj.getType() == 117) {
                context.startActivity(new Intent(context, ActivityLiveHome.class));
            } else if (obj.getType() == 118) {//单人PK挑战赛
                context.startActivity(new Intent(context, ActivitySinglePkChallenge.class));
            }

        } else {
            ToastUtil.toast(context, "没有当前模块的信息");
        }
    }

    /**
     * Runs TaskRequestNewChatGroup with the module id as its int argument. It is reached only
     * through the type 108 throttle.
     */
    private static void requestNewGroup(Context context, int type) {
        new TaskRequestNewChatGroup(context, type).execute();
    }

    /**
     * Time in milliseconds of the last type 108 request, shared by all callers of getModleView. It
     * stays zero until the first request.
     */
    private static long currentTime;
    /**
     * Base page for module types 6 and 34; the access token is concatenated directly after the
     * trailing acceToken= parameter name.
     */
    private static final String MY_GROUN = MyConst.DOMAIN + "shopguide/mobile/html/jobGradeView.html?acceToken=";

    /**
     * 判断是否有悬浮窗权限，没有则跳转到设置页申请
     *
     * @param mContext
     * @return
     */

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean permission(Context mContext) {
        // On API 23 and later the context is cast to BaseActivity, so any other context type
        // throws ClassCastException. When the overlay permission is missing, this package's
        // overlay settings page is opened for result with request code 10222 and false is returned
        // at once. The caller must check the permission again in its result handler. Below API 23
        // the method returns true without checking.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BaseActivity activity = (BaseActivity) mContext;
            if (!Settings.canDrawOverlays(activity)) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName())), 10222);
                granted = false;
            }
        }
        return granted;
    }

    public static void turnPantao(Context context, String url) {
        if (url == null) {
            return;
        }
        // Only DEV_MODE builds on API 23 and later check the overlay permission. If it is missing,
        // they open the general overlay settings page and return without starting the screen.
        if (BuildConfig.DEV_MODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            return;
        }
        String key = null;
        if (url.contains("pantao://")) {
            key = url.substring(url.indexOf("pantao://") + "pantao://".length(), url.length())
            ;
        }
        Intent intent = new Intent(context, Pantao.class)
                .putExtra("appkey", key);
        context.startActivity(intent);
    }

    /**
     * Opens an unfinished task from a task list, chosen by its templateFlag string. Each test is
     * written as "literal".equals(flag), so a null flag matches no branch and nothing starts,
     * while a null info throws. Most branches pass submitType 1, and flag 44 passes 3. A flag with
     * no branch opens nothing.
     */
    public static void getTaskView(Context context, InfoTask info) {
        if ("3".equals(info.getTemplateFlag())) {
            Intent intent = new Intent(context, ActivityFeedback.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("taskTitle", info.getTaskTitle());
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("5".equals(info.getTemplateFlag())) {// 考试
            Intent intent = new Intent(context, ActivityExamInfo.class);
            intent.putExtra("taskInfo", info);
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("1".equals(info.getTemplateFlag())) {// 信息管理
            Intent intent = new Intent(context, ActivityMyInfoEdit.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("10".equals(info.getTemplateFlag())) {// 文章
            Intent intent = new Intent(context, ActivityTaskArticle.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            intent.putExtra("taskType", info.getTaskType());
            context.startActivity(intent);
        } else if ("6".equals(info.getTemplateFlag())) {// 课程
            // Course tasks pass a new CourseInfo that carries relElementIds as the course id,
            // rather than the whole InfoTask.
            Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
            CourseInfo course = new CourseInfo();
            course.setCourseId(info.getRelElementIds());
            course.setTaskId(info.getTaskId());
            course.setTaskTitle(info.getTaskTitle());
            intent.putExtra("course", course);
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("12".equals(info.getTemplateFlag())) {// 调研
            Intent intent = new Intent(context, ActivityResearch.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("11".equals(info.getTemplateFlag())) {
        } else if ("901".equals(info.getTemplateFlag())) {
            // Flags 901 and 44 both use the intent from TurnUtile.getWebViewIntent with the task's
            // page URL; they differ only in submitType.
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("28".equals(info.getTemplateFlag())) {// 巡查问卷调查
            // The survey screen receives relElementIds under the "taskId" key, together with
            // istaskskip set to true.
            Intent intent = new Intent(context, ActivityCruiseShopQueFeedback.class);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("desc", info.getGameTaskDesc());
            intent.putExtra("taskId", info.getRelElementIds());
            intent.putExtra("istaskskip", true);
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("44".equals(info.getTemplateFlag())) {
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("53".equals(info.getTemplateFlag())) {// 分享
            Intent intent;
            // Share type 4 or 5 opens the material share screen with finish 0; any other share
            // type opens ActivityTaskShare. Both screens receive the whole InfoTask as "info".
            if (5 == info.getShareType() || 4 == info.getShareType()) {
                intent = new Intent(context, ActivityTaskMaterialShare.class);
                intent.putExtra("finish", 0);
            } else {
                intent = new Intent(context, ActivityTaskShare.class);
            }
            intent.putExtra("info", info);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a task reached from a message. Every intent started here sets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when the starting context is not an Activity, so an application or
     * service context works. Unlike getTaskView, it reads a MessageTaskResponseBean. For the exam,
     * article and course flags it picks the screen mode from the end time and finishFlag.
     */
    public static void getMessageTaskView(Context context, MessageTaskResponseBean info) {
        if ("3".equals(info.getTemplateFlag())) {
            Intent intent = new Intent(context, ActivityFeedback.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("taskTitle", info.getTaskName());
            intent.putExtra("submitType", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("5".equals(info.getTemplateFlag())) {// 考试
            // Exam, article and course flags need an end time; without one the method returns and
            // nothing opens. A finishFlag of "2" or "3" counts as done in all three.
            if (info.getEndTime() == null) {
                return;
            }
            // Exam decision table. Done opens the results view with submitType 3, whether or not
            // the task has ended. Not done and ended opens ActivityMessageEmpty with the task name
            // and an ended notice. Not done and still open starts the exam with submitType 1. The
            // exam screen gets a new InfoTask that holds only gold, energy and the task id.
            if (info.getEndTime().getTime() < System.currentTimeMillis()) {// 任务结束
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityExamInfo.class);
                    InfoTask task = new InfoTask();
                    task.setGold(info.getGold());
                    task.setEnergyVal(info.getEnergyVal());
                    task.setTaskId(info.getTaskId());
                    intent.putExtra("taskInfo", task);
                    intent.putExtra("submitType", 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityMessageEmpty.class);
                    intent.putExtra("taskName", info.getTaskName());
                    intent.putExtra("finishName", "任务已结束");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityExamInfo.class);
                    InfoTask task = new InfoTask();
                    task.setGold(info.getGold());
                    task.setEnergyVal(info.getEnergyVal());
                    task.setTaskId(info.getTaskId());
                    intent.putExtra("taskInfo", task);
                    intent.putExtra("submitType", 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityExamInfo.class);
                    InfoTask task = new InfoTask();
                    task.setGold(info.getGold());
                    task.setEnergyVal(info.getEnergyVal());
                    task.setTaskId(info.getTaskId());
                    intent.putExtra("taskInfo", task);
                    intent.putExtra("submitType", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else if ("1".equals(info.getTemplateFlag())) { // 信息管理
            Intent intent = new Intent(context, ActivityMyInfoEdit.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("10".equals(info.getTemplateFlag())) {// 文章
            if (info.getEndTime() == null) {
                return;
            }
            // Article decision table. Done passes finish=1 whether or not the task has ended; not
            // done but ended passes end=1; open passes submitType 1. Here the task type comes from
            // getTaskTypeId, whereas getTaskView uses getTaskType.
            if (info.getEndTime().getTime() < System.currentTimeMillis()) {// 任务结束
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityTaskArticle.class);
                    intent.putExtra("taskId", info.getTaskId());
                    intent.putExtra("finish", 1);
                    intent.putExtra("taskType", info.getTaskTypeId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context,ActivityTaskArticle.class);
                    intent.putExtra("taskId", info.getTaskId());
                    intent.putExtra("end", 1);
                    intent.putExtra("taskType", info.getTaskTypeId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityTaskArticle.class);
                    intent.putExtra("taskId", info.getTaskId());
                    intent.putExtra("finish", 1);
                    intent.putExtra("taskType", info.getTaskTypeId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityTaskArticle.class);
                    intent.putExtra("taskId", info.getTaskId());
                    intent.putExtra("submitType", 1);
                    intent.putExtra("taskType", info.getTaskTypeId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else if ("6".equals(info.getTemplateFlag())) {// 课程
            if (info.getEndTime() == null) {
                return;
            }
            // Course tasks follow the same table as articles. The CourseInfo is built from
            // relElementIds, the task id and the task name.
            if (info.getEndTime().getTime() < System.currentTimeMillis()) {// 任务结束
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
                    CourseInfo course = new CourseInfo();
                    course.setCourseId(info.getRelElementIds());
                    course.setTaskId(info.getTaskId());
                    course.setTaskTitle(info.getTaskName());
                    intent.putExtra("course", course);
                    intent.putExtra("finish", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
                    CourseInfo course = new CourseInfo();
                    course.setCourseId(info.getRelElementIds());
                    course.setTaskId(info.getTaskId());
                    course.setTaskTitle(info.getTaskName());
                    intent.putExtra("course", course);
                    intent.putExtra("end", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (TextUtils.equals(info.getFinishFlag(), "2") || TextUtils.equals(info.getFinishFlag(), "3")) {
                    Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
                    CourseInfo course = new CourseInfo();
                    course.setCourseId(info.getRelElementIds());
                    course.setTaskId(info.getTaskId());
                    course.setTaskTitle(info.getTaskName());
                    intent.putExtra("course", course);
                    intent.putExtra("finish", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
                    CourseInfo course = new CourseInfo();
                    course.setCourseId(info.getRelElementIds());
                    course.setTaskId(info.getTaskId());
                    course.setTaskTitle(info.getTaskName());
                    intent.putExtra("course", course);
                    intent.putExtra("submitType", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else if ("12".equals(info.getTemplateFlag())) {// 调研
            Intent intent = new Intent(context, ActivityResearch.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("11".equals(info.getTemplateFlag())) {

        } else if ("901".equals(info.getTemplateFlag())) {
            // Flags 901 and 44 mirror getTaskView, but use the task name as the page title.
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskName());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("28".equals(info.getTemplateFlag())) {

        } else if ("44".equals(info.getTemplateFlag())) {
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskName());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("53".equals(info.getTemplateFlag())) {

        }
    }

    /**
     * Opens an already finished task for review. Most branches pass submitType 3, the patrol
     * survey (flag 28) passes 1, and flag 1 only shows a toast that points to profile editing.
     * Research tasks open ActivityResearchDetail with relElementIds as "researchId" instead of
     * opening the research form.
     */
    public static void turnTaskViewFinish(Context context, InfoTask info, int type) {
        if ("12".equals(info.getTemplateFlag())) {// 调研
            Intent intent = new Intent(context, ActivityResearchDetail.class);
            intent.putExtra("researchId", info.getRelElementIds());
            context.startActivity(intent);
        } else if ("5".equals(info.getTemplateFlag())) {// 考试
            Intent intent = new Intent(context, ActivityExamInfo.class);
            intent.putExtra("taskInfo", info);
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("10".equals(info.getTemplateFlag())) {// 文章
            Intent intent = new Intent(context, ActivityTaskArticle.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("6".equals(info.getTemplateFlag())) {// 课程
            // In review mode the CourseInfo also carries the task's finish state, which
            // getTaskView does not set.
            Intent intent = new Intent(context, ActivityTaskCourseDetails.class);
            CourseInfo course = new CourseInfo();
            course.setCourseId(info.getRelElementIds());
            course.setFinish(info.isFinish());
            course.setTaskId(info.getTaskId());
            course.setTaskTitle(info.getTaskTitle());
            intent.putExtra("course", course);
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("1".equals(info.getTemplateFlag())) { // 信息管理
            ToastUtil.toast(context, "可以到“我的-个人资料-编辑”处修改个人信息");
        } else if ("3".equals(info.getTemplateFlag())) { // 反馈
            Intent intent = new Intent(context, ActivityFeedback.class);
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("taskTitle", info.getTaskTitle());
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("901".equals(info.getTemplateFlag())) {
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("28".equals(info.getTemplateFlag())) {// 巡查问卷调查
            Intent intent = new Intent(context, ActivityCruiseShopQueFeedback.class);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("desc", info.getGameTaskDesc());
            intent.putExtra("taskId", info.getRelElementIds());
            intent.putExtra("submitType", 1);
            context.startActivity(intent);
        } else if ("44".equals(info.getTemplateFlag())) {
            Intent intent = TurnUtile.getWebViewIntent(context);
            intent.putExtra("name", info.getTaskTitle());
            intent.putExtra("url", info.getPageUrl());
            intent.putExtra("taskId", info.getTaskId());
            intent.putExtra("submitType", 3);
            context.startActivity(intent);
        } else if ("53".equals(info.getTemplateFlag())) {// 分享
            Intent intent;
            // In review mode the material share screen gets finish 1, and the general share screen
            // gets open set to "1".
            if (5 == info.getShareType() || 4 == info.getShareType()) {
                intent = new Intent(context, ActivityTaskMaterialShare.class);
                intent.putExtra("finish", 1);
            } else {
                intent = new Intent(context, ActivityTaskShare.class);
                intent.putExtra("open", "1");
            }
            intent.putExtra("info", info);
            context.startActivity(intent);
        }
    }

    /**
     * Passes its four arguments unchanged to ActivityLikeList under the keys relevanceId, type,
     * like_num and favourType.
     */
    public static void turnLikeView(Context context, String relevanceId, int type, int likeNum,
                                    String favourType) {
        Intent intent = new Intent(context, ActivityLikeList.class);
        intent.putExtra("relevanceId", relevanceId);
        intent.putExtra("type", type);
        intent.putExtra("like_num", likeNum);
        intent.putExtra("favourType", favourType);
        context.startActivity(intent);
    }

    /**
     * Lays out thumbnails in grid. imgs must hold at least nine views, because the loop indexes
     * imgs[0] to imgs[8] whatever urls.length is; URLs beyond nine are ignored. A null or empty
     * array, or a blank first entry, hides the grid, and urls[0] must not be null because trim()
     * is called on it. Each used view gets the computed size, a listener that reports its index
     * when listener is non-null, and an image loaded through FileManager.getPublicURL.
     */
    public static void showImageList(final Context context, final String[] urls,
                                     GridLayout grid, final ImageView[] imgs, int widthTotal,
                                     final GridOnclick listener) {
        if (urls == null || urls.length <= 0) {
            grid.setVisibility(View.GONE);
            return;
        } else if (!UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            return;
        }
        grid.setVisibility(View.VISIBLE);
        int width = 0;
        int height = 0;
        FileManager.Type type = null;
        if (urls.length == 1) {
            // Sizes are derived from widthTotal in px with integer division. One image fills the
            // width at two-thirds height. Two images split the width less dip2px(2). Three or more
            // use square cells from a third of the width less dip2px(4). Example with widthTotal
            // 900, dip2px(2)=6 and dip2px(4)=12: one image is 900x600, two images are 447x600
            // each, three images are 296x296 each.
            height = widthTotal / 3 * 2;
            width = widthTotal;
            type = FileManager.Type.img_w640;
        } else if (urls.length == 2) {
            height = widthTotal / 3 * 2;
            width = (widthTotal - UtileUse.dip2px(2)) / 2;
            type = FileManager.Type.img_w640;
        } else {
            width = (widthTotal - UtileUse.dip2px(4)) / 3;
            height = width;
            type = FileManager.Type.img_w300_h320;
        }
        for (int i = 0; i < 9; i++) {
            if (i < urls.length) {
                imgs[i].setVisibility(View.VISIBLE);
                imgs[i].getLayoutParams().width = width;
                imgs[i].getLayoutParams().height = height;
                // j is a final copy of i, so each anonymous listener captures its own index.
                final int j = i;
                imgs[j].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onclick(j);
                        }
                    }
                });
                BitmapManager.loadPic(context,
                        FileManager.getPublicURL(urls[i], type), imgs[j]);
            } else {
                // Views past the last URL are hidden, so views shown by an earlier call do not
                // stay visible.
                imgs[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same contract as the six-argument overload, except that sizes subtract card and image
     * paddings given in dp. With isV2, every count uses three square cells and the w640 image
     * type. Without it, one, two and many images get their own widths, and one or two images use a
     * height of two thirds of the width.
     */
    public static void showImageList(final Context context, final String[] urls,
                                     GridLayout grid, final ImageView[] imgs, int widthTotal,
                                     final GridOnclick listener, int cardPadding, int horizontalPaddingDp,
                                     int imgPaddingDp, boolean isV2) {
        if (urls == null || urls.length <= 0) {
            grid.setVisibility(View.GONE);
            return;
        } else if (!UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            return;
        }
        grid.setVisibility(View.VISIBLE);
        int width = 0;
        int height = 0;
        FileManager.Type type = null;
        if (!isV2) {
            if (urls.length == 1) {
                // Single image: widthTotal minus dip2px(cardPadding + horizontalPaddingDp -
                // imgPaddingDp). Example: widthTotal 1080 with 10, 15 and 5 dp, at a scale where
                // 20 dp is 60 px, gives 1020 wide and 680 high.
                width = widthTotal
                        - UtileUse.dip2px(cardPadding + horizontalPaddingDp
                        - imgPaddingDp);
                height = width / 3 * 2;
                type = FileManager.Type.img_w640;
            } else if (urls.length == 2) {
                width = (widthTotal - UtileUse.dip2px(cardPadding
                        + horizontalPaddingDp + imgPaddingDp)) / 2;
                height = width / 3 * 2;
                type = FileManager.Type.img_w640;
            } else {
                // cardPadding * 2 + cardPadding is three card paddings. Example: cardPadding 10,
                // horizontalPaddingDp 15 and imgPaddingDp 5 sum to 50 dp. At 150 px for 50 dp and
                // widthTotal 1080, each cell is (1080 - 150) / 3 = 310 px square.
                width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                        + horizontalPaddingDp + imgPaddingDp)) / 3;
                height = width;
                type = FileManager.Type.img_w300_h320;
            }
        } else {
            width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                    + horizontalPaddingDp + imgPaddingDp)) / 3;
            height = width;
            type = FileManager.Type.img_w640;
        }

        for (int i = 0; i < 9; i++) {
            if (i < urls.length) {
                imgs[i].setVisibility(View.VISIBLE);
                imgs[i].getLayoutParams().width = width;
                imgs[i].getLayoutParams().height = height;
                final int j = i;
                imgs[j].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onclick(j);
                        }
                    }
                });
                BitmapManager.loadPic(context,
                        FileManager.getPublicURL(urls[j], type), imgs[j]);
            } else {
                imgs[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Variant with a separate single-image container. One URL hides grid, shows single and loads
     * into sing. Two or more hide single and fill the grid by the twelve-argument rules. A null,
     * empty or blank first URL hides both containers. The loop again indexes imgs[0] to imgs[8],
     * so imgs needs nine views.
     */
    public static void showImageList(Context context, final String[] urls, GridLayout grid, ImageView[] imgs, ImageView sing, RelativeLayout single, int widthTotal,
                                     final GridOnclick listener, int cardPadding, int horizontalPaddingDp,
                                     int imgPaddingDp, boolean isV2) {
        if (urls == null || urls.length <= 0 || urls[0] == null || !UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            return;
        }
        int width = 0;
        int height = 0;
        FileManager.Type type = null;
        if (urls.length == 1) {
            grid.setVisibility(View.GONE);

            single.setVisibility(View.VISIBLE);
            // Tapping the single-image container reports index 0 to listener.
            single.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onclick(0);
                    }
                }
            });
            String urlPath = FileManager.getPublicURL(urls[0], FileManager.Type.img_w640);
            // Single-image bounds: h is two thirds of widthTotal and maxs is h less dip2px(60);
            // both go to BitmapManager.loadIntoUseFitWidth. Example: widthTotal 1080 gives h 720,
            // and at a scale where 60 dp is 180 px, maxs is 540.
            int h = (widthTotal / 3 * 2);
            int maxs = h - UtileUse.dip2px(60);
            BitmapManager.loadIntoUseFitWidth(context, urlPath, sing, h, maxs);
        } else {
            single.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            if (!isV2) {
                if (urls.length == 1) {
                    width = widthTotal
                            - UtileUse.dip2px(cardPadding + horizontalPaddingDp
                            - imgPaddingDp);
                    height = width / 3 * 2;
                    type = FileManager.Type.img_w640;
                } else if (urls.length == 2) {
                    width = (widthTotal - UtileUse.dip2px(cardPadding
                            + horizontalPaddingDp + imgPaddingDp)) / 2;
                    height = width / 3 * 2;
                    type = FileManager.Type.img_w640;
                } else {
                    width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                            + horizontalPaddingDp + imgPaddingDp)) / 3;
                    height = width;
                    type = FileManager.Type.img_w300_h320;
                }
            } else {
                width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                        + horizontalPaddingDp + imgPaddingDp)) / 3;
                height = width;
                type = FileManager.Type.img_w640;
            }

            for (int i = 0; i < 9; i++) {
                if (i < urls.length) {
                    imgs[i].setVisibility(View.VISIBLE);
                    imgs[i].getLayoutParams().width = width;
                    imgs[i].getLayoutParams().height = height;
                    final int j = i;
                    imgs[j].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onclick(j);
                            }
                        }
                    });
                    BitmapManager.loadPic(context, FileManager.getPublicURL(urls[j], type), imgs[j]);
                } else {
                    imgs[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Like the previous overload, except that a URL containing "auto-orient" is loaded as given
     * while other URLs go through FileManager.getPublicURL. Grid cell size and image type come
     * from TextUtil.setPicPadding, applied to widthTotal minus horizontalPaddingDp converted with
     * dp2px. TextUtil.setImageLayout then sets each cell's layout from its position and the URL
     * count.
     */
    public static void showQImageList(Context context, final String[] urls, GridLayout grid, ImageView[] imgs, ImageView sing, RelativeLayout single, int widthTotal,
                                      final GridOnclick listener, int cardPadding, int horizontalPaddingDp,
                                      int imgPaddingDp, boolean isV2) {
        if (urls == null || urls.length <= 0 || urls[0] == null || !UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            return;
        }
        int width = 0;
        int height = 0;
        FileManager.Type type = null;
        if (urls.length == 1) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.VISIBLE);
            single.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onclick(0);
                    }
                }
            });
            // The two conditions split non-empty URLs by the auto-orient marker. An empty first
            // URL cannot reach this point, because the guard above rejects blank values.
            if (!TextUtils.isEmpty(urls[0]) && !urls[0].contains("auto-orient")) {
                String urlPath = FileManager.getPublicURL(urls[0], FileManager.Type.img_w640);
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urlPath, sing, h, maxs);
            } else if (!TextUtils.isEmpty(urls[0]) && urls[0].contains("auto-orient")) {
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urls[0], sing, h, maxs);
            }

        } else {
            single.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);

            PicFormatPackaging picFor = TextUtil.setPicPadding(widthTotal - dp2px(horizontalPaddingDp, context), urls.length);//适配UI之后的图片宽高
            width = picFor.getPic_width();
            height = picFor.getPic_hight();
            type = picFor.getType();

            for (int i = 0; i < 9; i++) {
                if (i < urls.length) {
                    imgs[i].setVisibility(View.VISIBLE);
                    imgs[i].getLayoutParams().width = width;
                    imgs[i].getLayoutParams().height = height;
                    final int j = i;
                    TextUtil.setImageLayout(imgs[j], j, urls.length, context, false);
                    imgs[j].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onclick(j);
                            }
                        }
                    });
                    // A null or empty entry after the first matches neither branch: its view is
                    // shown, sized and clickable, but no image is loaded. MySkinImageView also
                    // receives the URL, and in the second branch it gets the raw entry rather than
                    // the built public URL.
                    if (!TextUtils.isEmpty(urls[j]) && urls[j].contains("auto-orient")) {
                        String url = urls[j];
                        BitmapManager.loadPic(context, url, imgs[j]);
                        if (imgs[j] instanceof MySkinImageView) {
                            ((MySkinImageView) imgs[j]).setUrl(url);
                        }
                    } else if (!TextUtils.isEmpty(urls[j]) && !urls[j].contains("auto-orient")) {
                        String url = FileManager.getPublicURL(urls[j], type);
                        BitmapManager.loadPic(context, url, imgs[j]);
                        if (imgs[j] instanceof MySkinImageView) {
                            ((MySkinImageView) imgs[j]).setUrl(urls[j]);
                        }
                    }

                } else {
                    imgs[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rounded-thumbnail variant with one fixed layout. The single case matches the other
     * overloads. The grid uses three square columns with 6 dp gaps, and passes corner radius 6 to
     * loadroundBitmapByShader. Auto-orient URLs are loaded as given, and all others are converted
     * to the w640 public URL.
     */
    public static void showQImageList(Context context, final String[] urls, GridLayout grid, ImageView[] imgs, ImageView sing, RelativeLayout single, int widthTotal,
                                      final GridOnclick listener, int marginDp) {
        if (urls == null || urls.length <= 0 || urls[0] == null || !UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            return;
        }
        int width = 0;
        int height = 0;
        if (urls.length == 1) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.VISIBLE);
            single.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onclick(0);
                    }
                }
            });
            if (!TextUtils.isEmpty(urls[0]) && !urls[0].contains("auto-orient")) {
                String urlPath = FileManager.getPublicURL(urls[0], FileManager.Type.img_w640);
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urlPath, sing, h, maxs);
            } else if (!TextUtils.isEmpty(urls[0]) && urls[0].contains("auto-orient")) {
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urls[0], sing, h, maxs);
            }
        } else {
            single.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);

            // marginDp is subtracted without dp2px, so it acts as a px amount, while the two 6 dp
            // gaps are converted. Example: widthTotal 1080, marginDp 45 and 18 px for 6 dp give
            // (1080 - 90 - 36) / 3 = 318 px cells.
            width = (widthTotal - marginDp * 2 - dp2px(6, context) * 2) / 3;
            height = width;

            for (int i = 0; i < 9; i++) {
                if (i < urls.length) {
                    imgs[i].setVisibility(View.VISIBLE);
                    imgs[i].getLayoutParams().width = width;
                    imgs[i].getLayoutParams().height = height;
                    // (i + 2) % 3 == 0 holds for i = 1, 4 and 7, the middle cell of each row.
                    // Every cell gets a 6 dp top margin. The cast needs each view's layout params
                    // to be GridLayout.LayoutParams, so the views must sit directly in a
                    // GridLayout.
                    if ((i + 2) % 3 == 0) {//每行中间图片间距左右各6dp
                        ((GridLayout.LayoutParams) imgs[i].getLayoutParams()).setMargins(dp2px(6, context), dp2px(6, context), dp2px(6, context), 0);
                    } else {
                        ((GridLayout.LayoutParams) imgs[i].getLayoutParams()).setMargins(0, dp2px(6, context), 0, 0);
                    }

                    final int j = i;
                    imgs[j].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onclick(j);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(urls[j]) && urls[j].contains("auto-orient")) {
                        BitmapManager.loadroundBitmapByShader(context, urls[j], imgs[j], 6);
                    } else if (!TextUtils.isEmpty(urls[j]) && !urls[j].contains("auto-orient")) {
                        String url = FileManager.getPublicURL(urls[j], FileManager.Type.img_w640);
                        BitmapManager.loadroundBitmapByShader(context, url, imgs[j], 6);
                    }

                } else {
                    imgs[i].setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * This loop runs over imgs and skips any URL beyond imgs.length. Views past urls.length are
     * hidden. The int type parameter is not read.
     */
    public static void showQImageList(Context context, final String[] urls, GridLayout grid, ImageView[] imgs, ImageView sing, RelativeLayout single, int widthTotal,
                                      final GridOnclick listener, int cardPadding, int horizontalPaddingDp,
                                      int imgPaddingDp, boolean isV2, int type) {
        if (urls == null || urls.length <= 0 || urls[0] == null || !UtileUse.notEmpty(urls[0].trim())) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            return;
        }
        int width = 0;
        int height = 0;
        FileManager.Type type2 = null;
        if (urls.length == 1) {
            grid.setVisibility(View.GONE);
            single.setVisibility(View.VISIBLE);
            single.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onclick(0);
                    }
                }
            });
            if (!TextUtils.isEmpty(urls[0]) && !urls[0].contains("auto-orient")) {
                String urlPath = FileManager.getPublicURL(urls[0], FileManager.Type.img_w640);
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urlPath, sing, h, maxs);
            } else if (!TextUtils.isEmpty(urls[0]) && urls[0].contains("auto-orient")) {
                int h = (widthTotal / 3 * 2);
                int maxs = h - UtileUse.dip2px(60);
                BitmapManager.loadIntoUseFitWidth(context, urls[0], sing, h, maxs);
            }
        } else {
            single.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            // Grid sizes follow the twelve-argument showImageList rules. The image type is held in
            // type2 because the parameter list already uses the name type.
            if (!isV2) {
                if (urls.length == 1) {
                    width = widthTotal
                            - UtileUse.dip2px(cardPadding + horizontalPaddingDp
                            - imgPaddingDp);
                    height = width / 3 * 2;
                    type2 = FileManager.Type.img_w640;
                } else if (urls.length == 2) {
                    width = (widthTotal - UtileUse.dip2px(cardPadding
                            + horizontalPaddingDp + imgPaddingDp)) / 2;
                    height = width / 3 * 2;
                    type2 = FileManager.Type.img_w640;
                } else {
                    width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                            + horizontalPaddingDp + imgPaddingDp)) / 3;
                    height = width;
                    type2 = FileManager.Type.img_w300_h320;
                }
            } else {
                width = (widthTotal - UtileUse.dip2px(cardPadding * 2 + cardPadding
                        + horizontalPaddingDp + imgPaddingDp)) / 3;
                height = width;
                type2 = FileManager.Type.img_w640;
            }

            for (int i = 0; i < imgs.length; i++) {
                if (i < urls.length) {
                    imgs[i].setVisibility(View.VISIBLE);
                    imgs[i].getLayoutParams().width = width;
                    imgs[i].getLayoutParams().height = height;
                    final int j = i;
                    imgs[j].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onclick(j);
                            }
                        }
                    });
                    // Auto-orient URLs load as given, others through FileManager.getPublicURL with
                    // type2. An empty entry is shown, but no new image is loaded into it.
                    if (!TextUtils.isEmpty(urls[j]) && urls[j].contains("auto-orient")) {
                        BitmapManager.loadPic(context, urls[j], imgs[j]);
                    } else if (!TextUtils.isEmpty(urls[j]) && !urls[j].contains("auto-orient")) {
                        String url = FileManager.getPublicURL(urls[j], type2);
                        BitmapManager.loadPic(context, url, imgs[j]);
                    }

                } else {
                    imgs[i].setVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * Updates the cached User in place: gold rises by gold and current energy falls by energy.
     * Nothing is saved here, and a null user from UserManager.getUser() throws.
     */
    @SuppressWarnings("unused")
    public static void addRewardsNum(int gold, int lottery, int energy) {
        User user = UserManager.getUser();
        user.setGold(user.getGold() + gold);
        int currEnergy = user.getCurrEnergy();
        user.setCurrEnergy(currEnergy - energy);
    }

    /**
     * Only the exact string "sigh" is handled. It records type 1 through CountlyConfig, as
     * getModleView does for type 1, and opens ActivitySignin. Any other value, null or empty, does
     * nothing.
     */
    public static void turnToAction(Context context, String type) {
        if (UtileUse.notEmpty(type)) {
            if (type.equals("sigh")) {
                CountlyConfig.newInstance().setType(1);
                Intent intent = new Intent(context, ActivitySignin.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 设置键盘显示隐藏或更换时的监听
     *
     * @param container               最外层布局不会随键盘增高的容器
     * @param keyboardStateChangelitener
     */
    public static void controlKeyboardLayout(final View container, final IKeyboardStateChangedListener keyboardStateChangelitener) {
        // Registers a global-layout listener that is not removed here. It fires on every layout
        // pass of the view tree, so show or hide is reported repeatedly, not only when the state
        // changes. The keyboard counts as shown when the root view height exceeds the visible
        // frame's bottom by more than 200 px. Example: root height 2340 with visible bottom 1500
        // gives 840, so onKeyboardShow is called; a 120 px gap reads as hidden.
        if (container == null) {
            return;
        }
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                container.getWindowVisibleDisplayFrame(r);
                int screenHeight = container.getRootView()
                        .getHeight();
                int heightDifference = screenHeight - r.bottom;
                // The null check sits inside the callback, so a null listener still leaves the
                // layout listener registered; it just returns each time.
                if (keyboardStateChangelitener == null) {
                    return;
                }
                if (heightDifference > 200) {
                    keyboardStateChangelitener.onKeyboardShow();
                } else {
                    keyboardStateChangelitener.onKeyboardHide();
                }
            }
        });
    }

    /**
     * 添加fragment
     *
     * @param activity
     * @param fgt      不为空的fragment
     */
    public static void addFragment(BaseActivity activity, Fragment fgt, int layoutId) {
        // Adds fgt into the container layoutId through the activity's support fragment manager.
        // commitAllowingStateLoss lets the commit run after state has been saved without throwing,
        // but the change can then be lost if the activity is restored. A null fragment or activity
        // does nothing.
        if (fgt == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        FragmentTransaction tx = activity.getSupportFragmentManager()
                .beginTransaction();
        tx.add(layoutId, fgt);
        tx.commitAllowingStateLoss();
    }

    /**
     * 显示fragment
     *
     * @param activity
     * @param fgt      不为空的fragment
     */
    public static void showFragment(BaseActivity activity, Fragment fgt) {
        // Same null handling and commit mode as addFragment. show and hide only change the
        // visibility of a fragment that has already been added.
        if (fgt == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        FragmentTransaction tx = activity.getSupportFragmentManager()
                .beginTransaction();
        tx.show(fgt);
        tx.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     *
     * @param activity
     * @param fgt      不为空的fragment
     */
    public static void hideFragment(BaseActivity activity, Fragment fgt) {
        if (fgt == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        FragmentTransaction tx = activity.getSupportFragmentManager()
                .beginTransaction();
        tx.hide(fgt);
        tx.commitAllowingStateLoss();
    }

    /**
     * Next id handed out by generateViewId. It starts at 1 and is shared by all callers through
     * compare-and-set.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in {@link View#setId(int)}. This
     * value will not collide with ID values generated at build time by aapt for
     * R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        while (true) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            // Example: when result is 0x00FFFFFF, the stored next value becomes 1 while 0x00FFFFFF
            // itself is still returned.
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            // A failed compareAndSet means another thread took result first, so the loop reads the
            // counter again.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue, Context context) {
        // applyDimension multiplies by the display density, and the cast truncates toward zero.
        // Example: 1.5 dp at density 3.0 is 4.5 and returns 4. A null context returns 0.
        if (context != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context
                    .getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * 全屏
     *
     * @param activity
     */
    public static void fullscreen(FragmentActivity activity) {
        // Sets FLAG_FULLSCREEN on the window, which hides the status bar; a null activity is
        // ignored.
        if (activity != null) {
            activity.
                    getWindow()
                    .
                            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Inserts content at the cursor by rebuilding the whole text and calling setText, then moves
     * the cursor to just after the inserted text. Only the selection start is used, so selected
     * text is kept rather than replaced. A selection start of -1 makes substring throw. Example:
     * text "abcd" with cursor 2 and content "XY" becomes "abXYcd" with the cursor at 4.
     */
    public static void insertContent(String content, EditText editView) {
        // 得到光标开始的位置
        int iCursorStart = editView.getSelectionStart();
        // 输入之前EditView中的文字
        String tmpStr = editView.getText().toString();
        // 光标起始位置之前的字符串
        String str1 = tmpStr.substring(0, iCursorStart);
        // 光标起始位置之后的字符串
        String str2 = tmpStr.substring(iCursorStart, tmpStr.length());
        // Length filters are read through reflection on their mMax field. If the new length would
        // exceed it, the method returns and nothing is inserted. Example: max 10, current text of
        // 8 characters and content of 3 gives 11, so the insert is dropped. If the field cannot be
        // read, the exception is printed and the insert goes ahead.
        for (InputFilter filter : editView.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                try {
                    Field mMax = filter.getClass().getDeclaredField("mMax");
                    mMax.setAccessible(true);
                    int mMaxNum = (int) mMax.get(filter);
                    if ((content.length() + str1.length() + str2.length() > mMaxNum)) {
                        return;
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // 新的EditView中的内容
        String str = str1 + content + str2;
        editView.setText(str);
        // 新的光标所在位置
        int iCursorEnd = iCursorStart + content.length();
        // 设置光标在新的位置
        editView.setSelection(iCursorEnd);
    }

    /**
     * Returns every match of regex in text, in order, as a new list. Null or empty text or regex
     * gives an empty list. A match that is just two '#' once all whitespace is removed is dropped.
     * Example: "# #" and "##" are dropped while "#tag#" is kept. An invalid regex throws
     * PatternSyntaxException from Pattern.compile.
     */
    public static ArrayList<String> findText(String text, String regex) {
        ArrayList<String> data = new ArrayList<>();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(regex)) {
            return data;
        }
        String tag;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        while (m.find()) {
            tag = m.group();
            //err for example:  ## ## #this is text#
            if (!tag.replaceAll("\\s*", "").equals("##")) {
                data.add(tag);
            }
        }
        return data;
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue
     * @param context
     * @return
     */
    public static int px2sp(float pxValue, Context context) {
        // Divides by scaledDensity, which includes the user's font scale, and adds 0.5 before
        // truncating, so positive values round to nearest. Example: 40 px at scaledDensity 3 gives
        // 13.33 + 0.5 = 13.83 and returns 13.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue
     * @param context
     * @return
     */
    public static int sp2px(float spValue, Context context) {
        // Example: 14 sp at scaledDensity 3 gives 42.5 and returns 42; at scaledDensity 3.5 it
        // gives 49.5 and returns 49.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // 点在EditText外面时返回true，用于隐藏键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the event's x and y with the EditText's position in its window and its size, so
        // the event coordinates must be in that same window space, as in an Activity's
        // dispatchTouchEvent. The bounds are exclusive, so a touch exactly on an edge counts as
        // outside and returns true. A view that is null or not an EditText returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(IBinder token, Context context) {
        // HIDE_NOT_ALWAYS leaves on screen a keyboard that was opened with SHOW_FORCED. A null
        // token does nothing. The context must be non-null to look up the service.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param context
     * @param suggestId 对方的环信id
     * @param name      对方昵称
     */
    public static void turnHuanXin(Context context, String suggestId, String name) {
        // Opens ChatActivity with the peer's chat id and nickname, using a fixed placeholder when
        // the name is empty. If the peer id equals EMClient's current user, a toast is shown
        // instead. A null suggestId throws.
        if (suggestId.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(context, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // 进入聊天页面
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", suggestId);
            intent.putExtra("NickName", TextUtils.isEmpty(name) ? "无昵称"
                    : name);
            context.startActivity(intent);
        }
    }

    /**
     * 显示通用的双按钮的信息提示框
     *
     * @param
     * @param mContext
     */
    public static void showDialog(EditText edName, final Context mContext, final ExtendDialogEvent event) {
        // Builds a non-cancelable two-button dialog, 280 by 180 dp, from go_interactive_community.
        // Back presses and outside taps do not close it; only the two buttons do. After the dialog
        // is shown, the keyboard for edName is closed, and the title, second title and button
        // views are handed to event through its setters. Each button calls its event method before
        // dismissing the dialog.
        LinearLayout.LayoutParams paramsUp = new LinearLayout.LayoutParams(dp2px(280, mContext),
                dp2px(180, mContext));
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.go_interactive_community, null);
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(view, paramsUp);
        dialog.setCancelable(false);
        dialog.show();
        CommonUtils.closeKeybord(edName, mContext);

        Button drp_down_take_photo = (Button) view.findViewById(R.id.interactive_community_cancle);// 取消
        Button btn_take_photo = (Button) view.findViewById(R.id.interactive_community_sure);// 确认
        TextView secondTitle = (TextView) view.findViewById(R.id.secondTitle);
        TextView title = (TextView) view.findViewById(cn.jzvd.R.id.title);
        event.setTwoTitle(secondTitle);
        event.setOneTitle(title);
        event.setCancleName(drp_down_take_photo);
        event.setSureName(btn_take_photo);
        drp_down_take_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                event.isCancle();
                dialog.dismiss();
            }
        });
        btn_take_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                event.isSure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 关闭视频播放
     */
    public static void closeVideo() {
        // Releases every JZVideoPlayer and then resets the player's start flag; both are static
        // calls, so they act on all players in the process.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.closeVideoStartFlag();
    }

    /**
     * 这里的状态栏，如果没有设置成全屏或半透明（DecorView是全屏），状态栏会显示半透明的颜色。
     * 如果activity没有在Manifest里设置全屏（实质：DecorView）， 那么这里就是内容区（浅灰色）的可见和不可见
     * 以及虚拟按键有没有占据空间 SYSTEM_UI_FLAG_FULLSCREEN:隐藏状态栏(全屏)
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION:隐藏虚拟按键(导航栏)
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY: 沉浸模式(类似KitKat效果)
     * 还有几个更加灵活的View设置标志: SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN，
     * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.
     * SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN会让app的主界面全屏(占据状态栏和导航栏的位置，状态栏不会透明),
     * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION(占据导航栏位置)这两个标志位会影响到View的measure的过程
     * SYSTEM_UI_FLAG_LAYOUT_STABLE: 这里说的应该是系统状态栏显示隐藏等发生变化时，
     * 我们获取到的DecorView的矩形大小的稳定问题,具体没有试过.
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY 有一个问题，当使用这个wiewFlag，任何changeSystemUi方法在不同的线程操作ui都不会产生影响，
     * 而使用其他的flag会正常变化
     */
    public static void initSystemBar(MyActivity activity, boolean isFullscreen) {
        // Both branches hide the status and navigation bars with IMMERSIVE_STICKY, so a swipe
        // shows the bars briefly over the content before they hide again. The fullscreen branch
        // also sets LAYOUT_HIDE_NAVIGATION and LOW_PROFILE, which lets content lay out under the
        // navigation bar area.
        if (isFullscreen) {
            // 隐藏虚拟按键，并且全屏
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        } else {
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);  // 防止状态栏和导航栏显示后挤占View;
        }

    }

    // 弹簧缩放效果
    public static void annimateSuofang(View target) {
        // Scales target to half size and back on both axes over 800 ms, as one AnimatorSet driven
        // by SpringScaleInterpolator(0.4f). The animation starts at once, and no handle is
        // returned to cancel it.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "scaleX", 1F, 0.5F, 1F);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "scaleY", 1F, 0.5F, 1F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.setInterpolator(new SpringScaleInterpolator(0.4f));
        animatorSet.start();
    }

    // 弹簧缩放效果
    public static void annimateSuofang(View target, AnimatorListenerAdapter listener) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "scaleX", 1F, 0.5F, 1F);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "scaleY", 1F, 0.5F, 1F);
        AnimatorSet animatorSet = new AnimatorSet();
        // The listener is attached before start, so it also receives the start callback.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setDuration(800);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.setInterpolator(new SpringScaleInterpolator(0.4f));
        animatorSet.start();
    }

    /**
     * Posts the work to the tab layout's message queue, so it runs after the current layout pass.
     * For each tab view it reads the private mTextView field by reflection, clears the tab's
     * padding, sets the tab width to the text width and puts padding as margin on both sides. Only
     * missing-field and access exceptions are caught; a class-cast or null error in the loop
     * propagates on the UI thread.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的第一个子View
                LinearLayout mTabStrip = null;

                try {
                    mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，作为tab的宽度
                        int width = mTextView.getWidth();
                        // A zero width means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED in both directions, which yields the unconstrained
                        // text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为padding,注意这样会导致中间2个tab的间距加倍
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static void setTabLayoutStyle(final TabLayout myTab, Context ctx, final ViewPager vp) {
        // Installs a tab selection listener so the pager follows tab taps. The selected tab's text
        // becomes 18 sp bold and an unselected one 15 sp normal. Each tab view must be a
        // LinearLayout whose child at index 1 is a TextView; any other tab layout throws. The
        // styling applies only on later selection changes, not to the tab already selected when
        // this is called.
        myTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
                LinearLayout tabLayout = (LinearLayout) myTab.getChildAt(0);
                LinearLayout tabLayout_tab = (LinearLayout) tabLayout.getChildAt(tab.getPosition());
                TextView txtView1 = (TextView) tabLayout_tab.getChildAt(1);
                txtView1.setTextSize(18);
                txtView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
                LinearLayout tabLayout = (LinearLayout) myTab.getChildAt(0);
                LinearLayout tabLayout_tab = (LinearLayout) tabLayout.getChildAt(tab.getPosition());
                TextView txtView1 = (TextView) tabLayout_tab.getChildAt(1);
                txtView1.setTextSize(15);
                txtView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Changes the scroll flags of the app bar's first child. false clears them, so the child stays
     * in place; true sets SCROLL with EXIT_UNTIL_COLLAPSED, so it scrolls away down to its minimum
     * height. setLayoutParams is called again so the new flags take effect.
     */
    public static void banAppBarScroll(boolean ban, AppBarLayout myAppBarLayout) {
        View mChildView = myAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarChildAt1 = (AppBarLayout.LayoutParams) mChildView.getLayoutParams();
        if (!ban) {
            mAppBarChildAt1.setScrollFlags(0);
            mChildView.setLayoutParams(mAppBarChildAt1);
        } else {
            mAppBarChildAt1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mChildView.setLayoutParams(mAppBarChildAt1);
        }
    }

    /**
     * 获取视频第一帧图片
     *
     * @param video
     * @return
     */
    public static String getVideo1FrameImg(String video) {
        // Builds a frame-image URL by placing the video key between a fixed host and a fixed frame
        // query; empty input returns "". getVideo1FrameImgNew uses MyConst.VIDEO_PATH as the
        // prefix instead.
        if (TextUtils.isEmpty(video)) {
            return "";
        }
        return "http://video-cdn.example/" + video + "?vframe/png/offset/1";
    }

    public static String getVideo1FrameImgNew(String video) {
        if (TextUtils.isEmpty(video)) {
            return "";
        }
        return MyConst.VIDEO_PATH + video + "?vframe/png/offset/1";
    }

    /**
     * Infers an on-screen navigation bar from missing hardware keys: true only when the device
     * reports neither a permanent menu key nor a back key.
     */
    public static boolean checkDeviceHasNavigationBar2(Activity activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * A bar counts only when the window manager reports one and the brand-specific gesture setting
     * is off, so gesture navigation is treated as having no bar.
     */
    public static boolean hasNavigationBar(Context c) {
        return ViewUtile.deviceHasNavigationBar() && !ViewUtile.navigationGestureEnabled(c);
    }

    /**
     * 判断设备是否能使用全面屏手势操作(比如：是否移除底部虚拟按键)
     */
    private static boolean navigationGestureEnabled(Context context) {
        // Reads a global setting whose name depends on the brand. A missing setting reads as 0,
        // meaning gestures are off, and any nonzero value counts as enabled.
        int val = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return val != 0;
        return val != 0;
    }

    // 获取当前品牌对应的全面屏手势设置项
    private static String getDeviceInfo() {
        // Maps Build.BRAND to the setting name read by navigationGestureEnabled. Brands are
        // compared ignoring case, except for one brand string in the first group, which must match
        // exactly. An empty or unlisted brand gets the same key as that first group.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("samsung")) {
            return "navigationbar_hide_bar_enabled";
        } else {
            return "navigationbar_is_min";
        }
    }

    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            // Calls the hidden WindowManagerGlobal.getWindowManagerService, then hasNavigationBar
            // on the returned object, both through reflection. Any exception, including a missing
            // method or a call the running platform refuses, is printed and leaves the result
            // false.
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWMSmd = windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService");
            getWMSmd.setAccessible(true);
            Object iWindowManagerObj = getWMSmd.invoke(null);
            Method hasNavigationBarmd = iWindowManagerObj.getClass().getDeclaredMethod("hasNavigationBar");
            hasNavigationBarmd.setAccessible(true);
            hasNavigationBar = (boolean) hasNavigationBarmd.invoke(iWindowManagerObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }


    public static int getBackButtonHight(Context mcontext) {
        int barHeight = 0;
        // Returns the system navigation_bar_height dimension in px when hasNavigationBar is true
        // and the resource exists, otherwise 0. getBackButtonHight2 computes the same value the
        // same way.
        if (hasNavigationBar(mcontext)) {
            Resources resources = mcontext.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                barHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return barHeight;
    }

    /**系统软件底部高度**/
    public static int getBackButtonHight2(Context mcontext) {
        int barHeight = 0;
        if (hasNavigationBar(mcontext)) {
            Resources resources = mcontext.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                barHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return barHeight;
    }

    /**
     * 保留的有效数字
     * @param doubleS
     *
     */
    public static String getBigDec(double doubleS,int size){
        // Rounds to size significant digits. The double is first turned into its decimal string,
        // then divided by one under a MathContext of that precision, which rounds HALF_UP.
        // Example: 3.14159 with size 3 gives "3.14", while 12345.0 with size 2 gives "1.2E+4"
        // because toString uses exponent notation for the negative scale. Size 0 means unlimited
        // precision and keeps the value; a negative size, NaN or infinity throws.
        BigDecimal bigDecimal=new BigDecimal(String.valueOf(doubleS));
        MathContext mathContext=new MathContext(size);
        BigDecimal bigDecimal2=bigDecimal.divide(BigDecimal.ONE, mathContext);
        return bigDecimal2.toString();
    }
    /**
     *正常的数据格式
     * @param param
     *
     */
    public static String getNormalData(String param){
        // Inserts a comma every three characters counting from the right. The string is reversed,
        // a comma is placed after each run of three word characters, and the result is reversed
        // back, dropping the leading comma left when the length is a multiple of three. Example:
        // "1234567" becomes "1,234,567" and "123456" becomes "123,456". Strings of three or fewer
        // characters come back unchanged; a null param throws.
        if (param.length()>3){
            StringBuilder builder=new StringBuilder(param);
            param=builder.reverse().toString();
            param=param.replaceAll("[\\w]{3}", "$0,");
            builder=new StringBuilder(param);
            param=builder.reverse().toString();
            if (param.startsWith(",")){
                param=param.substring(1,param.length());
            }

        }
        return param;
    }

/**
 * Preferences file name and key for the deep-colour flag that isDeepColor reads and setDeepColor
 * writes.
 */
private static final String deepName="deepName";
    private static final String isAppDeep="isDeep";
    /**
     * Reads the flag from the application's private preferences; a missing key reads as false.
     * CjdgApplacation.getApplication() must already return the application.
     */
    public static boolean isDeepColor(){
        SharedPreferences preferences=CjdgApplacation.getApplication().getSharedPreferences(deepName,Context.MODE_PRIVATE);
        if (preferences.contains(isAppDeep)){
            return preferences.getBoolean(isAppDeep, false);
        }else {
            return false;
        }
    }
    /**
     * apply() writes to disk asynchronously, but a later isDeepColor call in the same process
     * already sees the new value through the in-memory preferences.
     */
    public static void setDeepColor(boolean isDeep){
        SharedPreferences preferences=CjdgApplacation.getApplication().getSharedPreferences(deepName,Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor= preferences.edit();
        editor.putBoolean(isAppDeep, isDeep);
        editor.apply();
    }

    /**
     * 状态栏颜色
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(Activity activity,int color){
        // color is a colour resource id resolved with getResources().getColor, not an ARGB value.
        // Below API 23 nothing changes. Translucent status is cleared and system bar backgrounds
        // are enabled because setStatusBarColor has no visible effect without them.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    /**
     * 点击在控件内部
     * @param v
     * @param x
     * @param y
     * @return
     */
    public static boolean isTouchPointInView(View v, int x, int y) {
        // Tests x and y against the view's on-screen rectangle, built from its measured size with
        // edges included. So x and y must be raw screen coordinates, such as MotionEvent.getRawX
        // and getRawY. A null view returns false.
        if (v==null){
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    public static void setImgTransparent(Activity activity ){
        // On API 21 and later, clears the translucent bar flags, lets layout extend under the
        // status bar and makes the status bar transparent, so content draws behind it.
        // LAYOUT_STABLE keeps the insets fixed when the bars change. Below API 21 nothing changes.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    public static void setAdapter(WrapRecyclerView recyclerView, RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }

    /**
     *   动态适配webView的高度
     * @param activity
     * @param noticeWebView
     */
    public static void webViewHeight(final View noticeWebView,Activity activity){
        // Only a BaseWebview is handled; other views are ignored. A BaseFunc bound to the activity
        // and the view is exposed to page scripts as "abc". When a page finishes, the body's
        // bounding height is passed to abc.resize through a javascript: URL. The interface is
        // added before any page loads here, because an added interface becomes visible to scripts
        // only on the next page load.
        if (noticeWebView instanceof BaseWebview){
            BaseFunc func=new BaseFunc(activity,noticeWebView);
            ((BaseWebview)noticeWebView).addJavascriptInterface(func,"abc");
            ((BaseWebview)noticeWebView).setCallback(new WebViewNewFinishCallBack() {

                @Override
                public void onPageFinished_setting() {
                    ((BaseWebview)noticeWebView).loadUrl("javascript:abc.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onHightChanged(int height) {

                }
            });

        }
    }
    /**
     * One Date and one Calendar reused by every getSeconds call rather than created per call.
     */
    private static Calendar calendar=Calendar.getInstance();
    private static final Date data=new Date();
    /**
     * Returns the seconds-of-minute field, 0 to 59, of timeStamp in the default time zone.
     * Example: 61000 ms after the epoch gives 1 in any zone whose offset is a whole number of
     * minutes.
     */
    public static int getSeconds(long timeStamp){
       data.setTime(timeStamp);
       calendar .setTime(data);
       return calendar.get(Calendar.SECOND);
    }
}
