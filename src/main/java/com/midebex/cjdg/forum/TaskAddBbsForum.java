/*
 * Posts a new forum entry off the main thread: doInBackground passes every constructor argument to
 * HttpForum.addBbsForum, and onPostExecute hands the returned string to
 * ActivitySendForum.onResultback on the UI thread. The two constructors differ only in fabId,
 * which stays null with the shorter one.
 */
package com.midebex.cjdg.forum;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

public class TaskAddBbsForum extends AsyncTask<Void, Void, String> {

    private String content;
    private String image;
    private String interactionType;
    private String topicArray;
    private String shareJson;
    private String video;
    /**
     * The suppression covers this activity reference, which stays reachable until the task
     * finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private ActivitySendForum act;
    /**
     * Both constructors overwrite this default with the caller's value.
     */
    private int isShow = 1;
    private String fabId;
    public TaskAddBbsForum(ActivitySendForum act, String content,
                           String image, String interactionType,
                           String topicArray, String shareJson, int isShow, String video) {
        this.content = content;
        this.image = image;
        this.act = act;
        this.interactionType = interactionType;
        this.topicArray = topicArray;
        this.shareJson = shareJson;
        this.isShow = isShow;
        this.video = video;
    }

    public TaskAddBbsForum(ActivitySendForum act, String content,
                           String image, String interactionType,
                           String topicArray, String shareJson, int isShow, String video, String fabId) {
        this.content = content;
        this.image = image;
        this.act = act;
        this.interactionType = interactionType;
        this.topicArray = topicArray;
        this.shareJson = shareJson;
        this.isShow = isShow;
        this.video = video;
        this.fabId = fabId;
    }

    @Override
    protected String doInBackground(Void... params) {
        return HttpForum.addBbsForum(content, image, interactionType, topicArray, shareJson, isShow, video,fabId);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Whatever addBbsForum returns, null included, is forwarded without checking.
        act.onResultback(result);
    }

}
