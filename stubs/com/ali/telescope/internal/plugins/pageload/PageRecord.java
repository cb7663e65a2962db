// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// One page visit: which page, when it was created, when it first laid out and when it was left.
package com.ali.telescope.internal.plugins.pageload;

import org.json.JSONException;
import org.json.JSONObject;

class PageRecord {
    String pageName;
    int pageHashCode;
    long createTime;
    long firstLayoutTime;
    long pauseTime;
    boolean firstPage;

    JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("page", pageName);
        json.put("hash", pageHashCode);
        json.put("createTime", createTime);
        json.put("firstLayoutTime", firstLayoutTime);
        json.put("pauseTime", pauseTime);
        json.put("firstPage", firstPage);
        return json;
    }
}
