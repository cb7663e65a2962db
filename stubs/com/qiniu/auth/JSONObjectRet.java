// Stand-in of the old Qiniu 6.x upload callback (com.qiniu.auth.JSONObjectRet) that IO.putFile reports to.
// Written from the app's calls; IO (stubs/com/qiniu/io) calls it on the main thread.
package com.qiniu.auth;

import org.json.JSONObject;

public abstract class JSONObjectRet {

    /** The upload host's JSON answer. */
    public abstract void onSuccess(JSONObject obj);

    public abstract void onFailure(Exception ex);

    /** Bytes of the file sent so far, of total. */
    public void onProcess(long current, long total) {
    }
}
