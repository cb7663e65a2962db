// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework): the sign-in service and
// its app can't be had; the app counts as not installed and a sign-in request is answered as failed.
package com.tencent.wework.api;

import android.content.Context;

public class WWAPIFactory {
    public static WWAPIImpl createWWAPI(Context context) {
        return new WWAPIImpl(context);
    }
}
