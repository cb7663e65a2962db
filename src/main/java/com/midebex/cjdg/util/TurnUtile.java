/*
 * Static helpers that build explicit Intents for the app's screens and start them: image viewers,
 * the photo and video picker, the web view, video recording and playback, chat, and the app update
 * flow. Each camera-based launcher first checks the CAMERA permission. When it is missing, the
 * launcher requests it with request code 1, shows a toast and returns without launching, so the
 * user has to trigger the action again after granting. Picker and recorder launches use
 * startActivityForResult, so the calling Activity gets the result in onActivityResult under
 * CHOOSEPHOTO_CODE, RECORD_CODE, UPDATECODE or a code the caller passes in. For updates,
 * undateVersion binds UpdateAppServiCe with the package URL, and checkInstallPermission opens the
 * system installer for a package file at a fixed location.
 */
package com.midebex.cjdg.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopAnswerDo;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.jourey.ActivityMyInfoJouney;
import com.midebex.cjdg.lecturercenter.ActivityLectureAdd;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinUserInfo;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.update.UpdateAppServiCe;
import com.midebex.cjdg.msg.huanxin.ChatActivity;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.qiniushortvideo.ActivityQiniuRecords;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.showphoto.ActivityShowImgList;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.webview.ActivityWebShow;
import com.hyphenate.chat.EMClient;
import com.mazaiting.sp.SpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class TurnUtile {
    /**
     * Request codes for startActivityForResult. Callers compare the code they get back in
     * onActivityResult against these values to tell which launch has returned.
     */
    public static final int TAKEPHOTO_CODE = 10004;
    public static final int CHOOSEPHOTO_CODE = 10003;
    public static final int RECORD_CODE = 10005;
    public static final int CHOOSEPHOTO_CODE_BASE64 = 208;
    public  static final  int CHOOSEPHOTO_CODE_BASE64_FILE = 209;
    /***  类型  0:论坛相关**/
    public static final String ImgType = "imgType";
    /**
     * Request code that callers can share; it is public and not final, so any class can read it or
     * reassign it.
     */
    public static int SHARECODE = 543;

    /**
     * ***版本更新****
     */
    public static int UPDATECODE = 32111;


    /**
     * 图片
     */
    public static void showPhotoList(Context context, int position,
                                     String[] fileUrls) {
        // Opens the image list viewer at index position within fileUrls. The whole array goes as a
        // String[] extra under fileUrl, and the viewer has to read it with that same key.
        Intent intent = new Intent();
        intent.setClass(context, ActivityShowImgList.class);
        intent.putExtra("position", position);
        intent.putExtra("fileUrl", fileUrls);
        context.startActivity(intent);
    }

    public static void showPhotoList(Context context, int position,
                                     String[] fileUrls, boolean shareFlag) {
        // Same extras as the two-argument variant, plus a shareFlag boolean that the viewer can
        // read.
        Intent intent = new Intent();
        intent.setClass(context, ActivityShowImgList.class);
        intent.putExtra("position", position);
        intent.putExtra("fileUrl", fileUrls);
        intent.putExtra("shareFlag", shareFlag);
        context.startActivity(intent);
    }

    public static void showPhotoList(Context context, int position,
                                     String[] fileUrls, boolean shareFlag, String businessId, BussinessType bussinessType) {
        // Extends the shareFlag variant with businessId and businessType extras, so the viewer
        // receives the id and type of the item the images belong to.
        Intent intent = new Intent();
        intent.setClass(context, ActivityShowImgList.class);
        intent.putExtra("position", position);
        intent.putExtra("fileUrl", fileUrls);
        intent.putExtra("shareFlag", shareFlag);
        intent.putExtra("businessId", businessId);
        intent.putExtra("businessType", bussinessType);
        context.startActivity(intent);
    }

    public static void showPhotoLabelList(Context context, int position,
                                          List<LablesImgInfo> lables) {
        // Opens the label image viewer, which receives the whole label list and the index to show
        // first.
        Intent intent = new Intent();
        intent.setClass(context, ActivityShowLabelList.class);
        // The cast needs the runtime List to be Serializable, such as an ArrayList. A list type
        // that is not Serializable throws ClassCastException at this line.
        intent.putExtra("lables", (Serializable) lables);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    public static void selectPic(Activity act, int num) {

        // Only the camera permission gates the picker. When it is not granted, the request is
        // fired with code 1 and the method returns, so nothing opens on this call and no result
        // comes back under CHOOSEPHOTO_CODE.
        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent mIntent = new Intent(act, PhotoSelectorActivity.class);
        // The classname extra tells the picker which screen opened it. The three instanceof checks
        // are independent. For any other Activity type no classname is set, and only the forum
        // screen also gets imgType 0, under the same "imgType" key that the ImgType constant
        // holds.
        if(act instanceof ActivitySendForum) {
            mIntent.putExtra("classname", ActivitySendForum.classname);
            mIntent.putExtra("imgType", 0);
        }
        if(act instanceof ActivityLectureAdd){
            mIntent.putExtra("classname", ActivityLectureAdd.class.getName());
        }
        if(act instanceof ActivityCruiseShopAnswerDo){
            mIntent.putExtra("classname", ActivityCruiseShopAnswerDo.class.getName());
        }
        // num is forwarded unchanged under key_max. No range check happens here, so 0 or a
        // negative value reaches the picker as given.
        mIntent.putExtra("key_max", num);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (act != null) {
            // The picker's result comes back to act.onActivityResult with CHOOSEPHOTO_CODE
            // (10003).
            act.startActivityForResult(mIntent, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }


    /**
     * Same flow and classname rules as selectPic(Activity, int), but the picker is switched to
     * video-only mode and returns under RECORD_CODE (10005), so the caller can tell video picks
     * from photo picks.
     */
    public static void selectPicVideo(Activity act, int num) {


        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent intent = new Intent(act, PhotoSelectorActivity.class);
        if(act instanceof ActivitySendForum) {
            intent.putExtra("classname", ActivitySendForum.classname);
            intent.putExtra("imgType", 0);
        }
        if(act instanceof ActivityLectureAdd){
            intent.putExtra("classname", ActivityLectureAdd.class.getName());
        }
        if(act instanceof ActivityCruiseShopAnswerDo){
            intent.putExtra("classname", ActivityCruiseShopAnswerDo.class.getName());
        }
        intent.putExtra("key_max", num);
        //  开启只选择视频模式
        intent.putExtra("isOnlyVideo", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        if (act != null) {
            act.startActivityForResult(intent, TurnUtile.RECORD_CODE);
        }
    }


    /**
     * Tags the request with a comeFrom string chosen by the caller instead of deriving classname
     * from the Activity type. The result still arrives under CHOOSEPHOTO_CODE.
     */
    public static void selectPic(Activity act, int num, String comeFrom) {
        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent mIntent = new Intent(act, PhotoSelectorActivity.class);
        mIntent.putExtra("comeFrom", comeFrom);
        mIntent.putExtra("key_max", num);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        act.startActivityForResult(mIntent, CHOOSEPHOTO_CODE);
    }

    /**
     * Lets the caller pick the request code, so several pickers on one screen can be told apart in
     * onActivityResult. No source tag or classname is sent.
     */
    public static void selectPic(Activity act, int num, int requestCode) {
        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent mIntent = new Intent(act, PhotoSelectorActivity.class);
        mIntent.putExtra("key_max", num);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        act.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Derives comeFrom from the runtime class of act, so a subclass reports its own name. imgType
     * goes under the shared ImgType key.
     */
    public static void selectPic(int imgType, int num, Activity act) {

        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent intent = new Intent(act, PhotoSelectorActivity.class);
        intent.putExtra("comeFrom", act.getClass().getName());
        intent.putExtra(ImgType, imgType);
        intent.putExtra("key_max", num);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (act != null) {
            act.startActivityForResult(intent, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }

    /**
     * The caller names the return screen explicitly through classname, and passes topic and
     * product names for the picker to carry along.
     */
    public static void selectPic(String classname, String productname, String topicname, int imgType, int num, Activity act) {

        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent mIntent = new Intent(act, PhotoSelectorActivity.class);
        mIntent.putExtra(ImgType, imgType);
        mIntent.putExtra("topicName", topicname);
        mIntent.putExtra("productName", productname);
        mIntent.putExtra("key_max", num);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mIntent.putExtra("classname", classname);
        if (act != null) {
            act.startActivityForResult(mIntent, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }

    /**
     * 启动相册
     *
     * @param classname   跳转类
     * @param productname 商品名字
     * @param categoryName 商品类别名称
     * @param topicname   话题名称
     * @param imgType     图片类型
     * @param goodsId     goodsId
     * @param num         图片数量
     * @param act         上下文
     */
    public static void selectPic(String classname, String productname, String categoryName, String topicname, int imgType, String goodsId, int num, Activity act) {
        String[] mPermissionList = new String[]{android.Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, mPermissionList, 1);
            ToastUtil.toast(act, TextUtil.getContent(act, R.string.no_photo_permission));
            return;
        }

        Intent mIntent = new Intent(act, PhotoSelectorActivity.class);
        mIntent.putExtra(ImgType, imgType);
        mIntent.putExtra("topicName", topicname);
        mIntent.putExtra("productName", productname);
        mIntent.putExtra("key_max", num);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mIntent.putExtra("classname", classname);
        // categoryName is stored under the key assoCode, so the picker has to read it from
        // assoCode.
        mIntent.putExtra("assoCode", categoryName);
        mIntent.putExtra("goodsId", goodsId);
        if (act != null) {
            act.startActivityForResult(mIntent, TurnUtile.CHOOSEPHOTO_CODE);
        }
    }

    public static void turnUserInfo(Context context, String sysUserId) {
        // When UtileUse.notEmpty rejects the id, no screen opens and a failure toast appears, so
        // ActivityUserInfo never starts without a sysUserId.
        if (UtileUse.notEmpty(sysUserId)) {
            Intent mIntent = new Intent(context, ActivityUserInfo.class);
            mIntent.putExtra("sysUserId", sysUserId);
            context.startActivity(mIntent);
        } else
            ToastUtil.toast(context, context.getString(R.string.get_user_infomation_failed));
    }

    public static void turnJouneyUserInfo(Context context, String sysUserId, String pathId) {

        // Unlike turnUserInfo, this method makes no id check, and it sends the id under userId
        // rather than sysUserId.
        Intent mIntent = new Intent(context, ActivityMyInfoJouney.class);
        mIntent.putExtra("userId", sysUserId);
        mIntent.putExtra("pathId", pathId);
        context.startActivity(mIntent);
    }

    public static void turnLoginactivity(Activity context) {
        Log.i("devtag", "turnLoginactivity: TurnUtile 异常退出");
        Intent Intent = new Intent(context, ActivityLogin.class);
        // CLEAR_TOP removes any activities above an existing login screen in the task. finish()
        // then closes the caller, so Back does not lead to it.
        Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(Intent);
        context.finish();
    }

    /**
     * 打开网页。
     *
     * @param activity 上下文
     * @param name     标题
     * @param url      网址
     */
    public static void turnWebViewAct(Activity activity, String name, String url) {
        // Minimal web screen launch: only a title and a URL are sent.
        Intent intent = new Intent(activity, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * 打开网页。
     *
     * @param activity 上下文
     * @param name     标题
     * @param url      网址
     * @param iscanShare    是否有分享功能,如果你没有自己定义
     */
    public static void turnWebViewAct(Activity activity, String name, String url,boolean iscanShare) {
        Intent intent = new Intent(activity, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        // Adds the iscanShare flag, which the web screen reads to decide whether sharing is
        // offered.
        intent.putExtra("iscanShare", iscanShare);
        activity.startActivity(intent);
    }

    /**
     * 打开网页。
     *
     * @param activity 上下文
     * @param name     标题
     * @param url      网址
     * @param iscanShare    是否有分享功能,如果你没有自己定义
     * @param comeFrom      从哪个界面跳过来
     */
    public static void turnWebViewAct(Activity activity, String name, String url, boolean iscanShare, String comeFrom,long time,String courseId ) {
        Intent intent = new Intent(activity, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        // comeFrom travels under the key confrom, alongside time and courseId, so the web screen
        // has to use those keys.
        intent.putExtra("confrom",comeFrom);
        intent.putExtra("time",time);
        intent.putExtra("courseId",courseId);
        intent.putExtra("time",time);
        intent.putExtra("iscanShare", iscanShare);
        activity.startActivity(intent);
    }
    /**
     * 打开网页。
     *
     * @param context 上下文
     * @param name    标题
     * @param url     网址
     */
    public static void turnWebViewActAndShareContent(Context context, String name, String url, String webShareConent, String webShareTitle, boolean couldShare) {
        Intent intent = new Intent(context, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        // webShareConent is stored under myShareUrl and webShareTitle under sharePicUrl.
        intent.putExtra("myShareUrl", webShareConent);
        intent.putExtra("sharePicUrl", webShareTitle);
        // Both branches write iscanShare, so the extra is always present and equals couldShare.
        if (couldShare) {
            intent.putExtra("iscanShare", true);
        } else {
            intent.putExtra("iscanShare", false);
        }
        context.startActivity(intent);
    }

    /**
     * 打开网页。
     *
     * @param activity 上下文
     * @param name     标题
     * @param url      网址
     */
    public static void turnWebViewActAndShareContent(Activity activity, String name, String intro, String url, String webShareConent, String webShareTitle, boolean couldShare) {
        // Activity variant of the method above. It uses the same keys and also sends intro.
        Intent intent = new Intent(activity, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("myShareUrl", webShareConent);
        intent.putExtra("sharePicUrl", webShareTitle);
        intent.putExtra("intro", intro);
        if (couldShare) {
            intent.putExtra("iscanShare", true);
        } else {
            intent.putExtra("iscanShare", false);
        }
        activity.startActivity(intent);
    }

    //   打开一般文章
    public static void turnWebViewAct(Activity activity, String name, String url, boolean isCanShare, String shareConent, String shareTitle, String articleID) {
        Intent intent = new Intent(activity, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("iscanShare", isCanShare);
        intent.putExtra("sharePicUrl", shareConent);
        intent.putExtra("intro", shareTitle);
        intent.putExtra("businessId", articleID);
        // Marks the page as an article, with articleID as businessId. These are the same two keys
        // the business variant of showPhotoList uses.
        intent.putExtra("businessType", BussinessType.ARTICLE);
        activity.startActivity(intent);
    }

    /**
     * 打开网页。
     *
     * @param context 上下文
     * @param name    标题
     * @param url     网址
     */
    public static void turnWebViewAct(Context context, String name, String url) {
        // Takes a plain Context. Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is
        // called from a non-Activity context, and among the web launchers only
        // turnWebViewActMessage sets it.
        Intent intent = new Intent(context, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    public static void turnWebViewActMessage(Context context, String name, String url) {
        Intent intent = new Intent(context, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        // NEW_TASK allows this launch from a non-Activity context such as the application or a
        // service. CLEAR_TOP brings an existing web screen in that task forward by clearing the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }



    /**
     * 打开网页。
     * @param context 上下文
     * @param name     标题
     * @param url      网址
     */
    public static <T extends Parcelable> void turnWebViewActPassData(Context context, String name, String url, T t) {
        Intent intent = new Intent(context, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        // t goes in as a Parcelable under passData, so the web screen reads it back with
        // getParcelableExtra.
        intent.putExtra("passData",t);
        context.startActivity(intent);
    }
    public static Intent getWebViewIntent(Context context) {
        // Returns an Intent with no extras, so the caller adds its own before starting it.
        return new Intent(context, ActivityWebShow.class);
    }

    public static Intent getWebViewIntent(Context context, String name, String url) {
        // Builds the Intent without starting it, so the caller can add flags or extras, or use
        // startActivityForResult.
        Intent intent = new Intent(context, ActivityWebShow.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * 跳转视频录制
     * @param activity             上下文
     * @param beautyLevel           美颜等级
     * @param requestCode           请求码
     */
    public static void turnVideoRecord(Activity activity,int beautyLevel,int whiteningLevel,int requestCode){
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // Same camera gate as the picker. When permission is denied it returns before the recorder
        // opens, so no result arrives under requestCode for this call.
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, mPermissionList, 1);
            ToastUtil.toast(activity, TextUtil.getContent(activity, R.string.no_photo_permission));
            return;
        }
        Intent intent = new Intent(activity, ActivityQiniuRecords.class);
        intent.putExtra("faceBeauty",beautyLevel);
        // whiteningLevel is stored under faceing_back, the same key the other recording variants
        // fill from their facing_back argument.
        intent.putExtra("faceing_back",whiteningLevel);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void turnDouyinUserInfo(Context context, String sysUserId, String lecturerId) {
            // Sends lecturerId under lecrid and sysUserId under userId, with no check on either.
            Intent mIntent = new Intent(context, ActivityDouyinUserInfo.class);
            mIntent.putExtra("userId", sysUserId);
            mIntent.putExtra("lecrid", lecturerId);
            context.startActivity(mIntent);
    }

    public static void turnVideoRecord(Activity activity,int faceBeauty,int facing_back,int reqeustCode,boolean isWaterFlag,String selectTagItem){
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, mPermissionList, 1);
            ToastUtil.toast(activity, TextUtil.getContent(activity, R.string.no_photo_permission));
            return;
        }
        // Adds addWatermark and the preselected tag to the basic recording extras.
        Intent intent = new Intent(activity, ActivityQiniuRecords.class);
        intent.putExtra("faceBeauty",faceBeauty);
        intent.putExtra("faceing_back",facing_back);
        intent.putExtra("addWatermark",isWaterFlag);
        intent.putExtra("selectTag",selectTagItem);
        activity.startActivityForResult(intent,reqeustCode);
    }

    /**
     * @param activity
     * @param faceBeauty   美颜等级
     * @param requestCode  请求码
     * @param isWaterFlag   是否添加水印
     * @param selectTagItem 已经选择的标签
     */
    public static void turnVideoRecord(Activity activity,int faceBeauty,int facing_back,int requestCode,boolean isWaterFlag,String selectTagItem ,int minTime,int maxTime){
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, mPermissionList, 1);
            ToastUtil.toast(activity, TextUtil.getContent(activity, R.string.no_photo_permission));
            return;
        }
        Intent intent = new Intent(activity, ActivityQiniuRecords.class);
        // minTime and maxTime are forwarded as given, with no check made here.
        intent.putExtra("minTime",minTime);
        intent.putExtra("maxTime",maxTime);
        intent.putExtra("faceBeauty",faceBeauty);
        intent.putExtra("faceing_back",facing_back);
        intent.putExtra("addWatermark",isWaterFlag);
        intent.putExtra("selectTag",selectTagItem);
        activity.startActivityForResult(intent,requestCode);
    }


    public static void turnVideoRecord(Activity activity,int faceBeauty,int facing_back,int reqeustCode,NameValuePair clearScreenKey){
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, mPermissionList, 1);
            ToastUtil.toast(activity, TextUtil.getContent(activity, R.string.no_photo_permission));
            return;
        }
        Intent intent = new Intent(activity, ActivityQiniuRecords.class);
        intent.putExtra("faceBeauty",faceBeauty);
        intent.putExtra("faceing_back",facing_back);
        // Both the key and the value of this extra come from clearScreenKey, so the caller decides
        // which key the recorder sees. A null clearScreenKey throws NullPointerException here,
        // after the permission check has already passed.
        intent.putExtra(clearScreenKey.getKey(),clearScreenKey.getValue());
        activity.startActivityForResult(intent,reqeustCode);
    }

    public static void turnVideoRecord(Activity activity,int faceBeauty,int facing_back,int reqeustCode,NameValuePair clearScreenKey,boolean isWaterFlag){
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, mPermissionList, 1);
            ToastUtil.toast(activity, TextUtil.getContent(activity, R.string.no_photo_permission));
            return;
        }
        Intent intent = new Intent(activity, ActivityQiniuRecords.class);
        intent.putExtra("faceBeauty",faceBeauty);
        intent.putExtra("faceing_back",facing_back);
        intent.putExtra("addWatermark",isWaterFlag);
        // Same caller-chosen extra as the previous variant, plus the addWatermark flag.
        intent.putExtra(clearScreenKey.getKey(),clearScreenKey.getValue());
        activity.startActivityForResult(intent,reqeustCode);
    }

    public static void turnVideoPlay(final Activity act, final int tag, final String video_url,final String course_id) {
        // On a mobile data connection the user must confirm in a dialog before play runs. On any
        // other connection, playback starts at once. The parameters are final so that the
        // anonymous listener can capture them.
        if (UtileUse.isMobileConnected(act)) {
            new ConfirmDialog(act, TextUtil.getContent(act, R.string.current_for_mobile_network_playing_videoonline_consumes_more_traffic_do_you_want_continue), true, new DialogClickImp() {
                @Override
                public void onBtClick(int button) {
                    // Only BT_CLICK starts playback; any other button code plays
                    // nothing.
                    if (button == ConfirmDialog.BT_CLICK) {
                        play(act, tag, video_url,course_id);
                    }
                }
            }).show();
        } else {
            play(act, tag, video_url,course_id);
        }
    }



    private static void play(Activity act, int tag, String video_url,String course_id) {

        Intent intent = new Intent(act, ActivityVideoPlay.class);
        // course_id and tag are added only when they are non-null and non-zero. The player then
        // finds them absent rather than holding null or 0, while video_url is always sent.
        if (course_id != null) {
            intent.putExtra("course_id", course_id);
        }
        if (tag != 0) {
            intent.putExtra("tag", tag);
        }
        intent.putExtra("video_url", video_url);
        act.startActivity(intent);
    }


    /**
     * @param context
     * @param  groupId 群id
     */
    public static void turnHuanXinGroup(Context context, String groupId) {
        // Opens the group chat only while the chat client reports a connection. Otherwise it calls
        // UserProfileManager.haveLoginHuanxin, and no chat screen opens on this call.
        if (EMClient.getInstance().isConnected()) {
            Intent mIntent = new Intent(context, ChatActivity.class);
            mIntent.putExtra("userId", groupId);
            // chatType 2 is sent only for groups; turnHuanXinUser sets no chatType at all.
            mIntent.putExtra("chatType", 2);
            context.startActivity(mIntent);
        } else {
            UserProfileManager.haveLoginHuanxin(context);
        }
    }


    /**
     * @param context
     * @param sysUserId 展示用户的id
     * @param nickName  展示用户的名字
     */
    public static void turnHuanXinUser(Activity context, int sysUserId, String nickName) {
            Intent mIntent = new Intent(context, ChatActivity.class);
            // sysUserId goes in as an int under userId, while turnHuanXinGroup puts a String under
            // that key. The chat screen therefore sees different types under userId, and this path
            // makes no connection check.
            mIntent.putExtra("userId", sysUserId);
            mIntent.putExtra("NickName", nickName);
            context.startActivity(mIntent);
    }

    public static void undateVersion(Context mContext, VersionUpdating version, ServiceConnection conn) {
        SpUtil.Companion.getInstance().remove(mContext, "removeHttpsLogin");
        ToastUtil.toast(mContext, "开始下载");
        Intent serviceIntent = new Intent(mContext, UpdateAppServiCe.class);
        // setPackage limits the intent to this app's own service. BIND_AUTO_CREATE creates the
        // service if it is not running, and conn receives the binder and stays bound until the
        // caller unbinds.
        serviceIntent.setPackage(mContext.getPackageName());
        // The download URL is the only data passed to the service.
        serviceIntent.putExtra("appUrl", version.getVersion_url());
        mContext.bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
    }

    public static boolean checkInstallPermission(Activity context, boolean isNeedToChange) {
        File file = new File(CjdgApplacation.getAPK(), "superShop.apk");
        // When the package file is missing, nothing is launched and the method still returns true.
        // false is returned only when the unknown-sources settings screen was opened instead of
        // the installer.
        if (file.exists()) {
            Intent intentInstall = new Intent(Intent.ACTION_VIEW);
            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri = UtileUse.getUri(context, file);
                intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");

                // On API 26 and later, the app needs the per-app install-unknown-apps permission.
                // When isNeedToChange is true and that permission is missing, the settings screen
                // opens and its result returns under UPDATECODE (32111). When isNeedToChange is
                // false, the installer is launched anyway.
                if (isNeedToChange && android.os.Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    context.startActivityForResult(intent2, UPDATECODE);
                    return false;
                }
            } else {
                intentInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intentInstall);
        }

        return true;


    }

}
