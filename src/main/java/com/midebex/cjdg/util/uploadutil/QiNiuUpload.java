/*
 * Uploads pictures, short videos and audio recordings to Qiniu storage. A picture upload runs in
 * two stages: a background task decodes the file, applies its EXIF rotation and re-encodes it as
 * JPEG (downsampled when compress is true). On completion it obtains a picture token and hands the
 * bytes, with a generated key, to one shared UploadManager. Picture and video tokens are cached in
 * static fields after a fetch and reused until clearToken resets them, while the watermark token
 * is fetched anew on every request.
 */
package com.midebex.cjdg.util.uploadutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.qiniushortvideo.InfoWarterMark;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

public class QiNiuUpload {

    /**
     * Static token cache shared by every instance; null means the next request fetches from the
     * server, so a failed fetch that stored null is retried on the next call.
     */
    private static String QINIU_VIDEO_TOKEN;
    private static String QINIU_TOKEN;
    private static QiNiuUpload qiniuUp;

    /**
     * Built lazily by getManager and reused for every picture and recording upload.
     */
    private static UploadManager uploadManager;

    private final static int POOL_NUM = 1;

    public interface TokenCallBack {
        public void onTokenBack(String token);
    }

    public interface WaterMarkTokenCallBack {
        public void onTokenBack(InfoWarterMark infoWarterMark);
    }

    /**
     * Created on the first call and returned unchanged afterwards; the token caches are static, so
     * they do not depend on this instance.
     */
    public static QiNiuUpload getInstance() {
        if (qiniuUp == null)
            qiniuUp = new QiNiuUpload();
        return qiniuUp;
    }

    /**
     * With a cached token the callback runs immediately on the caller's thread; otherwise it runs
     * once the background fetch completes, and it then receives null if the fetch failed.
     */
    public void getPicQiniuToken(TokenCallBack callback) {
        if (QINIU_TOKEN == null) {
            new TaskGetPicoToken(callback).start();
        } else
            callback.onTokenBack(QINIU_TOKEN);
    }

    /**
     * Same caching as the picture token, using the request that carries filetype 1.
     */
    public void getVideoQiNiuToken(TokenCallBack callback) {
        if (QINIU_VIDEO_TOKEN == null) {
            new TaskGetVideoToken(callback).start();
        } else
            callback.onTokenBack(QINIU_VIDEO_TOKEN);
    }

    /**
     * Never cached: each call starts a new fetch, and the result goes only to this callback.
     */
    public void getWaterMarkVideoQiNiuToken(WaterMarkTokenCallBack callback) {
        new TaskGetWarterMarkToken(callback).start();
    }

    /**
     * Both getters fetch from the server again on their next call.
     */
    public void clearToken() {
        QINIU_VIDEO_TOKEN = null;
        QINIU_TOKEN = null;
    }

    /**
     * With these settings data above the 1 MB threshold is sent in 512 KB chunks, so a 3 MB image
     * goes up as 6 chunks; smaller data goes in one request.
     */
    private UploadManager getManager() {
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)
                    // 分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)
                    // 启用分片上传阀值
                    .connectTimeout(7)
                    // 链接超时
                    .useHttps(true)
                    // 是否使用https上传域名
                    .responseTimeout(40).build();
            // 服务器响应超时
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * @param compress true压缩 false旋转
     */
    public void upLoadFile(Context context, String path, boolean compress,
                           UpCompletionHandler handler) {
        // When compress is true, images are downsampled if a side reaches 1024 px and saved as
        // JPEG at quality 85 or 70; otherwise the full-size image is only rotated and saved at
        // quality 100.
        if (compress)
            new TaskCompressBmpToFile(context, path, handler, null).start();
        else
            new TaskRotateBitmap(context, path, handler, null).start();
    }

    /**
     * Same as the overload above, but these options are passed through to the upload call.
     */
    public void upLoadFile(Context context, String path, boolean compress,
                           UpCompletionHandler handler, UploadOptions options) {
        if (compress)
            new TaskCompressBmpToFile(context, path, handler, options).start();
        else
            new TaskRotateBitmap(context, path, handler, options).start();
    }


    public void uploadVideo(final PLShortVideoUploader mVideoUploadManager, final String path) {
        getVideoQiNiuToken(new TokenCallBack() {
            @Override
            public void onTokenBack(String token) {

                // The key joins the user id, "-0", the current milliseconds and ".mp4", so user 42
                // at millis 123456 gives "42-0123456.mp4"; the token is passed on as received,
                // even when null.
                mVideoUploadManager.startUpload(path, UserManager.getUser().getSysUserId() + "-0"
                        + System.currentTimeMillis()
                        + ".mp4", token);
            }
        });
    }


