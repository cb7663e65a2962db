/*
 * Posts the current user's access token to the COUNTLYTUANISONOROFF endpoint and returns the
 * response object's "flag" when JSonDecode reports success. It returns null on an unsuccessful
 * response or a JSON error. It runs as a blocking call and is made from TaskRequestIsCountlyTest's
 * background step.
 */
package com.midebex.cjdg.countly;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HttpCountly {
    /**
     * 查询是否打开测试接口
     */
    public static Integer queryWherorTurnOnCountlyTest() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(MyConst.URI.platFormChange.COUNTLYTUANISONOROFF, list);
        try {
            JSonDecode j = new JSonDecode(result);
            if (j.isSuccess()) {
                return j.getObject().getInt("flag");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null signals that no flag was obtained, so callers must handle a null Integer.
        return null;
    }
}
