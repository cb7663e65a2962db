package com.midebex.pty;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class RNBridgePictureModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    private ReactApplicationContext mContext;
    /**
     * Photo and video requests share this field, so only one pick can be pending; a new call
     * replaces the earlier promise.
     */
    private Promise choosePhotoPromiseHandler;
    /**
     * The camera's output target, checked when request 10004 returns.
     */
    File pic_file;

    public RNBridgePictureModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // Registration makes activity results reach onActivityResult below.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "RNBridgePictureModule";
    }

    /******
     * 图片选择
     ******/

    @ReactMethod
    public void choosePhoto(int number, int type, final Promise promise) {
        choosePhotoPromiseHandler = promise;
        // Type 1 opens the camera, 2 opens multi-select, 3 calls the selectPic overload with 3 as
        // its first argument, and any other value acts like 2.
        if (type == 1) {  //1为拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pic_file = UtileUse.getPicFile();
            // The camera writes the full image to pic_file, so the result is judged by that file's
            // size and not by the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UtileUse.getUri(mContext, pic_file));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            mContext.getCurrentActivity().startActivityForResult(intent, 10004);
        } else if (type == 2) {  //2为相册多选
            TurnUtile.selectPic(mContext.getCurrentActivity(), number);
        } else if (type == 3) { //相片选择
            TurnUtile.selectPic(3, number, mContext.getCurrentActivity());
        } else {
            TurnUtile.selectPic(mContext.getCurrentActivity(), number);
        }
    }

    /***********
     * 视频录制
     ********/
    @ReactMethod
    public void chooseVideo(final Promise promise) {
        choosePhotoPromiseHandler = promise;
        // 10005 is the code that the video branch of onActivityResult handles.
        TurnUtile.turnVideoRecord(mContext.getCurrentActivity(), 0, 0, 10005);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10004) {
            if (pic_file != null && ToastUtil.getFileSizes(pic_file) > 0) {
                WritableArray array = Arguments.createArray();
                array.pushString("file://" + pic_file.getAbsolutePath());
                choosePhotoPromiseHandler.resolve(array);
            } else {
                choosePhotoPromiseHandler.resolve(null);
            }
        } else if (requestCode == 10003) {
            if (intent != null && intent.getExtras() != null) {
                WritableArray array = Arguments.createArray();
                List<PhotoModel> models = (List<PhotoModel>) intent.getExtras().getSerializable("photos");
                if (models == null || models.isEmpty()) {
                    choosePhotoPromiseHandler.resolve(null);
                } else {
                    for (int j = 0; j < models.size(); j++) {
                        array.pushString("file://" + models.get(j).getOriginalPath());
                    }
                    choosePhotoPromiseHandler.resolve(array);
                }
            } else {
                choosePhotoPromiseHandler.resolve(null);
            }
        } else if (requestCode == 10005) {


            // A recording resolves to a one-element array holding a map with videoKey and
            // filePath; these may be null if the extras lack them.
            if (intent != null && intent.getExtras() != null) {
                String videoKey = intent.getStringExtra("videoKey");
                String filePath = intent.getStringExtra("filePath");
                WritableArray array = Arguments.createArray();
                WritableMap map = Arguments.createMap();
                map.putString("videoKey", videoKey);
                map.putString("filePath", filePath);

                array.pushMap(map);
                choosePhotoPromiseHandler.resolve(array);
            } else {
                choosePhotoPromiseHandler.resolve(null);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    /*******
     *************图片上传**************
     ******/

    int uploadNum = 0;
    @ReactMethod
    public void uploadPhoto(final ReadableArray toUploadPhotos) {
        // uploadNum counts the successes for the current batch and is reset on each call.
        uploadNum = 0;
        if (toUploadPhotos != null && toUploadPhotos.size() > 0) {
            for (int l = 0; l < toUploadPhotos.size(); l++) {
                String path = toUploadPhotos.getString(l);
                if (path.startsWith("file://")) {
                    path = path.split("file://")[1];
                }
                // A final copy of the loop index, captured by the callback so each event reports
                // its own position.
                final int tem=l;
                QiNiuUpload.getInstance().upLoadFile(mContext, path, true, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A success event has code "102", the file's index, and an address built
                        // from the domain constant plus the returned key.
                        if (info.isOK()) {
                            uploadNum++;
                            WritableMap params = Arguments.createMap();
                            params.putString("code", "102");  //code=102  文件上传成功
                            params.putInt("upload_num", tem);  //上传成功的图片下标
                            params.putString("img_addr", MyConst.QINIUREN_DOMIN + key);  //添加成功的图片地址


                            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("upload_img", params);
                            // The final event fires when the success count reaches the array size.
                            // Failures are not counted, so a batch with any failure never sends
                            // it.
                            if (uploadNum == toUploadPhotos.size()) {

                                WritableMap params1 = Arguments.createMap();
                                params1.putString("code", "104 ");  //code= 104 文件全部上传成功
                                mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("upload_img", params1);
                            }

                        } else {

                            // A failed upload emits code "101" with the index of the failed file.
                            WritableMap params = Arguments.createMap();
                            params.putString("code", "101"); //文件上传出现问题
                            params.putInt("upload_num", tem);  //上传图片出现问题时候对应的下标
                            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("upload_img", params);
                        }

                    }
                });
            }
        } else {

            // A null or empty array emits a single event with code "103".
            WritableMap params = Arguments.createMap();
            params.putString("code", "103");  //没有图片
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("upload_img", params);
        }
    }
}
