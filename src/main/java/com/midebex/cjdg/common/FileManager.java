/*
 * Fetches upload tokens and video addresses from the server, builds public file addresses with
 * thumbnail suffixes, and turns image files into JPEG bytes. upLoad and getVideoUrl start an
 * AsyncTask. Its doInBackground unpacks the execute arguments by position into fields and makes a
 * blocking POST. Its onPostExecute then passes the resulting string, a new PutExtra and the
 * caller's extra objects to a FileManagerCallback on the UI thread.
 */
package com.midebex.cjdg.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.qiniu.io.PutExtra;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import com.midebex.cjdg.util.utilmanager.UserManager;

/**
 * 上传文件. 提供各种请求格式
 */
public class FileManager {
	
	private static final String TAG = FileManager.class.getSimpleName();
	/**
	 * Query suffixes that getPublicURL appends to a trimmed key; which one is used depends only on
	 * the Type passed in.
	 */
	public static final String THUMBNAIL_HEAD = "?imageMogr/v2/thumbnail/100x100";
	public static final String THUMBNAIL_W200_H200 = "?imageMogr/v2/thumbnail/200x200";
	public static final String THUMBNAIL_W_500 = "?imageMogr/v2/thumbnail/500x500";
	public static final String THUMBNAIL_VIDEO = "?vframe/jpg/offset/2/w/240/h/180";
	public static final String KEY = "vzvk";

	// 文件类型
	public enum Type {
		/**
		 * img_head, img_w200_h200, img_w500 and img_video each pick a suffix in getPublicURL;
		 * img_other and default_type give the bare trimmed key.
		 */
		img_head, img_w200_h200, img_w500, img_other, img_video, default_type,
	}

