/*
 * Downloads a file from a caller-supplied URL through the shared Retrofit service, saves it under
 * a fixed folder in external storage and, for ZIP downloads, unpacks it into that folder. downLoad
 * builds the call and starts it from a new thread. On a successful response, an AsyncTask hands
 * the body to writeResponseBodyToDisk. That method copies the stream to disk in 4096-byte chunks,
 * then unzips the file. The string constants give file: URLs for the unpacked index.html and for a
 * bundled asset copy of it.
 */
package com.midebex.cjdg.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.midebex.cjdg.live.beauty.VideoUtil;
import com.midebex.cjdg.network.ApiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileDownUtil {
    public static final String fileName = "deppon.zip";
    public static final String zipServiceFileName = "FOOD";
    /**
     * Root folder for saved downloads. The ZIP is written here as fileName, and its contents are
     * extracted here too.
     */
    private static final String PATH_CHALLENGE_VIDEO = Environment.getExternalStorageDirectory() + "/SuperShoper/";
    /**
     * Same folder as PATH_CHALLENGE_VIDEO, prefixed with "file:" so it can be loaded as a URL.
     */
    public static final String CYParent = "file:"+Environment.getExternalStorageDirectory()+"/SuperShoper/";
    public static String fileZHCY = "file:"+Environment.getExternalStorageDirectory()+"/SuperShoper/app_package/FOOD/index.html";
    public static String FileAssets = "file:///android_asset/FOOD_0.38/app_package/FOOD/index.html";
    public FileType fileType;

    public enum FileType {
        ZIP,
    }

    private static boolean writeResponseBodyToDisk(ResponseBody body, FileType type) {
        try {
            // FileType has only ZIP, so the path is always replaced below. It stays empty only for
            // a null type.
            String path = "";
            if (type == FileType.ZIP) {
                path = PATH_CHALLENGE_VIDEO + fileName;
            }

            File futureStudioIconFile = new File(path);
            File parentDir = futureStudioIconFile.getParentFile();
            // Missing parent folders are created first, because FileOutputStream fails when the
            // directory does not exist.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 here when the length is unknown. The value is only used in the
                // progress log, so an unknown length does not stop the copy.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Copies until read returns -1. For a 10000-byte body, reads might return 4096,
                // 4096 and 1808, so fileSizeDownloaded ends at 10000. Only the first read bytes of
                // the buffer are written each time.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;

                    Log.d("FileDown---", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();


                if (type == FileType.ZIP) {
                    // Extracts into the ZIP's own folder. An empty result from unZip is treated as
                    // failure, but it is only logged, and the method still returns true below.
                    if(TextUtils.isEmpty(VideoUtil.unZip(futureStudioIconFile.getPath(),futureStudioIconFile.getParentFile().getPath()))){
                        Log.d("zip Fail","文件压缩失败");
                    }
                }
                return true;
            } catch (IOException e) {
                // Catches errors while reading or writing; the finally block still closes both
                // streams.
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Catches IOException thrown by close() in the finally block, so the method reports
            // false instead of throwing.
            return false;
        }
    }

    /**
     * Suppresses the leak warning raised for the anonymous AsyncTask below.
     */
    @SuppressLint("StaticFieldLeak")
    public static void downLoad(String dataUrl, final FileType fileType){
        Call<ResponseBody> call = ApiUtil.getService().downloadFileWithDynamicUrlSync(dataUrl);

        // enqueue already runs the request asynchronously. On Android, Retrofit delivers callbacks
        // on the main thread by default, which is why the disk write is moved into an AsyncTask.
        new Thread(() -> call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    new AsyncTask<Void, Integer, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(),fileType);

                            Log.d("fileResponseSuccess", "file download was a success? " + writtenToDisk);

                            return null;
                        }
                    }.execute();
                } else {
                    // A non-2xx status is only logged, and nothing is written.
                    Log.d("fileResponseFail", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // TODO: 下载（savaFile）异常处理
                Log.e("fileResponseFail", "file download request failed", t);
            }
        })).start();
    }
}
