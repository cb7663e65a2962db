// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework): the sign-in service and
// its app can't be had; the app counts as not installed and a sign-in request is answered as failed.
// A request to, or an answer from, the WeCom app.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