	/**
	 * Blocking POST of the current user's accessToken to the token endpoint. It returns the
	 * dataObject text when JSonDecode reports code 102. Any other code gives null, and so does any
	 * exception, which is swallowed.
	 */
	public static String getNetToken(Activity activity) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.Util.QINIUREN_TOKEN, list);

			JSonDecode jSonDecode = new JSonDecode(retSrc, activity);
			if (jSonDecode.isSuccess()) {
				return jSonDecode.getData();
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Same flow as getNetToken, with fileKey added to the form and the video endpoint as target;
	 * it returns the dataObject text on success, otherwise null.
	 */
	public static String getVideoURI(Activity activity, String fileKey) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			list.add(new BasicNameValuePair("fileKey", fileKey));
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.Util.DOWNLOAD_VIDEO, list);
			JSonDecode jSonDecode = new JSonDecode(retSrc, activity);
			if (jSonDecode.isSuccess()) {
				return jSonDecode.getData();
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 有key的 拼接获取公开空间请求
	 */
	public static String getPublicURL(String key, Type default_type) {
		// The type is checked before the key, so a null type throws even when the key is null; a
		// null key with a valid type gives an empty string.
		if (default_type == null) {
			throw new RuntimeException("没有指定请求格式");
		}
		String result = "";
		if (key == null) {
			return result;
		}
		// Example: key " abc " with img_head trims to "abc" and appends THUMBNAIL_HEAD, giving
		// "abc?imageMogr/v2/thumbnail/100x100".
		switch (default_type) {
		case img_head:
			result = key.trim() + THUMBNAIL_HEAD;;
			break;
		case img_w200_h200:
			result = key.trim() + THUMBNAIL_W200_H200;
			break;
		case img_w500:
			result = key.trim() + THUMBNAIL_W_500;
			break;
		case img_video:
			result = key.trim() + THUMBNAIL_VIDEO;
			break;
		default:
			result = key.trim();
			break;
		};
		return result;
	}

	/**
	 * 无key的 拼接上传请求
	 */
	public static String getUPLoadKey(String key) {
		// Unlike getPublicURL, the key is not trimmed here; null in gives null out.
		if (key != null) {
			return "http://files.example/" + key;
		}
		return null;
	}

	/**************************************** 文件上传 ********************************************/

	public interface FileManagerCallback {
		/**
		 * Gets the string fetched in the background (an upload token or a video address, null if
		 * the request failed), a new PutExtra and the extra objects given to upLoad or
		 * getVideoUrl.
		 */
		public void toDo(String toke, PutExtra extra, Object... params);
	}

	/**
	 * 回调函数为空时抛出异常
	 */
	public static class NoCallBackException extends Exception {
		private static final long serialVersionUID = -4326725053755335806L;

		public NoCallBackException() {
			super("没有传入回调函数, 请检查代码后重新尝试!");
		}
	}

	/**
	 * 上传文件: 先获取上传token, 再把token和objects交给callback
	 */
	public static void upLoad(Activity activity, FileManagerCallback callback, Object... objects) {
		// execute receives the caller's array as a single element, so the task sees activity,
		// callback and that array at positions 0, 1 and 2.
		new Task_File_getToken().execute(activity, callback, objects);
	}

	public static class Task_File_getToken extends AsyncTask<Object, Void, String> {

		Activity activity;
		FileManagerCallback callback;
		/**
		 * These fields are set in doInBackground and read in onPostExecute, which AsyncTask runs
		 * after doInBackground returns.
		 */
		Object[] params;

		@Override
		protected String doInBackground(Object... objects) {
			String token = null;
			// If position 1 holds no callback, nothing is unpacked and onPostExecute does nothing.
			// A non-Activity at position 0 only leaves activity null, and that null is passed on
			// to JSonDecode.
			if (objects.length > 1 && objects[1] instanceof FileManagerCallback) {

				if (objects[0] != null && objects[0] instanceof Activity) {
					activity = (Activity) objects[0];
				}

				callback = (FileManagerCallback) objects[1];

				params = (Object[]) objects[2];

				token = getNetToken(activity);
			}
			return token;
		}

		@Override
		protected void onPostExecute(String token) {
			super.onPostExecute(token);
			// The callback also runs when token is null, so it must handle a failed token request
			// itself.
			if (callback != null) {
				callback.toDo(token, new PutExtra(), params);
			}
		}

	}

	public static String getKey() {
		return KEY + System.currentTimeMillis();
	}

	/**************************************** 获取视频URI ********************************************/

	/**
	 * 根据fileKey获取视频地址, 结果和objects一起交给callback
	 */
	public static void getVideoUrl(Activity activity, String fileKey, FileManagerCallback callback,
			Object... objects) {

		// The task sees activity, callback, fileKey and the caller's array at positions 0 to 3.
		new Task_Video_getURI().execute(activity, callback, fileKey, objects);
	}

	public static class Task_Video_getURI extends AsyncTask<Object, Void, String> {

		Activity activity;
		FileManagerCallback callback;
		String key;
		Object[] params;

		@Override
		protected String doInBackground(Object... objects) {
			String token = null;
			// Unlike the upload task, this one also requires an Activity at position 0; if either
			// check fails, callback stays null and nothing is delivered.
			if (objects.length > 1 && objects[0] instanceof Activity && objects[1] instanceof FileManagerCallback) {

				activity = (Activity) objects[0];

				callback = (FileManagerCallback) objects[1];

				key = (String) objects[2];

				params = (Object[]) objects[3];

				token = getVideoURI(activity, key);
			}
			return token;
		}

		@Override
		protected void onPostExecute(String token) {
			super.onPostExecute(token);
			if (callback != null) {
				callback.toDo(token, new PutExtra(), params);
			}
		}

	}
	/*************************************************************************************************/

/********************************************* 读取图片压缩 ***********************************************/

    public  static byte[] compressBmpToFile(String filePath, Context context) {
         // Returns JPEG bytes with both sides at most 800 pixels, or null when decoding gives no
         // bitmap. Smaller images are encoded once at quality 100. Larger ones are downsampled,
         // scaled if needed, and then encoded at falling quality.
         byte[]bs =null;
        int maxHeight = 800;
        int maxWidth = 800;
         /*
             * 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
             */
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, so the size is known without
        // loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 获取这个图片的宽和高
        int width = options.outWidth;
        int height = options.outHeight;
         // 定义预转换成的图片的宽度和高度

        int newWidth = 0;
        int newHeight = 0;
        int be = 1;
        // Both sides must be under 800. An 800x600 image takes the other branch, keeps its size
        // and only goes through the quality loop.
        if (width < maxWidth && height < maxHeight) {// 宽高都小于最大值, 不缩放
            options.inJustDecodeBounds = false;
            options.inSampleSize = be;
             Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
             if (bitmap == null) {
                return bs;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            bs = baos.toByteArray();
         
        } else {
             // 如果宽度大的说明宽度是最大的
            if ((width * maxHeight) > (maxWidth * height)) {
                 // 如果宽度大的说明宽度是最大的
                 newWidth = maxWidth;
                // 计算公式1 newHeight=h/w*newWidth
                newHeight = (height * 800) / width;
                // Comparing cross products finds the side that goes furthest past its limit,
                // without division. Example 1600x1200: 1,280,000 > 960,000, so newWidth is 800,
                // newHeight is 1200*800/1600 = 600 and be is 2.
                be = (int) ((double) width / maxWidth);
            } else {
                 newHeight = maxHeight;
                // 计算公式2 newWidth=w/h*newHeight
                newWidth = (width * 800) / height;
                be = (int) ((double) height / maxHeight);
            }
             options.inJustDecodeBounds = false;
            // The sample size is a truncated ratio, and the decoder may round it down to a power
            // of two, so the decoded bitmap can still be larger than 800.
            options.inSampleSize = be;

            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            if (bitmap == null) {
                return bs;
            }

            // Handles what the sample size leaves too large. Example: 1000x900 gives be 1, so it
            // decodes at full size and is scaled here to 800x720. The original bitmap is recycled
            // at once.
            if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                 Bitmap newBitMap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                bitmap.recycle();
                bitmap = newBitMap;
            }
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
             // Quality goes 100, 85, 70, 55, 40, 25, 10 and then stays at 5. The test uses whole
             // kilobytes, so output of up to 103,423 bytes passes.
             while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset();
                quality = quality - 15;
                 if (quality <= 0) {
                    quality = 5;
                }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
             bs = baos.toByteArray();
              
        }
         return bs;
    }
     /**
      * Writes the bitmap to filePath in the given format; any failure is printed and swallowed, so
      * callers get no signal.
      */
     public  static  void saveBitmap(Bitmap bmp, String filePath, Bitmap.CompressFormat format, int quality)  
	    {  
	        try {  
	             File f=new File(filePath);
	             if(f.exists())
	             	f.delete();
	             f.createNewFile();  
	            // The file was just recreated empty, so opening it in append mode still leaves
	            // only the new image.
	            FileOutputStream fOut = new FileOutputStream(f,true);      
	            bmp.compress(format, quality, fOut);      
	            fOut.flush();      
	            fOut.close();      
            
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }  
	    }  
    
   
    /**
     * The argument is always treated as a local path, turned into a file: URI and read through
     * URL.openStream into memory before decoding. Returns null on IOException; decodeByteArray
     * also gives null for bytes it can't decode.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) 
    {  
          
          File file = new File(url);  
    	 Uri uri=Uri.fromFile(file);   
    	 Bitmap bitmap = null; 
    	 InputStream in = null;
        try 
        {  
            in = new BufferedInputStream(new URL(uri.toString()).openStream(), 1024);  
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();  
            final BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);  
            copy(in, out);  
            out.flush();  
              
            final byte[] data = dataStream.toByteArray();  
             bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);  
              
            return bitmap;  
        } 
        catch (IOException e)
        {  
            e.printStackTrace();  
            return null;  
        }  
        finally
        {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }  
    /**
     * Copies in 1024-byte chunks until read returns -1; it closes neither stream, so the caller
     * owns both.
     */
    private static void copy(InputStream in, OutputStream out)  
            throws IOException   
    {  
        byte[] b = new byte[1024];  
        int read;  
        while ((read = in.read(b)) != -1) 
        {  
            out.write(b, 0, read);  
        }  
    }  

}
