/*
 * Keeps the current video's target id, type tag and course article in a lazily created singleton,
 * and posts a view-duration log for it. addVideoData has to run before uploadLog. uploadLog sends
 * only when both targetId and tag are non-empty, and it queues an AsyncTask that posts the values
 * together with the current user's access token.
 */
package com.midebex.cjdg.util;

import android.os.AsyncTask;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class VideoUploadLogUtil {

    private String tag = "0";
    private String targetId;

    private long videoDistanceTime;
    private String courseArticle;
    private static VideoUploadLogUtil uploadLogUtil;
    private VideoUploadLogUtil(){};
    public static VideoUploadLogUtil getInstance(){
        if(uploadLogUtil == null){
            uploadLogUtil = new VideoUploadLogUtil();
        }
        return uploadLogUtil;
    }


    public void addVideoData(String targetId, String tag,String courseArticle){
        this.targetId = targetId;
        this.tag = tag;
        this.courseArticle = courseArticle;
    }

    public void  uploadLog(long videoDistanceTime){

        // Before any addVideoData call, targetId is null and nothing is sent. An empty tag passed
        // to addVideoData also blocks the upload.
        if(!TextUtil.isEmpty(targetId) && !TextUtil.isEmpty(tag)){
            this.videoDistanceTime = videoDistanceTime;
          new LogUpload().execute(videoDistanceTime, courseArticle, targetId, tag);
        }


    }


    /**
     * Sends the values passed in when it is queued, so a later addVideoData call does not
     * change what is sent. Each upload counts as one click.
     */
    class LogUpload extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {

            // params must arrive in the order used by the execute call: duration, courseArticle,
            // targetId, tag. For example, a duration of 4500 is sent as stayTime "4500".
            List<NameValuePair> pairs = new ArrayList();
            pairs.add(new NameValuePair("stayTime", "" + params[0]));
            pairs.add(new NameValuePair("courseArticle", (String) params[1]));
            pairs.add(new NameValuePair("targetId", (String) params[2]));
            pairs.add(new NameValuePair("clicksNum", "1"));
                pairs.add(new NameValuePair("videoType",params[3]+""));
            pairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            HttpPostUtile.GetResult(MyConst.URI.Log.ADDLOGVIDEO, pairs);
            return null;
        }
    }
}
