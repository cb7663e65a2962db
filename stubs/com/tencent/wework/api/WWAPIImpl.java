// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework): the sign-in service and
// its app can't be had; the app counts as not installed and a sign-in request is answered as failed.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

public class WWAPIImpl {
    private String mScheme;

    WWAPIImpl(Context context) {
    }

    public boolean registerApp(String scheme) {
        mScheme = scheme;
        return true;
    }

    public boolean isWWAppInstalled() {
        return false;
    }

    /** Nothing can answer the request: the handler gets a failed sign-in. */
    public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
        if (message instanceof WWAuthMessage.Req && handler != null) {
            WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
            resp.errCode = WWAuthMessage.ERR_FAIL;
            resp.state = ((WWAuthMessage.Req) message).state;
            handler.handleResp(resp);
        }
        return false;
    }

    public void detach() {
        mScheme = null;
    }
}
