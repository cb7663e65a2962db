// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework): the sign-in service and
// its app can't be had; the app counts as not installed and a sign-in request is answered as failed.
// Gets the WeCom app's answer.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage message);
}
