/*
 * Downloads a video from a URL into the DCIM/Camera folder on external storage through a Retrofit
 * service, then tells the caller and the media scanner. downloadFile and downloadFileTwo build the
 * target path from the URL's last segment and enqueue the request. On response, a new worker
 * thread runs writeFile2Disk, which streams the body to disk and reports start, progress, finish
 * or failure to the DownloadListener. On completion the worker posts message 1 to MyHandler, which
 * shows a toast, broadcasts a media scan for mFile and calls the OnVideoSaveListener. mVideoPath,
 * mFile, mThread and downLoading are shared by every call on one instance.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import listener.DownloadListener;
import listener.OnVideoSaveListener;

import net.ApiHelper;
import net.ApiInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.FileUtils;

 public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    /**
     * Resolved once when the class loads; the handler's toast names this same folder.
     */
    private static final String PATH_CHALLENGE_VIDEO = Environment.getExternalStorageDirectory()+"/DCIM/Camera";

    protected ApiInterface mApi;
    private String mVideoPath;
    private Call<ResponseBody> mCall;
    private File mFile;
    private Context context;
    private MyHandler myHandler;

    public Thread getmThread() {
        return mThread;
    }

    private Thread mThread;
    private OnVideoSaveListener onVideoSaveListener;
    /**
     * Set only by downloadFileTwo just before enqueuing and checked only there, but cleared by
     * writeFile2Disk for either download method.
     */
    private boolean downLoading;

    /**
     * Handler() with no arguments binds to the calling thread's Looper, so construct this on a
     * thread that has one, normally the main thread.
     */
    public DownloadUtil(Context context, OnVideoSaveListener onVideoSaveListener){
        this.context=context;
        // mApi is an instance field, so it is null here and the service is built for every new
        // instance.
        if (mApi == null){
            mApi = ApiHelper.getInstance().buildRetrofit("http://downloads.example/").createService(ApiInterface.class);
        }
        this.onVideoSaveListener = onVideoSaveListener;
        myHandler = new MyHandler(context);
    }

    /**
     * Skips the network when the target file already exists and reports it as finished; otherwise
     * it creates an empty file and downloads into it.
     */
    public void downloadFile(String videoUrl,final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (FileUtils.createOrExistsDir(PATH_CHALLENGE_VIDEO)){//文件夹存在
            // For a URL ending in /abc, the substring keeps the slash, giving DCIM/Camera/abc.MP4.
            // With no slash, or if the folder can't be made, mVideoPath keeps its value from an
            // earlier call, or stays null on the first one.
            int start = videoUrl.lastIndexOf('/');
            if(start!= -1){
                String replaceName = videoUrl.substring(start);
                mVideoPath = PATH_CHALLENGE_VIDEO + replaceName+".MP4";
            }
        }
        if(TextUtils.isEmpty(mVideoPath)){
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        mFile = new File(mVideoPath);
        // Downloads only when the file was absent and could be created; the two else branches
        // separate an existing file from a failed creation.
        if (!FileUtils.isFileExists(mFile) && FileUtils.createOrExistsFile(mFile)) {//不存在视频
            if(mApi == null){
                Log.e(TAG, "downloadVideo: 下载接口为空了");
                return;
            }
            // Retrofit on Android delivers these callbacks on the main thread, which is why the
            // disk write is moved to a new thread.
            mCall = mApi.downloadFile(videoUrl);
            final DownloadListener finalDownloadListener = downloadListener;
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,
                                       @NonNull final Response<ResponseBody> response) {
                    // With no body the placeholder file is removed, and writeFile2Disk then
                    // reports the resource failure.
                    if (response.body() == null) {
                        mFile.delete();
                    }
                    mThread = new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, mFile, finalDownloadListener);
                        }
                    };
                    mThread.start();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Deleting the placeholder lets a later call retry, instead of seeing the file
                    // as already downloaded.
                    mFile.delete();
                    finalDownloadListener.onFailure("网络错误！");
                }
            });
        } else if (FileUtils.isFileExists(mFile)) {
            downloadListener.onFinish(mVideoPath);
            Toast.makeText(context, "该视频文件已经下载过了", Toast.LENGTH_SHORT).show();
        } else {
            downloadListener.onFailure("未找到文件！");
        }
    }

    /**
     * Unlike downloadFile, it downloads even when the file exists, and FileOutputStream then
     * overwrites it. It refuses to start while downLoading is set.
     */
    public void downloadFileTwo(String videoUrl,final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (FileUtils.createOrExistsDir(PATH_CHALLENGE_VIDEO)){//文件夹存在
            int start = videoUrl.lastIndexOf('/');
            if(start!= -1){
                String replaceName = videoUrl.substring(start);
                mVideoPath = PATH_CHALLENGE_VIDEO + replaceName+".MP4";
            }
        }
        if(TextUtils.isEmpty(mVideoPath)){
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        // downLoading is cleared when the download finishes, on a missing body, on a file or I/O
        // error, or on network failure.
        if(downLoading){
            Toast.makeText(context, "视频已经在下载", Toast.LENGTH_LONG).show();
            return;
        }
        mFile = new File(mVideoPath);
        if(mApi == null){
            Log.e(TAG, "downloadVideo: 下载接口为空了");
            return;
        }
        downLoading = true ;
        mCall = mApi.downloadFile(videoUrl);
        final DownloadListener finalDownloadListener = downloadListener;
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                                   @NonNull final Response<ResponseBody> response) {
                mThread = new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, finalDownloadListener);
                    }
                };
                mThread.start();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downLoading = false;
                finalDownloadListener.onFailure("网络错误！");
            }
        });

    }

    /**
     * Streams the body in chunks of up to 1024 bytes and reports integer percent progress when the
     * length is known. For example, with 1024 of 2048 bytes read, 100*1024/2048 gives 50.
     * Multiplying before dividing keeps integer division from giving 0 until the end.
     */
    private void writeFile2Disk(Response<ResponseBody> response, File file,final DownloadListener downloadListener) {
        downloadListener.onStart();
        if(response.body()==null){
            downLoading = false;
            downloadListener.onFailure("资源错误！");
            return;
        }
        long currentLength = 0;
        OutputStream os = null;

        InputStream is = response.body().byteStream();
        // OkHttp gives -1 when the server sends no length, which moves completion to the check
        // after the loop.
        long totalLength = response.body().contentLength();
        try {
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                Log.e(TAG, "当前进度: " + currentLength);
                if (totalLength > 0) {
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                }
                // Progress hits 100 once the bytes read reach the reported content length. With a
                // known length, completion is signalled only then.
                if(totalLength > 0 && (int) (100 * currentLength / totalLength)==100){
                    // Message 1 is handled on the handler's thread, where toasts and the listener
                    // callback run.
                    Message message = myHandler.obtainMessage();
                    message.what = 1;
                    myHandler.sendMessage(message);
                    downLoading = false;
                    downloadListener.onFinish(mVideoPath);
                }
            }
            // With an unknown length, completion is reported only once the stream ends.
            if (totalLength <= 0) {
                downloadListener.onProgress(100);
                myHandler.sendEmptyMessage(1);
                downLoading = false;
                downloadListener.onFinish(mVideoPath);
            }
        } catch (FileNotFoundException e) {
            downloadListener.onFailure("未找到文件！");
            downLoading = false;
            e.printStackTrace();
        } catch (IOException e) {
            downLoading = false;
            downloadListener.onFailure("IO错误！");
            e.printStackTrace();
        }finally {
            if(os!=null){
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存完视频之后，通过发送广播，通知系统多媒体数据更新。
     */
    public void broadChange(File file){
        // Called from MyHandler after each completed save, so gallery apps index the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Returns this same instance, not a new one.
     */
    public DownloadUtil getNewinstance(){
        return this;
    }

    /**
     * Holds the Context weakly so a pending message does not keep it alive; messages arriving
     * after it is collected are dropped. As an inner class it reads mFile when the message is
     * handled, so it reports whichever file the latest call set.
     */
    private class MyHandler extends Handler{

        WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }
        @Override
        public void handleMessage(Message msg) {
            if(weakReference.get()!=null){
                if(msg.what==1){
                    Toast.makeText(weakReference.get(),"视频已保存至DCIM/Camera文件夹",Toast.LENGTH_SHORT).show();
                    broadChange(mFile);
                    if(onVideoSaveListener!=null){
                        onVideoSaveListener.runVideoSave(mFile);
                    }
                }
            }
        }
    }

}