    /**
     * Decodes the bounds only first to learn the dimensions, then picks a branch. Returns null
     * when the file cannot be decoded.
     */
    private byte[] compressBmpToFile(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(path, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        // Both sides under 1024 px: decode at full size, rotate, and use JPEG quality 85.
        if (w < 1024 && h < 1024) {
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = 1;

            Bitmap srcBitmap = BitmapFactory.decodeFile(path, newOpts);
            if (srcBitmap == null)
                return null;

            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate(readPictureDegree(path));
            Bitmap bmp = Bitmap.createBitmap(srcBitmap, 0, 0,
                    srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, false);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            return baos.toByteArray();
        } else {
            double b = 1024;// 尺寸限制
            // 按较长边缩放到限制尺寸附近
            int scale = (int) ((w > h ? (double) w : h) / b);
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = scale;
            Bitmap srcBitmap = BitmapFactory.decodeFile(path, newOpts);
            if (srcBitmap == null)
                return null;
            // Rotation applies whenever the EXIF orientation calls for it, whatever the decoded
            // size.
            if (readPictureDegree(path) != 0) {
                // 按exif方向旋转
                int rotaionAngle = readPictureDegree(path);
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(rotaionAngle);
                srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
                        srcBitmap.getWidth(), srcBitmap.getHeight(), matrix,
                        false);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Larger images are compressed harder than the small-image branch (70 against 85).
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            return baos.toByteArray();
        }
    }

    /**
     * Concatenates the user id, "xxy", the current milliseconds and a random number from 0 to 9999
     * with no separators, so user 42 at millis 5000 with random 17 gives "42xxy500017".
     */
    public String getUploadKey() {
        return UserManager.getUser().getSysUserId() + "xxy" + System.currentTimeMillis()
                + new Random().nextInt(10000);
    }

    /**
     * Decodes at full resolution with sample size 1, rotates by the EXIF angle and re-encodes at
     * JPEG quality 100, so only the orientation changes. Returns null when the file cannot be
     * decoded.
     */
    public static byte[] rotateBitmap(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = 1;

        Bitmap srcBitmap = BitmapFactory.decodeFile(path, newOpts);
        if (srcBitmap == null)
            return null;

        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(readPictureDegree(path));
        Bitmap bmp = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                srcBitmap.getHeight(), matrix, false);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle. Only the plain 90, 180 and 270 rotations
     * are recognised; a missing tag, normal orientation, mirrored values or an IOException while
     * reading all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);

            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Inner class so onPostExecute can reach the outer getPicQiniuToken, getManager and
     * getUploadKey. The upload waits until the bytes are ready and a token has been obtained.
     */
    private class TaskRotateBitmap extends BaseAsycTask<Void, Void, byte[]> {
        Context context;
        String path;
        UpCompletionHandler handler;
        UploadOptions options;

        public TaskRotateBitmap(Context context, String path, UpCompletionHandler handler, UploadOptions options) {
            this.context = context;
            this.path = path;
            this.handler = handler;
            this.options = options;
        }

        @Override
        protected byte[] doInBackground(Void... params) {
            return rotateBitmap(path);
        }

        @Override
        protected void onPostExecute(final byte[] bytes) {
            super.onPostExecute(bytes);
            // The token comes back at once when cached, otherwise after a separate fetch task; a
            // fresh key is generated only at that point.
            getPicQiniuToken(new QiNiuUpload.TokenCallBack() {
                @Override
                public void onTokenBack(String token) {
                    getManager().put(bytes, getUploadKey(), token,
                            handler, options);
                }
            });
        }
    }

    private class TaskCompressBmpToFile extends BaseAsycTask<Void, Void, byte[]> {
        Context context;
        String path;
        UpCompletionHandler handler;
        UploadOptions options;

        public TaskCompressBmpToFile(Context context, String path, UpCompletionHandler handler, UploadOptions options) {
            this.context = context;
            this.path = path;
            this.handler = handler;
            this.options = options;
        }

        @Override
        protected byte[] doInBackground(Void... params) {
            return compressBmpToFile(path);
        }

        @Override
        protected void onPostExecute(final byte[] bytes) {
            super.onPostExecute(bytes);
            getPicQiniuToken(new TokenCallBack() {
                @Override
                public void onTokenBack(String token) {
                    // Same upload step as TaskRotateBitmap; only the image preparation differs.
                    getManager().put(bytes, getUploadKey(), token,
                            handler, options);
                }
            });
        }
    }

    /**
     * Uploads the file directly from its path, with no image processing, using the token supplied
     * by the caller rather than the cache. The generated key gets ".mp3" appended.
     */
    public void uploadRecord(final String recToken, final String filePath, final UpCompletionHandler handler) {
        getManager().put(filePath, getUploadKey() + ".mp3", recToken,
                handler, null);
    }

    private class TaskGetPicoToken extends BaseAsycTask<Void, Void, String> {

        TokenCallBack callback;

        public TaskGetPicoToken(TokenCallBack callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... params) {
            return Http_Qiniu.getQIniuToken();
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            // Whatever came back is cached, including null, before the callback sees it.
            QINIU_TOKEN = token;
            callback.onTokenBack(token);
        }
    }

    private class TaskGetVideoToken extends BaseAsycTask<Void, Void, String> {
        TokenCallBack tokenCallBack;

        public TaskGetVideoToken(TokenCallBack callback) {
            this.tokenCallBack = callback;
        }

        @Override
        protected String doInBackground(Void... params) {
            return Http_Qiniu.getVideoQIniuToken();
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            // The callback runs before the token is cached, so a call to getVideoQiNiuToken from
            // inside the callback still finds the cache empty and starts another fetch.
            tokenCallBack.onTokenBack(token);
            QINIU_VIDEO_TOKEN = token;
        }
    }

}
