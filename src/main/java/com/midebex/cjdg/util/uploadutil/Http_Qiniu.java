/*
 * Fetches a Qiniu upload token by posting the current user's access token to the token endpoint.
 * It returns the decoded data field only when the response reports success. The video variant
 * sends the same request plus a filetype of 1. Both return null on an unsuccessful response or on
 * any exception, and QiNiuUpload calls them from background tasks.
 */
package com.midebex.cjdg.util.uploadutil;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class Http_Qiniu {
    public static String getQIniuToken() {
        try {
            List<NameValuePair> parames = new ArrayList<>();
            parames.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            String result = HttpPostUtile.GetResult(MyConst.URI.Qiniu.QINIUREN_TOKEN, parames);
            JSonDecode jSonDecode = new JSonDecode(result);
            // Any response that does not decode as successful falls through to the null return.
            if (jSonDecode.isSuccess()) {
                return jSonDecode.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVideoQIniuToken() {
        try {
            List<NameValuePair> parames = new ArrayList<>();
            parames.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            // This extra parameter is the only difference from the image token request.
            parames.add(new NameValuePair("filetype", "1"));
            String result = HttpPostUtile.GetResult(MyConst.URI.Qiniu.QINIUREN_TOKEN, parames);
            JSonDecode jSonDecode = new JSonDecode(result);
            if (jSonDecode.isSuccess()) {
                return jSonDecode.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
